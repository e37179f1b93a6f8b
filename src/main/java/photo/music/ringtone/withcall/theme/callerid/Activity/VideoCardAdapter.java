/*
 * Binds a list of AppItem entries to card rows that show an icon and a name. Tapping a card opens
 * a Play Store confirmation dialog. A row is inflated from the given layout only when no recycled
 * view is offered, and its views are cached in a CardViewHolder tag.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;
import photo.music.ringtone.withcall.theme.callerid.R;

class VideoCardAdapter extends ArrayAdapter {
    final Video_Caller_Back_Activity activity;
    int layoutId;
    Context context;
    /**
     * Set to the same list given to ArrayAdapter, so position lookups match the rows the adapter
     * counts.
     */
    ArrayList items = new ArrayList();

    public VideoCardAdapter(Video_Caller_Back_Activity video_Caller_Back_Activity, Context context, int layoutResourceId, ArrayList data) {
        super(context, layoutResourceId, data);
        this.activity=video_Caller_Back_Activity;
        this.layoutId = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // The context must be an Activity, because the cast is used to reach its layout
            // inflater.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
            // The holder is kept in the activity's shared viewHolder field, which always points at
            // the row bound most recently.
            activity.viewHolder = new CardViewHolder();

            activity.viewHolder.icon = row.findViewById(R.id.ivApp);

            activity.viewHolder.title = row.findViewById(R.id.txtName);
            activity.viewHolder.card = row.findViewById(R.id.card_view);

            row.setTag(activity.viewHolder);
        } else {
            activity.viewHolder = (CardViewHolder) row.getTag();
        }
        AppItem item = (AppItem) this.items.get(position);

        // Picasso loads the icon from its URL asynchronously into this row's ImageView, using the
        // application context.
        Picasso.with(activity.getApplicationContext()).load(item.getIconUrl()).into(activity.viewHolder.icon);

        activity.viewHolder.title.setText(item.getAppName());

        // A new listener is attached on each bind, so a reused row's card opens the item at its
        // current position.
        activity.viewHolder.card.setOnClickListener(new CardClickListener(this, position));
        return row;
    }
}
