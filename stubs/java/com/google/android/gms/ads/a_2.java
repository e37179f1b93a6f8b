// Stand-in for the Google Mobile Ads listener base class. Every callback does nothing.
package com.google.android.gms.ads;

public class a_2 {

    /** Called when an ad opens. */
    public void a() {
    }

    /** Called when an ad closes. */
    public void c() {
    }

    /** Called when an ad fails to load. */
    public void a(int errorCode) {
    }
}
