/*
 * Fixed integer IDs for the two XML resources, as compile-time constants.
 */
package photo.music.ringtone.withcall.theme.callerid;

public final class XmlIds {
    public static final int network_security_config=0x7f050000;
    public static final int provider_paths=0x7f050001;
}
