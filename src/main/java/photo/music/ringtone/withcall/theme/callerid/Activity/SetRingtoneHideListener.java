/*
 * Hides the ringtone screen's title when the attached view is clicked. GONE also frees the title's
 * layout space.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class SetRingtoneHideListener implements View.OnClickListener {
    final SetRingtoneActivity activity;

SetRingtoneHideListener(SetRingtoneActivity setRingtoneActivity) {
        this.activity=setRingtoneActivity;
    }

@Override
    public void onClick(View view) {
        activity.titleRingtone.setVisibility(View.GONE);
    }
}
