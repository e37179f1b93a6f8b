/*
 * Opens the Play Store page of the tapped app when the dialog's Yes button is pressed. The page is
 * chosen by the package name of the item at the stored position.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;

 class MarketOpenListener implements DialogInterface.OnClickListener {
     final CardClickListener parent;
    private final int position;

    MarketOpenListener(CardClickListener cardClickListener, int position) {
        this.parent=cardClickListener;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            // The market scheme needs an installed app that can handle it. When none exists,
            // ActivityNotFoundException leads to the web page for the same package instead.
            parent.adapter.activity.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((AppItem) parent.adapter.items.get(position)).getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            parent.adapter.activity.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((AppItem) parent.adapter.items.get(position)).getPackageName())));
            dialog.dismiss();
        }
    }
}
