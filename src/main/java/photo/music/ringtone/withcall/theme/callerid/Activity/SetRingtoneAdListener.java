package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.AdListener;

class SetRingtoneAdListener extends AdListener {
    final SetRingtoneActivity activity;

SetRingtoneAdListener(SetRingtoneActivity setRingtoneActivity) {
        this.activity=setRingtoneActivity;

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
