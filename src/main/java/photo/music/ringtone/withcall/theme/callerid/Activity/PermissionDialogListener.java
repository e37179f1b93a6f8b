package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.DialogInterface;

/**
 * Serves both buttons of the rationale dialog: OK asks for the permissions again, Cancel only
 * closes it.
 */
class PermissionDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    PermissionDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.requestPhonePermissions();
        }
    }
}
