/*
 * Lets the user pick one of twelve call themes. onCreate reads the stored number from the
 * PHOTO_NAME_SHAREDPRE preferences under PHOTO_THEME_NO, defaulting to 1, and marks that option
 * with its checkmark. Each option row gets its own listener holding this activity. A tap calls
 * saveTheme with a number, which commits it and then runs onBackPressed, where a loaded
 * interstitial is shown or else the screen finishes. prefs must be set in onCreate before any tap
 * reaches saveTheme.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import photo.music.ringtone.withcall.theme.callerid.R;

public class ThemeSelectionActivity extends AppCompatActivity{
    
    /**
     * Assigned in onCreate; saveTheme reads it, so saveTheme must not run earlier.
     */
    SharedPreferences prefs;
    /**
     * Recreated from prefs on each saveTheme call.
     */
    SharedPreferences.Editor prefsEditor;
    
    /**
     * Tappable rows bound to layout ids t1 to t12; each row gets its own listener in onCreate.
     */
    LinearLayout themeOption1, themeOption2, themeOption3, themeOption4;
    LinearLayout themeOption5, themeOption6, themeOption7, themeOption8;
    LinearLayout themeOption9, themeOption10, themeOption11, themeOption12;
    
    /**
     * Checkmarks bound to theme_select1 to theme_select12; showThemeCheckmark leaves at most one
     * of them visible.
     */
    ImageView themeCheckmark1, themeCheckmark2, themeCheckmark3, themeCheckmark4;
    ImageView themeCheckmark5, themeCheckmark6, themeCheckmark7, themeCheckmark8;
    ImageView themeCheckmark9, themeCheckmark10, themeCheckmark11, themeCheckmark12;
    
    ImageView backImage;
    
    /**
     * Number read from preferences in onCreate; saveTheme does not change it.
     */
    int selectedTheme;
    
    /**
     * Built and loaded in setupAds, then checked by onBackPressed on every back press and after
     * every save.
     */
    InterstitialAd interstitialAd;
    
    /**
     * Private and called only from onCreate, once. Each numbered case shows that checkmark and
     * sets the other eleven INVISIBLE; INVISIBLE rather than GONE keeps each mark's space, so the
     * rows don't shift.
     */
    private void showThemeCheckmark(int theme) {
        switch (theme) {
            // Theme 1 is also what onCreate passes when nothing has been stored yet.
            case 1:
                themeCheckmark1.setVisibility(View.VISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                // Without this break, case 2 would run next and leave mark 2 shown instead of mark
                // 1; every numbered case ends the same way.
                break;
            // For 2, only themeCheckmark2 ends up VISIBLE, and marks 1 and 3 to 12 are hidden.
            case 2:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.VISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 3, mark 3 is shown and marks 1, 2 and 4 to 12 are hidden, clearing any other
            // selection.
            case 3:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.VISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 4, mark 4 becomes visible while marks 1 to 3 and 5 to 12 are hidden.
            case 4:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.VISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 5, mark 5 is the only visible one; marks 1 to 4 and 6 to 12 are hidden.
            case 5:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.VISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 6, mark 6 is shown and marks 1 to 5 and 7 to 12 are set INVISIBLE.
            case 6:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.VISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 7, only mark 7 is visible; the six marks before it and the five after are
            // hidden.
            case 7:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.VISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 8, mark 8 is shown and marks 1 to 7 and 9 to 12 are hidden.
            case 8:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.VISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 9, mark 9 becomes visible while marks 1 to 8 and 10 to 12 are hidden.
            case 9:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.VISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 10, the number saved by ThemeTenClickListener, mark 10 is shown and the other
            // eleven are hidden.
            case 10:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.VISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 11, mark 11 is visible and marks 1 to 10 and 12 are hidden.
            case 11:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.VISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
                break;
            // For 12, the last option, mark 12 is shown and marks 1 to 11 are hidden.
            case 12:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.VISIBLE);
                
                
                break;
            // Any other number, for example 0 or 13 read from preferences, hides all twelve marks,
            // so no option looks selected.
            default:
                themeCheckmark1.setVisibility(View.INVISIBLE);
                themeCheckmark2.setVisibility(View.INVISIBLE);
                themeCheckmark3.setVisibility(View.INVISIBLE);
                themeCheckmark4.setVisibility(View.INVISIBLE);
                themeCheckmark5.setVisibility(View.INVISIBLE);
                themeCheckmark6.setVisibility(View.INVISIBLE);
                themeCheckmark7.setVisibility(View.INVISIBLE);
                themeCheckmark8.setVisibility(View.INVISIBLE);
                themeCheckmark9.setVisibility(View.INVISIBLE);
                themeCheckmark10.setVisibility(View.INVISIBLE);
                themeCheckmark11.setVisibility(View.INVISIBLE);
                themeCheckmark12.setVisibility(View.INVISIBLE);
                
                
        }
        
    }
    
    /**
     * Uses the banner from theme_selection, so it must follow setContentView; the interstitial
     * loaded here is the one onBackPressed checks.
     */
    private void setupAds() {
        AdView ads = findViewById(R.id.google_ad_banner);
        ads.loadAd(new AdRequest.Builder().build());
        
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new ThemeAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    /**
     * Protected, so classes in this package can call it. Example: ThemeTenClickListener calls
     * saveTheme(10), which stores 10 under PHOTO_THEME_NO and then leaves through onBackPressed.
     */
    protected void saveTheme(int theme) {
        prefsEditor = prefs.edit();
        prefsEditor.putInt("PHOTO_THEME_NO", theme);
        // commit() writes synchronously, so the value is stored before onBackPressed may finish
        // the screen.
        prefsEditor.commit();
        // The checkmarks are not refreshed here; the screen is left instead.
        onBackPressed();
    }
    
    /**
     * super is not called. finish() runs only when interstitialAd.isLoaded() is false; otherwise
     * this method does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        // isLoaded is false while the ad is still loading or after it fails, and back then
        // finishes at once.
        if (interstitialAd.isLoaded()){
            // Ad callbacks from here on go to ThemeAdListener, set in setupAds.
            interstitialAd.show();
        } else {
            finish();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_selection);
        setupAds();
        // Private mode keeps the file to this app; the same file and key are read here and written
        // by saveTheme.
        prefs = getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
        
        // Each row and its checkmark share a number, so t5 pairs with theme_select5.
        themeOption1 = findViewById(R.id.t1);
        themeOption2 = findViewById(R.id.t2);
        themeOption3 = findViewById(R.id.t3);
        themeOption4 = findViewById(R.id.t4);
        themeOption5 = findViewById(R.id.t5);
        themeOption6 = findViewById(R.id.t6);
        themeOption7 = findViewById(R.id.t7);
        themeOption8 = findViewById(R.id.t8);
        themeOption9 = findViewById(R.id.t9);
        themeOption10 = findViewById(R.id.t10);
        themeOption11 = findViewById(R.id.t11);
        themeOption12 = findViewById(R.id.t12);
        
        themeCheckmark1 = findViewById(R.id.theme_select1);
        themeCheckmark2 = findViewById(R.id.theme_select2);
        themeCheckmark3 = findViewById(R.id.theme_select3);
        themeCheckmark4 = findViewById(R.id.theme_select4);
        themeCheckmark5 = findViewById(R.id.theme_select5);
        themeCheckmark6 = findViewById(R.id.theme_select6);
        themeCheckmark7 = findViewById(R.id.theme_select7);
        themeCheckmark8 = findViewById(R.id.theme_select8);
        themeCheckmark9 = findViewById(R.id.theme_select9);
        themeCheckmark10 = findViewById(R.id.theme_select10);
        themeCheckmark11 = findViewById(R.id.theme_select11);
        themeCheckmark12 = findViewById(R.id.theme_select12);
        
        backImage = findViewById(R.id.back_img);
        // The back image goes to ThemeBackClickListener, which receives this activity.
        backImage.setOnClickListener(new ThemeBackClickListener(this));
        
        // Defaults to 1 when no number has been saved, so a first visit shows theme 1 checked.
        selectedTheme = prefs.getInt("PHOTO_THEME_NO", 1);
        showThemeCheckmark(selectedTheme);
        
        // Each row gets its own listener instance holding this activity; ThemeTenClickListener,
        // for instance, calls saveTheme(10).
        themeOption1.setOnClickListener(new ThemeClickListener1(this));
        
        themeOption2.setOnClickListener(new ThemeClickListener2(this));
        
        themeOption3.setOnClickListener(new ThemeClickListener3(this));
        
        themeOption4.setOnClickListener(new ThemeClickListener4(this));
        
        themeOption5.setOnClickListener(new ThemeClickListener5(this));

        themeOption6.setOnClickListener(new ThemeClickListener6(this));

        themeOption7.setOnClickListener(new ThemeClickListener7(this));

        themeOption8.setOnClickListener(new ThemeClickListener8(this));
        
        // Rows 9 and 10 use ThemeNineClickListener and ThemeTenClickListener, wired the same way
        // as the others.
        themeOption9.setOnClickListener(new ThemeNineClickListener(this));
        
        themeOption10.setOnClickListener(new ThemeTenClickListener(this));
        
        themeOption11.setOnClickListener(new ThemeClickListener11(this));
        
        themeOption12.setOnClickListener(new ThemeClickListener12(this));
        
    }
    
    
}
