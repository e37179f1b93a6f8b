/*
 * Holds the four views of one list_ringtone_item row, filled by RingtoneAdapter.getView.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RingtoneViewHolder {
    CheckBox checkBox;
    RelativeLayout layout;
    ImageView playButton;
    TextView songName;
}
