/*
 * Sorts contacts alphabetically by name, ignoring case, for the list that LoadContactsTask builds.
 */
package photo.music.ringtone.withcall.theme.callerid.Activity;

import java.util.Comparator;

import photo.music.ringtone.withcall.theme.callerid.Model.Contact;

 class ContactNameComparator implements Comparator<Contact> {
     final LoadContactsTask task;

     ContactNameComparator(LoadContactsTask loadContactsTask) {
         this.task=loadContactsTask;
     }

    /**
     * Returns the result of compareToIgnoreCase, so "alice" and "Alice" compare equal.
     * Collections.sort is stable, so such names keep their insertion order.
     */
    public int compareNames(Contact left, Contact right) {
        return (left.getName().compareToIgnoreCase(right
                .getName()));
    }

    @Override
    public int compare(Contact left, Contact right) {
        return compareNames(left, right);
    }
}
