/*
 * Click handler for one theme option. A tap asks ThemeSelectionActivity to save theme number 8,
 * using saveTheme.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

  class ThemeClickListener8 implements View.OnClickListener {
      final ThemeSelectionActivity activity;

ThemeClickListener8(ThemeSelectionActivity themeSelectionActivity) {
          this.activity=themeSelectionActivity;
       }

    @Override
    public void onClick(View v) {
        activity.saveTheme(8);
    }
}
