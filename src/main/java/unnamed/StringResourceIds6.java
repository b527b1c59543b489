/*
 * Holds a flat table of named int values as public static fields, with no methods and no logic
 * that reads or writes them. The values strictly ascend in the same order as the field names sort
 * by ASCII code, and no two fields share a value, so the table is a set of runs of consecutive
 * numbers broken by gaps. Because the fields are not final, they are not compile-time constants: a
 * reader gets the current value at run time rather than a copy fixed into its own bytecode, and
 * any code can reassign a field.
 */
package unnamed;

/**
 * Being abstract with no abstract members, the class cannot be instantiated directly. Every field
 * is static, so access goes through the class name and needs no instance, and a subclass would
 * share the single copy of each field rather than get its own.
 */
public abstract class StringResourceIds6 {
  /**
   * Lowest value in the table. It and the next 26 fields step by exactly one up to 2131951642, so
   * this first run holds 27 consecutive values, all under the shared abc_ prefix.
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
   * The value jumps by 23 here, from 2131951642 to 2131951665, so the numbers in between belong to
   * no field of this table and cannot be read off a neighbour's value.
   */
  public static int ad_slot_title = 2131951665;
  
  /**
   * These three alert_ fields take 2131951674, 2131951675 and 2131951676 in the same order as
   * their names, a gap of 9 after the previous field.
   */
  public static int alert_deny = 2131951674;
  
  public static int alert_show = 2131951675;
  
  public static int alert_web_browser_disabled = 2131951676;
  
  /**
   * Gap of 6 from the previous value, 2131951676 to 2131951682.
   */
  public static int androidx_startup = 2131951682;
  
  /**
   * The two fields sharing the app_name prefix sit one apart, 2131951691 and 2131951692, with the
   * shorter name first because a name that is a prefix of another sorts before it.
   */
  public static int app_name = 2131951691;
  
  public static int app_name_comscore = 2131951692;
  
  /**
   * appbar_ follows app_name_ even though both begin with app, because the underscore at code 95
   * sorts below the letter b at code 98.
   */
  public static int appbar_scrolling_view_behavior = 2131951695;
  
  /**
   * bottom_sheet_behavior sorts before the bottomsheet_ fields because the underscore at code 95
   * is below the letter s at code 115, and its value 2131951726 is likewise one below theirs,
   * which then run without a break through 2131951731.
   */
  public static int bottom_sheet_behavior = 2131951726;
  
  public static int bottomsheet_action_collapse = 2131951727;
  
  public static int bottomsheet_action_expand = 2131951728;
  
  public static int bottomsheet_action_expand_halfway = 2131951729;
  
  public static int bottomsheet_drag_handle_clicked = 2131951730;
  
  public static int bottomsheet_drag_handle_content_description = 2131951731;
  
  /**
   * Seven consecutive values, 2131951735 through 2131951741, cover the call_notification_ group in
   * name order.
   */
  public static int call_notification_answer_action = 2131951735;
  
  public static int call_notification_answer_video_action = 2131951736;
  
  public static int call_notification_decline_action = 2131951737;
  
  public static int call_notification_hang_up_action = 2131951738;
  
  public static int call_notification_incoming_text = 2131951739;
  
  public static int call_notification_ongoing_text = 2131951740;
  
  public static int call_notification_screening_text = 2131951741;
  
  /**
   * The caption_ pair takes 2131951746 and 2131951747, a gap of 5 after the previous group.
   */
  public static int caption_collapse_text = 2131951746;
  
  public static int caption_expand_text = 2131951747;
  
  /**
   * A gap of 57, from 2131951747 to 2131951804, comes before the three character_counter_ fields,
   * which then take 2131951804 to 2131951806.
   */
  public static int character_counter_content_description = 2131951804;
  
  public static int character_counter_overflowed_content_description = 2131951805;
  
  public static int character_counter_pattern = 2131951806;
  
  public static int clear_text_end_icon_content_description = 2131951809;
  
  public static int close_drawer = 2131951814;
  
  public static int close_sheet = 2131951818;
  
  /**
   * Ten consecutive values, 2131951825 through 2131951834, cover this prefixed group. The fields
   * whose names end in _key are declared the same way as the rest, as plain ints, so nothing in
   * the table marks one kind of entry apart from another.
   */
  public static int com_braze_feed_connection_error_body = 2131951825;
  
  public static int com_braze_feed_connection_error_title = 2131951826;
  
  public static int com_braze_feed_empty = 2131951827;
  
  public static int com_braze_image_is_read_tag_key = 2131951828;
  
  public static int com_braze_image_lru_cache_image_url_key = 2131951829;
  
  public static int com_braze_image_resize_tag_key = 2131951830;
  
  public static int com_braze_inappmessage_close_content_description = 2131951831;
  
  public static int com_braze_inappmessage_icon_content_description = 2131951832;
  
  public static int com_braze_inappmessage_image_content_description = 2131951833;
  
  public static int com_braze_inline_image_push_notification_header_divider_symbol = 2131951834;
  
  /**
   * This group runs through 18 consecutive values, 2131951836 to 2131951853, continuing into the
   * common_open_on_phone and common_signin_ fields without a break, since all share the common_
   * prefix and sort together.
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
   * copy and copy_toast_msg sit one apart, 2131951871 and 2131951872, the shorter name first by
   * the prefix rule.
   */
  public static int copy = 2131951871;
  
  public static int copy_toast_msg = 2131951872;
  
  public static int default_error_message = 2131951881;
  
  public static int default_popup_window_title = 2131951888;
  
  public static int dialog_message_unexpected_error = 2131951900;
  
  /**
   * Values under the download_ prefix are not contiguous: 2131951919, then 2131951924 to
   * 2131951926, then 2131951928, then 2131951934 and 2131951935. Sharing a prefix does not mean
   * sharing a run, so a value cannot be predicted from its neighbours in the list.
   */
  public static int download_check = 2131951919;
  
  public static int download_message = 2131951924;
  
  public static int download_message_size = 2131951925;
  
  public static int download_negative_btn = 2131951926;
  
  public static int download_positive_btn = 2131951928;
  
  public static int download_subtext = 2131951934;
  
  public static int download_title = 2131951935;
  
  public static int dropdown_menu = 2131951943;
  
  public static int email_share_dialog_chooser_title = 2131951949;
  
  /**
   * The err_ fields sort before the error_ fields because the underscore at code 95 is below the
   * letter o at code 111. The five err_ott_ values, 2131951958 to 2131951962, continue straight
   * into error_a11y_label at 2131951963.
   */
  public static int err_ott_callback_failure = 2131951958;
  
  public static int err_ott_empty_parameters = 2131951959;
  
  public static int err_ott_geoloc_callback_failure = 2131951960;
  
  public static int err_ott_invalid_language_code = 2131951961;
  
  public static int err_ott_multi_profile_max_limit = 2131951962;
  
  public static int error_a11y_label = 2131951963;
  
  /**
   * error_icon_content_description skips one number, 2131951964, after error_a11y_label.
   */
  public static int error_icon_content_description = 2131951965;
  
  public static int error_view_default_body = 2131951974;
  
  public static int error_view_default_retry = 2131951975;
  
  public static int error_view_default_title = 2131951976;
  
  /**
   * exit_metering_icon ends a stretch at 2131951985.
   */
  public static int exit_metering_icon = 2131951985;
  
  /**
   * Largest gap in the table: the value jumps by 53, from 2131951985 to 2131952038.
   */
  public static int expand_button_title = 2131952038;
  
  public static int exposed_dropdown_menu_content_description = 2131952041;
  
  /**
   * The two fab_ fields and the three fallback_ fields form one run of five, 2131952044 through
   * 2131952048, because the prefixes sort next to each other.
   */
  public static int fab_transformation_scrim_behavior = 2131952044;
  
  public static int fab_transformation_sheet_behavior = 2131952045;
  
  public static int fallback_menu_item_copy_link = 2131952046;
  
  public static int fallback_menu_item_open_in_browser = 2131952047;
  
  public static int fallback_menu_item_share_link = 2131952048;
  
  public static int fcm_fallback_notification_channel_label = 2131952051;
  
  /**
   * A gap of 48, from 2131952051 to 2131952099, comes before this field.
   */
  public static int go_to_detail_about_the_category = 2131952099;
  
  public static int hide_bottom_view_on_scroll_behavior = 2131952117;
  
  public static int icon_content_description = 2131952129;
  
  /**
   * icon_font_warning and icon_font_warning_filled follow the prefix rule: the shorter name comes
   * first and takes the lower value, 2131952130 before 2131952131.
   */
  public static int icon_font_warning = 2131952130;
  
  public static int icon_font_warning_filled = 2131952131;
  
  /**
   * in_progress sorts before indeterminate because the underscore at code 95 is below the letter d
   * at code 100. Their values, 2131952137 and 2131952139, keep that order with one number skipped
   * between them.
   */
  public static int in_progress = 2131952137;
  
  public static int indeterminate = 2131952139;
  
  public static int item_view_role_description = 2131952154;
  
  public static int loading_icon = 2131952184;
  
  /**
   * From here through m3c_tooltip_pane_description the values step by one without a break,
   * 2131952192 to 2131952264, a run of 73 fields covering the m3_ and m3c_ prefixes.
   */
  public static int m3_exceed_max_badge_text_suffix = 2131952192;
  
  public static int m3_ref_typeface_brand_medium = 2131952193;
  
  public static int m3_ref_typeface_brand_regular = 2131952194;
  
  public static int m3_ref_typeface_plain_medium = 2131952195;
  
  public static int m3_ref_typeface_plain_regular = 2131952196;
  
  public static int m3_sys_motion_easing_emphasized = 2131952197;
  
  public static int m3_sys_motion_easing_emphasized_accelerate = 2131952198;
  
  public static int m3_sys_motion_easing_emphasized_decelerate = 2131952199;
  
  /**
   * Holds an int like every other field here; the name's path_data ending does not change the
   * field's type.
   */
  public static int m3_sys_motion_easing_emphasized_path_data = 2131952200;
  
  public static int m3_sys_motion_easing_legacy = 2131952201;
  
  public static int m3_sys_motion_easing_legacy_accelerate = 2131952202;
  
  public static int m3_sys_motion_easing_legacy_decelerate = 2131952203;
  
  public static int m3_sys_motion_easing_linear = 2131952204;
  
  public static int m3_sys_motion_easing_standard = 2131952205;
  
  public static int m3_sys_motion_easing_standard_accelerate = 2131952206;
  
  public static int m3_sys_motion_easing_standard_decelerate = 2131952207;
  
  /**
   * The m3_ fields sort before the m3c_ fields because the underscore at code 95 is below the
   * letter c at code 99, so 2131952207 is followed directly by 2131952208.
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
  
  /**
   * After a gap of 8 from 2131952264, the material_ fields run for 22 consecutive values,
   * 2131952272 to 2131952293, and mc2_snackbar_pane_title continues the run at 2131952294.
   */
  public static int material_clock_display_divider = 2131952272;
  
  public static int material_clock_toggle_content_description = 2131952273;
  
  public static int material_hour_24h_suffix = 2131952274;
  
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
  
  public static int material_slider_value = 2131952286;
  
  public static int material_timepicker_am = 2131952287;
  
  public static int material_timepicker_clock_mode_description = 2131952288;
  
  public static int material_timepicker_hour = 2131952289;
  
  public static int material_timepicker_minute = 2131952290;
  
  public static int material_timepicker_pm = 2131952291;
  
  public static int material_timepicker_select_time = 2131952292;
  
  public static int material_timepicker_text_input_mode_description = 2131952293;
  
  /**
   * mc2_ sorts after material_ because the second letters compare a at code 97 against c at code
   * 99.
   */
  public static int mc2_snackbar_pane_title = 2131952294;
  
  /**
   * The three migration_ fields take 2131952308 to 2131952310, a gap of 14 after the previous
   * field.
   */
  public static int migration_error_message = 2131952308;
  
  public static int migration_error_negative_button = 2131952309;
  
  public static int migration_error_positive_button = 2131952310;
  
  /**
   * The mtrl_ fields form one unbroken run of 62 values, 2131952353 through 2131952414; they sort
   * after migration_ because i at code 105 is below t at code 116.
   */
  public static int mtrl_badge_numberless_content_description = 2131952353;
  
  /**
   * The fields ending in path_ names hold ints like the rest; nothing in this table stores the
   * path data itself.
   */
  public static int mtrl_checkbox_button_icon_path_checked = 2131952354;
  
  public static int mtrl_checkbox_button_icon_path_group_name = 2131952355;
  
  public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952356;
  
  public static int mtrl_checkbox_button_icon_path_name = 2131952357;
  
  public static int mtrl_checkbox_button_path_checked = 2131952358;
  
  public static int mtrl_checkbox_button_path_group_name = 2131952359;
  
  public static int mtrl_checkbox_button_path_name = 2131952360;
  
  public static int mtrl_checkbox_button_path_unchecked = 2131952361;
  
  public static int mtrl_checkbox_state_description_checked = 2131952362;
  
  public static int mtrl_checkbox_state_description_indeterminate = 2131952363;
  
  public static int mtrl_checkbox_state_description_unchecked = 2131952364;
  
  public static int mtrl_chip_close_icon_content_description = 2131952365;
  
  public static int mtrl_exceed_max_badge_number_content_description = 2131952366;
  
  public static int mtrl_exceed_max_badge_number_suffix = 2131952367;
  
  public static int mtrl_picker_a11y_next_month = 2131952368;
  
  public static int mtrl_picker_a11y_prev_month = 2131952369;
  
  public static int mtrl_picker_announce_current_range_selection = 2131952370;
  
  public static int mtrl_picker_announce_current_selection = 2131952371;
  
  public static int mtrl_picker_announce_current_selection_none = 2131952372;
  
  public static int mtrl_picker_cancel = 2131952373;
  
  public static int mtrl_picker_confirm = 2131952374;
  
  public static int mtrl_picker_date_header_selected = 2131952375;
  
  public static int mtrl_picker_date_header_title = 2131952376;
  
  public static int mtrl_picker_date_header_unselected = 2131952377;
  
  public static int mtrl_picker_day_of_week_column_header = 2131952378;
  
  public static int mtrl_picker_end_date_description = 2131952379;
  
  public static int mtrl_picker_invalid_format = 2131952380;
  
  public static int mtrl_picker_invalid_format_example = 2131952381;
  
  public static int mtrl_picker_invalid_format_use = 2131952382;
  
  public static int mtrl_picker_invalid_range = 2131952383;
  
  public static int mtrl_picker_navigate_to_current_year_description = 2131952384;
  
  public static int mtrl_picker_navigate_to_year_description = 2131952385;
  
  public static int mtrl_picker_out_of_range = 2131952386;
  
  public static int mtrl_picker_range_header_only_end_selected = 2131952387;
  
  public static int mtrl_picker_range_header_only_start_selected = 2131952388;
  
  public static int mtrl_picker_range_header_selected = 2131952389;
  
  public static int mtrl_picker_range_header_title = 2131952390;
  
  public static int mtrl_picker_range_header_unselected = 2131952391;
  
  public static int mtrl_picker_save = 2131952392;
  
  public static int mtrl_picker_start_date_description = 2131952393;
  
  public static int mtrl_picker_text_input_date_hint = 2131952394;
  
  public static int mtrl_picker_text_input_date_range_end_hint = 2131952395;
  
  public static int mtrl_picker_text_input_date_range_start_hint = 2131952396;
  
  public static int mtrl_picker_text_input_day_abbr = 2131952397;
  
  public static int mtrl_picker_text_input_month_abbr = 2131952398;
  
  public static int mtrl_picker_text_input_year_abbr = 2131952399;
  
  public static int mtrl_picker_today_description = 2131952400;
  
  public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952401;
  
  public static int mtrl_picker_toggle_to_day_selection = 2131952402;
  
  public static int mtrl_picker_toggle_to_text_input_mode = 2131952403;
  
  public static int mtrl_picker_toggle_to_year_selection = 2131952404;
  
  public static int mtrl_switch_thumb_group_name = 2131952405;
  
  public static int mtrl_switch_thumb_path_checked = 2131952406;
  
  public static int mtrl_switch_thumb_path_morphing = 2131952407;
  
  public static int mtrl_switch_thumb_path_name = 2131952408;
  
  public static int mtrl_switch_thumb_path_pressed = 2131952409;
  
  public static int mtrl_switch_thumb_path_unchecked = 2131952410;
  
  public static int mtrl_switch_track_decoration_path = 2131952411;
  
  public static int mtrl_switch_track_path = 2131952412;
  
  public static int mtrl_timepicker_cancel = 2131952413;
  
  public static int mtrl_timepicker_confirm = 2131952414;
  
  public static int navigation_menu = 2131952422;
  
  /**
   * no_closed_caption sorts before not_selected because the underscore at code 95 is below the
   * letter t at code 116, and its value 2131952425 is below their 2131952431 and 2131952432.
   */
  public static int no_closed_caption = 2131952425;
  
  public static int not_selected = 2131952431;
  
  public static int not_set = 2131952432;
  
  /**
   * The ot_ fields and the ott_ fields that follow form one unbroken run of 44 values, 2131952481
   * through 2131952524.
   */
  public static int ot_all_consent_allowed = 2131952481;
  
  public static int ot_allow_all = 2131952482;
  
  public static int ot_always_active = 2131952483;
  
  public static int ot_confirm_my_choices = 2131952484;
  
  public static int ot_cookie_settings = 2131952485;
  
  public static int ot_download_sdk_data = 2131952486;
  
  public static int ot_filled_bullet = 2131952487;
  
  public static int ot_hint_search_vendor = 2131952488;
  
  public static int ot_legitimate_interest = 2131952489;
  
  public static int ot_manage_cookies_preferences = 2131952490;
  
  public static int ot_powered_by_one_trust = 2131952491;
  
  public static int ot_privacy_preference_center = 2131952492;
  
  public static int ot_sdk_filter_message = 2131952493;
  
  public static int ot_sdk_version_code = 2131952494;
  
  public static int ot_sdk_version_name = 2131952495;
  
  public static int ot_search = 2131952496;
  
  public static int ot_str_no_data_to_update = 2131952497;
  
  public static int ot_str_reject_all = 2131952498;
  
  public static int ot_title_consent = 2131952499;
  
  public static int ot_title_leg_interest = 2131952500;
  
  public static int ot_title_vendor_details = 2131952501;
  
  public static int ot_title_vendor_list = 2131952502;
  
  /**
   * Uppercase letters sort before lowercase in ASCII, so ot_vd_LIPurposes_consent_title,
   * ot_vd_LI_title and the two ot_vd_Sp fields come before ot_vd_consent_title. Within the first
   * pair, P at code 80 is below the underscore at code 95, so LIPurposes takes 2131952503 and
   * LI_title takes 2131952504.
   */
  public static int ot_vd_LIPurposes_consent_title = 2131952503;
  
  public static int ot_vd_LI_title = 2131952504;
  
  public static int ot_vd_SpFeature_consent_title = 2131952505;
  
  public static int ot_vd_SpPurposes_consent_title = 2131952506;
  
  public static int ot_vd_consent_title = 2131952507;
  
  public static int ot_vd_data_declaration_title = 2131952508;
  
  public static int ot_vd_data_retention_title = 2131952509;
  
  public static int ot_vd_feature_consent_title = 2131952510;
  
  public static int ot_vd_purposes_consent_title = 2131952511;
  
  public static int ot_vd_standard_data_retention = 2131952512;
  
  public static int ot_vendor_detail_privacy_notice = 2131952513;
  
  public static int ot_vendors_list = 2131952514;
  
  public static int ot_vendors_name = 2131952515;
  
  public static int ot_view_privacy_notice = 2131952516;
  
  /**
   * The ott_ fields follow the ot_ fields because the underscore at code 95 is below the letter t
   * at code 116, and their values continue the same run from 2131952517.
   */
  public static int ott_data_parsed_with_existing_data = 2131952517;
  
  public static int ott_profile_already_active = 2131952518;
  
  public static int ott_profile_delete_profile_error = 2131952519;
  
  public static int ott_profile_delete_profile_success = 2131952520;
  
  public static int ott_profile_rename_profile_error = 2131952521;
  
  public static int ott_profile_rename_profile_success = 2131952522;
  
  public static int ott_profile_sdk_not_initialized = 2131952523;
  
  public static int ott_profile_switch_profile_not_supported = 2131952524;
  
  /**
   * password_toggle_content_description at 2131952536 is followed after a gap of 7 by the four
   * path_ fields, 2131952543 to 2131952546.
   */
  public static int password_toggle_content_description = 2131952536;
  
  public static int path_password_eye = 2131952543;
  
  public static int path_password_eye_mask_strike_through = 2131952544;
  
  public static int path_password_eye_mask_visible = 2131952545;
  
  public static int path_password_strike_through = 2131952546;
  
  /**
   * The four pd_ fields take 2131952556 through 2131952559 in name order.
   */
  public static int pd_location_message = 2131952556;
  
  public static int pd_location_title = 2131952557;
  
  public static int pd_notifications_message = 2131952558;
  
  public static int pd_notifications_title = 2131952559;
  
  public static int place_autocomplete_clear_button = 2131952566;
  
  public static int place_autocomplete_search_hint = 2131952567;
  
  /**
   * preference_copied at 2131952593 is followed after a gap of 14 by the range_end and range_start
   * pair.
   */
  public static int preference_copied = 2131952593;
  
  public static int range_end = 2131952607;
  
  public static int range_start = 2131952608;
  
  /**
   * search_hint and search_hint_landing sit one apart by the prefix rule, and search_menu_title
   * follows three numbers later at 2131952646.
   */
  public static int search_hint = 2131952642;
  
  public static int search_hint_landing = 2131952643;
  
  public static int search_menu_title = 2131952646;
  
  /**
   * searchbar_ comes after search_ because the underscore at code 95 is below the letter b at code
   * 98. searchbar_ and searchview_ together run 2131952651 through 2131952653.
   */
  public static int searchbar_scrolling_view_behavior = 2131952651;
  
  public static int searchview_clear_text_content_description = 2131952652;
  
  public static int searchview_navigation_content_description = 2131952653;
  
  public static int selected = 2131952659;
  
  /**
   * The side_sheet_ and sign_out_ fields form one run of six, 2131952671 through 2131952676.
   */
  public static int side_sheet_accessibility_pane_title = 2131952671;
  
  public static int side_sheet_behavior = 2131952672;
  
  public static int sign_out_model_message = 2131952673;
  
  public static int sign_out_model_negative_button = 2131952674;
  
  public static int sign_out_model_positive_button = 2131952675;
  
  public static int sign_out_model_title = 2131952676;
  
  public static int snackbar_pane_title = 2131952683;
  
  /**
   * The three state_ fields and status_bar_notification_info_overflow run consecutively from
   * 2131952695 to 2131952698.
   */
  public static int state_empty = 2131952695;
  
  public static int state_off = 2131952696;
  
  public static int state_on = 2131952697;
  
  public static int status_bar_notification_info_overflow = 2131952698;
  
  /**
   * The str_ fields form one unbroken run of 19 values, 2131952705 through 2131952723, in ASCII
   * name order.
   */
  public static int str_ada_copy = 2131952705;
  
  public static int str_ada_open_link = 2131952706;
  
  public static int str_back = 2131952707;
  
  public static int str_consent = 2131952708;
  
  public static int str_filter_item_checkbox_action_select = 2131952709;
  
  public static int str_ot_close_icon_desc = 2131952710;
  
  public static int str_ot_close_text_desc = 2131952711;
  
  public static int str_ot_logo_description = 2131952712;
  
  public static int str_ot_options = 2131952713;
  
  public static int str_ot_renderui_error_msg = 2131952714;
  
  public static int str_ot_ucp_title = 2131952715;
  
  public static int str_ot_vl_back_desc = 2131952716;
  
  public static int str_pc_ot_logo_description = 2131952717;
  
  public static int str_preference_center_view_close = 2131952718;
  
  public static int str_qr_code_description = 2131952719;
  
  /**
   * The four str_tv_ fields take 2131952720 through 2131952723, ordered by the letter that follows
   * str_tv_.
   */
  public static int str_tv_a_f = 2131952720;
  
  public static int str_tv_g_l = 2131952721;
  
  public static int str_tv_m_r = 2131952722;
  
  public static int str_tv_s_z = 2131952723;
  
  /**
   * summary_collapsed_preference_list and switch_role sit one apart, and tab at 2131952730 follows
   * after one skipped number.
   */
  public static int summary_collapsed_preference_list = 2131952727;
  
  public static int switch_role = 2131952728;
  
  public static int tab = 2131952730;
  
  /**
   * template_percent at 2131952741 is followed by the tooltip_ pair at 2131952744 and 2131952745.
   */
  public static int template_percent = 2131952741;
  
  public static int tooltip_description = 2131952744;
  
  public static int tooltip_label = 2131952745;
  
  public static int twitter_share_dialog_chooser_title = 2131952748;
  
  /**
   * The v7_ pair takes 2131952764 and 2131952765, off before on, matching the name order.
   */
  public static int v7_preference_off = 2131952764;
  
  public static int v7_preference_on = 2131952765;
  
  public static int warn_invalid_lang = 2131952788;
  
  /**
   * Highest value in the table. With the lowest at 2131951616 the span covers 1174 numbers, while
   * the table declares 397 fields, so most numbers in that span belong to no field here.
   */
  public static int warn_ot_failure = 2131952789;
}
