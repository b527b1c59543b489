/*
 * Holds integer ids as public static fields of an abstract class that declares no methods and no
 * instance state, so other code can write a name such as StringResourceIds11.app_name instead of a
 * bare number. Each field gets its value from a literal initializer when the class is initialized,
 * and no initializer depends on another field. None of the fields is final, so none is a
 * compile-time constant. Each read therefore happens at run time rather than being copied into the
 * reading class, the fields cannot be used as switch case labels, and any later assignment would
 * change what every reader sees.
 */
package unnamed;

/**
 * String resource ids.
 */
public abstract class StringResourceIds11
{
    /**
     * The three alert ids are consecutive, 2131951674 through 2131951676, but androidx_startup
     * jumps to 2131951682. Fields that sit next to each other in the source need not hold adjacent
     * values.
     */
    public static int alert_deny = 2131951674;
    public static int alert_show = 2131951675;
    public static int alert_web_browser_disabled = 2131951676;
    public static int androidx_startup = 2131951682;
    /**
     * These 27 fields take every value from 2131951616 through 2131951642 in declaration order,
     * each one more than the previous. They are the lowest values in the class, yet they are
     * declared after the alert fields, whose values are higher. Declaration order is therefore no
     * guide to numeric order.
     */
    public static int abc_action_bar_home_description = 2131951616;
    public static int abc_action_bar_up_description = 2131951617;
    public static int abc_action_menu_overflow_description =
            2131951618;
    public static int abc_action_mode_done = 2131951619;
    public static int abc_activity_chooser_view_see_all = 2131951620;
    public static int abc_activitychooserview_choose_application =
            2131951621;
    public static int abc_capital_off = 2131951622;
    public static int abc_capital_on = 2131951623;
    public static int abc_menu_alt_shortcut_label = 2131951624;
    public static int abc_menu_ctrl_shortcut_label = 2131951625;
    public static int abc_menu_delete_shortcut_label = 2131951626;
    public static int abc_menu_enter_shortcut_label = 2131951627;
    public static int abc_menu_function_shortcut_label = 2131951628;
    public static int abc_menu_meta_shortcut_label = 2131951629;
    public static int abc_menu_shift_shortcut_label = 2131951630;
    public static int abc_menu_space_shortcut_label = 2131951631;
    public static int abc_menu_sym_shortcut_label = 2131951632;
    public static int abc_prepend_shortcut_label = 2131951633;
    public static int abc_search_hint = 2131951634;
    public static int abc_searchview_description_clear = 2131951635;
    public static int abc_searchview_description_query = 2131951636;
    public static int abc_searchview_description_search = 2131951637;
    public static int abc_searchview_description_submit = 2131951638;
    public static int abc_searchview_description_voice = 2131951639;
    public static int abc_shareactionprovider_share_with =
            2131951640;
    public static int abc_shareactionprovider_share_with_application =
            2131951641;
    public static int abc_toolbar_collapse_description =
            2131951642;
    /**
     * app_name at 2131951691 falls between the alert values and appbar_scrolling_view_behavior at
     * 2131951695. The three search fields that follow jump to 2131952642 and above. The fields are
     * grouped here by name, not by value.
     */
    public static int app_name = 2131951691;
    public static int search_hint = 2131952642;
    public static int search_hint_landing = 2131952643;
    public static int search_menu_title = 2131952646;
    public static int status_bar_notification_info_overflow =
            2131952698;
    /**
     * The seven call_notification fields run from 2131951735 to 2131951741 with no gap, in the
     * same alphabetical order as their names.
     */
    public static int call_notification_answer_action = 2131951735;
    public static int call_notification_answer_video_action =
            2131951736;
    public static int call_notification_decline_action = 2131951737;
    public static int call_notification_hang_up_action = 2131951738;
    public static int call_notification_incoming_text = 2131951739;
    public static int call_notification_ongoing_text = 2131951740;
    public static int call_notification_screening_text =
            2131951741;
    /**
     * Values in this block rise unevenly. For example, 2131951695 is followed by 2131951726 and
     * then 2131951804, so the difference between neighbouring fields cannot be predicted.
     */
    public static int appbar_scrolling_view_behavior = 2131951695;
    public static int bottom_sheet_behavior = 2131951726;
    public static int character_counter_content_description =
            2131951804;
    public static int character_counter_overflowed_content_description =
            2131951805;
    public static int character_counter_pattern = 2131951806;
    public static int clear_text_end_icon_content_description =
            2131951809;
    public static int error_icon_content_description = 2131951965;
    public static int exposed_dropdown_menu_content_description =
            2131952041;
    public static int icon_content_description = 2131952129;
    public static int item_view_role_description = 2131952154;
    public static int password_toggle_content_description =
            2131952536;
    /**
     * The four path_password fields hold the consecutive values 2131952543 through 2131952546.
     * Each one is one greater than the field declared above it.
     */
    public static int path_password_eye = 2131952543;
    public static int path_password_eye_mask_strike_through =
            2131952544;
    public static int path_password_eye_mask_visible = 2131952545;
    public static int path_password_strike_through = 2131952546;
    public static int bottomsheet_action_expand_halfway =
            2131951729;
    /**
     * These 15 fields occupy 2131951836 through 2131951850. The next three common fields continue
     * with 2131951851 through 2131951853, forming an unbroken run of 18 values.
     */
    public static int common_google_play_services_enable_button =
            2131951836;
    public static int common_google_play_services_enable_text =
            2131951837;
    public static int common_google_play_services_enable_title =
            2131951838;
    public static int common_google_play_services_install_button =
            2131951839;
    public static int common_google_play_services_install_text =
            2131951840;
    public static int common_google_play_services_install_title =
            2131951841;
    public static int common_google_play_services_notification_channel_name =
            2131951842;
    public static int common_google_play_services_notification_ticker =
            2131951843;
    public static int common_google_play_services_unknown_issue =
            2131951844;
    public static int common_google_play_services_unsupported_text =
            2131951845;
    public static int common_google_play_services_update_button =
            2131951846;
    public static int common_google_play_services_update_text =
            2131951847;
    public static int common_google_play_services_update_title =
            2131951848;
    public static int common_google_play_services_updating_text =
            2131951849;
    public static int common_google_play_services_wear_update_text =
            2131951850;
    public static int common_open_on_phone = 2131951851;
    public static int common_signin_button_text = 2131951852;
    public static int common_signin_button_text_long = 2131951853;
    public static int default_popup_window_title = 2131951888;
    public static int dialog_message_unexpected_error = 2131951900;
    public static int email_share_dialog_chooser_title =
            2131951949;
    public static int exit_metering_icon = 2131951985;
    public static int fab_transformation_scrim_behavior =
            2131952044;
    public static int fab_transformation_sheet_behavior =
            2131952045;
    public static int hide_bottom_view_on_scroll_behavior =
            2131952117;
    public static int in_progress = 2131952137;
    public static int indeterminate = 2131952139;
    public static int not_selected = 2131952431;
    public static int pause = 2131952553;
    public static int pd_location_message = 2131952556;
    public static int pd_location_title = 2131952557;
    public static int pd_notifications_message = 2131952558;
    public static int pd_notifications_title = 2131952559;
    public static int play = 2131952569;
    public static int player_pip_error_message = 2131952582;
    public static int player_pip_message = 2131952583;
    public static int selected = 2131952659;
    public static int state_empty = 2131952695;
    public static int state_off = 2131952696;
    public static int state_on = 2131952697;
    public static int twitter_share_dialog_chooser_title =
            2131952748;
    public static int video_bookmark = 2131952767;
    public static int video_bookmarked = 2131952768;
    public static int icon_font_warning = 2131952130;
    public static int icon_font_warning_filled = 2131952131;
    /**
     * default_error_message is 2131951881 and default_track_display_name is 2131951889.
     * default_popup_window_title, which holds 2131951888, is declared earlier at the top of this
     * group, so related values can be far apart in the source.
     */
    public static int default_error_message = 2131951881;
    public static int default_track_display_name = 2131951889;
    public static int descriptive_audio_track_display_name_pattern =
            2131951891;
    public static int loading_icon = 2131952184;
    public static int enter_fullscreen_button = 2131951953;
    public static int exit_fullscreen_button = 2131951984;
    public static int mute_button = 2131952417;
    public static int unmute_button = 2131952754;
    /**
     * pause_button_currently_playing (2131952554) is exactly one more than pause (2131952553),
     * declared much earlier. Likewise play_button_currently_paused (2131952570) is one more than
     * play (2131952569).
     */
    public static int pause_button_currently_playing =
            2131952554;
    public static int play_button_currently_paused = 2131952570;
    public static int play_pause = 2131952572;
    public static int replay = 2131952614;
    public static int skip_backward = 2131952679;
    public static int skip_forward = 2131952680;
    public static int closed_captions_track_display_name_pattern =
            2131951822;
    public static int off_text_track_display_name = 2131952454;
    public static int seek_bar_state_description = 2131952655;
    public static int seek_bar_state_description_end =
            2131952656;
    public static int seek_bar_state_description_start =
            2131952657;
    public static int navigation_menu = 2131952422;
    public static int video_player_container_tap_to_hide_controls =
            2131952770;
    public static int video_player_container_tap_to_show_controls =
            2131952772;
    public static int close = 2131951811;
    public static int close_drawer = 2131951814;
    public static int close_sheet = 2131951818;
    public static int error_view_default_body = 2131951974;
    public static int error_view_default_retry = 2131951975;
    public static int error_view_default_title = 2131951976;
    /**
     * material_slider_range_end holds 2131952284, one below material_slider_range_start at
     * 2131952285. range_end and range_start follow the same pattern at 2131952607 and 2131952608,
     * so the lower id belongs to the end field, not the start field.
     */
    public static int material_slider_range_end = 2131952284;
    public static int material_slider_range_start = 2131952285;
    public static int range_end = 2131952607;
    public static int range_start = 2131952608;
    /**
     * The two material_clock fields hold 2131952272 and 2131952273, while material_hour_selection
     * starts at 2131952275. No field here holds 2131952274, so even a group with a common name
     * prefix can skip a value.
     */
    public static int material_clock_display_divider =
            2131952272;
    public static int material_clock_toggle_content_description =
            2131952273;
    public static int material_hour_selection = 2131952275;
    public static int material_hour_suffix = 2131952276;
    public static int material_minute_selection = 2131952277;
    public static int material_minute_suffix = 2131952278;
    public static int material_motion_easing_accelerated =
            2131952279;
    public static int material_motion_easing_decelerated =
            2131952280;
    public static int material_motion_easing_emphasized =
            2131952281;
    public static int material_motion_easing_linear = 2131952282;
    public static int material_motion_easing_standard =
            2131952283;
    public static int material_timepicker_am = 2131952287;
    public static int material_timepicker_clock_mode_description =
            2131952288;
    public static int material_timepicker_hour = 2131952289;
    public static int material_timepicker_minute = 2131952290;
    public static int material_timepicker_pm = 2131952291;
    public static int material_timepicker_select_time =
            2131952292;
    public static int material_timepicker_text_input_mode_description =
            2131952293;
    public static int migration_error_message = 2131952308;
    public static int migration_error_negative_button =
            2131952309;
    public static int migration_error_positive_button =
            2131952310;
    public static int mtrl_badge_numberless_content_description =
            2131952353;
    public static int mtrl_chip_close_icon_content_description =
            2131952365;
    public static int mtrl_exceed_max_badge_number_content_description =
            2131952366;
    public static int mtrl_exceed_max_badge_number_suffix =
            2131952367;
    public static int mtrl_picker_a11y_next_month =
            2131952368;
    public static int mtrl_picker_a11y_prev_month =
            2131952369;
    public static int mtrl_picker_announce_current_selection =
            2131952371;
    /**
     * mtrl_picker_cancel is 2131952373, but the field declared just before it holds 2131952371.
     * Likewise mtrl_picker_invalid_format is 2131952380, while the field before it holds
     * 2131952378. An id cannot be computed from a neighbour by adding an offset; code should
     * always read the named field.
     */
    public static int mtrl_picker_cancel = 2131952373;
    public static int mtrl_picker_confirm = 2131952374;
    public static int mtrl_picker_date_header_selected =
            2131952375;
    public static int mtrl_picker_date_header_title =
            2131952376;
    public static int mtrl_picker_date_header_unselected =
            2131952377;
    public static int mtrl_picker_day_of_week_column_header =
            2131952378;
    public static int mtrl_picker_invalid_format =
            2131952380;
    public static int mtrl_picker_invalid_format_example =
            2131952381;
    public static int mtrl_picker_invalid_format_use =
            2131952382;
    public static int mtrl_picker_invalid_range = 2131952383;
    public static int mtrl_picker_navigate_to_year_description =
            2131952385;
    public static int mtrl_picker_out_of_range = 2131952386;
    public static int mtrl_picker_range_header_only_end_selected =
            2131952387;
    public static int mtrl_picker_range_header_only_start_selected =
            2131952388;
    public static int mtrl_picker_range_header_selected =
            2131952389;
    public static int mtrl_picker_range_header_title =
            2131952390;
    public static int mtrl_picker_range_header_unselected =
            2131952391;
    public static int mtrl_picker_save = 2131952392;
    public static int mtrl_picker_text_input_date_hint =
            2131952394;
    public static int mtrl_picker_text_input_date_range_end_hint =
            2131952395;
    public static int mtrl_picker_text_input_date_range_start_hint =
            2131952396;
    public static int mtrl_picker_text_input_day_abbr =
            2131952397;
    public static int mtrl_picker_text_input_month_abbr =
            2131952398;
    public static int mtrl_picker_text_input_year_abbr =
            2131952399;
    public static int mtrl_picker_toggle_to_calendar_input_mode =
            2131952401;
    public static int mtrl_picker_toggle_to_day_selection =
            2131952402;
    public static int mtrl_picker_toggle_to_text_input_mode =
            2131952403;
    public static int mtrl_picker_toggle_to_year_selection =
            2131952404;
    public static int place_autocomplete_clear_button =
            2131952566;
    public static int place_autocomplete_search_hint =
            2131952567;
    /**
     * The download fields are not declared in numeric order. download_check, the lowest at
     * 2131951919, comes last. download_subtext (2131951934) and download_title (2131951935) come
     * before download_negative_btn (2131951926).
     */
    public static int download_message = 2131951924;
    public static int download_message_size = 2131951925;
    public static int download_subtext = 2131951934;
    public static int download_title = 2131951935;
    public static int download_negative_btn = 2131951926;
    public static int download_positive_btn = 2131951928;
    public static int download_check = 2131951919;
    /**
     * The four sign_out_model fields cover 2131952673 through 2131952676. In declaration order,
     * title, message, positive, negative, they hold 2131952676, 2131952673, 2131952675 and
     * 2131952674, so their order in the source says nothing about their ids.
     */
    public static int sign_out_model_title = 2131952676;
    public static int sign_out_model_message = 2131952673;
    public static int sign_out_model_positive_button =
            2131952675;
    public static int sign_out_model_negative_button =
            2131952674;
    /**
     * no_closed_caption is 2131952425, far from closed_captioning_selected (2131951821) and
     * closed_captioning_not_selected (2131951820), even though all three are declared together.
     * The not_selected value is one below the selected value.
     */
    public static int no_closed_caption = 2131952425;
    public static int closed_captioning_selected = 2131951821;
    public static int closed_captioning_not_selected = 2131951820;
    public static int dropdown_menu = 2131951943;
    public static int snackbar_pane_title = 2131952683;
    public static int navigate_up_label = 2131952421;
    public static int tab = 2131952730;
    public static int switch_role = 2131952728;
    /**
     * This is the last field initialized. Every initializer is an independent literal, so the
     * order in which the fields are initialized does not change any value.
     */
    public static int template_percent = 2131952741;

}
