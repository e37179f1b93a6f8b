/*
 * Drives the outgoing-call overlay service the same way as the incoming one: Overlays.start stores
 * the number and theme and creates the service, and overlay reads its window. The tests check the
 * caller shown and the mute and speaker toggles held by the AudioManager. They also check the
 * intents the keypad and contact buttons start. Finally they check that the end-call button ends
 * the call through RecordingTelecomManager and stops the service.
 */
package photo.music.ringtone.withcall.theme.callerid.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.imageRes;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.overlay;
import static photo.music.ringtone.withcall.theme.callerid.Service.Overlays.start;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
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

import photo.music.ringtone.withcall.theme.callerid.ContactsProviderStandIn;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.RecordingTelecomManager;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingTelecomManager.class)
public class Call_Out_PreviewTest {
    private static final String NUMBER = "+911234567890";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only ended is reset, since no test here reads accepted.
        RecordingTelecomManager.ended = 0;
        ContactsProviderStandIn.register("Anna", "98765 43210", "Bob", NUMBER);
    }

    @Test
    public void showsCallerTogglesMuteAndSpeakerThenEndsTheCall() throws Exception {
        File file = new File(app.getCacheDir(), "bob.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only this test stores a photo for the number; the other tests store none.
        ContactDatabase db = new ContactDatabase(app);
        db.openDatabases();
        db.insertContact("Bob", NUMBER, Uri.fromFile(file).toString());
        Call_Out_Preview service = start(Call_Out_Preview.class, NUMBER, 7);
        View overlay = overlay();

        assertEquals("Bob", ((TextView) overlay.findViewById(R.id.contactname)).getText().toString());
        assertEquals(NUMBER, ((TextView) overlay.findViewById(R.id.contactnumber)).getText().toString());
        // Here the picture is set as the background of the contactpicture view, a different view
        // from the incoming overlay's container.
        assertEquals(3, ((BitmapDrawable) overlay.findViewById(R.id.contactpicture).getBackground()).getBitmap().getWidth());
        assertEquals(R.drawable.decline_theme_7, imageRes(overlay, R.id.endcall));

        // Robolectric's AudioManager keeps the mute and speaker state that the buttons set.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Each click flips the state and swaps the icon. While muted the button shows ic_mute_off,
        // and after the second click it shows ic_mute again.
        overlay.findViewById(R.id.imgbtn_mute).performClick();
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.ic_mute_off, imageRes(overlay, R.id.imgbtn_mute));
        overlay.findViewById(R.id.imgbtn_mute).performClick();
        assertFalse(audio.isMicrophoneMute());
        assertEquals(R.drawable.ic_mute, imageRes(overlay, R.id.imgbtn_mute));

        // The speaker button follows the same two-click cycle, using ic_speaker_off and
        // ic_speaker.
        overlay.findViewById(R.id.imgbtn_speaker).performClick();
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(R.drawable.ic_speaker_off, imageRes(overlay, R.id.imgbtn_speaker));
        overlay.findViewById(R.id.imgbtn_speaker).performClick();
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(R.drawable.ic_speaker, imageRes(overlay, R.id.imgbtn_speaker));

        // End call counts one ended call, and the service stops itself.
        overlay.findViewById(R.id.endcall).performClick();
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void keypadOpensDialerAndContactOpensPhonePicker() {
        start(Call_Out_Preview.class, NUMBER, 1);
        overlay().findViewById(R.id.imgbtn_keypad).performClick();
        // The service starts activities through the application, so the application's shadow
        // records them in order and each read pops one.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());

        // The contact button asks to pick from the phone-number directory type.
        overlay().findViewById(R.id.imgbtn_contact).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("vnd.android.cursor.dir/phone_v2", pick.getType());
    }

    @Test
    public void endCallImageFollowsThemeAndUnknownCallerGetsDefaultPicture() {
        // No contact has 55555, so the name falls back to Unknown and the root gets the default
        // call background.
        start(Call_Out_Preview.class, "55555", 1);
        assertEquals("Unknown", ((TextView) overlay().findViewById(R.id.contactname)).getText().toString());
        assertEquals(R.drawable.default_call_bg, shadowOf(overlay().getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.decline_theme_1, imageRes(overlay(), R.id.endcall));

        // Themes 1 and 12 pick the decline_theme image with their own number.
        start(Call_Out_Preview.class, NUMBER, 12);
        assertEquals(R.drawable.decline_theme_12, imageRes(overlay(), R.id.endcall));

        // Theme 13 picks no theme image, so the layout's call_decline stays.
        start(Call_Out_Preview.class, NUMBER, 13);
        assertEquals(R.drawable.call_decline, imageRes(overlay(), R.id.endcall));
    }
}
