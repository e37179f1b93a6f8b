package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

/**
 * Hides the contactTitle of ContactListActivity. GONE also frees the title's layout space.
 */
class ContactListHideListener implements View.OnClickListener {
    
    final ContactListActivity contactList;
    
    ContactListHideListener(ContactListActivity activity) {
        this.contactList = activity;
    }
    
    public void onClick(View view) {
        this.contactList.contactTitle.setVisibility(View.GONE);
    }
}
