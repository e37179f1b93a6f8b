/*
 * Handles a tap on a contact row. It copies the contact's name, number and picture into the extras
 * contactName, contactNumber and contactPicture, starts ShowContactActivity with them, and then
 * finishes the current activity. Finishing casts the adapter's context to Activity, so the adapter
 * must be built with an Activity context.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import photo.music.ringtone.withcall.theme.callerid.Activity.ShowContactActivity;
import photo.music.ringtone.withcall.theme.callerid.Model.Contact;

class ContactDetailClickListener implements View.OnClickListener {
    final ContactAdapter adapter;
    private final Contact contact;

    ContactDetailClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        String name = this.contact.getName();
        Log.e("-----------------", name);
        String number = this.contact.getNumber();
        String picture = this.contact.getPicture();
        Intent intent = new Intent(this.adapter.context, ShowContactActivity.class);
        intent.putExtra("contactName", name);
        intent.putExtra("contactNumber", number);
        intent.putExtra("contactPicture", picture);
        this.adapter.context.startActivity(intent);
        ((Activity) this.adapter.context).finish();
    }
}
