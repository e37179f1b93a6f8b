/*
 * Checks the static helpers of CallUtils. These are contact lookups by number, run against
 * contacts registered with ContactsProviderStandIn, and bitmap decoding from raw and Base64 bytes.
 * The call actions go through the telecom service shadowed by RecordingTelecomManager.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import photo.music.ringtone.withcall.theme.callerid.ContactsProviderStandIn;
import photo.music.ringtone.withcall.theme.callerid.RecordingTelecomManager;

@RunWith(RobolectricTestRunner.class)
public class CallUtilsTest {

    @Test
    public void lookupsByNumberGiveTheMatchedContactOrTheirFallback() {
        ContactsProviderStandIn.register("Anna", "98765 43210", "Bob", "+911234567890");
        Context context = RuntimeEnvironment.getApplication();
        // The number is given without the space it was registered with and still finds the
        // contact.
        assertEquals("Anna", CallUtils.getContactName("9876543210", context));
        // Each lookup has its own fallback for an unknown number: null, Unknown, or the number
        // itself.
        assertNull(CallUtils.getContactName("5550100", context));
        assertEquals("Bob", CallUtils.getContactNameOrUnknown("+911234567890", context));
        assertEquals("Unknown", CallUtils.getContactNameOrUnknown("5550100", context));
        assertEquals("Anna", CallUtils.getContactNameOrNumber("9876543210", context));
        assertEquals("5550100", CallUtils.getContactNameOrNumber("5550100", context));
        // The second registered contact is expected to have id 2.
        assertEquals(2, CallUtils.getContactId("+911234567890", context));
    }

    // Under Robolectric's default (legacy) graphics any bytes decode, so only real images and undecodable input are checked.
    @Test
    public void decodersReturnTheRealImageAndNullForNoOrInvalidInput() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 3 by 2 PNG written with the JVM's ImageIO, so the decoded size shows the bytes
        // were actually read.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        Bitmap bitmap = CallUtils.decodeBitmap(png.toByteArray());
        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertNull(CallUtils.decodeBitmap(null));

        Bitmap fromBase64 = CallUtils.decodeBase64Bitmap(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertEquals(3, fromBase64.getWidth());
        assertEquals(2, fromBase64.getHeight());
        // Text outside the Base64 alphabet is expected to give null.
        assertNull(CallUtils.decodeBase64Bitmap("%%% not base64"));
    }

    @Test
    @Config(shadows = RecordingTelecomManager.class)
    public void endCallAndHangUpEndTheCallAndFinishWhileAnswerCallAcceptsIt() {
        // The counters are static, so they are reset; ended then grows across both activities and
        // reaches 2.
        RecordingTelecomManager.ended = 0;
        RecordingTelecomManager.accepted = 0;
        Activity ending = Robolectric.buildActivity(Activity.class).setup().get();
        // endCall and hangUp each end one call and finish the activity passed in, while answerCall
        // accepts the ringing call.
        CallUtils.endCall(ending);
        assertEquals(1, RecordingTelecomManager.ended);
        assertTrue(ending.isFinishing());

        Activity hangingUp = Robolectric.buildActivity(Activity.class).setup().get();
        CallUtils.hangUp(hangingUp);
        assertEquals(2, RecordingTelecomManager.ended);
        assertTrue(hangingUp.isFinishing());

        CallUtils.answerCall(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(1, RecordingTelecomManager.accepted);
    }
}
