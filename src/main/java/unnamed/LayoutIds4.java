/*
 * Holds a fixed table of integer identifiers, one public static field each, sorted by field name.
 * All values share the high half 0x7F0D and rise in the same order as the names. The fields are
 * not final, so they are not compile-time constants: other classes read them at run time, cannot
 * use them as switch labels, and any code could reassign them. The class is abstract and has no
 * methods, so it is used only through its static fields.
 */
package unnamed;

public abstract class LayoutIds4
        {
        /**
         * The abc_ group runs from 0x7F0D0000 to 0x7F0D001C, one step apart, except that
         * 0x7F0D000C is skipped between the cascading menu item and the dialog title.
         */
        public static int abc_action_bar_title_item = 0x7F0D0000;
        public static int abc_action_bar_up_container = 0x7F0D0001;
        public static int abc_action_menu_item_layout = 0x7F0D0002;
        public static int abc_action_menu_layout = 0x7F0D0003;
        public static int abc_action_mode_bar = 0x7F0D0004;
        public static int abc_action_mode_close_item_material = 0x7F0D0005;
        public static int abc_activity_chooser_view = 0x7F0D0006;
        public static int abc_activity_chooser_view_list_item = 0x7F0D0007;
        public static int abc_alert_dialog_button_bar_material = 0x7F0D0008;
        public static int abc_alert_dialog_material = 0x7F0D0009;
        public static int abc_alert_dialog_title_material = 0x7F0D000A;
        public static int abc_cascading_menu_item_layout = 0x7F0D000B;
        public static int abc_dialog_title_material = 0x7F0D000D;
        public static int abc_expanded_menu_layout = 0x7F0D000E;
        public static int abc_list_menu_item_checkbox = 0x7F0D000F;
        public static int abc_list_menu_item_icon = 0x7F0D0010;
        public static int abc_list_menu_item_layout = 0x7F0D0011;
        public static int abc_list_menu_item_radio = 0x7F0D0012;
        public static int abc_popup_menu_header_item_layout = 0x7F0D0013;
        public static int abc_popup_menu_item_layout = 0x7F0D0014;
        public static int abc_screen_content_include = 0x7F0D0015;
        public static int abc_screen_simple = 0x7F0D0016;
        public static int abc_screen_simple_overlay_action_mode = 0x7F0D0017;
        public static int abc_screen_toolbar = 0x7F0D0018;
        public static int abc_search_dropdown_item_icons_2line = 0x7F0D0019;
        public static int abc_search_view = 0x7F0D001A;
        public static int abc_select_dialog_material = 0x7F0D001B;
        public static int abc_tooltip = 0x7F0D001C;
        /**
         * The values jump here: 0x7F0D0031 is 21 above the last abc_ value 0x7F0D001C, and the
         * next field is 10 higher at 0x7F0D003B, so the low half is not an index into this table.
         */
        public static int banner_view = 0x7F0D0031;
        public static int browse_entity_lead_card_view = 0x7F0D003B;
        public static int custom_dialog = 0x7F0D0091;
        /**
         * The design_ group is contiguous: fifteen fields from 0x7F0D0093 to 0x7F0D00A1, one
         * apart, starting two above custom_dialog.
         */
        public static int design_bottom_navigation_item = 0x7F0D0093;
        public static int design_bottom_sheet_dialog = 0x7F0D0094;
        public static int design_layout_snackbar = 0x7F0D0095;
        public static int design_layout_snackbar_include = 0x7F0D0096;
        public static int design_layout_tab_icon = 0x7F0D0097;
        public static int design_layout_tab_text = 0x7F0D0098;
        public static int design_menu_item_action_area = 0x7F0D0099;
        public static int design_navigation_item = 0x7F0D009A;
        public static int design_navigation_item_header = 0x7F0D009B;
        public static int design_navigation_item_separator = 0x7F0D009C;
        public static int design_navigation_item_subheader = 0x7F0D009D;
        public static int design_navigation_menu = 0x7F0D009E;
        public static int design_navigation_menu_item = 0x7F0D009F;
        public static int design_text_input_end_icon = 0x7F0D00A0;
        public static int design_text_input_start_icon = 0x7F0D00A1;
        /**
         * From here to loading_indicator the values are spaced unevenly: 0x7F0D00CA, 00CC, 00D1 to
         * 00D3, then 00DC.
         */
        public static int generic_image_title = 0x7F0D00CA;
        public static int grouped_card_view = 0x7F0D00CC;
        public static int ime_base_split_test_activity = 0x7F0D00D1;
        public static int ime_secondary_split_test_activity = 0x7F0D00D2;
        public static int immersive_card_view = 0x7F0D00D3;
        public static int loading_indicator = 0x7F0D00DC;
        /**
         * The magazine_ and material_ groups form one unbroken run of nineteen values, 0x7F0D00E4
         * through 0x7F0D00F6.
         */
        public static int magazine_cover_lead_card_view = 0x7F0D00E4;
        public static int magazine_entity_digital_lead_card_view = 0x7F0D00E5;
        public static int magazine_entity_lead_card_action = 0x7F0D00E6;
        public static int magazine_entity_print_replica_lead_card_view = 0x7F0D00E7;
        public static int magazine_issue_card_view = 0x7F0D00E8;
        public static int material_chip_input_combo = 0x7F0D00E9;
        public static int material_clock_display = 0x7F0D00EA;
        public static int material_clock_display_divider = 0x7F0D00EB;
        public static int material_clock_period_toggle = 0x7F0D00EC;
        public static int material_clock_period_toggle_land = 0x7F0D00ED;
        public static int material_clockface_textview = 0x7F0D00EE;
        public static int material_clockface_view = 0x7F0D00EF;
        public static int material_radial_view_group = 0x7F0D00F0;
        public static int material_textinput_timepicker = 0x7F0D00F1;
        public static int material_time_chip = 0x7F0D00F2;
        public static int material_time_input = 0x7F0D00F3;
        public static int material_timepicker = 0x7F0D00F4;
        public static int material_timepicker_dialog = 0x7F0D00F5;
        public static int material_timepicker_textinput_display = 0x7F0D00F6;
        /**
         * 0x7F0D00F7 is skipped before menu_item_progressbar, and the three modal_ fields then
         * follow one apart up to 0x7F0D00FB.
         */
        public static int menu_item_progressbar = 0x7F0D00F8;
        public static int modal_confirmation = 0x7F0D00F9;
        public static int modal_data_download = 0x7F0D00FA;
        public static int modal_information = 0x7F0D00FB;
        /**
         * The mtrl_ group spans 0x7F0D010B to 0x7F0D0128, with one value, 0x7F0D0111, skipped
         * between the single-choice dialog item and mtrl_calendar_day.
         */
        public static int mtrl_alert_dialog = 0x7F0D010B;
        public static int mtrl_alert_dialog_actions = 0x7F0D010C;
        public static int mtrl_alert_dialog_title = 0x7F0D010D;
        public static int mtrl_alert_select_dialog_item = 0x7F0D010E;
        public static int mtrl_alert_select_dialog_multichoice = 0x7F0D010F;
        public static int mtrl_alert_select_dialog_singlechoice = 0x7F0D0110;
        /**
         * The ten mtrl_calendar_ fields run contiguously from 0x7F0D0112 to 0x7F0D011B, and the
         * snackbar and picker fields continue without gaps.
         */
        public static int mtrl_calendar_day = 0x7F0D0112;
        public static int mtrl_calendar_day_of_week = 0x7F0D0113;
        public static int mtrl_calendar_days_of_week = 0x7F0D0114;
        public static int mtrl_calendar_horizontal = 0x7F0D0115;
        public static int mtrl_calendar_month = 0x7F0D0116;
        public static int mtrl_calendar_month_labeled = 0x7F0D0117;
        public static int mtrl_calendar_month_navigation = 0x7F0D0118;
        public static int mtrl_calendar_months = 0x7F0D0119;
        public static int mtrl_calendar_vertical = 0x7F0D011A;
        public static int mtrl_calendar_year = 0x7F0D011B;
        public static int mtrl_layout_snackbar = 0x7F0D011C;
        public static int mtrl_layout_snackbar_include = 0x7F0D011D;
        public static int mtrl_navigation_rail_item = 0x7F0D011E;
        /**
         * The picker fields 0x7F0D011F to 0x7F0D0128 close the mtrl_ group; the next value,
         * 0x7F0D012B, skips two.
         */
        public static int mtrl_picker_actions = 0x7F0D011F;
        public static int mtrl_picker_dialog = 0x7F0D0120;
        public static int mtrl_picker_fullscreen = 0x7F0D0121;
        public static int mtrl_picker_header_dialog = 0x7F0D0122;
        public static int mtrl_picker_header_fullscreen = 0x7F0D0123;
        public static int mtrl_picker_header_selection_text = 0x7F0D0124;
        public static int mtrl_picker_header_title_text = 0x7F0D0125;
        public static int mtrl_picker_header_toggle = 0x7F0D0126;
        public static int mtrl_picker_text_input_date = 0x7F0D0127;
        public static int mtrl_picker_text_input_date_range = 0x7F0D0128;
        /**
         * The notification_ fields come in adjacent pairs separated by gaps: 012B and 012C, 0133
         * and 0134, 0138 and 0139.
         */
        public static int notification_action = 0x7F0D012B;
        public static int notification_action_tombstone = 0x7F0D012C;
        public static int notification_template_custom_big = 0x7F0D0133;
        public static int notification_template_icon_group = 0x7F0D0134;
        public static int notification_template_part_chronometer = 0x7F0D0138;
        public static int notification_template_part_time = 0x7F0D0139;
        /**
         * The four place_autocomplete_ fields are contiguous, from 0x7F0D016A to 0x7F0D016D.
         */
        public static int place_autocomplete_fragment = 0x7F0D016A;
        public static int place_autocomplete_item_powered_by_google = 0x7F0D016B;
        public static int place_autocomplete_item_prediction = 0x7F0D016C;
        public static int place_autocomplete_progress = 0x7F0D016D;
        /**
         * prism_ occupies 0x7F0D017E to 0x7F0D0182, and 0x7F0D0183 is skipped before the three
         * select_dialog_ fields.
         */
        public static int prism_button_demoted = 0x7F0D017E;
        public static int prism_button_promoted = 0x7F0D017F;
        public static int prism_button_regular = 0x7F0D0180;
        public static int prism_error_view = 0x7F0D0181;
        public static int prism_video_icon = 0x7F0D0182;
        public static int select_dialog_item_material = 0x7F0D0184;
        public static int select_dialog_multichoice_material = 0x7F0D0185;
        public static int select_dialog_singlechoice_material = 0x7F0D0186;
        /**
         * The last three values are 0x7F0D0198, 0x7F0D019C and 0x7F0D019D, so
         * support_simple_spinner_dropdown_item holds the highest value in the table.
         */
        public static int simple_header_view = 0x7F0D0198;
        public static int stacked_card_view = 0x7F0D019C;
        public static int support_simple_spinner_dropdown_item = 0x7F0D019D;
        }
