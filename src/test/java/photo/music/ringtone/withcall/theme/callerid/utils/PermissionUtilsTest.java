/*
 * Runs PermissionUtils against a plain Robolectric activity and reads its decisions from what
 * Robolectric records. That means the last runtime permission request, the latest alert dialog,
 * and the queue of started activities. The permission, rationale, app-op and network states are
 * set on shadows before each call.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void requestAsksOnceForAMissingPermissionAndNotForAHeldOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera permission is not held, so it is requested alone, with request code 100.
        PermissionUtils.requestCameraPermission(activity, activity);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        assertEquals(100, asked.requestCode);

        // Once contacts access is held no request is made, so the last recorded request is still
        // the camera one.
        shadowOf(activity.getApplication()).grantPermissions(READ_CONTACTS);
        PermissionUtils.requestContactsPermission(activity, activity);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void withRationaleASettingsDialogOpensTheAppDetailsInstead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // When a rationale should be shown, no system request is made; instead a dialog titled
        // Access Phone offers SETTINGS.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true);
        PermissionUtils.requestPhonePermission(activity, activity);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access Phone", shadowOf(dialog).getTitle().toString());
        Button settingsButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("SETTINGS", settingsButton.getText().toString());
        // The click is handled through the looper. After idling, the dialog is dismissed and the
        // app's details settings screen has been started for this package.
        settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void writeSettingsRequestsOpenTheWriteSettingsScreenUntilTheAppCanWrite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the app-op errored, both requests open the write settings screen; once it is
        // allowed, neither does. So exactly two screens are queued, and then none.
        for (int mode : new int[]{AppOpsManager.MODE_ERRORED, AppOpsManager.MODE_ALLOWED}) {
            shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
            PermissionUtils.requestWriteSettings(activity, activity);
            PermissionUtils.requestStorageWriteSettings(activity, activity);
        }
        for (int i = 0; i < 2; i++) {
            Intent screen = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, screen.getAction());
            assertEquals("package:" + activity.getPackageName(), screen.getDataString());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void networkIsAvailableOnlyWhenTheActiveNetworkIsAvailableAndConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // Only a connected, available active network counts; a disconnected one, an unavailable
        // one or no active network at all does not.
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(PermissionUtils.isNetworkAvailable(cm));
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(PermissionUtils.isNetworkAvailable(cm));
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        assertFalse(PermissionUtils.isNetworkAvailable(cm));
        shadow.setActiveNetworkInfo(null);
        assertFalse(PermissionUtils.isNetworkAvailable(cm));
    }
}
