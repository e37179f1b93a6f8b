/*
 * Click handler that routes the theme screen's back button into the activity's onBackPressed, like
 * the system back key.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class ThemeBackClickListener implements View.OnClickListener {
    final ThemeSelectionActivity activity;

    ThemeBackClickListener(ThemeSelectionActivity themeSelectionActivity) {
        this.activity = themeSelectionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
