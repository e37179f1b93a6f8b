/*
 * Click handler for the SETTINGS button of the dialog from PermissionUtils.requestWriteSettings.
 * It dismisses the dialog and opens this app's general details page in Settings, not the
 * write-settings toggle.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class WriteSettingsListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    WriteSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The package URI carries this app's package name so the details page shows this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
