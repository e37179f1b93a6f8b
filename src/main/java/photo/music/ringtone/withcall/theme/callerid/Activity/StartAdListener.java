package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.a_2;

class StartAdListener extends a_2 {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void a() {
    }

    /**
     * Only c() acts: a closed interstitial is loaded again for the next show.
     */
    public void c() {
        activity.reloadAd();
    }

    public void a(int i) {
    }
}
