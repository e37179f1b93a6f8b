/*
 * Sends phone-state broadcasts to the app and checks how the receiver reacts, using Robolectric's
 * records. It checks which overlay service the receiver starts or stops, the number it saves under
 * PHOTO_NUMBER_PHONE in the PHOTO_NAME_SHAREDPRE preferences, and the camera torch it blinks. send
 * always idles the main looper, so the receiver has run before any assertion. Started and stopped
 * services are read from queues, and each read pops one intent, so reads follow the order of the
 * calls.
 */
package photo.music.ringtone.withcall.theme.callerid.Receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import photo.music.ringtone.withcall.theme.callerid.Service.Call_In_Preview;
import photo.music.ringtone.withcall.theme.callerid.Service.Call_Out_Preview;

@RunWith(RobolectricTestRunner.class)
public class PhonecallReceiverTest {
    private Application app;
    private SharedPreferences prefs;

    /**
     * Brings the receiver to idle before each test. The stops these broadcasts cause are then
     * drained, so each test reads only its own.
     */
    @Before
    public void resetReceiverToIdle() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("PHOTO_NAME_SHAREDPRE", 0);
        send(TelephonyManager.EXTRA_STATE_IDLE, null);
        send(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Each call pops one recorded stop; the empty body loops until the queue is empty.
        while (shadowOf(app).getNextStoppedService() != null) {
        }
    }

    @Test
    public void callStatesStartAndStopTheOverlays() {
        // Ringing from idle is an incoming call: the number is saved and the incoming overlay is
        // started.
        send(TelephonyManager.EXTRA_STATE_RINGING, "98765 43210");
        assertEquals("98765 43210", prefs.getString("PHOTO_NUMBER_PHONE", null));
        assertService(Call_In_Preview.class, shadowOf(app).getNextStartedService());

        // A second ringing while already ringing changes nothing: no new service starts and the
        // first number is kept.
        send(TelephonyManager.EXTRA_STATE_RINGING, "11111");
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("98765 43210", prefs.getString("PHOTO_NUMBER_PHONE", null));

        // Off-hook after ringing means the incoming call was answered. The incoming overlay is
        // stopped and no outgoing overlay starts.
        send(TelephonyManager.EXTRA_STATE_OFFHOOK, "98765 43210");
        assertService(Call_In_Preview.class, shadowOf(app).getNextStoppedService());
        assertNull(shadowOf(app).getNextStartedService());

        // Idle stops the incoming overlay again, which is recorded as a second stop.
        send(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertService(Call_In_Preview.class, shadowOf(app).getNextStoppedService());

        // Off-hook straight from idle is read as an outgoing call, so the outgoing overlay starts
        // and the extra's number is saved.
        send(TelephonyManager.EXTRA_STATE_OFFHOOK, "+911234567890");
        assertService(Call_Out_Preview.class, shadowOf(app).getNextStartedService());
        assertEquals("+911234567890", prefs.getString("PHOTO_NUMBER_PHONE", null));
    }

    @Test
    public void switchedOffOverlaysAreNotStarted() {
        // With both switches off, neither call direction starts an overlay, and ringing saves no
        // number either.
        prefs.edit().putBoolean("PHOTO_CHECK_INCOMING_CALL", false).putBoolean("PHOTO_CHECK_OUTGOING_CALL", false).commit();
        send(TelephonyManager.EXTRA_STATE_RINGING, "98765 43210");
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(prefs.getString("PHOTO_NUMBER_PHONE", null));

        send(TelephonyManager.EXTRA_STATE_IDLE, null);
        send(TelephonyManager.EXTRA_STATE_OFFHOOK, "98765 43210");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void ringingWithFlashOnBlinksTheTorchThenTurnsItOffAndReleasesTheCamera() throws Exception {
        // The camera opens on ringing and is blinked on separate FlashBlinker threads, not on the
        // looper, so the test polls against wall-clock time.
        prefs.edit().putBoolean("PHOTO_CHECK_FLASHSCREEN", true).commit();
        send(TelephonyManager.EXTRA_STATE_RINGING, "98765 43210");
        assertService(Call_In_Preview.class, shadowOf(app).getNextStartedService());

        PhonecallReceiver receiver = null;
        // The receiver's package-visible camera field is read from the instance registered with
        // the application.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof PhonecallReceiver) {
                receiver = (PhonecallReceiver) w.broadcastReceiver;
            }
        }
        Camera camera = receiver.camera;
        assertNotNull(camera);
        boolean torchSeen = false;
        long deadline = System.currentTimeMillis() + 3000;
        // Polls for up to 3 seconds for the flash to reach torch mode at least once.
        while (!torchSeen && System.currentTimeMillis() < deadline) {
            torchSeen = "torch".equals(camera.getParameters().getFlashMode());
        }
        assertTrue(torchSeen);
        // Waits up to 5 seconds for each blinker thread to finish. After that the flash must be
        // off, the preview stopped and the camera released.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FlashBlinker) {
                thread.join(5000);
            }
        }
        assertEquals("off", camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());

        // A broadcast that starts no blinking gives back the camera it opened.
        send(TelephonyManager.EXTRA_STATE_OFFHOOK, "98765 43210");
        assertNull(receiver.camera);
    }

    /**
     * For states that carry no number here, the number extra is put as null.
     */
    private void send(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches only the component's class name, which is enough to tell the two overlay services
     * apart.
     */
    private static void assertService(Class<?> service, Intent intent) {
        assertNotNull(intent);
        assertEquals(service.getName(), intent.getComponent().getClassName());
    }
}
