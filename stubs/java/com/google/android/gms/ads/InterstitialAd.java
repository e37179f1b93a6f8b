// Stand-in for the Google Mobile Ads interstitial. It never fills, so isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad: does nothing, no ad ever fills. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad: does nothing, as none is ever loaded. */
    public void show() {
    }
}
