/*
 * Picks up to three distinct random apps from the screen's popularApps list on a background
 * thread. loadPopularApps fills popularApps first. The picks go into topChartApps, and their
 * indexes go into topChartList. Message 1 then tells responseHandler to show them. Any exception
 * sends 99 instead, and nothing is shown.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;

class LoadPopularAppsTask extends AsyncTask {
    final Video_Caller_Back_Activity activity;

LoadPopularAppsTask(Video_Caller_Back_Activity video_Caller_Back_Activity) {
        this.activity=video_Caller_Back_Activity;
    }

    protected Void runInBackground(Void[] params) {
        try {
            activity.loadPopularApps();
            if (activity.popularApps.size() > 0) {
                Random random = new Random();
                // Both lists are replaced on each run, so picks from an earlier run never carry
                // over.
                activity.topChartApps = new ArrayList(3);
                activity.topChartList = new ArrayList(3);
                int k = 0;
                // Pick up to three distinct random entries
                while (k < 3 && k < activity.popularApps.size()) {
                    // An index already in topChartList is drawn again without counting. With five
                    // apps, the loop stops after three distinct indexes; with one app, it stops
                    // after one.
                    int appIndex = random.nextInt(activity.popularApps.size());
                    if (activity.topChartList.contains(appIndex)) {
                        continue;
                    }
                    activity.topChartList.add(appIndex);
                    AppItem m = activity.popularApps.get(appIndex);
                    activity.topChartApps.add(m);
                    k++;
                }
            }
            // Sent only after the picks are stored, so the handler reads a complete topChartApps
            // list on its own thread.
            activity.responseHandler.sendMessage(activity.responseHandler.obtainMessage(1));
            return null;
        } catch (Exception e) {
            activity.responseHandler.sendMessage(activity.responseHandler.obtainMessage(99));
            return null;
        }
    }

    protected void showResult(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Void) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
