/*
 * Holds 844 named integer values as public static int fields of an abstract class, each set by its
 * initializer when the class is first initialized and then read by name by other code. There are
 * no methods, so the only state is the fields themselves. Values rise strictly down the file from
 * 2131230846 to 2131231912, so no two fields share a value. The gaps between them mean that order
 * is reliable but arithmetic between neighbouring fields is not. None of the fields is final, so
 * any code that can reach them can reassign them.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, and its members are meant to be read as
 * DrawableIds3.name. The first such read triggers class initialization, which runs every
 * initializer below in file order before the read returns. A later read sees whatever value was
 * last assigned, not the value written here.
 */
public abstract class DrawableIds3 {
    /**
     * Lowest value in the class. The highest, view_item_divider, is 2131231912, a span of 1066.
     * That span covers 1067 possible values but only 844 fields, so 223 values in the range belong
     * to no field here, and a value cannot be turned back into a name by offsetting from this one.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230846;

    /**
     * Because these fields are not final, Java does not treat them as constant expressions. They
     * cannot serve as switch case labels or annotation arguments, and each use reads the field at
     * run time rather than a copy inlined into the calling class. Code that needs a constant must
     * copy the value itself.
     */
    public static int abc_action_bar_item_background_material = 2131230847;

    public static int abc_btn_borderless_material = 2131230848;

    /**
     * abc_btn_check_material is 2131230849 and its _anim variant is 2131230850, so here a base
     * name and its suffixed form sit side by side. That holds only because of how the values are
     * written. Callers should look each one up by name rather than adding 1 to the base.
     */
    public static int abc_btn_check_material = 2131230849;

    public static int abc_btn_check_material_anim = 2131230850;

    /**
     * Numeric suffixes in names are not offsets. _000 holds 2131230851 and _015 holds 2131230852,
     * which differ by 1, not 15. Computing the _015 value as the _000 value plus 15 would give
     * 2131230866, which is abc_edit_text_material instead.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230851;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230852;

    public static int abc_btn_colored_material = 2131230853;

    public static int abc_btn_default_mtrl_shape = 2131230854;

    public static int abc_btn_radio_material = 2131230855;

    public static int abc_btn_radio_material_anim = 2131230856;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230857;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230858;

    /**
     * The same warning holds for this pair. _00001 is 2131230859 and _00012 is 2131230860,
     * consecutive values although the suffixes differ by 11. The suffix text carries no arithmetic
     * meaning anywhere in this class.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230859;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230860;

    public static int abc_cab_background_internal_bg = 2131230861;

    public static int abc_cab_background_top_material = 2131230862;

    public static int abc_cab_background_top_mtrl_alpha = 2131230863;

    public static int abc_control_background_material = 2131230864;

    public static int abc_dialog_material_background = 2131230865;

    public static int abc_edit_text_material = 2131230866;

    /**
     * The abc_ic_ run from abc_ic_ab_back_material (2131230867) to
     * abc_ic_voice_search_api_material (2131230879) is thirteen consecutive values. The order
     * follows the spelling of the names, so a new name added in the middle would move every later
     * value.
     */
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
     * abc_list_selector_holo_light is 2131230893 and the next field,
     * abc_menu_hardkey_panel_mtrl_mult, is 2131230895. No field here holds 2131230894. This is the
     * first place where "previous plus 1" gives a value that names nothing in this class.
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
     * Last of the abc_ fields. Its value of 2131230925 closes a run that is unbroken from
     * 2131230895, apart from the gap before abc_menu_hardkey_panel_mtrl_mult noted above.
     */
    public static int abc_vector_test = 2131230925;

    /**
     * Jumps from 2131230925 to 2131230929, so the three values 2131230926 to 2131230928 have no
     * field here. A scan that expects consecutive values would stop at this point.
     */
    public static int ads_overlay = 2131230929;

    public static int appbar_icon_search = 2131230930;

    /**
     * avd_hide_password (2131230933) and avd_show_password (2131230934) are adjacent. A value
     * toggled between the two can be read back from whichever of the two fields is current.
     */
    public static int avd_hide_password = 2131230933;

    public static int avd_show_password = 2131230934;

    /**
     * The three background_gradient fields are consecutive, running from 2131230937 to 2131230939.
     * The plain name comes first, then _no_overlay, then _overlay, which is alphabetical order
     * rather than any overlay setting.
     */
    public static int background_gradient = 2131230937;

    public static int background_gradient_no_overlay = 2131230938;

    public static int background_gradient_overlay = 2131230939;

    /**
     * Jumps from 2131230939 to 2131230943, skipping three values. btn_checkbox_checked_mtrl then
     * jumps again to 2131230951, skipping the seven values 2131230944 to 2131230950.
     */
    public static int black_gradient = 2131230943;

    /**
     * The eight btn_ fields run from 2131230951 to 2131230958. Each resting state sits directly
     * before its animation: checkbox checked 951, then checked_to_unchecked 952; unchecked 953,
     * then unchecked_to_checked 954. The radio fields follow the same pattern: off 955, off_to_on
     * 956, on 957, on_to_off 958.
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

    /**
     * The two button_round_border fields are adjacent: _clear is 2131230960 and _filled is
     * 2131230961. Code that chooses between them by a flag can read either field directly. No
     * offset between them is promised.
     */
    public static int button_round_border_clear = 2131230960;

    public static int button_round_border_filled = 2131230961;

    public static int card_fallback_image = 2131230962;

    public static int card_group_header_gradient = 2131230963;

    /**
     * The cast_ prefix starts here at 2131230964 and continues through cast_tooltip_background at
     * 2131231019. That is 56 fields holding 56 consecutive values, with no gap inside the group.
     */
    public static int cast_abc_scrubber_control_off_mtrl_alpha = 2131230964;

    public static int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131230965;

    public static int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131230966;

    public static int cast_abc_scrubber_primary_mtrl_alpha = 2131230967;

    public static int cast_album_art_placeholder = 2131230968;

    public static int cast_album_art_placeholder_large = 2131230969;

    public static int cast_expanded_controller_actionbar_bg_gradient_light = 2131230970;

    public static int cast_expanded_controller_bg_gradient_light = 2131230971;

    public static int cast_expanded_controller_live_indicator_drawable = 2131230972;

    public static int cast_expanded_controller_seekbar_thumb = 2131230973;

    public static int cast_expanded_controller_seekbar_track = 2131230974;

    /**
     * The expanded_controller icons (2131230975 to 2131230983) and the mini_controller icons
     * (2131230984 to 2131230995) share names such as _pause and _play. The mini group adds _large
     * variants, so matching names do not sit a fixed distance apart: expanded _pause is 978 and
     * mini _pause is 987, while expanded _stop is 983 and mini _stop is 994.
     */
    public static int cast_ic_expanded_controller_closed_caption = 2131230975;

    public static int cast_ic_expanded_controller_forward30 = 2131230976;

    public static int cast_ic_expanded_controller_mute = 2131230977;

    public static int cast_ic_expanded_controller_pause = 2131230978;

    public static int cast_ic_expanded_controller_play = 2131230979;

    public static int cast_ic_expanded_controller_rewind30 = 2131230980;

    public static int cast_ic_expanded_controller_skip_next = 2131230981;

    public static int cast_ic_expanded_controller_skip_previous = 2131230982;

    public static int cast_ic_expanded_controller_stop = 2131230983;

    public static int cast_ic_mini_controller_closed_caption = 2131230984;

    public static int cast_ic_mini_controller_forward30 = 2131230985;

    public static int cast_ic_mini_controller_mute = 2131230986;

    public static int cast_ic_mini_controller_pause = 2131230987;

    public static int cast_ic_mini_controller_pause_large = 2131230988;

    public static int cast_ic_mini_controller_play = 2131230989;

    public static int cast_ic_mini_controller_play_large = 2131230990;

    public static int cast_ic_mini_controller_rewind30 = 2131230991;

    public static int cast_ic_mini_controller_skip_next = 2131230992;

    public static int cast_ic_mini_controller_skip_prev = 2131230993;

    public static int cast_ic_mini_controller_stop = 2131230994;

    public static int cast_ic_mini_controller_stop_large = 2131230995;

    /**
     * cast_ic_notification_0, _1 and _2 hold 2131230996, 2131230997 and 2131230998. Here the digit
     * does equal the offset from _0. That is true only for these three, and only while the values
     * stay as written.
     */
    public static int cast_ic_notification_0 = 2131230996;

    public static int cast_ic_notification_1 = 2131230997;

    public static int cast_ic_notification_2 = 2131230998;

    public static int cast_ic_notification_connecting = 2131230999;

    public static int cast_ic_notification_disconnect = 2131231000;

    public static int cast_ic_notification_forward = 2131231001;

    public static int cast_ic_notification_forward10 = 2131231002;

    public static int cast_ic_notification_forward30 = 2131231003;

    public static int cast_ic_notification_on = 2131231004;

    public static int cast_ic_notification_pause = 2131231005;

    public static int cast_ic_notification_play = 2131231006;

    public static int cast_ic_notification_rewind = 2131231007;

    public static int cast_ic_notification_rewind10 = 2131231008;

    public static int cast_ic_notification_rewind30 = 2131231009;

    public static int cast_ic_notification_skip_next = 2131231010;

    public static int cast_ic_notification_skip_prev = 2131231011;

    public static int cast_ic_notification_small_icon = 2131231012;

    public static int cast_ic_notification_stop_live_stream = 2131231013;

    public static int cast_ic_stop_circle_filled_grey600 = 2131231014;

    public static int cast_ic_stop_circle_filled_white = 2131231015;

    public static int cast_mini_controller_gradient_light = 2131231016;

    public static int cast_mini_controller_progress_drawable = 2131231017;

    public static int cast_skip_ad_label_border = 2131231018;

    public static int cast_tooltip_background = 2131231019;

    /**
     * close is 2131231020 and common_full_open_on_phone is 2131231042. The 21 values from
     * 2131231021 to 2131231041 belong to no field in this class.
     */
    public static int close = 2131231020;

    public static int common_full_open_on_phone = 2131231042;

    /**
     * The nine _icon_ fields fill 2131231043 to 2131231051 and the nine _text_ fields fill
     * 2131231052 to 2131231060, with the same suffixes in the same order. So for any shared
     * suffix, the text value is the icon value plus 9. For example, the dark_focused icon is 1044
     * and the dark_focused text is 1053.
     */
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

    /**
     * The compat_splash_screen pair is adjacent at 2131231061 and 2131231062. continue_button_bg
     * follows at 2131231063, and then the run breaks before default_dot.
     */
    public static int compat_splash_screen = 2131231061;

    public static int compat_splash_screen_no_icon_background = 2131231062;

    public static int continue_button_bg = 2131231063;

    /**
     * default_dot is 2131231065. No field here holds 2131231064, which sits between
     * continue_button_bg and default_dot.
     */
    public static int default_dot = 2131231065;

    public static int default_elections_avatar = 2131231066;

    public static int default_elections_democrat_avatar = 2131231067;

    public static int default_elections_republican_avatar = 2131231068;

    /**
     * The five design_ fields are consecutive, running from 2131231069 to 2131231073.
     * design_ic_visibility and its _off form are adjacent at 1070 and 1071.
     */
    public static int design_fab_background = 2131231069;

    public static int design_ic_visibility = 2131231070;

    public static int design_ic_visibility_off = 2131231071;

    public static int design_password_eye = 2131231072;

    public static int design_snackbar_background = 2131231073;

    /**
     * Starts the exo_ group at 2131231076, after a gap over 2131231074 and 2131231075. The group
     * runs without a break to exo_styled_controls_vr at 2131231156, which is 81 fields over 81
     * values.
     */
    public static int exo_edit_mode_logo = 2131231076;

    public static int exo_ic_audiotrack = 2131231077;

    public static int exo_ic_check = 2131231078;

    public static int exo_ic_chevron_left = 2131231079;

    public static int exo_ic_chevron_right = 2131231080;

    public static int exo_ic_default_album_image = 2131231081;

    public static int exo_ic_forward = 2131231082;

    public static int exo_ic_fullscreen_enter = 2131231083;

    public static int exo_ic_fullscreen_exit = 2131231084;

    public static int exo_ic_pause_circle_filled = 2131231085;

    public static int exo_ic_play_circle_filled = 2131231086;

    public static int exo_ic_rewind = 2131231087;

    public static int exo_ic_settings = 2131231088;

    public static int exo_ic_skip_next = 2131231089;

    public static int exo_ic_skip_previous = 2131231090;

    public static int exo_ic_speed = 2131231091;

    public static int exo_ic_subtitle_off = 2131231092;

    public static int exo_ic_subtitle_on = 2131231093;

    /**
     * exo_icon_ runs from 2131231094 to 2131231109. Its names pair with the exo_legacy_controls_
     * names that follow, but the distance between pairs changes. fastforward is 1095 against 1110,
     * a difference of 15. vr is 1109 against 1123, a difference of 14, because exo_icon_stop sits
     * in between and has no legacy counterpart.
     */
    public static int exo_icon_circular_play = 2131231094;

    public static int exo_icon_fastforward = 2131231095;

    public static int exo_icon_fullscreen_enter = 2131231096;

    public static int exo_icon_fullscreen_exit = 2131231097;

    public static int exo_icon_next = 2131231098;

    public static int exo_icon_pause = 2131231099;

    public static int exo_icon_play = 2131231100;

    public static int exo_icon_previous = 2131231101;

    public static int exo_icon_repeat_all = 2131231102;

    public static int exo_icon_repeat_off = 2131231103;

    public static int exo_icon_repeat_one = 2131231104;

    public static int exo_icon_rewind = 2131231105;

    public static int exo_icon_shuffle_off = 2131231106;

    public static int exo_icon_shuffle_on = 2131231107;

    public static int exo_icon_stop = 2131231108;

    public static int exo_icon_vr = 2131231109;

    /**
     * The legacy_controls group holds fourteen values, 2131231110 to 2131231123, and has no _stop
     * entry. Mapping from an exo_icon_ name therefore has to go through names; adding a fixed 15
     * to exo_icon_vr would land on exo_notification_fastforward at 2131231124.
     */
    public static int exo_legacy_controls_fastforward = 2131231110;

    public static int exo_legacy_controls_fullscreen_enter = 2131231111;

    public static int exo_legacy_controls_fullscreen_exit = 2131231112;

    public static int exo_legacy_controls_next = 2131231113;

    public static int exo_legacy_controls_pause = 2131231114;

    public static int exo_legacy_controls_play = 2131231115;

    public static int exo_legacy_controls_previous = 2131231116;

    public static int exo_legacy_controls_repeat_all = 2131231117;

    public static int exo_legacy_controls_repeat_off = 2131231118;

    public static int exo_legacy_controls_repeat_one = 2131231119;

    public static int exo_legacy_controls_rewind = 2131231120;

    public static int exo_legacy_controls_shuffle_off = 2131231121;

    public static int exo_legacy_controls_shuffle_on = 2131231122;

    public static int exo_legacy_controls_vr = 2131231123;

    /**
     * The exo_notification_ fields fill the eight values 2131231124 to 2131231131. This range does
     * not overlap either control group above or below it.
     */
    public static int exo_notification_fastforward = 2131231124;

    public static int exo_notification_next = 2131231125;

    public static int exo_notification_pause = 2131231126;

    public static int exo_notification_play = 2131231127;

    public static int exo_notification_previous = 2131231128;

    public static int exo_notification_rewind = 2131231129;

    public static int exo_notification_small_icon = 2131231130;

    public static int exo_notification_stop = 2131231131;

    public static int exo_rounded_rectangle = 2131231132;

    /**
     * exo_styled_controls_ spans 2131231133 to 2131231156. It includes entries such as
     * _audiotrack, _check, _overflow_hide and _speed that the other exo_ groups lack. This is
     * another reason the distance between groups cannot be fixed.
     */
    public static int exo_styled_controls_audiotrack = 2131231133;

    public static int exo_styled_controls_check = 2131231134;

    public static int exo_styled_controls_fastforward = 2131231135;

    public static int exo_styled_controls_fullscreen_enter = 2131231136;

    public static int exo_styled_controls_fullscreen_exit = 2131231137;

    public static int exo_styled_controls_next = 2131231138;

    public static int exo_styled_controls_overflow_hide = 2131231139;

    public static int exo_styled_controls_overflow_show = 2131231140;

    public static int exo_styled_controls_pause = 2131231141;

    public static int exo_styled_controls_play = 2131231142;

    public static int exo_styled_controls_previous = 2131231143;

    public static int exo_styled_controls_repeat_all = 2131231144;

    public static int exo_styled_controls_repeat_off = 2131231145;

    public static int exo_styled_controls_repeat_one = 2131231146;

    public static int exo_styled_controls_rewind = 2131231147;

    public static int exo_styled_controls_settings = 2131231148;

    public static int exo_styled_controls_shuffle_off = 2131231149;

    public static int exo_styled_controls_shuffle_on = 2131231150;

    public static int exo_styled_controls_simple_fastforward = 2131231151;

    public static int exo_styled_controls_simple_rewind = 2131231152;

    public static int exo_styled_controls_speed = 2131231153;

    public static int exo_styled_controls_subtitle_off = 2131231154;

    public static int exo_styled_controls_subtitle_on = 2131231155;

    public static int exo_styled_controls_vr = 2131231156;

    /**
     * Jumps to 2131231159, so 2131231157 and 2131231158 have no field here. The two
     * family_bundle_exclusive fields that start here are adjacent.
     */
    public static int family_bundle_exclusive_center = 2131231159;

    public static int family_bundle_exclusive_left_aligned = 2131231160;

    public static int filter_checkbox = 2131231161;

    public static int filter_date_background = 2131231162;

    /**
     * filter_item_divider is 2131231164. The value 2131231163 between filter_date_background and
     * this field has no field here. filter_reset_states follows at 2131231165.
     */
    public static int filter_item_divider = 2131231164;

    public static int filter_reset_states = 2131231165;

    /**
     * gallery_card_indicator is 2131231167, which leaves 2131231166 without a field. The next
     * three values, 1168 to 1170, continue without a break.
     */
    public static int gallery_card_indicator = 2131231167;

    public static int googleg_disabled_color_18 = 2131231168;

    public static int googleg_standard_color_18 = 2131231169;

    public static int gradient_black_3_points = 2131231170;

    /**
     * gradient_grey_3_points is 2131231172. That leaves 2131231171 without a field between the two
     * black gradient variants.
     */
    public static int gradient_grey_3_points = 2131231172;

    public static int gradient_horizontal_black_3_points = 2131231173;

    /**
     * ic_abc_photo_unavailable at 2131231178 follows a gap of four values, 2131231174 to
     * 2131231177. ic_audiotrack_dark then follows a further gap of three, at 2131231182.
     */
    public static int ic_abc_photo_unavailable = 2131231178;

    public static int ic_audiotrack_dark = 2131231182;

    public static int ic_audiotrack_light = 2131231183;

    /**
     * Each _low field comes right after its base. answer is 1184 and answer_low is 1185;
     * answer_video is 1186 and answer_video_low is 1187; decline is 1188 and decline_low is 1189.
     * So within this group, a _low value is its base plus 1.
     */
    public static int ic_call_answer = 2131231184;

    public static int ic_call_answer_low = 2131231185;

    public static int ic_call_answer_video = 2131231186;

    public static int ic_call_answer_video_low = 2131231187;

    public static int ic_call_decline = 2131231188;

    public static int ic_call_decline_low = 2131231189;

    /**
     * ic_checked_checkbox is 2131231191, one past a gap at 2131231190. ic_unchecked_checkbox is
     * far away at 2131231390, because the values follow name order, not meaning.
     */
    public static int ic_checked_checkbox = 2131231191;

    public static int ic_chevron_right = 2131231192;

    public static int ic_clock_black_24dp = 2131231194;

    public static int ic_close_small = 2131231195;

    public static int ic_dialog_close_dark = 2131231196;

    public static int ic_dialog_close_light = 2131231197;

    public static int ic_edit = 2131231198;

    public static int ic_feedback = 2131231200;

    /**
     * Sixteen collapse frames fill 2131231201 to 2131231216 in suffix order. So frame n has the
     * _00 value plus n; for example, _07 is 1201 + 7 = 1208. Code stepping through frames this way
     * depends on the values staying as written.
     */
    public static int ic_group_collapse_00 = 2131231201;

    public static int ic_group_collapse_01 = 2131231202;

    public static int ic_group_collapse_02 = 2131231203;

    public static int ic_group_collapse_03 = 2131231204;

    public static int ic_group_collapse_04 = 2131231205;

    public static int ic_group_collapse_05 = 2131231206;

    public static int ic_group_collapse_06 = 2131231207;

    public static int ic_group_collapse_07 = 2131231208;

    public static int ic_group_collapse_08 = 2131231209;

    public static int ic_group_collapse_09 = 2131231210;

    public static int ic_group_collapse_10 = 2131231211;

    public static int ic_group_collapse_11 = 2131231212;

    public static int ic_group_collapse_12 = 2131231213;

    public static int ic_group_collapse_13 = 2131231214;

    public static int ic_group_collapse_14 = 2131231215;

    public static int ic_group_collapse_15 = 2131231216;

    /**
     * The expand frames continue straight on from the collapse frames, from 2131231217 to
     * 2131231232. So expand_n equals collapse_n plus 16; for example, collapse_05 is 1206 and
     * expand_05 is 1222.
     */
    public static int ic_group_expand_00 = 2131231217;

    public static int ic_group_expand_01 = 2131231218;

    public static int ic_group_expand_02 = 2131231219;

    public static int ic_group_expand_03 = 2131231220;

    public static int ic_group_expand_04 = 2131231221;

    public static int ic_group_expand_05 = 2131231222;

    public static int ic_group_expand_06 = 2131231223;

    public static int ic_group_expand_07 = 2131231224;

    public static int ic_group_expand_08 = 2131231225;

    public static int ic_group_expand_09 = 2131231226;

    public static int ic_group_expand_10 = 2131231227;

    public static int ic_group_expand_11 = 2131231228;

    public static int ic_group_expand_12 = 2131231229;

    public static int ic_group_expand_13 = 2131231230;

    public static int ic_group_expand_14 = 2131231231;

    public static int ic_group_expand_15 = 2131231232;

    public static int ic_keyboard_black_24dp = 2131231233;

    /**
     * Jumps from 2131231233 to 2131231239, skipping five values. The six ic_media_ fields then
     * pair dark before light: pause 1239/1240, play 1241/1242, stop 1243/1244.
     */
    public static int ic_media_pause_dark = 2131231239;

    public static int ic_media_pause_light = 2131231240;

    public static int ic_media_play_dark = 2131231241;

    public static int ic_media_play_light = 2131231242;

    public static int ic_media_stop_dark = 2131231243;

    public static int ic_media_stop_light = 2131231244;

    /**
     * The 31 connected frames interleave dark and light. Frame n dark is 2131231245 + 2n and frame
     * n light is 2131231246 + 2n. Check for n = 30: 1245 + 60 = 1305 dark and 1306 light, which
     * match the last two fields of the run.
     */
    public static int ic_mr_button_connected_00_dark = 2131231245;

    public static int ic_mr_button_connected_00_light = 2131231246;

    public static int ic_mr_button_connected_01_dark = 2131231247;

    public static int ic_mr_button_connected_01_light = 2131231248;

    public static int ic_mr_button_connected_02_dark = 2131231249;

    public static int ic_mr_button_connected_02_light = 2131231250;

    public static int ic_mr_button_connected_03_dark = 2131231251;

    public static int ic_mr_button_connected_03_light = 2131231252;

    public static int ic_mr_button_connected_04_dark = 2131231253;

    public static int ic_mr_button_connected_04_light = 2131231254;

    public static int ic_mr_button_connected_05_dark = 2131231255;

    public static int ic_mr_button_connected_05_light = 2131231256;

    public static int ic_mr_button_connected_06_dark = 2131231257;

    public static int ic_mr_button_connected_06_light = 2131231258;

    public static int ic_mr_button_connected_07_dark = 2131231259;

    public static int ic_mr_button_connected_07_light = 2131231260;

    public static int ic_mr_button_connected_08_dark = 2131231261;

    public static int ic_mr_button_connected_08_light = 2131231262;

    public static int ic_mr_button_connected_09_dark = 2131231263;

    public static int ic_mr_button_connected_09_light = 2131231264;

    public static int ic_mr_button_connected_10_dark = 2131231265;

    public static int ic_mr_button_connected_10_light = 2131231266;

    public static int ic_mr_button_connected_11_dark = 2131231267;

    public static int ic_mr_button_connected_11_light = 2131231268;

    public static int ic_mr_button_connected_12_dark = 2131231269;

    public static int ic_mr_button_connected_12_light = 2131231270;

    public static int ic_mr_button_connected_13_dark = 2131231271;

    public static int ic_mr_button_connected_13_light = 2131231272;

    public static int ic_mr_button_connected_14_dark = 2131231273;

    public static int ic_mr_button_connected_14_light = 2131231274;

    public static int ic_mr_button_connected_15_dark = 2131231275;

    public static int ic_mr_button_connected_15_light = 2131231276;

    public static int ic_mr_button_connected_16_dark = 2131231277;

    public static int ic_mr_button_connected_16_light = 2131231278;

    public static int ic_mr_button_connected_17_dark = 2131231279;

    public static int ic_mr_button_connected_17_light = 2131231280;

    public static int ic_mr_button_connected_18_dark = 2131231281;

    public static int ic_mr_button_connected_18_light = 2131231282;

    public static int ic_mr_button_connected_19_dark = 2131231283;

    public static int ic_mr_button_connected_19_light = 2131231284;

    public static int ic_mr_button_connected_20_dark = 2131231285;

    public static int ic_mr_button_connected_20_light = 2131231286;

    public static int ic_mr_button_connected_21_dark = 2131231287;

    public static int ic_mr_button_connected_21_light = 2131231288;

    public static int ic_mr_button_connected_22_dark = 2131231289;

    public static int ic_mr_button_connected_22_light = 2131231290;

    public static int ic_mr_button_connected_23_dark = 2131231291;

    public static int ic_mr_button_connected_23_light = 2131231292;

    public static int ic_mr_button_connected_24_dark = 2131231293;

    public static int ic_mr_button_connected_24_light = 2131231294;

    public static int ic_mr_button_connected_25_dark = 2131231295;

    public static int ic_mr_button_connected_25_light = 2131231296;

    public static int ic_mr_button_connected_26_dark = 2131231297;

    public static int ic_mr_button_connected_26_light = 2131231298;

    public static int ic_mr_button_connected_27_dark = 2131231299;

    public static int ic_mr_button_connected_27_light = 2131231300;

    public static int ic_mr_button_connected_28_dark = 2131231301;

    public static int ic_mr_button_connected_28_light = 2131231302;

    public static int ic_mr_button_connected_29_dark = 2131231303;

    public static int ic_mr_button_connected_29_light = 2131231304;

    public static int ic_mr_button_connected_30_dark = 2131231305;

    public static int ic_mr_button_connected_30_light = 2131231306;

    /**
     * The connecting frames use the same interleave, starting at 2131231307. So connecting_n_dark
     * is 1307 + 2n. This is also the connected_n_dark value plus 62; for example,
     * connected_10_dark is 1265 and connecting_10_dark is 1327.
     */
    public static int ic_mr_button_connecting_00_dark = 2131231307;

    public static int ic_mr_button_connecting_00_light = 2131231308;

    public static int ic_mr_button_connecting_01_dark = 2131231309;

    public static int ic_mr_button_connecting_01_light = 2131231310;

    public static int ic_mr_button_connecting_02_dark = 2131231311;

    public static int ic_mr_button_connecting_02_light = 2131231312;

    public static int ic_mr_button_connecting_03_dark = 2131231313;

    public static int ic_mr_button_connecting_03_light = 2131231314;

    public static int ic_mr_button_connecting_04_dark = 2131231315;

    public static int ic_mr_button_connecting_04_light = 2131231316;

    public static int ic_mr_button_connecting_05_dark = 2131231317;

    public static int ic_mr_button_connecting_05_light = 2131231318;

    public static int ic_mr_button_connecting_06_dark = 2131231319;

    public static int ic_mr_button_connecting_06_light = 2131231320;

    public static int ic_mr_button_connecting_07_dark = 2131231321;

    public static int ic_mr_button_connecting_07_light = 2131231322;

    public static int ic_mr_button_connecting_08_dark = 2131231323;

    public static int ic_mr_button_connecting_08_light = 2131231324;

    public static int ic_mr_button_connecting_09_dark = 2131231325;

    public static int ic_mr_button_connecting_09_light = 2131231326;

    public static int ic_mr_button_connecting_10_dark = 2131231327;

    public static int ic_mr_button_connecting_10_light = 2131231328;

    public static int ic_mr_button_connecting_11_dark = 2131231329;

    public static int ic_mr_button_connecting_11_light = 2131231330;

    public static int ic_mr_button_connecting_12_dark = 2131231331;

    public static int ic_mr_button_connecting_12_light = 2131231332;

    public static int ic_mr_button_connecting_13_dark = 2131231333;

    public static int ic_mr_button_connecting_13_light = 2131231334;

    public static int ic_mr_button_connecting_14_dark = 2131231335;

    public static int ic_mr_button_connecting_14_light = 2131231336;

    public static int ic_mr_button_connecting_15_dark = 2131231337;

    public static int ic_mr_button_connecting_15_light = 2131231338;

    public static int ic_mr_button_connecting_16_dark = 2131231339;

    public static int ic_mr_button_connecting_16_light = 2131231340;

    public static int ic_mr_button_connecting_17_dark = 2131231341;

    public static int ic_mr_button_connecting_17_light = 2131231342;

    public static int ic_mr_button_connecting_18_dark = 2131231343;

    public static int ic_mr_button_connecting_18_light = 2131231344;

    public static int ic_mr_button_connecting_19_dark = 2131231345;

    public static int ic_mr_button_connecting_19_light = 2131231346;

    public static int ic_mr_button_connecting_20_dark = 2131231347;

    public static int ic_mr_button_connecting_20_light = 2131231348;

    public static int ic_mr_button_connecting_21_dark = 2131231349;

    public static int ic_mr_button_connecting_21_light = 2131231350;

    public static int ic_mr_button_connecting_22_dark = 2131231351;

    public static int ic_mr_button_connecting_22_light = 2131231352;

    public static int ic_mr_button_connecting_23_dark = 2131231353;

    public static int ic_mr_button_connecting_23_light = 2131231354;

    public static int ic_mr_button_connecting_24_dark = 2131231355;

    public static int ic_mr_button_connecting_24_light = 2131231356;

    public static int ic_mr_button_connecting_25_dark = 2131231357;

    public static int ic_mr_button_connecting_25_light = 2131231358;

    public static int ic_mr_button_connecting_26_dark = 2131231359;

    public static int ic_mr_button_connecting_26_light = 2131231360;

    public static int ic_mr_button_connecting_27_dark = 2131231361;

    public static int ic_mr_button_connecting_27_light = 2131231362;

    public static int ic_mr_button_connecting_28_dark = 2131231363;

    public static int ic_mr_button_connecting_28_light = 2131231364;

    public static int ic_mr_button_connecting_29_dark = 2131231365;

    public static int ic_mr_button_connecting_29_light = 2131231366;

    public static int ic_mr_button_connecting_30_dark = 2131231367;

    public static int ic_mr_button_connecting_30_light = 2131231368;

    /**
     * After the frame runs come disabled and disconnected, each as a dark and light pair from
     * 2131231369 to 2131231372, and then ic_mr_button_grey at 1373. They continue without a break
     * from connecting_30_light at 1368.
     */
    public static int ic_mr_button_disabled_dark = 2131231369;

    public static int ic_mr_button_disabled_light = 2131231370;

    public static int ic_mr_button_disconnected_dark = 2131231371;

    public static int ic_mr_button_disconnected_light = 2131231372;

    public static int ic_mr_button_grey = 2131231373;

    public static int ic_mr_wifi_icon_dark = 2131231374;

    public static int ic_mr_wifi_icon_light = 2131231375;

    /**
     * The four ic_mtrl_ fields are consecutive, from 2131231376 to 2131231379. ic_next follows at
     * 1380, just before the gap at 1381.
     */
    public static int ic_mtrl_checked_circle = 2131231376;

    public static int ic_mtrl_chip_checked_black = 2131231377;

    public static int ic_mtrl_chip_checked_circle = 2131231378;

    public static int ic_mtrl_chip_close_circle = 2131231379;

    public static int ic_next = 2131231380;

    /**
     * ic_pause is 2131231382, so 2131231381 has no field here. Further single-value gaps follow at
     * 1387 (before ic_single_backward) and at 1391 (before ic_vol_type_speaker_dark).
     */
    public static int ic_pause = 2131231382;

    public static int ic_photo_unavailable = 2131231383;

    public static int ic_play = 2131231384;

    public static int ic_play_small = 2131231385;

    public static int ic_previous = 2131231386;

    public static int ic_single_backward = 2131231388;

    public static int ic_single_forward = 2131231389;

    public static int ic_unchecked_checkbox = 2131231390;

    public static int ic_vol_mute = 2131231392;

    /**
     * Name order separates some dark and light pairs. speaker_dark is 1393, but speaker_light is
     * 1396, because the speaker_group pair (1394, 1395) sorts between them. The tv pair, by
     * contrast, is adjacent at 1397 and 1398.
     */
    public static int ic_vol_type_speaker_dark = 2131231393;

    public static int ic_vol_type_speaker_group_dark = 2131231394;

    public static int ic_vol_type_speaker_group_light = 2131231395;

    public static int ic_vol_type_speaker_light = 2131231396;

    public static int ic_vol_type_tv_dark = 2131231397;

    public static int ic_vol_type_tv_light = 2131231398;

    public static int ic_vol_unmute = 2131231399;

    /**
     * Jumps from ic_vol_unmute at 2131231399 to 2131231402. icon_abc_onboarding_screen at 1406
     * then skips 1405, which sits between icon_abc_logo_unified and it.
     */
    public static int icon_abc_epg_airing_live_now = 2131231402;

    public static int icon_abc_logo = 2131231403;

    public static int icon_abc_logo_unified = 2131231404;

    public static int icon_abc_onboarding_screen = 2131231406;

    public static int icon_abc_welcome_screen = 2131231407;

    public static int icon_ad_indicator = 2131231408;

    public static int icon_add = 2131231409;

    public static int icon_add_rounded = 2131231410;

    public static int icon_amazon_music = 2131231411;

    public static int icon_apple_podcasts = 2131231412;

    public static int icon_arrow_back = 2131231413;

    public static int icon_arrow_back_with_background = 2131231414;

    public static int icon_arrow_down = 2131231415;

    public static int icon_arrow_forward = 2131231416;

    public static int icon_arrow_right = 2131231417;

    public static int icon_arrow_up = 2131231418;

    public static int icon_article = 2131231419;

    public static int icon_availability_badge_background = 2131231420;

    public static int icon_background = 2131231421;

    /**
     * icon_bookmark is 2131231422 and icon_bookmark_bookmarked is 2131231424, which leaves 1423
     * without a field. The _verts and bookmarked fields that follow, 1425 to 1427, are
     * consecutive.
     */
    public static int icon_bookmark = 2131231422;

    public static int icon_bookmark_bookmarked = 2131231424;

    public static int icon_bookmark_verts = 2131231425;

    public static int icon_bookmarked = 2131231426;

    public static int icon_bookmarked_verts = 2131231427;

    public static int icon_calendar = 2131231428;

    public static int icon_camera = 2131231429;

    public static int icon_caret = 2131231430;

    public static int icon_check = 2131231431;

    public static int icon_check_circle = 2131231432;

    public static int icon_check_circle_v2 = 2131231433;

    public static int icon_check_rounded = 2131231434;

    public static int icon_checkbox_active = 2131231435;

    public static int icon_checkbox_resting = 2131231436;

    public static int icon_chevron = 2131231437;

    public static int icon_chevron_down = 2131231438;

    public static int icon_chevron_down_show_more = 2131231439;

    public static int icon_chevron_left_rounded = 2131231440;

    public static int icon_chevron_right = 2131231441;

    public static int icon_chevron_right_rounded = 2131231442;

    public static int icon_chevron_up = 2131231443;

    public static int icon_clock = 2131231444;

    public static int icon_clock_dark = 2131231445;

    public static int icon_clock_light = 2131231446;

    public static int icon_close = 2131231447;

    public static int icon_close_tooltip = 2131231448;

    /**
     * The closed caption fields run from 2131231449 to 2131231456. icon_delete then jumps to 1461,
     * skipping the four values 1457 to 1460.
     */
    public static int icon_closed_caption = 2131231449;

    public static int icon_closed_captioning_disabled = 2131231450;

    public static int icon_closed_captioning_filled = 2131231451;

    public static int icon_closed_captioning_filled_unified = 2131231452;

    public static int icon_closed_captioning_filled_verts = 2131231453;

    public static int icon_closed_captioning_outlined = 2131231454;

    public static int icon_closed_captioning_outlined_unified = 2131231455;

    public static int icon_closed_captioning_verts = 2131231456;

    public static int icon_delete = 2131231461;

    public static int icon_disney_logo_2024 = 2131231464;

    /**
     * icon_dot is 2131231465. The download fields that follow break after 1467:
     * icon_download_progress is 1470, so 1468 and 1469 have no field.
     */
    public static int icon_dot = 2131231465;

    public static int icon_download = 2131231466;

    public static int icon_download_cancel = 2131231467;

    public static int icon_download_progress = 2131231470;

    public static int icon_download_success = 2131231471;

    public static int icon_downloaded = 2131231472;

    public static int icon_edit = 2131231473;

    public static int icon_election_party = 2131231474;

    public static int icon_ellipsis = 2131231475;

    public static int icon_enter_pip = 2131231476;

    public static int icon_envelop = 2131231477;

    public static int icon_error = 2131231478;

    public static int icon_filter = 2131231479;

    /**
     * icon_follow_selected at 2131231481 leaves 1480 without a field. Its _unselected partner is
     * the next value, 1482.
     */
    public static int icon_follow_selected = 2131231481;

    public static int icon_follow_unselected = 2131231482;

    public static int icon_fullscreen = 2131231483;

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

    /**
     * icon_home_selected is 2131231494 but icon_home_unselected is 2131231498, so three values
     * fall between the two halves of this pair. The library and magazine pairs, by contrast, are
     * adjacent.
     */
    public static int icon_home_selected = 2131231494;

    public static int icon_home_unselected = 2131231498;

    public static int icon_iheart = 2131231499;

    public static int icon_immersive_mode = 2131231500;

    public static int icon_info_circle = 2131231501;

    public static int icon_left = 2131231502;

    public static int icon_library = 2131231503;

    public static int icon_library_selected = 2131231504;

    public static int icon_library_unselected = 2131231505;

    public static int icon_list_active = 2131231506;

    /**
     * icon_live at 2131231511 follows a gap of four, 1507 to 1510. The live_ variants then run in
     * an unbroken sequence up to icon_magazine_unselected at 1522.
     */
    public static int icon_live = 2131231511;

    public static int icon_live_badge = 2131231512;

    public static int icon_live_badge_v2 = 2131231513;

    public static int icon_live_ellipse = 2131231514;

    public static int icon_live_player = 2131231515;

    public static int icon_live_pulse = 2131231516;

    public static int icon_live_pulse_dark = 2131231517;

    public static int icon_loading = 2131231518;

    public static int icon_location_pin = 2131231519;

    public static int icon_magazine = 2131231520;

    public static int icon_magazine_selected = 2131231521;

    public static int icon_magazine_unselected = 2131231522;

    /**
     * icon_media_share is 2131231524, with 1523 having no field. Single-value gaps recur at 1529
     * (before icon_muted) and 1535 (before icon_offline), and there are two at 1532 and 1533
     * (before icon_notch).
     */
    public static int icon_media_share = 2131231524;

    public static int icon_media_unavailable = 2131231525;

    public static int icon_minus_circle = 2131231526;

    public static int icon_more = 2131231527;

    public static int icon_mute = 2131231528;

    public static int icon_muted = 2131231530;

    public static int icon_muted_unified = 2131231531;

    public static int icon_notch = 2131231534;

    public static int icon_offline = 2131231536;

    public static int icon_overflow = 2131231537;

    public static int icon_overflow_menu = 2131231538;

    /**
     * Jumps from icon_overflow_menu at 2131231538 to 2131231544. The pause variants then run as
     * 1544, 1545, 1546, 1547 in name order: plain, _large, _sharp, _unified.
     */
    public static int icon_pause = 2131231544;

    public static int icon_pause_large = 2131231545;

    public static int icon_pause_sharp = 2131231546;

    public static int icon_pause_unified = 2131231547;

    public static int icon_photo = 2131231548;

    public static int icon_photo_error = 2131231549;

    public static int icon_photo_feed = 2131231550;

    public static int icon_photo_unavailable = 2131231551;

    public static int icon_photo_unavailable_sized = 2131231552;

    public static int icon_pill_arrow_up = 2131231553;

    public static int icon_pin = 2131231554;

    public static int icon_pip_pause = 2131231555;

    public static int icon_pip_play = 2131231556;

    /**
     * The play variants use the same name order as the pause ones but include _article and
     * _unavailable. So icon_play_unified (1562) is not icon_pause_unified (1547) plus a fixed
     * distance that carries over to the other variants.
     */
    public static int icon_play = 2131231557;

    public static int icon_play_article = 2131231558;

    public static int icon_play_large = 2131231559;

    public static int icon_play_sharp = 2131231560;

    public static int icon_play_unavailable = 2131231561;

    public static int icon_play_unified = 2131231562;

    public static int icon_player_settings = 2131231563;

    /**
     * Jumps past 1564 to 1566 to 2131231567. icon_quote then jumps past 1568 to 1570 to
     * 2131231571, and icon_reader_fullpage skips 1574.
     */
    public static int icon_print_edition = 2131231567;

    public static int icon_quote = 2131231571;

    public static int icon_radio_button_checked = 2131231572;

    public static int icon_radio_button_unchecked = 2131231573;

    public static int icon_reader_fullpage = 2131231575;

    public static int icon_reader_smart_panel = 2131231576;

    public static int icon_reader_toc_indicator = 2131231577;

    public static int icon_replay = 2131231578;

    public static int icon_replay_with_backplate = 2131231579;

    public static int icon_report_issue = 2131231580;

    public static int icon_retry = 2131231581;

    public static int icon_retry_inverse = 2131231582;

    public static int icon_right = 2131231583;

    public static int icon_round_check = 2131231584;

    public static int icon_save = 2131231585;

    public static int icon_saved = 2131231586;

    public static int icon_search = 2131231587;

    public static int icon_search_selected = 2131231588;

    public static int icon_search_unselected = 2131231589;

    public static int icon_settings = 2131231590;

    /**
     * icon_share is 2131231592, with 1591 having no field. The three share variants are
     * consecutive, from 1592 to 1594.
     */
    public static int icon_share = 2131231592;

    public static int icon_share_verts = 2131231593;

    public static int icon_share_with_background = 2131231594;

    /**
     * The skip fields alternate plain and _30s: backward 1595 and 1596, forward 1597 and 1598. The
     * _next and _previous fields follow at 1599 and 1600.
     */
    public static int icon_skip_backward = 2131231595;

    public static int icon_skip_backward_30s = 2131231596;

    public static int icon_skip_forward = 2131231597;

    public static int icon_skip_forward_30s = 2131231598;

    public static int icon_skip_next = 2131231599;

    public static int icon_skip_previous = 2131231600;

    public static int icon_small_chevron = 2131231601;

    public static int icon_sort = 2131231602;

    public static int icon_spotify = 2131231603;

    public static int icon_stacked_adaptive_inline_retry = 2131231604;

    public static int icon_sticky_retry = 2131231605;

    public static int icon_stop = 2131231606;

    public static int icon_success_active = 2131231607;

    public static int icon_success_resting = 2131231608;

    public static int icon_sync = 2131231609;

    public static int icon_unified_add = 2131231610;

    public static int icon_unified_check = 2131231611;

    public static int icon_unmuted = 2131231612;

    public static int icon_unmuted_unified = 2131231613;

    /**
     * icon_verts is 2131231615, which leaves 1614 without a field. icon_video_camera then skips
     * 1616 and lands on 1617.
     */
    public static int icon_verts = 2131231615;

    public static int icon_video_camera = 2131231617;

    public static int icon_view_by = 2131231618;

    public static int icon_volume = 2131231619;

    public static int icon_youtube = 2131231625;

    /**
     * image_card_gradient starts at 2131231626. image_placeholder at 1632 skips 1631, and
     * img_quote at 1634 skips 1633.
     */
    public static int image_card_gradient = 2131231626;

    public static int image_card_gradient_black = 2131231627;

    public static int image_card_hero_gradient = 2131231628;

    public static int image_error_placeholder = 2131231629;

    public static int image_fallback = 2131231630;

    public static int image_placeholder = 2131231632;

    public static int img_quote = 2131231634;

    public static int immersive_card_gradient = 2131231635;

    public static int immersive_control_backplate = 2131231636;

    public static int indeterminate_progressbar = 2131231637;

    /**
     * layout_logo_icon at 2131231640 skips 1638 and 1639. live_indicator at 1644 then skips 1642
     * and 1643, and logo_badge at 1648 skips 1647.
     */
    public static int layout_logo_icon = 2131231640;

    public static int layout_menu_share = 2131231641;

    public static int live_indicator = 2131231644;

    public static int live_indicator_compose = 2131231645;

    public static int loading_shimmer = 2131231646;

    public static int logo_badge = 2131231648;

    /**
     * map_location jumps from 2131231648 to 2131231660, so the eleven values from 1649 to 1659
     * have no field here.
     */
    public static int map_location = 2131231660;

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

    /**
     * The mr_ prefix runs without a break from 2131231671 to mr_wifi_icon_light at 2131231700,
     * which is 30 fields over 30 values. The dark and light forms are adjacent within each name.
     */
    public static int mr_button_connected_dark = 2131231671;

    public static int mr_button_connected_light = 2131231672;

    public static int mr_button_connecting_dark = 2131231673;

    public static int mr_button_connecting_light = 2131231674;

    public static int mr_button_dark = 2131231675;

    public static int mr_button_dark_static = 2131231676;

    public static int mr_button_light = 2131231677;

    public static int mr_button_light_static = 2131231678;

    public static int mr_cast_checkbox = 2131231679;

    public static int mr_cast_group_seekbar_track = 2131231680;

    public static int mr_cast_mute_button = 2131231681;

    public static int mr_cast_route_seekbar_track = 2131231682;

    public static int mr_cast_stop = 2131231683;

    public static int mr_cast_thumb = 2131231684;

    public static int mr_dialog_close_dark = 2131231685;

    public static int mr_dialog_close_light = 2131231686;

    public static int mr_dialog_material_background_dark = 2131231687;

    public static int mr_dialog_material_background_light = 2131231688;

    public static int mr_group_collapse = 2131231689;

    public static int mr_group_expand = 2131231690;

    public static int mr_media_pause_dark = 2131231691;

    public static int mr_media_pause_light = 2131231692;

    public static int mr_media_play_dark = 2131231693;

    public static int mr_media_play_light = 2131231694;

    public static int mr_media_stop_dark = 2131231695;

    public static int mr_media_stop_light = 2131231696;

    public static int mr_vol_type_audiotrack_dark = 2131231697;

    public static int mr_vol_type_audiotrack_light = 2131231698;

    public static int mr_wifi_icon_dark = 2131231699;

    public static int mr_wifi_icon_light = 2131231700;

    /**
     * mtrl_dialog_background jumps from 2131231700 to 2131231712, skipping eleven values. More
     * gaps follow: three before mtrl_ic_error (1717 to 1719) and one before
     * mtrl_navigation_bar_item_background (1721).
     */
    public static int mtrl_dialog_background = 2131231712;

    public static int mtrl_dropdown_arrow = 2131231713;

    public static int mtrl_ic_arrow_drop_down = 2131231714;

    public static int mtrl_ic_arrow_drop_up = 2131231715;

    public static int mtrl_ic_cancel = 2131231716;

    public static int mtrl_ic_error = 2131231720;

    public static int mtrl_navigation_bar_item_background = 2131231722;

    public static int mtrl_popupmenu_background = 2131231723;

    /**
     * mtrl_tabs_default_indicator at 2131231737 follows a gap of thirteen values, 1724 to 1736.
     * navigation_empty_icon at 1744 then skips another six.
     */
    public static int mtrl_tabs_default_indicator = 2131231737;

    public static int navigation_empty_icon = 2131231744;

    public static int note_inline_rounded_background = 2131231745;

    /**
     * The notification_ fields run without a break from 2131231746 to
     * notify_panel_notification_icon_bg at 1765. That is 20 consecutive values, ordered by name.
     */
    public static int notification_action_background = 2131231746;

    public static int notification_bg = 2131231747;

    public static int notification_bg_low = 2131231748;

    public static int notification_bg_low_normal = 2131231749;

    public static int notification_bg_low_pressed = 2131231750;

    public static int notification_bg_normal = 2131231751;

    public static int notification_bg_normal_pressed = 2131231752;

    public static int notification_hero = 2131231753;

    public static int notification_icon_background = 2131231754;

    public static int notification_icon_pause = 2131231755;

    public static int notification_icon_play = 2131231756;

    public static int notification_icon_skip_backward_30s = 2131231757;

    public static int notification_icon_skip_forward_30s = 2131231758;

    public static int notification_oversize_large_icon_bg = 2131231759;

    public static int notification_small_icon = 2131231760;

    public static int notification_template_icon_bg = 2131231761;

    public static int notification_template_icon_low_bg = 2131231762;

    public static int notification_tile_bg = 2131231763;

    public static int notifications_screen_hero = 2131231764;

    public static int notify_panel_notification_icon_bg = 2131231765;

    public static int onboarding_all_done_check = 2131231768;

    public static int onboarding_background = 2131231769;

    /**
     * The jump from onboarding_background at 2131231769 to 2131231801 skips 31 values, 1770 to
     * 1800. This is the largest gap in the class.
     */
    public static int persistent_top_overlay = 2131231801;

    public static int placeholder_animation = 2131231803;

    public static int places_ic_clear = 2131231805;

    public static int places_ic_search = 2131231806;

    public static int play_pause = 2131231807;

    public static int play_pause_button = 2131231808;

    public static int play_pause_button_immersive = 2131231809;

    /**
     * powered_by_google_dark at 2131231812 skips 1810 and 1811. The premium pair at 1816 and 1817
     * skips 1814 and 1815.
     */
    public static int powered_by_google_dark = 2131231812;

    public static int powered_by_google_light = 2131231813;

    public static int premium_exclusive_center = 2131231816;

    public static int premium_exclusive_left_aligned = 2131231817;

    /**
     * The quantum_ fields run without a break from 2131231818 to 2131231858, which is 41 fields
     * over 41 values. Size and colour suffixes are sorted as text, so _grey600_36 comes before
     * _white_24 within a name.
     */
    public static int quantum_ic_art_track_grey600_48 = 2131231818;

    public static int quantum_ic_bigtop_updates_white_24 = 2131231819;

    public static int quantum_ic_cast_connected_white_24 = 2131231820;

    public static int quantum_ic_cast_white_36 = 2131231821;

    public static int quantum_ic_clear_white_24 = 2131231822;

    public static int quantum_ic_closed_caption_grey600_36 = 2131231823;

    public static int quantum_ic_closed_caption_white_36 = 2131231824;

    public static int quantum_ic_forward_10_white_24 = 2131231825;

    public static int quantum_ic_forward_30_grey600_36 = 2131231826;

    public static int quantum_ic_forward_30_white_24 = 2131231827;

    public static int quantum_ic_forward_30_white_36 = 2131231828;

    public static int quantum_ic_keyboard_arrow_down_white_36 = 2131231829;

    public static int quantum_ic_pause_circle_filled_grey600_36 = 2131231830;

    public static int quantum_ic_pause_circle_filled_white_36 = 2131231831;

    public static int quantum_ic_pause_grey600_36 = 2131231832;

    public static int quantum_ic_pause_grey600_48 = 2131231833;

    public static int quantum_ic_pause_white_24 = 2131231834;

    public static int quantum_ic_play_arrow_grey600_36 = 2131231835;

    public static int quantum_ic_play_arrow_grey600_48 = 2131231836;

    public static int quantum_ic_play_arrow_white_24 = 2131231837;

    public static int quantum_ic_play_circle_filled_grey600_36 = 2131231838;

    public static int quantum_ic_play_circle_filled_white_36 = 2131231839;

    public static int quantum_ic_refresh_white_24 = 2131231840;

    public static int quantum_ic_replay_10_white_24 = 2131231841;

    public static int quantum_ic_replay_30_grey600_36 = 2131231842;

    public static int quantum_ic_replay_30_white_24 = 2131231843;

    public static int quantum_ic_replay_30_white_36 = 2131231844;

    public static int quantum_ic_replay_white_24 = 2131231845;

    public static int quantum_ic_skip_next_grey600_36 = 2131231846;

    public static int quantum_ic_skip_next_white_24 = 2131231847;

    public static int quantum_ic_skip_next_white_36 = 2131231848;

    public static int quantum_ic_skip_previous_grey600_36 = 2131231849;

    public static int quantum_ic_skip_previous_white_24 = 2131231850;

    public static int quantum_ic_skip_previous_white_36 = 2131231851;

    public static int quantum_ic_stop_grey600_36 = 2131231852;

    public static int quantum_ic_stop_grey600_48 = 2131231853;

    public static int quantum_ic_stop_white_24 = 2131231854;

    public static int quantum_ic_volume_off_grey600_36 = 2131231855;

    public static int quantum_ic_volume_off_white_36 = 2131231856;

    public static int quantum_ic_volume_up_grey600_36 = 2131231857;

    public static int quantum_ic_volume_up_white_36 = 2131231858;

    public static int quote_outline = 2131231859;

    public static int radial_background = 2131231860;

    public static int rounded_top_corners = 2131231862;

    /**
     * seek_bar is 2131231868 after a gap of five values, 1863 to 1867. The forward intermediates
     * follow the rule 1869 + n for n from 1 to 5; for example, forward_intermediate_3 is 1872.
     */
    public static int seek_bar = 2131231868;

    public static int seek_bar_forward = 2131231869;

    public static int seek_bar_forward_intermediate_1 = 2131231870;

    public static int seek_bar_forward_intermediate_2 = 2131231871;

    public static int seek_bar_forward_intermediate_3 = 2131231872;

    public static int seek_bar_forward_intermediate_4 = 2131231873;

    public static int seek_bar_forward_intermediate_5 = 2131231874;

    public static int seek_bar_forward_pressed = 2131231875;

    /**
     * The plain intermediates follow 1875 + n for n from 1 to 5, so intermediate_3 is 1878. That
     * is the forward form plus 6, because forward_pressed at 1875 sits between the two runs.
     */
    public static int seek_bar_intermediate_1 = 2131231876;

    public static int seek_bar_intermediate_2 = 2131231877;

    public static int seek_bar_intermediate_3 = 2131231878;

    public static int seek_bar_intermediate_4 = 2131231879;

    public static int seek_bar_intermediate_5 = 2131231880;

    public static int seek_bar_pressed = 2131231881;

    public static int seek_bar_thumb = 2131231882;

    /**
     * selected_dot at 2131231884 skips 1883. The subscriber_exclusive fields then jump to 1896,
     * skipping the ten values 1886 to 1895.
     */
    public static int selected_dot = 2131231884;

    public static int selector_control_background = 2131231885;

    public static int subscriber_exclusive_badge_background = 2131231896;

    public static int subscriber_exclusive_center = 2131231897;

    public static int subscriber_exclusive_immersive_left_icon = 2131231898;

    public static int subscriber_exclusive_left_aligned = 2131231899;

    /**
     * test_level_drawable at 2131231902 skips 1900 and 1901. The tooltip pair at 1904 and 1905
     * skips 1903.
     */
    public static int test_level_drawable = 2131231902;

    public static int tooltip_frame_dark = 2131231904;

    public static int tooltip_frame_light = 2131231905;

    public static int top_bar = 2131231906;

    /**
     * video_player_backplate jumps to 2131231909, skipping 1907 and 1908. The final four fields
     * then run without a break to the end.
     */
    public static int video_player_backplate = 2131231909;

    public static int video_player_progress_indicator_background = 2131231910;

    public static int view_item_checkbox = 2131231911;

    /**
     * Highest value in the class. It is still 16251735 below Integer.MAX_VALUE, but adding any two
     * of these positive values overflows int and wraps to a negative result.
     */
    public static int view_item_divider = 2131231912;
}
