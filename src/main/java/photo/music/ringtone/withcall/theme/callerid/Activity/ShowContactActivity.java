/*
 * Shows one contact, named by the contactName and contactNumber extras, with its stored picture
 * from ContactDatabase as the background of pictureContainer. A default background is used when no
 * picture is stored or the stored one can't be decoded. The edit button opens the image cropper at
 * a 9:16 ratio, and a confirmed crop replaces photo and photoUri in memory only. Save writes
 * photoUri through updatePhotoByNumber and insertContact, closes the database and returns to
 * ContactListActivity. The database is opened in onCreate and closed on save or back, so every
 * ContactDatabase call must fall between those points.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

public class ShowContactActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from the launching intent's extras in onCreate; save writes the picture under these
     * values.
     */
    String contactName;
    String contactNumber;
    Bitmap photo;
    /**
     * String form of the picture's content URI; this is what the database stores, while photo
     * holds the decoded bitmap for display.
     */
    String photoUri;

    /**
     * Opened in onCreate and closed by both onBackPressed and the save button.
     */
    ContactDatabase contactStore;

    private TextView nameView;
    private TextView numberView;
    private LinearLayout pictureContainer;
    ImageView saveButton;
    FloatingActionButton editButton;
    
    InterstitialAd interstitialAd;

    /**
     * Loads the interstitial as the screen opens so that it may be ready by the time the user
     * saves.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(ShowContactActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new ContactAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    
    private void showInterstitialAd() {
        // An ad that is still loading is skipped rather than waited for, so save never blocks on
        // it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same route as back, closing the database and reopening
        // the contact list.
        onBackPressed();
        return true;
    }

    /**
     * Only the cropper's request code is handled, and only a confirmed result replaces the
     * picture.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                InputStream imageStream = null;
                try {
                    // If the cropped file can't be opened, imageStream stays null and closeStream
                    // skips it.
                    imageStream = getContentResolver().openInputStream(resultUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                this.photo = BitmapFactory.decodeStream(imageStream);
                closeStream(imageStream);
                // The new URI is only kept in memory here; nothing reaches the database until
                // save.
                this.photoUri = resultUri.toString();
                this.pictureContainer.setBackgroundDrawable(new BitmapDrawable(this.photo));
                Toast.makeText(this, "image selected!", Toast.LENGTH_SHORT).show();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onBackPressed() {
        // Leaving without saving closes the database opened in onCreate, as saving does.
        this.contactStore.close();
        super.onBackPressed();
        startActivity(new Intent(this, ContactListActivity.class));
        finish();
    }

    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.editbtn:
                // A 9:16 aspect ratio gives a portrait crop, for example 900 pixels wide by 1600
                // tall; the result comes back through onActivityResult.
                CropImage.activity(null).setAspectRatio(9, 16).start(this);
                return;
            case R.id.savebtn:
                // Runs on every save, even without a new crop, so the URI read in onCreate,
                // possibly null, is written back as is; the update by number comes before the
                // insert of the same name, number and URI.
                this.contactStore.updatePhotoByNumber(this.contactNumber, this.photoUri);
                this.contactStore.insertContact(this.contactName, this.contactNumber, this.photoUri);
                // Closed before leaving, as onBackPressed does; this activity makes no database
                // call after this point.
                this.contactStore.close();
                startActivity(new Intent(this, ContactListActivity.class));
                showInterstitialAd();
                finish();
                return;
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_contact);
        
        setupInterstitialAd();

        this.nameView = findViewById(R.id.conatctName);
        this.numberView = findViewById(R.id.contactNumber);
        this.pictureContainer = findViewById(R.id.cPicture_container);
        this.saveButton = findViewById(R.id.savebtn);
        this.editButton = findViewById(R.id.editbtn);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.contactStore = new ContactDatabase(this);
        // openDatabases has to run before the getPhotoByName lookup below.
        this.contactStore.openDatabases();
        // getExtras() is null when the intent carries no extras, and this line would then throw,
        // so callers must supply both keys.
        this.contactName = getIntent().getExtras().getString("contactName");
        this.contactNumber = getIntent().getExtras().getString("contactNumber");
        // The stored picture is looked up by name, while save updates it by number.
        this.photoUri = this.contactStore.getPhotoByName(this.contactName);
        Log.d("NAME-->", contactName);
        this.nameView.setText(this.contactName);
        this.numberView.setText(this.contactNumber);
        if (this.photoUri == null) {
            this.pictureContainer.setBackgroundResource(R.drawable.default_contact_bg);
        } else {
            InputStream imageStream = null;
            try {
                imageStream = getContentResolver().openInputStream(Uri.parse(this.photoUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Decoding a large picture can run out of memory. The error is caught so the screen
            // falls back to the default background instead of crashing, as it does when the
            // stored picture can no longer be read.
            try {
                this.photo = BitmapFactory.decodeStream(imageStream);
                if (this.photo == null)
                    this.pictureContainer.setBackgroundResource(R.drawable.default_contact_bg);
                else
                    this.pictureContainer.setBackgroundDrawable(new BitmapDrawable(this.photo));
            } catch (OutOfMemoryError error) {
                this.pictureContainer.setBackgroundResource(R.drawable.default_contact_bg);
                error.printStackTrace();
            }
            // Closed after decoding in every case, including after an OutOfMemoryError.
            closeStream(imageStream);
        }
        this.editButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    // A stream that could not be opened is null and has nothing to close.
    private static void closeStream(InputStream imageStream) {
        try {
            if (imageStream != null)
                imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
