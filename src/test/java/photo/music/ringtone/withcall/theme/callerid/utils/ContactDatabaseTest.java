/*
 * Checks ContactDatabase against four rows set up before each test. Two rows share a number and
 * two share a name, so both match-all and first-match behaviour show.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;

@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {
    private ContactDatabase db;

    @Before
    public void open() {
        db = new ContactDatabase(RuntimeEnvironment.getApplication());
        db.openDatabases();
        db.insertContact("Anna", "+911", "a1");
        db.insertContact("Anna Work", "+911", "a2");
        db.insertContact("Bob", "+912", "b1");
        db.insertContact("Bob", "+913", "b2");
    }

    @Test
    public void updateByNumberChangesEveryRowWithItAndLookupsReadTheFirstMatch() {
        // Updating by number changes both rows with that number, while reading by name returns the
        // photo of the first inserted row.
        db.updatePhotoByNumber("+911", "new");
        assertEquals("new", db.getPhotoByName("Anna"));
        assertEquals("new", db.getPhotoByName("Anna Work"));
        assertEquals("b1", db.getPhotoByName("Bob"));
        assertNull(db.getPhotoByName("Carl"));
        assertEquals("Bob", db.getNameByNumber("+913"));
        assertNull(db.getNameByNumber("+914"));
        // A photo given as bytes is not read back as a photo string by name.
        db.insertContactWithPhoto("Dan", "+915", new byte[]{1, 2});
        assertNull(db.getPhotoByName("Dan"));
    }

    @Test
    public void sameNameAndNumberIsStoredOnceAndAllContactsListsEveryRow() {
        // Re-inserting an existing name and number adds no row and keeps the old photo. A null
        // photo is accepted, and the listing keeps insertion order.
        db.insertContact("Bob", "+912", "b3");
        db.insertContact("Carl", "+914", null);
        assertEquals("b1", db.getPhotoByName("Bob"));
        List<String> rows = new ArrayList<>();
        for (Object contact : db.getAllContacts()) {
            rows.add(((Contact) contact).getName() + " " + ((Contact) contact).getNumber());
        }
        assertEquals(Arrays.asList("Anna +911", "Anna Work +911", "Bob +912", "Bob +913", "Carl +914"), rows);
    }
}
