/*
 * Shows the splash layout without a title bar and requests an interstitial, handing the activity
 * to SplashAdListener and, after a 10-second delay, to SplashTimeoutTask.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import photo.music.ringtone.withcall.theme.callerid.R;

public class SplashActivity extends Activity {

    InterstitialAd interstitialAd;

    boolean adLoaded = false;

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(SplashActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Set as soon as the load is requested, not when the ad arrives.
        adLoaded = true;

        interstitialAd.setAdListener(new SplashAdListener(this));
        // timer code
        int delayMillis = 10000;
        // The Handler is created on the thread running onCreate, so the task runs there after
        // 10000 ms, which is 10 seconds.
        new Handler().postDelayed(new SplashTimeoutTask(this), delayMillis);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

        loadInterstitialAd();
    }

}
