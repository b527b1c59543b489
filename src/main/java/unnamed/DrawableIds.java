/*
 * Holds integer identifiers, one per named drawable, as public static fields on an abstract class
 * that declares nothing else. Callers read the fields through the class name. Nothing here
 * computes a value; each number is written out by hand. The first block runs in ascending name and
 * value order. The last eight fields fall outside that order.
 */
package unnamed;

/**
 * The class is abstract and declares no constructor, so it cannot be instantiated directly. Every
 * member is static, so no instance is needed to read a value. None of the fields is final, so any
 * code can reassign one, and every later reader then sees the new number. Because they are not
 * constant variables, the values are not inlined at compile time and cannot serve as switch case
 * labels; compare them at run time with ==.
 */
public abstract class DrawableIds {
    /**
     * The smallest value in the class. The largest, on tooltip_frame_light, is 2131231905, which
     * still fits in an int because it is below 2147483647.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230846;

    public static int abc_action_bar_item_background_material = 2131230847;

    public static int abc_btn_borderless_material = 2131230848;

    public static int abc_btn_check_material = 2131230849;

    public static int abc_btn_check_material_anim = 2131230850;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230851;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230852;

    public static int abc_btn_colored_material = 2131230853;

    public static int abc_btn_default_mtrl_shape = 2131230854;

    public static int abc_btn_radio_material = 2131230855;

    public static int abc_btn_radio_material_anim = 2131230856;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230857;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230858;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230859;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230860;

    public static int abc_cab_background_internal_bg = 2131230861;

    public static int abc_cab_background_top_material = 2131230862;

    public static int abc_cab_background_top_mtrl_alpha = 2131230863;

    public static int abc_control_background_material = 2131230864;

    public static int abc_dialog_material_background = 2131230865;

    public static int abc_edit_text_material = 2131230866;

    public static int abc_ic_ab_back_material = 2131230867;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230868;

    public static int abc_ic_clear_material = 2131230869;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230870;

    public static int abc_ic_go_search_api_material = 2131230871;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230872;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230873;

    public static int abc_ic_menu_overflow_material = 2131230874;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230875;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230876;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230877;

    public static int abc_ic_search_api_material = 2131230878;

    public static int abc_ic_voice_search_api_material = 2131230879;

    public static int abc_item_background_holo_dark = 2131230880;

    public static int abc_item_background_holo_light = 2131230881;

    public static int abc_list_divider_material = 2131230882;

    public static int abc_list_divider_mtrl_alpha = 2131230883;

    public static int abc_list_focused_holo = 2131230884;

    public static int abc_list_longpressed_holo = 2131230885;

    public static int abc_list_pressed_holo_dark = 2131230886;

    public static int abc_list_pressed_holo_light = 2131230887;

    public static int abc_list_selector_background_transition_holo_dark = 2131230888;

    public static int abc_list_selector_background_transition_holo_light = 2131230889;

    public static int abc_list_selector_disabled_holo_dark = 2131230890;

    public static int abc_list_selector_disabled_holo_light = 2131230891;

    public static int abc_list_selector_holo_dark = 2131230892;

    /**
     * Values are not contiguous, so a field's number cannot be found by counting its position.
     * This field holds 2131230893, but the next field holds 2131230895, and no field here holds
     * 2131230894.
     */
    public static int abc_list_selector_holo_light = 2131230893;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230895;

    public static int abc_popup_background_mtrl_mult = 2131230896;

    public static int abc_ratingbar_indicator_material = 2131230897;

    public static int abc_ratingbar_material = 2131230898;

    public static int abc_ratingbar_small_material = 2131230899;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230900;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230901;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230902;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230903;

    public static int abc_scrubber_track_mtrl_alpha = 2131230904;

    public static int abc_seekbar_thumb_material = 2131230905;

    public static int abc_seekbar_tick_mark_material = 2131230906;

    public static int abc_seekbar_track_material = 2131230907;

    public static int abc_spinner_mtrl_am_alpha = 2131230908;

    public static int abc_spinner_textfield_background_material = 2131230909;

    public static int abc_star_black_48dp = 2131230910;

    public static int abc_star_half_black_48dp = 2131230911;

    public static int abc_switch_thumb_material = 2131230912;

    public static int abc_switch_track_mtrl_alpha = 2131230913;

    public static int abc_tab_indicator_material = 2131230914;

    public static int abc_tab_indicator_mtrl_alpha = 2131230915;

    public static int abc_text_cursor_material = 2131230916;

    public static int abc_text_select_handle_left_mtrl = 2131230917;

    public static int abc_text_select_handle_middle_mtrl = 2131230918;

    public static int abc_text_select_handle_right_mtrl = 2131230919;

    public static int abc_textfield_activated_mtrl_alpha = 2131230920;

    public static int abc_textfield_default_mtrl_alpha = 2131230921;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230922;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230923;

    public static int abc_textfield_search_material = 2131230924;

    /**
     * The next field jumps from 2131230925 to 2131230930, a gap of five. Gaps like this recur
     * throughout the list.
     */
    public static int abc_vector_test = 2131230925;

    public static int appbar_icon_search = 2131230930;

    public static int avd_hide_password = 2131230933;

    public static int avd_show_password = 2131230934;

    public static int black_gradient = 2131230943;

    /**
     * The checked and unchecked entries and the two entries between them hold four consecutive
     * values, 2131230951 to 2131230954. Each is a separate number, so code that shows a state must
     * pick the matching field.
     */
    public static int btn_checkbox_checked_mtrl = 2131230951;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230952;

    public static int btn_checkbox_unchecked_mtrl = 2131230953;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230954;

    public static int btn_radio_off_mtrl = 2131230955;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230956;

    public static int btn_radio_on_mtrl = 2131230957;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230958;

    public static int bug_view_background = 2131230959;

    public static int button_round_border_clear = 2131230960;

    public static int button_round_border_filled = 2131230961;

    public static int card_fallback_image = 2131230962;

    /**
     * The widest jump in the first block comes here. The previous field holds 2131230962 and this
     * one holds 2131231042, so the span between them is 80.
     */
    public static int common_full_open_on_phone = 2131231042;

    public static int common_google_signin_btn_icon_dark = 2131231043;

    public static int common_google_signin_btn_icon_dark_focused = 2131231044;

    public static int common_google_signin_btn_icon_dark_normal = 2131231045;

    public static int common_google_signin_btn_icon_dark_normal_background = 2131231046;

    public static int common_google_signin_btn_icon_disabled = 2131231047;

    public static int common_google_signin_btn_icon_light = 2131231048;

    public static int common_google_signin_btn_icon_light_focused = 2131231049;

    public static int common_google_signin_btn_icon_light_normal = 2131231050;

    public static int common_google_signin_btn_icon_light_normal_background = 2131231051;

    public static int common_google_signin_btn_text_dark = 2131231052;

    public static int common_google_signin_btn_text_dark_focused = 2131231053;

    public static int common_google_signin_btn_text_dark_normal = 2131231054;

    public static int common_google_signin_btn_text_dark_normal_background = 2131231055;

    public static int common_google_signin_btn_text_disabled = 2131231056;

    public static int common_google_signin_btn_text_light = 2131231057;

    public static int common_google_signin_btn_text_light_focused = 2131231058;

    public static int common_google_signin_btn_text_light_normal = 2131231059;

    public static int common_google_signin_btn_text_light_normal_background = 2131231060;

    public static int compat_splash_screen = 2131231061;

    public static int compat_splash_screen_no_icon_background = 2131231062;

    public static int default_dot = 2131231065;

    public static int design_fab_background = 2131231069;

    public static int design_ic_visibility = 2131231070;

    public static int design_ic_visibility_off = 2131231071;

    public static int design_password_eye = 2131231072;

    public static int design_snackbar_background = 2131231073;

    /**
     * Fields with the same suffix in different families hold unrelated values. This field holds
     * 2131231159, while premium_exclusive_center holds 2131231816, so the families cannot be
     * switched by adding a fixed offset.
     */
    public static int family_bundle_exclusive_center = 2131231159;

    public static int family_bundle_exclusive_left_aligned = 2131231160;

    public static int gallery_card_indicator = 2131231167;

    public static int googleg_disabled_color_18 = 2131231168;

    public static int googleg_standard_color_18 = 2131231169;

    public static int gradient_black_3_points = 2131231170;

    public static int gradient_grey_3_points = 2131231172;

    public static int gradient_horizontal_black_3_points = 2131231173;

    public static int ic_call_answer = 2131231184;

    public static int ic_call_answer_low = 2131231185;

    public static int ic_call_answer_video = 2131231186;

    public static int ic_call_answer_video_low = 2131231187;

    public static int ic_call_decline = 2131231188;

    public static int ic_call_decline_low = 2131231189;

    public static int ic_chevron_right = 2131231192;

    public static int ic_clock_black_24dp = 2131231194;

    public static int ic_close_small = 2131231195;

    public static int ic_feedback = 2131231200;

    public static int ic_keyboard_black_24dp = 2131231233;

    public static int ic_mtrl_checked_circle = 2131231376;

    public static int ic_mtrl_chip_checked_black = 2131231377;

    public static int ic_mtrl_chip_checked_circle = 2131231378;

    public static int ic_mtrl_chip_close_circle = 2131231379;

    public static int ic_next = 2131231380;

    public static int ic_pause = 2131231382;

    public static int ic_play = 2131231384;

    public static int ic_play_small = 2131231385;

    public static int ic_previous = 2131231386;

    public static int ic_single_backward = 2131231388;

    public static int ic_single_forward = 2131231389;

    public static int icon_add = 2131231409;

    public static int icon_arrow_back = 2131231413;

    public static int icon_arrow_back_with_background = 2131231414;

    public static int icon_arrow_down = 2131231415;

    public static int icon_arrow_forward = 2131231416;

    public static int icon_arrow_right = 2131231417;

    public static int icon_arrow_up = 2131231418;

    public static int icon_article = 2131231419;

    public static int icon_background = 2131231421;

    public static int icon_bookmark = 2131231422;

    public static int icon_bookmark_verts = 2131231425;

    public static int icon_bookmarked = 2131231426;

    public static int icon_bookmarked_verts = 2131231427;

    public static int icon_camera = 2131231429;

    public static int icon_check = 2131231431;

    public static int icon_check_circle = 2131231432;

    public static int icon_check_circle_v2 = 2131231433;

    public static int icon_checkbox_active = 2131231435;

    public static int icon_checkbox_resting = 2131231436;

    public static int icon_chevron = 2131231437;

    public static int icon_chevron_down = 2131231438;

    public static int icon_chevron_right = 2131231441;

    public static int icon_close = 2131231447;

    public static int icon_closed_captioning_filled = 2131231451;

    public static int icon_closed_captioning_outlined = 2131231454;

    public static int icon_delete = 2131231461;

    public static int icon_disney_logo_2024 = 2131231464;

    public static int icon_download = 2131231466;

    public static int icon_download_cancel = 2131231467;

    public static int icon_download_progress = 2131231470;

    public static int icon_download_success = 2131231471;

    public static int icon_downloaded = 2131231472;

    public static int icon_election_party = 2131231474;

    public static int icon_ellipsis = 2131231475;

    public static int icon_enter_pip = 2131231476;

    public static int icon_envelop = 2131231477;

    public static int icon_error = 2131231478;

    public static int icon_filter = 2131231479;

    /**
     * The selected and unselected entries here sit one apart, 2131231481 and 2131231482. Other
     * pairs are further apart, as icon_home_selected at 2131231494 and icon_home_unselected at
     * 2131231498 show, so neither entry can be derived from the other.
     */
    public static int icon_follow_selected = 2131231481;

    public static int icon_follow_unselected = 2131231482;

    public static int icon_fullscreen_enter = 2131231484;

    public static int icon_fullscreen_exit = 2131231485;

    public static int icon_gallery = 2131231486;

    public static int icon_gallery_feed = 2131231487;

    public static int icon_gallery_unavailable = 2131231488;

    public static int icon_gallery_unavailable_sized = 2131231489;

    public static int icon_grid = 2131231490;

    public static int icon_grid_active = 2131231491;

    public static int icon_handle = 2131231492;

    public static int icon_home = 2131231493;

    public static int icon_home_selected = 2131231494;

    public static int icon_home_unselected = 2131231498;

    public static int icon_info_circle = 2131231501;

    public static int icon_library = 2131231503;

    public static int icon_library_selected = 2131231504;

    public static int icon_library_unselected = 2131231505;

    public static int icon_list_active = 2131231506;

    public static int icon_live_badge = 2131231512;

    public static int icon_live_badge_v2 = 2131231513;

    public static int icon_live_ellipse = 2131231514;

    public static int icon_live_player = 2131231515;

    public static int icon_live_pulse = 2131231516;

    public static int icon_live_pulse_dark = 2131231517;

    public static int icon_loading = 2131231518;

    public static int icon_magazine = 2131231520;

    public static int icon_magazine_selected = 2131231521;

    public static int icon_magazine_unselected = 2131231522;

    public static int icon_media_unavailable = 2131231525;

    public static int icon_minus_circle = 2131231526;

    public static int icon_more = 2131231527;

    public static int icon_mute = 2131231528;

    public static int icon_muted = 2131231530;

    public static int icon_notch = 2131231534;

    public static int icon_offline = 2131231536;

    public static int icon_pause = 2131231544;

    public static int icon_pause_sharp = 2131231546;

    public static int icon_photo = 2131231548;

    public static int icon_photo_feed = 2131231550;

    public static int icon_photo_unavailable = 2131231551;

    public static int icon_photo_unavailable_sized = 2131231552;

    public static int icon_play = 2131231557;

    public static int icon_play_sharp = 2131231560;

    public static int icon_play_unavailable = 2131231561;

    public static int icon_print_edition = 2131231567;

    public static int icon_radio_button_checked = 2131231572;

    public static int icon_radio_button_unchecked = 2131231573;

    public static int icon_reader_fullpage = 2131231575;

    public static int icon_reader_smart_panel = 2131231576;

    public static int icon_reader_toc_indicator = 2131231577;

    public static int icon_replay = 2131231578;

    public static int icon_report_issue = 2131231580;

    public static int icon_retry = 2131231581;

    public static int icon_retry_inverse = 2131231582;

    public static int icon_save = 2131231585;

    public static int icon_search = 2131231587;

    public static int icon_search_selected = 2131231588;

    public static int icon_search_unselected = 2131231589;

    public static int icon_settings = 2131231590;

    public static int icon_share = 2131231592;

    public static int icon_share_verts = 2131231593;

    public static int icon_share_with_background = 2131231594;

    public static int icon_skip_backward = 2131231595;

    public static int icon_skip_backward_30s = 2131231596;

    public static int icon_skip_forward = 2131231597;

    public static int icon_skip_forward_30s = 2131231598;

    public static int icon_skip_next = 2131231599;

    public static int icon_skip_previous = 2131231600;

    public static int icon_sort = 2131231602;

    public static int icon_stop = 2131231606;

    public static int icon_success_active = 2131231607;

    public static int icon_success_resting = 2131231608;

    public static int icon_sync = 2131231609;

    public static int icon_unified_add = 2131231610;

    public static int icon_unified_check = 2131231611;

    public static int icon_unmuted = 2131231612;

    public static int icon_verts = 2131231615;

    public static int icon_video_camera = 2131231617;

    public static int icon_view_by = 2131231618;

    /**
     * Both this field and image_placeholder, at 2131231632, can stand where an image is missing.
     * They are distinct values, so a check against one does not match the other.
     */
    public static int image_fallback = 2131231630;

    public static int image_placeholder = 2131231632;

    public static int indeterminate_progressbar = 2131231637;

    public static int loading_shimmer = 2131231646;

    public static int material_cursor_drawable = 2131231661;

    public static int material_ic_calendar_black_24dp = 2131231662;

    public static int material_ic_clear_black_24dp = 2131231663;

    public static int material_ic_edit_black_24dp = 2131231664;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231665;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231666;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231667;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231668;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231669;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231670;

    public static int mtrl_dialog_background = 2131231712;

    public static int mtrl_dropdown_arrow = 2131231713;

    public static int mtrl_ic_arrow_drop_down = 2131231714;

    public static int mtrl_ic_arrow_drop_up = 2131231715;

    public static int mtrl_ic_cancel = 2131231716;

    public static int mtrl_ic_error = 2131231720;

    public static int mtrl_navigation_bar_item_background = 2131231722;

    public static int mtrl_popupmenu_background = 2131231723;

    public static int mtrl_tabs_default_indicator = 2131231737;

    public static int navigation_empty_icon = 2131231744;

    /**
     * The entries from notification_action_background to notification_bg_normal_pressed hold
     * 2131231746 to 2131231752 without a break. A gap then skips 2131231753 before
     * notification_icon_background.
     */
    public static int notification_action_background = 2131231746;

    public static int notification_bg = 2131231747;

    public static int notification_bg_low = 2131231748;

    public static int notification_bg_low_normal = 2131231749;

    public static int notification_bg_low_pressed = 2131231750;

    public static int notification_bg_normal = 2131231751;

    public static int notification_bg_normal_pressed = 2131231752;

    public static int notification_icon_background = 2131231754;

    public static int notification_oversize_large_icon_bg = 2131231759;

    public static int notification_template_icon_bg = 2131231761;

    public static int notification_template_icon_low_bg = 2131231762;

    public static int notification_tile_bg = 2131231763;

    public static int notify_panel_notification_icon_bg = 2131231765;

    public static int placeholder_animation = 2131231803;

    public static int places_ic_clear = 2131231805;

    public static int places_ic_search = 2131231806;

    public static int powered_by_google_dark = 2131231812;

    public static int powered_by_google_light = 2131231813;

    public static int premium_exclusive_center = 2131231816;

    public static int premium_exclusive_left_aligned = 2131231817;

    public static int selected_dot = 2131231884;

    public static int subscriber_exclusive_badge_background = 2131231896;

    public static int subscriber_exclusive_center = 2131231897;

    public static int subscriber_exclusive_left_aligned = 2131231899;

    /**
     * The last field in ascending order before the break is tooltip_frame_light, just below.
     */
    public static int test_level_drawable = 2131231902;

    public static int tooltip_frame_dark = 2131231904;

    public static int tooltip_frame_light = 2131231905;

    /**
     * From here on, neither name order nor value order holds. This field holds 2131231532, which
     * sits between icon_muted at 2131231530 and icon_notch at 2131231534. Search the whole class
     * rather than assume sorting when checking whether a value is already taken.
     */
    public static int icon_my_news = 2131231532;

    /**
     * This value and the next, 2131231569 and 2131231570, fill part of the gap between
     * icon_print_edition at 2131231567 and icon_radio_button_checked at 2131231572.
     */
    public static int icon_profile_unified_filled = 2131231569;

    public static int icon_profile_unified_outlined = 2131231570;

    /**
     * This field and the four after it hold 2131231620 to 2131231624, all above icon_view_by at
     * 2131231618. No value in the class is repeated, so each lookup by number matches exactly one
     * field.
     */
    public static int icon_watch_unified_filled = 2131231620;

    public static int icon_watch_unified_outlined = 2131231621;

    public static int icon_weather = 2131231622;

    public static int icon_weather_filled = 2131231623;

    public static int icon_weather_outline = 2131231624;
}
