/*
 * Listens for phone-state broadcasts and keeps the last call state in a static field, so a
 * repeated broadcast with the same state is ignored. On each change, ringing starts the incoming
 * overlay and off-hook right after ringing stops it. Off-hook from any other state starts the
 * outgoing overlay, and idle stops the incoming overlay. Before an overlay starts, the caller's
 * number is saved to a preferences file that both overlay services read. With the flash-screen
 * preference on, a FlashBlinker thread toggles the torch; the camera is released at the end of
 * onReceive unless that thread is still running.
 */
package photo.music.ringtone.withcall.theme.callerid.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Date;

import photo.music.ringtone.withcall.theme.callerid.Service.Call_In_Preview;
import photo.music.ringtone.withcall.theme.callerid.Service.Call_Out_Preview;

/**
 * Turns phone-state broadcasts into TelephonyManager's call states idle, ringing and off-hook,
 * then starts or stops the caller overlay services.
 */
public class PhonecallReceiver extends BroadcastReceiver {
    public Context context;
    /**
     * Opened by openCamera only while null, so a second open reuses the same camera; releaseCamera
     * sets it back to null.
     */
    Camera camera;
    /**
     * Set only after a successful open; both torch methods need it non-null, but each fetches
     * fresh parameters before changing them.
     */
    Camera.Parameters cameraParams;
    /**
     * FlashBlinker reads this to decide whether the next flip turns the torch on or off; only
     * turnTorchOn and turnTorchOff change it.
     */
    boolean flashOn;
    FlashBlinker blinker;
    SharedPreferences prefs;
    Bundle extras;
    /**
     * Static, so it outlives a single broadcast: it holds the number from the last ringing state,
     * and onCallEnded receives that number when the state reaches idle.
     */
    private static String lastNumber = null;
    /**
     * Starts at idle, so a first idle broadcast counts as no change and is ignored.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    /**
     * Number from the current broadcast; startIncomingPreview saves it for the incoming overlay.
     */
    private String phoneNumber;
    private SharedPreferences.Editor editor;

    // state: one of TelephonyManager's CALL_STATE_IDLE, CALL_STATE_RINGING and CALL_STATE_OFFHOOK
    public void onCallStateChanged(Context context, int state, String number) {
        this.phoneNumber = number;
        // A repeat of the same state does nothing, so two ringing broadcasts in a row start the
        // overlay only once.
        if (lastState != state) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    onCallEnded(context, lastNumber, new Date());
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    lastNumber = number;
                    onRinging(context, number);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Any previous state other than ringing means the call was placed from this
                    // phone: idle followed by off-hook starts the outgoing overlay. Ringing
                    // followed by off-hook means an incoming call was answered, so the incoming
                    // overlay is stopped instead.
                    if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                        startOutgoingPreview(number);
                        break;
                    }
                    context.stopService(new Intent(context, Call_In_Preview.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
            }
            lastState = state;
        }
    }

    protected void onRinging(Context context, String phoneNumber) {
        startIncomingPreview();
    }

    /**
     * Needs context, prefs and editor, which onReceive sets first. With nothing stored, the
     * overlay is shown and the flash stays off. Any exception here is swallowed.
     */
    private void startIncomingPreview() {
        try {
            if (this.prefs.getBoolean("PHOTO_CHECK_INCOMING_CALL", true)) {
                this.context.startService(new Intent(this.context, Call_In_Preview.class));
                this.editor.putString("PHOTO_NUMBER_PHONE", this.phoneNumber);
                this.editor.apply();
                if (this.prefs.getBoolean("PHOTO_CHECK_FLASHSCREEN", false)) {
                    // openCamera does nothing here when onReceive has already opened the camera;
                    // in the next call the interval comes first and the count second.
                    openCamera();
                    blinkFlash(50, 10);
                }
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Runs on its own thread so the sleeps do not block onReceive; the thread releases the camera
     * when it ends.
     */
    private void blinkFlash(int intervalMs, int blinkCount) {
        this.blinker = new FlashBlinker(this, blinkCount, intervalMs);
        this.blinker.start();
    }

    /**
     * Saves the number passed in for Call_Out_Preview. The outgoing overlay shows unless the
     * preference is stored as false, and any exception is swallowed.
     */
    private void startOutgoingPreview(String phoneNumber) {
        try {
            if (this.prefs.getBoolean("PHOTO_CHECK_OUTGOING_CALL", true)) {
                this.context.startService(new Intent(this.context, Call_Out_Preview.class));
                this.editor.putString("PHOTO_NUMBER_PHONE", phoneNumber);
                this.editor.apply();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Stops the incoming overlay service when the call reaches idle.
     */
    protected void onCallEnded(Context context, String phoneNumber, Date start) {
        context.stopService(new Intent(context, Call_In_Preview.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.extras = intent.getExtras();
        try {
            this.context = context;
        } catch (Exception ignored) {
        }
        // The two overlay services read the same preferences file, which is private to the app.
        this.prefs = this.context.getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
        // The preferences and editor are set before onCallStateChanged because both preview
        // methods write the number through them.
        this.editor = this.prefs.edit();
        // The camera is opened for every broadcast while the flash-screen preference is on; the
        // release at the end of this method hands it back when no blinker is running.
        if (this.prefs.getBoolean("PHOTO_CHECK_FLASHSCREEN", false)) {
            openCamera();
        }
        String state = intent.getExtras().getString("state");
        String incomingNumber = intent.getExtras().getString("incoming_number");
        // Any state other than off-hook or ringing, idle included, maps to idle.
        int phoneState = TelephonyManager.CALL_STATE_IDLE;
        if (!state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                phoneState = TelephonyManager.CALL_STATE_OFFHOOK;
            } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                phoneState = TelephonyManager.CALL_STATE_RINGING;
            }
        }
        onCallStateChanged(context, phoneState, incomingNumber);
        // Only a running blinker still needs the camera, and it releases the camera itself.
        if (this.blinker == null || !this.blinker.isAlive()) {
            releaseCamera();
        }
    }

    /**
     * Camera.open() opens the first back-facing camera. If it throws, camera stays null and every
     * torch call turns into a no-op.
     */
    private void openCamera() {
        try {
            if (this.camera == null) {
                try {
                    this.camera = Camera.open();
                    this.cameraParams = this.camera.getParameters();
                } catch (RuntimeException e) {
                    Log.e("Camera Error. Failed: ", e.getMessage());
                }
            }
        } catch (Exception e2) {
            e2.toString();
        }
    }

    /**
     * Gives the camera back to the system so other apps can use it; openCamera opens it again.
     */
    final void releaseCamera() {
        // The null check makes a second call harmless, which matters because both onReceive and
        // FlashBlinker call this method.
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
        }
    }

    final void turnTorchOn() {
        // The flashOn guard keeps a repeated call from redoing the switch. Torch mode keeps the
        // flash lit, and the preview is started along with it.
        if (!this.flashOn && this.camera != null && this.cameraParams != null) {
            this.cameraParams = this.camera.getParameters();
            this.cameraParams.setFlashMode("torch");
            this.camera.setParameters(this.cameraParams);
            this.camera.startPreview();
            this.flashOn = true;
        }
    }

    final void turnTorchOff() {
        // Mirror of turnTorchOn: sets the flash mode to off, stops the preview and clears flashOn.
        if (this.flashOn && this.camera != null && this.cameraParams != null) {
            this.cameraParams = this.camera.getParameters();
            this.cameraParams.setFlashMode("off");
            this.camera.setParameters(this.cameraParams);
            this.camera.stopPreview();
            this.flashOn = false;
        }
    }
}
