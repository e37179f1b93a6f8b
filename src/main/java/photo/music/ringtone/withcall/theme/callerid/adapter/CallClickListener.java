/*
 * Handles a tap on a contact row's call button. It builds a CALL intent whose data is a tel: URI
 * made from the contact's number, and starts it through the adapter's context.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;

class CallClickListener implements View.OnClickListener {
    /**
     * Only the adapter's context is used here, first to check the permission and then to start the
     * call.
     */
    final ContactAdapter adapter;
    private final Contact contact;

    CallClickListener(ContactAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.contact.getNumber()));
        // Without CALL_PHONE the tap does nothing, and no permission request is made.
        if (ContextCompat.checkSelfPermission(this.adapter.context, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
            this.adapter.context.startActivity(intent);
        }
    }
}
