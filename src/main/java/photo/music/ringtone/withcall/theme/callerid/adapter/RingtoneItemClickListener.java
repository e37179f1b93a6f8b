/*
 * Handles a tap on a ringtone row. It clears the selection flag on every ringtone, opens the file
 * in an app that can play audio, checks this row's box, marks the file selected and stores its
 * path under the adapter's preference key. Checking the box can also trigger RingtoneCheckListener
 * and set the ringtone.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import photo.music.ringtone.withcall.theme.callerid.Model.AudioFile;

class RingtoneItemClickListener implements View.OnClickListener {
    final RingtoneAdapter adapter;
    private final RingtoneViewHolder holder;
    private final int position;
    private final AudioFile ringtone;

    RingtoneItemClickListener(RingtoneAdapter adapter, int position, RingtoneViewHolder holder, AudioFile ringtone) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < RingtoneAdapter.ringtones.size(); i++) {
            ((AudioFile) RingtoneAdapter.ringtones.get(i)).setSelected(false);
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        File file = new File(Uri.parse(((AudioFile) this.adapter.filteredRingtones.get(this.position)).getPath()).getPath());
        Uri fromFile;
        if (Build.VERSION.SDK_INT >= 24) {
            fromFile = FileProvider.getUriForFile(RingtoneAdapter.context, RingtoneAdapter.context.getApplicationContext().getPackageName() + ".my.package.name.provider", file);
            // The player is given read access to the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fromFile = Uri.fromFile(file);
        }
        intent.setDataAndType(fromFile, "audio/*");
        // If no app handles audio, this call throws before any of the selection steps below run.
        RingtoneAdapter.context.startActivity(intent);
        // This fires the row's RingtoneCheckListener only when the box was not already checked.
        this.holder.checkBox.setChecked(true);
        this.ringtone.setSelected(true);
        this.adapter.hasSelection = true;
        SharedPreferences.Editor edit = this.adapter.preferences.edit();
        edit.putString(this.adapter.preferenceKey, this.ringtone.getPath());
        edit.commit();
    }
}
