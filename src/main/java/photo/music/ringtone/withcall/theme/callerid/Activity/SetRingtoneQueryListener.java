package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.widget.SearchView;

 class SetRingtoneQueryListener implements SearchView.OnQueryTextListener {
     final SetRingtoneActivity activity;

     SetRingtoneQueryListener(SetRingtoneActivity setRingtoneActivity) {
         this.activity=setRingtoneActivity;
     }

    public boolean onQueryTextChange(String query) {
        // Filters on every change. Returning true marks the change as handled, so SearchView does
        // nothing further with it. There is no adapter to filter until a scan has finished.
        if (activity.ringtoneAdapter != null)
            activity.ringtoneAdapter.filterRingtones(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
