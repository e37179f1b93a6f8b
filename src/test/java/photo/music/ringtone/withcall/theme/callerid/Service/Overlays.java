/*
 * start and overlay share state through the application. start writes the preferences the service
 * reads in onCreate, and overlay reads the windows held by Robolectric's window manager, so
 * overlay must be called after start.
 */
package photo.music.ringtone.withcall.theme.callerid.Service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Starts an overlay service as the receiver leaves things (number and theme stored) and reads its
 * window, for the two overlay tests.
 */
class Overlays {

    /**
     * commit writes before the service is created, so onCreate reads the new values; only onCreate
     * runs, with no start command.
     */
    static <T extends Service> T start(Class<T> type, String number, int theme) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PHOTO_NAME_SHAREDPRE", 0).edit()
                .putString("PHOTO_NUMBER_PHONE", number).putInt("PHOTO_THEME_NO", theme).commit();
        return Robolectric.buildService(type).create().get();
    }

    /**
     * Returns the last view added, and fails with an index error if no window was added.
     */
    static View overlay() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windowManager.getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Returns the drawable resource an ImageView shows, as Robolectric recorded it when the
     * drawable was loaded.
     */
    static int imageRes(View overlay, int id) {
        return shadowOf(((ImageView) overlay.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
