/*
 * Defines named static final int constants that share the prefix 0x7f03, with no methods or state.
 * Unlike the id table, value order matches declaration order here: abc_action_bar_title_item is
 * 0x7f030000, and each later field is one higher than the field above it. The table ends at
 * theme_selection, 0x7f030042, the 67th field. Like the other tables, the fields are compile-time
 * constants, so callers hold copies of the numbers and must be recompiled to see a change.
 */
package photo.music.ringtone.withcall.theme.callerid;

public final class LayoutResources {

    public static final int abc_action_bar_title_item        = 0x7f030000;
    public static final int abc_action_bar_up_container      = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout      = 0x7f030003;
    public static final int abc_action_menu_layout           = 0x7f030004;
    public static final int abc_action_mode_bar              = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view        = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material        = 0x7f03000a;
    public static final int abc_dialog_title_material        = 0x7f03000b;
    public static final int abc_expanded_menu_layout         = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox      = 0x7f03000d;
    public static final int abc_list_menu_item_icon          = 0x7f03000e;
    public static final int abc_list_menu_item_layout        = 0x7f03000f;
    public static final int abc_list_menu_item_radio         = 0x7f030010;
    public static final int abc_popup_menu_item_layout       = 0x7f030011;
    public static final int abc_screen_content_include       = 0x7f030012;
    public static final int abc_screen_simple                = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar               = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view                  = 0x7f030017;
    public static final int abc_select_dialog_material       = 0x7f030018;
    /**
     * The activity_* run holds 0x7f030019 to 0x7f03001f; the low byte equals the field's
     * zero-based position, so activity_incoming_call at 0x1a is the 27th field counting from one.
     */
    public static final int activity_contact_list            = 0x7f030019;
    public static final int activity_incoming_call           = 0x7f03001a;
    public static final int activity_outgoing_call           = 0x7f03001b;
    public static final int activity_set_ringtone            = 0x7f03001c;
    public static final int activity_setting                 = 0x7f03001d;
    public static final int activity_show_contact            = 0x7f03001e;
    public static final int activity_start                   = 0x7f03001f;
    /**
     * crop_image_activity (0x7f030020) and crop_image_view (0x7f030021) are distinct from
     * IdResources.cropImageView (0x7f0a00d1); the 0x7f03 versus 0x7f0a prefix keeps values from
     * the two tables apart.
     */
    public static final int crop_image_activity              = 0x7f030020;
    public static final int crop_image_view                  = 0x7f030021;
    public static final int design_layout_snackbar           = 0x7f030022;
    public static final int design_layout_snackbar_include   = 0x7f030023;
    public static final int design_layout_tab_icon           = 0x7f030024;
    public static final int design_layout_tab_text           = 0x7f030025;
    /**
     * Shares its name with a field in IdResources but not its value, 0x7f030026 against
     * 0x7f0a00db, so a reference must name the class it means.
     */
    public static final int design_menu_item_action_area     = 0x7f030026;
    public static final int design_navigation_item           = 0x7f030027;
    public static final int design_navigation_item_header    = 0x7f030028;
    public static final int design_navigation_item_separator = 0x7f030029;
    public static final int design_navigation_item_subheader = 0x7f03002a;
    public static final int design_navigation_menu           = 0x7f03002b;
    public static final int design_navigation_menu_item      = 0x7f03002c;
    public static final int list_ringtone_item               = 0x7f03002d;
    public static final int list_single_contact              = 0x7f03002e;
    public static final int music_caller_activity_exit       = 0x7f03002f;
    public static final int music_caller_exit_list_item      = 0x7f030030;
    public static final int notification_media_action        = 0x7f030031;
    public static final int notification_media_cancel_action = 0x7f030032;
    public static final int notification_template_big_media  = 0x7f030033;
    public static final int notification_template_big_media_narrow = 0x7f030034;
    public static final int notification_template_lines      = 0x7f030035;
    public static final int notification_template_media      = 0x7f030036;
    public static final int notification_template_part_chronometer = 0x7f030037;
    public static final int notification_template_part_time  = 0x7f030038;
    public static final int place_autocomplete_fragment      = 0x7f030039;
    public static final int place_autocomplete_item_powered_by_google = 0x7f03003a;
    public static final int place_autocomplete_item_prediction = 0x7f03003b;
    /**
     * Also shares its name with IdResources.place_autocomplete_progress (0x7f0a0107); the value
     * here is 0x7f03003c.
     */
    public static final int place_autocomplete_progress      = 0x7f03003c;
    public static final int select_dialog_item_material      = 0x7f03003d;
    public static final int select_dialog_multichoice_material = 0x7f03003e;
    public static final int select_dialog_singlechoice_material = 0x7f03003f;
    public static final int splash                           = 0x7f030040;
    public static final int support_simple_spinner_dropdown_item = 0x7f030041;
    /**
     * Last and highest value, 0x7f030042, which is 0x42 = 66 steps above the first field and so
     * matches the 67th position.
     */
    public static final int theme_selection                  = 0x7f030042;
}
