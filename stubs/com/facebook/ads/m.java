// Stand-in for the ad network SDK, which cannot be had here: it shows no ads and makes no network calls.
package com.facebook.ads;

/** Listener for an interstitial's events. c(Ad) reports that the ad has loaded. */
public interface m {
    void a(Ad ad);

    void a(Ad ad, AdError adError);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);
}
