/*
 * Positive-button handler for the READ_EXTERNAL_STORAGE rationale dialog from
 * PermissionUtils.requestStoragePermission. It is the only settings listener in this package that
 * also posts a toast, using the activity as the toast's context, after the Settings screen is
 * requested.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

/**
 * Opens this app's details page in system Settings, then shows a short toast.
 */
class ToastSettingsListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    ToastSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity,"sam",Toast.LENGTH_SHORT).show();
    }
}
