// Stand-in for the ad service's interstitial ad: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
    }

    public void a(c_2 request) {
    }
}
