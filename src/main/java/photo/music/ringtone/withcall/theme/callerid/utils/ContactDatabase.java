/*
 * Keeps a local SQLite table of contacts. Each row holds a name, a number and a photo stored
 * either as text or as raw bytes, and each name and number pair may appear only once. The helper
 * creates the table on first open. Inserts, updates and close go through fields that only
 * openDatabases sets, so it must run first. The getters open their own readable handle and do not
 * need it. Lookups match exact strings: photo by name and name by number. getAllContacts turns
 * every row into a Contact model.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;

public class ContactDatabase extends SQLiteOpenHelper {
    private static final String databaseName = "MediaDB";
    private static final String tableName = "Contact";
    private static final String idColumn = "id";
    private static final String nameColumn = "name";
    private static final String numberColumn = "number";
    private static final String photoColumn = "photo";


    /**
     * Both handles stay null until openDatabases assigns them; insertContact,
     * insertContactWithPhoto, updatePhotoByNumber and close read them.
     */
    private SQLiteDatabase writeDb;
    private SQLiteDatabase readDb;

    public ContactDatabase(Context context) {
        // At version 1, onCreate runs only when the MediaDB file does not exist yet, and onUpgrade
        // is reached only if this number is raised.
        super(context, databaseName, null, 1);
    }

    public void insertContact(String name, String number, String photo){
        ContentValues values = new ContentValues();
        values.put(nameColumn, name);
        values.put(numberColumn, number);
        values.put(photoColumn, photo);

        // When the (name, number) pair already exists, SQLiteDatabase.insert returns -1 instead of
        // throwing, so the duplicate is skipped without an error.
        writeDb.insert(tableName, null, values);
    }

    public void insertContactWithPhoto(String name, String number, byte[] photo){
        ContentValues values = new ContentValues();
        values.put(nameColumn, name);
        values.put(numberColumn, number);
        // The column is declared TEXT, but SQLite column types are only affinities, so a byte[] is
        // stored as a BLOB; getPhotoByName checks the stored type for this reason.
        values.put(photoColumn, photo);

        writeDb.insert(tableName, null, values);
    }

    public void openDatabases(){
        writeDb = getWritableDatabase();
        readDb = getReadableDatabase();
    }
    public void updatePhotoByNumber(String number,String photo){
        ContentValues values = new ContentValues();
        values.put(photoColumn,photo);
        // This updates every row with that number, because only the name and number pair is
        // unique; one number saved under two names changes both rows.
        writeDb.update(tableName,values,  numberColumn +"=?",new String[]{number});


    }
    /**
     * Only the first matching row is read; null when none matches, or when its photo was stored as
     * bytes by insertContactWithPhoto, since a BLOB is no photo URI and cannot be read as text.
     */
    public String getPhotoByName(String name){
        String photo ;

        // The helper opens this handle on each call instead of using readDb, so the method works
        // without openDatabases.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(tableName,
                new String[] { photoColumn },
                nameColumn +"=?",
                new String[] { name },
                null, null, null, null);

        if (cursor.moveToFirst() && cursor.getType(cursor.getColumnIndex(photoColumn)) != Cursor.FIELD_TYPE_BLOB) {
            photo = cursor.getString(cursor.getColumnIndex(photoColumn));

        }
        else {
            photo =null;
        }
        cursor.close();

        return photo;
    }

    /**
     * One number may belong to several rows, so only the first row the query returns is used; null
     * when no row matches.
     */
    public String getNameByNumber(String number){
        String name ;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(tableName,
                new String[] { nameColumn },
                numberColumn +"=?",
                new String[] { number },
                null, null, null, null);

        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(nameColumn));

        }
        else{
            name = null;
        }
        cursor.close();

        return name;
    }

    /**
     * Each row becomes a Contact with its name and number set. An empty table gives an empty list.
     * The raw List type means callers must cast the elements.
     */
    public List getAllContacts() {
        List contactList = new ArrayList();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + tableName;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            Log.d("======>","sdggsd");

            do {
                Contact contact = new Contact();
                contact.setName(cursor.getString(cursor.getColumnIndex(nameColumn)));
                contact.setNumber(cursor.getString(cursor.getColumnIndex(numberColumn)));
                byte[] bytes = cursor.getBlob(cursor.getColumnIndex(photoColumn));
                // A row stored without a photo holds null, which has no bytes to decode.
                if (bytes != null) {
                    BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                }
                // Adding contact to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return contact list
        return contactList;
    }

    @Override
    public void close() {
        writeDb.close();
        readDb.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique (name, number) constraint makes a repeated pair fail on insert. AUTOINCREMENT
        // keeps ids from being reused after rows are deleted.
        db.execSQL("CREATE TABLE if not exists "+ tableName + "("
                + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + nameColumn + " TEXT, "
                + numberColumn + " TEXT, "
                + photoColumn + " TEXT"+","
                + "unique (" + nameColumn + "," + numberColumn +")"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
