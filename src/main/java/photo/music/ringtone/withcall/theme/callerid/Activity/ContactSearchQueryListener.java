package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.widget.SearchView;

 class ContactSearchQueryListener implements SearchView.OnQueryTextListener {
     final ContactListActivity activity;

     ContactSearchQueryListener(ContactListActivity contactListActivity) {
         this.activity=contactListActivity;
    }

    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke rather than on submit. Submit returns false, so SearchView
        // keeps its default handling. There is no adapter to filter until the contacts are loaded.
        if (activity.contactAdapter != null)
            activity.contactAdapter.filterContacts(query);
        return false;
    }

    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
