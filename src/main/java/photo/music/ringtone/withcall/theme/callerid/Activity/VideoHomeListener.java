/*
 * Goes to StartActivity when the attached view is clicked. The video caller screen then finishes,
 * so Back does not return to it.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;
import android.view.View;

class VideoHomeListener implements View.OnClickListener {
    final Video_Caller_Back_Activity activity;

VideoHomeListener(Video_Caller_Back_Activity video_Caller_Back_Activity) {
        this.activity=video_Caller_Back_Activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), StartActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
