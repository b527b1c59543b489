/*
 * Table of public static int fields, one per layout name, each holding a value of the form
 * 0x7f0dXXXX. The class has no methods and, being abstract, cannot be instantiated directly, so
 * code reads the fields by name. Names appear in character order and their values rise strictly
 * with them, so every value in the table is distinct and a lookup by value finds at most one name.
 */
package unnamed;

/**
 * The fields are not final, so they are not compile-time constants. A read fetches the current
 * value at run time, any code may reassign one, and none can serve as a switch case label.
 */
public abstract class LayoutRes {

   /**
    * Lowest value in the table. 0x7f0d0000 is 2131558400 in decimal, and it stays positive because
    * the top byte 0x7f leaves the sign bit clear, so every entry here is a positive int.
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
   /**
    * Values run consecutively from 0x7f0d0000 up to this entry's 0x7f0d000b. The next entry jumps
    * to 0x7f0d000d, so no name here holds 0x7f0d000c.
    */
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
   /**
    * Last of the abc_ run, at 0x1c (28) in the low half. The next entry, banner_view, sits at 0x31
    * (49), leaving the 20 values 29 through 48 unused in this table.
    */
   public static int abc_tooltip = 0x7f0d001c;
   public static int banner_view = 0x7f0d0031;
   /**
    * custom_dialog at 0x91 and date_picker_dialog at 0x92 start an unbroken run that continues
    * through all the design_ entries to 0x7f0d00a1.
    */
   public static int custom_dialog = 0x7f0d0091;
   public static int date_picker_dialog = 0x7f0d0092;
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
    * The five filter_ entries take 0xb2 through 0xb6 without gaps, and fragment_filter follows at
    * 0xbc, six higher.
    */
   public static int filter_date_range_item = 0x7f0d00b2;
   public static int filter_group_item = 0x7f0d00b3;
   public static int filter_item = 0x7f0d00b4;
   public static int filter_year_range_dropdown_item = 0x7f0d00b5;
   public static int filter_year_range_item = 0x7f0d00b6;
   public static int fragment_filter = 0x7f0d00bc;
   public static int ime_base_split_test_activity = 0x7f0d00d1;
   public static int ime_secondary_split_test_activity = 0x7f0d00d2;
   public static int loading_indicator = 0x7f0d00dc;
   /**
    * The material_ entries fill 0xe9 through 0xf6 with no gaps, and the menu_item_ and modal_
    * names after them carry the run on to 0xfb.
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
   public static int menu_item_image_button = 0x7f0d00f7;
   public static int menu_item_progressbar = 0x7f0d00f8;
   public static int modal_confirmation = 0x7f0d00f9;
   public static int modal_data_download = 0x7f0d00fa;
   public static int modal_information = 0x7f0d00fb;
   /**
    * The mtrl_ block begins at 0x10b and has one break: mtrl_alert_select_dialog_singlechoice ends
    * at 0x110, and mtrl_calendar_day resumes the run at 0x112 through 0x128.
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
    * The notification_ values come in adjacent pairs with gaps between them: 0x12b and 0x12c, then
    * 0x133 and 0x134, then 0x138 and 0x139.
    */
   public static int notification_action = 0x7f0d012b;
   public static int notification_action_tombstone = 0x7f0d012c;
   public static int notification_template_custom_big = 0x7f0d0133;
   public static int notification_template_icon_group = 0x7f0d0134;
   public static int notification_template_part_chronometer = 0x7f0d0138;
   public static int notification_template_part_time = 0x7f0d0139;
   /**
    * The place_autocomplete_ entries take 0x16a through 0x16d, and the prism_ entries below take
    * 0x17e through 0x182.
    */
   public static int place_autocomplete_fragment = 0x7f0d016a;
   public static int place_autocomplete_item_powered_by_google = 0x7f0d016b;
   public static int place_autocomplete_item_prediction = 0x7f0d016c;
   public static int place_autocomplete_progress = 0x7f0d016d;
   public static int prism_button_demoted = 0x7f0d017e;
   public static int prism_button_promoted = 0x7f0d017f;
   public static int prism_button_regular = 0x7f0d0180;
   public static int prism_error_view = 0x7f0d0181;
   public static int prism_video_icon = 0x7f0d0182;
   /**
    * The three select_dialog_ entries run from 0x184 to 0x186. After them, each remaining name
    * skips one value: 0x199, 0x19b, 0x19d and 0x19f.
    */
   public static int select_dialog_item_material = 0x7f0d0184;
   public static int select_dialog_multichoice_material = 0x7f0d0185;
   public static int select_dialog_singlechoice_material = 0x7f0d0186;
   public static int simple_toolbar_layout = 0x7f0d0199;
   public static int splash_screen_view = 0x7f0d019b;
   public static int support_simple_spinner_dropdown_item = 0x7f0d019d;
   /**
    * Highest value in the table, 0x7f0d019f, which is 2131558815 in decimal.
    */
   public static int test_activity_layout = 0x7f0d019f;
}
