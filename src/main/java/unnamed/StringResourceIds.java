/*
 * Holds 385 static int fields, each an integer identifier, declared in strictly ascending value
 * order from 0x7f130000 to 0x7f13048a with no value repeated. The class is abstract and has no
 * methods, so callers only read the fields, for example StringResourceIds.app_name, and nothing
 * here maps a value back to its name. Values are unique but sparse: runs of consecutive values are
 * broken by gaps, so no identifier can be derived from another by arithmetic. None of the fields
 * is final, so each value is read at run time and a write to one is seen by every later reader.
 */
package unnamed;

/**
 * Declared abstract with no abstract members and no constructor, so it cannot be created with new;
 * only its static fields are ever used.
 */
public abstract class StringResourceIds {

    /**
     * Lowest value in the class, and the start of a run of 27 consecutive values, 0x7f130000
     * through 0x7f13001a, one per field down to abc_toolbar_collapse_description.
     */
    public static int abc_action_bar_home_description = 0x7f130000;

    public static int abc_action_bar_up_description = 0x7f130001;

    public static int abc_action_menu_overflow_description = 0x7f130002;

    public static int abc_action_mode_done = 0x7f130003;

    public static int abc_activity_chooser_view_see_all = 0x7f130004;

    public static int abc_activitychooserview_choose_application = 0x7f130005;

    public static int abc_capital_off = 0x7f130006;

    public static int abc_capital_on = 0x7f130007;

    public static int abc_menu_alt_shortcut_label = 0x7f130008;

    public static int abc_menu_ctrl_shortcut_label = 0x7f130009;

    public static int abc_menu_delete_shortcut_label = 0x7f13000a;

    public static int abc_menu_enter_shortcut_label = 0x7f13000b;

    public static int abc_menu_function_shortcut_label = 0x7f13000c;

    public static int abc_menu_meta_shortcut_label = 0x7f13000d;

    public static int abc_menu_shift_shortcut_label = 0x7f13000e;

    public static int abc_menu_space_shortcut_label = 0x7f13000f;

    /**
     * The step from 0x7f13000f to 0x7f130010 is a hex carry, not a jump: in decimal these two
     * neighbours still differ by exactly 1.
     */
    public static int abc_menu_sym_shortcut_label = 0x7f130010;

    public static int abc_prepend_shortcut_label = 0x7f130011;

    public static int abc_search_hint = 0x7f130012;

    public static int abc_searchview_description_clear = 0x7f130013;

    public static int abc_searchview_description_query = 0x7f130014;

    public static int abc_searchview_description_search = 0x7f130015;

    public static int abc_searchview_description_submit = 0x7f130016;

    public static int abc_searchview_description_voice = 0x7f130017;

    public static int abc_shareactionprovider_share_with = 0x7f130018;

    public static int abc_shareactionprovider_share_with_application = 0x7f130019;

    /**
     * Last field of the opening run; the next field jumps from 0x7f13001a to 0x7f13002e, a
     * difference of 20, so the 19 values in between have no field here.
     */
    public static int abc_toolbar_collapse_description = 0x7f13001a;

    public static int ad = 0x7f13002e;

    /**
     * Skips 0x7f13002f and 0x7f130030, the kind of small gap that recurs throughout and rules out
     * computing one identifier by offsetting another.
     */
    public static int ad_slot_title = 0x7f130031;

    /**
     * Starts a run of three consecutive values, 0x7f13003a to 0x7f13003c, ending at
     * alert_web_browser_disabled.
     */
    public static int alert_deny = 0x7f13003a;

    public static int alert_show = 0x7f13003b;

    public static int alert_web_browser_disabled = 0x7f13003c;

    public static int androidx_startup = 0x7f130042;

    /**
     * Because this field is not final it is not a compile-time constant, so it cannot be used as a
     * switch case label, and other classes read its current value instead of a copy fixed at
     * compile time.
     */
    public static int app_name = 0x7f13004b;

    public static int appbar_scrolling_view_behavior = 0x7f13004f;

    public static int arrow_forward = 0x7f130053;

    public static int audio = 0x7f130054;

    /**
     * From audio at 0x7f130054 (84 in the low 16 bits) to this field at 0x7f13006b (107) is a step
     * of 23, leaving 22 values without a field.
     */
    public static int bookmark_toast = 0x7f13006b;

    public static int bottom_sheet_behavior = 0x7f13006e;

    public static int bottomsheet_action_expand_halfway = 0x7f130071;

    /**
     * Seven consecutive values, 0x7f130077 to 0x7f13007d, cover every call_notification_ field, so
     * these are adjacent by value as well as by name.
     */
    public static int call_notification_answer_action = 0x7f130077;

    public static int call_notification_answer_video_action = 0x7f130078;

    public static int call_notification_decline_action = 0x7f130079;

    public static int call_notification_hang_up_action = 0x7f13007a;

    public static int call_notification_incoming_text = 0x7f13007b;

    public static int call_notification_ongoing_text = 0x7f13007c;

    public static int call_notification_screening_text = 0x7f13007d;

    public static int caption_collapse_text = 0x7f130082;

    public static int caption_expand_text = 0x7f130083;

    /**
     * Jumps 52 from caption_expand_text at 0x7f130083 (131 in the low 16 bits) to 0x7f1300b7
     * (183), so 51 values in between belong to no field.
     */
    public static int casting_to = 0x7f1300b7;

    public static int channel_logo = 0x7f1300bb;

    public static int character_counter_content_description = 0x7f1300bc;

    public static int character_counter_overflowed_content_description = 0x7f1300bd;

    public static int character_counter_pattern = 0x7f1300be;

    public static int clear_text_end_icon_content_description = 0x7f1300c1;

    /**
     * Followed by close_drawer at 0x7f1300c6, so 0x7f1300c4 and 0x7f1300c5 are skipped between
     * these neighbouring names.
     */
    public static int close = 0x7f1300c3;

    public static int close_drawer = 0x7f1300c6;

    public static int close_settings = 0x7f1300c9;

    public static int close_sheet = 0x7f1300ca;

    public static int closed_captioning = 0x7f1300cb;

    public static int closed_captioning_not_selected = 0x7f1300cc;

    public static int closed_captioning_selected = 0x7f1300cd;

    public static int closed_captions_track_display_name_pattern = 0x7f1300ce;

    /**
     * Opens a run of 18 consecutive values, 0x7f1300dc to 0x7f1300ed, spanning all
     * common_google_play_services_ fields and the three common_ fields after them.
     */
    public static int common_google_play_services_enable_button = 0x7f1300dc;

    public static int common_google_play_services_enable_text = 0x7f1300dd;

    public static int common_google_play_services_enable_title = 0x7f1300de;

    public static int common_google_play_services_install_button = 0x7f1300df;

    public static int common_google_play_services_install_text = 0x7f1300e0;

    public static int common_google_play_services_install_title = 0x7f1300e1;

    public static int common_google_play_services_notification_channel_name = 0x7f1300e2;

    public static int common_google_play_services_notification_ticker = 0x7f1300e3;

    public static int common_google_play_services_unknown_issue = 0x7f1300e4;

    public static int common_google_play_services_unsupported_text = 0x7f1300e5;

    public static int common_google_play_services_update_button = 0x7f1300e6;

    public static int common_google_play_services_update_text = 0x7f1300e7;

    public static int common_google_play_services_update_title = 0x7f1300e8;

    public static int common_google_play_services_updating_text = 0x7f1300e9;

    public static int common_google_play_services_wear_update_text = 0x7f1300ea;

    public static int common_open_on_phone = 0x7f1300eb;

    public static int common_signin_button_text = 0x7f1300ec;

    public static int common_signin_button_text_long = 0x7f1300ed;

    /**
     * Resumes at 0x7f130109, 28 above common_signin_button_text_long at 0x7f1300ed, with 27 values
     * between them unclaimed.
     */
    public static int default_error_message = 0x7f130109;

    public static int default_error_ui_button_text = 0x7f13010a;

    public static int default_error_ui_message = 0x7f13010b;

    public static int default_error_ui_title = 0x7f13010c;

    public static int default_popup_window_title = 0x7f130110;

    public static int default_track_display_name = 0x7f130111;

    public static int descriptive_audio_track_display_name_pattern = 0x7f130113;

    public static int dialog_message_unexpected_error = 0x7f13011c;

    /**
     * Nineteen above dialog_message_unexpected_error at 0x7f13011c, so the 18 values in between
     * have no field.
     */
    public static int download_check = 0x7f13012f;

    public static int download_message = 0x7f130134;

    public static int download_message_size = 0x7f130135;

    public static int download_negative_btn = 0x7f130136;

    /**
     * Skips 0x7f130137, so the negative and positive download button fields are declared next to
     * each other but are not adjacent by value.
     */
    public static int download_positive_btn = 0x7f130138;

    public static int download_subtext = 0x7f13013e;

    public static int download_title = 0x7f13013f;

    public static int dropdown_menu = 0x7f130147;

    public static int email_share_dialog_chooser_title = 0x7f13014d;

    public static int enter_fullscreen_button = 0x7f130151;

    public static int error_icon_content_description = 0x7f13015d;

    public static int error_view_default_body = 0x7f130166;

    public static int error_view_default_retry = 0x7f130167;

    public static int error_view_default_title = 0x7f130168;

    /**
     * Begins a run of 55 consecutive values, 0x7f13016f through exo_track_unknown_name at
     * 0x7f1301a5, covering all three exit fields and every exo_ field.
     */
    public static int exit = 0x7f13016f;

    public static int exit_fullscreen_button = 0x7f130170;

    public static int exit_metering_icon = 0x7f130171;

    public static int exo_controls_cc_disabled_description = 0x7f130172;

    public static int exo_controls_cc_enabled_description = 0x7f130173;

    public static int exo_controls_custom_playback_speed = 0x7f130174;

    public static int exo_controls_fastforward_description = 0x7f130175;

    public static int exo_controls_fullscreen_enter_description = 0x7f130176;

    public static int exo_controls_fullscreen_exit_description = 0x7f130177;

    public static int exo_controls_hide = 0x7f130178;

    public static int exo_controls_next_description = 0x7f130179;

    public static int exo_controls_overflow_hide_description = 0x7f13017a;

    public static int exo_controls_overflow_show_description = 0x7f13017b;

    public static int exo_controls_pause_description = 0x7f13017c;

    public static int exo_controls_play_description = 0x7f13017d;

    public static int exo_controls_playback_speed = 0x7f13017e;

    public static int exo_controls_previous_description = 0x7f13017f;

    public static int exo_controls_repeat_all_description = 0x7f130180;

    public static int exo_controls_repeat_off_description = 0x7f130181;

    public static int exo_controls_repeat_one_description = 0x7f130182;

    public static int exo_controls_rewind_description = 0x7f130183;

    public static int exo_controls_seek_bar_description = 0x7f130184;

    public static int exo_controls_settings_description = 0x7f130185;

    public static int exo_controls_show = 0x7f130186;

    public static int exo_controls_shuffle_off_description = 0x7f130187;

    public static int exo_controls_shuffle_on_description = 0x7f130188;

    public static int exo_controls_stop_description = 0x7f130189;

    public static int exo_controls_time_placeholder = 0x7f13018a;

    public static int exo_controls_vr_description = 0x7f13018b;

    public static int exo_download_completed = 0x7f13018c;

    public static int exo_download_description = 0x7f13018d;

    public static int exo_download_downloading = 0x7f13018e;

    public static int exo_download_failed = 0x7f13018f;

    public static int exo_download_notification_channel_name = 0x7f130190;

    public static int exo_download_paused = 0x7f130191;

    public static int exo_download_paused_for_network = 0x7f130192;

    public static int exo_download_paused_for_wifi = 0x7f130193;

    public static int exo_download_removing = 0x7f130194;

    public static int exo_item_list = 0x7f130195;

    public static int exo_track_bitrate = 0x7f130196;

    public static int exo_track_mono = 0x7f130197;

    public static int exo_track_resolution = 0x7f130198;

    public static int exo_track_role_alternate = 0x7f130199;

    public static int exo_track_role_closed_captions = 0x7f13019a;

    public static int exo_track_role_commentary = 0x7f13019b;

    public static int exo_track_role_supplementary = 0x7f13019c;

    public static int exo_track_selection_auto = 0x7f13019d;

    public static int exo_track_selection_none = 0x7f13019e;

    public static int exo_track_selection_title_audio = 0x7f13019f;

    public static int exo_track_stereo = 0x7f1301a0;

    public static int exo_track_surround = 0x7f1301a1;

    public static int exo_track_surround_5_point_1 = 0x7f1301a2;

    public static int exo_track_surround_7_point_1 = 0x7f1301a3;

    public static int exo_track_unknown = 0x7f1301a4;

    public static int exo_track_unknown_name = 0x7f1301a5;

    /**
     * Lands at 0x7f1301a9, leaving the three values 0x7f1301a6 to 0x7f1301a8 after the exo_ run
     * without a field.
     */
    public static int exposed_dropdown_menu_content_description = 0x7f1301a9;

    public static int fab_transformation_scrim_behavior = 0x7f1301ac;

    public static int fab_transformation_sheet_behavior = 0x7f1301ad;

    public static int fast_forward_notification_action_title = 0x7f1301b1;

    /**
     * Sits 41 above fast_forward_notification_action_title: 0x7f1301b1 is 433 in the low 16 bits
     * and 0x7f1301da is 474.
     */
    public static int fullscreen = 0x7f1301da;

    public static int hide_bottom_view_on_scroll_behavior = 0x7f1301f5;

    public static int icon_content_description = 0x7f130201;

    public static int icon_font_warning = 0x7f130202;

    public static int icon_font_warning_filled = 0x7f130203;

    public static int in_progress = 0x7f130209;

    public static int indeterminate = 0x7f13020b;

    public static int item_view_role_description = 0x7f13021a;

    public static int learn_more = 0x7f130220;

    public static int live = 0x7f130229;

    public static int loading_icon = 0x7f130238;

    /**
     * Starts the longest unbroken run in the class: 57 consecutive values, 0x7f130250 to
     * 0x7f130288, one for each m3c_ field in declaration order.
     */
    public static int m3c_bottom_sheet_collapse_description = 0x7f130250;

    public static int m3c_bottom_sheet_dismiss_description = 0x7f130251;

    public static int m3c_bottom_sheet_drag_handle_description = 0x7f130252;

    public static int m3c_bottom_sheet_expand_description = 0x7f130253;

    public static int m3c_bottom_sheet_pane_title = 0x7f130254;

    public static int m3c_date_input_headline = 0x7f130255;

    public static int m3c_date_input_headline_description = 0x7f130256;

    public static int m3c_date_input_invalid_for_pattern = 0x7f130257;

    public static int m3c_date_input_invalid_not_allowed = 0x7f130258;

    public static int m3c_date_input_invalid_year_range = 0x7f130259;

    public static int m3c_date_input_label = 0x7f13025a;

    public static int m3c_date_input_no_input_description = 0x7f13025b;

    public static int m3c_date_input_title = 0x7f13025c;

    public static int m3c_date_picker_headline = 0x7f13025d;

    public static int m3c_date_picker_headline_description = 0x7f13025e;

    public static int m3c_date_picker_navigate_to_year_description = 0x7f13025f;

    public static int m3c_date_picker_no_selection_description = 0x7f130260;

    public static int m3c_date_picker_scroll_to_earlier_years = 0x7f130261;

    public static int m3c_date_picker_scroll_to_later_years = 0x7f130262;

    public static int m3c_date_picker_switch_to_calendar_mode = 0x7f130263;

    public static int m3c_date_picker_switch_to_day_selection = 0x7f130264;

    public static int m3c_date_picker_switch_to_input_mode = 0x7f130265;

    public static int m3c_date_picker_switch_to_next_month = 0x7f130266;

    public static int m3c_date_picker_switch_to_previous_month = 0x7f130267;

    public static int m3c_date_picker_switch_to_year_selection = 0x7f130268;

    public static int m3c_date_picker_title = 0x7f130269;

    public static int m3c_date_picker_today_description = 0x7f13026a;

    public static int m3c_date_picker_year_picker_pane_title = 0x7f13026b;

    public static int m3c_date_range_input_invalid_range_input = 0x7f13026c;

    public static int m3c_date_range_input_title = 0x7f13026d;

    public static int m3c_date_range_picker_day_in_range = 0x7f13026e;

    public static int m3c_date_range_picker_end_headline = 0x7f13026f;

    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f130270;

    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f130271;

    public static int m3c_date_range_picker_start_headline = 0x7f130272;

    public static int m3c_date_range_picker_title = 0x7f130273;

    public static int m3c_dialog = 0x7f130274;

    public static int m3c_dropdown_menu_collapsed = 0x7f130275;

    public static int m3c_dropdown_menu_expanded = 0x7f130276;

    public static int m3c_dropdown_menu_toggle = 0x7f130277;

    public static int m3c_search_bar_search = 0x7f130278;

    public static int m3c_snackbar_dismiss = 0x7f130279;

    public static int m3c_suggestions_available = 0x7f13027a;

    public static int m3c_time_picker_am = 0x7f13027b;

    public static int m3c_time_picker_hour = 0x7f13027c;

    public static int m3c_time_picker_hour_24h_suffix = 0x7f13027d;

    public static int m3c_time_picker_hour_selection = 0x7f13027e;

    public static int m3c_time_picker_hour_suffix = 0x7f13027f;

    public static int m3c_time_picker_hour_text_field = 0x7f130280;

    public static int m3c_time_picker_minute = 0x7f130281;

    public static int m3c_time_picker_minute_selection = 0x7f130282;

    public static int m3c_time_picker_minute_suffix = 0x7f130283;

    public static int m3c_time_picker_minute_text_field = 0x7f130284;

    public static int m3c_time_picker_period_toggle_description = 0x7f130285;

    public static int m3c_time_picker_pm = 0x7f130286;

    public static int m3c_tooltip_long_press_label = 0x7f130287;

    public static int m3c_tooltip_pane_description = 0x7f130288;

    /**
     * The m3c_ run ends at 0x7f130288 and this field is at 0x7f130290, a step of 8 that leaves
     * seven values unclaimed.
     */
    public static int material_clock_display_divider = 0x7f130290;

    public static int material_clock_toggle_content_description = 0x7f130291;

    public static int material_hour_selection = 0x7f130293;

    public static int material_hour_suffix = 0x7f130294;

    public static int material_minute_selection = 0x7f130295;

    public static int material_minute_suffix = 0x7f130296;

    public static int material_motion_easing_accelerated = 0x7f130297;

    public static int material_motion_easing_decelerated = 0x7f130298;

    public static int material_motion_easing_emphasized = 0x7f130299;

    public static int material_motion_easing_linear = 0x7f13029a;

    public static int material_motion_easing_standard = 0x7f13029b;

    public static int material_slider_range_end = 0x7f13029c;

    public static int material_slider_range_start = 0x7f13029d;

    /**
     * Skips 0x7f13029e, the one value between material_slider_range_start and this field.
     */
    public static int material_timepicker_am = 0x7f13029f;

    public static int material_timepicker_clock_mode_description = 0x7f1302a0;

    public static int material_timepicker_hour = 0x7f1302a1;

    public static int material_timepicker_minute = 0x7f1302a2;

    public static int material_timepicker_pm = 0x7f1302a3;

    public static int material_timepicker_select_time = 0x7f1302a4;

    public static int material_timepicker_text_input_mode_description = 0x7f1302a5;

    /**
     * Value 0x7f1302a6 follows material_timepicker_text_input_mode_description at 0x7f1302a5
     * directly, so the run continues across the change of name prefix.
     */
    public static int mc2_snackbar_pane_title = 0x7f1302a6;

    public static int media_playback_notification_channel_description = 0x7f1302a8;

    public static int media_playback_notification_channel_id = 0x7f1302a9;

    public static int media_playback_notification_channel_name = 0x7f1302aa;

    public static int metering_message_text_end = 0x7f1302b1;

    public static int metering_message_text_middle = 0x7f1302b2;

    public static int metering_message_text_start = 0x7f1302b3;

    public static int migration_error_message = 0x7f1302b4;

    public static int migration_error_negative_button = 0x7f1302b5;

    public static int migration_error_positive_button = 0x7f1302b6;

    /**
     * Jumps 43 from migration_error_positive_button at 0x7f1302b6 (694 in the low 16 bits) to
     * 0x7f1302e1 (737).
     */
    public static int mtrl_badge_numberless_content_description = 0x7f1302e1;

    public static int mtrl_chip_close_icon_content_description = 0x7f1302ed;

    public static int mtrl_exceed_max_badge_number_content_description = 0x7f1302ee;

    public static int mtrl_exceed_max_badge_number_suffix = 0x7f1302ef;

    public static int mtrl_picker_a11y_next_month = 0x7f1302f0;

    public static int mtrl_picker_a11y_prev_month = 0x7f1302f1;

    public static int mtrl_picker_announce_current_selection = 0x7f1302f3;

    public static int mtrl_picker_cancel = 0x7f1302f5;

    public static int mtrl_picker_confirm = 0x7f1302f6;

    public static int mtrl_picker_date_header_selected = 0x7f1302f7;

    public static int mtrl_picker_date_header_title = 0x7f1302f8;

    public static int mtrl_picker_date_header_unselected = 0x7f1302f9;

    public static int mtrl_picker_day_of_week_column_header = 0x7f1302fa;

    /**
     * Skips 0x7f1302fb after mtrl_picker_day_of_week_column_header at 0x7f1302fa.
     */
    public static int mtrl_picker_invalid_format = 0x7f1302fc;

    public static int mtrl_picker_invalid_format_example = 0x7f1302fd;

    public static int mtrl_picker_invalid_format_use = 0x7f1302fe;

    public static int mtrl_picker_invalid_range = 0x7f1302ff;

    public static int mtrl_picker_navigate_to_year_description = 0x7f130301;

    public static int mtrl_picker_out_of_range = 0x7f130302;

    public static int mtrl_picker_range_header_only_end_selected = 0x7f130303;

    public static int mtrl_picker_range_header_only_start_selected = 0x7f130304;

    public static int mtrl_picker_range_header_selected = 0x7f130305;

    public static int mtrl_picker_range_header_title = 0x7f130306;

    public static int mtrl_picker_range_header_unselected = 0x7f130307;

    public static int mtrl_picker_save = 0x7f130308;

    public static int mtrl_picker_text_input_date_hint = 0x7f13030a;

    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f13030b;

    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f13030c;

    public static int mtrl_picker_text_input_day_abbr = 0x7f13030d;

    public static int mtrl_picker_text_input_month_abbr = 0x7f13030e;

    public static int mtrl_picker_text_input_year_abbr = 0x7f13030f;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130311;

    public static int mtrl_picker_toggle_to_day_selection = 0x7f130312;

    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f130313;

    public static int mtrl_picker_toggle_to_year_selection = 0x7f130314;

    /**
     * Twelve above mtrl_picker_toggle_to_year_selection: 0x7f130314 is 788 in the low 16 bits and
     * 0x7f130320 is 800, so 11 values are unclaimed.
     */
    public static int mute = 0x7f130320;

    public static int mute_button = 0x7f130321;

    public static int navigate_up_label = 0x7f130325;

    public static int navigation_menu = 0x7f130326;

    public static int no_closed_caption = 0x7f130329;

    public static int not_selected = 0x7f13032f;

    public static int off = 0x7f130345;

    public static int off_text_track_display_name = 0x7f130346;

    /**
     * Widest gap between neighbouring fields in the class: off_text_track_display_name is at
     * 0x7f130346 (838 in the low 16 bits) and this field at 0x7f13038e (910), 72 apart, so 71
     * values have no field.
     */
    public static int overflow_menu = 0x7f13038e;

    public static int overflow_menu_exit = 0x7f130390;

    public static int overflow_menu_item_icon = 0x7f130391;

    public static int overflow_save_video = 0x7f130392;

    public static int overflow_share_video = 0x7f130393;

    public static int overflow_unsave_video = 0x7f130394;

    public static int password_toggle_content_description = 0x7f130398;

    public static int path_password_eye = 0x7f13039f;

    public static int path_password_eye_mask_strike_through = 0x7f1303a0;

    public static int path_password_eye_mask_visible = 0x7f1303a1;

    public static int path_password_strike_through = 0x7f1303a2;

    /**
     * Starts a run of seven consecutive values, 0x7f1303a9 to 0x7f1303af, that continues through
     * the four pd_ fields.
     */
    public static int pause = 0x7f1303a9;

    public static int pause_button_currently_playing = 0x7f1303aa;

    public static int pause_notification_action_title = 0x7f1303ab;

    public static int pd_location_message = 0x7f1303ac;

    public static int pd_location_title = 0x7f1303ad;

    public static int pd_notifications_message = 0x7f1303ae;

    public static int pd_notifications_title = 0x7f1303af;

    /**
     * Lands at 0x7f1303b3, so 0x7f1303b0 through 0x7f1303b2 are skipped after
     * pd_notifications_title.
     */
    public static int picture_in_picture = 0x7f1303b3;

    public static int pip_pause_control = 0x7f1303b4;

    public static int pip_play_control = 0x7f1303b5;

    public static int place_autocomplete_clear_button = 0x7f1303b6;

    public static int place_autocomplete_search_hint = 0x7f1303b7;

    public static int play = 0x7f1303b9;

    public static int play_button_currently_paused = 0x7f1303ba;

    public static int play_notification_action_title = 0x7f1303bb;

    public static int play_pause = 0x7f1303bc;

    public static int player_connection_error_message = 0x7f1303bd;

    public static int player_connection_error_title = 0x7f1303be;

    public static int player_default_error_message = 0x7f1303bf;

    public static int player_default_error_title = 0x7f1303c0;

    public static int player_error_label = 0x7f1303c2;

    public static int player_pip_error_message = 0x7f1303c6;

    public static int player_pip_message = 0x7f1303c7;

    public static int player_replay = 0x7f1303c8;

    public static int player_retry = 0x7f1303c9;

    /**
     * Rises 22 from player_retry at 0x7f1303c9 (969 in the low 16 bits) to 0x7f1303df (991).
     */
    public static int range_end = 0x7f1303df;

    public static int range_start = 0x7f1303e0;

    public static int remove_bookmark_toast = 0x7f1303e3;

    public static int replay = 0x7f1303e6;

    public static int rewind_notification_action_title = 0x7f1303ed;

    public static int save_video_error = 0x7f1303f7;

    /**
     * Eleven above save_video_error at 0x7f1303f7, with 10 values between them unclaimed.
     */
    public static int search_hint = 0x7f130402;

    public static int search_hint_landing = 0x7f130403;

    public static int search_menu_title = 0x7f130406;

    public static int seek_bar_state_description = 0x7f13040f;

    public static int seek_bar_state_description_end = 0x7f130410;

    public static int seek_bar_state_description_start = 0x7f130411;

    public static int selected = 0x7f130413;

    public static int settings = 0x7f130415;

    public static int share = 0x7f130417;

    public static int sign_out_model_message = 0x7f130421;

    public static int sign_out_model_negative_button = 0x7f130422;

    public static int sign_out_model_positive_button = 0x7f130423;

    public static int sign_out_model_title = 0x7f130424;

    public static int skip_backward = 0x7f130427;

    public static int skip_forward = 0x7f130428;

    public static int skip_next = 0x7f130429;

    public static int skip_previous = 0x7f13042a;

    public static int snackbar_pane_title = 0x7f13042b;

    /**
     * Written in decimal, unlike every other field here. 2131952685 minus 0x7f130000 (2131951616)
     * is 1069, which is 0x42d, so the value equals 0x7f13042d and keeps the ascending order
     * between snackbar_pane_title at 0x7f13042b and state_empty at 0x7f130437.
     */
    public static int sort = 2131952685;

    /**
     * Ten above sort's 0x7f13042d, so the nine values 0x7f13042e through 0x7f130436 have no field.
     */
    public static int state_empty = 0x7f130437;

    public static int state_off = 0x7f130438;

    public static int state_on = 0x7f130439;

    public static int status_bar_notification_info_overflow = 0x7f13043a;

    /**
     * Jumps 28 from status_bar_notification_info_overflow at 0x7f13043a (1082 in the low 16 bits)
     * to 0x7f130456 (1110).
     */
    public static int subtitles = 0x7f130456;

    public static int switch_role = 0x7f130458;

    public static int tab = 0x7f13045a;

    public static int template_percent = 0x7f130465;

    public static int tooltip_description = 0x7f130468;

    public static int tooltip_label = 0x7f130469;

    public static int twitter_share_dialog_chooser_title = 0x7f13046c;

    public static int unmute_button = 0x7f130472;

    public static int unsave_video_error = 0x7f130473;

    public static int upsell_message_end = 0x7f130479;

    public static int upsell_message_start = 0x7f13047a;

    public static int video_bookmark = 0x7f13047f;

    public static int video_bookmarked = 0x7f130480;

    public static int video_player_container_tap_to_hide_controls = 0x7f130482;

    /**
     * Skips 0x7f130483, so the hide and show controls fields are two apart by value even though
     * they are declared next to each other.
     */
    public static int video_player_container_tap_to_show_controls = 0x7f130484;

    public static int video_thumbnail = 0x7f130489;

    /**
     * Highest value in the class, 0x7f13048a, which is 1162 in the low 16 bits. The fields
     * therefore span 1163 possible values, but there are only 385 fields, leaving 778 values in
     * that range with no field.
     */
    public static int video_thumbnail_fallback = 0x7f13048a;
}
