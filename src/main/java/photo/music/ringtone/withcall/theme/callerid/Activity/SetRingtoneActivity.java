/*
 * Lists music found on the device in a searchable list, with a banner ad and an interstitial that
 * is shown on Back once it has loaded. onCreate loads both ads, wires the views, search listeners
 * and toolbar, then calls loadRingtones. Below API 23 loadRingtones starts ScanMusicTask straight
 * away. From API 23 the scan needs both WRITE_EXTERNAL_STORAGE and the system write-settings
 * grant, so it either starts the scan, opens the write-settings screen, or asks for storage
 * access. A storage grant arrives in onRequestPermissionsResult under code 1, which makes the same
 * write-settings check before scanning.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.adapter.RingtoneAdapter;

@TargetApi(23)
public class SetRingtoneActivity extends AppCompatActivity  {

    private SearchView searchView;
    ListView ringtoneList;

    /**
     * Swapped for a new empty list at the start of each loadRingtones call.
     */
    ArrayList ringtoneItems;

    RingtoneAdapter ringtoneAdapter;

    boolean storagePermissionGranted;
    TextView titleRingtone;
    LinearLayout firstLayout;
    InterstitialAd interstitialAd;

    /**
     * Both ad requests are sent from onCreate, so a Back press before the interstitial has loaded
     * falls through to finish().
     */
    private void setupAds() {
        AdView mAdView = findViewById(R.id.google_ad_banner);
        mAdView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new SetRingtoneAdListener( this ));

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true below API 23 or when storage access is already held. Otherwise it starts a
     * request with code 1, whose answer comes in onRequestPermissionsResult, and returns false.
     */
    private boolean checkStoragePermission() {
        boolean storagePermissionGranted = false;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions( this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1 );

        } else {
            storagePermissionGranted = true;
        }
        return storagePermissionGranted;
    }

    private boolean hasStoragePermission() {
        // Only reads the current state; unlike checkStoragePermission it never starts a request.
        int perm = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the rationale check returns true, only a toast is shown and no request is made. Otherwise it asks with
     * request code 1.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText( this


                    , "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG ).show();

        } else {
            ActivityCompat.requestPermissions( this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
    }

    /**
     * finish() runs only when interstitialAd.isLoaded() is false. In the other branch the activity
     * stays open after show() is called.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_set_ringtone );

        setupAds();

        firstLayout = findViewById(R.id.firstlinear);
        ringtoneList = findViewById( R.id.listview );

        searchView = findViewById(R.id.searchview);
        titleRingtone = findViewById(R.id.title_ringtone);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        searchView.setOnSearchClickListener(new SetRingtoneHideListener(this));
        searchView.setOnCloseListener(new SetRingtoneCloseListener(this));
        searchView.setOnQueryTextListener(new SetRingtoneQueryListener(this));

        loadRingtones();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults, from an interrupted request, falls to the denied branch
                // and only logs.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can save image .");
                    // Settings.System.canWrite exists only from API 23, hence this check.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // With write access the scan starts. Without it the write-settings screen
                        // for this package opens instead, and no scan runs from this callback.
                        if (android.provider.Settings.System.canWrite(this)) {
                            new ScanMusicTask( this ).execute(new Void[0]);
                            Toast.makeText( this, "permission granted", Toast.LENGTH_SHORT ).show();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                    }


                } else {
                    Log.e("value", "Permission Denied, You cannot save image.");
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        // Adds nothing to the base, so coming back from the write-settings screen does not by
        // itself call loadRingtones again.
        super.onResume();
    }


    public void loadRingtones() {

        ringtoneItems = new ArrayList<>();

        // The scan starts once the permissions allow it. Runtime permissions don't exist below
        // API 23, so no checks are made.
        if (Build.VERSION.SDK_INT < 23) {
            new ScanMusicTask( this).execute( new Void[0] );
        } else if (this.hasStoragePermission()) {
            // canWrite is read on the application context. When it is false the user is sent to
            // the write-settings screen for this package and no scan starts here.
            if (!android.provider.Settings.System.canWrite( getApplicationContext() )) {
                // This action string is the value of Settings.ACTION_MANAGE_WRITE_SETTINGS, the
                // same screen onRequestPermissionsResult opens.
                this.startActivity( new Intent( "android.settings.action.MANAGE_WRITE_SETTINGS").setData( Uri.parse( "package:" + this.getPackageName() ) ).addFlags( Intent.FLAG_ACTIVITY_NEW_TASK ) );
            } else {
                new ScanMusicTask( this ).execute( new Void[0] );
            }

        } else {
            // This call ends without a scan; any scan then comes from onRequestPermissionsResult
            // under code 1.
            this.requestStoragePermission();
        }
    }
}
