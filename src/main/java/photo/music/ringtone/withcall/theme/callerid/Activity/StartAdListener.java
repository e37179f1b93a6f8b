package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onAdLoaded() {
    }

    /**
     * Only onAdClosed acts: a closed interstitial is loaded again for the next show.
     */
    public void onAdClosed() {
        activity.reloadAd();
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
