/*
 * Click handler for one theme option. A tap asks ThemeSelectionActivity to save theme number 11.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class ThemeClickListener11 implements View.OnClickListener {
    final ThemeSelectionActivity activity;

ThemeClickListener11(ThemeSelectionActivity themeSelectionActivity) {
    this.activity =themeSelectionActivity;
    }

public void onClick(View v) {
        activity.saveTheme(11);
    }
}
