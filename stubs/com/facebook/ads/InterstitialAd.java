// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void a() {
    }

    public void b() {
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }
}
