package photo.music.ringtone.withcall.theme.callerid.sectionindexrecyclerviewlib;

/**
 * Gives the section letter of a list position, for an index bar beside the list.
 */
public interface SectionIndexer {
    String getSectionName(int position);
}
