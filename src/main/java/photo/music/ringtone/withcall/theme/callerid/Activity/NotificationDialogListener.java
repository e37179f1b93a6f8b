package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class NotificationDialogListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    NotificationDialogListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Yes opens the system list of notification listeners, where access is granted.
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
