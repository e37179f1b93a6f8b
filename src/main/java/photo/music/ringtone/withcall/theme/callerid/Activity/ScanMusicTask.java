/*
 * Scans external storage through MediaStore for audio files, registers each one as a ringtone and
 * shows the registered ones on the ringtone screen. onPreExecute shows a progress dialog.
 * doInBackground walks every file row, newest first, and calls insertAsRingtone for the listed
 * audio extensions. onPostExecute closes the dialog and replaces ringtoneItems, ringtoneAdapter
 * and the list's adapter. Only files whose MediaStore update or insert succeeds end up in the
 * list.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import photo.music.ringtone.withcall.theme.callerid.Model.AudioFile;
import photo.music.ringtone.withcall.theme.callerid.adapter.RingtoneAdapter;

class ScanMusicTask extends AsyncTask<Void, Void, ArrayList> {
    /**
     * Created in onPreExecute and dismissed in showResult, which run in that order on the UI
     * thread.
     */
    private ProgressDialog progressDialog;
final SetRingtoneActivity activity;

ScanMusicTask(SetRingtoneActivity setRingtoneActivity) {
        this.activity=setRingtoneActivity;

    }

    protected ArrayList scanFiles(Void... voids) {
        // Each scan fills its own list, so a second scan after a storage grant lists each file once.
        ArrayList items = new ArrayList();
        // Reads only the file path column across all external files, with the most recently
        // modified first.
        Cursor cur = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.MediaColumns.DATA}, null, null, "date_modified DESC");
        if (cur != null) {
            int count = 0;
            AudioFile o;
            // Rows are visited by index. An exception while reading or registering one row is
            // printed, and the scan moves on to the next row.
            while (count < cur.getCount()) {
                cur.moveToPosition(count);
                try {
                    String filePath = cur.getString(cur
                            .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // Extensions match case-sensitively, so "song.mp3" is kept but "SONG.MP3" is
                    // skipped.
                    if (filePath.endsWith(".mp3") || filePath.endsWith(".m4a") || filePath.endsWith(".wma") || filePath.endsWith(".flac") || filePath.endsWith(".aac")) {
                        // insertAsRingtone returns false on success, so a file is listed only when
                        // its MediaStore row was updated or created.
                        boolean check = insertAsRingtone(filePath);
                        if (!check) {
                            o = new AudioFile();
                            o.setPath(filePath);
                            o.setSelected(false);
                            items.add(o);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                count++;
            }
            cur.close();
        }
        return items;
    }

    protected void showResult(ArrayList result) {
        super.onPostExecute(result);
        // Skips the dismiss when the dialog is no longer showing, for example after it was
        // cancelled with the Back key.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The scan result replaces the previous list and adapter, so the ringtone search filters
        // the latest scan.
        activity.ringtoneItems = result;
        activity.ringtoneAdapter = new RingtoneAdapter(activity, activity.ringtoneItems);
        activity.ringtoneList.setAdapter(activity.ringtoneAdapter);
    }

    // Registers the file as a ringtone in the MediaStore; returns true if the insert failed
    public boolean insertAsRingtone(String path) {
        boolean status = true;
        File filePath = new File(path);
        Log.d("---file path---", filePath.toString());
        ContentValues values = new ContentValues();
        // These values are used only when the path has no row yet. SIZE and DURATION are fixed
        // values and are not read from the file.
        values.put(MediaStore.MediaColumns.DATA,
                filePath.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,
                new File(path).getName());
        values.put(MediaStore.MediaColumns.SIZE, 215454);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.DURATION, 230);
        // The flags mark the new row as a ringtone only, not as a notification, alarm or music.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Picks the internal or external audio table according to where the path lies.
        Uri uri = MediaStore.Audio.Media
                .getContentUriForPath(filePath.getAbsolutePath());
        Log.d("---URI---", uri.toString());
        // An existing row for the same path is only marked as a ringtone, so it keeps its own
        // metadata and repeated scans do not add duplicate entries.
        ContentValues ringtone = new ContentValues();
        ringtone.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // update returns the number of rows it changed. Any count above zero means the path
        // already had a row.
        if (activity.getContentResolver().update(
                uri, ringtone,
                MediaStore.MediaColumns.DATA + "=?",
                new String[]{filePath.getAbsolutePath()}) > 0) {
            return false;
        }
        // A file without a row gets one. insert returns null when the provider rejects the row,
        // and status then stays true.
        Uri newUri = activity.getContentResolver().insert(uri, values);
        if (newUri != null) {
            status = false;
        }
        return status;
    }

    @Override
    protected ArrayList doInBackground(Void... voids) {
        return scanFiles(voids);
    }

    @Override
    protected void onPostExecute(ArrayList result) {
        showResult(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the activity before the background scan starts, so it is showing for the whole
        // scan.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
    }
}
