package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.CompoundButton;

import photo.music.ringtone.withcall.theme.callerid.Model.AudioFile;

/**
 * Checking a box sets that row's file as the ringtone once the needed permissions allow it, and
 * remembers that row as a tap does. Unchecking only resets selectedPosition to -1.
 */
class RingtoneCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RingtoneAdapter adapter;
    private final String name;
    private final int position;

    RingtoneCheckListener(RingtoneAdapter adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            RingtoneAdapter.selectedPosition = this.position;
            // Below API 23 there are no runtime permissions or write-settings grant, so the
            // ringtone is set directly.
            if (Build.VERSION.SDK_INT < 23) {
                this.adapter.setRingtone(this.position, this.name);
                remember();
                Log.e("value", "Not required for requesting runtime permission");
            } else if (this.adapter.hasWritePermission()) {
                // From API 23, changing the system ringtone also needs the write-settings grant.
                // Without it, the user is sent to that settings screen and this tap does not set
                // the ringtone.
                if (Settings.System.canWrite(RingtoneAdapter.context.getApplicationContext())) {
                    this.adapter.setRingtone(this.position, this.name);
                    remember();
                } else {
                    // NEW_TASK is added because the context used here may not be an Activity.
                    RingtoneAdapter.context.startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + RingtoneAdapter.context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                Log.e("value", "Permission already Granted, Now you can change ringtone.");
            } else {
                this.adapter.requestWritePermission();
            }
        } else {
            RingtoneAdapter.selectedPosition = -1;
        }
        this.adapter.notifyDataSetChanged();
    }

    // getView sets the remembered row's file as the ringtone and shows it checked, so the checked
    // row becomes the only selected one and its path is stored, as RingtoneItemClickListener does.
    private void remember() {
        for (Object ringtone : RingtoneAdapter.ringtones) {
            ((AudioFile) ringtone).setSelected(false);
        }
        AudioFile checked = (AudioFile) this.adapter.filteredRingtones.get(this.position);
        checked.setSelected(true);
        this.adapter.preferences.edit().putString(this.adapter.preferenceKey, checked.getPath()).commit();
    }
}
