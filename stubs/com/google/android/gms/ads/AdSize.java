// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize a = new AdSize();
}
