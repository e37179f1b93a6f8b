/*
 * Robolectric tests of the ringtone picker screen. MediaStandIn, registered under the media
 * authority, answers both the file scan and the per-file row lookups. setUp creates eight files
 * under external storage and grants storage and write-settings access. Each test waits in
 * rescanned for the list adapter to change, then clicks rows through views built by row(). The
 * tests cover which files are listed and in what order, playing a tapped file, setting the checked
 * file as ringtone, search, and the permission prompts.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import photo.music.ringtone.withcall.theme.callerid.R;

@RunWith(RobolectricTestRunner.class)
public class SetRingtoneActivityTest {
    private static final List<String> AUDIO = Arrays.asList("Alpha.mp3", "beta.m4a", "gamma.flac", "delta.aac", "epsilon.wma");

    /**
     * Files-URI queries list every path in paths. Any other query returns a one-column _id cursor
     * holding the id stored for the path in args[0], or no row if that path has none.
     */
    public static class MediaStandIn extends ContentProvider {
        static final List<String> paths = new ArrayList<>();
        /**
         * Both maps are keyed by absolute path; delete, update and the id query read that path
         * from args[0].
         */
        static final Map<String, Uri> inserted = new ConcurrentHashMap<>();
        static final Map<String, ContentValues> rows = new ConcurrentHashMap<>();
        static int nextId;

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return rows.remove(args[0]) == null ? 0 : 1; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // update merges the new values into the stored ones, so columns the activity does not
            // send, such as gamma's _size, survive.
            ContentValues row = rows.get(args[0]);
            if (row != null) row.putAll(values);
            return row == null ? 0 : 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (!uri.equals(MediaStore.Files.getContentUri("external"))) {
                MatrixCursor row = new MatrixCursor(new String[]{"_id"});
                if (rows.containsKey(args[0])) row.addRow(new Object[]{ContentUris.parseId(inserted.get(args[0]))});
                return row;
            }
            // The Files query ignores projection and selection, so the activity itself has to drop
            // notes.txt and cover.jpg.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            String path = values.getAsString("_data");
            Uri row = ContentUris.withAppendedId(uri, ++nextId);
            // A path containing rejected is neither stored nor given a URI; insert returns null
            // for it.
            if (!path.contains("rejected")) inserted.put(path, row);
            if (!path.contains("rejected")) rows.put(path, values);
            return path.contains("rejected") ? null : row;
        }
    }

    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() throws Exception {
        MediaStandIn.paths.clear();
        MediaStandIn.inserted.clear();
        MediaStandIn.rows.clear();
        // gamma.flac already has its own media row.
        String gammaPath = new File(root, "gamma.flac").getAbsolutePath();
        ContentValues gamma = new ContentValues();
        gamma.put("_size", 4321L);
        gamma.put("is_music", true);
        MediaStandIn.rows.put(gammaPath, gamma);
        MediaStandIn.inserted.put(gammaPath, ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUriForPath(gammaPath), 1000));
        // Eight files in listing order, among them two non-audio files, one file in a Songs
        // subfolder, and rejected.mp3; the mkdirs below creates Songs.
        for (String name : new String[]{"Alpha.mp3", "Songs/beta.m4a", "gamma.flac", "notes.txt", "delta.aac", "cover.jpg", "epsilon.wma", "rejected.mp3"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
            MediaStandIn.paths.add(file.getAbsolutePath());
        }
        Robolectric.setupContentProvider(MediaStandIn.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Write-settings access starts allowed; the third test revokes it through
        // canWriteSettings.
        canWriteSettings(true);
    }

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid, which the tests flip to allow or refuse
     * writing system settings.
     */
    private static void canWriteSettings(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private SetRingtoneActivity activity;

    private ListView open() throws InterruptedException {
        activity = Robolectric.buildActivity(SetRingtoneActivity.class).setup().get();
        return rescanned(activity.findViewById(R.id.listview), null);
    }

    /**
     * Polls for up to five seconds, running main-looper work, until the adapter differs from
     * previousAdapter; on a timeout it still returns the list.
     */
    private static ListView rescanned(ListView list, Object previousAdapter) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (list.getAdapter() == previousAdapter && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /**
     * Builds a fresh row view with nothing to reuse, so clicks reach a view bound to that
     * position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) row(list, i).findViewById(R.id.songname)).getText().toString());
        return names;
    }

    /**
     * Checks that gamma's own row still holds its _size and is_music, which shows the activity
     * updated that row rather than inserting over it.
     */
    private ContentValues ownGammaRowKept() {
        ContentValues gamma = MediaStandIn.rows.get(new File(root, "gamma.flac").getAbsolutePath());
        assertEquals(Long.valueOf(4321), gamma.getAsLong("_size"));
        assertTrue(gamma.getAsBoolean("is_music"));
        return gamma;
    }

    private Uri ringtone() {
        return RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void listsRegisteredAudioFilesTappingARowPlaysAndRemembersItAndACheckedRowStaysTheRingtone() throws Exception {
        ListView list = open();
        // Names follow the scan order, unsorted, and beta shows by file name only; rejected.mp3 is
        // absent because its insert returned null.
        assertEquals(AUDIO, names(list));
        // The scan marks gamma's existing row as a ringtone through update.
        assertTrue(ownGammaRowKept().getAsBoolean("is_ringtone"));

        row(list, 0).findViewById(R.id.layout).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        // The file is handed to the player as a content URI whose path is external_files followed
        // by the file's place under external storage.
        assertEquals(Uri.parse("content://" + activity.getPackageName() + ".my.package.name.provider/external_files/Alpha.mp3"), play.getData());
        // The tapped file's full path is saved under selected_position in PHOTO_NAME_SHAREDPRE.
        assertEquals(new File(root, "Alpha.mp3").getAbsolutePath(), activity.getSharedPreferences("PHOTO_NAME_SHAREDPRE", 0).getString("selected_position", null));

        row(list, 1).findViewById(R.id.checkbox).performClick();
        for (int i = 0; i < AUDIO.size(); i++) {
            // Checking one row leaves every other row unchecked.
            assertEquals(i == 1, ((CheckBox) row(list, i).findViewById(R.id.checkbox)).isChecked());
        }
        // The default ringtone becomes the URI inserted for beta's full path in Songs.
        assertEquals(MediaStandIn.inserted.get(new File(root, "Songs/beta.m4a").getAbsolutePath()), ringtone());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByFileNameAndCheckingAFilteredRowSetsItsOwnFile() throws Exception {
        ListView list = open();
        SearchView search = activity.findViewById(R.id.searchview);
        search.setQuery("songs", false);
        // The query matches only the file name, so the Songs folder in beta's path does not count.
        assertEquals(0, list.getAdapter().getCount());
        search.setQuery("MMA", false);
        // Matching ignores case: MMA finds gamma.flac.
        assertEquals(Arrays.asList("gamma.flac"), names(list));

        row(list, 0).findViewById(R.id.checkbox).performClick();
        // Filtered position 0 sets gamma, the file shown there, not the first file of the full
        // list.
        assertEquals(MediaStandIn.inserted.get(new File(root, "gamma.flac").getAbsolutePath()), ringtone());
        ownGammaRowKept();

        search.setQuery("", false);
        assertEquals(AUDIO, names(list));
    }

    @Test
    public void withoutWriteSettingsOrStorageNothingIsScannedTheGrantListsEachFileOnceAndCheckingAsksAgain() throws Exception {
        canWriteSettings(false);
        activity = Robolectric.buildActivity(SetRingtoneActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Without write-settings access, opening the screen starts the system write-settings page.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadow.getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        activity.loadRingtones();
        // With storage denied, loadRingtones asks for WRITE_EXTERNAL_STORAGE instead of scanning.
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery("a", false);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        canWriteSettings(true);
        // Granting both accesses and reporting the grant starts the scan, and each file is still
        // listed only once.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[1]);
        ListView list = rescanned(activity.findViewById(R.id.listview), null);
        assertEquals(AUDIO, names(list));

        canWriteSettings(false);
        // With write-settings refused again, checking a row opens the write-settings page for this
        // package and leaves the ringtone unset.
        row(list, 0).findViewById(R.id.checkbox).performClick();
        Intent writeSettings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.getAction());
        assertEquals("package:" + activity.getPackageName(), writeSettings.getDataString());
        assertNull(ringtone());

        shadowOf(activity.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        // With storage refused, checking a row asks for it again under request code 1.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        assertEquals(1, asked.requestCode);
    }
}
