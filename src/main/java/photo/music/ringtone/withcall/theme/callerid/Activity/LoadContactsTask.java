/*
 * Reads every phone entry from the device contacts on a background thread, normalises each number
 * and stores it through the screen's contactManager. It also builds the list the screen shows.
 * doInBackground fills the activity's contactItems, skips later rows whose display name was
 * already seen, and keeps the list sorted by name. onPostExecute then wraps that list in a
 * ContactAdapter and attaches it to contactsList on the UI thread. All state lives in fields of
 * ContactListActivity, so contactItems must exist before the task runs.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;
import photo.music.ringtone.withcall.theme.callerid.adapter.ContactAdapter;

class LoadContactsTask extends AsyncTask<Void, Void, Void> {
LoadContactsTask(ContactListActivity contactListActivity) {
        this.activity=contactListActivity;
    }
    final ContactListActivity activity;


    protected Void loadContacts(Void... voids) {

        // The query returns one row per phone number, sorted by display name. A contact with two
        // numbers therefore yields two consecutive rows.
        activity.contactCursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME
                + " ASC");
        // Reset on each run. It records every display name already processed, and the duplicate
        // check below reads it. contactItems is not reset here.
        activity.selectedItems = new ArrayList<>();
        if (activity.contactCursor != null) {
            Log.e("count", "" + activity.contactCursor.getCount());
            // An empty result only posts a toast through runOnUiThread, because a Toast must be
            // shown from the UI thread. The loop then runs zero times, and an empty adapter is
            // still attached.
            if (activity.contactCursor.getCount() == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "No contacts in your contact list.",
                                Toast.LENGTH_LONG).show();
                    }
                });
            }
            while (activity.contactCursor.moveToNext()) {
                String contact_id = activity.contactCursor
                        .getString(activity.contactCursor
                                .getColumnIndex(ContactsContract.Data.CONTACT_ID));
                String displayName = activity.contactCursor
                        .getString(activity.contactCursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // trim removes outer spaces, and the replaceAll below also strips inner
                // whitespace, so "98765 43210" becomes "9876543210".
                String phn = activity.contactCursor
                        .getString(
                                activity.contactCursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        .trim();
                activity.contactCursor
                        .getString(activity.contactCursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String profileImageUri = activity.contactCursor
                        .getString(activity.contactCursor
                                .getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                String number = phn.replaceAll("\\s", "");
                // Prefix numbers lacking the +91 country code
                try {
                    // A number of three or more characters is checked for the prefix. "9876543210"
                    // becomes "+919876543210", while "+919876543210" is left as it is.
                    if (!number.substring(0, 3).equals("+91")) {
                        number = "+" + "91" + number;
                    }
                } catch (Exception e) {
                    // A number shorter than three characters makes substring throw, so it is
                    // prefixed here instead: "12" becomes "+9112".
                    number = "+" + "91" + number;
                    Log.d("--->", e.toString());
                }
                // Every row is stored through contactManager, including rows whose name was
                // already seen and that are therefore not listed.
                activity.contactManager.insertContact(displayName, number,
                        profileImageUri);
                // A fresh Contact is made for each row and held in the activity's contactModel
                // field. Its selection starts cleared.
                activity.contactModel = new Contact();
                activity.contactModel.setName(displayName);
                activity.contactModel.setPhotoUri(profileImageUri);
                activity.contactModel.setNumber(number);
                activity.contactModel.setContactId(contact_id);
                activity.contactModel.setSelected(false);

                // Only the first row for a display name reaches contactItems, so a contact's
                // second number is stored but not shown. Names are compared exactly, including
                // case.
                if (activity.selectedItems.contains(displayName)) {
                    Log.d("***", "if part");
                } else {
                    Log.d("***", "else part");
                    activity.contactItems.add(activity.contactModel);
                }
                activity.selectedItems.add(displayName);

                // The list is sorted again after each row, so contactItems is name-ordered at
                // every step.
                Collections.sort(
                        activity.contactItems, new ContactNameComparator(this)
                );
            }
            // The cursor is closed once all rows are read. When the query returned null, nothing
            // is loaded and the adapter receives contactItems unchanged.
            activity.contactCursor.close();
        } else {
            Log.e("Cursor close 1", "----------------");
        }
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. The contact search filters only once this
     * adapter is set.
     */
    protected void showContacts(Void result) {
        super.onPostExecute(result);
        activity.contactAdapter = new ContactAdapter(activity.contactItems, activity);
        activity.contactsList.setAdapter(activity.contactAdapter);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return loadContacts(voids);
    }

    @Override
    protected void onPostExecute(Void result) {
        showContacts(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
