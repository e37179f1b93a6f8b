package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * A loaded interstitial is shown at once; closing it moves on to the home screen. A failed load
 * does nothing, and the splash timeout moves on instead.
 */
class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void onAdLoaded() {
        activity.interstitialAd.show();
    }

    public void onAdClosed() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
