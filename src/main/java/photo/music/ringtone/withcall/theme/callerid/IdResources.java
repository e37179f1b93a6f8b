/*
 * Defines named int constants as public static final fields, with no methods and no instance
 * state. Every value shares the upper half 0x7f0a and differs only in the low 16 bits, from 0x0000
 * for item_touch_helper_previous_elevation up to 0x013f for crop_image_menu_crop. Each field is a
 * compile-time constant, so javac copies the number into any class that reads it. A changed value
 * here therefore reaches already compiled callers only after they are rebuilt. The fields are
 * listed by name, not by value, so neighbouring lines say nothing about neighbouring numbers.
 */
package photo.music.ringtone.withcall.theme.callerid;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing beyond what the static fields already give.
 */
public final class IdResources {

    /**
     * Uppercase letters compare lower than lowercase ones, which is why these three names open the
     * list; value order is unrelated, since CropOverlayView is 0x00d3 while ImageView_image,
     * listed after it, is lower at 0x00d2.
     */
    public static final int CropOverlayView              = 0x7f0a00d3;
    public static final int CropProgressBar              = 0x7f0a00d4;
    public static final int ImageView_image              = 0x7f0a00d2;
    /**
     * accept1 to accept12 are twelve constants whose values step by 4: accept1 is 0x010b, accept2
     * is 0x010f, and accept12 is 0x010b + 11 × 4 = 0x0137. The names compare character by
     * character, so accept10, accept11 and accept12 are listed before accept2.
     */
    public static final int accept1                      = 0x7f0a010b;
    public static final int accept10                     = 0x7f0a012f;
    public static final int accept11                     = 0x7f0a0133;
    public static final int accept12                     = 0x7f0a0137;
    public static final int accept2                      = 0x7f0a010f;
    public static final int accept3                      = 0x7f0a0113;
    public static final int accept4                      = 0x7f0a0117;
    public static final int accept5                      = 0x7f0a011b;
    public static final int accept6                      = 0x7f0a011f;
    public static final int accept7                      = 0x7f0a0123;
    public static final int accept8                      = 0x7f0a0127;
    public static final int accept9                      = 0x7f0a012b;
    public static final int action0                      = 0x7f0a00f5;
    /**
     * action_bar (0x008f) and action_bar_container (0x008e) are adjacent in value as well as name,
     * but that is not a rule of the list: action_bar_activity_content, declared between them, is
     * 0x0005.
     */
    public static final int action_bar                   = 0x7f0a008f;
    public static final int action_bar_activity_content  = 0x7f0a0005;
    public static final int action_bar_container         = 0x7f0a008e;
    public static final int action_bar_root              = 0x7f0a008a;
    public static final int action_bar_spinner           = 0x7f0a0004;
    public static final int action_bar_subtitle          = 0x7f0a0070;
    public static final int action_bar_title             = 0x7f0a006f;
    public static final int action_context_bar           = 0x7f0a0090;
    public static final int action_divider               = 0x7f0a00f9;
    public static final int action_menu_divider          = 0x7f0a0007;
    public static final int action_menu_presenter        = 0x7f0a0008;
    public static final int action_mode_bar              = 0x7f0a008c;
    public static final int action_mode_bar_stub         = 0x7f0a008b;
    public static final int action_mode_close_button     = 0x7f0a0071;
    public static final int activity_chooser_view_content = 0x7f0a0072;
    public static final int adjust_height                = 0x7f0a0013;
    public static final int adjust_width                 = 0x7f0a0014;
    public static final int alertTitle                   = 0x7f0a007e;
    /**
     * Words such as always, never, ifRoom and withText are ordinary field names here, not Java
     * keywords, and are read like any other constant; IdResources.always, for example, is
     * 0x7f0a0043.
     */
    public static final int always                       = 0x7f0a0043;
    /**
     * android_pay is 0x0034, well above android_pay_dark, android_pay_light and
     * android_pay_light_with_border at 0x002b to 0x002d, so a shared name prefix does not mean a
     * shared value range.
     */
    public static final int android_pay                  = 0x7f0a0034;
    public static final int android_pay_dark             = 0x7f0a002b;
    public static final int android_pay_light            = 0x7f0a002c;
    public static final int android_pay_light_with_border = 0x7f0a002d;
    public static final int appbar                       = 0x7f0a009e;
    public static final int auto                         = 0x7f0a0010;
    public static final int back_img                     = 0x7f0a00bb;
    public static final int beginning                    = 0x7f0a0048;
    public static final int book_now                     = 0x7f0a0024;
    public static final int bottom                       = 0x7f0a0050;
    /**
     * btnYes, btnRate and btnNo hold 0x00ea, 0x00eb and 0x00ec; btnNo is declared first because of
     * its name even though its value is the highest of the three.
     */
    public static final int btnNo                        = 0x7f0a00ec;
    public static final int btnRate                      = 0x7f0a00eb;
    public static final int btnYes                       = 0x7f0a00ea;
    public static final int btncontainer                 = 0x7f0a00a9;
    public static final int buttonPanel                  = 0x7f0a0079;
    public static final int buyButton                    = 0x7f0a0020;
    public static final int buy_now                      = 0x7f0a0025;
    public static final int buy_with                     = 0x7f0a0026;
    public static final int buy_with_google              = 0x7f0a0027;
    /**
     * The capital P places this name after buy_with_google and before callbtn, since 'P' compares
     * lower than any lowercase letter.
     */
    public static final int cPicture_container           = 0x7f0a00c9;
    public static final int callbtn                      = 0x7f0a00e5;
    public static final int cancel_action                = 0x7f0a00f6;
    /**
     * The suffix number has no arithmetic link to the value: card_view is 0x00f2, while
     * card_view1, card_view2 and card_view3 are 0x00e7, 0x00ee and 0x00f0.
     */
    public static final int card_view                    = 0x7f0a00f2;
    public static final int card_view1                   = 0x7f0a00e7;
    public static final int card_view2                   = 0x7f0a00ee;
    public static final int card_view3                   = 0x7f0a00f0;
    public static final int cast_notification_id         = 0x7f0a0001;
    public static final int center                       = 0x7f0a004e;
    public static final int centerCrop                   = 0x7f0a0065;
    public static final int centerInside                 = 0x7f0a0066;
    public static final int center_horizontal            = 0x7f0a0051;
    public static final int center_vertical              = 0x7f0a0052;
    public static final int checkbox                     = 0x7f0a0087;
    public static final int chronometer                  = 0x7f0a00fc;
    public static final int clamp                        = 0x7f0a006a;
    public static final int classic                      = 0x7f0a002e;
    public static final int clip_horizontal              = 0x7f0a0053;
    public static final int clip_vertical                = 0x7f0a0054;
    public static final int collapseActionView           = 0x7f0a0044;
    /**
     * conatctName (0x00cc), contactNumber (0x00cd) and contactname (0x00a7) are three separate
     * constants; Java matches names exactly, so a reference must use the spelling shown here
     * character for character.
     */
    public static final int conatctName                  = 0x7f0a00cc;
    public static final int contactNumber                = 0x7f0a00cd;
    public static final int contact_layout               = 0x7f0a00c3;
    public static final int contactname                  = 0x7f0a00a7;
    public static final int contactnumber                = 0x7f0a00a8;
    public static final int contactpicture               = 0x7f0a00ac;
    public static final int contactpicturecontainer      = 0x7f0a00a5;
    public static final int contacts_list                = 0x7f0a00a4;
    public static final int container                    = 0x7f0a00a6;
    public static final int contentPanel                 = 0x7f0a007f;
    public static final int cropImageView                = 0x7f0a00d1;
    /**
     * The six crop_image_menu_* constants hold 0x013a to 0x013f, directly above theme_select12 at
     * 0x0139, and crop_image_menu_crop at 0x013f is the largest value in this class.
     */
    public static final int crop_image_menu_crop         = 0x7f0a013f;
    public static final int crop_image_menu_flip         = 0x7f0a013c;
    public static final int crop_image_menu_flip_horizontally = 0x7f0a013d;
    public static final int crop_image_menu_flip_vertically = 0x7f0a013e;
    public static final int crop_image_menu_rotate_left  = 0x7f0a013a;
    public static final int crop_image_menu_rotate_right = 0x7f0a013b;
    public static final int custom                       = 0x7f0a0085;
    public static final int customPanel                  = 0x7f0a0084;
    public static final int dark                         = 0x7f0a0011;
    public static final int decline                      = 0x7f0a00ab;
    public static final int decor_content_parent         = 0x7f0a008d;
    public static final int default_activity_button      = 0x7f0a0075;
    /**
     * LayoutResources declares a field with the same name but the value 0x7f030026, so a reference
     * has to name the class it means; this one is 0x7f0a00db.
     */
    public static final int design_menu_item_action_area = 0x7f0a00db;
    public static final int design_menu_item_action_area_stub = 0x7f0a00da;
    public static final int design_menu_item_text        = 0x7f0a00d9;
    public static final int design_navigation_view       = 0x7f0a00d8;
    public static final int disableHome                  = 0x7f0a0038;
    public static final int donate_with                  = 0x7f0a0028;
    public static final int donate_with_google           = 0x7f0a0029;
    public static final int down                         = 0x7f0a006e;
    public static final int duration                     = 0x7f0a00ad;
    public static final int edit_query                   = 0x7f0a0091;
    public static final int editbtn                      = 0x7f0a00ce;
    public static final int end                          = 0x7f0a0049;
    public static final int end_padder                   = 0x7f0a0101;
    public static final int endcall                      = 0x7f0a00b4;
    public static final int enterAlways                  = 0x7f0a005b;
    public static final int enterAlwaysCollapsed         = 0x7f0a005c;
    public static final int exitUntilCollapsed           = 0x7f0a005d;
    public static final int expand_activities_button     = 0x7f0a0073;
    public static final int expanded_menu                = 0x7f0a0086;
    public static final int fab_label                    = 0x7f0a000c;
    public static final int fill                         = 0x7f0a004f;
    public static final int fill_horizontal              = 0x7f0a0055;
    public static final int fill_vertical                = 0x7f0a0056;
    public static final int firstlinear                  = 0x7f0a00b5;
    public static final int fitCenter                    = 0x7f0a0067;
    public static final int fixed                        = 0x7f0a004c;
    public static final int flash_card_view              = 0x7f0a00c0;
    public static final int frag                         = 0x7f0a00a0;
    public static final int frame                        = 0x7f0a00b6;
    public static final int google_ad_banner             = 0x7f0a00a3;
    public static final int google_wallet_classic        = 0x7f0a002f;
    public static final int google_wallet_grayscale      = 0x7f0a0030;
    public static final int google_wallet_monochrome     = 0x7f0a0031;
    public static final int grayscale                    = 0x7f0a0032;
    public static final int holo_dark                    = 0x7f0a001a;
    public static final int holo_light                   = 0x7f0a001b;
    public static final int home                         = 0x7f0a0002;
    public static final int homeAsUp                     = 0x7f0a0039;
    public static final int hybrid                       = 0x7f0a0016;
    public static final int icon                         = 0x7f0a0077;
    public static final int icon_only                    = 0x7f0a000d;
    public static final int ifRoom                       = 0x7f0a0045;
    public static final int image                        = 0x7f0a0074;
    /**
     * The six imgbtn_* constants take the consecutive values 0x00ae to 0x00b3 in the order mute,
     * keypad, speaker, addcall, facetime, contact, which is not the alphabetical order they are
     * declared in; endcall follows at 0x00b4.
     */
    public static final int imgbtn_addcall               = 0x7f0a00b1;
    public static final int imgbtn_contact               = 0x7f0a00b3;
    public static final int imgbtn_facetime              = 0x7f0a00b2;
    public static final int imgbtn_keypad                = 0x7f0a00af;
    public static final int imgbtn_mute                  = 0x7f0a00ae;
    public static final int imgbtn_speaker               = 0x7f0a00b0;
    /**
     * incoming_card_view, switchIncomingCall, outgoing_card_view, switchOutgoingCall,
     * flash_card_view and switchFlashCall take the consecutive values 0x00bc to 0x00c1, so each
     * card_view constant is exactly one below the switch constant that follows it in value.
     */
    public static final int incoming_card_view           = 0x7f0a00bc;
    public static final int info                         = 0x7f0a0100;
    public static final int item_layout                  = 0x7f0a00e2;
    /**
     * Lowest value in the class: its low 16 bits are zero, so it equals the shared prefix
     * 0x7f0a0000 exactly.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0000;
    public static final int ivApp                        = 0x7f0a00f3;
    public static final int lay_1                        = 0x7f0a00e6;
    public static final int layout                       = 0x7f0a00dc;
    public static final int left                         = 0x7f0a0057;
    public static final int light                        = 0x7f0a0012;
    public static final int line1                        = 0x7f0a00fa;
    public static final int line3                        = 0x7f0a00fe;
    public static final int linearLayout                 = 0x7f0a00cb;
    public static final int listMode                     = 0x7f0a0036;
    public static final int list_item                    = 0x7f0a0076;
    public static final int listview                     = 0x7f0a00b9;
    public static final int ll                           = 0x7f0a00df;
    public static final int llConfirmExit                = 0x7f0a00e8;
    public static final int logo_only                    = 0x7f0a002a;
    public static final int marquee                      = 0x7f0a006d;
    public static final int match_parent                 = 0x7f0a0022;
    public static final int media_actions                = 0x7f0a00f8;
    public static final int middle                       = 0x7f0a004a;
    public static final int mini                         = 0x7f0a004b;
    public static final int mirror                       = 0x7f0a006b;
    public static final int monochrome                   = 0x7f0a0033;
    public static final int multiply                     = 0x7f0a003e;
    /**
     * item_layout, pic, name and callbtn form the run 0x00e2, 0x00e3, 0x00e4 and 0x00e5, although
     * their declarations are scattered through the list by name.
     */
    public static final int name                         = 0x7f0a00e4;
    public static final int native_ad_container          = 0x7f0a00ed;
    public static final int navigation_header_container  = 0x7f0a00d7;
    public static final int never                        = 0x7f0a0046;
    public static final int new_release_gridlist         = 0x7f0a00ef;
    public static final int none                         = 0x7f0a0015;
    public static final int normal                       = 0x7f0a0017;
    public static final int off                          = 0x7f0a0062;
    public static final int on                           = 0x7f0a0063;
    public static final int onTouch                      = 0x7f0a0064;
    public static final int outgoing_card_view            = 0x7f0a00be;
    public static final int oval                         = 0x7f0a0068;
    public static final int parallax                     = 0x7f0a0060;
    public static final int parentPanel                  = 0x7f0a007b;
    public static final int pic                          = 0x7f0a00e3;
    public static final int pin                          = 0x7f0a0061;
    /**
     * The eight place_autocomplete_* constants fill the consecutive values 0x0102 to 0x0109, but
     * not in name order: search_button is the lowest at 0x0102, while clear_button, declared
     * first, is 0x0104.
     */
    public static final int place_autocomplete_clear_button = 0x7f0a0104;
    public static final int place_autocomplete_powered_by_google = 0x7f0a0106;
    public static final int place_autocomplete_prediction_primary_text = 0x7f0a0108;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0a0109;
    /**
     * LayoutResources has a field of the same name with the value 0x7f03003c; this one is
     * 0x7f0a0107, so the class qualifier decides which number a reference gets.
     */
    public static final int place_autocomplete_progress  = 0x7f0a0107;
    public static final int place_autocomplete_search_button = 0x7f0a0102;
    public static final int place_autocomplete_search_input = 0x7f0a0103;
    public static final int place_autocomplete_separator = 0x7f0a0105;
    public static final int play                         = 0x7f0a00dd;
    public static final int production                   = 0x7f0a001c;
    public static final int progress_circular            = 0x7f0a0009;
    public static final int progress_horizontal          = 0x7f0a000a;
    public static final int radio                        = 0x7f0a0089;
    public static final int rate_img                     = 0x7f0a00cf;
    public static final int receive                      = 0x7f0a00aa;
    public static final int rectangle                    = 0x7f0a0069;
    /**
     * reject1 to reject12 start at 0x010c and step by 4 like the accept group, so each rejectN is
     * exactly one above acceptN: reject5 is 0x011c and accept5 is 0x011b.
     */
    public static final int reject1                      = 0x7f0a010c;
    public static final int reject10                     = 0x7f0a0130;
    public static final int reject11                     = 0x7f0a0134;
    public static final int reject12                     = 0x7f0a0138;
    public static final int reject2                      = 0x7f0a0110;
    public static final int reject3                      = 0x7f0a0114;
    public static final int reject4                      = 0x7f0a0118;
    public static final int reject5                      = 0x7f0a011c;
    public static final int reject6                      = 0x7f0a0120;
    public static final int reject7                      = 0x7f0a0124;
    public static final int reject8                      = 0x7f0a0128;
    public static final int reject9                      = 0x7f0a012c;
    public static final int repeat                       = 0x7f0a006c;
    public static final int right                        = 0x7f0a0058;
    public static final int ringtone_layout              = 0x7f0a00c5;
    public static final int sandbox                      = 0x7f0a001d;
    public static final int satellite                    = 0x7f0a0018;
    public static final int savebtn                      = 0x7f0a00c8;
    public static final int screen                       = 0x7f0a003f;
    public static final int scroll                       = 0x7f0a005e;
    /**
     * scrollIndicatorUp (0x0080) and scrollIndicatorDown (0x0083) are three apart, with scrollView
     * at 0x0081 and textSpacerNoButtons at 0x0082 between them in value.
     */
    public static final int scrollIndicatorDown          = 0x7f0a0083;
    public static final int scrollIndicatorUp            = 0x7f0a0080;
    public static final int scrollView                   = 0x7f0a0081;
    public static final int scrollable                   = 0x7f0a004d;
    /**
     * searchView (0x00a2) and searchview (0x00b8) differ only in letter case; Java identifiers are
     * case-sensitive, so these are two fields with unrelated values.
     */
    public static final int searchView                   = 0x7f0a00a2;
    public static final int search_badge                 = 0x7f0a0093;
    public static final int search_bar                   = 0x7f0a0092;
    public static final int search_button                = 0x7f0a0094;
    public static final int search_close_btn             = 0x7f0a0099;
    public static final int search_edit_frame            = 0x7f0a0095;
    public static final int search_go_btn                = 0x7f0a009b;
    public static final int search_mag_icon              = 0x7f0a0096;
    public static final int search_plate                 = 0x7f0a0097;
    public static final int search_src_text              = 0x7f0a0098;
    public static final int search_voice_btn             = 0x7f0a009c;
    public static final int searchview                   = 0x7f0a00b8;
    public static final int select_dialog_listview       = 0x7f0a009d;
    public static final int selectionDetails             = 0x7f0a0021;
    public static final int seperator                    = 0x7f0a00e0;
    public static final int seperatortext                = 0x7f0a00e1;
    /**
     * setprofile_card_view, setringtone_card_view and settheme_card_view are 0x00c2, 0x00c4 and
     * 0x00c6; the odd values between them belong to contact_layout, ringtone_layout and
     * theme_layout.
     */
    public static final int setprofile_card_view         = 0x7f0a00c2;
    public static final int setringtone_card_view        = 0x7f0a00c4;
    public static final int settheme_card_view           = 0x7f0a00c6;
    public static final int shortcut                     = 0x7f0a0088;
    public static final int showCustom                   = 0x7f0a003a;
    public static final int showHome                     = 0x7f0a003b;
    public static final int showTitle                    = 0x7f0a003c;
    public static final int slide                        = 0x7f0a0035;
    public static final int snackbar_action              = 0x7f0a00d6;
    public static final int snackbar_text                = 0x7f0a00d5;
    public static final int snap                         = 0x7f0a005f;
    public static final int songname                     = 0x7f0a00de;
    public static final int spacer                       = 0x7f0a007a;
    public static final int split_action_bar             = 0x7f0a0006;
    /**
     * multiply, screen, src_atop, src_in and src_over together hold the consecutive run 0x003e to
     * 0x0042.
     */
    public static final int src_atop                     = 0x7f0a0040;
    public static final int src_in                       = 0x7f0a0041;
    public static final int src_over                     = 0x7f0a0042;
    public static final int standard                     = 0x7f0a000e;
    public static final int start                        = 0x7f0a0059;
    public static final int start_card_view              = 0x7f0a00d0;
    public static final int status_bar_latest_event_content = 0x7f0a00f7;
    public static final int strict_sandbox               = 0x7f0a001e;
    public static final int submit_area                  = 0x7f0a009a;
    public static final int switchFlashCall              = 0x7f0a00c1;
    public static final int switchIncomingCall           = 0x7f0a00bd;
    public static final int switchOutgoingCall           = 0x7f0a00bf;
    /**
     * t1 to t12 start at 0x010a and step by 4, which makes tN, acceptN, rejectN and theme_selectN
     * four consecutive values for every N from 1 to 12; for N = 3 they are 0x0112, 0x0113, 0x0114
     * and 0x0115.
     */
    public static final int t1                           = 0x7f0a010a;
    public static final int t10                          = 0x7f0a012e;
    public static final int t11                          = 0x7f0a0132;
    public static final int t12                          = 0x7f0a0136;
    public static final int t2                           = 0x7f0a010e;
    public static final int t3                           = 0x7f0a0112;
    public static final int t4                           = 0x7f0a0116;
    public static final int t5                           = 0x7f0a011a;
    public static final int t6                           = 0x7f0a011e;
    public static final int t7                           = 0x7f0a0122;
    public static final int t8                           = 0x7f0a0126;
    public static final int t9                           = 0x7f0a012a;
    public static final int tabMode                      = 0x7f0a0037;
    public static final int terrain                      = 0x7f0a0019;
    public static final int test                         = 0x7f0a001f;
    public static final int text                         = 0x7f0a00ff;
    public static final int text2                        = 0x7f0a00fd;
    public static final int textSpacerNoButtons          = 0x7f0a0082;
    public static final int textView2                    = 0x7f0a00e9;
    public static final int theme_layout                 = 0x7f0a00c7;
    /**
     * theme_selectN closes each group of four at 0x010d + 4 × (N − 1); for N = 12 that gives
     * 0x010d + 44 = 0x0139, just below the crop_image_menu_* run.
     */
    public static final int theme_select1                = 0x7f0a010d;
    public static final int theme_select10               = 0x7f0a0131;
    public static final int theme_select11               = 0x7f0a0135;
    public static final int theme_select12               = 0x7f0a0139;
    public static final int theme_select2                = 0x7f0a0111;
    public static final int theme_select3                = 0x7f0a0115;
    public static final int theme_select4                = 0x7f0a0119;
    public static final int theme_select5                = 0x7f0a011d;
    public static final int theme_select6                = 0x7f0a0121;
    public static final int theme_select7                = 0x7f0a0125;
    public static final int theme_select8                = 0x7f0a0129;
    public static final int theme_select9                = 0x7f0a012d;
    public static final int time                         = 0x7f0a00fb;
    public static final int title                        = 0x7f0a0078;
    public static final int title_contacts               = 0x7f0a00a1;
    public static final int title_ringtone               = 0x7f0a00b7;
    public static final int title_template               = 0x7f0a007d;
    public static final int toolbar                      = 0x7f0a009f;
    public static final int top                          = 0x7f0a005a;
    public static final int topPanel                     = 0x7f0a007c;
    public static final int top_chart_gridlist           = 0x7f0a00f1;
    public static final int top_lay                      = 0x7f0a00ba;
    public static final int txtName                      = 0x7f0a00f4;
    public static final int up                           = 0x7f0a0003;
    public static final int useLogo                      = 0x7f0a003d;
    public static final int viewA                        = 0x7f0a00ca;
    public static final int view_offset_helper           = 0x7f0a000b;
    public static final int withText                     = 0x7f0a0047;
    public static final int wide                         = 0x7f0a000f;
    /**
     * Last field declared; wrap_content and match_parent are ordinary members of this class
     * holding 0x7f0a0023 and 0x7f0a0022, positive numbers like every other constant here.
     */
    public static final int wrap_content                 = 0x7f0a0023;
}
