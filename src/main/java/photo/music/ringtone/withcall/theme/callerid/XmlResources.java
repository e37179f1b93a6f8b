/*
 * Holds one int constant, gtm_analytics, whose value is 0x7f060000.
 */
package photo.music.ringtone.withcall.theme.callerid;

public final class XmlResources {

    public static final int gtm_analytics                    = 0x7f060000;
}
