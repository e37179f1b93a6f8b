package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.AdListener;

class ThemeAdListener extends AdListener {
    final ThemeSelectionActivity activity;

ThemeAdListener(ThemeSelectionActivity themeSelectionActivity) {
    this.activity =themeSelectionActivity;
    }

public void onAdLoaded() {
    }

    /**
     * Only onAdClosed acts, by finishing the screen; the other callbacks do nothing.
     */
    public void onAdClosed() {
        activity.finish();
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
