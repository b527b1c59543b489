/*
 * Holds Android string resource ids as public static int fields, one per string name. Each is
 * annotated @StringRes, so lint can flag an id passed where another resource type is expected. The
 * fields are not final, so they are not compile-time constants: they can't serve as switch case
 * labels, and an assignment changes the value every later reader sees. Values rise strictly in
 * declaration order, which follows the alphabetical order of the names.
 */
package unnamed;

import androidx.annotation.StringRes;

public abstract class StringResources12 {
  /**
   * The abc_ entries form a run of 27 consecutive values, 2131951616 through 2131951642, each
   * field one above the one before it.
   */
  @StringRes public static int abc_action_bar_home_description = 2131951616;

  @StringRes public static int abc_action_bar_up_description = 2131951617;

  @StringRes public static int abc_action_menu_overflow_description = 2131951618;

  @StringRes public static int abc_action_mode_done = 2131951619;

  @StringRes public static int abc_activity_chooser_view_see_all = 2131951620;

  @StringRes public static int abc_activitychooserview_choose_application = 2131951621;

  @StringRes public static int abc_capital_off = 2131951622;

  @StringRes public static int abc_capital_on = 2131951623;

  @StringRes public static int abc_menu_alt_shortcut_label = 2131951624;

  @StringRes public static int abc_menu_ctrl_shortcut_label = 2131951625;

  @StringRes public static int abc_menu_delete_shortcut_label = 2131951626;

  @StringRes public static int abc_menu_enter_shortcut_label = 2131951627;

  @StringRes public static int abc_menu_function_shortcut_label = 2131951628;

  @StringRes public static int abc_menu_meta_shortcut_label = 2131951629;

  @StringRes public static int abc_menu_shift_shortcut_label = 2131951630;

  @StringRes public static int abc_menu_space_shortcut_label = 2131951631;

  @StringRes public static int abc_menu_sym_shortcut_label = 2131951632;

  @StringRes public static int abc_prepend_shortcut_label = 2131951633;

  @StringRes public static int abc_search_hint = 2131951634;

  @StringRes public static int abc_searchview_description_clear = 2131951635;

  @StringRes public static int abc_searchview_description_query = 2131951636;

  @StringRes public static int abc_searchview_description_search = 2131951637;

  @StringRes public static int abc_searchview_description_submit = 2131951638;

  @StringRes public static int abc_searchview_description_voice = 2131951639;

  @StringRes public static int abc_shareactionprovider_share_with = 2131951640;

  @StringRes public static int abc_shareactionprovider_share_with_application = 2131951641;

  @StringRes public static int abc_toolbar_collapse_description = 2131951642;

  /**
   * Past the abc_ run the steps are uneven: ad_slot_title is 23 above
   * abc_toolbar_collapse_description (2131951665 - 2131951642), and alert_deny is another 9 above
   * it.
   */
  @StringRes public static int ad_slot_title = 2131951665;

  /**
   * alert_deny, alert_show and alert_web_browser_disabled are consecutive, 2131951674 to
   * 2131951676.
   */
  @StringRes public static int alert_deny = 2131951674;

  @StringRes public static int alert_show = 2131951675;

  @StringRes public static int alert_web_browser_disabled = 2131951676;

  @StringRes public static int androidx_startup = 2131951682;

  @StringRes public static int app_name = 2131951691;

  @StringRes public static int appbar_scrolling_view_behavior = 2131951695;

  @StringRes public static int bottom_sheet_behavior = 2131951726;

  @StringRes public static int bottomsheet_action_expand_halfway = 2131951729;

  /**
   * The seven call_notification_ fields run without a break from 2131951735 to 2131951741.
   */
  @StringRes public static int call_notification_answer_action = 2131951735;

  @StringRes public static int call_notification_answer_video_action = 2131951736;

  @StringRes public static int call_notification_decline_action = 2131951737;

  @StringRes public static int call_notification_hang_up_action = 2131951738;

  @StringRes public static int call_notification_incoming_text = 2131951739;

  @StringRes public static int call_notification_ongoing_text = 2131951740;

  @StringRes public static int call_notification_screening_text = 2131951741;

  /**
   * The two caption_ fields are consecutive, 2131951746 and 2131951747.
   */
  @StringRes public static int caption_collapse_text = 2131951746;

  @StringRes public static int caption_expand_text = 2131951747;

  /**
   * The three character_counter_ fields are consecutive, 2131951804 to 2131951806, which is 57
   * above caption_expand_text.
   */
  @StringRes public static int character_counter_content_description = 2131951804;

  @StringRes public static int character_counter_overflowed_content_description = 2131951805;

  @StringRes public static int character_counter_pattern = 2131951806;

  @StringRes public static int clear_text_end_icon_content_description = 2131951809;

  @StringRes public static int close_drawer = 2131951814;

  @StringRes public static int close_sheet = 2131951818;

  @StringRes public static int closed_captions_track_display_name_pattern = 2131951822;

  /**
   * From here through common_signin_button_text_long, 18 fields take the consecutive values
   * 2131951836 to 2131951853: 15 common_google_play_services_ entries, then common_open_on_phone
   * and the two sign-in button texts.
   */
  @StringRes public static int common_google_play_services_enable_button = 2131951836;

  @StringRes public static int common_google_play_services_enable_text = 2131951837;

  @StringRes public static int common_google_play_services_enable_title = 2131951838;

  @StringRes public static int common_google_play_services_install_button = 2131951839;

  @StringRes public static int common_google_play_services_install_text = 2131951840;

  @StringRes public static int common_google_play_services_install_title = 2131951841;

  @StringRes public static int common_google_play_services_notification_channel_name = 2131951842;

  @StringRes public static int common_google_play_services_notification_ticker = 2131951843;

  @StringRes public static int common_google_play_services_unknown_issue = 2131951844;

  @StringRes public static int common_google_play_services_unsupported_text = 2131951845;

  @StringRes public static int common_google_play_services_update_button = 2131951846;

  @StringRes public static int common_google_play_services_update_text = 2131951847;

  @StringRes public static int common_google_play_services_update_title = 2131951848;

  @StringRes public static int common_google_play_services_updating_text = 2131951849;

  @StringRes public static int common_google_play_services_wear_update_text = 2131951850;

  @StringRes public static int common_open_on_phone = 2131951851;

  @StringRes public static int common_signin_button_text = 2131951852;

  @StringRes public static int common_signin_button_text_long = 2131951853;

  @StringRes public static int copy_toast_msg = 2131951872;

  @StringRes public static int default_error_message = 2131951881;

  @StringRes public static int default_popup_window_title = 2131951888;

  @StringRes public static int default_track_display_name = 2131951889;

  @StringRes public static int descriptive_audio_track_display_name_pattern = 2131951891;

  @StringRes public static int dialog_message_unexpected_error = 2131951900;

  /**
   * The download_ fields are not evenly spaced: 2131951919, then 2131951924 to 2131951926, then
   * 2131951928, 2131951934 and 2131951935.
   */
  @StringRes public static int download_check = 2131951919;

  @StringRes public static int download_message = 2131951924;

  @StringRes public static int download_message_size = 2131951925;

  @StringRes public static int download_negative_btn = 2131951926;

  @StringRes public static int download_positive_btn = 2131951928;

  @StringRes public static int download_subtext = 2131951934;

  @StringRes public static int download_title = 2131951935;

  @StringRes public static int dropdown_menu = 2131951943;

  @StringRes public static int email_share_dialog_chooser_title = 2131951949;

  @StringRes public static int error_icon_content_description = 2131951965;

  /**
   * error_view_default_body, error_view_default_retry and error_view_default_title are
   * consecutive, 2131951974 to 2131951976.
   */
  @StringRes public static int error_view_default_body = 2131951974;

  @StringRes public static int error_view_default_retry = 2131951975;

  @StringRes public static int error_view_default_title = 2131951976;

  @StringRes public static int exit_metering_icon = 2131951985;

  @StringRes public static int exposed_dropdown_menu_content_description = 2131952041;

  /**
   * The fab_transformation_ and fallback_menu_item_ fields together take the five consecutive
   * values 2131952044 to 2131952048.
   */
  @StringRes public static int fab_transformation_scrim_behavior = 2131952044;

  @StringRes public static int fab_transformation_sheet_behavior = 2131952045;

  @StringRes public static int fallback_menu_item_copy_link = 2131952046;

  @StringRes public static int fallback_menu_item_open_in_browser = 2131952047;

  @StringRes public static int fallback_menu_item_share_link = 2131952048;

  @StringRes public static int hide_bottom_view_on_scroll_behavior = 2131952117;

  /**
   * icon_content_description and the two icon_font_warning fields run from 2131952129 to
   * 2131952131.
   */
  @StringRes public static int icon_content_description = 2131952129;

  @StringRes public static int icon_font_warning = 2131952130;

  @StringRes public static int icon_font_warning_filled = 2131952131;

  @StringRes public static int in_progress = 2131952137;

  @StringRes public static int indeterminate = 2131952139;

  @StringRes public static int item_view_role_description = 2131952154;

  @StringRes public static int loading_icon = 2131952184;

  /**
   * The m3c_ group is the longest unbroken run, 57 fields from 2131952208 to 2131952264. For
   * example, m3c_date_picker_title is 25 fields in, so it holds 2131952208 + 25 = 2131952233.
   */
  @StringRes public static int m3c_bottom_sheet_collapse_description = 2131952208;

  @StringRes public static int m3c_bottom_sheet_dismiss_description = 2131952209;

  @StringRes public static int m3c_bottom_sheet_drag_handle_description = 2131952210;

  @StringRes public static int m3c_bottom_sheet_expand_description = 2131952211;

  @StringRes public static int m3c_bottom_sheet_pane_title = 2131952212;

  @StringRes public static int m3c_date_input_headline = 2131952213;

  @StringRes public static int m3c_date_input_headline_description = 2131952214;

  @StringRes public static int m3c_date_input_invalid_for_pattern = 2131952215;

  @StringRes public static int m3c_date_input_invalid_not_allowed = 2131952216;

  @StringRes public static int m3c_date_input_invalid_year_range = 2131952217;

  @StringRes public static int m3c_date_input_label = 2131952218;

  @StringRes public static int m3c_date_input_no_input_description = 2131952219;

  @StringRes public static int m3c_date_input_title = 2131952220;

  @StringRes public static int m3c_date_picker_headline = 2131952221;

  @StringRes public static int m3c_date_picker_headline_description = 2131952222;

  @StringRes public static int m3c_date_picker_navigate_to_year_description = 2131952223;

  @StringRes public static int m3c_date_picker_no_selection_description = 2131952224;

  @StringRes public static int m3c_date_picker_scroll_to_earlier_years = 2131952225;

  @StringRes public static int m3c_date_picker_scroll_to_later_years = 2131952226;

  @StringRes public static int m3c_date_picker_switch_to_calendar_mode = 2131952227;

  @StringRes public static int m3c_date_picker_switch_to_day_selection = 2131952228;

  @StringRes public static int m3c_date_picker_switch_to_input_mode = 2131952229;

  @StringRes public static int m3c_date_picker_switch_to_next_month = 2131952230;

  @StringRes public static int m3c_date_picker_switch_to_previous_month = 2131952231;

  @StringRes public static int m3c_date_picker_switch_to_year_selection = 2131952232;

  @StringRes public static int m3c_date_picker_title = 2131952233;

  @StringRes public static int m3c_date_picker_today_description = 2131952234;

  @StringRes public static int m3c_date_picker_year_picker_pane_title = 2131952235;

  @StringRes public static int m3c_date_range_input_invalid_range_input = 2131952236;

  @StringRes public static int m3c_date_range_input_title = 2131952237;

  @StringRes public static int m3c_date_range_picker_day_in_range = 2131952238;

  @StringRes public static int m3c_date_range_picker_end_headline = 2131952239;

  @StringRes public static int m3c_date_range_picker_scroll_to_next_month = 2131952240;

  @StringRes public static int m3c_date_range_picker_scroll_to_previous_month = 2131952241;

  @StringRes public static int m3c_date_range_picker_start_headline = 2131952242;

  @StringRes public static int m3c_date_range_picker_title = 2131952243;

  @StringRes public static int m3c_dialog = 2131952244;

  @StringRes public static int m3c_dropdown_menu_collapsed = 2131952245;

  @StringRes public static int m3c_dropdown_menu_expanded = 2131952246;

  @StringRes public static int m3c_dropdown_menu_toggle = 2131952247;

  @StringRes public static int m3c_search_bar_search = 2131952248;

  @StringRes public static int m3c_snackbar_dismiss = 2131952249;

  @StringRes public static int m3c_suggestions_available = 2131952250;

  @StringRes public static int m3c_time_picker_am = 2131952251;

  @StringRes public static int m3c_time_picker_hour = 2131952252;

  @StringRes public static int m3c_time_picker_hour_24h_suffix = 2131952253;

  @StringRes public static int m3c_time_picker_hour_selection = 2131952254;

  @StringRes public static int m3c_time_picker_hour_suffix = 2131952255;

  @StringRes public static int m3c_time_picker_hour_text_field = 2131952256;

  @StringRes public static int m3c_time_picker_minute = 2131952257;

  @StringRes public static int m3c_time_picker_minute_selection = 2131952258;

  @StringRes public static int m3c_time_picker_minute_suffix = 2131952259;

  @StringRes public static int m3c_time_picker_minute_text_field = 2131952260;

  @StringRes public static int m3c_time_picker_period_toggle_description = 2131952261;

  @StringRes public static int m3c_time_picker_pm = 2131952262;

  @StringRes public static int m3c_tooltip_long_press_label = 2131952263;

  @StringRes public static int m3c_tooltip_pane_description = 2131952264;

  /**
   * Most material_ fields step by one, but the step is two between
   * material_clock_toggle_content_description and material_hour_selection, and again between
   * material_slider_range_start and material_timepicker_am.
   */
  @StringRes public static int material_clock_display_divider = 2131952272;

  @StringRes public static int material_clock_toggle_content_description = 2131952273;

  @StringRes public static int material_hour_selection = 2131952275;

  @StringRes public static int material_hour_suffix = 2131952276;

  @StringRes public static int material_minute_selection = 2131952277;

  @StringRes public static int material_minute_suffix = 2131952278;

  /**
   * The five material_motion_easing_ fields are consecutive, 2131952279 to 2131952283.
   */
  @StringRes public static int material_motion_easing_accelerated = 2131952279;

  @StringRes public static int material_motion_easing_decelerated = 2131952280;

  @StringRes public static int material_motion_easing_emphasized = 2131952281;

  @StringRes public static int material_motion_easing_linear = 2131952282;

  @StringRes public static int material_motion_easing_standard = 2131952283;

  @StringRes public static int material_slider_range_end = 2131952284;

  @StringRes public static int material_slider_range_start = 2131952285;

  @StringRes public static int material_timepicker_am = 2131952287;

  @StringRes public static int material_timepicker_clock_mode_description = 2131952288;

  @StringRes public static int material_timepicker_hour = 2131952289;

  @StringRes public static int material_timepicker_minute = 2131952290;

  @StringRes public static int material_timepicker_pm = 2131952291;

  @StringRes public static int material_timepicker_select_time = 2131952292;

  @StringRes public static int material_timepicker_text_input_mode_description = 2131952293;

  /**
   * mc2_snackbar_pane_title, 2131952294, directly follows
   * material_timepicker_text_input_mode_description at 2131952293.
   */
  @StringRes public static int mc2_snackbar_pane_title = 2131952294;

  @StringRes public static int migration_error_message = 2131952308;

  @StringRes public static int migration_error_negative_button = 2131952309;

  @StringRes public static int migration_error_positive_button = 2131952310;

  @StringRes public static int mtrl_badge_numberless_content_description = 2131952353;

  @StringRes public static int mtrl_chip_close_icon_content_description = 2131952365;

  @StringRes public static int mtrl_exceed_max_badge_number_content_description = 2131952366;

  @StringRes public static int mtrl_exceed_max_badge_number_suffix = 2131952367;

  /**
   * The mtrl_picker_ fields span 2131952368 to 2131952404. They step by one within runs and by two
   * at a few places, such as from mtrl_picker_a11y_prev_month to
   * mtrl_picker_announce_current_selection.
   */
  @StringRes public static int mtrl_picker_a11y_next_month = 2131952368;

  @StringRes public static int mtrl_picker_a11y_prev_month = 2131952369;

  @StringRes public static int mtrl_picker_announce_current_selection = 2131952371;

  @StringRes public static int mtrl_picker_cancel = 2131952373;

  @StringRes public static int mtrl_picker_confirm = 2131952374;

  @StringRes public static int mtrl_picker_date_header_selected = 2131952375;

  @StringRes public static int mtrl_picker_date_header_title = 2131952376;

  @StringRes public static int mtrl_picker_date_header_unselected = 2131952377;

  @StringRes public static int mtrl_picker_day_of_week_column_header = 2131952378;

  @StringRes public static int mtrl_picker_invalid_format = 2131952380;

  @StringRes public static int mtrl_picker_invalid_format_example = 2131952381;

  @StringRes public static int mtrl_picker_invalid_format_use = 2131952382;

  @StringRes public static int mtrl_picker_invalid_range = 2131952383;

  @StringRes public static int mtrl_picker_navigate_to_year_description = 2131952385;

  @StringRes public static int mtrl_picker_out_of_range = 2131952386;

  @StringRes public static int mtrl_picker_range_header_only_end_selected = 2131952387;

  @StringRes public static int mtrl_picker_range_header_only_start_selected = 2131952388;

  @StringRes public static int mtrl_picker_range_header_selected = 2131952389;

  @StringRes public static int mtrl_picker_range_header_title = 2131952390;

  @StringRes public static int mtrl_picker_range_header_unselected = 2131952391;

  @StringRes public static int mtrl_picker_save = 2131952392;

  @StringRes public static int mtrl_picker_text_input_date_hint = 2131952394;

  @StringRes public static int mtrl_picker_text_input_date_range_end_hint = 2131952395;

  @StringRes public static int mtrl_picker_text_input_date_range_start_hint = 2131952396;

  @StringRes public static int mtrl_picker_text_input_day_abbr = 2131952397;

  @StringRes public static int mtrl_picker_text_input_month_abbr = 2131952398;

  @StringRes public static int mtrl_picker_text_input_year_abbr = 2131952399;

  @StringRes public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952401;

  @StringRes public static int mtrl_picker_toggle_to_day_selection = 2131952402;

  @StringRes public static int mtrl_picker_toggle_to_text_input_mode = 2131952403;

  @StringRes public static int mtrl_picker_toggle_to_year_selection = 2131952404;

  /**
   * native_body through navigation_menu take five consecutive values, 2131952418 to 2131952422.
   */
  @StringRes public static int native_body = 2131952418;

  @StringRes public static int native_headline = 2131952419;

  @StringRes public static int native_media_view = 2131952420;

  @StringRes public static int navigate_up_label = 2131952421;

  @StringRes public static int navigation_menu = 2131952422;

  @StringRes public static int no_closed_caption = 2131952425;

  @StringRes public static int not_selected = 2131952431;

  /**
   * The three notifications_permission_ fields are consecutive, 2131952444 to 2131952446.
   */
  @StringRes public static int notifications_permission_confirm = 2131952444;

  @StringRes public static int notifications_permission_decline = 2131952445;

  @StringRes public static int notifications_permission_title = 2131952446;

  @StringRes public static int off_text_track_display_name = 2131952454;

  @StringRes public static int offline_dialog_image_description = 2131952457;

  @StringRes public static int offline_dialog_text = 2131952458;

  /**
   * offline_notification_title through offline_opt_in_title take six consecutive values,
   * 2131952460 to 2131952465.
   */
  @StringRes public static int offline_notification_title = 2131952460;

  @StringRes public static int offline_notification_title_with_advertiser = 2131952461;

  @StringRes public static int offline_opt_in_confirm = 2131952462;

  @StringRes public static int offline_opt_in_decline = 2131952463;

  @StringRes public static int offline_opt_in_message = 2131952464;

  @StringRes public static int offline_opt_in_title = 2131952465;

  @StringRes public static int password_toggle_content_description = 2131952536;

  /**
   * The four path_password_ fields are consecutive, 2131952543 to 2131952546.
   */
  @StringRes public static int path_password_eye = 2131952543;

  @StringRes public static int path_password_eye_mask_strike_through = 2131952544;

  @StringRes public static int path_password_eye_mask_visible = 2131952545;

  @StringRes public static int path_password_strike_through = 2131952546;

  /**
   * The pd_ location and notifications pairs take four consecutive values, 2131952556 to
   * 2131952559.
   */
  @StringRes public static int pd_location_message = 2131952556;

  @StringRes public static int pd_location_title = 2131952557;

  @StringRes public static int pd_notifications_message = 2131952558;

  @StringRes public static int pd_notifications_title = 2131952559;

  @StringRes public static int place_autocomplete_clear_button = 2131952566;

  @StringRes public static int place_autocomplete_search_hint = 2131952567;

  @StringRes public static int player_error_label = 2131952578;

  /**
   * range_end and range_start are consecutive, 2131952607 and 2131952608.
   */
  @StringRes public static int range_end = 2131952607;

  @StringRes public static int range_start = 2131952608;

  /**
   * s1 through s7 take seven consecutive values, 2131952623 to 2131952629, so each s<n> equals
   * 2131952622 + n.
   */
  @StringRes public static int s1 = 2131952623;

  @StringRes public static int s2 = 2131952624;

  @StringRes public static int s3 = 2131952625;

  @StringRes public static int s4 = 2131952626;

  @StringRes public static int s5 = 2131952627;

  @StringRes public static int s6 = 2131952628;

  @StringRes public static int s7 = 2131952629;

  /**
   * search_hint and search_hint_landing are consecutive, and search_menu_title is 3 above
   * search_hint_landing.
   */
  @StringRes public static int search_hint = 2131952642;

  @StringRes public static int search_hint_landing = 2131952643;

  @StringRes public static int search_menu_title = 2131952646;

  @StringRes public static int selected = 2131952659;

  @StringRes public static int share_menu = 2131952666;

  /**
   * The four sign_out_model_ fields are consecutive, 2131952673 to 2131952676.
   */
  @StringRes public static int sign_out_model_message = 2131952673;

  @StringRes public static int sign_out_model_negative_button = 2131952674;

  @StringRes public static int sign_out_model_positive_button = 2131952675;

  @StringRes public static int sign_out_model_title = 2131952676;

  @StringRes public static int snackbar_pane_title = 2131952683;

  /**
   * state_empty, state_off, state_on and status_bar_notification_info_overflow are consecutive,
   * 2131952695 to 2131952698.
   */
  @StringRes public static int state_empty = 2131952695;

  @StringRes public static int state_off = 2131952696;

  @StringRes public static int state_on = 2131952697;

  @StringRes public static int status_bar_notification_info_overflow = 2131952698;

  @StringRes public static int switch_role = 2131952728;

  @StringRes public static int tab = 2131952730;

  @StringRes public static int template_percent = 2131952741;

  /**
   * tooltip_description and tooltip_label are consecutive, 2131952744 and 2131952745.
   */
  @StringRes public static int tooltip_description = 2131952744;

  @StringRes public static int tooltip_label = 2131952745;

  @StringRes public static int twitter_share_dialog_chooser_title = 2131952748;

  /**
   * video_bookmark and video_bookmarked are consecutive, 2131952767 and 2131952768.
   */
  @StringRes public static int video_bookmark = 2131952767;

  @StringRes public static int video_bookmarked = 2131952768;

  /**
   * watermark_label_prefix is the last field and holds the largest value, 1174 above
   * abc_action_bar_home_description.
   */
  @StringRes public static int watermark_label_prefix = 2131952790;
}
