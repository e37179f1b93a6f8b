/*
 * Shows the ringtone screen's title again when its search view closes. Returning false leaves
 * SearchView's default close behaviour in place.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;
import android.widget.SearchView;

class SetRingtoneCloseListener implements SearchView.OnCloseListener {
    final SetRingtoneActivity activity;

SetRingtoneCloseListener(SetRingtoneActivity setRingtoneActivity) {
        this.activity=setRingtoneActivity;
    }

  public boolean onClose() {
        activity.titleRingtone.setVisibility(View.VISIBLE);
        return false;
    }
}
