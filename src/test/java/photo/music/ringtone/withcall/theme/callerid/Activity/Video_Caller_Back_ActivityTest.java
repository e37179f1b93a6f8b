/*
 * Robolectric tests of the exit screen Video_Caller_Back_Activity. The first test starts a
 * separate JVM that serves two catalogues over local HTTP and points the activity's public exitUrl
 * and popularUrl fields at it before setup. It then polls until both grids have adapters and
 * checks that three distinct catalogue names are shown, and that tapping a card asks before
 * opening the store page. The second test goes offline and checks the connect alert and the rate,
 * no and yes buttons.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import photo.music.ringtone.withcall.theme.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class Video_Caller_Back_ActivityTest {
    /**
     * This app's package name, expected in the rate button's market link.
     */
    private static final String OWN = "photo.music.ringtone.withcall.theme.callerid";

    /**
     * Builds each adapter row and collects its name. A count of three rows with three distinct
     * names means any repeated pick fails.
     */
    private static Set<String> shownNames(GridView grid) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) row.findViewById(R.id.txtName)).getText().toString());
        }
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, names.size());
        return names;
    }

    @Test
    public void gridsShowThreeDistinctCatalogueAppsNeverThisAppAndCardOpensItsStorePage() throws Exception {
        // Runs ExitServer.java as a JDK single-file source program with the catalogue JSON; its
        // errors go to the test's error stream.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/exit-server/ExitServer.java", "0", "stubs/exit-server/catalogue.json")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try {
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            // The port is the last space-separated word of the server's first output line; both
            // catalogue URLs are built under this base.
            String base = "http://127.0.0.1:" + line.substring(line.lastIndexOf(' ') + 1) + "/PhotoMusicVideoCallerID/";
            List<String> exit = Arrays.asList("Sky Notes", "Pixel Weather", "Quick Torch", "Beat Maker Pad");
            List<String> popular = Arrays.asList("Color Puzzle", "Voice Recorder Lite", "Step Counter", "Calm Sounds");
            Video_Caller_Back_Activity activity = null;
            GridView release = null;
            // Picks are random: several rounds make a duplicate or the own entry show up if allowed.
            for (int round = 0; round < 5; round++) {
                ActivityController<Video_Caller_Back_Activity> c = Robolectric.buildActivity(Video_Caller_Back_Activity.class);
                // The URLs are set on the controller's activity before setup, so fetching during
                // creation goes to the local server.
                c.get().exitUrl = base + "MusicExit/videocallerexit.php";
                c.get().popularUrl = base + "MusicPopular/videocallerpopular.php";
                activity = c.setup().get();
                release = activity.findViewById(R.id.new_release_gridlist);
                GridView top = activity.findViewById(R.id.top_chart_gridlist);
                // Polls for up to 10 s of real time, sleeping 20 ms and idling the main looper
                // each turn so results posted from the fetch are applied to the grids.
                long deadline = System.currentTimeMillis() + 10000;
                while ((release.getAdapter() == null || top.getAdapter() == null) && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertTrue(exit.containsAll(shownNames(release)));
                assertTrue(popular.containsAll(shownNames(top)));
                // Four entries are parsed from each catalogue even though only three are shown.
                assertEquals(4, activity.exitApps.size());
                assertEquals(4, activity.popularApps.size());
            }

            // Uses the activity and grid from the last round; position 2 is its third card.
            View card = release.getAdapter().getView(2, null, release);
            String name = ((TextView) card.findViewById(R.id.txtName)).getText().toString();
            card.findViewById(R.id.card_view).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to open " + name + " in Google Play Store?", shadowOf(dialog).getMessage());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=com.example." + name.toLowerCase().replace(" ", ""),
                    shadowOf(activity).getNextStartedActivity().getDataString());

            card.findViewById(R.id.card_view).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The negative button just dismisses the dialog.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        } finally {
            server.destroy();
        }
    }

    @Test
    public void offlineShowsConnectAlertAndYesNoRateButtonsWork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the activity behave as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Video_Caller_Back_Activity activity = Robolectric.buildActivity(Video_Caller_Back_Activity.class).setup().get();
        assertEquals("Please Connect Internet !!!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        activity.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + OWN, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnNo).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second activity is needed because "No" finished the first. "Yes" finishes without
        // starting anything.
        Video_Caller_Back_Activity other = Robolectric.buildActivity(Video_Caller_Back_Activity.class).setup().get();
        other.findViewById(R.id.btnYes).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
