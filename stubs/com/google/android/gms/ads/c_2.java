// Stand-in for the ad service's ad request, which no registry here serves: it carries nothing.
package com.google.android.gms.ads;

public class c_2 {
    public static final String a_4 = "test_device";

    public static class a {
        public a b(String device) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
