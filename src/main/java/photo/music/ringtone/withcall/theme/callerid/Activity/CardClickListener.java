/*
 * Opens a confirmation dialog when an app card is tapped. The dialog names the app at the stored
 * adapter position, and its buttons are wired to MarketOpenListener for Yes and
 * CancelDialogListener for No.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.app.AlertDialog;
import android.view.View;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;
import photo.music.ringtone.withcall.theme.callerid.R;

 class CardClickListener implements View.OnClickListener {
     final VideoCardAdapter adapter;
    private final int position;

    CardClickListener(VideoCardAdapter videoCardAdapter, int position) {
        this.adapter=videoCardAdapter;
        this.position = position;
    }

    /**
     * The position is fixed when getView creates this listener, so the item is looked up again on
     * each tap. The dialog uses the screen's activity and the custom dialog style.
     */
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity, R.style.CustomDialogTheme).setTitle(((AppItem) adapter.items.get(position)).getAppName()).setMessage("Do you want to open " + ((AppItem) adapter.items.get(position)).getAppName() + " in Google Play Store?").setPositiveButton("Yes", new MarketOpenListener(this,position)).setNegativeButton("No", new CancelDialogListener(this)).show();
    }
}
