/*
 * Picks up to three distinct random apps from the screen's exitApps list on a background thread.
 * loadExitApps fills exitApps first. The picks go into releaseApps, and their indexes go into
 * releaseList. Message 0 then tells responseHandler to show them. Any exception sends 99 instead,
 * and nothing is shown.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;

class LoadExitAppsTask extends AsyncTask {
    final Video_Caller_Back_Activity activity;

LoadExitAppsTask(Video_Caller_Back_Activity video_Caller_Back_Activity) {
        this.activity=video_Caller_Back_Activity;
     }

    protected Void loadInBackground(Void[] params) {
        try {
            activity.loadExitApps();
            if (activity.exitApps.size() > 0) {
                Random random = new Random();
                // Both lists are replaced on each run, so picks from an earlier run never carry
                // over.
                activity.releaseApps = new ArrayList(3);
                activity.releaseList = new ArrayList(3);
                int k = 0;
                // Pick up to three distinct random entries
                while (k < 3 && k < activity.exitApps.size()) {
                    // An index already in releaseList is drawn again without counting. With two
                    // apps, the loop ends once both indexes are drawn, so k stops at the smaller
                    // of 3 and the list size.
                    int appIndex = random.nextInt(activity.exitApps.size());
                    if (activity.releaseList.contains(appIndex)) {
                        continue;
                    }
                    activity.releaseList.add(appIndex);
                    AppItem m = activity.exitApps.get(appIndex);
                    activity.releaseApps.add(m);
                    k++;
                }
            }
            // Sent only after the picks are stored, so the handler reads a complete releaseApps
            // list on its own thread.
            activity.responseHandler.sendMessage(activity.responseHandler.obtainMessage(0));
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
        return loadInBackground((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((Void) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
