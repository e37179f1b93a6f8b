/*
 * Robolectric tests of the contact list screen, run against five registered contacts. Each test
 * opens the activity and waits in loaded() for the asynchronous load to install an adapter. It
 * then reads the laid-out rows through shownRows, where a row with a visible letter header reads
 * as letter plus name. The tests cover list order and headers, the normalised numbers written to
 * ContactDatabase, opening a contact, asking for READ_CONTACTS, name search and the call button.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import photo.music.ringtone.withcall.theme.callerid.ContactsProviderStandIn;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {
    private Application app;

    @Before
    public void registerContacts() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Two rows share the name Adam with different numbers: the list shows one Adam, but the
        // database keeps both. Numbers are stored with spaces dropped and +91 put before any
        // number without a leading plus, so 98765 43210 becomes +919876543210 and 12 becomes
        // +9112.
        ContactsProviderStandIn.register("Dan", "12", "anna", "+911234567890", "Alan", "98765 43210",
                "Adam", "5550100", "Adam", "5550199");
    }

    private ContactListActivity loaded() throws InterruptedException {
        return loaded(Robolectric.buildActivity(ContactListActivity.class).setup().get());
    }

    /**
     * Polls for up to five seconds, running queued main-looper work each time, until the adapter
     * appears; the final idle lets the RecyclerView lay out its rows.
     */
    private ContactListActivity loaded(ContactListActivity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (activity.contactsList.getAdapter() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.contactsList.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private List<String> shownRows(ContactListActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.contactsList.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives a holder only for bound rows, so shownRows
            // relies on every row being laid out after the idle above.
            View row = activity.contactsList.findViewHolderForAdapterPosition(i).itemView;
            String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
            boolean header = row.findViewById(R.id.seperator).getVisibility() == View.VISIBLE;
            rows.add(header ? ((TextView) row.findViewById(R.id.seperatortext)).getText() + " " + name : name);
        }
        return rows;
    }

    private View rowView(ContactListActivity activity, int position, int id) {
        return activity.contactsList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsOneRowPerNameWithLetterHeadersStoresEveryNormalisedRowAndOpensTheContact() throws Exception {
        ContactListActivity activity = loaded();
        // There is one row per name, sorted without regard to case (Alan before anna), and a
        // letter header only on the first row of each letter.
        assertEquals(Arrays.asList("A Adam", "Alan", "anna", "D Dan"), shownRows(activity));
        // The contacts cursor is closed once the list is built.
        assertTrue(activity.contactCursor.isClosed());

        ContactDatabase db = new ContactDatabase(app);
        db.openDatabases();
        assertEquals("Alan", db.getNameByNumber("+919876543210"));
        assertEquals("anna", db.getNameByNumber("+911234567890"));
        // Each number is looked up in its normalised form.
        assertEquals("Dan", db.getNameByNumber("+9112"));
        assertEquals("Adam", db.getNameByNumber("+915550100"));
        assertEquals("Adam", db.getNameByNumber("+915550199"));

        // Position 0 is Adam; the click passes his first stored number, +915550100, and finishes
        // the list.
        rowView(activity, 0, R.id.item_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowContactActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Adam", opened.getStringExtra("contactName"));
        assertEquals("+915550100", opened.getStringExtra("contactNumber"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutReadContactsAsksForItAndListsAfterTheGrant() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        ((android.widget.SearchView) activity.findViewById(R.id.searchView)).setQuery("an", false);

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // new int[1] holds a single 0, which is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[1]);
        assertEquals(Arrays.asList("A Adam", "Alan", "anna", "D Dan"), shownRows(loaded(activity)));
    }

    @Test
    public void searchFiltersByNameRecomputesHeadersAndTogglesTheTitle() throws Exception {
        ContactListActivity activity = loaded();
        shownRows(activity);
        Resources system = Resources.getSystem();
        View title = activity.findViewById(R.id.title_contacts);
        android.widget.SearchView search = activity.findViewById(R.id.searchView);

        // Opening the search view hides the title, and closing it shows the title again.
        search.findViewById(system.getIdentifier("search_button", "id", "android")).performClick();
        assertEquals(View.GONE, title.getVisibility());
        search.setQuery("an", false);
        // The match is by name and ignores case, so Adam drops out and the A header moves to Alan.
        assertEquals(Arrays.asList("A Alan", "anna", "D Dan"), shownRows(activity));
        search.setQuery("", false);
        assertEquals(Arrays.asList("A Adam", "Alan", "anna", "D Dan"), shownRows(activity));
        search.findViewById(system.getIdentifier("search_close_btn", "id", "android")).performClick();
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void callButtonDialsTheNumberOnlyWithCallPermission() throws Exception {
        ContactListActivity activity = loaded();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Position 3 is Dan, whose number 12 was normalised to +9112.
        rowView(activity, 3, R.id.callbtn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+9112", call.getDataString());

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        rowView(activity, 3, R.id.callbtn).performClick();
        // With CALL_PHONE denied, the button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
