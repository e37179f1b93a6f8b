/*
 * Holds a single int constant, crop_image_menu, equal to 0x7f0e0000.
 */
package photo.music.ringtone.withcall.theme.callerid;

public final class MenuResources {

    public static final int crop_image_menu                  = 0x7f0e0000;
}
