/*
 * Holds fixed integer IDs for string resources, one public static final int per name, listed
 * alphabetically by name rather than by value. The values are literals, so they stay as written
 * whatever the build's resource table holds. As compile-time constants Java copies them into any
 * class that reads them, so a change here reaches callers only once they are recompiled.
 */
package photo.music.ringtone.withcall.theme.callerid;

/**
 * Has only constants and is final, so it can't be subclassed and its values can't change at run
 * time.
 */
public final class StringIds {
    /**
     * Across all entries the last four hex digits run from 0000 to 005b with no gap and no repeat,
     * so each of the 92 names has its own value.
     */
    public static final int abc_action_bar_home_description=0x7f0b002c;
    public static final int abc_action_bar_home_description_format=0x7f0b0030;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f0b0031;
    public static final int abc_action_bar_up_description=0x7f0b002d;
    public static final int abc_action_menu_overflow_description=0x7f0b002e;
    /**
     * Names are sorted, not values: abc_action_mode_done has the lowest value of the abc_ group
     * although it is listed sixth.
     */
    public static final int abc_action_mode_done=0x7f0b002b;
    public static final int abc_activity_chooser_view_see_all=0x7f0b0039;
    public static final int abc_activitychooserview_choose_application=0x7f0b0038;
    public static final int abc_capital_off=0x7f0b003e;
    public static final int abc_capital_on=0x7f0b003d;
    public static final int abc_search_hint=0x7f0b0033;
    public static final int abc_searchview_description_clear=0x7f0b0035;
    public static final int abc_searchview_description_query=0x7f0b0034;
    public static final int abc_searchview_description_search=0x7f0b0032;
    public static final int abc_searchview_description_submit=0x7f0b0036;
    public static final int abc_searchview_description_voice=0x7f0b0037;
    public static final int abc_shareactionprovider_share_with=0x7f0b003b;
    public static final int abc_shareactionprovider_share_with_application=0x7f0b003a;
    public static final int abc_toolbar_collapse_description=0x7f0b002f;
    public static final int accept=0x7f0b0002;
    public static final int app_name=0x7f0b0041;
    public static final int appbar_scrolling_view_behavior=0x7f0b003f;
    public static final int auth_google_play_services_client_facebook_display_name=0x7f0b0007;
    public static final int auth_google_play_services_client_google_display_name=0x7f0b0006;
    /**
     * banner and interstitial sit at 0058 and 0059, next to the two draw_overlay entries at 005a
     * and 005b.
     */
    public static final int banner=0x7f0b0058;
    public static final int calle_flash=0x7f0b0042;
    public static final int cast_notification_connected_message=0x7f0b0025;
    public static final int cast_notification_connecting_message=0x7f0b0024;
    public static final int cast_notification_disconnect=0x7f0b0026;
    public static final int character_counter_pattern=0x7f0b0040;
    /**
     * The common_google_play_services_ names take values between 0008 and 0027, mixed in with
     * other common_ names such as common_open_on_phone at 001c.
     */
    public static final int common_google_play_services_api_unavailable_text=0x7f0b001d;
    public static final int common_google_play_services_enable_button=0x7f0b000f;
    public static final int common_google_play_services_enable_text=0x7f0b000e;
    public static final int common_google_play_services_enable_title=0x7f0b000d;
    public static final int common_google_play_services_install_button=0x7f0b000c;
    public static final int common_google_play_services_install_text_phone=0x7f0b000a;
    public static final int common_google_play_services_install_text_tablet=0x7f0b000b;
    public static final int common_google_play_services_install_title=0x7f0b0009;
    public static final int common_google_play_services_invalid_account_text=0x7f0b0018;
    public static final int common_google_play_services_invalid_account_title=0x7f0b0017;
    public static final int common_google_play_services_network_error_text=0x7f0b0016;
    public static final int common_google_play_services_network_error_title=0x7f0b0015;
    public static final int common_google_play_services_notification_ticker=0x7f0b0008;
    public static final int common_google_play_services_restricted_profile_text=0x7f0b0021;
    public static final int common_google_play_services_restricted_profile_title=0x7f0b0020;
    public static final int common_google_play_services_sign_in_failed_text=0x7f0b001f;
    public static final int common_google_play_services_sign_in_failed_title=0x7f0b001e;
    public static final int common_google_play_services_unknown_issue=0x7f0b0027;
    public static final int common_google_play_services_unsupported_text=0x7f0b001a;
    public static final int common_google_play_services_unsupported_title=0x7f0b0019;
    public static final int common_google_play_services_update_button=0x7f0b001b;
    public static final int common_google_play_services_update_text=0x7f0b0011;
    public static final int common_google_play_services_update_title=0x7f0b0010;
    public static final int common_google_play_services_updating_text=0x7f0b0014;
    public static final int common_google_play_services_updating_title=0x7f0b0013;
    public static final int common_google_play_services_wear_update_text=0x7f0b0012;
    public static final int common_open_on_phone=0x7f0b001c;
    public static final int common_signin_button_text=0x7f0b0022;
    public static final int common_signin_button_text_long=0x7f0b0023;
    public static final int contacts=0x7f0b0043;
    public static final int create_calendar_message=0x7f0b0005;
    public static final int create_calendar_title=0x7f0b0004;
    /**
     * The crop_image_ entries hold consecutive values, 0044 to 004b, in the same order as their
     * names.
     */
    public static final int crop_image_activity_no_permissions=0x7f0b0044;
    public static final int crop_image_activity_title=0x7f0b0045;
    public static final int crop_image_menu_crop=0x7f0b0046;
    public static final int crop_image_menu_flip=0x7f0b0047;
    public static final int crop_image_menu_flip_horizontally=0x7f0b0048;
    public static final int crop_image_menu_flip_vertically=0x7f0b0049;
    public static final int crop_image_menu_rotate_left=0x7f0b004a;
    public static final int crop_image_menu_rotate_right=0x7f0b004b;
    public static final int decline=0x7f0b0003;
    public static final int define_roundedimageview=0x7f0b004c;
    /**
     * Named like the R.string entries SettingActivity passes to its overlay dialog; that class
     * reads them through R, not through this class.
     */
    public static final int draw_overlay_permission_dialog_content=0x7f0b005a;
    public static final int draw_overlay_permission_dialog_title=0x7f0b005b;
    public static final int incoming=0x7f0b004d;
    /**
     * Same name as the R.string entry SetRingtoneActivity reads with getString for the
     * interstitial ad unit; that read goes through R.
     */
    public static final int interstitial=0x7f0b0059;
    public static final int outgoing=0x7f0b004e;
    public static final int pick_image_intent_chooser_title=0x7f0b004f;
    public static final int place_autocomplete_clear_button=0x7f0b0029;
    public static final int place_autocomplete_search_hint=0x7f0b0028;
    public static final int ringtone=0x7f0b0050;
    public static final int status_bar_notification_info_overflow=0x7f0b003c;
    public static final int store_picture_message=0x7f0b0001;
    public static final int store_picture_title=0x7f0b0000;
    /**
     * The str_ entries run consecutively from 0051 to 0056 in name order, just before theme at
     * 0057.
     */
    public static final int str_addcall=0x7f0b0051;
    public static final int str_contact=0x7f0b0052;
    public static final int str_facetime=0x7f0b0053;
    public static final int str_keypad=0x7f0b0054;
    public static final int str_mute=0x7f0b0055;
    public static final int str_speaker=0x7f0b0056;
    public static final int theme=0x7f0b0057;
    /**
     * Listed last by name, though its value, 002a, falls in the middle of the range.
     */
    public static final int wallet_buy_button_place_holder=0x7f0b002a;
}
