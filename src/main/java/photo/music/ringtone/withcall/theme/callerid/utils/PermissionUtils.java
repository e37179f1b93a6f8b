/*
 * Static helpers that each ask for one Android permission, plus a network check. Most follow the
 * same steps. They skip on releases without runtime permissions and skip when the permission is
 * already granted. Otherwise they either show a non-cancelable dialog, whose SETTINGS button opens
 * this app's details screen through a listener class from this package, or they call the system
 * prompt with request code 100. The write-settings helpers test Settings.System.canWrite, and from
 * API 23 they launch ACTION_MANAGE_WRITE_SETTINGS instead of prompting. None of them waits for the
 * user; the caller learns the outcome later from onRequestPermissionsResult or by checking again.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * requestPhonePermission caches this from the activity's system services; it stays null until
     * that method has run.
     */
    static ConnectivityManager connectivityManager;

    /**
     * Each of the three checks calls getActiveNetworkInfo again. The result is true only when an
     * active network exists that is both available and connected. A null cm throws.
     */
    public static boolean isNetworkAvailable(ConnectivityManager cm) {
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    public static void requestPhonePermission(Activity act, Context context) {
        connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Runtime permissions exist only from API 23; on older releases the install-time grant
        // applies and nothing is done.
        if (Build.VERSION.SDK_INT >= 23) {
            // This branch runs only while the permission is missing.
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                // shouldShowRequestPermissionRationale is true once the user has denied the
                // permission without choosing not to be asked again. In that case a dialog points
                // to Settings instead of prompting again.
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Phone");
                    // With no cancel and only a positive button, the dialog closes only through
                    // SETTINGS.
                    builder.setCancelable(false);
                    builder.setMessage("You need to  Enable Phone Permissions");
                    builder.setPositiveButton("SETTINGS", new PhoneSettingsListener(act));
                    builder.show();

                } else {
                    // This is reached on the first request and also after "don't ask again", when
                    // the system denies without showing a prompt. The result arrives in the
                    // activity's onRequestPermissionsResult with request code 100, which every
                    // request here shares.
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                }
            }
        }

    }
    /**
     * Same steps as requestPhonePermission for READ_EXTERNAL_STORAGE. Its dialog uses
     * ToastSettingsListener, which also shows a toast after opening Settings.
     */
    public static void requestStoragePermission(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new ToastSettingsListener(act));
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
            }
        }
    }

    public static void requestWriteSettings(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            // As in requestSystemSettingsWrite, this access is granted on the system screen, not
            // through the runtime prompt.
            if (!Settings.System.canWrite(act)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_SETTINGS))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new WriteSettingsListener(act));
                    builder.show();

                } else {
                    // A package URI opens the modify-system-settings toggle for this app. The
                    // choice is not reported back, so canWrite has to be checked again later.
                    act.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + act.getPackageName())));
                }
            }
        }
    }
    /**
     * Same steps for CALL_PHONE; the dialog button goes through CallPhoneSettingsListener.
     */
    public static void requestCallPhonePermission(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new CallPhoneSettingsListener(act));
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CALL_PHONE}, 100);
                }
            }
        }
    }
    public static void requestAnswerCallsPermission(Activity act, Context context) {
        // The threshold is API 26 because ANSWER_PHONE_CALLS was added in O; on older releases
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.ANSWER_PHONE_CALLS))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new AnswerCallsSettingsListener(act));
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.ANSWER_PHONE_CALLS}, 100);
                }
            }
        }
    }
    /**
     * Same steps for READ_CONTACTS, with ContactsSettingsListener behind the dialog button.
     */
    public static void requestContactsPermission(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new ContactsSettingsListener(act));
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_CONTACTS}, 100);
                }
            }
        }
    }
    /**
     * Same steps for CAMERA, with CameraSettingsListener behind the dialog button.
     */
    public static void requestCameraPermission(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your camera to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new CameraSettingsListener(act));
                    builder.show();

                } else {
                    ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, 100);
                }
            }
        }
    }
    /**
     * Unlike requestWriteSettings, this shows no rationale dialog: it checks write access and, if
     * it is missing, goes straight to the system screen or the prompt.
     */
    public static void requestSystemSettingsWrite(Activity mcontext) {
        boolean settingsCanWrite;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //Android M Or Over
            settingsCanWrite = Settings.System.canWrite(mcontext);
        } else {
            // Before API 23 every declared permission is granted at install, so this check
            // reflects only whether WRITE_SETTINGS was declared.
            settingsCanWrite = ContextCompat.checkSelfPermission(mcontext,Manifest.permission.WRITE_SETTINGS) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        if (settingsCanWrite == false) { //Switch to Settings
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mcontext.getPackageName()));
                mcontext.startActivity(intent);
            } else {
                // On these releases ActivityCompat shows no prompt; it reports the current grant
                // state to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(mcontext, new String[]{Manifest.permission.WRITE_SETTINGS}, 100);

            }
        }
    }
    /**
     * Same steps as requestWriteSettings; only the dialog listener differs, and
     * WriteSettingsRetryListener also opens the app details screen.
     */
    public static void requestStorageWriteSettings(Activity act, Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.System.canWrite(act)) {
                if ((act.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_SETTINGS))) {

                    final AlertDialog.Builder builder = new AlertDialog.Builder(act);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new WriteSettingsRetryListener(act));
                    builder.show();

                } else {
                    act.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + act.getPackageName())));
                }
            }
        }
    }
}
