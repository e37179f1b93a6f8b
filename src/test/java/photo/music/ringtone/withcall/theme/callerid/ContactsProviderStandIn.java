/*
 * Installs ContactsProviderStandIn as the provider for ContactsContract.AUTHORITY and answers
 * queries from a static row list. register must run before the code under test queries contacts.
 * Lookup URIs return only rows whose number matches the URI's last segment; every other URI
 * returns all rows. Writes are accepted and ignored.
 */
package photo.music.ringtone.withcall.theme.callerid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Plays the host's contacts provider in tests: the phone rows (Phone.CONTENT_URI) and the phone
 * lookup (PhoneLookup.CONTENT_FILTER_URI), from the contacts a test registers.
 */
public class ContactsProviderStandIn extends ContentProvider {
    /**
     * Row arrays follow this column order: ids, display name, number in data1, data2 fixed at 2,
     * and a null photo_thumb_uri.
     */
    private static final String[] COLUMNS = {"_id", "contact_id", "display_name", "data1", "data2", "photo_thumb_uri"};
    /**
     * Static, so each instance the framework creates reads the same rows; register clears them so
     * contacts from an earlier call do not carry over.
     */
    private static final List<Object[]> rows = new ArrayList<>();

    /** Registers the provider with contacts given as name, number pairs. */
    public static void register(String... namesAndNumbers) {
        rows.clear();
        // Stepping by pairs drops an unpaired trailing name. For example, ("Anna", "111", "Bob",
        // "222") gives _id and contact_id 1 for Anna and 2 for Bob.
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            rows.add(new Object[]{i / 2 + 1, i / 2 + 1, namesAndNumbers[i], namesAndNumbers[i + 1], 2, null});
        }
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The first path segment "phone_lookup" marks a lookup URI. projection, selection and
        // sortOrder are ignored, so each cursor has all six columns.
        boolean lookup = uri.getPathSegments().get(0).equals("phone_lookup");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Object[] row : rows) {
            // PhoneNumberUtils.compare matches numbers loosely, so a lookup can match a stored
            // number written in a different format.
            if (!lookup || PhoneNumberUtils.compare(uri.getLastPathSegment(), (String) row[3])) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider started successfully.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
