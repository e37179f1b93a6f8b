/*
 * Click handler that sends the settings screen's back button to the activity's own onBackPressed
 * handling.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    BackClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
