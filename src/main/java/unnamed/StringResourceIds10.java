/*
 * Holds one shared table of 653 named int values and no methods, so all behaviour lies in reading
 * the fields. Callers read a value through the class name; no instance is needed, and every reader
 * sees the same single copy of each field. The fields are static but not final, so they are not
 * compile-time constants. The first read of any one of them triggers class initialization, which
 * runs the initializers from top to bottom. Any code that reassigns a field changes the value
 * every later reader gets.
 */
package unnamed;

/**
 * Declared abstract but with no abstract methods and no explicit constructor, so the implicit
 * constructor exists and a subclass may extend it. Abstract only blocks a direct new
 * StringResourceIds10(); since every member is static, an instance would carry no state anyway. A
 * subclass name can also reach these fields, but it still addresses the same single static copy.
 */
public abstract class StringResourceIds10 {
    public static int abc_action_bar_home_description = 2131951616;

    /**
     * Subtracting neighbours shows the spacing: 2131951617 minus 2131951616 is 1. That relation
     * comes from these two literals alone; it is not a rule the class enforces, as later gaps
     * show.
     */
    public static int abc_action_bar_up_description = 2131951617;

    public static int abc_action_menu_overflow_description = 2131951618;

    /**
     * The plain int type means two ids compare with ==, for example abc_action_mode_done ==
     * 2131951619, with no boxing or equals call involved.
     */
    public static int abc_action_mode_done = 2131951619;

    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    /**
     * abc_capital_off (2131951622) and abc_capital_on (2131951623) are separate fields whose
     * values differ by 1. A check that is meant to match one must compare the whole int, because
     * their order alone does not tell them apart.
     */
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

    /**
     * abc_shareactionprovider_share_with and its _application variant hold consecutive values
     * 2131951640 and 2131951641. A longer name that starts with a shorter one is still a separate
     * field.
     */
    public static int abc_shareactionprovider_share_with = 2131951640;

    public static int abc_shareactionprovider_share_with_application = 2131951641;

    public static int abc_toolbar_collapse_description = 2131951642;

    public static int accessibility_blog_button_content_description = 2131951643;

    public static int accessibility_election_win_icon = 2131951644;

    public static int accessibility_interest_following_label = 2131951645;

    public static int accessibility_interest_not_following_label = 2131951646;

    /**
     * First gap: the previous field holds 2131951646 and this one holds 2131951658, a jump of 12.
     * The eleven values 2131951647 through 2131951657 belong to no field here, so adding an offset
     * to a neighbour can produce a number with no name in this class.
     */
    public static int account_sign_out = 2131951658;

    public static int ad = 2131951662;

    public static int ad_slot_title = 2131951665;

    /**
     * alert_deny at 2131951674 follows ad_slot_title at 2131951665, a gap of 9. The three alert_*
     * fields then run consecutively through 2131951676.
     */
    public static int alert_deny = 2131951674;

    public static int alert_show = 2131951675;

    public static int alert_web_browser_disabled = 2131951676;

    /**
     * androidx_startup is an int like every other field here. Its value, 2131951682, sits 6 above
     * alert_web_browser_disabled, and nothing in this class gives the name's prefix any special
     * handling.
     */
    public static int androidx_startup = 2131951682;

    public static int app_name = 2131951691;

    public static int appbar_scrolling_view_behavior = 2131951695;

    public static int arrow_forward = 2131951699;

    public static int audio = 2131951700;

    public static int availability_indicator_image = 2131951706;

    public static int back = 2131951707;

    public static int badge_breaking_news = 2131951709;

    public static int badge_developing_news = 2131951710;

    /**
     * badge_weather_alert (2131951711) and badge_weather_alerts (2131951712) differ by one letter
     * and by 1 in value. Typing the wrong one still compiles and silently yields the neighbouring
     * id, so the spelling must be checked by hand.
     */
    public static int badge_weather_alert = 2131951711;

    public static int badge_weather_alerts = 2131951712;

    /**
     * The bookmark_* group fills 2131951713 through 2131951725 with no holes. The success and
     * *_error pairs, such as bookmark_added and bookmark_added_error, always sit next to each
     * other at n and n+1.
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

    public static int bottom_sheet_behavior = 2131951726;

    /**
     * After bottom_sheet_behavior at 2131951726 this field jumps to 2131951729. 2131951727 and
     * 2131951728 are unused here.
     */
    public static int bottomsheet_action_expand_halfway = 2131951729;

    public static int breaking_news = 2131951732;

    public static int breaking_state_badge = 2131951733;

    public static int browse_search_hint = 2131951734;

    /**
     * The call_notification_* fields take seven consecutive values, 2131951735 through 2131951741.
     * Then 2131951742 is skipped before candidate_image_description.
     */
    public static int call_notification_answer_action = 2131951735;

    public static int call_notification_answer_video_action = 2131951736;

    public static int call_notification_decline_action = 2131951737;

    public static int call_notification_hang_up_action = 2131951738;

    public static int call_notification_incoming_text = 2131951739;

    public static int call_notification_ongoing_text = 2131951740;

    public static int call_notification_screening_text = 2131951741;

    public static int candidate_image_description = 2131951743;

    public static int candidate_name = 2131951744;

    public static int candidate_win_check_icon_description = 2131951745;

    public static int caption_collapse_text = 2131951746;

    public static int caption_expand_text = 2131951747;

    public static int card_main_image = 2131951748;

    public static int card_thumbnail = 2131951749;

    public static int caret_icon_description = 2131951750;

    public static int cast_ad_label = 2131951751;

    public static int cast_casting_to_device = 2131951752;

    public static int cast_closed_captions = 2131951753;

    public static int cast_closed_captions_unavailable = 2131951754;

    public static int cast_connecting_to_device = 2131951755;

    public static int cast_disconnect = 2131951756;

    public static int cast_dynamic_group_name_format = 2131951757;

    /**
     * Two values, 2131951758 and 2131951759, are skipped between cast_dynamic_group_name_format
     * and this field. The cast_* names are therefore not one unbroken block.
     */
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
     * The digits in cast_forward_10 and cast_forward_30 (and cast_rewind_10/_30 below) are only
     * part of the identifiers. The values, 2131951769 and 2131951770, carry no trace of 10 or 30,
     * so no duration can be read from them.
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

    /**
     * cast_seek_bar holds 2131951786, and 2131951785 has no field. The run then goes on without
     * holes through casting_to at 2131951799.
     */
    public static int cast_seek_bar = 2131951786;

    public static int cast_skip_next = 2131951787;

    public static int cast_skip_prev = 2131951788;

    public static int cast_stop = 2131951789;

    public static int cast_stop_live_stream = 2131951790;

    public static int cast_tracks_chooser_dialog_audio = 2131951791;

    public static int cast_tracks_chooser_dialog_cancel = 2131951792;

    public static int cast_tracks_chooser_dialog_closed_captions = 2131951793;

    public static int cast_tracks_chooser_dialog_default_track_name = 2131951794;

    public static int cast_tracks_chooser_dialog_none = 2131951795;

    public static int cast_tracks_chooser_dialog_ok = 2131951796;

    public static int cast_tracks_chooser_dialog_subtitles = 2131951797;

    public static int cast_unmute = 2131951798;

    public static int casting_to = 2131951799;

    /**
     * change_location at 2131951802 leaves 2131951800 and 2131951801 unnamed. The next four
     * fields, through character_counter_pattern, climb by 1.
     */
    public static int change_location = 2131951802;

    public static int channel_logo = 2131951803;

    public static int character_counter_content_description = 2131951804;

    public static int character_counter_overflowed_content_description = 2131951805;

    public static int character_counter_pattern = 2131951806;

    public static int choose_location = 2131951808;

    public static int clear_text_end_icon_content_description = 2131951809;

    /**
     * close holds 2131951811 and close_drawer holds 2131951814. The two values between them,
     * 2131951812 and 2131951813, are unused here even though the names sort together.
     */
    public static int close = 2131951811;

    public static int close_drawer = 2131951814;

    public static int close_icon_description = 2131951815;

    public static int close_overflow_menu = 2131951816;

    public static int close_settings = 2131951817;

    public static int close_sheet = 2131951818;

    /**
     * The three closed_captioning* fields hold 2131951819, 2131951820 and 2131951821. Selected and
     * not-selected variants are separate ids, so any code that switches between them must pick the
     * field itself, not derive one from the other.
     */
    public static int closed_captioning = 2131951819;

    public static int closed_captioning_not_selected = 2131951820;

    public static int closed_captioning_selected = 2131951821;

    public static int closed_captions_track_display_name_pattern = 2131951822;

    public static int collapsable_body_collapse_text = 2131951823;

    public static int collapsable_body_expand_text = 2131951824;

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
     * content_description_logo holds 2131951868, 15 above common_signin_button_text_long. That
     * leaves 14 unnamed values, 2131951854 through 2131951867.
     */
    public static int content_description_logo = 2131951868;

    public static int current_location_text = 2131951873;

    /**
     * default_error_message begins the default_* fields at 2131951881. The single hole in their
     * run is 2131951890, between default_track_display_name and
     * descriptive_audio_track_display_name_pattern.
     */
    public static int default_error_message = 2131951881;

    public static int default_error_ui_button_text = 2131951882;

    public static int default_error_ui_message = 2131951883;

    public static int default_error_ui_title = 2131951884;

    public static int default_lead_component_action_follow_label = 2131951885;

    public static int default_lead_component_action_unfollow_label = 2131951886;

    public static int default_photo_aspect_ratio = 2131951887;

    public static int default_popup_window_title = 2131951888;

    public static int default_track_display_name = 2131951889;

    public static int descriptive_audio_track_display_name_pattern = 2131951891;

    public static int developing_state_badge = 2131951892;

    public static int dialog_message_unexpected_error = 2131951900;

    /**
     * dock jumps to 2131951911 from dialog_message_unexpected_error at 2131951900, a gap of 11.
     * Spacing cannot be guessed from how close two names are.
     */
    public static int dock = 2131951911;

    public static int download = 2131951913;

    public static int download_cancelled = 2131951917;

    public static int download_cancelled_error = 2131951918;

    public static int download_check = 2131951919;

    public static int download_completed = 2131951920;

    public static int download_error_text = 2131951921;

    /**
     * download_message sits at 2131951924, three above download_error_text. download_positive_btn
     * (2131951928) then skips 2131951927, and download_removed (2131951930) skips 2131951929.
     */
    public static int download_message = 2131951924;

    public static int download_message_size = 2131951925;

    public static int download_negative_btn = 2131951926;

    public static int download_positive_btn = 2131951928;

    public static int download_removed = 2131951930;

    public static int download_removed_error = 2131951931;

    public static int download_started = 2131951932;

    public static int download_started_error = 2131951933;

    public static int download_subtext = 2131951934;

    public static int download_title = 2131951935;

    public static int downloaded = 2131951937;

    public static int downloaded_text = 2131951938;

    public static int downloading = 2131951939;

    public static int downloading_text = 2131951940;

    public static int dropdown_menu = 2131951943;

    public static int elections_logo_description = 2131951948;

    public static int email_share_dialog_chooser_title = 2131951949;

    public static int enable_location_service_text = 2131951952;

    public static int enter_fullscreen_button = 2131951953;

    /**
     * error_icon_content_description at 2131951965 is 12 above enter_fullscreen_button. The
     * error_view_default_* trio starts 9 further on, at 2131951974.
     */
    public static int error_icon_content_description = 2131951965;

    public static int error_view_default_body = 2131951974;

    public static int error_view_default_retry = 2131951975;

    public static int error_view_default_title = 2131951976;

    public static int example_control = 2131951981;

    public static int exclusive_state_badge = 2131951982;

    public static int exit = 2131951983;

    public static int exit_fullscreen_button = 2131951984;

    public static int exit_metering_icon = 2131951985;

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

    /**
     * The exo_download_* fields continue the run from 2131952012 to 2131952020, one per line. The
     * paused, paused_for_network and paused_for_wifi variants are three separate values.
     */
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

    /**
     * expandable_node_show_more takes 2131952039 and skips 2131952038 after
     * exo_track_unknown_name.
     */
    public static int expandable_node_show_more = 2131952039;

    public static int expected_vote_reporting = 2131952040;

    public static int exposed_dropdown_menu_content_description = 2131952041;

    public static int fab_transformation_scrim_behavior = 2131952044;

    public static int fab_transformation_sheet_behavior = 2131952045;

    public static int fast_forward_notification_action_title = 2131952049;

    /**
     * Gap of 34: fast_forward_notification_action_title holds 2131952049 and follow_race holds
     * 2131952083. The 33 values between have no field here.
     */
    public static int follow_race = 2131952083;

    public static int following = 2131952084;

    public static int following_error = 2131952085;

    public static int following_full_error = 2131952086;

    /**
     * following_race (2131952087) and follow_race (2131952083) sound alike but are 4 apart. Each
     * name maps to its own literal, with nothing shared between them.
     */
    public static int following_race = 2131952087;

    public static int force_recomposition = 2131952088;

    public static int fullscreen = 2131952090;

    public static int gallery_count_badge = 2131952092;

    public static int gallery_description = 2131952093;

    /**
     * group_card_view_more at 2131952108 sits 15 above gallery_description, and
     * hide_bottom_view_on_scroll_behavior then sits 9 further up.
     */
    public static int group_card_view_more = 2131952108;

    public static int hide_bottom_view_on_scroll_behavior = 2131952117;

    public static int high_temp = 2131952118;

    public static int home_my_news_popup_text = 2131952119;

    public static int home_verts_popup_text_body = 2131952123;

    public static int home_verts_popup_text_title = 2131952124;

    public static int ic_media_route_learn_more_accessibility = 2131952128;

    public static int icon_content_description = 2131952129;

    public static int icon_font_warning = 2131952130;

    public static int icon_font_warning_filled = 2131952131;

    public static int image = 2131952132;

    public static int image_description = 2131952133;

    /**
     * image_progress_base_text at 2131952135 skips 2131952134 after image_description. The image_*
     * fields are not one block of consecutive values.
     */
    public static int image_progress_base_text = 2131952135;

    public static int image_title_logo = 2131952136;

    public static int in_progress = 2131952137;

    public static int indeterminate = 2131952139;

    public static int info_button = 2131952140;

    public static int inline_action_live_blog = 2131952141;

    public static int inline_video_description = 2131952142;

    public static int interest_following_label = 2131952146;

    public static int interest_not_following_label = 2131952147;

    public static int interests_manage = 2131952150;

    public static int interests_no_following_topics = 2131952151;

    public static int item_position_description = 2131952153;

    public static int item_view_role_description = 2131952154;

    public static int key_races_runoff_badge = 2131952159;

    public static int learn_more = 2131952160;

    public static int link = 2131952168;

    public static int live = 2131952169;

    /**
     * The five live_activity_* and live_*_badge fields plus load_error_message form a run from
     * 2131952176 to 2131952181.
     */
    public static int live_activity_toggle_description = 2131952176;

    public static int live_activity_toggle_off = 2131952177;

    public static int live_activity_toggle_on = 2131952178;

    public static int live_state_badge = 2131952179;

    public static int live_updates_state_badge = 2131952180;

    public static int load_error_message = 2131952181;

    public static int loading_icon = 2131952184;

    public static int low_temp = 2131952191;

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
     * m3c_time_picker_hour_24h_suffix (2131952253) and m3c_time_picker_hour_suffix (2131952255)
     * differ only by _24h in the name, and a field with another value sits between them. Neither
     * value can be computed from the other's name.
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

    public static int m3c_time_picker_pm = 2131952262;

    public static int m3c_tooltip_long_press_label = 2131952263;

    public static int m3c_tooltip_pane_description = 2131952264;

    /**
     * magazine_lead_subscription_disclaimer at 2131952269 leaves 2131952265 through 2131952268
     * unused after the m3c_* run.
     */
    public static int magazine_lead_subscription_disclaimer = 2131952269;

    public static int material_clock_display_divider = 2131952272;

    public static int material_clock_toggle_content_description = 2131952273;

    /**
     * material_hour_selection starts eleven consecutive material_* values, 2131952275 to
     * 2131952285. 2131952274 and 2131952286 on either side have no field.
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

    public static int media_notification_channel_name = 2131952295;

    public static int media_playback_notification_channel_description = 2131952296;

    public static int media_playback_notification_channel_id = 2131952297;

    public static int media_playback_notification_channel_name = 2131952298;

    public static int menu_bookmark = 2131952299;

    /**
     * menu_bookmarked holds 2131952301, so 2131952300 between it and menu_bookmark is unnamed.
     * menu_share at 2131952304 likewise skips 2131952303.
     */
    public static int menu_bookmarked = 2131952301;

    public static int menu_download = 2131952302;

    public static int menu_share = 2131952304;

    public static int metering_message_text_end = 2131952305;

    public static int metering_message_text_middle = 2131952306;

    public static int metering_message_text_start = 2131952307;

    public static int migration_error_message = 2131952308;

    public static int migration_error_negative_button = 2131952309;

    public static int migration_error_positive_button = 2131952310;

    public static int more_image_description = 2131952313;

    public static int more_options = 2131952314;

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

    public static int mtrl_badge_numberless_content_description = 2131952353;

    /**
     * Gap of 12 after mtrl_badge_numberless_content_description. 2131952354 through 2131952364 are
     * not declared in this class.
     */
    public static int mtrl_chip_close_icon_content_description = 2131952365;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952366;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952367;

    public static int mtrl_picker_a11y_next_month = 2131952368;

    public static int mtrl_picker_a11y_prev_month = 2131952369;

    /**
     * The mtrl_picker_* fields are scattered by single holes: 2131952370, 2131952372, 2131952379,
     * 2131952384, 2131952393 and 2131952400 are all skipped. Counting fields from the start of the
     * group does not give a value.
     */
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

    public static int mu_group_background_aspect_ratio = 2131952415;

    public static int mute = 2131952416;

    public static int mute_button = 2131952417;

    public static int navigate_up_label = 2131952421;

    public static int navigation_menu = 2131952422;

    public static int no_closed_caption = 2131952425;

    public static int no_location_found = 2131952428;

    public static int no_weather_data = 2131952430;

    public static int not_selected = 2131952431;

    public static int not_yet_projected = 2131952433;

    /**
     * notifications_settings_confirmation_button at 2131952447 is 14 above not_yet_projected. The
     * four notifications_settings_* fields then run consecutively to 2131952450.
     */
    public static int notifications_settings_confirmation_button = 2131952447;

    public static int notifications_settings_dismiss_button = 2131952448;

    public static int notifications_settings_message = 2131952449;

    public static int notifications_settings_title = 2131952450;

    public static int now = 2131952452;

    public static int off = 2131952453;

    public static int off_text_track_display_name = 2131952454;

    public static int offer_select_retialer = 2131952455;

    public static int on_now = 2131952468;

    /**
     * Largest gap in the class: on_now holds 2131952468 and overflow_immersive_mode holds
     * 2131952525, a jump of 57. The 56 values between have no name here.
     */
    public static int overflow_immersive_mode = 2131952525;

    public static int overflow_menu = 2131952526;

    public static int overflow_menu_button = 2131952527;

    public static int overflow_menu_exit = 2131952528;

    public static int overflow_menu_item_icon = 2131952529;

    public static int overflow_save_video = 2131952530;

    public static int overflow_share_video = 2131952531;

    public static int overflow_unsave_video = 2131952532;

    /**
     * The three party_* fields are consecutive, 2131952533 to 2131952535. Code that maps some
     * other key onto one of them has to name the field, because nothing here links them to any
     * other data.
     */
    public static int party_democrat = 2131952533;

    public static int party_others = 2131952534;

    public static int party_republican = 2131952535;

    public static int password_toggle_content_description = 2131952536;

    public static int path_password_eye = 2131952543;

    public static int path_password_eye_mask_strike_through = 2131952544;

    public static int path_password_eye_mask_visible = 2131952545;

    public static int path_password_strike_through = 2131952546;

    /**
     * pause (2131952553), play (2131952569) and play_pause (2131952572) are unrelated ints. A
     * toggle must hold both ids itself, since no value here is derived from another.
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

    public static int player_connection_error_message = 2131952573;

    public static int player_connection_error_title = 2131952574;

    public static int player_default_error_message = 2131952575;

    public static int player_default_error_title = 2131952576;

    public static int player_error_label = 2131952578;

    public static int player_pip_error_message = 2131952582;

    public static int player_pip_message = 2131952583;

    public static int player_replay = 2131952584;

    public static int player_retry = 2131952585;

    public static int podcast_episode_description_collapse_text = 2131952588;

    public static int podcast_episode_description_expand_text = 2131952589;

    public static int podcast_image_content_description = 2131952590;

    public static int podcast_listen_title = 2131952591;

    public static int premium_exclusive = 2131952594;

    /**
     * Java names are case-sensitive, so this field must be written exactly as priceRangeTo. A
     * snake_case spelling is not declared in this class and fails to compile.
     */
    public static int priceRangeTo = 2131952595;

    public static int print_replica_disclaimer = 2131952596;

    public static int print_replica_read_now = 2131952597;

    public static int print_replica_subscribe_now = 2131952598;

    public static int progress_complete = 2131952600;

    public static int progress_completed = 2131952601;

    public static int progress_completed_error = 2131952602;

    public static int progress_removed = 2131952603;

    public static int progress_removed_error = 2131952604;

    /**
     * range_end (2131952607) comes before range_start (2131952608). The order of values follows
     * the field order in the file, not start-before-end meaning.
     */
    public static int range_end = 2131952607;

    public static int range_start = 2131952608;

    public static int remove_bookmark_toast = 2131952611;

    public static int remove_download = 2131952612;

    public static int replay = 2131952614;

    public static int replay_text = 2131952615;

    public static int restart_button = 2131952618;

    public static int retry_download = 2131952620;

    public static int rewind_notification_action_title = 2131952621;

    /**
     * save at 2131952630 is 9 above rewind_notification_action_title. save_video_error follows at
     * 2131952631.
     */
    public static int save = 2131952630;

    public static int save_video_error = 2131952631;

    public static int saved_tab_empty_layout_subtitle = 2131952632;

    public static int saved_tab_empty_layout_title = 2131952633;

    public static int search = 2131952635;

    public static int search_accessibility = 2131952636;

    public static int search_cancel_button = 2131952638;

    public static int search_clear_search_icon_content_description = 2131952639;

    public static int search_header_title = 2131952641;

    /**
     * search_hint, search_hint_landing and search_hint_text take 2131952642, 2131952643 and
     * 2131952644. A longer name that extends a shorter one still names its own value.
     */
    public static int search_hint = 2131952642;

    public static int search_hint_landing = 2131952643;

    public static int search_hint_text = 2131952644;

    public static int search_icon_content_description = 2131952645;

    public static int search_menu_title = 2131952646;

    public static int search_placeholder = 2131952649;

    public static int seek_bar = 2131952654;

    public static int seek_bar_state_description = 2131952655;

    public static int seek_bar_state_description_end = 2131952656;

    public static int seek_bar_state_description_start = 2131952657;

    public static int segmented_control_icon_description = 2131952658;

    public static int selected = 2131952659;

    public static int settings = 2131952661;

    /**
     * Because these fields are not final, they are not constant expressions. None of them, share
     * included, can serve as a switch case label; callers have to compare with if and == instead.
     */
    public static int share = 2131952663;

    public static int shield_verts_context = 2131952669;

    public static int showing = 2131952670;

    public static int sign_out_model_message = 2131952673;

    public static int sign_out_model_negative_button = 2131952674;

    public static int sign_out_model_positive_button = 2131952675;

    public static int sign_out_model_title = 2131952676;

    public static int skip_backward = 2131952679;

    public static int skip_forward = 2131952680;

    public static int skip_next = 2131952681;

    public static int skip_previous = 2131952682;

    public static int snackbar_pane_title = 2131952683;

    public static int stacked_adaptive_inline_video_error_failed_to_load = 2131952692;

    public static int state_badge_live = 2131952693;

    public static int state_badge_live_updates_live_blog = 2131952694;

    /**
     * state_empty, state_off and state_on take 2131952695 to 2131952697. They are separate from
     * abc_capital_off and abc_capital_on at 2131951622 and 2131951623.
     */
    public static int state_empty = 2131952695;

    public static int state_off = 2131952696;

    public static int state_on = 2131952697;

    public static int status_bar_notification_info_overflow = 2131952698;

    public static int status_image_description = 2131952699;

    public static int sticky_error_button = 2131952702;

    public static int sticky_error_message = 2131952703;

    public static int sticky_error_title = 2131952704;

    /**
     * subscriber_exclusive at 2131952724 jumps 20 above sticky_error_title, and
     * subscriber_exclusive_badge follows at 2131952725.
     */
    public static int subscriber_exclusive = 2131952724;

    public static int subscriber_exclusive_badge = 2131952725;

    public static int subtitles = 2131952726;

    public static int switch_role = 2131952728;

    public static int tab = 2131952730;

    /**
     * template_percent at 2131952741 skips 10 values after tab (2131952730). tooltip_description
     * then sits at 2131952744.
     */
    public static int template_percent = 2131952741;

    public static int tooltip_description = 2131952744;

    public static int tooltip_label = 2131952745;

    public static int total_votes = 2131952747;

    public static int twitter_share_dialog_chooser_title = 2131952748;

    public static int undo = 2131952749;

    public static int unfollow_menu_button = 2131952751;

    public static int unfollowing = 2131952752;

    public static int unfollowing_error = 2131952753;

    public static int unmute_button = 2131952754;

    public static int unsave_video_error = 2131952755;

    public static int unsaved = 2131952756;

    public static int updated = 2131952758;

    public static int upsell_message_end = 2131952761;

    public static int upsell_message_start = 2131952762;

    /**
     * video_bookmark starts 14 consecutive video_* values, 2131952767 to 2131952780. Saved,
     * unsaved and error toasts each get their own id.
     */
    public static int video_bookmark = 2131952767;

    public static int video_bookmarked = 2131952768;

    public static int video_length_description = 2131952769;

    public static int video_player_container_tap_to_hide_controls = 2131952770;

    public static int video_player_container_tap_to_play = 2131952771;

    public static int video_player_container_tap_to_show_controls = 2131952772;

    /**
     * Reads and writes of these fields are plain, non-volatile accesses. A value reassigned on one
     * thread is visible to another only once a happens-before edge links the two. javac does not
     * inline non-final fields, so compiled callers read the current value.
     */
    public static int video_save = 2131952773;

    public static int video_saved = 2131952774;

    public static int video_saved_toast = 2131952775;

    public static int video_saving_error_toast = 2131952776;

    public static int video_thumbnail = 2131952777;

    public static int video_thumbnail_fallback = 2131952778;

    public static int video_unsaved_toast = 2131952779;

    public static int video_unsaving_error_toast = 2131952780;

    public static int view_full_forecast = 2131952782;

    public static int view_more = 2131952786;

    /**
     * Last and highest value, 2131952787, which is 1171 above the first, 2131951616. The span
     * holds 1172 numbers and 653 fields, so 519 numbers go unnamed. It sits 15530860 below
     * Integer.MAX_VALUE, so adding any two ids overflows int.
     */
    public static int vote_percentage = 2131952787;
}
