/*
 * Lists audio files in a ListView, each row with a name and a checkbox, and can make a row's file
 * the default ringtone. filteredRingtones is the caller's list, shown by the rows and filtered in
 * place by file name. The static ringtones list keeps a copy of all items, which is used for
 * filtering and for clearing selections. The chosen file is remembered by its path in shared
 * preferences, and getView marks the row whose path matches and sets that file as the ringtone
 * again.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import photo.music.ringtone.withcall.theme.callerid.Model.AudioFile;
import photo.music.ringtone.withcall.theme.callerid.R;

@SuppressLint({"NewApi"})
public class RingtoneAdapter extends BaseAdapter {
    // These fields are static so that the listeners can reach the context and the full list
    // through the class; each new adapter replaces both for every instance.
    static Context context;
    static ArrayList ringtones;
    // -1 means no row is checked; RingtoneCheckListener sets it to the checked row or back to -1.
    static int selectedPosition = -1;
    Activity activity;
    // Set to true by RingtoneItemClickListener when a row is tapped.
    Boolean hasSelection;
    LayoutInflater inflater;
    // The caller's own list, filtered in place, so the caller sees every change.
    ArrayList filteredRingtones;
    String preferenceKey = "selected_position";
    SharedPreferences preferences;

    // context must be an Activity, because it is cast for the permission requests.
    public RingtoneAdapter(Context context, ArrayList arrayList) {
        RingtoneAdapter.context = context;
        activity = (Activity) context;
        filteredRingtones = arrayList;
        ringtones = new ArrayList();
        ringtones.addAll(filteredRingtones);
        inflater = LayoutInflater.from(context);
        // Under preferenceKey this file stores the path of the last tapped ringtone.
        preferences = context.getSharedPreferences("PHOTO_NAME_SHAREDPRE", Context.MODE_PRIVATE);
    }

    // Re-registers the file in the media store and makes it the default ringtone
    public void setRingtone(int position, String title) {
        // position is a row of filteredRingtones, the list the rows show.
        File file = new File(((AudioFile) filteredRingtones.get(position)).getPath());
        // The keys are MediaStore audio column names; the values describe an entry flagged only as
        // a ringtone, sized by file.length().
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", file.getAbsolutePath());
        contentValues.put("title", title);
        contentValues.put("mime_type", "audio/*");
        contentValues.put("_size", file.length());
        contentValues.put("artist", context.getString(R.string.app_name));
        contentValues.put("is_ringtone", true);
        contentValues.put("is_notification", false);
        contentValues.put("is_alarm", false);
        contentValues.put("is_music", false);
        // Picks the internal or external audio table based on where the path lies.
        Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        // The file's own media row, which the scan marked as a ringtone, is used as it is, so it
        // keeps its metadata. Only without one is a row inserted, after removing any row for the
        // same path, so the insert doesn't add a second entry for the file.
        Uri insert = null;
        // Looks up an existing media row by exact path, and only its _id is read.
        Cursor row = context.getContentResolver().query(contentUriForPath, new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
        if (row != null) {
            if (row.moveToFirst())
                insert = ContentUris.withAppendedId(contentUriForPath, row.getLong(0));
            row.close();
        }
        if (insert == null) {
            context.getContentResolver().delete(contentUriForPath, "_data=?", new String[]{file.getAbsolutePath()});
            insert = context.getContentResolver().insert(contentUriForPath, contentValues);
        }
        try {
            // Any exception is dropped, so the caller gets no signal if setting the ringtone fails.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, insert);
        } catch (Exception e) {
            e.toString();
        }
    }

    // Checked by RingtoneCheckListener on API 23 and above before it sets a ringtone.
    final boolean hasWritePermission() {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    // When a rationale should be shown, only a toast appears and no request is made; otherwise the
    // system dialog opens, and the activity receives the result with request code 1.
    final void requestWritePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Toast.makeText(context, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    // Matches a case-insensitive substring of the file name, not a title: "bel" keeps
    // ".../Bell.mp3". An empty text restores all items.
    public void filterRingtones(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        this.filteredRingtones.clear();
        if (charText.length() == 0) {
            this.filteredRingtones.addAll(ringtones);
        } else {
            Iterator it = ringtones.iterator();
            while (it.hasNext()) {
                AudioFile audioFile = (AudioFile) it.next();
                String name = new File(audioFile.getPath()).getName();
                Log.d("******", name);
                if (name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.filteredRingtones.add(audioFile);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.filteredRingtones.size();
    }

    @Override
    public Object getItem(int i) {
        return this.filteredRingtones.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and a new holder, so no checkbox listener or state carries
        // over from an earlier row.
        view = LayoutInflater.from(context).inflate(R.layout.list_ringtone_item, viewGroup, false);
        RingtoneViewHolder ringtoneViewHolder = new RingtoneViewHolder();
        ringtoneViewHolder.playButton = view.findViewById(R.id.play);
        ringtoneViewHolder.songName = view.findViewById(R.id.songname);
        ringtoneViewHolder.checkBox = view.findViewById(R.id.checkbox);
        ringtoneViewHolder.layout = view.findViewById(R.id.layout);
        AudioFile audioFile = (AudioFile) this.filteredRingtones.get(i);
        String name = new File(((AudioFile) this.filteredRingtones.get(i)).getPath()).getName();
        ringtoneViewHolder.songName.setText(name);
        try {
            // When no path is stored, getString returns null and the call on it throws; the catch
            // logs this and leaves the row unmarked. A match sets the ringtone again each time the
            // row is drawn.
            if (this.preferences.getString(this.preferenceKey, null).equals(((AudioFile) this.filteredRingtones.get(i)).getPath())) {
                setRingtone(i, name);
                audioFile.setSelected(true);
            }
        } catch (Exception e) {
            Log.d("EXCEPTION", e.toString());
        }
        // The checked state is set before the listener is attached, so drawing a checked row does
        // not trigger RingtoneCheckListener.
        ringtoneViewHolder.checkBox.setChecked(audioFile.isSelected());
        // Both listeners capture position i, which refers to filteredRingtones as it is when the
        // row is drawn.
        ringtoneViewHolder.checkBox.setOnCheckedChangeListener(new RingtoneCheckListener(this, i, name));
        ringtoneViewHolder.layout.setOnClickListener(new RingtoneItemClickListener(this, i, ringtoneViewHolder, audioFile));
        return view;
    }
}
