/*
 * Shows the device contacts in a searchable list, under a toolbar whose Up arrow acts as Back and
 * above a banner ad. onCreate wires the views, opens a ContactDatabase held in a static field,
 * attaches three search listeners that each get this activity, and then calls loadContacts.
 * loadContacts empties the static contactItems list and starts LoadContactsTask only once
 * READ_CONTACTS is held. When it must ask first, the grant lands in onRequestPermissionsResult,
 * which calls loadContacts again.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Map;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.adapter.ContactAdapter;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

/**
 * Marks the class for API 23 so lint accepts checkSelfPermission, which is still guarded by an
 * SDK_INT check at runtime.
 */
@TargetApi(23)
public class ContactListActivity extends AppCompatActivity {

     RecyclerView contactsList;
     ContentResolver contentResolver;
     LinearLayoutManager layoutManager;

     Cursor contactCursor;
    /**
     * Static, so the list is shared by every instance and by any code that reads it through the
     * class; loadContacts replaces it with a new empty list on each call.
     */
    public static ArrayList contactItems;
    public static Contact contactModel;
    Map contactsByName;
    /**
     * Replaced and reopened in each onCreate, so the field points at the database of the most
     * recently created instance.
     */
    public static ContactDatabase contactManager;
    boolean permissionGranted;
    public  ArrayList selectedItems = null;
    ContactAdapter contactAdapter;
    TextView contactTitle;
    private SearchView searchView;

    private void loadBannerAd() {
        AdView mAdView = findViewById(R.id.google_ad_banner);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true at once below API 23 or when READ_CONTACTS, which the phone rows need, is
     * already held. Otherwise it starts a request with code 1 and returns false, and the grant
     * arrives later in onRequestPermissionsResult.
     */
    private boolean checkContactsPermission() {
        boolean permissionGranted = false;
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (checkSelfPermission( android.Manifest.permission.READ_CONTACTS ) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions( this, new String[]{
                            android.Manifest.permission.READ_CONTACTS},
                    1 );

        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    @Override
    public boolean onSupportNavigateUp() {
       // Returning true tells the toolbar the Up press is handled, so no other navigation runs.
       onBackPressed();
       return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_contact_list );

        loadBannerAd();
        contentResolver = getContentResolver();
        contactsList = findViewById( R.id.contacts_list );
        searchView = findViewById(R.id.searchView);
        contactTitle = findViewById(R.id.title_contacts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        contactManager = new ContactDatabase(this);
        // Opened before loadContacts runs, so the database is open by the time the load task can
        // start.
        contactManager.openDatabases();
        layoutManager = new LinearLayoutManager( this );
        contactsList.setLayoutManager( layoutManager );

        searchView.setOnSearchClickListener(new ContactListHideListener(this));
        searchView.setOnCloseListener(new ContactSearchCloseListener(this));
        searchView.setOnQueryTextListener(new ContactSearchQueryListener(this));

        loadContacts();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // An interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read, because request code 1 asks for READ_CONTACTS alone.
        switch (grantResults[0]) {
            case PackageManager.PERMISSION_GRANTED:
                switch (requestCode) {
                    case 1:
                        // On this second call checkContactsPermission finds the grant and returns
                        // true, so the task starts.
                        loadContacts();
                        break;

                }


                break;

            // A denial leaves contactItems as the empty list loadContacts made, and nothing here
            // asks again.
            case PackageManager.PERMISSION_DENIED:
                break;

        }
    }

    public void loadContacts() {
        // The list is reset before the permission check, so it is empty whether or not the task
        // starts.
        contactItems = new ArrayList<>();
        permissionGranted = checkContactsPermission();

        if (permissionGranted) {
            // Void[0] passes no arguments to the task.
            new LoadContactsTask(this).execute(new Void[0]);
        }
    }


}
