/*
 * Holds integer identifier constants, one public static int per named layout, listed in name order
 * with values that rise as the names do. Every value shares the upper half 0x7f0d and differs only
 * in the lower 16 bits, and since the values strictly increase down the list, no two fields hold
 * the same number. The fields are not final, so an assignment anywhere changes what every later
 * reader sees.
 */
package unnamed;

/**
 * Declared abstract with only static fields, so callers read the values through the class name and
 * need no instance.
 */
public abstract class Layout2 {
    /**
     * The abc_ entries run from 0x7f0d0000 to 0x7f0d001c; no field here holds 0x7f0d000c, so
     * abc_dialog_title_material at 0x7f0d000d sits two past abc_cascading_menu_item_layout at
     * 0x7f0d000b.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;
    public static int abc_action_bar_up_container = 0x7f0d0001;
    public static int abc_action_menu_item_layout = 0x7f0d0002;
    public static int abc_action_menu_layout = 0x7f0d0003;
    public static int abc_action_mode_bar = 0x7f0d0004;
    public static int abc_action_mode_close_item_material = 0x7f0d0005;
    public static int abc_activity_chooser_view = 0x7f0d0006;
    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;
    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;
    public static int abc_alert_dialog_material = 0x7f0d0009;
    public static int abc_alert_dialog_title_material = 0x7f0d000a;
    public static int abc_cascading_menu_item_layout = 0x7f0d000b;
    public static int abc_dialog_title_material = 0x7f0d000d;
    public static int abc_expanded_menu_layout = 0x7f0d000e;
    public static int abc_list_menu_item_checkbox = 0x7f0d000f;
    public static int abc_list_menu_item_icon = 0x7f0d0010;
    public static int abc_list_menu_item_layout = 0x7f0d0011;
    public static int abc_list_menu_item_radio = 0x7f0d0012;
    public static int abc_popup_menu_header_item_layout = 0x7f0d0013;
    public static int abc_popup_menu_item_layout = 0x7f0d0014;
    public static int abc_screen_content_include = 0x7f0d0015;
    public static int abc_screen_simple = 0x7f0d0016;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0017;
    public static int abc_screen_toolbar = 0x7f0d0018;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0019;
    public static int abc_search_view = 0x7f0d001a;
    public static int abc_select_dialog_material = 0x7f0d001b;
    public static int abc_tooltip = 0x7f0d001c;
    /**
     * After 0x7f0d001c the next value is 0x7f0d0031, a step of 0x15 (21), so code must not assume
     * consecutive numbering across the table.
     */
    public static int banner_view = 0x7f0d0031;
    public static int browse_entity_lead_card_view = 0x7f0d003b;
    /**
     * The card_ entries span 0x7f0d003f to 0x7f0d0055, with no field whose low byte is 0x41, 0x43,
     * 0x50 or 0x51.
     */
    public static int card_action_inline = 0x7f0d003f;
    public static int card_browse_immersive_inline = 0x7f0d0040;
    public static int card_condensed = 0x7f0d0042;
    public static int card_group = 0x7f0d0044;
    public static int card_group_placeholder = 0x7f0d0045;
    public static int card_group_placeholder_error = 0x7f0d0046;
    public static int card_image_gallery_collection = 0x7f0d0047;
    public static int card_image_gallery_item = 0x7f0d0048;
    public static int card_immersive_action_inline = 0x7f0d0049;
    public static int card_immersive_condensed = 0x7f0d004a;
    public static int card_immersive_enhanced = 0x7f0d004b;
    public static int card_immersive_regular = 0x7f0d004c;
    public static int card_inline_enhanced = 0x7f0d004d;
    public static int card_inline_regular = 0x7f0d004e;
    public static int card_read_badge = 0x7f0d004f;
    public static int card_stacked_enhanced = 0x7f0d0052;
    public static int card_stacked_regular = 0x7f0d0053;
    public static int card_stacked_regular_placeholder = 0x7f0d0054;
    public static int card_state_badge = 0x7f0d0055;
    /**
     * The thirteen component_ entries are consecutive, 0x7f0d007c through 0x7f0d0088.
     */
    public static int component_ad_slot = 0x7f0d007c;
    public static int component_body = 0x7f0d007d;
    public static int component_byline = 0x7f0d007e;
    public static int component_date = 0x7f0d007f;
    public static int component_dek = 0x7f0d0080;
    public static int component_heading = 0x7f0d0081;
    public static int component_image = 0x7f0d0082;
    public static int component_inline_webview = 0x7f0d0083;
    public static int component_node = 0x7f0d0084;
    public static int component_note = 0x7f0d0085;
    public static int component_photo = 0x7f0d0086;
    public static int component_pull_quote = 0x7f0d0087;
    public static int component_title = 0x7f0d0088;
    public static int custom_dialog = 0x7f0d0091;
    /**
     * The fifteen design_ entries are consecutive, from 0x7f0d0093 to 0x7f0d00a1.
     */
    public static int design_bottom_navigation_item = 0x7f0d0093;
    public static int design_bottom_sheet_dialog = 0x7f0d0094;
    public static int design_layout_snackbar = 0x7f0d0095;
    public static int design_layout_snackbar_include = 0x7f0d0096;
    public static int design_layout_tab_icon = 0x7f0d0097;
    public static int design_layout_tab_text = 0x7f0d0098;
    public static int design_menu_item_action_area = 0x7f0d0099;
    public static int design_navigation_item = 0x7f0d009a;
    public static int design_navigation_item_header = 0x7f0d009b;
    public static int design_navigation_item_separator = 0x7f0d009c;
    public static int design_navigation_item_subheader = 0x7f0d009d;
    public static int design_navigation_menu = 0x7f0d009e;
    public static int design_navigation_menu_item = 0x7f0d009f;
    public static int design_text_input_end_icon = 0x7f0d00a0;
    public static int design_text_input_start_icon = 0x7f0d00a1;
    /**
     * No field here takes a value between 0x7f0d00a1 and 0x7f0d00ca; generic_image_title and
     * grouped_card_view are two apart, at 0x7f0d00ca and 0x7f0d00cc.
     */
    public static int generic_image_title = 0x7f0d00ca;
    public static int grouped_card_view = 0x7f0d00cc;
    public static int ime_base_split_test_activity = 0x7f0d00d1;
    public static int ime_secondary_split_test_activity = 0x7f0d00d2;
    public static int immersive_card_view = 0x7f0d00d3;
    /**
     * The four loading_ entries run 0x7f0d00db to 0x7f0d00de in name order.
     */
    public static int loading_card_regular_inline = 0x7f0d00db;
    public static int loading_indicator = 0x7f0d00dc;
    public static int loading_rounded_view = 0x7f0d00dd;
    public static int loading_view = 0x7f0d00de;
    /**
     * The magazine_ entries take 0x7f0d00e4 to 0x7f0d00e8, and the material_ entries continue
     * directly from 0x7f0d00e9.
     */
    public static int magazine_cover_lead_card_view = 0x7f0d00e4;
    public static int magazine_entity_digital_lead_card_view = 0x7f0d00e5;
    public static int magazine_entity_lead_card_action = 0x7f0d00e6;
    public static int magazine_entity_print_replica_lead_card_view = 0x7f0d00e7;
    public static int magazine_issue_card_view = 0x7f0d00e8;
    /**
     * The fourteen material_ entries fill 0x7f0d00e9 through 0x7f0d00f6 without gaps;
     * menu_item_progressbar then skips 0x7f0d00f7 and lands on 0x7f0d00f8.
     */
    public static int material_chip_input_combo = 0x7f0d00e9;
    public static int material_clock_display = 0x7f0d00ea;
    public static int material_clock_display_divider = 0x7f0d00eb;
    public static int material_clock_period_toggle = 0x7f0d00ec;
    public static int material_clock_period_toggle_land = 0x7f0d00ed;
    public static int material_clockface_textview = 0x7f0d00ee;
    public static int material_clockface_view = 0x7f0d00ef;
    public static int material_radial_view_group = 0x7f0d00f0;
    public static int material_textinput_timepicker = 0x7f0d00f1;
    public static int material_time_chip = 0x7f0d00f2;
    public static int material_time_input = 0x7f0d00f3;
    public static int material_timepicker = 0x7f0d00f4;
    public static int material_timepicker_dialog = 0x7f0d00f5;
    public static int material_timepicker_textinput_display = 0x7f0d00f6;
    public static int menu_item_progressbar = 0x7f0d00f8;
    public static int modal_confirmation = 0x7f0d00f9;
    public static int modal_data_download = 0x7f0d00fa;
    public static int modal_information = 0x7f0d00fb;
    /**
     * The mtrl_ entries start at 0x7f0d010b; the lower half passes 0x00ff while the upper half
     * stays 0x7f0d. No field holds 0x7f0d0111, which lies between
     * mtrl_alert_select_dialog_singlechoice and mtrl_calendar_day.
     */
    public static int mtrl_alert_dialog = 0x7f0d010b;
    public static int mtrl_alert_dialog_actions = 0x7f0d010c;
    public static int mtrl_alert_dialog_title = 0x7f0d010d;
    public static int mtrl_alert_select_dialog_item = 0x7f0d010e;
    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d010f;
    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d0110;
    public static int mtrl_calendar_day = 0x7f0d0112;
    public static int mtrl_calendar_day_of_week = 0x7f0d0113;
    public static int mtrl_calendar_days_of_week = 0x7f0d0114;
    public static int mtrl_calendar_horizontal = 0x7f0d0115;
    public static int mtrl_calendar_month = 0x7f0d0116;
    public static int mtrl_calendar_month_labeled = 0x7f0d0117;
    public static int mtrl_calendar_month_navigation = 0x7f0d0118;
    public static int mtrl_calendar_months = 0x7f0d0119;
    public static int mtrl_calendar_vertical = 0x7f0d011a;
    public static int mtrl_calendar_year = 0x7f0d011b;
    public static int mtrl_layout_snackbar = 0x7f0d011c;
    public static int mtrl_layout_snackbar_include = 0x7f0d011d;
    public static int mtrl_navigation_rail_item = 0x7f0d011e;
    public static int mtrl_picker_actions = 0x7f0d011f;
    public static int mtrl_picker_dialog = 0x7f0d0120;
    public static int mtrl_picker_fullscreen = 0x7f0d0121;
    public static int mtrl_picker_header_dialog = 0x7f0d0122;
    public static int mtrl_picker_header_fullscreen = 0x7f0d0123;
    public static int mtrl_picker_header_selection_text = 0x7f0d0124;
    public static int mtrl_picker_header_title_text = 0x7f0d0125;
    public static int mtrl_picker_header_toggle = 0x7f0d0126;
    public static int mtrl_picker_text_input_date = 0x7f0d0127;
    public static int mtrl_picker_text_input_date_range = 0x7f0d0128;
    /**
     * The fifteen notification_ entries are consecutive, from 0x7f0d012b to 0x7f0d0139.
     */
    public static int notification_action = 0x7f0d012b;
    public static int notification_action_tombstone = 0x7f0d012c;
    public static int notification_media_action = 0x7f0d012d;
    public static int notification_media_cancel_action = 0x7f0d012e;
    public static int notification_template_big_media = 0x7f0d012f;
    public static int notification_template_big_media_custom = 0x7f0d0130;
    public static int notification_template_big_media_narrow = 0x7f0d0131;
    public static int notification_template_big_media_narrow_custom = 0x7f0d0132;
    public static int notification_template_custom_big = 0x7f0d0133;
    public static int notification_template_icon_group = 0x7f0d0134;
    public static int notification_template_lines_media = 0x7f0d0135;
    public static int notification_template_media = 0x7f0d0136;
    public static int notification_template_media_custom = 0x7f0d0137;
    public static int notification_template_part_chronometer = 0x7f0d0138;
    public static int notification_template_part_time = 0x7f0d0139;
    /**
     * The place_autocomplete_ entries take 0x7f0d016a to 0x7f0d016d, a step of 0x31 past the last
     * notification_ value, 0x7f0d0139.
     */
    public static int place_autocomplete_fragment = 0x7f0d016a;
    public static int place_autocomplete_item_powered_by_google = 0x7f0d016b;
    public static int place_autocomplete_item_prediction = 0x7f0d016c;
    public static int place_autocomplete_progress = 0x7f0d016d;
    /**
     * The prism_ entries run 0x7f0d017e to 0x7f0d0182, and the select_dialog_ entries follow at
     * 0x7f0d0184 to 0x7f0d0186.
     */
    public static int prism_button_demoted = 0x7f0d017e;
    public static int prism_button_promoted = 0x7f0d017f;
    public static int prism_button_regular = 0x7f0d0180;
    public static int prism_error_view = 0x7f0d0181;
    public static int prism_video_icon = 0x7f0d0182;
    public static int select_dialog_item_material = 0x7f0d0184;
    public static int select_dialog_multichoice_material = 0x7f0d0185;
    public static int select_dialog_singlechoice_material = 0x7f0d0186;
    /**
     * The last three values, 0x7f0d0198, 0x7f0d019c and 0x7f0d019d, make
     * support_simple_spinner_dropdown_item the largest number in the table.
     */
    public static int simple_header_view = 0x7f0d0198;
    public static int stacked_card_view = 0x7f0d019c;
    public static int support_simple_spinner_dropdown_item = 0x7f0d019d;
}
