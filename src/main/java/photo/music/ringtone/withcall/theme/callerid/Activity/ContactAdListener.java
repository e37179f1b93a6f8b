package photo.music.ringtone.withcall.theme.callerid.Activity;

import com.google.android.gms.ads.a_2;

class ContactAdListener extends a_2 {
    final ShowContactActivity activity;

    ContactAdListener(ShowContactActivity showContactActivity) {
        this.activity = showContactActivity;
    }

    public void a() {
    }

    /**
     * Only c() acts, by finishing the screen; a() and a(int) do nothing.
     */
    public void c() {
        activity.finish();
    }

    public void a(int i) {
    }
}
