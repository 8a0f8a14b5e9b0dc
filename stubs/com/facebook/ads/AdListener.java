// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);
}
