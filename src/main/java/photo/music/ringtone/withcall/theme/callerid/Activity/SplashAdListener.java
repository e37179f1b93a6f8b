package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

/**
 * A loaded interstitial is shown at once; closing it moves on to the home screen. A failed load
 * does nothing, and the splash timeout moves on instead.
 */
class SplashAdListener extends a_2 {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public void a() {
        activity.interstitialAd.g();
    }

    public void c() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }

    public void a(int i) {
    }
}
