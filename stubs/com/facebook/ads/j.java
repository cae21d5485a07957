// Stand-in for the ad network SDK, which cannot be had here: it shows no ads and makes no network calls.
package com.facebook.ads;

import android.content.Context;

/** An interstitial ad. */
public class j implements Ad {
    private m listener;

    public j(Context context, String placementId) {
    }

    /** Keeps the listener that hears this ad's events. */
    public void a(m listener) {
        this.listener = listener;
    }

    /** Loads the ad: with no network to wait for, it reports the ad loaded at once. */
    public void a() {
        listener.c(this);
    }

    /** Shows the loaded ad; the stand-in has nothing to show. */
    public void b() {
    }
}
