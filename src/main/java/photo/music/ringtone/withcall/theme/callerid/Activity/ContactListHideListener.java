package photo.music.ringtone.withcall.theme.callerid.Activity;

import android.view.View;

/**
 * Hides the contactTitle of ContactListActivity. The value 8 is View.GONE, so the title also gives
 * up its layout space.
 */
class ContactListHideListener implements View.OnClickListener {
    
    final ContactListActivity contactList;
    
    ContactListHideListener(ContactListActivity activity) {
        this.contactList = activity;
    }
    
    public void onClick(View view) {
        this.contactList.contactTitle.setVisibility(8);
    }
}
