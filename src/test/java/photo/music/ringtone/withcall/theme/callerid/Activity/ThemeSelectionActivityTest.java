/*
 * Robolectric tests of ThemeSelectionActivity, which shows the selected theme out of 12 and stores
 * a new choice as "PHOTO_THEME_NO" in the "PHOTO_NAME_SHAREDPRE" preferences. The views are found
 * by name at run time, theme_select1 to theme_select12 for the marks and t1 to t12 for the tiles,
 * through view().
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.music.ringtone.withcall.theme.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeSelectionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("PHOTO_NAME_SHAREDPRE", 0);

    private ThemeSelectionActivity open() {
        return Robolectric.buildActivity(ThemeSelectionActivity.class).setup().get();
    }

    /**
     * getIdentifier maps a name such as "t7" to its generated id, so the numbered ids can be built
     * in a loop.
     */
    private View view(ThemeSelectionActivity activity, String id) {
        return activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    /**
     * Exactly the theme's own mark is VISIBLE; each other one must be INVISIBLE, not GONE.
     */
    private void assertOnlyChecked(ThemeSelectionActivity activity, int theme) {
        for (int n = 1; n <= 12; n++) {
            assertEquals("theme_select" + n, n == theme ? View.VISIBLE : View.INVISIBLE,
                    view(activity, "theme_select" + n).getVisibility());
        }
    }

    @Test
    public void storedThemeIsCheckedDefaultingToOneAndBackLeaves() {
        // With nothing stored, theme 1 is marked.
        assertOnlyChecked(open(), 1);
        prefs.edit().putInt("PHOTO_THEME_NO", 7).commit();
        ThemeSelectionActivity activity = open();
        assertOnlyChecked(activity, 7);
        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
        // Leaving with back keeps the stored theme unchanged.
        assertEquals(7, prefs.getInt("PHOTO_THEME_NO", 0));
    }

    @Test
    public void tappingEachThemeStoresItsNumberAndLeaves() {
        for (int n = 1; n <= 12; n++) {
            // A fresh activity is built each round because tapping a theme finishes the activity.
            ThemeSelectionActivity activity = open();
            view(activity, "t" + n).performClick();
            assertEquals(n, prefs.getInt("PHOTO_THEME_NO", 0));
            assertTrue(activity.isFinishing());
        }
    }
}
