/*
 * Public static final String constants with fixed literal values. As compile-time constants they
 * are inlined into every caller, so a changed value takes effect only once those callers are
 * recompiled.
 */
package photo.music.ringtone.withcall.theme.callerid.utils;

public class PhotoKeys {
    public static final String sharedPrefKey = "PHOTO_NAME_SHAREDPRE";
    public static final String incomingCallKey = "PHOTO_CHECK_INCOMING_CALL";
    public static final String outgoingCallKey = "PHOTO_CHECK_OUTGOING_CALL";
    public static final String flashScreenKey = "PHOTO_CHECK_FLASHSCREEN";
    public static final String phoneNumberKey = "PHOTO_NUMBER_PHONE";
    public static final String themeNoKey = "PHOTO_THEME_NO";
}
