// Stand-in for the Google Mobile Ads ad request. Carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }
}
