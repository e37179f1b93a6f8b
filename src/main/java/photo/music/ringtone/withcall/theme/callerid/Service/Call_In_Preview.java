/*
 * Shows a full-screen overlay for an incoming call with the caller's number, contact name, photo
 * and themed answer and decline buttons. onCreate reads the preferences, opens the contact
 * database, adds the window, binds its views and fills them, each step using what the step before
 * set up. The number comes from PHOTO_NUMBER_PHONE, which PhonecallReceiver saves when the phone
 * rings. Decline ends the call and stops the service. Answer accepts the ringing call and leaves
 * the overlay for the receiver to stop when off-hook follows ringing. onDestroy removes the window
 * and closes the database.
 */
package photo.music.ringtone.withcall.theme.callerid.Service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.InputStream;

import photo.music.ringtone.withcall.theme.callerid.Activity.CallActions;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.CallUtils;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@SuppressLint({"NewApi"})
public class Call_In_Preview extends Service implements View.OnClickListener {


    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    String number;
    private View rootView;
    private ImageView declineButton;
    private ImageView acceptButton;
    private TextView nameView;
    private TextView numberView;
    private LinearLayout pictureContainer;
    private LayoutInflater inflater;
    private Context context;
    private ContactDatabase photoHelper;
    private SharedPreferences prefs;
    // Read from PHOTO_THEME_NO with a default of 1; values 1 to 12 each pick a pair of button
    // images.
    int themeNo;

    
    // Both arrays are indexed by theme number minus one and kept in step, so index i in each
    // belongs to the same theme.
    int[] answerThemes = new int[]{R.drawable.answer_theme_1, R.drawable.answer_theme_2, R.drawable.answer_theme_3, R.drawable.answer_theme_4, R.drawable.answer_theme_5, R.drawable.answer_theme_6, R.drawable.answer_theme_7, R.drawable.answer_theme_8, R.drawable.answer_theme_9, R.drawable.answer_theme_10, R.drawable.answer_theme_11, R.drawable.answer_theme_12};
    int[] declineThemes = new int[]{R.drawable.decline_theme_1, R.drawable.decline_theme_2, R.drawable.decline_theme_3, R.drawable.decline_theme_4, R.drawable.decline_theme_5, R.drawable.decline_theme_6, R.drawable.decline_theme_7, R.drawable.decline_theme_8, R.drawable.decline_theme_9, R.drawable.decline_theme_10, R.drawable.decline_theme_11, R.drawable.decline_theme_12};

    
    int themeIndex;
    private String phoneNumber = "";

    private void createWindowView() {
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        // Full screen. From API 26 only TYPE_APPLICATION_OVERLAY is accepted for app
        // overlays, so older devices get the system window type instead.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 19399552, PixelFormat.TRANSLUCENT);
        // Inflated with no parent because the window manager attaches the view as a top-level
        // window.
        this.inflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
        this.rootView = this.inflater.inflate(R.layout.activity_incoming_call, null);
        // The same rootView object must be kept so that onDestroy can remove it.
        this.windowManager.addView(this.rootView, this.layoutParams);
    }

    // Must run after createWindowView, since every lookup goes through rootView; both buttons send
    // their clicks to onClick.
    private void bindViews() {
        this.acceptButton = this.rootView.findViewById(R.id.receive);
        this.acceptButton.setOnClickListener(this);
        this.declineButton = this.rootView.findViewById(R.id.decline);
        this.declineButton.setOnClickListener(this);
        this.pictureContainer = this.rootView.findViewById(R.id.contactpicturecontainer);
        this.nameView = this.rootView.findViewById(R.id.contactname);
        this.numberView = this.rootView.findViewById(R.id.contactnumber);
    }

    private void populateCallerInfo() {
        // An empty string is shown when no number has been saved.
        this.phoneNumber = this.prefs.getString("PHOTO_NUMBER_PHONE", "");
        try {
            this.numberView.setText(this.phoneNumber);
            this.nameView.setText(CallUtils.getContactNameOrUnknown(this.phoneNumber, this));
            InputStream input = null;
            try {
                // The contact name is looked up a second time as the key for the stored photo
                // string, which is parsed as a content Uri.
                input = getContentResolver().openInputStream(Uri.parse(this.photoHelper.getPhotoByName(CallUtils.getContactNameOrUnknown(this.phoneNumber, this))));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // When no bitmap decodes, the default background is set and the theme is still applied.
            if (bitmap == null) {
                this.pictureContainer.setBackgroundResource(R.drawable.default_call_bg);
            } else {
                this.pictureContainer.setBackground(new BitmapDrawable(bitmap));
            }
            // The stream is closed only after decoding. An exception anywhere in this block is
            // swallowed and skips the rest of the block, but not the theme step after it.
            if (input != null) {
                input.close();
            }
        } catch (Exception e2) {
        }
        // Theme n uses index n-1: for example, theme 5 sets answerThemes[4] and declineThemes[4].
        // Any value outside 1 to 12 keeps the layout's own images.
        if (this.themeNo == 1) {
            this.acceptButton.setImageResource(this.answerThemes[0]);
            this.declineButton.setImageResource(this.declineThemes[0]);
        } else if (this.themeNo == 2) {
            this.acceptButton.setImageResource(this.answerThemes[1]);
            this.declineButton.setImageResource(this.declineThemes[1]);
        } else if (this.themeNo == 3) {
            this.acceptButton.setImageResource(this.answerThemes[2]);
            this.declineButton.setImageResource(this.declineThemes[2]);
        } else if (this.themeNo == 4) {
            this.acceptButton.setImageResource(this.answerThemes[3]);
            this.declineButton.setImageResource(this.declineThemes[3]);
        } else if (this.themeNo == 5) {
            this.acceptButton.setImageResource(this.answerThemes[4]);
            this.declineButton.setImageResource(this.declineThemes[4]);
        } else if (this.themeNo == 6) {
            this.acceptButton.setImageResource(this.answerThemes[5]);
            this.declineButton.setImageResource(this.declineThemes[5]);
        } else if (this.themeNo == 7) {
            this.acceptButton.setImageResource(this.answerThemes[6]);
            this.declineButton.setImageResource(this.declineThemes[6]);
        } else if (this.themeNo == 8) {
            this.acceptButton.setImageResource(this.answerThemes[7]);
            this.declineButton.setImageResource(this.declineThemes[7]);
        } else if (this.themeNo == 9) {
            this.acceptButton.setImageResource(this.answerThemes[8]);
            this.declineButton.setImageResource(this.declineThemes[8]);
        } else if (this.themeNo == 10) {
            this.acceptButton.setImageResource(this.answerThemes[9]);
            this.declineButton.setImageResource(this.declineThemes[9]);
        } else if (this.themeNo == 11) {
            this.acceptButton.setImageResource(this.answerThemes[10]);
            this.declineButton.setImageResource(this.declineThemes[10]);
        } else if (this.themeNo == 12) {
            this.acceptButton.setImageResource(this.answerThemes[11]);
            this.declineButton.setImageResource(this.declineThemes[11]);
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.decline:
                // stopSelf leads to onDestroy, which takes the overlay off the screen.
                CallActions.endCall(this.context);
                stopSelf();
                return;
            case R.id.receive:
                // From API 26 the platform TelecomManager answers the call, which needs the
                // ANSWER_PHONE_CALLS permission; older versions go through CallActions. Neither
                // path stops this service.
                if (Build.VERSION.SDK_INT >= 26) {
                    TelecomManager tm = (TelecomManager) this.context.getSystemService("telecom");
                    if (tm == null) {
                        throw new NullPointerException("tm == null");
                    }
                    tm.acceptRingingCall();
                    return;
                }
                CallActions.answerCall(this.context);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        this.prefs = this.context.getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
        this.themeNo = this.prefs.getInt("PHOTO_THEME_NO", 1);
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
        // Removes the view added in createWindowView; otherwise the window would stay on screen
        // after the service ends.
        this.windowManager.removeView(this.rootView);
        // Closes the database opened in onCreate.
        this.photoHelper.close();
    }
}
