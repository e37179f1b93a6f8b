/*
 * Holds references to the views of one contact row. They are found once, when ContactAdapter
 * inflates list_single_contact, so each later bind can set text, photo, header and listeners
 * without searching the layout again.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import photo.music.ringtone.withcall.theme.callerid.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    final ContactAdapter adapter;
    Button callButton;
    LinearLayout itemLayout;
    TextView nameView;
    CircleImageView photoView;
    TextView separatorText;
    LinearLayout separatorLayout;

    /**
     * Each id must exist in the inflated layout, because findViewById returns null for an id it
     * does not find.
     */
    public ContactViewHolder(ContactAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = view.findViewById(R.id.name);
        this.callButton = view.findViewById(R.id.callbtn);
        this.photoView = view.findViewById(R.id.pic);
        this.itemLayout = view.findViewById(R.id.item_layout);
        this.separatorText = view.findViewById(R.id.seperatortext);
        this.separatorLayout = view.findViewById(R.id.seperator);
    }
}
