/*
 * Robolectric tests of StartActivity. They cover the notification-access dialog and its settings
 * shortcut, which enabled listener entries count as access, the start card and back navigation,
 * and the rate button's choice between the market page and the web page. Each test builds its own
 * resumed activity; app is the shared Robolectric application, whose package manager and secure
 * settings the tests change.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import photo.music.ringtone.withcall.theme.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private String nextStartedClass(StartActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * With no listener enabled in the secure setting, the dialog is already showing when setup
     * returns.
     */
    @Test
    public void withoutNotificationAccessDialogYesOpensListenerSettings() {
        StartActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Enable Notifications Access to Answer Calls",
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void onlyThisAppsDeclaredListenerCountsAsNotificationAccess() {
        // Looks up this app's own notification listener service as declared in the manifest;
        // get(0) throws if none is declared.
        ServiceInfo listener = app.getPackageManager().queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService")
                        .setPackage(app.getPackageName()), 0).get(0).serviceInfo;
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission);
        // flattenToString gives the "package/class" form in which the secure setting lists enabled
        // listeners.
        String own = new ComponentName(listener.packageName, listener.name).flattenToString();
        String key = "enabled_notification_listeners";

        Settings.Secure.putString(app.getContentResolver(), key, "com.other.app/com.other.app.Listener");
        start();
        // A list naming only another app's listener does not count, so the first start shows the
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        Settings.Secure.putString(app.getContentResolver(), key, "com.other.app/com.other.app.Listener:" + own);
        start();
        // getShownDialogs keeps counting within a test, so a total of one means the second start,
        // whose colon-separated list includes this app's listener, showed no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startCardOpensSettingsAndBackOpensExitScreen() {
        StartActivity activity = start();
        activity.findViewById(R.id.start_card_view).performClick();
        assertEquals(SettingActivity.class.getName(), nextStartedClass(activity));
        // Back leads to the exit screen and finishes this activity.
        activity.onBackPressed();
        assertEquals(Video_Caller_Back_Activity.class.getName(), nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensMarketPageOrWebPageWhenNoMarketApp() {
        StartActivity activity = start();
        View rate = activity.findViewById(R.id.rate_img);
        rate.performClick();
        // Robolectric does not check by default that an intent can be resolved, so the market
        // intent counts as started.
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Only the web URL gets a resolving activity. With checkActivities(true), starting the
        // market intent fails because no activity resolves it, and the rate button then opens the
        // web page instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        rate.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
