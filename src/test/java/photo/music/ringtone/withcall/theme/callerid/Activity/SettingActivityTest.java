/*
 * Robolectric tests of SettingActivity covering three things: the call switches backed by the
 * "PHOTO_NAME_SHAREDPRE" preferences, the rows that open other screens, and the permission chain
 * that starts as soon as the activity is set up. The helpers build a resumed activity, press a
 * button on the most recent dialog, and read a dialog's message. The chain asserted is: request
 * the six permissions with code 101, show a dialog, open the write-settings screen with code 5678,
 * open the overlay screen with code 1, then request ANSWER_PHONE_CALLS. Preference writes made
 * before start() are what the activity reads when it is created.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import photo.music.ringtone.withcall.theme.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Order matters: result arrays passed to onRequestPermissionsResult line up with this array
     * index by index, so index 5 is CAMERA, which cameraDenied relies on.
     */
    private static final String[] SIX = {READ_PHONE_STATE, CALL_PHONE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS, CAMERA};

    /**
     * Sets the WRITE_SETTINGS app-op for this process uid and package in the shadow AppOpsManager.
     * A denial is written as MODE_ERRORED, so a test can switch write access off and on in the
     * middle of the flow.
     */
    private static void canWriteSettings(Activity activity, boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so any permission request
     * made while starting has already been recorded when this returns.
     */
    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as the dialog
     * callback and any activity it starts, before the caller asserts. The dialog is returned so
     * its message can still be read after it is dismissed.
     */
    private static AlertDialog clickLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void switchesShowStoredValuesAndStoreEachToggle() {
        // Mode 0 is private mode, using the same file name the activity reads. Only outgoing is
        // seeded, as false; incoming and flash stay unset, so the checks below show their defaults
        // of checked and unchecked.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PHOTO_NAME_SHAREDPRE", 0);
        prefs.edit().putBoolean("PHOTO_CHECK_OUTGOING_CALL", false).commit();
        SettingActivity activity = start();
        Switch incoming = activity.findViewById(R.id.switchIncomingCall);
        Switch outgoing = activity.findViewById(R.id.switchOutgoingCall);
        Switch flash = activity.findViewById(R.id.switchFlashCall);
        assertTrue(incoming.isChecked());
        assertFalse(outgoing.isChecked());
        assertFalse(flash.isChecked());

        // Each click flips its switch, so the stored values must be the opposite of those shown:
        // incoming goes true→false, outgoing false→true, flash false→true. Each getBoolean default
        // is the opposite of the expected value, so a missing write fails.
        incoming.performClick();
        outgoing.performClick();
        flash.performClick();
        assertFalse(prefs.getBoolean("PHOTO_CHECK_INCOMING_CALL", true));
        assertTrue(prefs.getBoolean("PHOTO_CHECK_OUTGOING_CALL", false));
        assertTrue(prefs.getBoolean("PHOTO_CHECK_FLASHSCREEN", false));
    }

    @Test
    public void rowsOpenTheirScreensAndBackImageFinishes() {
        SettingActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        // getNextStartedActivity removes the intent it returns, so each round sees only its own.
        int[] rows = {R.id.contact_layout, R.id.ringtone_layout, R.id.theme_layout};
        Class<?>[] screens = {ContactListActivity.class, SetRingtoneActivity.class, ThemeSelectionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allGrantedLeadsThroughWriteSettingsAndOverlayScreensToAnswerCalls() {
        // Overlay drawing is denied before start and write access right after, so the flow must
        // visit both settings screens.
        ShadowSettings.setCanDrawOverlays(false);
        SettingActivity activity = start();
        canWriteSettings(activity, false);
        ShadowActivity shadow = shadowOf(activity);
        PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(new HashSet<>(Arrays.asList(SIX)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // Clears what setup started, so the later getNextStartedActivityForResult calls see only
        // this flow's intents.
        shadow.clearNextStartedActivities();

        // new int[6] is all zeros, which is PERMISSION_GRANTED for each of the six.
        activity.onRequestPermissionsResult(101, SIX, new int[6]);
        AlertDialog dialog = clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.draw_overlay_permission_dialog_content), message(dialog));
        IntentForResult writeSettings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), writeSettings.intent.getDataString());
        assertEquals(5678, writeSettings.requestCode);

        // A cancelled result while write access is still denied still moves on to the overlay
        // screen.
        shadow.receiveResult(writeSettings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadow.getNextStartedActivityForResult().intent.getAction());
        canWriteSettings(activity, true);
        // After access is granted, an OK result from the same request also leads to the overlay
        // screen, this time checked for request code 1.
        shadow.receiveResult(writeSettings.intent, Activity.RESULT_OK, null);
        IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(1, overlay.requestCode);

        // Overlay access is still refused, yet no further settings screen opens and the flow ends
        // by asking for ANSWER_PHONE_CALLS alone.
        shadow.receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        assertArrayEquals(new String[]{ANSWER_PHONE_CALLS}, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedPermissionShowsRationaleWhoseOkAsksAgainOrElseSettingsToast() {
        SettingActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Kept to check by identity that pressing the negative button does not make a new request.
        PermissionsRequest first = shadow.getLastRequestedPermission();
        // Granting the other five leaves CAMERA as the only denied permission, which matches -1
        // (PERMISSION_DENIED) at index 5 of cameraDenied.
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, CALL_PHONE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        int[] cameraDenied = {0, 0, 0, 0, 0, -1};

        activity.onRequestPermissionsResult(101, SIX, cameraDenied);
        assertEquals("Call Permission required for this app", message(clickLatestDialog(DialogInterface.BUTTON_NEGATIVE)));
        assertSame(first, shadow.getLastRequestedPermission());

        // The same denied result again shows the rationale; its positive button asks again for
        // CAMERA alone, with code 101.
        activity.onRequestPermissionsResult(101, SIX, cameraDenied);
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        PermissionsRequest again = shadow.getLastRequestedPermission();
        assertEquals(101, again.requestCode);
        assertArrayEquals(new String[]{CAMERA}, again.requestedPermissions);

        // Once no rationale should be shown, the denial produces a toast pointing to settings
        // instead of a dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        activity.onRequestPermissionsResult(101, SIX, cameraDenied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }
}
