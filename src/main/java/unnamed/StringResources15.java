/*
 * Binds 1151 names to distinct int values through public static fields and nothing else. The class
 * declares no methods, so all behaviour lies in whoever reads the fields. Names are declared in
 * ascending String.compareTo order, and values rise in the same order, from 2131951616 to
 * 2131952794, usually by one. Twenty-eight values in that span belong to no field; they fall in
 * twelve gaps. The fields are not final, so they are not compile-time constants: every read goes
 * to the field at run time, the first such read initializes the class, and any code can reassign a
 * field for every later reader.
 */
package unnamed;

/**
 * The class is abstract and declares no constructor, so it has only the compiler's default
 * constructor and cannot be created with new. Fields are reached by qualified static access such
 * as StringResources15.done; an instance would add nothing, since there is no instance state.
 * There is no static initializer block, so class initialization consists solely of the field
 * assignments below, run top to bottom.
 */
public abstract class StringResources15 {
  /**
   * Starting value of the sequence. A field at zero-based position p in declaration order has the
   * value 2131951616 + p + k, where k counts the skipped values before it; here p = 0 and k = 0.
   * Every later field is larger, so comparing two values orders their names the same way
   * String.compareTo does.
   */
  public static int abc_action_bar_home_description = 2131951616;

  /**
   * This is a plain static int, not a static final field set from a constant, so it cannot appear
   * as a case label in a switch statement, which requires constant expressions. Callers must test
   * it with == in if chains, or map the value to something else first.
   */
  public static int abc_action_bar_up_description = 2131951617;

  /**
   * Reading any of these fields from another class triggers initialization of StringResources15 on
   * first access. Non-constant static fields are not inlined into callers, so the reader sees the
   * value held here, not a copy taken when the caller was compiled.
   */
  public static int abc_action_menu_overflow_description = 2131951618;

  /**
   * The fields are public and mutable, so an assignment anywhere in the program changes the value
   * for every reader. Nothing here is volatile or synchronized, so code that writes a field on one
   * thread must provide its own happens-before ordering before other threads can rely on seeing
   * the new value.
   */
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

  /**
   * Worked example of the position rule: abc_search_hint is the nineteenth field, position 18,
   * with no gap before it, so its value is 2131951616 + 18 = 2131951634. Subtracting the first
   * value from any field's value gives its position plus the number of skipped values before it.
   */
  public static int abc_search_hint = 2131951634;

  public static int abc_searchview_description_clear = 2131951635;

  public static int abc_searchview_description_query = 2131951636;

  public static int abc_searchview_description_search = 2131951637;

  public static int abc_searchview_description_submit = 2131951638;

  public static int abc_searchview_description_voice = 2131951639;

  public static int abc_shareactionprovider_share_with = 2131951640;

  public static int abc_shareactionprovider_share_with_application = 2131951641;

  /**
   * Last of the 27 fields whose names begin with abc_; together they hold the unbroken run
   * 2131951616 through 2131951642. The next field starts with accessibility_ and continues at
   * 2131951643, because "abc" sorts before "acc" ('b' < 'c').
   */
  public static int abc_toolbar_collapse_description = 2131951642;

  /**
   * The five accessibility_ fields take 2131951643 to 2131951647, each one above the last.
   */
  public static int accessibility_blog_button_content_description = 2131951643;

  public static int accessibility_election_win_icon = 2131951644;

  public static int accessibility_interest_following_label = 2131951645;

  public static int accessibility_interest_not_following_label = 2131951646;

  public static int accessibility_search_filter = 2131951647;

  /**
   * The thirteen account_ fields occupy 2131951648 through 2131951660. account_get_access comes
   * before account_link_email_subtitle because 'g' sorts before 'l'.
   */
  public static int account_get_access = 2131951648;

  public static int account_link_email_subtitle = 2131951649;

  public static int account_link_email_title = 2131951650;

  public static int account_login = 2131951651;

  public static int account_manage = 2131951652;

  public static int account_manage_subscription = 2131951653;

  public static int account_register = 2131951654;

  public static int account_restore_purchase = 2131951655;

  public static int account_section_error = 2131951656;

  public static int account_sign_in = 2131951657;

  public static int account_sign_out = 2131951658;

  public static int account_subscribe = 2131951659;

  public static int account_title = 2131951660;

  public static int action_settings = 2131951661;

  /**
   * The two-letter name ad sorts before ad_choices because a string that is a prefix of another
   * compares as smaller. So ad takes 2131951662 and ad_choices the next value, 2131951663.
   */
  public static int ad = 2131951662;

  public static int ad_choices = 2131951663;

  public static int ad_content_description = 2131951664;

  public static int ad_slot_title = 2131951665;

  /**
   * add_to_library follows ad_slot_title rather than preceding it: at the third character the
   * underscore (code 95) sorts below the letter d (code 100). Likewise ads_title comes after
   * add_to_library, since 'd' < 's'.
   */
  public static int add_to_library = 2131951666;

  public static int ads_title = 2131951667;

  /**
   * The six age_gating_ fields hold 2131951668 to 2131951673 with no break.
   */
  public static int age_gating_blocked_subtext = 2131951668;

  public static int age_gating_blocked_text = 2131951669;

  public static int age_gating_error_code = 2131951670;

  public static int age_gating_known_error_subtext = 2131951671;

  public static int age_gating_known_error_text = 2131951672;

  public static int age_gating_unknown_error_text = 2131951673;

  public static int alert_deny = 2131951674;

  public static int alert_show = 2131951675;

  public static int alert_web_browser_disabled = 2131951676;

  public static int all = 2131951677;

  /**
   * Neighbours here differ by exactly one, so a new name inserted in sorted order between all and
   * all_done_finish could not get a value between theirs. Keeping values ascending would then mean
   * shifting every later value, because the only values no field holds lie in the twelve gaps and
   * above the last field.
   */
  public static int all_done_finish = 2131951678;

  public static int all_done_title = 2131951679;

  public static int androidx_compose_foundation_autofill = 2131951680;

  public static int androidx_compose_ui_autofill = 2131951681;

  public static int androidx_startup = 2131951682;

  /**
   * The seven app_config_ fields take 2131951683 through 2131951689. app_legacy_id follows at
   * 2131951690, because "app_c" sorts before "app_l".
   */
  public static int app_config_brand_name = 2131951683;

  public static int app_config_comscore_brand_name = 2131951684;

  public static int app_config_conviva_affiliate_name = 2131951685;

  public static int app_config_conviva_brand_name = 2131951686;

  public static int app_config_dmp_conviva_brand_name = 2131951687;

  public static int app_config_platform = 2131951688;

  public static int app_config_version_name = 2131951689;

  public static int app_legacy_id = 2131951690;

  public static int app_name = 2131951691;

  public static int app_name_comscore = 2131951692;

  public static int app_name_telemetry = 2131951693;

  public static int app_shared_prefs_name = 2131951694;

  /**
   * appbar_scrolling_view_behavior comes after every app_ name because, at the fourth character,
   * '_' (95) is less than 'b' (98). So all app_ names, up to app_shared_prefs_name at 2131951694,
   * come first, and this field gets 2131951695.
   */
  public static int appbar_scrolling_view_behavior = 2131951695;

  public static int application_uri_scheme = 2131951696;

  /**
   * Uppercase letters sort before the underscore in String.compareTo ('F' is 70, '_' is 95). So
   * applyFilters, at 2131951697, comes before apply_filters_button, at 2131951698, even though a
   * case-insensitive sort would reverse the two.
   */
  public static int applyFilters = 2131951697;

  public static int apply_filters_button = 2131951698;

  public static int arrow_forward = 2131951699;

  public static int audio = 2131951700;

  public static int authenticator_name = 2131951701;

  public static int authorization_blue_cookie_invalid = 2131951702;

  public static int authorization_invalid_refresh_token = 2131951703;

  public static int authorization_unexpected_error = 2131951704;

  public static int auto_play_section_title = 2131951705;

  public static int availability_indicator_image = 2131951706;

  public static int back = 2131951707;

  public static int back_button_description = 2131951708;

  /**
   * The four badge_ fields hold 2131951709 through 2131951712. badge_weather_alert precedes
   * badge_weather_alerts because the shorter, prefix name compares as smaller.
   */
  public static int badge_breaking_news = 2131951709;

  public static int badge_developing_news = 2131951710;

  public static int badge_weather_alert = 2131951711;

  public static int badge_weather_alerts = 2131951712;

  /**
   * The thirteen bookmark_ fields hold 2131951713 to 2131951725, with no value skipped.
   */
  public static int bookmark_added = 2131951713;

  public static int bookmark_added_error = 2131951714;

  public static int bookmark_article = 2131951715;

  public static int bookmark_default = 2131951716;

  public static int bookmark_full_error = 2131951717;

  public static int bookmark_gallery = 2131951718;

  public static int bookmark_photo = 2131951719;

  public static int bookmark_podcast = 2131951720;

  public static int bookmark_removed = 2131951721;

  public static int bookmark_removed_error = 2131951722;

  public static int bookmark_toast = 2131951723;

  public static int bookmark_topic = 2131951724;

  public static int bookmark_video = 2131951725;

  /**
   * bottom_sheet_behavior, at 2131951726, precedes the five bottomsheet_ fields (2131951727 to
   * 2131951731), since '_' sorts below 's'.
   */
  public static int bottom_sheet_behavior = 2131951726;

  public static int bottomsheet_action_collapse = 2131951727;

  public static int bottomsheet_action_expand = 2131951728;

  public static int bottomsheet_action_expand_halfway = 2131951729;

  public static int bottomsheet_drag_handle_clicked = 2131951730;

  public static int bottomsheet_drag_handle_content_description = 2131951731;

  public static int breaking_news = 2131951732;

  public static int breaking_state_badge = 2131951733;

  public static int browse_search_hint = 2131951734;

  /**
   * The seven call_notification_ fields cover 2131951735 through 2131951741.
   */
  public static int call_notification_answer_action = 2131951735;

  public static int call_notification_answer_video_action = 2131951736;

  public static int call_notification_decline_action = 2131951737;

  public static int call_notification_hang_up_action = 2131951738;

  public static int call_notification_incoming_text = 2131951739;

  public static int call_notification_ongoing_text = 2131951740;

  public static int call_notification_screening_text = 2131951741;

  public static int camera_icon_content_description = 2131951742;

  public static int candidate_image_description = 2131951743;

  public static int candidate_name = 2131951744;

  public static int candidate_win_check_icon_description = 2131951745;

  public static int caption_collapse_text = 2131951746;

  public static int caption_expand_text = 2131951747;

  public static int card_main_image = 2131951748;

  public static int card_thumbnail = 2131951749;

  public static int caret_icon_description = 2131951750;

  /**
   * Start of the 48 cast_ fields, 2131951751 through 2131951798, the largest run sharing that
   * prefix. casting_to follows at 2131951799, because "cast_" sorts before "casti".
   */
  public static int cast_ad_label = 2131951751;

  public static int cast_casting_to_device = 2131951752;

  public static int cast_closed_captions = 2131951753;

  public static int cast_closed_captions_unavailable = 2131951754;

  public static int cast_connecting_to_device = 2131951755;

  public static int cast_disconnect = 2131951756;

  public static int cast_dynamic_group_name_format = 2131951757;

  public static int cast_error_session_connection_lost = 2131951758;

  public static int cast_error_session_unable_to_connect = 2131951759;

  public static int cast_expanded_controller_ad_image_description = 2131951760;

  public static int cast_expanded_controller_ad_in_progress = 2131951761;

  public static int cast_expanded_controller_background_image = 2131951762;

  public static int cast_expanded_controller_live_head_description = 2131951763;

  public static int cast_expanded_controller_live_stream_indicator = 2131951764;

  public static int cast_expanded_controller_loading = 2131951765;

  public static int cast_expanded_controller_skip_ad_label = 2131951766;

  public static int cast_expanded_controller_skip_ad_text = 2131951767;

  public static int cast_forward = 2131951768;

  /**
   * cast_forward_10 and cast_forward_30 follow cast_forward (2131951768) as 2131951769 and
   * 2131951770. Each extends the shorter name, and '1' sorts before '3'.
   */
  public static int cast_forward_10 = 2131951769;

  public static int cast_forward_30 = 2131951770;

  public static int cast_intro_overlay_button_text = 2131951771;

  public static int cast_invalid_stream_duration_text = 2131951772;

  public static int cast_invalid_stream_position_text = 2131951773;

  public static int cast_live_label = 2131951774;

  public static int cast_mute = 2131951775;

  public static int cast_notification_connected_message = 2131951776;

  public static int cast_notification_connecting_message = 2131951777;

  public static int cast_notification_default_channel_name = 2131951778;

  public static int cast_notification_disconnect = 2131951779;

  public static int cast_pause = 2131951780;

  public static int cast_play = 2131951781;

  public static int cast_rewind = 2131951782;

  public static int cast_rewind_10 = 2131951783;

  public static int cast_rewind_30 = 2131951784;

  public static int cast_section_title = 2131951785;

  public static int cast_seek_bar = 2131951786;

  public static int cast_skip_next = 2131951787;

  public static int cast_skip_prev = 2131951788;

  public static int cast_stop = 2131951789;

  public static int cast_stop_live_stream = 2131951790;

  /**
   * The seven cast_tracks_chooser_dialog_ fields take 2131951791 through 2131951797. Their
   * suffixes sort in letter order, audio through subtitles.
   */
  public static int cast_tracks_chooser_dialog_audio = 2131951791;

  public static int cast_tracks_chooser_dialog_cancel = 2131951792;

  public static int cast_tracks_chooser_dialog_closed_captions = 2131951793;

  public static int cast_tracks_chooser_dialog_default_track_name = 2131951794;

  public static int cast_tracks_chooser_dialog_none = 2131951795;

  public static int cast_tracks_chooser_dialog_ok = 2131951796;

  public static int cast_tracks_chooser_dialog_subtitles = 2131951797;

  public static int cast_unmute = 2131951798;

  public static int casting_to = 2131951799;

  public static int cellular_section_description = 2131951800;

  public static int cellular_section_tile = 2131951801;

  public static int change_location = 2131951802;

  public static int channel_logo = 2131951803;

  public static int character_counter_content_description = 2131951804;

  public static int character_counter_overflowed_content_description = 2131951805;

  public static int character_counter_pattern = 2131951806;

  public static int chevron_icon = 2131951807;

  public static int choose_location = 2131951808;

  public static int clear_text_end_icon_content_description = 2131951809;

  public static int client_not_found = 2131951810;

  public static int close = 2131951811;

  public static int close_app = 2131951812;

  public static int close_button = 2131951813;

  public static int close_drawer = 2131951814;

  public static int close_icon_description = 2131951815;

  public static int close_overflow_menu = 2131951816;

  public static int close_settings = 2131951817;

  public static int close_sheet = 2131951818;

  public static int closed_captioning = 2131951819;

  public static int closed_captioning_not_selected = 2131951820;

  public static int closed_captioning_selected = 2131951821;

  public static int closed_captions_track_display_name_pattern = 2131951822;

  public static int collapsable_body_collapse_text = 2131951823;

  public static int collapsable_body_expand_text = 2131951824;

  /**
   * Two adjacent blocks with different name prefixes start here. The first, eleven fields, takes
   * 2131951825 to 2131951835; the second, fifteen fields, takes 2131951836 to 2131951850. The
   * first block comes first because "com_" sorts before "comm", since '_' < 'm'.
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

  public static int com_braze_push_deep_link_back_stack_activity_class_name = 2131951835;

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

  public static int completed = 2131951854;

  public static int component_feed_new_updates_notification = 2131951855;

  public static int component_feed_snackbar_navigation_action_accessibility_text = 2131951856;

  public static int compose_browse_landing = 2131951857;

  public static int compose_extended_player = 2131951858;

  public static int compose_indicator = 2131951859;

  public static int compose_title = 2131951860;

  public static int compose_video_player_article = 2131951861;

  public static int contact_support = 2131951862;

  public static int contact_support_at = 2131951863;

  public static int contact_support_email = 2131951864;

  public static int contact_support_phone_number = 2131951865;

  public static int contact_support_phone_title = 2131951866;

  public static int contact_support_title = 2131951867;

  public static int content_description_logo = 2131951868;

  /**
   * continueButton sits between content_description_logo and contributor_content_description. By
   * the fifth letter, "conte" < "conti" < "contr", which gives it 2131951869.
   */
  public static int continueButton = 2131951869;

  public static int contributor_content_description = 2131951870;

  public static int copy = 2131951871;

  public static int copy_toast_msg = 2131951872;

  public static int current_location_text = 2131951873;

  public static int customer_care_title = 2131951874;

  public static int customer_contact_support = 2131951875;

  public static int customer_faq = 2131951876;

  public static int date_range_dialog_cancel = 2131951877;

  public static int date_range_dialog_ok = 2131951878;

  public static int date_range_end = 2131951879;

  public static int date_range_start = 2131951880;

  public static int default_error_message = 2131951881;

  public static int default_error_ui_button_text = 2131951882;

  public static int default_error_ui_message = 2131951883;

  public static int default_error_ui_title = 2131951884;

  public static int default_lead_component_action_follow_label = 2131951885;

  public static int default_lead_component_action_unfollow_label = 2131951886;

  public static int default_photo_aspect_ratio = 2131951887;

  public static int default_popup_window_title = 2131951888;

  /**
   * Last field of the first unbroken run: position 273 with no skipped value yet, so 2131951616 +
   * 273 = 2131951889. The 274 fields from the top down to here make up that run.
   */
  public static int default_track_display_name = 2131951889;

  /**
   * First gap: no field holds 2131951890. This field, at position 274, therefore gets 2131951616 +
   * 274 + 1 = 2131951891, and k is 1 for every field from here to the next gap. Code that walks
   * values from first to last must allow for values like this one that have no field.
   */
  public static int descriptive_audio_track_display_name_pattern = 2131951891;

  public static int developing_state_badge = 2131951892;

  public static int device_text_goto_settings = 2131951893;

  public static int device_text_section_title = 2131951894;

  public static int device_text_text_1 = 2131951895;

  public static int device_text_text_2 = 2131951896;

  public static int device_text_text_3 = 2131951897;

  public static int device_text_title = 2131951898;

  public static int dialog_cancel = 2131951899;

  public static int dialog_message_unexpected_error = 2131951900;

  public static int dialog_ok = 2131951901;

  public static int dialog_open_in_web_browser = 2131951902;

  public static int disallowed_value = 2131951903;

  public static int display_option_menu_error_message = 2131951904;

  public static int display_options = 2131951905;

  public static int display_options_content_description = 2131951906;

  public static int divider = 2131951907;

  public static int dmp_conviva_customer_key_prod = 2131951908;

  public static int dmp_conviva_customer_key_qa = 2131951909;

  public static int dmp_conviva_gateway_url_qa = 2131951910;

  public static int dock = 2131951911;

  public static int done = 2131951912;

  /**
   * download, at 2131951913, precedes its 23 download_-prefixed neighbours, which take 2131951914
   * to 2131951936, because a name that is a prefix of another sorts first.
   */
  public static int download = 2131951913;

  public static int download_always = 2131951914;

  public static int download_always_ask = 2131951915;

  public static int download_ask_over_size = 2131951916;

  public static int download_cancelled = 2131951917;

  public static int download_cancelled_error = 2131951918;

  public static int download_check = 2131951919;

  public static int download_completed = 2131951920;

  public static int download_error_text = 2131951921;

  public static int download_failed = 2131951922;

  public static int download_issue = 2131951923;

  public static int download_message = 2131951924;

  public static int download_message_size = 2131951925;

  public static int download_negative_btn = 2131951926;

  public static int download_options_title = 2131951927;

  public static int download_positive_btn = 2131951928;

  public static int download_queued = 2131951929;

  public static int download_removed = 2131951930;

  public static int download_removed_error = 2131951931;

  public static int download_started = 2131951932;

  public static int download_started_error = 2131951933;

  public static int download_subtext = 2131951934;

  public static int download_title = 2131951935;

  public static int download_update = 2131951936;

  /**
   * downloaded, at 2131951937, comes only after all download_ names, because at the ninth
   * character '_' (95) sorts below 'e' (101). downloading and then downloads_options_title follow,
   * since 'e' < 'i' < 's'.
   */
  public static int downloaded = 2131951937;

  public static int downloaded_text = 2131951938;

  public static int downloading = 2131951939;

  public static int downloading_text = 2131951940;

  public static int downloads_options_title = 2131951941;

  public static int downloads_section_title = 2131951942;

  public static int dropdown_menu = 2131951943;

  public static int dss_api_key_prod = 2131951944;

  public static int dss_api_key_qa = 2131951945;

  public static int elections_key_races_follow = 2131951946;

  public static int elections_key_races_unfollow = 2131951947;

  public static int elections_logo_description = 2131951948;

  public static int email_share_dialog_chooser_title = 2131951949;

  public static int empty_layout_title_default = 2131951950;

  public static int empty_state_icon = 2131951951;

  public static int enable_location_service_text = 2131951952;

  public static int enter_fullscreen_button = 2131951953;

  public static int entity_selection_subtitle = 2131951954;

  public static int entity_selection_title = 2131951955;

  public static int environment_add_preview_toggle = 2131951956;

  public static int environment_horizontal_trait = 2131951957;

  /**
   * The five err_ott_ fields take 2131951958 through 2131951962. They all come before the error_
   * block because "err_" sorts below "erro".
   */
  public static int err_ott_callback_failure = 2131951958;

  public static int err_ott_empty_parameters = 2131951959;

  public static int err_ott_geoloc_callback_failure = 2131951960;

  public static int err_ott_invalid_language_code = 2131951961;

  public static int err_ott_multi_profile_max_limit = 2131951962;

  /**
   * The eighteen error_ fields hold 2131951963 to 2131951980 with no gap.
   */
  public static int error_a11y_label = 2131951963;

  public static int error_connect = 2131951964;

  public static int error_icon_content_description = 2131951965;

  public static int error_internal = 2131951966;

  public static int error_javascript_error = 2131951967;

  public static int error_load_licenses = 2131951968;

  public static int error_no_internet = 2131951969;

  public static int error_saving = 2131951970;

  public static int error_timeout = 2131951971;

  public static int error_unexpected_response = 2131951972;

  public static int error_view_button_text = 2131951973;

  public static int error_view_default_body = 2131951974;

  public static int error_view_default_retry = 2131951975;

  public static int error_view_default_title = 2131951976;

  public static int error_view_primary_text = 2131951977;

  public static int error_view_secondary_text = 2131951978;

  public static int error_web_bridge_missing = 2131951979;

  public static int error_web_bridge_timeout = 2131951980;

  public static int example_control = 2131951981;

  public static int exclusive_state_badge = 2131951982;

  public static int exit = 2131951983;

  public static int exit_fullscreen_button = 2131951984;

  public static int exit_metering_icon = 2131951985;

  /**
   * Start of the 52 exo_ fields, 2131951986 through 2131952037. Here the distance from the first
   * field's value is 370, which equals position 369 plus the one skipped value passed so far.
   */
  public static int exo_controls_cc_disabled_description = 2131951986;

  public static int exo_controls_cc_enabled_description = 2131951987;

  public static int exo_controls_custom_playback_speed = 2131951988;

  public static int exo_controls_fastforward_description = 2131951989;

  public static int exo_controls_fullscreen_enter_description = 2131951990;

  public static int exo_controls_fullscreen_exit_description = 2131951991;

  public static int exo_controls_hide = 2131951992;

  public static int exo_controls_next_description = 2131951993;

  public static int exo_controls_overflow_hide_description = 2131951994;

  public static int exo_controls_overflow_show_description = 2131951995;

  public static int exo_controls_pause_description = 2131951996;

  public static int exo_controls_play_description = 2131951997;

  public static int exo_controls_playback_speed = 2131951998;

  public static int exo_controls_previous_description = 2131951999;

  public static int exo_controls_repeat_all_description = 2131952000;

  public static int exo_controls_repeat_off_description = 2131952001;

  public static int exo_controls_repeat_one_description = 2131952002;

  public static int exo_controls_rewind_description = 2131952003;

  public static int exo_controls_seek_bar_description = 2131952004;

  public static int exo_controls_settings_description = 2131952005;

  public static int exo_controls_show = 2131952006;

  public static int exo_controls_shuffle_off_description = 2131952007;

  public static int exo_controls_shuffle_on_description = 2131952008;

  public static int exo_controls_stop_description = 2131952009;

  public static int exo_controls_time_placeholder = 2131952010;

  public static int exo_controls_vr_description = 2131952011;

  public static int exo_download_completed = 2131952012;

  public static int exo_download_description = 2131952013;

  public static int exo_download_downloading = 2131952014;

  public static int exo_download_failed = 2131952015;

  public static int exo_download_notification_channel_name = 2131952016;

  public static int exo_download_paused = 2131952017;

  public static int exo_download_paused_for_network = 2131952018;

  public static int exo_download_paused_for_wifi = 2131952019;

  public static int exo_download_removing = 2131952020;

  public static int exo_item_list = 2131952021;

  public static int exo_track_bitrate = 2131952022;

  public static int exo_track_mono = 2131952023;

  public static int exo_track_resolution = 2131952024;

  public static int exo_track_role_alternate = 2131952025;

  public static int exo_track_role_closed_captions = 2131952026;

  public static int exo_track_role_commentary = 2131952027;

  public static int exo_track_role_supplementary = 2131952028;

  public static int exo_track_selection_auto = 2131952029;

  public static int exo_track_selection_none = 2131952030;

  public static int exo_track_selection_title_audio = 2131952031;

  public static int exo_track_stereo = 2131952032;

  public static int exo_track_surround = 2131952033;

  public static int exo_track_surround_5_point_1 = 2131952034;

  public static int exo_track_surround_7_point_1 = 2131952035;

  public static int exo_track_unknown = 2131952036;

  public static int exo_track_unknown_name = 2131952037;

  public static int expand_button_title = 2131952038;

  public static int expandable_node_show_more = 2131952039;

  public static int expected_vote_reporting = 2131952040;

  public static int exposed_dropdown_menu_content_description = 2131952041;

  public static int expressive_components = 2131952042;

  public static int expressive_components_everything = 2131952043;

  public static int fab_transformation_scrim_behavior = 2131952044;

  public static int fab_transformation_sheet_behavior = 2131952045;

  public static int fallback_menu_item_copy_link = 2131952046;

  public static int fallback_menu_item_open_in_browser = 2131952047;

  public static int fallback_menu_item_share_link = 2131952048;

  public static int fast_forward_notification_action_title = 2131952049;

  /**
   * fcmSenderId, at 2131952050, comes before fcm_fallback_notification_channel_label because 'S'
   * (83) is less than '_' (95).
   */
  public static int fcmSenderId = 2131952050;

  public static int fcm_fallback_notification_channel_label = 2131952051;

  /**
   * The sixteen feature_ fields take 2131952052 through 2131952067. feature_verts follows
   * feature_vertical_videos_feedback_button because, at the thirteenth character, 'i' sorts below
   * 's'.
   */
  public static int feature_adaptive_home_screen_unification = 2131952052;

  public static int feature_dmp_exo_player = 2131952053;

  public static int feature_home_alert_dialog = 2131952054;

  public static int feature_home_alert_location_dialog = 2131952055;

  public static int feature_home_screen_unification = 2131952056;

  public static int feature_native_election_widgets = 2131952057;

  public static int feature_onboarding = 2131952058;

  public static int feature_player_debug_overlay = 2131952059;

  public static int feature_search_screen_unification = 2131952060;

  public static int feature_title = 2131952061;

  public static int feature_type_ramp_and_color_updates = 2131952062;

  public static int feature_unified_mvi_for_video_playback = 2131952063;

  public static int feature_vertical_videos_feedback_button = 2131952064;

  public static int feature_verts = 2131952065;

  public static int feature_video_playlist = 2131952066;

  public static int feature_watch_screen_unification = 2131952067;

  public static int filter = 2131952068;

  public static int filter_error = 2131952069;

  public static int filter_group_selections = 2131952070;

  public static int filter_menu_error_message = 2131952071;

  public static int filter_reset = 2131952072;

  public static int filter_year_range_title = 2131952073;

  public static int filters = 2131952074;

  public static int fingerprint_dialog_cancel = 2131952075;

  public static int fingerprint_dialog_description = 2131952076;

  public static int fingerprint_dialog_hint = 2131952077;

  public static int fingerprint_dialog_icon = 2131952078;

  public static int fingerprint_dialog_not_recognized = 2131952079;

  public static int fingerprint_dialog_recognized = 2131952080;

  /**
   * End of the second unbroken run: position 464 plus one skipped value gives 2131951616 + 464 + 1
   * = 2131952081. That run holds 191 fields, starting at descriptive_audio_track_display_name.
   */
  public static int fingerprint_dialog_sign_in = 2131952081;

  /**
   * Second gap: no field holds 2131952082, so follow_race, at position 465, gets 2131951616 + 465
   * + 2 = 2131952083. The run that follows is short, 14 fields, ending at gallery_remove_bookmark.
   */
  public static int follow_race = 2131952083;

  public static int following = 2131952084;

  public static int following_error = 2131952085;

  public static int following_full_error = 2131952086;

  public static int following_race = 2131952087;

  public static int force_recomposition = 2131952088;

  public static int full_episode_faq = 2131952089;

  public static int fullscreen = 2131952090;

  /**
   * The six gallery_ fields take 2131952091 through 2131952096 and close that 14-field run.
   */
  public static int gallery_add_bookmark = 2131952091;

  public static int gallery_count_badge = 2131952092;

  public static int gallery_description = 2131952093;

  public static int gallery_menu_bookmark = 2131952094;

  public static int gallery_menu_bookmarked = 2131952095;

  public static int gallery_remove_bookmark = 2131952096;

  /**
   * Third gap: 2131952097 is skipped, so general_title, at position 479, gets 2131951616 + 479 + 3
   * = 2131952098. Only two more fields follow before the next gap.
   */
  public static int general_title = 2131952098;

  public static int go_to_detail_about_the_category = 2131952099;

  public static int google_ads_application_id = 2131952100;

  /**
   * Fourth gap, two values wide: no field holds 2131952101 or 2131952102. This field, at position
   * 482, gets 2131951616 + 482 + 5 = 2131952103 and forms a run of one.
   */
  public static int google_banner_ads_ad_unit_id = 2131952103;

  /**
   * Fifth gap: 2131952104 is skipped. Position 483 plus 6 skipped values gives 2131952105, another
   * run of one.
   */
  public static int google_play_url = 2131952105;

  /**
   * Sixth gap: 2131952106 is skipped, giving 2131951616 + 484 + 7 = 2131952107. Three gaps fall
   * within four fields here, the densest stretch in the class. From grid, the next 18 fields run
   * without a break to 2131952124.
   */
  public static int grid = 2131952107;

  public static int group_card_view_more = 2131952108;

  /**
   * The seven guest_gated_ fields take 2131952109 to 2131952115.
   */
  public static int guest_gated_ageband = 2131952109;

  public static int guest_gated_both_email_verification = 2131952110;

  public static int guest_gated_email_verification = 2131952111;

  public static int guest_gated_embargoed = 2131952112;

  public static int guest_gated_location = 2131952113;

  public static int guest_gated_parent_email_verification = 2131952114;

  public static int guest_gated_unknown = 2131952115;

  public static int hello_world = 2131952116;

  public static int hide_bottom_view_on_scroll_behavior = 2131952117;

  public static int high_temp = 2131952118;

  public static int home_my_news_popup_text = 2131952119;

  public static int home_override_clear = 2131952120;

  public static int home_override_hint = 2131952121;

  public static int home_override_title = 2131952122;

  public static int home_verts_popup_text_body = 2131952123;

  public static int home_verts_popup_text_title = 2131952124;

  /**
   * Seventh gap, three values wide: no field holds 2131952125, 2131952126 or 2131952127. Position
   * 502 plus 10 skipped values gives 2131952128. Twenty-seven fields follow unbroken, up to
   * 2131952154.
   */
  public static int ic_media_route_learn_more_accessibility = 2131952128;

  public static int icon_content_description = 2131952129;

  public static int icon_font_warning = 2131952130;

  public static int icon_font_warning_filled = 2131952131;

  public static int image = 2131952132;

  public static int image_description = 2131952133;

  public static int image_gallery = 2131952134;

  public static int image_progress_base_text = 2131952135;

  public static int image_title_logo = 2131952136;

  public static int in_progress = 2131952137;

  public static int inbox = 2131952138;

  public static int indeterminate = 2131952139;

  public static int info_button = 2131952140;

  public static int inline_action_live_blog = 2131952141;

  public static int inline_video_description = 2131952142;

  public static int install_id = 2131952143;

  public static int interest_description = 2131952144;

  public static int interest_follow = 2131952145;

  public static int interest_following_label = 2131952146;

  public static int interest_not_following_label = 2131952147;

  public static int interest_title = 2131952148;

  public static int interest_unfollow = 2131952149;

  public static int interests_manage = 2131952150;

  public static int interests_no_following_topics = 2131952151;

  public static int issue_details = 2131952152;

  public static int item_position_description = 2131952153;

  public static int item_view_role_description = 2131952154;

  /**
   * Eighth gap, four values wide: 2131952155 to 2131952158 are skipped, and position 529 plus 14
   * gives 2131952159. The longest unbroken run in the class starts here: 378 fields, up to
   * 2131952536.
   */
  public static int key_races_runoff_badge = 2131952159;

  public static int learn_more = 2131952160;

  /**
   * The seven legal_ fields hold 2131952161 to 2131952167.
   */
  public static int legal_do_not_sell_my_info = 2131952161;

  public static int legal_privacy_policy = 2131952162;

  public static int legal_software_licenses = 2131952163;

  public static int legal_subscriber_agreement = 2131952164;

  public static int legal_terms_of_use = 2131952165;

  public static int legal_title = 2131952166;

  public static int legal_us_state_privacy_rights = 2131952167;

  public static int link = 2131952168;

  public static int live = 2131952169;

  /**
   * The nine live_activity_ fields take 2131952170 through 2131952178. They are placed after live,
   * at 2131952169, because a prefix sorts first.
   */
  public static int live_activity_bop_c_follow = 2131952170;

  public static int live_activity_bop_c_unfollow = 2131952171;

  public static int live_activity_bop_p_follow = 2131952172;

  public static int live_activity_bop_p_unfollow = 2131952173;

  public static int live_activity_key_races_follow = 2131952174;

  public static int live_activity_key_races_unfollow = 2131952175;

  public static int live_activity_toggle_description = 2131952176;

  public static int live_activity_toggle_off = 2131952177;

  public static int live_activity_toggle_on = 2131952178;

  public static int live_state_badge = 2131952179;

  public static int live_updates_state_badge = 2131952180;

  public static int load_error_message = 2131952181;

  public static int load_error_text = 2131952182;

  public static int load_error_title = 2131952183;

  public static int loading_icon = 2131952184;

  public static int location_description = 2131952185;

  public static int location_header = 2131952186;

  public static int location_set_location_button = 2131952187;

  public static int location_subtitle = 2131952188;

  public static int location_title = 2131952189;

  public static int login = 2131952190;

  public static int low_temp = 2131952191;

  /**
   * The sixteen m3_ fields occupy 2131952192 through 2131952207. The m3c_ fields follow because
   * '_' sorts below 'c'.
   */
  public static int m3_exceed_max_badge_text_suffix = 2131952192;

  public static int m3_ref_typeface_brand_medium = 2131952193;

  public static int m3_ref_typeface_brand_regular = 2131952194;

  public static int m3_ref_typeface_plain_medium = 2131952195;

  public static int m3_ref_typeface_plain_regular = 2131952196;

  public static int m3_sys_motion_easing_emphasized = 2131952197;

  public static int m3_sys_motion_easing_emphasized_accelerate = 2131952198;

  public static int m3_sys_motion_easing_emphasized_decelerate = 2131952199;

  public static int m3_sys_motion_easing_emphasized_path_data = 2131952200;

  public static int m3_sys_motion_easing_legacy = 2131952201;

  public static int m3_sys_motion_easing_legacy_accelerate = 2131952202;

  public static int m3_sys_motion_easing_legacy_decelerate = 2131952203;

  public static int m3_sys_motion_easing_linear = 2131952204;

  public static int m3_sys_motion_easing_standard = 2131952205;

  public static int m3_sys_motion_easing_standard_accelerate = 2131952206;

  public static int m3_sys_motion_easing_standard_decelerate = 2131952207;

  /**
   * The 57 m3c_ fields start here and take 2131952208 through 2131952264. Class initialization
   * assigns them in declaration order, but each initializer is a literal that depends on no other
   * field, so reordering declarations would change no value.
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

  /**
   * m3c_time_picker_hour_24h_suffix comes after m3c_time_picker_hour and before
   * m3c_time_picker_hour_selection, since the digit '2' (50) sorts below 's' (115).
   */
  public static int m3c_time_picker_hour_24h_suffix = 2131952253;

  public static int m3c_time_picker_hour_selection = 2131952254;

  public static int m3c_time_picker_hour_suffix = 2131952255;

  public static int m3c_time_picker_hour_text_field = 2131952256;

  public static int m3c_time_picker_minute = 2131952257;

  public static int m3c_time_picker_minute_selection = 2131952258;

  public static int m3c_time_picker_minute_suffix = 2131952259;

  public static int m3c_time_picker_minute_text_field = 2131952260;

  public static int m3c_time_picker_period_toggle_description = 2131952261;

  /**
   * m3c_time_picker_pm, at 2131952262, is eleven above m3c_time_picker_am (2131952251), because
   * every hour, minute and period name sorts between "am" and "pm".
   */
  public static int m3c_time_picker_pm = 2131952262;

  public static int m3c_tooltip_long_press_label = 2131952263;

  public static int m3c_tooltip_pane_description = 2131952264;

  public static int magazine_download_digital_only = 2131952265;

  public static int magazine_download_print_only = 2131952266;

  public static int magazine_download_recommended = 2131952267;

  public static int magazine_download_title = 2131952268;

  public static int magazine_lead_subscription_disclaimer = 2131952269;

  public static int mark_as_read = 2131952270;

  public static int mark_as_unread = 2131952271;

  /**
   * The 22 material_ fields take 2131952272 through 2131952293. material_hour_24h_suffix sits
   * before material_hour_selection for the same digit-before-letter reason.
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
   * mc2_snackbar_pane_title, at 2131952294, follows all material_ names because 'a' < 'c' at the
   * second character.
   */
  public static int mc2_snackbar_pane_title = 2131952294;

  public static int media_notification_channel_name = 2131952295;

  public static int media_playback_notification_channel_description = 2131952296;

  public static int media_playback_notification_channel_id = 2131952297;

  public static int media_playback_notification_channel_name = 2131952298;

  public static int menu_bookmark = 2131952299;

  public static int menu_bookmark_processing = 2131952300;

  public static int menu_bookmarked = 2131952301;

  public static int menu_download = 2131952302;

  public static int menu_icon = 2131952303;

  public static int menu_share = 2131952304;

  public static int metering_message_text_end = 2131952305;

  public static int metering_message_text_middle = 2131952306;

  public static int metering_message_text_start = 2131952307;

  public static int migration_error_message = 2131952308;

  public static int migration_error_negative_button = 2131952309;

  public static int migration_error_positive_button = 2131952310;

  public static int mini_controller_content_description = 2131952311;

  public static int missing_value = 2131952312;

  public static int more_image_description = 2131952313;

  public static int more_options = 2131952314;

  /**
   * The 38 mr_ fields run from 2131952315 through 2131952352 without a break.
   */
  public static int mr_button_content_description = 2131952315;

  public static int mr_cast_button_connected = 2131952316;

  public static int mr_cast_button_connecting = 2131952317;

  public static int mr_cast_button_disconnected = 2131952318;

  public static int mr_cast_dialog_title_view_placeholder = 2131952319;

  public static int mr_chooser_looking_for_devices = 2131952320;

  public static int mr_chooser_searching = 2131952321;

  public static int mr_chooser_title = 2131952322;

  public static int mr_chooser_wifi_learn_more = 2131952323;

  public static int mr_chooser_wifi_warning_description_car = 2131952324;

  public static int mr_chooser_wifi_warning_description_phone = 2131952325;

  public static int mr_chooser_wifi_warning_description_tablet = 2131952326;

  public static int mr_chooser_wifi_warning_description_tv = 2131952327;

  public static int mr_chooser_wifi_warning_description_unknown = 2131952328;

  public static int mr_chooser_wifi_warning_description_watch = 2131952329;

  public static int mr_chooser_zero_routes_found_title = 2131952330;

  public static int mr_controller_album_art = 2131952331;

  public static int mr_controller_casting_screen = 2131952332;

  public static int mr_controller_close_description = 2131952333;

  public static int mr_controller_collapse_group = 2131952334;

  public static int mr_controller_disconnect = 2131952335;

  public static int mr_controller_expand_group = 2131952336;

  public static int mr_controller_no_info_available = 2131952337;

  public static int mr_controller_no_media_selected = 2131952338;

  public static int mr_controller_pause = 2131952339;

  public static int mr_controller_play = 2131952340;

  public static int mr_controller_stop = 2131952341;

  public static int mr_controller_stop_casting = 2131952342;

  public static int mr_controller_volume_slider = 2131952343;

  public static int mr_dialog_default_group_name = 2131952344;

  public static int mr_dialog_groupable_header = 2131952345;

  public static int mr_dialog_transferable_header = 2131952346;

  public static int mr_route_name_bluetooth = 2131952347;

  public static int mr_route_name_speaker = 2131952348;

  public static int mr_route_name_tv = 2131952349;

  public static int mr_route_name_unknown = 2131952350;

  public static int mr_system_route_name = 2131952351;

  public static int mr_user_route_category_name = 2131952352;

  /**
   * The 62 mtrl_ fields, 2131952353 through 2131952414, form the largest block sharing one prefix.
   * Every value stays below Integer.MAX_VALUE (2147483647); the largest, 2131952794, leaves
   * 15530853 of headroom. The first and last values are only 1178 apart, so subtracting any two of
   * them cannot overflow an int.
   */
  public static int mtrl_badge_numberless_content_description = 2131952353;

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

  /**
   * mu_group_background_aspect_ratio, at 2131952415, follows every mtrl_ name because 't' < 'u' at
   * the second character.
   */
  public static int mu_group_background_aspect_ratio = 2131952415;

  public static int mute = 2131952416;

  public static int mute_button = 2131952417;

  public static int native_body = 2131952418;

  public static int native_headline = 2131952419;

  public static int native_media_view = 2131952420;

  public static int navigate_up_label = 2131952421;

  public static int navigation_menu = 2131952422;

  public static int nielsen_app_id = 2131952423;

  public static int nielsen_measurement = 2131952424;

  /**
   * The no_ names (2131952425 to 2131952430) precede not_selected, at 2131952431, because '_'
   * sorts below 't' at the third character.
   */
  public static int no_closed_caption = 2131952425;

  public static int no_filter_results_description = 2131952426;

  public static int no_filter_results_title = 2131952427;

  public static int no_location_found = 2131952428;

  public static int no_results = 2131952429;

  public static int no_weather_data = 2131952430;

  public static int not_selected = 2131952431;

  public static int not_set = 2131952432;

  public static int not_yet_projected = 2131952433;

  /**
   * The notification_ names, 2131952434 to 2131952440, come before the notifications_ names, which
   * start at 2131952441, because '_' sorts below 's'.
   */
  public static int notification_channel_description_content_download = 2131952434;

  public static int notification_channel_id_content_download = 2131952435;

  public static int notification_channel_name_content_download = 2131952436;

  public static int notification_settings_title = 2131952437;

  public static int notification_text_cancel_download = 2131952438;

  public static int notification_text_title_download_issue = 2131952439;

  public static int notification_title = 2131952440;

  public static int notifications_disable_subtitle = 2131952441;

  public static int notifications_enable = 2131952442;

  public static int notifications_enable_subtitle = 2131952443;

  public static int notifications_permission_confirm = 2131952444;

  public static int notifications_permission_decline = 2131952445;

  public static int notifications_permission_title = 2131952446;

  public static int notifications_settings_confirmation_button = 2131952447;

  public static int notifications_settings_dismiss_button = 2131952448;

  public static int notifications_settings_message = 2131952449;

  public static int notifications_settings_title = 2131952450;

  public static int notifications_title = 2131952451;

  public static int now = 2131952452;

  /**
   * off comes first at 2131952453 as a prefix, then off_text_track_display_name, then
   * offer_select_retialer, then the offline_ names: '_' sorts below 'e', and 'e' below 'l'.
   */
  public static int off = 2131952453;

  public static int off_text_track_display_name = 2131952454;

  public static int offer_select_retialer = 2131952455;

  /**
   * The twelve offline_ fields take 2131952456 through 2131952467.
   */
  public static int offline_action_button_text = 2131952456;

  public static int offline_dialog_image_description = 2131952457;

  public static int offline_dialog_text = 2131952458;

  public static int offline_message = 2131952459;

  public static int offline_notification_title = 2131952460;

  public static int offline_notification_title_with_advertiser = 2131952461;

  public static int offline_opt_in_confirm = 2131952462;

  public static int offline_opt_in_decline = 2131952463;

  public static int offline_opt_in_message = 2131952464;

  public static int offline_opt_in_title = 2131952465;

  public static int offline_paging_message = 2131952466;

  public static int offline_title = 2131952467;

  public static int on_now = 2131952468;

  /**
   * The ten onboarding_ fields cover 2131952469 to 2131952478. on_now, at 2131952468, comes before
   * them because '_' sorts below 'b'.
   */
  public static int onboarding_push_alerts_message = 2131952469;

  public static int onboarding_push_alerts_set_alerts_button = 2131952470;

  public static int onboarding_push_alerts_title = 2131952471;

  public static int onboarding_screen_continue_button = 2131952472;

  public static int onboarding_screen_welcome_message = 2131952473;

  public static int onboarding_screen_welcome_title = 2131952474;

  public static int onboarding_skip_setting_up_message = 2131952475;

  public static int onboarding_skip_setting_up_primary = 2131952476;

  public static int onboarding_skip_setting_up_secondary = 2131952477;

  public static int onboarding_skip_setting_up_title = 2131952478;

  public static int one_trust_domain_id = 2131952479;

  public static int one_trust_location = 2131952480;

  /**
   * The 36 ot_ fields take 2131952481 through 2131952516. Eight ott_ fields follow, from
   * 2131952517 to 2131952524.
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
   * Among the ot_vd_ names, uppercase ones sort first. ot_vd_LIPurposes_consent_title comes before
   * ot_vd_LI_title because 'P' (80) is less than '_' (95), and both come before
   * ot_vd_consent_title, since 'L' and 'S' are below 'c'.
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

  public static int ott_data_parsed_with_existing_data = 2131952517;

  public static int ott_profile_already_active = 2131952518;

  public static int ott_profile_delete_profile_error = 2131952519;

  public static int ott_profile_delete_profile_success = 2131952520;

  public static int ott_profile_rename_profile_error = 2131952521;

  public static int ott_profile_rename_profile_success = 2131952522;

  public static int ott_profile_sdk_not_initialized = 2131952523;

  public static int ott_profile_switch_profile_not_supported = 2131952524;

  /**
   * The eight overflow_ fields run from 2131952525 through 2131952532.
   */
  public static int overflow_immersive_mode = 2131952525;

  public static int overflow_menu = 2131952526;

  public static int overflow_menu_button = 2131952527;

  public static int overflow_menu_exit = 2131952528;

  public static int overflow_menu_item_icon = 2131952529;

  public static int overflow_save_video = 2131952530;

  public static int overflow_share_video = 2131952531;

  public static int overflow_unsave_video = 2131952532;

  public static int party_democrat = 2131952533;

  public static int party_others = 2131952534;

  public static int party_republican = 2131952535;

  /**
   * End of the 378-field run: position 906 plus 14 skipped values gives 2131951616 + 906 + 14 =
   * 2131952536.
   */
  public static int password_toggle_content_description = 2131952536;

  /**
   * Ninth gap, six values wide: no field holds 2131952537 through 2131952542. Position 907 plus 20
   * skipped values gives 2131952543, which opens a run of four.
   */
  public static int path_password_eye = 2131952543;

  public static int path_password_eye_mask_strike_through = 2131952544;

  public static int path_password_eye_mask_visible = 2131952545;

  /**
   * Last of that four-field run, at 2131952546. The gap after it is six values wide as well.
   */
  public static int path_password_strike_through = 2131952546;

  /**
   * Tenth gap: 2131952547 through 2131952552 are skipped, so position 911 plus 26 gives
   * 2131952553. Fifty-two fields follow unbroken, up to 2131952604.
   */
  public static int pause = 2131952553;

  public static int pause_button_currently_playing = 2131952554;

  public static int pause_notification_action_title = 2131952555;

  public static int pd_location_message = 2131952556;

  public static int pd_location_title = 2131952557;

  public static int pd_notifications_message = 2131952558;

  public static int pd_notifications_title = 2131952559;

  public static int photo_component_accessibility_label_action = 2131952560;

  public static int photo_item = 2131952561;

  public static int photo_your_shot_disclaimer = 2131952562;

  public static int picture_in_picture = 2131952563;

  public static int pip_pause_control = 2131952564;

  public static int pip_play_control = 2131952565;

  public static int place_autocomplete_clear_button = 2131952566;

  public static int place_autocomplete_search_hint = 2131952567;

  public static int placeholder_error_label = 2131952568;

  public static int play = 2131952569;

  public static int play_button_currently_paused = 2131952570;

  public static int play_notification_action_title = 2131952571;

  public static int play_pause = 2131952572;

  /**
   * The fifteen player_ fields take 2131952573 through 2131952587. play_pause comes before them
   * because '_' sorts below 'e'.
   */
  public static int player_connection_error_message = 2131952573;

  public static int player_connection_error_title = 2131952574;

  public static int player_default_error_message = 2131952575;

  public static int player_default_error_title = 2131952576;

  public static int player_default_time_text = 2131952577;

  public static int player_error_label = 2131952578;

  public static int player_loading_time_text = 2131952579;

  public static int player_network_error_detail = 2131952580;

  public static int player_network_error_title = 2131952581;

  public static int player_pip_error_message = 2131952582;

  public static int player_pip_message = 2131952583;

  public static int player_replay = 2131952584;

  public static int player_retry = 2131952585;

  public static int player_unknown_error_detail = 2131952586;

  public static int player_unknown_error_title = 2131952587;

  public static int podcast_episode_description_collapse_text = 2131952588;

  public static int podcast_episode_description_expand_text = 2131952589;

  public static int podcast_image_content_description = 2131952590;

  public static int podcast_listen_title = 2131952591;

  public static int podcasts_toolbar_title = 2131952592;

  public static int preference_copied = 2131952593;

  public static int premium_exclusive = 2131952594;

  /**
   * priceRangeTo sorts between premium_exclusive and print_replica_disclaimer: 'e' < 'i' at the
   * third letter, then 'c' < 'n' at the fourth.
   */
  public static int priceRangeTo = 2131952595;

  public static int print_replica_disclaimer = 2131952596;

  public static int print_replica_read_now = 2131952597;

  public static int print_replica_subscribe_now = 2131952598;

  public static int profile_disabled = 2131952599;

  public static int progress_complete = 2131952600;

  public static int progress_completed = 2131952601;

  public static int progress_completed_error = 2131952602;

  public static int progress_removed = 2131952603;

  public static int progress_removed_error = 2131952604;

  /**
   * Eleventh gap: 2131952605 is skipped. Position 963 plus 27 gives 2131952606, which starts a
   * 28-field run.
   */
  public static int provide_feedback = 2131952606;

  public static int range_end = 2131952607;

  public static int range_start = 2131952608;

  public static int rate_news_app = 2131952609;

  public static int recirculation = 2131952610;

  public static int remove_bookmark_toast = 2131952611;

  public static int remove_download = 2131952612;

  public static int remove_from_library = 2131952613;

  public static int replay = 2131952614;

  public static int replay_text = 2131952615;

  public static int reset = 2131952616;

  public static int reset_filters = 2131952617;

  public static int restart_button = 2131952618;

  public static int retry = 2131952619;

  public static int retry_download = 2131952620;

  public static int rewind_notification_action_title = 2131952621;

  public static int rtl_mark = 2131952622;

  /**
   * s1 through s7 hold seven consecutive values, 2131952623 to 2131952629. They follow rtl_mark
   * because 'r' < 's', and precede save because the digit '7' (55) sorts below 'a' (97).
   */
  public static int s1 = 2131952623;

  public static int s2 = 2131952624;

  public static int s3 = 2131952625;

  public static int s4 = 2131952626;

  public static int s5 = 2131952627;

  public static int s6 = 2131952628;

  public static int s7 = 2131952629;

  public static int save = 2131952630;

  public static int save_video_error = 2131952631;

  public static int saved_tab_empty_layout_subtitle = 2131952632;

  public static int saved_tab_empty_layout_title = 2131952633;

  /**
   * Twelfth and last gap: 2131952634 is skipped. Position 991 plus 28 gives 2131952635, and k
   * stays 28 for the 160 fields down to the end.
   */
  public static int search = 2131952635;

  /**
   * The fifteen search_ fields hold 2131952636 to 2131952650. The searchbar_ and searchview_ names
   * follow because '_' sorts below both 'b' and 'v'.
   */
  public static int search_accessibility = 2131952636;

  public static int search_activity_title = 2131952637;

  public static int search_cancel_button = 2131952638;

  public static int search_clear_search_icon_content_description = 2131952639;

  public static int search_error = 2131952640;

  public static int search_header_title = 2131952641;

  public static int search_hint = 2131952642;

  public static int search_hint_landing = 2131952643;

  public static int search_hint_text = 2131952644;

  public static int search_icon_content_description = 2131952645;

  public static int search_menu_title = 2131952646;

  public static int search_no_results_description = 2131952647;

  public static int search_no_results_title = 2131952648;

  public static int search_placeholder = 2131952649;

  public static int search_result_image = 2131952650;

  public static int searchbar_scrolling_view_behavior = 2131952651;

  public static int searchview_clear_text_content_description = 2131952652;

  public static int searchview_navigation_content_description = 2131952653;

  public static int seek_bar = 2131952654;

  public static int seek_bar_state_description = 2131952655;

  public static int seek_bar_state_description_end = 2131952656;

  public static int seek_bar_state_description_start = 2131952657;

  public static int segmented_control_icon_description = 2131952658;

  public static int selected = 2131952659;

  public static int session_id = 2131952660;

  public static int settings = 2131952661;

  public static int settings_feedback_domain = 2131952662;

  public static int share = 2131952663;

  public static int share_intent_chooser_title = 2131952664;

  public static int share_issue_title = 2131952665;

  public static int share_menu = 2131952666;

  public static int share_news_app = 2131952667;

  public static int shield_key = 2131952668;

  public static int shield_verts_context = 2131952669;

  public static int showing = 2131952670;

  public static int side_sheet_accessibility_pane_title = 2131952671;

  public static int side_sheet_behavior = 2131952672;

  public static int sign_out_model_message = 2131952673;

  public static int sign_out_model_negative_button = 2131952674;

  public static int sign_out_model_positive_button = 2131952675;

  public static int sign_out_model_title = 2131952676;

  public static int skip = 2131952677;

  /**
   * skipButton, at 2131952678, sits between skip and skip_backward: skip is its prefix, and 'B'
   * (66) sorts below '_' (95).
   */
  public static int skipButton = 2131952678;

  public static int skip_backward = 2131952679;

  public static int skip_forward = 2131952680;

  public static int skip_next = 2131952681;

  public static int skip_previous = 2131952682;

  public static int snackbar_pane_title = 2131952683;

  public static int software_licenses_activity_title = 2131952684;

  public static int sort = 2131952685;

  public static int sort_by_label = 2131952686;

  public static int sort_checked = 2131952687;

  public static int sort_label = 2131952688;

  public static int sort_menu_error_message = 2131952689;

  public static int sort_unchecked = 2131952690;

  public static int splash_background = 2131952691;

  public static int stacked_adaptive_inline_video_error_failed_to_load = 2131952692;

  /**
   * The state_ fields, 2131952693 to 2131952697, follow
   * stacked_adaptive_inline_video_error_failed_to_load because 'c' < 't'. They precede the status_
   * names because 'e' < 'u' at the fifth character.
   */
  public static int state_badge_live = 2131952693;

  public static int state_badge_live_updates_live_blog = 2131952694;

  public static int state_empty = 2131952695;

  public static int state_off = 2131952696;

  public static int state_on = 2131952697;

  public static int status_bar_notification_info_overflow = 2131952698;

  public static int status_image_description = 2131952699;

  public static int status_loaded = 2131952700;

  public static int status_loading = 2131952701;

  public static int sticky_error_button = 2131952702;

  public static int sticky_error_message = 2131952703;

  public static int sticky_error_title = 2131952704;

  /**
   * The nineteen str_ fields take 2131952705 through 2131952723.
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

  public static int str_tv_a_f = 2131952720;

  public static int str_tv_g_l = 2131952721;

  public static int str_tv_m_r = 2131952722;

  public static int str_tv_s_z = 2131952723;

  public static int subscriber_exclusive = 2131952724;

  public static int subscriber_exclusive_badge = 2131952725;

  public static int subtitles = 2131952726;

  public static int summary_collapsed_preference_list = 2131952727;

  public static int switch_role = 2131952728;

  public static int system_unavailable = 2131952729;

  public static int tab = 2131952730;

  /**
   * The nine tab_ fields cover 2131952731 to 2131952739, after tab at 2131952730.
   */
  public static int tab_home = 2131952731;

  public static int tab_library = 2131952732;

  public static int tab_listen = 2131952733;

  public static int tab_live = 2131952734;

  public static int tab_my_news = 2131952735;

  public static int tab_search = 2131952736;

  public static int tab_vertical_video = 2131952737;

  public static int tab_watch = 2131952738;

  public static int tab_weather = 2131952739;

  public static int take_me_there = 2131952740;

  public static int template_percent = 2131952741;

  public static int toast_action_follow = 2131952742;

  public static int toast_action_unfollow = 2131952743;

  public static int tooltip_description = 2131952744;

  public static int tooltip_label = 2131952745;

  public static int top_bar = 2131952746;

  public static int total_votes = 2131952747;

  public static int twitter_share_dialog_chooser_title = 2131952748;

  public static int undo = 2131952749;

  public static int undo_action = 2131952750;

  /**
   * unfollow_menu_button, at 2131952751, comes before unfollowing and unfollowing_error, since '_'
   * sorts below 'i' at the ninth character.
   */
  public static int unfollow_menu_button = 2131952751;

  public static int unfollowing = 2131952752;

  public static int unfollowing_error = 2131952753;

  public static int unmute_button = 2131952754;

  public static int unsave_video_error = 2131952755;

  public static int unsaved = 2131952756;

  public static int update_content = 2131952757;

  public static int updated = 2131952758;

  public static int upsell_banner_text_end = 2131952759;

  public static int upsell_banner_text_start = 2131952760;

  public static int upsell_message_end = 2131952761;

  public static int upsell_message_start = 2131952762;

  public static int use_test_ads_title = 2131952763;

  /**
   * v7_preference_off and v7_preference_on take 2131952764 and 2131952765. v7 sorts after
   * use_test_ads_title ('u' < 'v') and before version_information, because '7' (55) is less than
   * 'e' (101).
   */
  public static int v7_preference_off = 2131952764;

  public static int v7_preference_on = 2131952765;

  public static int version_information = 2131952766;

  /**
   * The fourteen video_ fields take 2131952767 through 2131952780. view, at 2131952781, follows
   * them because 'd' < 'e' at the third character.
   */
  public static int video_bookmark = 2131952767;

  public static int video_bookmarked = 2131952768;

  public static int video_length_description = 2131952769;

  public static int video_player_container_tap_to_hide_controls = 2131952770;

  public static int video_player_container_tap_to_play = 2131952771;

  public static int video_player_container_tap_to_show_controls = 2131952772;

  public static int video_save = 2131952773;

  public static int video_saved = 2131952774;

  public static int video_saved_toast = 2131952775;

  public static int video_saving_error_toast = 2131952776;

  public static int video_thumbnail = 2131952777;

  public static int video_thumbnail_fallback = 2131952778;

  public static int video_unsaved_toast = 2131952779;

  public static int video_unsaving_error_toast = 2131952780;

  public static int view = 2131952781;

  public static int view_full_forecast = 2131952782;

  public static int view_issue_details = 2131952783;

  public static int view_label = 2131952784;

  public static int view_menu_error_message = 2131952785;

  public static int view_more = 2131952786;

  public static int vote_percentage = 2131952787;

  public static int warn_invalid_lang = 2131952788;

  public static int warn_ot_failure = 2131952789;

  public static int watermark_label_prefix = 2131952790;

  public static int welcome_screen_add_interests_button = 2131952791;

  public static int welcome_screen_log_in_button = 2131952792;

  public static int welcome_screen_message = 2131952793;

  /**
   * Final and largest value: position 1150 plus all 28 skipped values gives 2131951616 + 1150 + 28
   * = 2131952794. The class spans 1179 values, 1151 of which have fields. No two fields share a
   * value, so a reverse lookup from value to name finds at most one field. Class.getDeclaredFields
   * does not guarantee declaration order, so a lookup that depends on order must sort by value
   * itself.
   */
  public static int welcome_screen_skip = 2131952794;
}
