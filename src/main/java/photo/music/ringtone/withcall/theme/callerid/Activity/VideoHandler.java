/*
 * Receives completion messages from the two app-loading tasks and asks the screen to show the
 * picked apps. Messages are handled on the thread whose looper the handler was created with.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.os.Handler;
import android.os.Message;

class VideoHandler extends Handler {
    final Video_Caller_Back_Activity activity;

VideoHandler(Video_Caller_Back_Activity video_Caller_Back_Activity) {
        this.activity=video_Caller_Back_Activity;
    }

    /**
     * What 0 carries the picks from LoadExitAppsTask and what 1 those from LoadPopularAppsTask. 99
     * and any other code are ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // An empty pick list leaves that section as it is, because showNewReleases is not
                // called.
                if (activity.releaseApps.size() > 0) {
                    activity.showNewReleases(activity.releaseApps);
                    return;
                }
                return;
            case 1:
                // Same rule for the top-chart picks: showTopChart runs only when at least one app
                // was picked.
                if (activity.topChartApps.size() > 0) {
                    activity.showTopChart(activity.topChartApps);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
