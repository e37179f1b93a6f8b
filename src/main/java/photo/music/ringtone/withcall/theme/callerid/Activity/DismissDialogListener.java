/*
 * Button handler that dismisses the AlertDialog passed in at construction.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Video_Caller_Back_Activity activity;
    private final AlertDialog dialog;

    DismissDialogListener(Video_Caller_Back_Activity video_Caller_Back_Activity, AlertDialog alertDialog) {
        this.activity=video_Caller_Back_Activity;
        this.dialog=alertDialog;
    }

    /**
     * The dialog argument is ignored. The stored dialog is dismissed, so the listener closes the
     * dialog it was built for, whichever dialog delivered the click.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
