/*
 * Click handler for one theme option. A tap asks ThemeSelectionActivity to save theme number 12.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class ThemeClickListener12 implements View.OnClickListener {
    final ThemeSelectionActivity activity;

ThemeClickListener12(ThemeSelectionActivity themeSelectionActivity) {
    this.activity =themeSelectionActivity;
    }

public void onClick(View v) {
        activity.saveTheme(12);
    }
}
