// Stand-in for the Google Mobile Ads listener base class. Every callback does nothing.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }

    /** Called when an ad closes. */
    public void onAdClosed() {
    }

    /** Called when an ad fails to load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
