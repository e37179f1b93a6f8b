// Stand-in for the Google Mobile Ads request builder.
package com.google.android.gms.ads;

public final class f {

    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
