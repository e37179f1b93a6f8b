/*
 * Dialog button handler for the settings screen that calls requestWriteSettings on every click,
 * without checking which button was pressed.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.DialogInterface;

class OverlayDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    OverlayDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Allow opens the write-settings screen.
        activity.requestWriteSettings();
    }
}
