/*
 * Click handler for the SETTINGS button of the dialog from
 * PermissionUtils.requestStorageWriteSettings. It dismisses the dialog and then opens this app's
 * details page in system Settings.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class WriteSettingsRetryListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    WriteSettingsRetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK places the Settings screen in its own task, apart from this
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
