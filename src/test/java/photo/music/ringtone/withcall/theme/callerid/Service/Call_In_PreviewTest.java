/*
 * Drives the incoming-call overlay service. Overlays.start stores a number and a theme number and
 * creates the service, and overlay returns the window the service added. The caller's name comes
 * from contacts registered through ContactsProviderStandIn. The photo comes from a file URI stored
 * in ContactDatabase under the same name and number. Button clicks are counted by
 * RecordingTelecomManager, whose counters are static and are reset before each test.
 */
package photo.music.ringtone.withcall.theme.callerid.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.imageRes;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.overlay;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.start;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;

import photo.music.ringtone.withcall.theme.callerid.ContactsProviderStandIn;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.RecordingTelecomManager;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTelecomManager.class)
public class Call_In_PreviewTest {
    /**
     * Matches the second registered contact, so the overlay can resolve a name for it.
     */
    private static final String NUMBER = "+911234567890";
    private Application app;
    private ContactDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RecordingTelecomManager.ended = 0;
        RecordingTelecomManager.accepted = 0;
        ContactsProviderStandIn.register("Anna", "98765 43210", "Bob", NUMBER);
        db = new ContactDatabase(app);
        // Opened before any insert; the service reads the photo from this same database.
        db.openDatabases();
    }

    @Test
    public void showsCallerPhotoAndThemeAnswersThenDeclineEndsAndCloses() throws Exception {
        // The image is 3 pixels wide, so a width of 3 on screen proves the file was decoded rather
        // than a default being shown.
        Bitmap photo = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        File file = new File(app.getCacheDir(), "bob.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        db.insertContact("Bob", NUMBER, Uri.fromFile(file).toString());
        Call_In_Preview service = start(Call_In_Preview.class, NUMBER, 7);
        View overlay = overlay();

        assertEquals("Bob", ((TextView) overlay.findViewById(R.id.contactname)).getText().toString());
        assertEquals(NUMBER, ((TextView) overlay.findViewById(R.id.contactnumber)).getText().toString());
        // The photo is set as the container's background, not as an image source.
        Drawable background = overlay.findViewById(R.id.contactpicturecontainer).getBackground();
        assertEquals(3, ((BitmapDrawable) background).getBitmap().getWidth());
        // Theme 7 selects the answer and decline images that carry the same number.
        assertEquals(R.drawable.answer_theme_7, imageRes(overlay, R.id.receive));
        assertEquals(R.drawable.decline_theme_7, imageRes(overlay, R.id.decline));

        // Answering accepts the call but leaves the overlay running; only decline ends the call
        // and stops the service.
        overlay.findViewById(R.id.receive).performClick();
        assertEquals(1, RecordingTelecomManager.accepted);
        assertFalse(shadowOf(service).isStoppedBySelf());

        overlay.findViewById(R.id.decline).performClick();
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void themeIsAppliedWithUndecodableOrMissingPhotoAndOutsideValuesKeepLayoutImages() throws Exception {
        // Makes Robolectric's BitmapFactory return null for bytes that are not an image, so the
        // service takes its undecodable-photo path.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = new File(app.getCacheDir(), "bob.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        db.insertContact("Bob", NUMBER, Uri.fromFile(file).toString());

        start(Call_In_Preview.class, NUMBER, 1);
        // A photo that fails to decode leaves the default call background on the overlay's root,
        // while the theme images are still applied.
        assertEquals(R.drawable.default_call_bg, shadowOf(overlay().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.answer_theme_1, imageRes(overlay(), R.id.receive));
        assertEquals(R.drawable.decline_theme_1, imageRes(overlay(), R.id.decline));

        // No contact has this number, so the name shows Unknown and the default background is
        // used. 12 is the highest theme tested that maps to its own images.
        start(Call_In_Preview.class, "55555", 12);
        assertEquals("Unknown", ((TextView) overlay().findViewById(R.id.contactname)).getText().toString());
        assertEquals(R.drawable.default_call_bg, shadowOf(overlay().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.answer_theme_12, imageRes(overlay(), R.id.receive));
        assertEquals(R.drawable.decline_theme_12, imageRes(overlay(), R.id.decline));

        // Theme 13 matches no theme images, so the layout's own answer and decline images remain.
        // Each start adds a window, and overlay reads the newest one.
        start(Call_In_Preview.class, NUMBER, 13);
        assertEquals(R.drawable.call_answer, imageRes(overlay(), R.id.receive));
        assertEquals(R.drawable.call_decline, imageRes(overlay(), R.id.decline));
    }
}
