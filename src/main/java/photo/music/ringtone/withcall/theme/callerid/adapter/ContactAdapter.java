/*
 * Binds a list of contacts to RecyclerView rows, each with a name, a photo, a call button and an
 * optional first-letter header. The list passed in is the one shown, and filterContacts clears and
 * refills it in place from the copy held in allContacts. Header choices are cached per position in
 * sectionTypes and rebuilt when the filter changes the list. Each bind attaches new listeners that
 * hold the bound Contact, so a tap acts on that contact and not on a position.
 */
package photo.music.ringtone.withcall.theme.callerid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;
import photo.music.ringtone.withcall.theme.callerid.R;
import photo.music.ringtone.withcall.theme.callerid.utils.ContactDatabase;
import photo.music.ringtone.withcall.theme.callerid.sectionindexrecyclerviewlib.SectionIndexer;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements SectionIndexer {
    /**
     * These are cache codes for sectionTypes; 0, the default value in a new int array, means the
     * header choice for that position has not been computed yet.
     */
    private static final int HIDE_HEADER = 2;
    private static final int SHOW_HEADER = 1;
    private LayoutInflater inflater;
    private Bitmap placeholder;
    private int[] sectionTypes;
    /**
     * Holds a copy of the original contacts, and every filter reads from it; the caller's list in
     * contacts is the one that gets modified.
     */
    private ArrayList allContacts = new ArrayList();
    public List contacts;
    /**
     * Package-visible so that the click listeners can start activities with it.
     */
    Context context;
    ContactDatabase photoLoader;

    /**
     * contacts must be set before getItemCount sizes sectionTypes, and the photo database is
     * opened here before any bind looks up a photo.
     */
    public ContactAdapter(List list, Context context) {
        this.contacts = list;
        this.context = context;
        this.allContacts.addAll(this.contacts);
        photoLoader = new ContactDatabase(this.context);
        photoLoader.openDatabases();
        this.sectionTypes = new int[getItemCount()];
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so a contact's id changes whenever filtering moves it.
        return i;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ContactViewHolder(this, this.inflater.inflate(R.layout.list_single_contact, viewGroup, false));
    }

    public void filterContacts(String charText) {
        // Matching is a case-insensitive substring test on the name; for example, "an" keeps
        // "Anna" and "Dan" but not "Bob".
        charText = charText.toLowerCase(Locale.getDefault());
        this.contacts.clear();
        if (charText.length() == 0) {
            this.contacts.addAll(this.allContacts);
        } else {
            Iterator it = this.allContacts.iterator();
            while (it.hasNext()) {
                Contact contact = (Contact) it.next();
                if (contact.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    this.contacts.add(contact);
                }
            }
        }
        // The cached header choices belong to the old positions, so they are computed afresh.
        this.sectionTypes = new int[this.contacts.size()];
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder contactViewHolder, int i) {
        Contact contact = (Contact) this.contacts.get(i);
        // previous is read only when i is above 0, where its first letter is compared with this
        // row's.
        Contact previous = i == 0 ? null : (Contact) this.contacts.get(i - 1);
        Log.d("=========>", contact.getName());
        contactViewHolder.nameView.setText(contact.getName());
        String upperName = contact.getName().toUpperCase();
        String photoByName = this.photoLoader.getPhotoByName(contact.getName());
        // A null result means no photo is stored, and the row falls back to the default picture.
        if (photoByName != null) {
            try {
                Picasso.with(this.context).load(photoByName).placeholder(R.drawable.default_contactpic).into(contactViewHolder.photoView);
            } catch (OutOfMemoryError e) {
                Picasso.with(this.context).load(R.drawable.default_contactpic).placeholder(R.drawable.default_contactpic).into(contactViewHolder.photoView);
                Log.d("EXCEPTION", e.toString());
            }
        } else {
            Picasso.with(this.context).load(R.drawable.default_contactpic).placeholder(R.drawable.default_contactpic).into(contactViewHolder.photoView);
        }
        Log.e("Image Thumb", "--------------" + contact.getPicture());
        // A row shows a letter header when its first letter differs from the previous row; the result is cached per position
        boolean showHeader;
        switch (this.sectionTypes[i]) {
            case SHOW_HEADER:
                showHeader = true;
                break;
            case HIDE_HEADER:
                showHeader = false;
                break;
            default:
                if (i == 0) {
                    showHeader = true;
                } else {
                    // Example: for Alice, Adam, Bob, position 1 compares A with A and hides the
                    // header, and position 2 compares B with A and shows it.
                    showHeader = upperName.toCharArray()[0] != previous.getName().toUpperCase().toCharArray()[0];
                }
                this.sectionTypes[i] = showHeader ? SHOW_HEADER : HIDE_HEADER;
                break;
        }
        if (showHeader) {
            // The header text is only the first character of the upper-cased name.
            contactViewHolder.separatorText.setText(upperName.toCharArray(), 0, 1);
            contactViewHolder.separatorLayout.setVisibility(View.VISIBLE);
        } else {
            contactViewHolder.separatorLayout.setVisibility(View.GONE);
        }
        contactViewHolder.itemLayout.setOnClickListener(new ContactDetailClickListener(this, contact));
        contactViewHolder.callButton.setOnClickListener(new CallClickListener(this, contact));
    }

    @NonNull
    @Override
    public String getSectionName(int i) {
        // Gives the section indexer the same upper-cased first letter that the headers show.
        return String.valueOf(((Contact) this.contacts.get(i)).getName().toUpperCase().charAt(0));
    }
}
