// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
