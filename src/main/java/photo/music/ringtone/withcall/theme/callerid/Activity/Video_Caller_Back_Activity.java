/*
 * Full-screen exit screen with a banner ad and three buttons, whose listeners each receive this
 * activity. When isNetworkAvailable passes, onCreate starts LoadExitAppsTask and
 * LoadPopularAppsTask; otherwise a non-cancelable alert asks for a connection. loadExitApps and
 * loadPopularApps each POST this app's package name and parse a JSON object whose data array lists
 * apps by AppName, PkgName and AppIcon. Every entry other than this app is appended to exitApps or
 * popularApps. showNewReleases and showTopChart place a list in a grid through VideoCardAdapter.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.music.ringtone.withcall.theme.callerid.Model.AppItem;
import photo.music.ringtone.withcall.theme.callerid.R;

@SuppressLint("NewApi")
public class Video_Caller_Back_Activity extends Activity {
    GridView topChartGrid, newReleaseGrid;
    TextView yesButton, noButton, rateButton;
    
    
    ArrayList releaseList;
    ArrayList topChartList;
    
    /**
     * Raw response body from the popular-apps request; it is null until a request succeeds.
     */
    String popularResponse;
    
    String exitResponse;
    
    /**
     * Set to this in onCreate; both loaders read the package name through it, so they must run
     * after that.
     */
    Context context;
    
    /**
     * Endpoint that loadExitApps posts to; popularUrl is the one loadPopularApps uses.
     */
    String exitUrl = "http://www.exitapps.example/PhotoMusicVideoCallerID/MusicExit/videocallerexit.php";
    
    String popularUrl = "http://www.exitapps.example/PhotoMusicVideoCallerID/MusicPopular/videocallerpopular.php";
    
    String ownPackage, popularOwnPackage;
    
    ArrayList<AppItem> exitApps = new ArrayList<AppItem>();
    ArrayList<AppItem> releaseApps = new ArrayList<AppItem>();
    ArrayList<AppItem> popularApps = new ArrayList<AppItem>();
    ArrayList<AppItem> topChartApps = new ArrayList<AppItem>();
    
    Handler responseHandler = new VideoHandler(this);
    
    CardViewHolder viewHolder;
    
    final void showNewReleases(ArrayList list) {
        if (0 <= list.size()) {
            newReleaseGrid = findViewById(R.id.new_release_gridlist);
            VideoCardAdapter adapter = new VideoCardAdapter(Video_Caller_Back_Activity.this, this,R.layout.music_caller_exit_list_item, list);
            newReleaseGrid.setAdapter(adapter);
        }
    }
    
    // Fetches the promoted app list and keeps every entry except this app itself.
    final void loadExitApps() {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(exitUrl);
        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                    3);

            // The body is a URL-encoded form with one field, packagename, set to this app's
            // package.
            nameValuePairs.add(new BasicNameValuePair("packagename", context
                    .getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            try {
                // execute blocks the calling thread until the server answers.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                exitResponse = EntityUtils.toString(entity);

            } catch (Exception e) {
                // A failed request leaves exitResponse as it was, and parsing goes ahead with it.
                e.toString();
            }
            Log.i("Response : ", exitResponse);

            // The body must be a JSON object with a data array; anything else raises
            // JSONException, which the outer catch absorbs, keeping the entries already added.
            JSONObject reader = new JSONObject(exitResponse);
            final JSONArray exitdata = reader.getJSONArray("data");

            // Example: three entries, one of them with a PkgName equal to this app's package, add
            // two AppItems.
            for (int i = 0; i < exitdata.length(); i++) {

                JSONObject obj = exitdata.getJSONObject(i);
                String app = obj.getString("AppName");
                String pkg = obj.getString("PkgName");
                String icon = obj.getString("AppIcon");
                // Only our own package name is trimmed; the server's PkgName must match it
                // exactly.
                ownPackage = getApplicationContext().getPackageName().trim();

                if (!pkg.equals(ownPackage)) {
                    AppItem appItem = new AppItem();
                    appItem.setAppName(app);
                    appItem.setPackageName(pkg);
                    appItem.setAppIcon(icon);
                    exitApps.add(appItem);
                    AppItem.setAppList(exitApps);
                }
            }

        }catch (JSONException | IOException e) {
        }
    }
    
    final void showTopChart(ArrayList list) {
        // An empty list leaves the grid without an adapter.
        if (0 < list.size()) {
            topChartGrid = findViewById(R.id.top_chart_gridlist);
            VideoCardAdapter adapter = new VideoCardAdapter(Video_Caller_Back_Activity.this, this,R.layout.music_caller_exit_list_item, list);
            topChartGrid.setAdapter(adapter);
        }
    }
    
    /**
     * Same request and parsing as loadExitApps, sent to popularUrl and filling popularApps.
     */
    final void loadPopularApps() {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(popularUrl);
        try {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                    3);

            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            try {
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                popularResponse = EntityUtils.toString(entity);

            } catch (Exception e) {
                e.toString();
            }
            Log.i("Response : ", popularResponse);

            JSONObject reader = new JSONObject(popularResponse);
            final JSONArray exitdata = reader.getJSONArray("data");

            for (int i = 0; i < exitdata.length(); i++) {

                JSONObject obj = exitdata.getJSONObject(i);
                String app = obj.getString("AppName");
                String pkg = obj.getString("PkgName");
                String icon = obj.getString("AppIcon");
                popularOwnPackage = getApplicationContext().getPackageName().trim();

                // This app's own entry is left out here too.
                if (!pkg.equals(popularOwnPackage)) {
                    AppItem appItem = new AppItem();
                    appItem.setAppName(app);
                    appItem.setPackageName(pkg);
                    appItem.setAppIcon(icon);
                    popularApps.add(appItem);
                    AppItem.setAppList(popularApps);
                }
            }

        }catch (JSONException | IOException e) {
        }
    }
    
    /**
     * Must follow setContentView, since the banner is looked up in the layout.
     */
    private void setupAds() {
        AdView ads = findViewById(R.id.google_ad_banner);
        ads.loadAd(new AdRequest.Builder().build());
    }
    
    public void showAlert(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Alert !");
        alertDialog.setMessage(message);
        // Not cancelable, so only the OK button, handled by DismissDialogListener, closes it.
        alertDialog.setCancelable(false);
        alertDialog.setButton("OK", new DismissDialogListener(this, alertDialog));
        alertDialog.show();
    }
    
    public boolean isNetworkAvailable() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network = conManager.getActiveNetworkInfo();
        // No active network gives null, and the method returns false.
        if (network != null) {
            if (network.isConnectedOrConnecting()) {
                // True only when the active network is connecting or connected, and is also
                // available and connected; a network that is still connecting returns false.
                return conManager.getActiveNetworkInfo().isAvailable() && conManager.getActiveNetworkInfo().isConnected();
            }
        }
        return false;
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.music_caller_activity_exit);
        
        setupAds();
        
        // Assigned before the loaders start at the end of onCreate.
        context = this;
        
        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);
        rateButton = findViewById(R.id.btnRate);
        
        // Yes, No and Rate are handled by VideoCloseListener, VideoHomeListener and
        // ExitRateClickListener, each given this activity.
        yesButton.setOnClickListener(new VideoCloseListener(this));
        
        noButton.setOnClickListener(new VideoHomeListener(this));
        
        rateButton.setOnClickListener(new ExitRateClickListener(this));
        
        if (isNetworkAvailable()) {
            // Both tasks start one after the other, and only when a network is present; each
            // receives this activity.
            new LoadExitAppsTask(this).execute(new Void[0]);
            new LoadPopularAppsTask(this).execute(new Void[0]);
        } else {
            showAlert("Please Connect Internet !!!!");
        }
    }
}
