package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.content.Intent;
import android.view.View;

class StartCardClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartCardClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        // Opens the settings screen, then shows the interstitial over it if one is loaded.
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.showAd();
    }
}
