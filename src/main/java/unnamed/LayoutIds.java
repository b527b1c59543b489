/*
 * Holds layout resource ids as public static int fields of an abstract class that is only read
 * through its statics. The fields are declared in ASCII order of name, and their values rise
 * strictly in that same order, from 2131558400 to 2131558818, with no value repeated. The fields
 * are not final, so they are not constant expressions. They cannot serve as switch case labels,
 * any code can reassign them at run time, and each read goes through the field rather than through
 * a value copied into the caller.
 */
package unnamed;

public abstract class LayoutIds {

    /**
     * The abc_ entries go up by one from 2131558400 here to 2131558411 at
     * abc_cascading_menu_item_layout, twelve fields in all.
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
     * The run resumes at 2131558413 rather than 2131558412, then goes up by one through
     * abc_tooltip at 2131558428.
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
     * From here on, neighbouring fields often leave gaps: abc_tooltip at 2131558428 is followed by
     * 2131558433 and then 2131558449. So no id can be worked out from another by adding an offset;
     * each must be read from its own field.
     */
    public static int activity_entity_selection = 2131558433;

    public static int banner_view = 2131558449;

    public static int browse_entity_lead_card_view = 2131558459;

    /**
     * card_action_inline and the next field are adjacent. card_condensed then skips one value to
     * 2131558466, and card_group skips one more to 2131558468.
     */
    public static int card_action_inline = 2131558463;

    public static int card_browse_immersive_inline = 2131558464;

    public static int card_condensed = 2131558466;

    /**
     * The twelve entries from card_group through card_read_badge take consecutive values,
     * 2131558468 to 2131558479.
     */
    public static int card_group = 2131558468;

    public static int card_group_placeholder = 2131558469;

    public static int card_group_placeholder_error = 2131558470;

    public static int card_image_gallery_collection = 2131558471;

    public static int card_image_gallery_item = 2131558472;

    public static int card_immersive_action_inline = 2131558473;

    public static int card_immersive_condensed = 2131558474;

    public static int card_immersive_enhanced = 2131558475;

    public static int card_immersive_regular = 2131558476;

    public static int card_inline_enhanced = 2131558477;

    public static int card_inline_regular = 2131558478;

    public static int card_read_badge = 2131558479;

    /**
     * The four card_stacked and card_state entries take 2131558482 to 2131558485.
     */
    public static int card_stacked_enhanced = 2131558482;

    public static int card_stacked_regular = 2131558483;

    public static int card_stacked_regular_placeholder = 2131558484;

    public static int card_state_badge = 2131558485;

    /**
     * The six cast_ entries are consecutive, 2131558488 to 2131558493.
     */
    public static int cast_expanded_controller_activity = 2131558488;

    public static int cast_help_text = 2131558489;

    public static int cast_intro_overlay = 2131558490;

    public static int cast_mini_controller = 2131558491;

    public static int cast_tracks_chooser_dialog_layout = 2131558492;

    public static int cast_tracks_chooser_dialog_row_layout = 2131558493;

    /**
     * The thirteen component_ entries are consecutive, 2131558524 to 2131558536, and
     * compose_inline_video follows directly at 2131558537.
     */
    public static int component_ad_slot = 2131558524;

    public static int component_body = 2131558525;

    public static int component_byline = 2131558526;

    public static int component_date = 2131558527;

    public static int component_dek = 2131558528;

    public static int component_heading = 2131558529;

    public static int component_image = 2131558530;

    public static int component_inline_webview = 2131558531;

    public static int component_node = 2131558532;

    public static int component_note = 2131558533;

    public static int component_photo = 2131558534;

    public static int component_pull_quote = 2131558535;

    public static int component_title = 2131558536;

    public static int compose_inline_video = 2131558537;

    /**
     * custom_dialog and date_picker_dialog sit at 2131558545 and 2131558546, directly before the
     * design_ entries.
     */
    public static int custom_dialog = 2131558545;

    public static int date_picker_dialog = 2131558546;

    /**
     * The fifteen design_ entries are consecutive, 2131558547 through 2131558561.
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

    public static int display_option_item = 2131558563;

    public static int entity_selection_button_set = 2131558564;

    /**
     * The ten exo_ entries are consecutive, 2131558566 to 2131558575.
     */
    public static int exo_legacy_player_control_view = 2131558566;

    public static int exo_list_divider = 2131558567;

    public static int exo_player_control_ffwd_button = 2131558568;

    public static int exo_player_control_rewind_button = 2131558569;

    public static int exo_player_control_view = 2131558570;

    public static int exo_player_view = 2131558571;

    public static int exo_styled_settings_list = 2131558572;

    public static int exo_styled_settings_list_item = 2131558573;

    public static int exo_styled_sub_settings_list_item = 2131558574;

    public static int exo_track_selection_dialog = 2131558575;

    /**
     * The five filter_ entries are consecutive, 2131558578 to 2131558582.
     */
    public static int filter_date_range_item = 2131558578;

    public static int filter_group_item = 2131558579;

    public static int filter_item = 2131558580;

    public static int filter_year_range_dropdown_item = 2131558581;

    public static int filter_year_range_item = 2131558582;

    /**
     * The three fragment_ entries are spread out, at 2131558586, 2131558588 and 2131558599.
     */
    public static int fragment_component_feed_overflow = 2131558586;

    public static int fragment_filter = 2131558588;

    public static int fragment_view = 2131558599;

    public static int generic_image_title = 2131558602;

    public static int grouped_card_view = 2131558604;

    public static int ime_base_split_test_activity = 2131558609;

    public static int ime_secondary_split_test_activity = 2131558610;

    public static int immersive_card_view = 2131558611;

    /**
     * The four loading_ entries take 2131558619 to 2131558622, and the five magazine_ entries
     * follow from 2131558628 to 2131558632.
     */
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
     * The fourteen material_ entries run from 2131558633 to 2131558646, and the menu_item_ and
     * modal_ entries carry the same unbroken run up to 2131558651.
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
     * The fifteen mr_ entries are consecutive, 2131558652 to 2131558666.
     */
    public static int mr_cast_dialog = 2131558652;

    public static int mr_cast_group_item = 2131558653;

    public static int mr_cast_group_volume_item = 2131558654;

    public static int mr_cast_header_item = 2131558655;

    public static int mr_cast_media_metadata = 2131558656;

    public static int mr_cast_route_item = 2131558657;

    public static int mr_chooser_dialog = 2131558658;

    public static int mr_chooser_list_item = 2131558659;

    public static int mr_controller_material_dialog_b = 2131558660;

    public static int mr_controller_volume_item = 2131558661;

    public static int mr_picker_dialog = 2131558662;

    public static int mr_picker_header_item = 2131558663;

    public static int mr_picker_route_item = 2131558664;

    public static int mr_playback_control = 2131558665;

    public static int mr_volume_control = 2131558666;

    /**
     * The six mtrl_alert entries take 2131558667 to 2131558672.
     */
    public static int mtrl_alert_dialog = 2131558667;

    public static int mtrl_alert_dialog_actions = 2131558668;

    public static int mtrl_alert_dialog_title = 2131558669;

    public static int mtrl_alert_select_dialog_item = 2131558670;

    public static int mtrl_alert_select_dialog_multichoice = 2131558671;

    public static int mtrl_alert_select_dialog_singlechoice = 2131558672;

    /**
     * The mtrl_calendar entries start at 2131558674, skipping 2131558673. The run then continues
     * without a gap through the mtrl_layout, mtrl_navigation and mtrl_picker entries to
     * 2131558696.
     */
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
     * The fifteen notification_ entries are consecutive, 2131558699 to 2131558713.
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
     * The four place_autocomplete entries take 2131558762 to 2131558765.
     */
    public static int place_autocomplete_fragment = 2131558762;

    public static int place_autocomplete_item_powered_by_google = 2131558763;

    public static int place_autocomplete_item_prediction = 2131558764;

    public static int place_autocomplete_progress = 2131558765;

    /**
     * The five prism_ entries take 2131558782 to 2131558786, and the three select_dialog entries
     * take 2131558788 to 2131558790.
     */
    public static int prism_button_demoted = 2131558782;

    public static int prism_button_promoted = 2131558783;

    public static int prism_button_regular = 2131558784;

    public static int prism_error_view = 2131558785;

    public static int prism_video_icon = 2131558786;

    public static int select_dialog_item_material = 2131558788;

    public static int select_dialog_multichoice_material = 2131558789;

    public static int select_dialog_singlechoice_material = 2131558790;

    /**
     * The two settings_ entries, 2131558795 and 2131558799, are not adjacent.
     */
    public static int settings_controls = 2131558795;

    public static int settings_layout = 2131558799;

    /**
     * simple_header_view and simple_toolbar_layout are adjacent. splash_screen_view resumes at
     * 2131558811, and the run continues to 2131558813.
     */
    public static int simple_header_view = 2131558808;

    public static int simple_toolbar_layout = 2131558809;

    public static int splash_screen_view = 2131558811;

    public static int stacked_card_view = 2131558812;

    public static int support_simple_spinner_dropdown_item = 2131558813;

    /**
     * The last four entries run from 2131558815 to view_item at 2131558818, the highest value in
     * the class.
     */
    public static int test_activity_layout = 2131558815;

    public static int video_card_action = 2131558816;

    public static int view_header = 2131558817;

    public static int view_item = 2131558818;
}
