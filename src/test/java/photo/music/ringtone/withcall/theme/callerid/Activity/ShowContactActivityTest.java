/*
 * Robolectric tests of ShowContactActivity. They check that the name and number from the intent
 * extras are shown over the default background, that a picked image is cropped by
 * CropImageActivity into a 9:16 picture, and that saving stores the crop URI in ContactDatabase
 * under the contact's name. cropPicked runs the crop activity through its image pick and returns
 * its result to the contact screen; assertNineBySixteenPicture checks the shown bitmap's aspect
 * ratio.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
public class ShowContactActivityTest {

    /**
     * "contactName" and "contactNumber" are the extra keys the activity reads; the number matches
     * the row inserted in the save test.
     */
    private ShowContactActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowContactActivity.class)
                .putExtra("contactName", "Anna").putExtra("contactNumber", "+919876543210");
        return Robolectric.buildActivity(ShowContactActivity.class, intent).setup().get();
    }

    // Taps edit, runs the cropper stand-in on the picked file and feeds its result back.
    private Intent cropPicked(ShowContactActivity activity, File picked) {
        activity.findViewById(R.id.editbtn).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // receiveResult later delivers the crop result under this same intent and request code.
        assertEquals(203, crop.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop activity first starts an image pick of its own; answering it with the file URI
        // is what makes it load the picked file.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent result = shadowOf(cropper).getResultIntent();
        // The cropper's own result code and data are passed through, so a failed crop reaches the
        // contact screen the same way a successful one does.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    private static void assertNineBySixteenPicture(View container) {
        Bitmap shown = ((BitmapDrawable) container.getBackground()).getBitmap();
        // Cross-multiplying avoids integer division: a 90×160 bitmap gives 16·90 = 1440 = 9·160.
        // The picked image is 90×320 (9:32), so passing shows the picture was cropped and was not
        // used as picked.
        assertEquals(16 * shown.getWidth(), 9 * shown.getHeight());
    }

    @Test
    public void showsContactCropsPictureAtNineBySixteenAndSavesItsUriForTheNumber() throws Exception {
        // The contact row exists, with a null photo, before the screen opens, so saving has a row
        // for "Anna" whose photo getPhotoByName can later read.
        ContactDatabase db = new ContactDatabase(RuntimeEnvironment.getApplication());
        db.openDatabases();
        db.insertContact("Anna", "+919876543210", null);
        ShowContactActivity activity = open();
        assertEquals("Anna", ((TextView) activity.findViewById(R.id.conatctName)).getText().toString());
        assertEquals("+919876543210", ((TextView) activity.findViewById(R.id.contactNumber)).getText().toString());
        View container = activity.findViewById(R.id.cPicture_container);
        assertEquals(R.drawable.default_contact_bg, shadowOf(container.getBackground()).getCreatedFromResId());

        File png = new File(activity.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(90, 320, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent cropped = cropPicked(activity, png);
        assertNineBySixteenPicture(container);

        activity.findViewById(R.id.savebtn).performClick();
        assertEquals(ContactListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CropImage.getActivityResult(cropped).getUri().toString(), db.getPhotoByName("Anna"));
        // A new screen for the same contact also shows a 9:16 picture, so the saved URI is loaded
        // when the activity is created.
        assertNineBySixteenPicture(open().findViewById(R.id.cPicture_container));
    }

    @Test
    public void unreadablePictureShowsCroppingFailedAndKeepsTheDefault() {
        ShowContactActivity activity = open();
        // The file was never written, so the cropper cannot read it and returns a failure.
        cropPicked(activity, new File(activity.getCacheDir(), "missing.png"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed"));
        View container = activity.findViewById(R.id.cPicture_container);
        assertEquals(R.drawable.default_contact_bg, shadowOf(container.getBackground()).getCreatedFromResId());
    }
}
