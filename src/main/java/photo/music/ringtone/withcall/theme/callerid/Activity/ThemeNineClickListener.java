/*
 * Click handler that saves theme number 9 through ThemeSelectionActivity.saveTheme; the clicked
 * View is not used.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class ThemeNineClickListener implements View.OnClickListener {
    final ThemeSelectionActivity activity;

    ThemeNineClickListener(ThemeSelectionActivity themeSelectionActivity) {
        this.activity = themeSelectionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.saveTheme(9);
    }
}
