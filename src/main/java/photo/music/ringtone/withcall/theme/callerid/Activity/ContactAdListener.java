package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.AdListener;

class ContactAdListener extends AdListener {
    final ShowContactActivity activity;

    ContactAdListener(ShowContactActivity showContactActivity) {
        this.activity = showContactActivity;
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
