/*
 * Handles the No button of the app dialog that CardClickListener builds. A tap only dismisses the
 * dialog, so no store page opens.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.DialogInterface;

 class CancelDialogListener implements DialogInterface.OnClickListener {
     final CardClickListener parent;

     CancelDialogListener(CardClickListener cardClickListener) {
         this.parent=cardClickListener;
     }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
