// Stand-in for the ad service's ad listener; c() is called when an ad closes, which never happens here.
package com.google.android.gms.ads;

public abstract class a_2 {
    public abstract void c();
}
