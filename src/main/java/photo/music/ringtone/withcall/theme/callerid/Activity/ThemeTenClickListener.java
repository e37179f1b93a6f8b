/*
 * Click handler that saves theme number 10 through ThemeSelectionActivity.saveTheme, which stores
 * it and then runs that activity's back handling.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

class ThemeTenClickListener implements View.OnClickListener {
    
    final ThemeSelectionActivity themeActivity;
    
    ThemeTenClickListener(ThemeSelectionActivity activity) {
        this.themeActivity = activity;
    }
    
    public void onClick(View view) {
        this.themeActivity.saveTheme(10);
    }
}
