/*
 * Serves as the settings hub: three switches show the incoming-call, outgoing-call and flash
 * options read from shared preferences, and three rows open the contact, ringtone and theme
 * screens. From API 23 onCreate also starts a chain of permission steps: first the six runtime
 * permissions, then a dialog when the system write-settings grant is missing. requestWriteSettings
 * opens that settings screen under code 5678. Its result can open the overlay screen under code 1,
 * whose result ends in PermissionUtils.requestAnswerCallsPermission with the static appContext.
 * Each step is resumed from a callback, onRequestPermissionsResult or onActivityResult, so which
 * steps run depends on the grants that already exist.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photo.music.ringtone.withcall.theme.callerid.Model.LabeledSwitch;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.PermissionUtils;

/**
 * Lets lint accept API 23 calls such as Settings.canDrawOverlays; each such call here is guarded
 * by an SDK_INT check.
 */
@TargetApi(23)
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and passed to PermissionUtils after the overlay screen
     * returns. It holds the most recently created instance until that one is destroyed.
     */
    public static Context appContext;

    /**
     * Custom switches; each gets its own toggle listener, built with this activity in onCreate.
     */
    LabeledSwitch incomingCallSwitch, outgoingCallSwitch, flashCallSwitch;
    ImageView backImage;
    private LinearLayout contactLayout, ringtoneLayout, themeLayout;
    /**
     * Copies of the stored flags, filled in onCreate and used only to set the switches.
     */
    private boolean checkIncomingCall, checkOutgoingCall, checkFlashScreen;
    /**
     * Editor over prefs, created once in onCreate.
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;

    /**
     * onRequestPermissionsResult handles only results under this code; codes 1 and 5678 belong to
     * onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    // Probes the overlay permission by adding and removing an empty overlay view
    public static boolean isOverlayAllowed(Context context) {
        boolean isOk;
        try {
            WindowManager mgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (mgr == null)
                return false;
            View viewToAdd = new View(context);
            // A 0 by 0 window that takes neither focus nor touches, so nothing shows. From API 26
            // apps must use TYPE_APPLICATION_OVERLAY for such windows, so the type is chosen by
            // version.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            viewToAdd.setLayoutParams(params);
            // Without overlay access addView throws and the catch turns that into false. A
            // successful add is undone at once by removeView.
            mgr.addView(viewToAdd, params);
            mgr.removeView(viewToAdd);
            isOk = true;
        } catch (Exception e) {

            e.printStackTrace();
            isOk = false;
        }
        return isOk;
    }

    /**
     * Both buttons use the same listener and the dialog can't be dismissed any other way, so every
     * close goes through okListener.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    private void loadBannerAd() {
        AdView mAdView = findViewById(R.id.google_ad_banner);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Checks the six permissions in a fixed order and asks only for those not held, under
     * PERMISSION_REQUEST_CODE, returning false. Returns true when none are missing. For example,
     * with only READ_CONTACTS and CAMERA missing, the request array is [READ_CONTACTS, CAMERA] and
     * the method returns false.
     */
    final boolean requestPhonePermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int permissionState2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        int permissionState4 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionState5 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionState6 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int permissionState7 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionState != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);

        if (permissionState2 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);

        if (permissionState4 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionState5 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionState6 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);

        if (permissionState7 != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.CAMERA);


        if (!listPermissionsNeeded.isEmpty()) {
            // toArray with an array of the right size fills and returns that same array.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each screen opens once: whether or not access was given there, the chain goes on.
        if (requestCode == 5678) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    // Opens the overlay screen for this package; its result comes back to this
                    // method under request code 1.
                    startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())), 1);
                } else if (Build.VERSION.SDK_INT >= 26) {
                    // The probe's result is not used here; the call only adds and then removes an
                    // empty overlay view.
                    isOverlayAllowed(this);
                }
            }
        } else if (requestCode == 1 && Build.VERSION.SDK_INT >= 23) {
            // Probes only when overlays are allowed on API 26 and up, then always moves on to the
            // next line.
            if (Settings.canDrawOverlays(this) && Build.VERSION.SDK_INT >= 26) {
                isOverlayAllowed(this);
            }
            // Runs whether or not overlay access was granted; appContext is the static field set
            // in onCreate.
            PermissionUtils.requestAnswerCallsPermission(this, appContext);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Clicks from views other than the three rows fall through and do nothing.
        switch (view.getId()){
            case R.id.contact_layout:
                startActivity(new Intent(SettingActivity.this, ContactListActivity.class));
                break;
            case R.id.ringtone_layout:
                startActivity(new Intent(SettingActivity.this, SetRingtoneActivity.class));
                break;

            case R.id.theme_layout:
                startActivity(new Intent(SettingActivity.this, ThemeSelectionActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_setting );
         loadBannerAd();

        // The preferences file is private to this app; the three flags below are read from it.
        prefs = getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Results come back in onRequestPermissionsResult with PERMISSION_REQUEST_CODE. With all
        // six already held no result comes, so the chain goes on from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestPhonePermissions())
            checkOverlayPermission();

        // Set after the permission step starts. That step only posts a request or a dialog, whose
        // callbacks run after onCreate returns, so appContext is already set when onActivityResult
        // reads it.
        appContext = this;
        incomingCallSwitch = findViewById(R.id.switchIncomingCall);
        outgoingCallSwitch = findViewById(R.id.switchOutgoingCall);
        flashCallSwitch = findViewById(R.id.switchFlashCall);


        incomingCallSwitch.setOnToggledListener(new SettingSwitchListener(this));
        outgoingCallSwitch.setOnToggledListener(new OutgoingToggleListener(this));
        flashCallSwitch.setOnToggledListener(new FlashToggleListener(this));

        // Missing keys give the defaults: incoming and outgoing on, flash off.
        checkIncomingCall = prefs.getBoolean("PHOTO_CHECK_INCOMING_CALL", true);
        checkOutgoingCall = prefs.getBoolean("PHOTO_CHECK_OUTGOING_CALL",true);
        checkFlashScreen = prefs.getBoolean("PHOTO_CHECK_FLASHSCREEN",false);

        // Each pair of branches amounts to calling setOn with the stored value.
        if(checkIncomingCall){
            incomingCallSwitch.setOn(true);
        }else if(checkIncomingCall==false){
            incomingCallSwitch.setOn(false);
        }

        if(checkOutgoingCall){
            outgoingCallSwitch.setOn(true);
        }else if(checkOutgoingCall==false){
            outgoingCallSwitch.setOn(false);
        }

        if(checkFlashScreen){
            flashCallSwitch.setOn(true);
        }else if(checkFlashScreen==false){
            flashCallSwitch.setOn(false);
        }

        contactLayout = findViewById(R.id.contact_layout);
        ringtoneLayout = findViewById(R.id.ringtone_layout);
        themeLayout = findViewById(R.id.theme_layout);
        contactLayout.setOnClickListener(this);
        ringtoneLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);

        backImage = findViewById(R.id.back_img);
        backImage.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // Each entry starts at PERMISSION_GRANTED, so any permission absent from this
                // callback counts as granted. requestPhonePermissions asks only for missing ones.
                // For example, with CAMERA already held and only READ_CONTACTS requested, CAMERA
                // still reads as granted here.
                Map<String, Integer> perms = new HashMap<>();

                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                // An interrupted request gives empty arrays and is ignored, and nothing here moves
                // the chain on.
                if (grantResults.length > 0) {

                    // permissions and grantResults are parallel arrays, so index i in one matches
                    // index i in the other.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // All six keys were put above, so each get returns a value and unboxing never
                    // meets null.
                    if (perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    )
                    {
                        // With all six held, the chain moves on to the write-settings check.
                        checkOverlayPermission();
                    } else {

                        // If any rationale check returns true, the dialog is shown. Otherwise only a
                        // toast points to the settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                                ) {
                            // The dialog's listener is built with this activity, and what follows
                            // a tap depends on that listener.
                            showPermissionDialog("Call Permission required for this app", new PermissionDialogListener(this));
                        } else {
                            // Reached when no rationale is due, as after a denial with
                            // don't-ask-again; the request is not repeated from here.
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The static field would otherwise keep this screen and its views in memory.
        if (appContext == this)
            appContext = null;
        super.onDestroy();
    }

    /**
     * Despite its name it tests Settings.System.canWrite, the write-settings grant, and shows the
     * dialog only when that grant is missing. Below API 23 it does nothing.
     */
    public void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this))
                showOverlayDialog();
        }
    }

    public void showOverlayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can't be cancelled and has only an Allow button, so it closes only through
        // OverlayDialogListener.
        builder.setMessage(R.string.draw_overlay_permission_dialog_content).setCancelable(false).setPositiveButton( "Allow", new OverlayDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.setTitle(R.string.draw_overlay_permission_dialog_title);
        dialog.show();
    }

    /**
     * Opens the write-settings screen for this package under code 5678 when the grant is missing,
     * and onActivityResult picks up from there. Does nothing when the grant is held or below API
     * 23.
     */
    public void requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                String packageName = getPackageName();

                startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + packageName)), 5678);
            }
        }
    }

}
