/*
 * Caches one card row's views so a reused row can be rebound without searching it again.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

class   CardViewHolder {
    ImageView icon;
    CardView card;
TextView title;

}
