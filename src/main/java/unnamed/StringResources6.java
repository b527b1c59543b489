/*
 * Declares 287 public static int string resource ids in an abstract class with no methods, so the
 * fields are read statically; for example, StringResources6.app_name yields 2131951691. Names
 * appear in ascending character order, and the values rise strictly alongside them from 2131951616
 * to 2131952786, so no two fields share an id. The fields are not final, so they are not
 * compile-time constants and are not inlined into readers. Each read fetches the current field
 * value, so an assignment anywhere is seen by all later reads.
 */
package unnamed;

/*
 * String resource ids.
 */
public abstract class StringResources6 {

    /**
     * The 27 abc_ entries take consecutive ids from 2131951616 to 2131951642 (2131951642 −
     * 2131951616 + 1 = 27), with no value in between used by another name.
     */
    public static int abc_action_bar_home_description = 2131951616;
    public static int abc_action_bar_up_description = 2131951617;
    public static int abc_action_menu_overflow_description = 2131951618;
    public static int abc_action_mode_done = 2131951619;
    public static int abc_activity_chooser_view_see_all = 2131951620;
    public static int abc_activitychooserview_choose_application = 2131951621;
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
    public static int abc_shareactionprovider_share_with = 2131951640;
    public static int abc_shareactionprovider_share_with_application = 2131951641;
    public static int abc_toolbar_collapse_description = 2131951642;
    /**
     * The sequence jumps from 2131951642 to 2131951665, leaving 22 values unnamed in this class.
     * Gaps like this recur throughout, so neighbouring fields cannot be assumed to differ by one.
     */
    public static int ad_slot_title = 2131951665;
    /**
     * The three alert_ ids run 2131951674 to 2131951676 without a gap, but the next three names,
     * androidx_startup through availability_indicator_image, are spread over 2131951682,
     * 2131951691, 2131951695 and 2131951706.
     */
    public static int alert_deny = 2131951674;
    public static int alert_show = 2131951675;
    public static int alert_web_browser_disabled = 2131951676;
    public static int androidx_startup = 2131951682;
    public static int app_name = 2131951691;
    public static int appbar_scrolling_view_behavior = 2131951695;
    public static int availability_indicator_image = 2131951706;
    public static int bottom_sheet_behavior = 2131951726;
    public static int bottomsheet_action_expand_halfway = 2131951729;
    /**
     * The seven call_notification_ ids, 2131951735 through 2131951741, are consecutive, in the
     * same order as their names.
     */
    public static int call_notification_answer_action = 2131951735;
    public static int call_notification_answer_video_action = 2131951736;
    public static int call_notification_decline_action = 2131951737;
    public static int call_notification_hang_up_action = 2131951738;
    public static int call_notification_incoming_text = 2131951739;
    public static int call_notification_ongoing_text = 2131951740;
    public static int call_notification_screening_text = 2131951741;
    public static int caption_collapse_text = 2131951746;
    public static int caption_expand_text = 2131951747;
    public static int card_main_image = 2131951748;
    /**
     * The step from 2131951748 to 2131951804 skips 55 values; ordering still holds even though the
     * ids are far apart.
     */
    public static int character_counter_content_description = 2131951804;
    public static int character_counter_overflowed_content_description = 2131951805;
    public static int character_counter_pattern = 2131951806;
    public static int clear_text_end_icon_content_description = 2131951809;
    public static int close_drawer = 2131951814;
    public static int close_sheet = 2131951818;
    public static int closed_captions_track_display_name_pattern = 2131951822;
    public static int collapsable_body_collapse_text = 2131951823;
    public static int collapsable_body_expand_text = 2131951824;
    /**
     * The 18 common_ ids form an unbroken run from 2131951836 to 2131951853.
     */
    public static int common_google_play_services_enable_button = 2131951836;
    public static int common_google_play_services_enable_text = 2131951837;
    public static int common_google_play_services_enable_title = 2131951838;
    public static int common_google_play_services_install_button = 2131951839;
    public static int common_google_play_services_install_text = 2131951840;
    public static int common_google_play_services_install_title = 2131951841;
    public static int common_google_play_services_notification_channel_name = 2131951842;
    public static int common_google_play_services_notification_ticker = 2131951843;
    public static int common_google_play_services_unknown_issue = 2131951844;
    public static int common_google_play_services_unsupported_text = 2131951845;
    public static int common_google_play_services_update_button = 2131951846;
    public static int common_google_play_services_update_text = 2131951847;
    public static int common_google_play_services_update_title = 2131951848;
    public static int common_google_play_services_updating_text = 2131951849;
    public static int common_google_play_services_wear_update_text = 2131951850;
    public static int common_open_on_phone = 2131951851;
    public static int common_signin_button_text = 2131951852;
    public static int common_signin_button_text_long = 2131951853;
    /**
     * The four default_ names are not contiguous: 2131951881, then 2131951887 to 2131951889. Gaps
     * can fall inside a shared prefix as well as between prefixes.
     */
    public static int default_error_message = 2131951881;
    public static int default_photo_aspect_ratio = 2131951887;
    public static int default_popup_window_title = 2131951888;
    public static int default_track_display_name = 2131951889;
    public static int descriptive_audio_track_display_name_pattern = 2131951891;
    public static int dialog_message_unexpected_error = 2131951900;
    /**
     * The download_ group rises with holes inside it: 2131951919, 2131951921, 2131951924 to
     * 2131951926, 2131951928, then 2131951934 and 2131951935.
     */
    public static int download_check = 2131951919;
    public static int download_error_text = 2131951921;
    public static int download_message = 2131951924;
    public static int download_message_size = 2131951925;
    public static int download_negative_btn = 2131951926;
    public static int download_positive_btn = 2131951928;
    public static int download_subtext = 2131951934;
    public static int download_title = 2131951935;
    public static int downloaded_text = 2131951938;
    public static int downloading_text = 2131951940;
    public static int dropdown_menu = 2131951943;
    public static int email_share_dialog_chooser_title = 2131951949;
    public static int error_icon_content_description = 2131951965;
    public static int error_view_default_body = 2131951974;
    public static int error_view_default_retry = 2131951975;
    public static int error_view_default_title = 2131951976;
    public static int exit_metering_icon = 2131951985;
    /**
     * The values cross from 21319519xx to 2131952041 here; the ordering is plain numeric, so
     * nothing depends on a digit group.
     */
    public static int exposed_dropdown_menu_content_description = 2131952041;
    public static int fab_transformation_scrim_behavior = 2131952044;
    public static int fab_transformation_sheet_behavior = 2131952045;
    /**
     * Between fab_transformation_sheet_behavior (2131952045) and group_card_view_more (2131952108)
     * lie 62 unnamed values.
     */
    public static int group_card_view_more = 2131952108;
    public static int hide_bottom_view_on_scroll_behavior = 2131952117;
    public static int icon_content_description = 2131952129;
    /**
     * The two icon_font_ entries, image and image_description take the consecutive ids 2131952130
     * to 2131952133.
     */
    public static int icon_font_warning = 2131952130;
    public static int icon_font_warning_filled = 2131952131;
    public static int image = 2131952132;
    public static int image_description = 2131952133;
    public static int image_title_logo = 2131952136;
    public static int in_progress = 2131952137;
    public static int indeterminate = 2131952139;
    public static int item_view_role_description = 2131952154;
    public static int link = 2131952168;
    public static int loading_icon = 2131952184;
    /**
     * The 57 m3c_ entries form the longest unbroken run in the class, 2131952208 to 2131952264.
     */
    public static int m3c_bottom_sheet_collapse_description = 2131952208;
    public static int m3c_bottom_sheet_dismiss_description = 2131952209;
    public static int m3c_bottom_sheet_drag_handle_description = 2131952210;
    public static int m3c_bottom_sheet_expand_description = 2131952211;
    public static int m3c_bottom_sheet_pane_title = 2131952212;
    public static int m3c_date_input_headline = 2131952213;
    public static int m3c_date_input_headline_description = 2131952214;
    public static int m3c_date_input_invalid_for_pattern = 2131952215;
    public static int m3c_date_input_invalid_not_allowed = 2131952216;
    public static int m3c_date_input_invalid_year_range = 2131952217;
    public static int m3c_date_input_label = 2131952218;
    public static int m3c_date_input_no_input_description = 2131952219;
    public static int m3c_date_input_title = 2131952220;
    public static int m3c_date_picker_headline = 2131952221;
    public static int m3c_date_picker_headline_description = 2131952222;
    public static int m3c_date_picker_navigate_to_year_description = 2131952223;
    public static int m3c_date_picker_no_selection_description = 2131952224;
    public static int m3c_date_picker_scroll_to_earlier_years = 2131952225;
    public static int m3c_date_picker_scroll_to_later_years = 2131952226;
    public static int m3c_date_picker_switch_to_calendar_mode = 2131952227;
    public static int m3c_date_picker_switch_to_day_selection = 2131952228;
    public static int m3c_date_picker_switch_to_input_mode = 2131952229;
    public static int m3c_date_picker_switch_to_next_month = 2131952230;
    public static int m3c_date_picker_switch_to_previous_month = 2131952231;
    public static int m3c_date_picker_switch_to_year_selection = 2131952232;
    public static int m3c_date_picker_title = 2131952233;
    public static int m3c_date_picker_today_description = 2131952234;
    public static int m3c_date_picker_year_picker_pane_title = 2131952235;
    public static int m3c_date_range_input_invalid_range_input = 2131952236;
    public static int m3c_date_range_input_title = 2131952237;
    public static int m3c_date_range_picker_day_in_range = 2131952238;
    public static int m3c_date_range_picker_end_headline = 2131952239;
    public static int m3c_date_range_picker_scroll_to_next_month = 2131952240;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2131952241;
    public static int m3c_date_range_picker_start_headline = 2131952242;
    public static int m3c_date_range_picker_title = 2131952243;
    public static int m3c_dialog = 2131952244;
    public static int m3c_dropdown_menu_collapsed = 2131952245;
    public static int m3c_dropdown_menu_expanded = 2131952246;
    public static int m3c_dropdown_menu_toggle = 2131952247;
    public static int m3c_search_bar_search = 2131952248;
    public static int m3c_snackbar_dismiss = 2131952249;
    public static int m3c_suggestions_available = 2131952250;
    public static int m3c_time_picker_am = 2131952251;
    public static int m3c_time_picker_hour = 2131952252;
    public static int m3c_time_picker_hour_24h_suffix = 2131952253;
    public static int m3c_time_picker_hour_selection = 2131952254;
    public static int m3c_time_picker_hour_suffix = 2131952255;
    public static int m3c_time_picker_hour_text_field = 2131952256;
    public static int m3c_time_picker_minute = 2131952257;
    public static int m3c_time_picker_minute_selection = 2131952258;
    public static int m3c_time_picker_minute_suffix = 2131952259;
    public static int m3c_time_picker_minute_text_field = 2131952260;
    public static int m3c_time_picker_period_toggle_description = 2131952261;
    public static int m3c_time_picker_pm = 2131952262;
    public static int m3c_tooltip_long_press_label = 2131952263;
    public static int m3c_tooltip_pane_description = 2131952264;
    public static int magazine_lead_subscription_disclaimer = 2131952269;
    public static int material_clock_display_divider = 2131952272;
    public static int material_clock_toggle_content_description = 2131952273;
    /**
     * From material_hour_selection to mc2_snackbar_pane_title the ids are consecutive except for
     * 2131952286, which is skipped between material_slider_range_start and material_timepicker_am.
     */
    public static int material_hour_selection = 2131952275;
    public static int material_hour_suffix = 2131952276;
    public static int material_minute_selection = 2131952277;
    public static int material_minute_suffix = 2131952278;
    public static int material_motion_easing_accelerated = 2131952279;
    public static int material_motion_easing_decelerated = 2131952280;
    public static int material_motion_easing_emphasized = 2131952281;
    public static int material_motion_easing_linear = 2131952282;
    public static int material_motion_easing_standard = 2131952283;
    public static int material_slider_range_end = 2131952284;
    public static int material_slider_range_start = 2131952285;
    public static int material_timepicker_am = 2131952287;
    public static int material_timepicker_clock_mode_description = 2131952288;
    public static int material_timepicker_hour = 2131952289;
    public static int material_timepicker_minute = 2131952290;
    public static int material_timepicker_pm = 2131952291;
    public static int material_timepicker_select_time = 2131952292;
    public static int material_timepicker_text_input_mode_description = 2131952293;
    public static int mc2_snackbar_pane_title = 2131952294;
    /**
     * The three migration_error_ ids run 2131952308 to 2131952310 in a row.
     */
    public static int migration_error_message = 2131952308;
    public static int migration_error_negative_button = 2131952309;
    public static int migration_error_positive_button = 2131952310;
    public static int more_image_description = 2131952313;
    /**
     * The mtrl_ ids start at 2131952353 and resume at 2131952365. From there, single values are
     * skipped at 2131952370, 2131952372, 2131952379, 2131952384, 2131952393 and 2131952400.
     */
    public static int mtrl_badge_numberless_content_description = 2131952353;
    public static int mtrl_chip_close_icon_content_description = 2131952365;
    public static int mtrl_exceed_max_badge_number_content_description = 2131952366;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952367;
    public static int mtrl_picker_a11y_next_month = 2131952368;
    public static int mtrl_picker_a11y_prev_month = 2131952369;
    public static int mtrl_picker_announce_current_selection = 2131952371;
    public static int mtrl_picker_cancel = 2131952373;
    public static int mtrl_picker_confirm = 2131952374;
    public static int mtrl_picker_date_header_selected = 2131952375;
    public static int mtrl_picker_date_header_title = 2131952376;
    public static int mtrl_picker_date_header_unselected = 2131952377;
    public static int mtrl_picker_day_of_week_column_header = 2131952378;
    public static int mtrl_picker_invalid_format = 2131952380;
    public static int mtrl_picker_invalid_format_example = 2131952381;
    public static int mtrl_picker_invalid_format_use = 2131952382;
    public static int mtrl_picker_invalid_range = 2131952383;
    /**
     * Eight mtrl_picker_ names, from navigate_to_year_description to save, hold the consecutive
     * ids 2131952385 to 2131952392.
     */
    public static int mtrl_picker_navigate_to_year_description = 2131952385;
    public static int mtrl_picker_out_of_range = 2131952386;
    public static int mtrl_picker_range_header_only_end_selected = 2131952387;
    public static int mtrl_picker_range_header_only_start_selected = 2131952388;
    public static int mtrl_picker_range_header_selected = 2131952389;
    public static int mtrl_picker_range_header_title = 2131952390;
    public static int mtrl_picker_range_header_unselected = 2131952391;
    public static int mtrl_picker_save = 2131952392;
    public static int mtrl_picker_text_input_date_hint = 2131952394;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131952395;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131952396;
    public static int mtrl_picker_text_input_day_abbr = 2131952397;
    public static int mtrl_picker_text_input_month_abbr = 2131952398;
    public static int mtrl_picker_text_input_year_abbr = 2131952399;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952401;
    public static int mtrl_picker_toggle_to_day_selection = 2131952402;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131952403;
    public static int mtrl_picker_toggle_to_year_selection = 2131952404;
    public static int navigation_menu = 2131952422;
    public static int no_closed_caption = 2131952425;
    public static int not_selected = 2131952431;
    public static int off_text_track_display_name = 2131952454;
    /**
     * The step from 2131952454 to 2131952527 is 73, the widest between any two neighbouring fields
     * in this class.
     */
    public static int overflow_menu_button = 2131952527;
    public static int password_toggle_content_description = 2131952536;
    /**
     * The four path_password_ ids run 2131952543 to 2131952546 without a gap.
     */
    public static int path_password_eye = 2131952543;
    public static int path_password_eye_mask_strike_through = 2131952544;
    public static int path_password_eye_mask_visible = 2131952545;
    public static int path_password_strike_through = 2131952546;
    /**
     * Six entries from pd_location_message to photo_item take the unbroken run 2131952556 to
     * 2131952561.
     */
    public static int pd_location_message = 2131952556;
    public static int pd_location_title = 2131952557;
    public static int pd_notifications_message = 2131952558;
    public static int pd_notifications_title = 2131952559;
    public static int photo_component_accessibility_label_action = 2131952560;
    public static int photo_item = 2131952561;
    public static int place_autocomplete_clear_button = 2131952566;
    public static int place_autocomplete_search_hint = 2131952567;
    public static int placeholder_error_label = 2131952568;
    public static int player_error_label = 2131952578;
    public static int premium_exclusive = 2131952594;
    /**
     * The three print_replica_ ids are consecutive (2131952596 to 2131952598), while
     * progress_complete skips to 2131952600.
     */
    public static int print_replica_disclaimer = 2131952596;
    public static int print_replica_read_now = 2131952597;
    public static int print_replica_subscribe_now = 2131952598;
    public static int progress_complete = 2131952600;
    public static int range_end = 2131952607;
    public static int range_start = 2131952608;
    public static int search_hint = 2131952642;
    public static int search_hint_landing = 2131952643;
    public static int search_menu_title = 2131952646;
    public static int segmented_control_icon_description = 2131952658;
    public static int selected = 2131952659;
    /**
     * The four sign_out_model_ ids are consecutive, 2131952673 to 2131952676.
     */
    public static int sign_out_model_message = 2131952673;
    public static int sign_out_model_negative_button = 2131952674;
    public static int sign_out_model_positive_button = 2131952675;
    public static int sign_out_model_title = 2131952676;
    public static int snackbar_pane_title = 2131952683;
    /**
     * The state_ and status_ entries share one unbroken run, 2131952693 to 2131952699.
     */
    public static int state_badge_live = 2131952693;
    public static int state_badge_live_updates_live_blog = 2131952694;
    public static int state_empty = 2131952695;
    public static int state_off = 2131952696;
    public static int state_on = 2131952697;
    public static int status_bar_notification_info_overflow = 2131952698;
    public static int status_image_description = 2131952699;
    /**
     * The two subscriber_exclusive ids are adjacent, 2131952724 and 2131952725.
     */
    public static int subscriber_exclusive = 2131952724;
    public static int subscriber_exclusive_badge = 2131952725;
    public static int switch_role = 2131952728;
    public static int tab = 2131952730;
    public static int template_percent = 2131952741;
    public static int tooltip_description = 2131952744;
    public static int tooltip_label = 2131952745;
    public static int twitter_share_dialog_chooser_title = 2131952748;
    public static int unfollow_menu_button = 2131952751;
    public static int video_bookmark = 2131952767;
    public static int video_bookmarked = 2131952768;
    /**
     * This entry holds the largest value. The list spans 2131952786 − 2131951616 = 1170, so 287 of
     * the 1171 values in that range are named here.
     */
    public static int view_more = 2131952786;
}
