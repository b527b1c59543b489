/*
 * Table of layout resource ids as static int fields, listed alphabetically with values rising in
 * that order. The fields are not final, so any code can reassign them, and readers see whatever
 * value was stored last.
 */
package unnamed;

public abstract class LayoutIds5 {
    /**
     * The ids run in step with the list but have gaps, so no id may be computed from another by
     * adding an offset.
     */
    public static int abc_action_bar_title_item = 2131558400;

    public static int abc_action_bar_up_container = 2131558401;

    public static int abc_action_menu_item_layout = 2131558402;

    public static int abc_action_menu_layout = 2131558403;

    public static int abc_action_mode_bar = 2131558404;

    public static int abc_action_mode_close_item_material = 2131558405;

    public static int abc_activity_chooser_view = 2131558406;

    public static int abc_activity_chooser_view_list_item = 2131558407;

    public static int abc_alert_dialog_button_bar_material = 2131558408;

    public static int abc_alert_dialog_material = 2131558409;

    public static int abc_alert_dialog_title_material = 2131558410;

    public static int abc_cascading_menu_item_layout = 2131558411;

    /**
     * The value 2131558413 follows 2131558411 directly in this list, so 2131558412 has no field
     * here.
     */
    public static int abc_dialog_title_material = 2131558413;

    public static int abc_expanded_menu_layout = 2131558414;

    public static int abc_list_menu_item_checkbox = 2131558415;

    public static int abc_list_menu_item_icon = 2131558416;

    public static int abc_list_menu_item_layout = 2131558417;

    public static int abc_list_menu_item_radio = 2131558418;

    public static int abc_popup_menu_header_item_layout = 2131558419;

    public static int abc_popup_menu_item_layout = 2131558420;

    public static int abc_screen_content_include = 2131558421;

    public static int abc_screen_simple = 2131558422;

    public static int abc_screen_simple_overlay_action_mode = 2131558423;

    public static int abc_screen_toolbar = 2131558424;

    public static int abc_search_dropdown_item_icons_2line = 2131558425;

    public static int abc_search_view = 2131558426;

    public static int abc_select_dialog_material = 2131558427;

    public static int abc_tooltip = 2131558428;

    /**
     * Between abc_tooltip at 2131558428 and activity_entity at 2131558432, three values have no
     * field here.
     */
    public static int activity_entity = 2131558432;

    public static int activity_paywall_gateway = 2131558438;

    public static int activity_search = 2131558440;

    public static int banner_view = 2131558449;

    public static int browse_entity_lead_card_view = 2131558459;

    public static int browse_landing_loading_layout = 2131558460;

    /**
     * Between browse_landing_loading_layout at 2131558460 and this field at 2131558545 lies a gap
     * of 85 values.
     */
    public static int custom_dialog = 2131558545;

    public static int date_picker_dialog = 2131558546;

    /**
     * The design_ run from 2131558547 to 2131558561 has no gaps: 15 fields, one value each.
     */
    public static int design_bottom_navigation_item = 2131558547;

    public static int design_bottom_sheet_dialog = 2131558548;

    public static int design_layout_snackbar = 2131558549;

    public static int design_layout_snackbar_include = 2131558550;

    public static int design_layout_tab_icon = 2131558551;

    public static int design_layout_tab_text = 2131558552;

    public static int design_menu_item_action_area = 2131558553;

    public static int design_navigation_item = 2131558554;

    public static int design_navigation_item_header = 2131558555;

    public static int design_navigation_item_separator = 2131558556;

    public static int design_navigation_item_subheader = 2131558557;

    public static int design_navigation_menu = 2131558558;

    public static int design_navigation_menu_item = 2131558559;

    public static int design_text_input_end_icon = 2131558560;

    public static int design_text_input_start_icon = 2131558561;

    /**
     * The five filter_ fields hold the unbroken values 2131558578 to 2131558582.
     */
    public static int filter_date_range_item = 2131558578;

    public static int filter_group_item = 2131558579;

    public static int filter_item = 2131558580;

    public static int filter_year_range_dropdown_item = 2131558581;

    public static int filter_year_range_item = 2131558582;

    public static int fragment_browse_landing = 2131558584;

    public static int fragment_entity_sort_dialog = 2131558587;

    public static int fragment_filter = 2131558588;

    public static int generic_image_title = 2131558602;

    public static int grouped_card_view = 2131558604;

    public static int ime_base_split_test_activity = 2131558609;

    public static int ime_secondary_split_test_activity = 2131558610;

    public static int immersive_card_view = 2131558611;

    public static int loading_card_regular_inline = 2131558619;

    public static int loading_indicator = 2131558620;

    public static int loading_rounded_view = 2131558621;

    public static int loading_view = 2131558622;

    public static int magazine_cover_lead_card_view = 2131558628;

    public static int magazine_entity_digital_lead_card_view = 2131558629;

    public static int magazine_entity_lead_card_action = 2131558630;

    public static int magazine_entity_print_replica_lead_card_view = 2131558631;

    public static int magazine_issue_card_view = 2131558632;

    /**
     * From magazine_issue_card_view at 2131558632 through modal_information at 2131558651, every
     * value has a field.
     */
    public static int material_chip_input_combo = 2131558633;

    public static int material_clock_display = 2131558634;

    public static int material_clock_display_divider = 2131558635;

    public static int material_clock_period_toggle = 2131558636;

    public static int material_clock_period_toggle_land = 2131558637;

    public static int material_clockface_textview = 2131558638;

    public static int material_clockface_view = 2131558639;

    public static int material_radial_view_group = 2131558640;

    public static int material_textinput_timepicker = 2131558641;

    public static int material_time_chip = 2131558642;

    public static int material_time_input = 2131558643;

    public static int material_timepicker = 2131558644;

    public static int material_timepicker_dialog = 2131558645;

    public static int material_timepicker_textinput_display = 2131558646;

    public static int menu_item_image_button = 2131558647;

    public static int menu_item_progressbar = 2131558648;

    public static int modal_confirmation = 2131558649;

    public static int modal_data_download = 2131558650;

    public static int modal_information = 2131558651;

    /**
     * The mtrl_ run starts at 2131558667 and skips 2131558673 between the dialog fields and
     * mtrl_calendar_day.
     */
    public static int mtrl_alert_dialog = 2131558667;

    public static int mtrl_alert_dialog_actions = 2131558668;

    public static int mtrl_alert_dialog_title = 2131558669;

    public static int mtrl_alert_select_dialog_item = 2131558670;

    public static int mtrl_alert_select_dialog_multichoice = 2131558671;

    public static int mtrl_alert_select_dialog_singlechoice = 2131558672;

    public static int mtrl_calendar_day = 2131558674;

    public static int mtrl_calendar_day_of_week = 2131558675;

    public static int mtrl_calendar_days_of_week = 2131558676;

    public static int mtrl_calendar_horizontal = 2131558677;

    public static int mtrl_calendar_month = 2131558678;

    public static int mtrl_calendar_month_labeled = 2131558679;

    public static int mtrl_calendar_month_navigation = 2131558680;

    public static int mtrl_calendar_months = 2131558681;

    public static int mtrl_calendar_vertical = 2131558682;

    public static int mtrl_calendar_year = 2131558683;

    public static int mtrl_layout_snackbar = 2131558684;

    public static int mtrl_layout_snackbar_include = 2131558685;

    public static int mtrl_navigation_rail_item = 2131558686;

    public static int mtrl_picker_actions = 2131558687;

    public static int mtrl_picker_dialog = 2131558688;

    public static int mtrl_picker_fullscreen = 2131558689;

    public static int mtrl_picker_header_dialog = 2131558690;

    public static int mtrl_picker_header_fullscreen = 2131558691;

    public static int mtrl_picker_header_selection_text = 2131558692;

    public static int mtrl_picker_header_title_text = 2131558693;

    public static int mtrl_picker_header_toggle = 2131558694;

    public static int mtrl_picker_text_input_date = 2131558695;

    public static int mtrl_picker_text_input_date_range = 2131558696;

    /**
     * The notification_ run from 2131558699 to 2131558713 has no gaps: 15 fields.
     */
    public static int notification_action = 2131558699;

    public static int notification_action_tombstone = 2131558700;

    public static int notification_media_action = 2131558701;

    public static int notification_media_cancel_action = 2131558702;

    public static int notification_template_big_media = 2131558703;

    public static int notification_template_big_media_custom = 2131558704;

    public static int notification_template_big_media_narrow = 2131558705;

    public static int notification_template_big_media_narrow_custom = 2131558706;

    public static int notification_template_custom_big = 2131558707;

    public static int notification_template_icon_group = 2131558708;

    public static int notification_template_lines_media = 2131558709;

    public static int notification_template_media = 2131558710;

    public static int notification_template_media_custom = 2131558711;

    public static int notification_template_part_chronometer = 2131558712;

    public static int notification_template_part_time = 2131558713;

    /**
     * The place_autocomplete_ fields hold the unbroken values 2131558762 to 2131558765.
     */
    public static int place_autocomplete_fragment = 2131558762;

    public static int place_autocomplete_item_powered_by_google = 2131558763;

    public static int place_autocomplete_item_prediction = 2131558764;

    public static int place_autocomplete_progress = 2131558765;

    /**
     * The prism_ fields from 2131558782 to 2131558786 are followed directly by the values up to
     * 2131558790.
     */
    public static int prism_button_demoted = 2131558782;

    public static int prism_button_promoted = 2131558783;

    public static int prism_button_regular = 2131558784;

    public static int prism_error_view = 2131558785;

    public static int prism_video_icon = 2131558786;

    public static int result_loading_layout = 2131558787;

    public static int select_dialog_item_material = 2131558788;

    public static int select_dialog_multichoice_material = 2131558789;

    public static int select_dialog_singlechoice_material = 2131558790;

    public static int simple_header_view = 2131558808;

    public static int simple_toolbar_layout = 2131558809;

    public static int sort_bottom_sheet_item = 2131558810;

    public static int splash_screen_view = 2131558811;

    public static int stacked_card_view = 2131558812;

    public static int support_simple_spinner_dropdown_item = 2131558813;

    /**
     * 2131558814 has no field, so this value is one past the next expected step.
     */
    public static int test_activity_layout = 2131558815;
}
