// Stand-in for the ad network SDK, which cannot be had here: it shows no ads and makes no network calls.
package com.facebook.ads;

public interface Ad {
}
