/*
 * Shows the contacts title again when the contact search view closes. Returning false lets
 * SearchView carry out its default close behaviour as well.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;
import android.widget.SearchView;

class ContactSearchCloseListener  implements SearchView.OnCloseListener {
    final ContactListActivity activity;

ContactSearchCloseListener(ContactListActivity contactListActivity) {
        this.activity=contactListActivity;
    }

    public boolean onClose() {
        activity.contactTitle.setVisibility(View.VISIBLE);
        return false;
    }
}
