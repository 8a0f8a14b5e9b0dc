// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
