/*
 * Shows a full-screen overlay during a call placed from this phone. It displays the number saved
 * in PHOTO_NUMBER_PHONE, the contact name and photo, a themed end-call button and in-call
 * controls. onCreate loads the theme, opens the contact database, adds the window, binds the views
 * and fills them, each step using what the step before set up. Mute and speaker toggle
 * AudioManager state and swap their icons, while keypad and contact open system activities in a
 * new task. Ending the call stops the service, and onDestroy removes the window and closes the
 * database.
 */
package photo.music.ringtone.withcall.theme.callerid.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.InputStream;

import photo.music.ringtone.withcall.theme.callerid.Activity.CallActions;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.CallUtils;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@SuppressLint({"NewApi"})
public class Call_Out_Preview extends Service implements View.OnClickListener {

    // Indexed by theme number minus one; here only the end-call button is themed.
    int[] declineThemes = new int[]{R.drawable.decline_theme_1, R.drawable.decline_theme_2, R.drawable.decline_theme_3, R.drawable.decline_theme_4, R.drawable.decline_theme_5, R.drawable.decline_theme_6, R.drawable.decline_theme_7, R.drawable.decline_theme_8, R.drawable.decline_theme_9, R.drawable.decline_theme_10, R.drawable.decline_theme_11, R.drawable.decline_theme_12};
    // Static, so it refers to the picture view bound by the most recently created overlay.
    public static FrameLayout pictureView;
    private LayoutInflater inflater;
    private Context context;
    private ContactDatabase photoHelper;
    private SharedPreferences prefs;
    // Read from PHOTO_THEME_NO with a default of 1; values 1 to 12 choose the end-call image.
    int themeIndex;
    int dialState;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    private String phoneNumber = "";
    private TextView numberView, nameView;
    private ImageButton muteButton, keypadButton, speakerButton, addCallButton, facetimeButton, contactButton;
    private ImageView endCallButton;

    private void createWindowView() {
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        // Full screen. From API 26 only TYPE_APPLICATION_OVERLAY is accepted for app
        // overlays, so older devices get the system window type instead.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 19399552, PixelFormat.TRANSLUCENT);
        this.inflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
        // Inflated without a parent because the window manager attaches it as its own window;
        // onDestroy removes this same view.
        this.rootView = this.inflater.inflate(R.layout.activity_outgoing_call, null);
        this.windowManager.addView(this.rootView, this.layoutParams);
    }

    private void bindViews() {
        // Every lookup goes through rootView, so this method must follow createWindowView.
        pictureView = this.rootView.findViewById(R.id.contactpicture);
        this.nameView = this.rootView.findViewById(R.id.contactname);
        this.numberView = this.rootView.findViewById(R.id.contactnumber);
        this.muteButton = this.rootView.findViewById(R.id.imgbtn_mute);
        this.keypadButton = this.rootView.findViewById(R.id.imgbtn_keypad);
        this.speakerButton = this.rootView.findViewById(R.id.imgbtn_speaker);
        this.addCallButton = this.rootView.findViewById(R.id.imgbtn_addcall);
        this.facetimeButton = this.rootView.findViewById(R.id.imgbtn_facetime);
        this.contactButton = this.rootView.findViewById(R.id.imgbtn_contact);
        this.endCallButton = this.rootView.findViewById(R.id.endcall);
        // Seven buttons share onClick, which tells them apart by view id.
        this.endCallButton.setOnClickListener(this);
        this.muteButton.setOnClickListener(this);
        this.keypadButton.setOnClickListener(this);
        this.speakerButton.setOnClickListener(this);
        this.addCallButton.setOnClickListener(this);
        this.facetimeButton.setOnClickListener(this);
        this.contactButton.setOnClickListener(this);
    }

    private void populateCallerInfo() {
        // Empty when no number has been saved; both the name lookup and the photo lookup below use
        // this value.
        this.phoneNumber = this.prefs.getString("PHOTO_NUMBER_PHONE", "");
        try {
            this.numberView.setText(this.phoneNumber);
            this.nameView.setText(CallUtils.getContactNameOrUnknown(this.phoneNumber, this));
            // The contact name is the key for the stored photo string, which is later parsed as a
            // content Uri.
            String img = this.photoHelper.getPhotoByName(CallUtils.getContactNameOrUnknown(this.phoneNumber, this));
            // With no stored photo, the default background is shown and no stream is opened.
            if (img == null) {
                pictureView.setBackgroundResource(R.drawable.default_call_bg);
            } else {
                InputStream inputStream = null;
                try {
                    inputStream = getContentResolver().openInputStream(Uri.parse(img));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // A stored photo that can no longer be opened also shows the default background.
                if (inputStream == null) {
                    pictureView.setBackgroundResource(R.drawable.default_call_bg);
                } else {
                    // The stream is closed after decoding. An exception anywhere in this block is
                    // swallowed and skips the rest of the block, but the theme step after the
                    // catch still runs.
                    pictureView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeStream(inputStream)));
                    inputStream.close();
                }
            }
        } catch (Exception e2) {
            e2.toString();
        }
        // Theme n uses declineThemes[n-1]: for example, theme 3 gives declineThemes[2]. Values
        // outside 1 to 12 keep the layout's image.
        if (this.themeIndex == 1) {
            this.endCallButton.setImageResource(this.declineThemes[0]);
        } else if (this.themeIndex == 2) {
            this.endCallButton.setImageResource(this.declineThemes[1]);
        } else if (this.themeIndex == 3) {
            this.endCallButton.setImageResource(this.declineThemes[2]);
        } else if (this.themeIndex == 4) {
            this.endCallButton.setImageResource(this.declineThemes[3]);
        } else if (this.themeIndex == 5) {
            this.endCallButton.setImageResource(this.declineThemes[4]);
        } else if (this.themeIndex == 6) {
            this.endCallButton.setImageResource(this.declineThemes[5]);
        } else if (this.themeIndex == 7) {
            this.endCallButton.setImageResource(this.declineThemes[6]);
        } else if (this.themeIndex == 8) {
            this.endCallButton.setImageResource(this.declineThemes[7]);
        } else if (this.themeIndex == 9) {
            this.endCallButton.setImageResource(this.declineThemes[8]);
        } else if (this.themeIndex == 10) {
            this.endCallButton.setImageResource(this.declineThemes[9]);
        } else if (this.themeIndex == 11) {
            this.endCallButton.setImageResource(this.declineThemes[10]);
        } else if (this.themeIndex == 12) {
            this.endCallButton.setImageResource(this.declineThemes[11]);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_mute:
                try {
                    // Reads the current microphone state and flips it, so each tap alternates
                    // between muted and live; any failure is ignored.
                    AudioManager audi = (AudioManager) getSystemService("audio");
                    if (audi.isMicrophoneMute()) {
                        // The in-call audio mode is set before changing the mic. The icon then
                        // shows ic_mute while the mic is live and ic_mute_off while it is
                        // muted.
                        audi.setMode(AudioManager.MODE_IN_CALL);
                        audi.setMicrophoneMute(false);
                        this.muteButton.setImageResource(R.drawable.ic_mute);
                        return;
                    }
                    audi.setMode(AudioManager.MODE_IN_CALL);
                    audi.setMicrophoneMute(true);
                    this.muteButton.setImageResource(R.drawable.ic_mute_off);
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.imgbtn_keypad:
                try {
                    // Opens the system dialer in a new task, as the contact picker below does; a
                    // failure to start it is ignored.
                    startActivity(new Intent("android.intent.action.DIAL").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } catch (Exception e2) {
                    return;
                }
            case R.id.imgbtn_speaker:
                try {
                    AudioManager am = (AudioManager) getSystemService("audio");
                    // Each tap flips the speakerphone. The off icon appears only if the speaker
                    // reports on after the switch, so a refused switch leaves the icon as it was.
                    if (am.isSpeakerphoneOn()) {
                        // The in-call audio mode is set before switching the speaker.
                        am.setMode(AudioManager.MODE_IN_CALL);
                        am.setSpeakerphoneOn(false);
                        this.speakerButton.setImageResource(R.drawable.ic_speaker);
                        return;
                    }
                    am.setMode(AudioManager.MODE_IN_CALL);
                    am.setSpeakerphoneOn(true);
                    if (am.isSpeakerphoneOn()) {
                        this.speakerButton.setImageResource(R.drawable.ic_speaker_off);
                    }
                    return;
                } catch (Exception e22) {
                    Log.d("---EX--Speaker", e22.toString());
                    return;
                }
            case R.id.imgbtn_contact:
                try {
                    Intent intent = new Intent("android.intent.action.PICK");
                    // This type asks the picker for a single phone-number entry rather than a
                    // whole contact.
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    // A service has no task of its own, so the picker starts in a new one.
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                } catch (Exception e3) {
                    return;
                }
            case R.id.endcall:
                try {
                    // If endCall throws, stopSelf is skipped and the overlay stays up. Otherwise
                    // stopSelf leads to onDestroy, which removes the overlay.
                    CallActions.endCall(this.context);
                    stopSelf();
                    return;
                } catch (Exception e4) {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        this.prefs = this.context.getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
        // The theme has to be read before populateCallerInfo picks the end-call image.
        this.themeIndex = this.prefs.getInt("PHOTO_THEME_NO", 1);
        this.photoHelper = new ContactDatabase(this);
        // Opened before populateCallerInfo reads photos from it, and closed in onDestroy.
        this.photoHelper.openDatabases();
        createWindowView();
        bindViews();
        populateCallerInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view added in createWindowView so the overlay leaves the screen when the
        // service stops.
        this.windowManager.removeView(this.rootView);
        // Closes the database opened in onCreate.
        this.photoHelper.close();
    }
}
