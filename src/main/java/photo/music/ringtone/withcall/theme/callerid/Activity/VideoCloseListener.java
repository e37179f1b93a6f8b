/*
 * Closes the video caller screen when the attached view is clicked, which returns to the screen
 * beneath it.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

  class VideoCloseListener implements View.OnClickListener {
     final Video_Caller_Back_Activity activity;

VideoCloseListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
         this.activity=video_Caller_Back_Activity;
     }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
