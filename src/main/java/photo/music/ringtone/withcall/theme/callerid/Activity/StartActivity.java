/*
 * Start screen that loads a banner and an interstitial. On Android 4.4 and later it checks whether
 * this app is among the enabled notification listeners and, if not, asks the user to grant access.
 * Taps on the start card and the rate image go to StartCardClickListener and RateClickListener.
 * Back leads to Video_Caller_Back_Activity instead of the previous screen.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import photo.music.ringtone.withcall.theme.callerid.R;

public class StartActivity extends AppCompatActivity {
    
    ImageView rateImage;
    
    InterstitialAd interstitialAd;
    
    private CardView startCardView;
    
    private void setupAds() {
        // The banner lives in activity_start, so this must run after setContentView.
        AdView ads = findViewById(R.id.google_ad_banner);
        ads.loadAd(new AdRequest.Builder().build());
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new StartAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    /**
     * Package-private, like showAd and showNotificationDialog, so other classes in this package
     * can call it.
     */
    final void reloadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    final void showAd() {
        // If the ad has not finished loading, nothing is shown and there is no wait.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    
    final void showNotificationDialog() {
        new android.support.v7.app.AlertDialog.Builder(this, R.style.CustomDialogTheme)
                .setTitle("Enable Notifications Access to Answer Calls")
                .setMessage("Grant notification access for Color Phone to answer incoming calls. Please enable it manually")
                .setPositiveButton("Yes", new NotificationDialogListener(this))
                .show();
    }
    
    /**
     * Checks if the user has enabled "Notification Access" for this app
     *
     * @param context The context
     * @return <code>true</code> if the user has enabled "Notification Access" for this app,
     * <code>false</code> otherwise
     */
    public boolean isNotificationAccessEnabled(final Context context) {
        // The secure setting holds flattened component names separated by colons, for example
        // a.b/a.b.Listener:c.d/c.d.Other.
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        // A null or empty setting means no listener is enabled, and the method returns false.
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (final String name : names) {
                final ComponentName cname = ComponentName.unflattenFromString(name);
                // Entries that don't parse give null and are skipped; a match needs only the
                // package name, so any listener class of this app counts.
                if (cname != null) {
                    if (TextUtils.equals(context.getPackageName(), cname.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public void onBackPressed() {
        // super is not called; this activity is replaced by the exit screen.
        startActivity(new Intent(StartActivity.this, Video_Caller_Back_Activity.class));
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setupAds();
        // Below KITKAT the access check and the dialog are both skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isNotificationAccessEnabled(this)) {
                showNotificationDialog();
            }
        }
        startCardView = findViewById(R.id.start_card_view);
        startCardView.setOnClickListener(new StartCardClickListener(this));
        rateImage = findViewById(R.id.rate_img);
        rateImage.setOnClickListener(new RateClickListener(this));
        
    }
    
}
