// Stand-in for the ad network SDK, which cannot be had here: it shows no ads and makes no network calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view that takes its place in the layout. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Requests a banner; with no network there is none to show. */
    public void a() {
    }
}
