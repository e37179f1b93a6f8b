// Stand-in for the Google Mobile Ads banner view. It never loads an ad, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: does nothing, the banner never fills. */
    public void loadAd(AdRequest request) {
    }
}
