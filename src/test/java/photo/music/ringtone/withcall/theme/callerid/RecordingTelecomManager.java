package photo.music.ringtone.withcall.theme.callerid;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * Plays the host's telecom service in tests and counts the calls ended and accepted, which
 * Robolectric's own shadow does not record. Use with @Config(shadows = RecordingTelecomManager.class).
 */
@Implements(TelecomManager.class)
public class RecordingTelecomManager extends ShadowTelecomManager {
    public static int ended;
    public static int accepted;

    @Implementation
    @Override
    public boolean endCall() {
        ended++;
        return true;
    }

    @Implementation
    @Override
    protected void acceptRingingCall() {
        accepted++;
    }
}
