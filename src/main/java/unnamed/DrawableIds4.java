/*
 * Holds a table of named int identifiers, all in public static fields of one abstract class, which
 * other code reads by field name, for example DrawableIds4.icon_play. Each of the 757 fields gets
 * its value once, when the class is initialized, and no code shown here changes it afterwards. The
 * values rise strictly down the file, so no two fields share a value, and the names run in
 * alphabetical order along with them. The fields are not final, so each read fetches the field's
 * current value at run time. Because of that, none of them is a compile-time constant.
 */
package unnamed;

/**
 * Declared abstract so the table cannot be created with new DrawableIds4(). It declares no
 * instance members, so an instance would carry nothing anyway. Every field is static, and callers
 * read it through the class name. Because the fields lack final, javac does not copy their values
 * into calling classes, and they cannot serve as case labels in a switch. Matching one of these
 * ids therefore takes if/else comparisons or a lookup map.
 */
public abstract class DrawableIds4 {
    /**
     * Lowest value in the table: 0x7f08007e is 2131230846 in decimal, since 0x7f080000 is
     * 2131230720 and 0x7e adds 126. All values share the upper half 0x7f08 and stay below
     * 0x80000000, so every field is a positive int and none is zero. A zero or negative number
     * therefore never matches any entry here.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08007e;
    public static int abc_action_bar_item_background_material = 0x7f08007f;
    public static int abc_btn_borderless_material = 0x7f080080;
    public static int abc_btn_check_material = 0x7f080081;
    public static int abc_btn_check_material_anim = 0x7f080082;
    /**
     * This field and the next hold consecutive values, 0x7f080083 and 0x7f080084. The suffixes 000
     * and 015 in the names say nothing about the numeric gap between them, which is one.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080083;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080084;
    public static int abc_btn_colored_material = 0x7f080085;
    public static int abc_btn_default_mtrl_shape = 0x7f080086;
    public static int abc_btn_radio_material = 0x7f080087;
    public static int abc_btn_radio_material_anim = 0x7f080088;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080089;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08008a;
    /**
     * The numbers 00001 and 00012 in these two names are not offsets. Their values differ by one
     * (0x7f08008b, 0x7f08008c), so a value cannot be worked out from the digits in a name.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08008b;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08008c;
    public static int abc_cab_background_internal_bg = 0x7f08008d;
    public static int abc_cab_background_top_material = 0x7f08008e;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08008f;
    public static int abc_control_background_material = 0x7f080090;
    public static int abc_dialog_material_background = 0x7f080091;
    public static int abc_edit_text_material = 0x7f080092;
    public static int abc_ic_ab_back_material = 0x7f080093;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080094;
    public static int abc_ic_clear_material = 0x7f080095;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080096;
    public static int abc_ic_go_search_api_material = 0x7f080097;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080098;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080099;
    public static int abc_ic_menu_overflow_material = 0x7f08009a;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08009b;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08009c;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08009d;
    public static int abc_ic_search_api_material = 0x7f08009e;
    public static int abc_ic_voice_search_api_material = 0x7f08009f;
    public static int abc_item_background_holo_dark = 0x7f0800a0;
    public static int abc_item_background_holo_light = 0x7f0800a1;
    public static int abc_list_divider_material = 0x7f0800a2;
    public static int abc_list_divider_mtrl_alpha = 0x7f0800a3;
    public static int abc_list_focused_holo = 0x7f0800a4;
    public static int abc_list_longpressed_holo = 0x7f0800a5;
    public static int abc_list_pressed_holo_dark = 0x7f0800a6;
    public static int abc_list_pressed_holo_light = 0x7f0800a7;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800a8;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0800a9;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0800aa;
    public static int abc_list_selector_disabled_holo_light = 0x7f0800ab;
    public static int abc_list_selector_holo_dark = 0x7f0800ac;
    public static int abc_list_selector_holo_light = 0x7f0800ad;
    /**
     * The values skip 0x7f0800ae here: abc_list_selector_holo_light is 0x7f0800ad and this field
     * is 0x7f0800af. A loop that adds one to an id, starting from the field above, would produce a
     * number that no field in this table holds.
     */
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800af;
    public static int abc_popup_background_mtrl_mult = 0x7f0800b0;
    public static int abc_ratingbar_indicator_material = 0x7f0800b1;
    public static int abc_ratingbar_material = 0x7f0800b2;
    public static int abc_ratingbar_small_material = 0x7f0800b3;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b4;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b5;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b6;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800b7;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0800b8;
    public static int abc_seekbar_thumb_material = 0x7f0800b9;
    public static int abc_seekbar_tick_mark_material = 0x7f0800ba;
    public static int abc_seekbar_track_material = 0x7f0800bb;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0800bc;
    public static int abc_spinner_textfield_background_material = 0x7f0800bd;
    public static int abc_star_black_48dp = 0x7f0800be;
    public static int abc_star_half_black_48dp = 0x7f0800bf;
    public static int abc_switch_thumb_material = 0x7f0800c0;
    public static int abc_switch_track_mtrl_alpha = 0x7f0800c1;
    public static int abc_tab_indicator_material = 0x7f0800c2;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800c3;
    public static int abc_text_cursor_material = 0x7f0800c4;
    public static int abc_text_select_handle_left_mtrl = 0x7f0800c5;
    public static int abc_text_select_handle_middle_mtrl = 0x7f0800c6;
    public static int abc_text_select_handle_right_mtrl = 0x7f0800c7;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800c8;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0800c9;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ca;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800cb;
    public static int abc_textfield_search_material = 0x7f0800cc;
    public static int abc_vector_test = 0x7f0800cd;
    /**
     * Between abc_vector_test (0x7f0800cd) and this field (0x7f0800d1), the three values
     * 0x7f0800ce to 0x7f0800d0 belong to no field. The table has gaps like this all through it, so
     * neighbouring names do not promise neighbouring numbers.
     */
    public static int ads_overlay = 0x7f0800d1;
    public static int appbar_icon_search = 0x7f0800d2;
    /**
     * The two password fields are 0x7f0800d5 and 0x7f0800d6, one apart. Whether a toggle flips
     * between them or not, code needs to name each field rather than compute one id from the
     * other.
     */
    public static int avd_hide_password = 0x7f0800d5;
    public static int avd_show_password = 0x7f0800d6;
    /**
     * From 0x7f0800df the table jumps to 0x7f0800e7 on the next line, leaving seven values
     * (0x7f0800e0 to 0x7f0800e6) with no field.
     */
    public static int black_gradient = 0x7f0800df;
    /**
     * The four btn_checkbox fields fill 0x7f0800e7 to 0x7f0800ea, and the four btn_radio fields
     * that follow fill 0x7f0800eb to 0x7f0800ee, with no gap inside either run. Their order
     * follows the names, not any on/off or animation pairing.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800e7;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e8;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0800e9;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800ea;
    public static int btn_radio_off_mtrl = 0x7f0800eb;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800ec;
    public static int btn_radio_on_mtrl = 0x7f0800ed;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800ee;
    public static int bug_view_background = 0x7f0800ef;
    public static int button_round_border_clear = 0x7f0800f0;
    public static int button_round_border_filled = 0x7f0800f1;
    public static int card_fallback_image = 0x7f0800f2;
    /**
     * These names repeat the abc_scrubber names from above with a prefix, yet their values differ.
     * For example abc_scrubber_control_off_mtrl_alpha is 0x7f0800b4, while this field is
     * 0x7f0800f4, a gap of 0x40 (64). A lookup keyed on one of the pair never matches the other.
     */
    public static int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f0800f4;
    public static int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800f5;
    public static int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800f6;
    public static int cast_abc_scrubber_primary_mtrl_alpha = 0x7f0800f7;
    public static int cast_album_art_placeholder = 0x7f0800f8;
    public static int cast_album_art_placeholder_large = 0x7f0800f9;
    public static int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f0800fa;
    public static int cast_expanded_controller_bg_gradient_light = 0x7f0800fb;
    public static int cast_expanded_controller_live_indicator_drawable = 0x7f0800fc;
    public static int cast_expanded_controller_seekbar_thumb = 0x7f0800fd;
    public static int cast_expanded_controller_seekbar_track = 0x7f0800fe;
    public static int cast_ic_expanded_controller_closed_caption = 0x7f0800ff;
    /**
     * The expanded_controller fields (0x7f080100 to 0x7f080107) and the mini_controller fields
     * (0x7f080108 to 0x7f080113) form two runs with no gap. Matching one name set does not cover
     * the other, since each control action appears under distinct values in both runs.
     */
    public static int cast_ic_expanded_controller_forward30 = 0x7f080100;
    public static int cast_ic_expanded_controller_mute = 0x7f080101;
    public static int cast_ic_expanded_controller_pause = 0x7f080102;
    public static int cast_ic_expanded_controller_play = 0x7f080103;
    public static int cast_ic_expanded_controller_rewind30 = 0x7f080104;
    public static int cast_ic_expanded_controller_skip_next = 0x7f080105;
    public static int cast_ic_expanded_controller_skip_previous = 0x7f080106;
    public static int cast_ic_expanded_controller_stop = 0x7f080107;
    public static int cast_ic_mini_controller_closed_caption = 0x7f080108;
    public static int cast_ic_mini_controller_forward30 = 0x7f080109;
    public static int cast_ic_mini_controller_mute = 0x7f08010a;
    public static int cast_ic_mini_controller_pause = 0x7f08010b;
    public static int cast_ic_mini_controller_pause_large = 0x7f08010c;
    public static int cast_ic_mini_controller_play = 0x7f08010d;
    public static int cast_ic_mini_controller_play_large = 0x7f08010e;
    public static int cast_ic_mini_controller_rewind30 = 0x7f08010f;
    public static int cast_ic_mini_controller_skip_next = 0x7f080110;
    public static int cast_ic_mini_controller_skip_prev = 0x7f080111;
    public static int cast_ic_mini_controller_stop = 0x7f080112;
    public static int cast_ic_mini_controller_stop_large = 0x7f080113;
    /**
     * The three numbered fields hold 0x7f080114, 0x7f080115 and 0x7f080116, so in the shown values
     * index n maps to 0x7f080114 + n for n from 0 to 2. The field named connecting follows at
     * 0x7f080117. Any offset arithmetic therefore has to stop at 2, or it runs into that field.
     */
    public static int cast_ic_notification_0 = 0x7f080114;
    public static int cast_ic_notification_1 = 0x7f080115;
    public static int cast_ic_notification_2 = 0x7f080116;
    public static int cast_ic_notification_connecting = 0x7f080117;
    public static int cast_ic_notification_disconnect = 0x7f080118;
    public static int cast_ic_notification_forward = 0x7f080119;
    public static int cast_ic_notification_forward10 = 0x7f08011a;
    public static int cast_ic_notification_forward30 = 0x7f08011b;
    public static int cast_ic_notification_on = 0x7f08011c;
    public static int cast_ic_notification_pause = 0x7f08011d;
    public static int cast_ic_notification_play = 0x7f08011e;
    public static int cast_ic_notification_rewind = 0x7f08011f;
    public static int cast_ic_notification_rewind10 = 0x7f080120;
    public static int cast_ic_notification_rewind30 = 0x7f080121;
    public static int cast_ic_notification_skip_next = 0x7f080122;
    public static int cast_ic_notification_skip_prev = 0x7f080123;
    /**
     * The notification fields run without gaps from 0x7f080114 to 0x7f080125, which is 18 values.
     * The two stop_circle fields and four more on the next lines continue to 0x7f08012b.
     */
    public static int cast_ic_notification_small_icon = 0x7f080124;
    public static int cast_ic_notification_stop_live_stream = 0x7f080125;
    public static int cast_ic_stop_circle_filled_grey600 = 0x7f080126;
    public static int cast_ic_stop_circle_filled_white = 0x7f080127;
    public static int cast_mini_controller_gradient_light = 0x7f080128;
    public static int cast_mini_controller_progress_drawable = 0x7f080129;
    public static int cast_skip_ad_label_border = 0x7f08012a;
    public static int cast_tooltip_background = 0x7f08012b;
    /**
     * Twenty-two values, 0x7f08012c to 0x7f080141, lie between cast_tooltip_background and this
     * field. It is the first of a run that continues unbroken to 0x7f080156.
     */
    public static int common_full_open_on_phone = 0x7f080142;
    /**
     * The eighteen signin fields fill 0x7f080143 to 0x7f080154. Each of dark, disabled and light
     * appears under both icon and text, and dark and light each have focused, normal and
     * normal_background variants, so every style and state combination has its own value.
     */
    public static int common_google_signin_btn_icon_dark = 0x7f080143;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f080144;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f080145;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080146;
    public static int common_google_signin_btn_icon_disabled = 0x7f080147;
    public static int common_google_signin_btn_icon_light = 0x7f080148;
    public static int common_google_signin_btn_icon_light_focused = 0x7f080149;
    public static int common_google_signin_btn_icon_light_normal = 0x7f08014a;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f08014b;
    public static int common_google_signin_btn_text_dark = 0x7f08014c;
    public static int common_google_signin_btn_text_dark_focused = 0x7f08014d;
    public static int common_google_signin_btn_text_dark_normal = 0x7f08014e;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f08014f;
    public static int common_google_signin_btn_text_disabled = 0x7f080150;
    public static int common_google_signin_btn_text_light = 0x7f080151;
    public static int common_google_signin_btn_text_light_focused = 0x7f080152;
    public static int common_google_signin_btn_text_light_normal = 0x7f080153;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f080154;
    /**
     * The two splash fields are 0x7f080155 and 0x7f080156. The next field, default_dot, is
     * 0x7f080159, so 0x7f080157 and 0x7f080158 are unused.
     */
    public static int compat_splash_screen = 0x7f080155;
    public static int compat_splash_screen_no_icon_background = 0x7f080156;
    public static int default_dot = 0x7f080159;
    /**
     * The five design fields fill 0x7f08015d to 0x7f080161 with no gap. The visibility and
     * visibility_off pair are adjacent (0x7f08015e, 0x7f08015f).
     */
    public static int design_fab_background = 0x7f08015d;
    public static int design_ic_visibility = 0x7f08015e;
    public static int design_ic_visibility_off = 0x7f08015f;
    public static int design_password_eye = 0x7f080160;
    public static int design_snackbar_background = 0x7f080161;
    /**
     * This field opens the longest unbroken run in the table. It goes from 0x7f080164 to
     * 0x7f0801b4, which is 0x51 or 81 values, and it ends at exo_styled_controls_vr.
     */
    public static int exo_edit_mode_logo = 0x7f080164;
    public static int exo_ic_audiotrack = 0x7f080165;
    public static int exo_ic_check = 0x7f080166;
    public static int exo_ic_chevron_left = 0x7f080167;
    public static int exo_ic_chevron_right = 0x7f080168;
    public static int exo_ic_default_album_image = 0x7f080169;
    public static int exo_ic_forward = 0x7f08016a;
    public static int exo_ic_fullscreen_enter = 0x7f08016b;
    public static int exo_ic_fullscreen_exit = 0x7f08016c;
    public static int exo_ic_pause_circle_filled = 0x7f08016d;
    public static int exo_ic_play_circle_filled = 0x7f08016e;
    public static int exo_ic_rewind = 0x7f08016f;
    public static int exo_ic_settings = 0x7f080170;
    public static int exo_ic_skip_next = 0x7f080171;
    public static int exo_ic_skip_previous = 0x7f080172;
    public static int exo_ic_speed = 0x7f080173;
    public static int exo_ic_subtitle_off = 0x7f080174;
    public static int exo_ic_subtitle_on = 0x7f080175;
    /**
     * The exo_icon fields repeat many of the control names also given as exo_ic,
     * exo_legacy_controls and exo_styled_controls fields, but every one has its own value. For
     * instance exo_icon_play is 0x7f08017c, while exo_legacy_controls_play is 0x7f08018b and
     * exo_styled_controls_play is 0x7f0801a6.
     */
    public static int exo_icon_circular_play = 0x7f080176;
    public static int exo_icon_fastforward = 0x7f080177;
    public static int exo_icon_fullscreen_enter = 0x7f080178;
    public static int exo_icon_fullscreen_exit = 0x7f080179;
    public static int exo_icon_next = 0x7f08017a;
    public static int exo_icon_pause = 0x7f08017b;
    public static int exo_icon_play = 0x7f08017c;
    public static int exo_icon_previous = 0x7f08017d;
    public static int exo_icon_repeat_all = 0x7f08017e;
    public static int exo_icon_repeat_off = 0x7f08017f;
    public static int exo_icon_repeat_one = 0x7f080180;
    public static int exo_icon_rewind = 0x7f080181;
    public static int exo_icon_shuffle_off = 0x7f080182;
    public static int exo_icon_shuffle_on = 0x7f080183;
    public static int exo_icon_stop = 0x7f080184;
    public static int exo_icon_vr = 0x7f080185;
    /**
     * The fourteen legacy_controls fields fill 0x7f080186 to 0x7f080193. The eight notification
     * fields that follow take 0x7f080194 to 0x7f08019b.
     */
    public static int exo_legacy_controls_fastforward = 0x7f080186;
    public static int exo_legacy_controls_fullscreen_enter = 0x7f080187;
    public static int exo_legacy_controls_fullscreen_exit = 0x7f080188;
    public static int exo_legacy_controls_next = 0x7f080189;
    public static int exo_legacy_controls_pause = 0x7f08018a;
    public static int exo_legacy_controls_play = 0x7f08018b;
    public static int exo_legacy_controls_previous = 0x7f08018c;
    public static int exo_legacy_controls_repeat_all = 0x7f08018d;
    public static int exo_legacy_controls_repeat_off = 0x7f08018e;
    public static int exo_legacy_controls_repeat_one = 0x7f08018f;
    public static int exo_legacy_controls_rewind = 0x7f080190;
    public static int exo_legacy_controls_shuffle_off = 0x7f080191;
    public static int exo_legacy_controls_shuffle_on = 0x7f080192;
    public static int exo_legacy_controls_vr = 0x7f080193;
    public static int exo_notification_fastforward = 0x7f080194;
    public static int exo_notification_next = 0x7f080195;
    public static int exo_notification_pause = 0x7f080196;
    public static int exo_notification_play = 0x7f080197;
    public static int exo_notification_previous = 0x7f080198;
    public static int exo_notification_rewind = 0x7f080199;
    public static int exo_notification_small_icon = 0x7f08019a;
    public static int exo_notification_stop = 0x7f08019b;
    public static int exo_rounded_rectangle = 0x7f08019c;
    /**
     * The styled_controls fields run from 0x7f08019d to 0x7f0801b4, which is 24 values. The
     * shuffle_off and shuffle_on pair sits at 0x7f0801ad and 0x7f0801ae.
     */
    public static int exo_styled_controls_audiotrack = 0x7f08019d;
    public static int exo_styled_controls_check = 0x7f08019e;
    public static int exo_styled_controls_fastforward = 0x7f08019f;
    public static int exo_styled_controls_fullscreen_enter = 0x7f0801a0;
    public static int exo_styled_controls_fullscreen_exit = 0x7f0801a1;
    public static int exo_styled_controls_next = 0x7f0801a2;
    public static int exo_styled_controls_overflow_hide = 0x7f0801a3;
    public static int exo_styled_controls_overflow_show = 0x7f0801a4;
    public static int exo_styled_controls_pause = 0x7f0801a5;
    public static int exo_styled_controls_play = 0x7f0801a6;
    public static int exo_styled_controls_previous = 0x7f0801a7;
    public static int exo_styled_controls_repeat_all = 0x7f0801a8;
    public static int exo_styled_controls_repeat_off = 0x7f0801a9;
    public static int exo_styled_controls_repeat_one = 0x7f0801aa;
    public static int exo_styled_controls_rewind = 0x7f0801ab;
    public static int exo_styled_controls_settings = 0x7f0801ac;
    public static int exo_styled_controls_shuffle_off = 0x7f0801ad;
    public static int exo_styled_controls_shuffle_on = 0x7f0801ae;
    public static int exo_styled_controls_simple_fastforward = 0x7f0801af;
    public static int exo_styled_controls_simple_rewind = 0x7f0801b0;
    public static int exo_styled_controls_speed = 0x7f0801b1;
    public static int exo_styled_controls_subtitle_off = 0x7f0801b2;
    public static int exo_styled_controls_subtitle_on = 0x7f0801b3;
    public static int exo_styled_controls_vr = 0x7f0801b4;
    /**
     * The run breaks here: 0x7f0801b5 and 0x7f0801b6 have no field. The two family_bundle fields
     * take 0x7f0801b7 and 0x7f0801b8.
     */
    public static int family_bundle_exclusive_center = 0x7f0801b7;
    public static int family_bundle_exclusive_left_aligned = 0x7f0801b8;
    public static int gallery_card_indicator = 0x7f0801bf;
    /**
     * The two 18-suffixed fields are 0x7f0801c0 and 0x7f0801c1. Then the gradient fields skip
     * 0x7f0801c3, so gradient_black_3_points (0x7f0801c2) and gradient_grey_3_points (0x7f0801c4)
     * are two apart.
     */
    public static int googleg_disabled_color_18 = 0x7f0801c0;
    public static int googleg_standard_color_18 = 0x7f0801c1;
    public static int gradient_black_3_points = 0x7f0801c2;
    public static int gradient_grey_3_points = 0x7f0801c4;
    public static int gradient_horizontal_black_3_points = 0x7f0801c5;
    public static int ic_audiotrack_dark = 0x7f0801ce;
    public static int ic_audiotrack_light = 0x7f0801cf;
    /**
     * The six call fields fill 0x7f0801d0 to 0x7f0801d5. The answer and decline groups alternate
     * with their _low versions, so each base name and its _low form differ by exactly one.
     */
    public static int ic_call_answer = 0x7f0801d0;
    public static int ic_call_answer_low = 0x7f0801d1;
    public static int ic_call_answer_video = 0x7f0801d2;
    public static int ic_call_answer_video_low = 0x7f0801d3;
    public static int ic_call_decline = 0x7f0801d4;
    public static int ic_call_decline_low = 0x7f0801d5;
    public static int ic_checked_checkbox = 0x7f0801d7;
    public static int ic_chevron_right = 0x7f0801d8;
    public static int ic_clock_black_24dp = 0x7f0801da;
    public static int ic_close_small = 0x7f0801db;
    public static int ic_dialog_close_dark = 0x7f0801dc;
    public static int ic_dialog_close_light = 0x7f0801dd;
    public static int ic_feedback = 0x7f0801e0;
    /**
     * The sixteen numbered collapse frames fill 0x7f0801e1 to 0x7f0801f0 with no gap. So in the
     * shown values frame n, for n from 0 to 15, equals 0x7f0801e1 + n. For example frame 10 is
     * 0x7f0801e1 + 10 = 0x7f0801eb. That only holds while no field is reassigned.
     */
    public static int ic_group_collapse_00 = 0x7f0801e1;
    public static int ic_group_collapse_01 = 0x7f0801e2;
    public static int ic_group_collapse_02 = 0x7f0801e3;
    public static int ic_group_collapse_03 = 0x7f0801e4;
    public static int ic_group_collapse_04 = 0x7f0801e5;
    public static int ic_group_collapse_05 = 0x7f0801e6;
    public static int ic_group_collapse_06 = 0x7f0801e7;
    public static int ic_group_collapse_07 = 0x7f0801e8;
    public static int ic_group_collapse_08 = 0x7f0801e9;
    public static int ic_group_collapse_09 = 0x7f0801ea;
    public static int ic_group_collapse_10 = 0x7f0801eb;
    public static int ic_group_collapse_11 = 0x7f0801ec;
    public static int ic_group_collapse_12 = 0x7f0801ed;
    public static int ic_group_collapse_13 = 0x7f0801ee;
    public static int ic_group_collapse_14 = 0x7f0801ef;
    public static int ic_group_collapse_15 = 0x7f0801f0;
    /**
     * The expand frames continue straight after collapse_15: frame n is 0x7f0801f1 + n, so frame
     * 15 is 0x7f0801f1 + 15 = 0x7f080200. Adding 16 to a collapse frame's value gives the expand
     * frame with the same number, for example 0x7f0801e1 + 16 = 0x7f0801f1.
     */
    public static int ic_group_expand_00 = 0x7f0801f1;
    public static int ic_group_expand_01 = 0x7f0801f2;
    public static int ic_group_expand_02 = 0x7f0801f3;
    public static int ic_group_expand_03 = 0x7f0801f4;
    public static int ic_group_expand_04 = 0x7f0801f5;
    public static int ic_group_expand_05 = 0x7f0801f6;
    public static int ic_group_expand_06 = 0x7f0801f7;
    public static int ic_group_expand_07 = 0x7f0801f8;
    public static int ic_group_expand_08 = 0x7f0801f9;
    public static int ic_group_expand_09 = 0x7f0801fa;
    public static int ic_group_expand_10 = 0x7f0801fb;
    public static int ic_group_expand_11 = 0x7f0801fc;
    public static int ic_group_expand_12 = 0x7f0801fd;
    public static int ic_group_expand_13 = 0x7f0801fe;
    public static int ic_group_expand_14 = 0x7f0801ff;
    public static int ic_group_expand_15 = 0x7f080200;
    public static int ic_keyboard_black_24dp = 0x7f080201;
    /**
     * Five values, 0x7f080202 to 0x7f080206, have no field between ic_keyboard_black_24dp and this
     * one. The six media fields then alternate dark and light from 0x7f080207 to 0x7f08020c.
     */
    public static int ic_media_pause_dark = 0x7f080207;
    public static int ic_media_pause_light = 0x7f080208;
    public static int ic_media_play_dark = 0x7f080209;
    public static int ic_media_play_light = 0x7f08020a;
    public static int ic_media_stop_dark = 0x7f08020b;
    public static int ic_media_stop_light = 0x7f08020c;
    /**
     * The connected frames 00 to 30 interleave dark and light. In the shown values frame n dark is
     * 0x7f08020d + 2n, and frame n light is one more. For example frame 30 dark is 0x7f08020d + 60
     * = 0x7f080249, and light is 0x7f08024a. The whole run holds 62 values.
     */
    public static int ic_mr_button_connected_00_dark = 0x7f08020d;
    public static int ic_mr_button_connected_00_light = 0x7f08020e;
    public static int ic_mr_button_connected_01_dark = 0x7f08020f;
    public static int ic_mr_button_connected_01_light = 0x7f080210;
    public static int ic_mr_button_connected_02_dark = 0x7f080211;
    public static int ic_mr_button_connected_02_light = 0x7f080212;
    public static int ic_mr_button_connected_03_dark = 0x7f080213;
    public static int ic_mr_button_connected_03_light = 0x7f080214;
    public static int ic_mr_button_connected_04_dark = 0x7f080215;
    public static int ic_mr_button_connected_04_light = 0x7f080216;
    public static int ic_mr_button_connected_05_dark = 0x7f080217;
    public static int ic_mr_button_connected_05_light = 0x7f080218;
    public static int ic_mr_button_connected_06_dark = 0x7f080219;
    public static int ic_mr_button_connected_06_light = 0x7f08021a;
    public static int ic_mr_button_connected_07_dark = 0x7f08021b;
    public static int ic_mr_button_connected_07_light = 0x7f08021c;
    public static int ic_mr_button_connected_08_dark = 0x7f08021d;
    public static int ic_mr_button_connected_08_light = 0x7f08021e;
    public static int ic_mr_button_connected_09_dark = 0x7f08021f;
    public static int ic_mr_button_connected_09_light = 0x7f080220;
    public static int ic_mr_button_connected_10_dark = 0x7f080221;
    public static int ic_mr_button_connected_10_light = 0x7f080222;
    public static int ic_mr_button_connected_11_dark = 0x7f080223;
    public static int ic_mr_button_connected_11_light = 0x7f080224;
    public static int ic_mr_button_connected_12_dark = 0x7f080225;
    public static int ic_mr_button_connected_12_light = 0x7f080226;
    public static int ic_mr_button_connected_13_dark = 0x7f080227;
    public static int ic_mr_button_connected_13_light = 0x7f080228;
    public static int ic_mr_button_connected_14_dark = 0x7f080229;
    public static int ic_mr_button_connected_14_light = 0x7f08022a;
    public static int ic_mr_button_connected_15_dark = 0x7f08022b;
    public static int ic_mr_button_connected_15_light = 0x7f08022c;
    public static int ic_mr_button_connected_16_dark = 0x7f08022d;
    public static int ic_mr_button_connected_16_light = 0x7f08022e;
    public static int ic_mr_button_connected_17_dark = 0x7f08022f;
    public static int ic_mr_button_connected_17_light = 0x7f080230;
    public static int ic_mr_button_connected_18_dark = 0x7f080231;
    public static int ic_mr_button_connected_18_light = 0x7f080232;
    public static int ic_mr_button_connected_19_dark = 0x7f080233;
    public static int ic_mr_button_connected_19_light = 0x7f080234;
    public static int ic_mr_button_connected_20_dark = 0x7f080235;
    public static int ic_mr_button_connected_20_light = 0x7f080236;
    public static int ic_mr_button_connected_21_dark = 0x7f080237;
    public static int ic_mr_button_connected_21_light = 0x7f080238;
    public static int ic_mr_button_connected_22_dark = 0x7f080239;
    public static int ic_mr_button_connected_22_light = 0x7f08023a;
    public static int ic_mr_button_connected_23_dark = 0x7f08023b;
    public static int ic_mr_button_connected_23_light = 0x7f08023c;
    public static int ic_mr_button_connected_24_dark = 0x7f08023d;
    public static int ic_mr_button_connected_24_light = 0x7f08023e;
    public static int ic_mr_button_connected_25_dark = 0x7f08023f;
    public static int ic_mr_button_connected_25_light = 0x7f080240;
    public static int ic_mr_button_connected_26_dark = 0x7f080241;
    public static int ic_mr_button_connected_26_light = 0x7f080242;
    public static int ic_mr_button_connected_27_dark = 0x7f080243;
    public static int ic_mr_button_connected_27_light = 0x7f080244;
    public static int ic_mr_button_connected_28_dark = 0x7f080245;
    public static int ic_mr_button_connected_28_light = 0x7f080246;
    public static int ic_mr_button_connected_29_dark = 0x7f080247;
    public static int ic_mr_button_connected_29_light = 0x7f080248;
    public static int ic_mr_button_connected_30_dark = 0x7f080249;
    public static int ic_mr_button_connected_30_light = 0x7f08024a;
    /**
     * The connecting frames follow the same interleaving as the connected ones. Frame n dark is
     * 0x7f08024b + 2n, and light is that plus one, so frame 30 gives 0x7f080287 and 0x7f080288.
     * The connected run ends at 0x7f08024a, exactly one below this run's start.
     */
    public static int ic_mr_button_connecting_00_dark = 0x7f08024b;
    public static int ic_mr_button_connecting_00_light = 0x7f08024c;
    public static int ic_mr_button_connecting_01_dark = 0x7f08024d;
    public static int ic_mr_button_connecting_01_light = 0x7f08024e;
    public static int ic_mr_button_connecting_02_dark = 0x7f08024f;
    public static int ic_mr_button_connecting_02_light = 0x7f080250;
    public static int ic_mr_button_connecting_03_dark = 0x7f080251;
    public static int ic_mr_button_connecting_03_light = 0x7f080252;
    public static int ic_mr_button_connecting_04_dark = 0x7f080253;
    public static int ic_mr_button_connecting_04_light = 0x7f080254;
    public static int ic_mr_button_connecting_05_dark = 0x7f080255;
    public static int ic_mr_button_connecting_05_light = 0x7f080256;
    public static int ic_mr_button_connecting_06_dark = 0x7f080257;
    public static int ic_mr_button_connecting_06_light = 0x7f080258;
    public static int ic_mr_button_connecting_07_dark = 0x7f080259;
    public static int ic_mr_button_connecting_07_light = 0x7f08025a;
    public static int ic_mr_button_connecting_08_dark = 0x7f08025b;
    public static int ic_mr_button_connecting_08_light = 0x7f08025c;
    public static int ic_mr_button_connecting_09_dark = 0x7f08025d;
    public static int ic_mr_button_connecting_09_light = 0x7f08025e;
    public static int ic_mr_button_connecting_10_dark = 0x7f08025f;
    public static int ic_mr_button_connecting_10_light = 0x7f080260;
    public static int ic_mr_button_connecting_11_dark = 0x7f080261;
    public static int ic_mr_button_connecting_11_light = 0x7f080262;
    public static int ic_mr_button_connecting_12_dark = 0x7f080263;
    public static int ic_mr_button_connecting_12_light = 0x7f080264;
    public static int ic_mr_button_connecting_13_dark = 0x7f080265;
    public static int ic_mr_button_connecting_13_light = 0x7f080266;
    public static int ic_mr_button_connecting_14_dark = 0x7f080267;
    public static int ic_mr_button_connecting_14_light = 0x7f080268;
    public static int ic_mr_button_connecting_15_dark = 0x7f080269;
    public static int ic_mr_button_connecting_15_light = 0x7f08026a;
    public static int ic_mr_button_connecting_16_dark = 0x7f08026b;
    public static int ic_mr_button_connecting_16_light = 0x7f08026c;
    public static int ic_mr_button_connecting_17_dark = 0x7f08026d;
    public static int ic_mr_button_connecting_17_light = 0x7f08026e;
    public static int ic_mr_button_connecting_18_dark = 0x7f08026f;
    public static int ic_mr_button_connecting_18_light = 0x7f080270;
    public static int ic_mr_button_connecting_19_dark = 0x7f080271;
    public static int ic_mr_button_connecting_19_light = 0x7f080272;
    public static int ic_mr_button_connecting_20_dark = 0x7f080273;
    public static int ic_mr_button_connecting_20_light = 0x7f080274;
    public static int ic_mr_button_connecting_21_dark = 0x7f080275;
    public static int ic_mr_button_connecting_21_light = 0x7f080276;
    public static int ic_mr_button_connecting_22_dark = 0x7f080277;
    public static int ic_mr_button_connecting_22_light = 0x7f080278;
    public static int ic_mr_button_connecting_23_dark = 0x7f080279;
    public static int ic_mr_button_connecting_23_light = 0x7f08027a;
    public static int ic_mr_button_connecting_24_dark = 0x7f08027b;
    public static int ic_mr_button_connecting_24_light = 0x7f08027c;
    public static int ic_mr_button_connecting_25_dark = 0x7f08027d;
    public static int ic_mr_button_connecting_25_light = 0x7f08027e;
    public static int ic_mr_button_connecting_26_dark = 0x7f08027f;
    public static int ic_mr_button_connecting_26_light = 0x7f080280;
    public static int ic_mr_button_connecting_27_dark = 0x7f080281;
    public static int ic_mr_button_connecting_27_light = 0x7f080282;
    public static int ic_mr_button_connecting_28_dark = 0x7f080283;
    public static int ic_mr_button_connecting_28_light = 0x7f080284;
    public static int ic_mr_button_connecting_29_dark = 0x7f080285;
    public static int ic_mr_button_connecting_29_light = 0x7f080286;
    public static int ic_mr_button_connecting_30_dark = 0x7f080287;
    public static int ic_mr_button_connecting_30_light = 0x7f080288;
    /**
     * These fields follow the last connecting frame with no gap: disabled and disconnected come as
     * dark/light pairs at 0x7f080289 to 0x7f08028c. ic_mr_button_grey at 0x7f08028d has no light
     * twin.
     */
    public static int ic_mr_button_disabled_dark = 0x7f080289;
    public static int ic_mr_button_disabled_light = 0x7f08028a;
    public static int ic_mr_button_disconnected_dark = 0x7f08028b;
    public static int ic_mr_button_disconnected_light = 0x7f08028c;
    public static int ic_mr_button_grey = 0x7f08028d;
    public static int ic_mr_wifi_icon_dark = 0x7f08028e;
    public static int ic_mr_wifi_icon_light = 0x7f08028f;
    public static int ic_mtrl_checked_circle = 0x7f080290;
    public static int ic_mtrl_chip_checked_black = 0x7f080291;
    public static int ic_mtrl_chip_checked_circle = 0x7f080292;
    public static int ic_mtrl_chip_close_circle = 0x7f080293;
    /**
     * The next, pause and play fields are not evenly spaced: ic_next is 0x7f080294, ic_pause
     * 0x7f080296, ic_play 0x7f080298 and ic_play_small 0x7f080299. The gaps at 0x7f080295 and
     * 0x7f080297 mean that stepping by a fixed amount does not reach every field here.
     */
    public static int ic_next = 0x7f080294;
    public static int ic_pause = 0x7f080296;
    public static int ic_play = 0x7f080298;
    public static int ic_play_small = 0x7f080299;
    public static int ic_previous = 0x7f08029a;
    public static int ic_single_backward = 0x7f08029c;
    public static int ic_single_forward = 0x7f08029d;
    public static int ic_unchecked_checkbox = 0x7f08029e;
    /**
     * The eight volume fields fill 0x7f0802a0 to 0x7f0802a7 without a break. The vol_type fields
     * alternate dark and light only for the tv pair and the outer speaker pair, while
     * speaker_group dark and light sit together in the middle.
     */
    public static int ic_vol_mute = 0x7f0802a0;
    public static int ic_vol_type_speaker_dark = 0x7f0802a1;
    public static int ic_vol_type_speaker_group_dark = 0x7f0802a2;
    public static int ic_vol_type_speaker_group_light = 0x7f0802a3;
    public static int ic_vol_type_speaker_light = 0x7f0802a4;
    public static int ic_vol_type_tv_dark = 0x7f0802a5;
    public static int ic_vol_type_tv_light = 0x7f0802a6;
    public static int ic_vol_unmute = 0x7f0802a7;
    /**
     * After ic_vol_unmute (0x7f0802a7), eight values (0x7f0802a8 to 0x7f0802af) have no field.
     * From here on the icon fields have frequent gaps, so each one has to be named directly rather
     * than found by offset.
     */
    public static int icon_ad_indicator = 0x7f0802b0;
    public static int icon_add = 0x7f0802b1;
    public static int icon_arrow_back = 0x7f0802b5;
    public static int icon_arrow_back_with_background = 0x7f0802b6;
    public static int icon_arrow_down = 0x7f0802b7;
    public static int icon_arrow_forward = 0x7f0802b8;
    public static int icon_arrow_right = 0x7f0802b9;
    public static int icon_arrow_up = 0x7f0802ba;
    public static int icon_article = 0x7f0802bb;
    public static int icon_background = 0x7f0802bd;
    public static int icon_bookmark = 0x7f0802be;
    /**
     * The bookmark fields are 0x7f0802be, then 0x7f0802c0 to 0x7f0802c3, with 0x7f0802bf unused
     * between icon_bookmark and icon_bookmark_bookmarked. icon_bookmarked and
     * icon_bookmark_bookmarked hold different values, 0x7f0802c2 and 0x7f0802c0.
     */
    public static int icon_bookmark_bookmarked = 0x7f0802c0;
    public static int icon_bookmark_verts = 0x7f0802c1;
    public static int icon_bookmarked = 0x7f0802c2;
    public static int icon_bookmarked_verts = 0x7f0802c3;
    public static int icon_camera = 0x7f0802c5;
    public static int icon_check = 0x7f0802c7;
    public static int icon_check_circle = 0x7f0802c8;
    public static int icon_check_circle_v2 = 0x7f0802c9;
    public static int icon_checkbox_active = 0x7f0802cb;
    public static int icon_checkbox_resting = 0x7f0802cc;
    public static int icon_chevron = 0x7f0802cd;
    public static int icon_chevron_down = 0x7f0802ce;
    public static int icon_chevron_right = 0x7f0802d1;
    public static int icon_close = 0x7f0802d7;
    /**
     * The closed-caption fields are 0x7f0802d9, 0x7f0802da, 0x7f0802db and 0x7f0802de. The
     * two-value gap before the last one means the four states cannot be taken as a contiguous
     * range.
     */
    public static int icon_closed_caption = 0x7f0802d9;
    public static int icon_closed_captioning_disabled = 0x7f0802da;
    public static int icon_closed_captioning_filled = 0x7f0802db;
    public static int icon_closed_captioning_outlined = 0x7f0802de;
    public static int icon_delete = 0x7f0802e5;
    public static int icon_disney_logo_2024 = 0x7f0802e8;
    /**
     * The download fields are 0x7f0802ea, 0x7f0802eb, 0x7f0802ee, 0x7f0802ef and 0x7f0802f0. Code
     * that maps a download state to an id needs an explicit table, because the step from cancel to
     * progress is three rather than one.
     */
    public static int icon_download = 0x7f0802ea;
    public static int icon_download_cancel = 0x7f0802eb;
    public static int icon_download_progress = 0x7f0802ee;
    public static int icon_download_success = 0x7f0802ef;
    public static int icon_downloaded = 0x7f0802f0;
    public static int icon_election_party = 0x7f0802f2;
    public static int icon_ellipsis = 0x7f0802f3;
    public static int icon_enter_pip = 0x7f0802f4;
    public static int icon_envelop = 0x7f0802f5;
    public static int icon_error = 0x7f0802f6;
    public static int icon_filter = 0x7f0802f7;
    public static int icon_follow_selected = 0x7f0802f9;
    public static int icon_follow_unselected = 0x7f0802fa;
    public static int icon_fullscreen = 0x7f0802fb;
    public static int icon_fullscreen_enter = 0x7f0802fc;
    public static int icon_fullscreen_exit = 0x7f0802fd;
    public static int icon_gallery = 0x7f0802fe;
    public static int icon_gallery_feed = 0x7f0802ff;
    public static int icon_gallery_unavailable = 0x7f080300;
    public static int icon_gallery_unavailable_sized = 0x7f080301;
    public static int icon_grid = 0x7f080302;
    public static int icon_grid_active = 0x7f080303;
    public static int icon_handle = 0x7f080304;
    /**
     * icon_home_selected is 0x7f080306 and icon_home_unselected 0x7f08030a, four apart. The
     * library pair right below sits at adjacent values (0x7f080310, 0x7f080311), so selected and
     * unselected do not follow one spacing across the table.
     */
    public static int icon_home = 0x7f080305;
    public static int icon_home_selected = 0x7f080306;
    public static int icon_home_unselected = 0x7f08030a;
    public static int icon_info_circle = 0x7f08030d;
    public static int icon_library = 0x7f08030f;
    public static int icon_library_selected = 0x7f080310;
    public static int icon_library_unselected = 0x7f080311;
    public static int icon_list_active = 0x7f080312;
    public static int icon_live_badge = 0x7f080318;
    public static int icon_live_badge_v2 = 0x7f080319;
    public static int icon_live_ellipse = 0x7f08031a;
    public static int icon_live_player = 0x7f08031b;
    public static int icon_live_pulse = 0x7f08031c;
    public static int icon_live_pulse_dark = 0x7f08031d;
    public static int icon_loading = 0x7f08031e;
    public static int icon_magazine = 0x7f080320;
    public static int icon_magazine_selected = 0x7f080321;
    public static int icon_magazine_unselected = 0x7f080322;
    public static int icon_media_unavailable = 0x7f080325;
    public static int icon_minus_circle = 0x7f080326;
    public static int icon_more = 0x7f080327;
    public static int icon_mute = 0x7f080328;
    public static int icon_muted = 0x7f08032a;
    public static int icon_notch = 0x7f08032e;
    public static int icon_offline = 0x7f080330;
    public static int icon_overflow_menu = 0x7f080332;
    /**
     * The four pause variants fill 0x7f080338 to 0x7f08033b. The matching play variants are
     * 0x7f080345, 0x7f080347, 0x7f080348 and 0x7f08034a, with icon_play_unavailable (0x7f080349)
     * between sharp and unified, so the play ids are not the pause ids plus a fixed offset.
     */
    public static int icon_pause = 0x7f080338;
    public static int icon_pause_large = 0x7f080339;
    public static int icon_pause_sharp = 0x7f08033a;
    public static int icon_pause_unified = 0x7f08033b;
    public static int icon_photo = 0x7f08033c;
    public static int icon_photo_feed = 0x7f08033e;
    public static int icon_photo_unavailable = 0x7f08033f;
    public static int icon_photo_unavailable_sized = 0x7f080340;
    /**
     * The pip pause and play fields are adjacent (0x7f080343, 0x7f080344) and come just before
     * icon_play (0x7f080345). A range check such as id >= icon_play would not include them.
     */
    public static int icon_pip_pause = 0x7f080343;
    public static int icon_pip_play = 0x7f080344;
    public static int icon_play = 0x7f080345;
    public static int icon_play_large = 0x7f080347;
    public static int icon_play_sharp = 0x7f080348;
    public static int icon_play_unavailable = 0x7f080349;
    public static int icon_play_unified = 0x7f08034a;
    public static int icon_player_settings = 0x7f08034b;
    public static int icon_print_edition = 0x7f08034f;
    public static int icon_radio_button_checked = 0x7f080354;
    public static int icon_radio_button_unchecked = 0x7f080355;
    public static int icon_reader_fullpage = 0x7f080357;
    public static int icon_reader_smart_panel = 0x7f080358;
    public static int icon_reader_toc_indicator = 0x7f080359;
    public static int icon_replay = 0x7f08035a;
    public static int icon_replay_with_backplate = 0x7f08035b;
    public static int icon_report_issue = 0x7f08035c;
    public static int icon_retry = 0x7f08035d;
    public static int icon_retry_inverse = 0x7f08035e;
    public static int icon_save = 0x7f080361;
    public static int icon_search = 0x7f080363;
    public static int icon_search_selected = 0x7f080364;
    public static int icon_search_unselected = 0x7f080365;
    public static int icon_settings = 0x7f080366;
    public static int icon_share = 0x7f080368;
    public static int icon_share_verts = 0x7f080369;
    public static int icon_share_with_background = 0x7f08036a;
    /**
     * The skip fields fill 0x7f08036b to 0x7f080370 with no gap: backward, backward_30s, forward,
     * forward_30s, next and previous. The 30s suffix changes the value by one, not by any amount
     * tied to the number.
     */
    public static int icon_skip_backward = 0x7f08036b;
    public static int icon_skip_backward_30s = 0x7f08036c;
    public static int icon_skip_forward = 0x7f08036d;
    public static int icon_skip_forward_30s = 0x7f08036e;
    public static int icon_skip_next = 0x7f08036f;
    public static int icon_skip_previous = 0x7f080370;
    public static int icon_sort = 0x7f080372;
    public static int icon_stop = 0x7f080376;
    public static int icon_success_active = 0x7f080377;
    public static int icon_success_resting = 0x7f080378;
    public static int icon_sync = 0x7f080379;
    /**
     * The unified add and check fields are 0x7f08037a and 0x7f08037b. The plain icon_add
     * (0x7f0802b1) and icon_check (0x7f0802c7) are separate values, so code that compares against
     * one form does not match the other.
     */
    public static int icon_unified_add = 0x7f08037a;
    public static int icon_unified_check = 0x7f08037b;
    public static int icon_unmuted = 0x7f08037c;
    public static int icon_verts = 0x7f08037f;
    public static int icon_video_camera = 0x7f080381;
    public static int icon_view_by = 0x7f080382;
    /**
     * image_fallback (0x7f08038e) and image_placeholder (0x7f080390) are two apart, with
     * 0x7f08038f unused. card_fallback_image above holds a third, unrelated value (0x7f0800f2).
     */
    public static int image_fallback = 0x7f08038e;
    public static int image_placeholder = 0x7f080390;
    public static int immersive_control_backplate = 0x7f080394;
    public static int indeterminate_progressbar = 0x7f080395;
    /**
     * The two live_indicator fields are adjacent (0x7f08039c, 0x7f08039d), and loading_shimmer
     * follows at 0x7f08039e. Fourteen values then go unused, 0x7f08039f to 0x7f0803ac, before the
     * next field.
     */
    public static int live_indicator = 0x7f08039c;
    public static int live_indicator_compose = 0x7f08039d;
    public static int loading_shimmer = 0x7f08039e;
    /**
     * The material fields fill 0x7f0803ad to 0x7f0803b6, which is ten values, with no gap. The mr
     * fields continue right after at 0x7f0803b7.
     */
    public static int material_cursor_drawable = 0x7f0803ad;
    public static int material_ic_calendar_black_24dp = 0x7f0803ae;
    public static int material_ic_clear_black_24dp = 0x7f0803af;
    public static int material_ic_edit_black_24dp = 0x7f0803b0;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803b1;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803b2;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803b3;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803b4;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0803b5;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0803b6;
    /**
     * The mr fields run without a gap from 0x7f0803b7 to 0x7f0803d4, which is 30 values. Most of
     * them come in dark/light pairs with the dark value first, but mr_button_dark_static
     * (0x7f0803bc) sits between mr_button_dark and mr_button_light, so the light value is not
     * always dark + 1.
     */
    public static int mr_button_connected_dark = 0x7f0803b7;
    public static int mr_button_connected_light = 0x7f0803b8;
    public static int mr_button_connecting_dark = 0x7f0803b9;
    public static int mr_button_connecting_light = 0x7f0803ba;
    public static int mr_button_dark = 0x7f0803bb;
    public static int mr_button_dark_static = 0x7f0803bc;
    public static int mr_button_light = 0x7f0803bd;
    public static int mr_button_light_static = 0x7f0803be;
    public static int mr_cast_checkbox = 0x7f0803bf;
    public static int mr_cast_group_seekbar_track = 0x7f0803c0;
    public static int mr_cast_mute_button = 0x7f0803c1;
    public static int mr_cast_route_seekbar_track = 0x7f0803c2;
    public static int mr_cast_stop = 0x7f0803c3;
    public static int mr_cast_thumb = 0x7f0803c4;
    public static int mr_dialog_close_dark = 0x7f0803c5;
    public static int mr_dialog_close_light = 0x7f0803c6;
    public static int mr_dialog_material_background_dark = 0x7f0803c7;
    public static int mr_dialog_material_background_light = 0x7f0803c8;
    public static int mr_group_collapse = 0x7f0803c9;
    public static int mr_group_expand = 0x7f0803ca;
    public static int mr_media_pause_dark = 0x7f0803cb;
    public static int mr_media_pause_light = 0x7f0803cc;
    public static int mr_media_play_dark = 0x7f0803cd;
    public static int mr_media_play_light = 0x7f0803ce;
    public static int mr_media_stop_dark = 0x7f0803cf;
    public static int mr_media_stop_light = 0x7f0803d0;
    public static int mr_vol_type_audiotrack_dark = 0x7f0803d1;
    public static int mr_vol_type_audiotrack_light = 0x7f0803d2;
    public static int mr_wifi_icon_dark = 0x7f0803d3;
    public static int mr_wifi_icon_light = 0x7f0803d4;
    /**
     * Eleven values (0x7f0803d5 to 0x7f0803df) go unused before this field. Inside the mtrl group,
     * 0x7f0803e5 to 0x7f0803e7 and 0x7f0803e9 have no field either.
     */
    public static int mtrl_dialog_background = 0x7f0803e0;
    public static int mtrl_dropdown_arrow = 0x7f0803e1;
    public static int mtrl_ic_arrow_drop_down = 0x7f0803e2;
    public static int mtrl_ic_arrow_drop_up = 0x7f0803e3;
    public static int mtrl_ic_cancel = 0x7f0803e4;
    public static int mtrl_ic_error = 0x7f0803e8;
    public static int mtrl_navigation_bar_item_background = 0x7f0803ea;
    public static int mtrl_popupmenu_background = 0x7f0803eb;
    /**
     * mtrl_tabs_default_indicator is 0x7f0803f9 and navigation_empty_icon 0x7f080400, with six
     * unused values between them. The notification fields then run almost unbroken to 0x7f080415,
     * missing only 0x7f080401, 0x7f080409 and 0x7f080414.
     */
    public static int mtrl_tabs_default_indicator = 0x7f0803f9;
    public static int navigation_empty_icon = 0x7f080400;
    public static int notification_action_background = 0x7f080402;
    public static int notification_bg = 0x7f080403;
    public static int notification_bg_low = 0x7f080404;
    public static int notification_bg_low_normal = 0x7f080405;
    public static int notification_bg_low_pressed = 0x7f080406;
    public static int notification_bg_normal = 0x7f080407;
    public static int notification_bg_normal_pressed = 0x7f080408;
    public static int notification_icon_background = 0x7f08040a;
    /**
     * The four notification_icon playback fields are consecutive (0x7f08040b to 0x7f08040e). Their
     * values are distinct from the similarly named icon_pause, icon_play and icon_skip fields
     * above, so each set must be referenced by its own field.
     */
    public static int notification_icon_pause = 0x7f08040b;
    public static int notification_icon_play = 0x7f08040c;
    public static int notification_icon_skip_backward_30s = 0x7f08040d;
    public static int notification_icon_skip_forward_30s = 0x7f08040e;
    public static int notification_oversize_large_icon_bg = 0x7f08040f;
    public static int notification_small_icon = 0x7f080410;
    public static int notification_template_icon_bg = 0x7f080411;
    public static int notification_template_icon_low_bg = 0x7f080412;
    public static int notification_tile_bg = 0x7f080413;
    public static int notify_panel_notification_icon_bg = 0x7f080415;
    /**
     * The widest gap in the table comes before this field: notify_panel_notification_icon_bg is
     * 0x7f080415 and this one is 0x7f080439. That leaves 0x7f080416 to 0x7f080438, 35 values, with
     * no field.
     */
    public static int persistent_top_overlay = 0x7f080439;
    public static int placeholder_animation = 0x7f08043b;
    public static int places_ic_clear = 0x7f08043d;
    public static int places_ic_search = 0x7f08043e;
    /**
     * The three play_pause fields fill 0x7f08043f to 0x7f080441. The two powered_by fields that
     * follow skip 0x7f080442 and 0x7f080443.
     */
    public static int play_pause = 0x7f08043f;
    public static int play_pause_button = 0x7f080440;
    public static int play_pause_button_immersive = 0x7f080441;
    public static int powered_by_google_dark = 0x7f080444;
    public static int powered_by_google_light = 0x7f080445;
    public static int premium_exclusive_center = 0x7f080448;
    public static int premium_exclusive_left_aligned = 0x7f080449;
    /**
     * The quantum fields fill 0x7f08044a to 0x7f080472 with no gap, 0x29 or 41 values, one per
     * line. The digits at the end of each name are part of the name only and do not change the
     * value spacing.
     */
    public static int quantum_ic_art_track_grey600_48 = 0x7f08044a;
    public static int quantum_ic_bigtop_updates_white_24 = 0x7f08044b;
    public static int quantum_ic_cast_connected_white_24 = 0x7f08044c;
    public static int quantum_ic_cast_white_36 = 0x7f08044d;
    public static int quantum_ic_clear_white_24 = 0x7f08044e;
    public static int quantum_ic_closed_caption_grey600_36 = 0x7f08044f;
    public static int quantum_ic_closed_caption_white_36 = 0x7f080450;
    public static int quantum_ic_forward_10_white_24 = 0x7f080451;
    public static int quantum_ic_forward_30_grey600_36 = 0x7f080452;
    public static int quantum_ic_forward_30_white_24 = 0x7f080453;
    public static int quantum_ic_forward_30_white_36 = 0x7f080454;
    public static int quantum_ic_keyboard_arrow_down_white_36 = 0x7f080455;
    public static int quantum_ic_pause_circle_filled_grey600_36 = 0x7f080456;
    public static int quantum_ic_pause_circle_filled_white_36 = 0x7f080457;
    public static int quantum_ic_pause_grey600_36 = 0x7f080458;
    public static int quantum_ic_pause_grey600_48 = 0x7f080459;
    public static int quantum_ic_pause_white_24 = 0x7f08045a;
    public static int quantum_ic_play_arrow_grey600_36 = 0x7f08045b;
    public static int quantum_ic_play_arrow_grey600_48 = 0x7f08045c;
    public static int quantum_ic_play_arrow_white_24 = 0x7f08045d;
    public static int quantum_ic_play_circle_filled_grey600_36 = 0x7f08045e;
    public static int quantum_ic_play_circle_filled_white_36 = 0x7f08045f;
    public static int quantum_ic_refresh_white_24 = 0x7f080460;
    public static int quantum_ic_replay_10_white_24 = 0x7f080461;
    public static int quantum_ic_replay_30_grey600_36 = 0x7f080462;
    public static int quantum_ic_replay_30_white_24 = 0x7f080463;
    public static int quantum_ic_replay_30_white_36 = 0x7f080464;
    public static int quantum_ic_replay_white_24 = 0x7f080465;
    public static int quantum_ic_skip_next_grey600_36 = 0x7f080466;
    public static int quantum_ic_skip_next_white_24 = 0x7f080467;
    public static int quantum_ic_skip_next_white_36 = 0x7f080468;
    public static int quantum_ic_skip_previous_grey600_36 = 0x7f080469;
    public static int quantum_ic_skip_previous_white_24 = 0x7f08046a;
    public static int quantum_ic_skip_previous_white_36 = 0x7f08046b;
    public static int quantum_ic_stop_grey600_36 = 0x7f08046c;
    public static int quantum_ic_stop_grey600_48 = 0x7f08046d;
    public static int quantum_ic_stop_white_24 = 0x7f08046e;
    public static int quantum_ic_volume_off_grey600_36 = 0x7f08046f;
    public static int quantum_ic_volume_off_white_36 = 0x7f080470;
    public static int quantum_ic_volume_up_grey600_36 = 0x7f080471;
    public static int quantum_ic_volume_up_white_36 = 0x7f080472;
    /**
     * After 0x7f080472 the values skip nine (0x7f080473 to 0x7f08047b) and resume with seek_bar.
     * The fifteen seek_bar fields then run without a break to seek_bar_thumb at 0x7f08048a.
     */
    public static int seek_bar = 0x7f08047c;
    public static int seek_bar_forward = 0x7f08047d;
    /**
     * The forward intermediate frames 1 to 5 are 0x7f08047e to 0x7f080482, so frame n is
     * 0x7f08047d + n. The plain intermediate frames on the lines below follow the same pattern
     * from 0x7f080483, so frame n is 0x7f080483 + n. In each set n runs from 1 to 5, not from 0.
     */
    public static int seek_bar_forward_intermediate_1 = 0x7f08047e;
    public static int seek_bar_forward_intermediate_2 = 0x7f08047f;
    public static int seek_bar_forward_intermediate_3 = 0x7f080480;
    public static int seek_bar_forward_intermediate_4 = 0x7f080481;
    public static int seek_bar_forward_intermediate_5 = 0x7f080482;
    public static int seek_bar_forward_pressed = 0x7f080483;
    public static int seek_bar_intermediate_1 = 0x7f080484;
    public static int seek_bar_intermediate_2 = 0x7f080485;
    public static int seek_bar_intermediate_3 = 0x7f080486;
    public static int seek_bar_intermediate_4 = 0x7f080487;
    public static int seek_bar_intermediate_5 = 0x7f080488;
    public static int seek_bar_pressed = 0x7f080489;
    /**
     * seek_bar_thumb (0x7f08048a) ends the seek_bar run. default_dot (0x7f080159) and selected_dot
     * (0x7f08048c) share a word in their names but lie far apart in value.
     */
    public static int seek_bar_thumb = 0x7f08048a;
    public static int selected_dot = 0x7f08048c;
    public static int selector_control_background = 0x7f08048d;
    /**
     * The subscriber fields are 0x7f080498, 0x7f080499 and 0x7f08049b, with 0x7f08049a unused. The
     * left_aligned variant is two above the center one here, while the family_bundle and premium
     * pairs are adjacent.
     */
    public static int subscriber_exclusive_badge_background = 0x7f080498;
    public static int subscriber_exclusive_center = 0x7f080499;
    public static int subscriber_exclusive_left_aligned = 0x7f08049b;
    public static int test_level_drawable = 0x7f08049e;
    /**
     * The tooltip frame pair sits at adjacent values (0x7f0804a0, 0x7f0804a1), dark before light,
     * like most other dark/light pairs in this table.
     */
    public static int tooltip_frame_dark = 0x7f0804a0;
    public static int tooltip_frame_light = 0x7f0804a1;
    public static int video_player_backplate = 0x7f0804a5;
    /**
     * Highest value in the table: 0x7f0804a6, which is 2131231910 in decimal (2131230720 + 1190).
     * From the lowest field, 0x7f08007e, the span covers 1065 values, but only 757 fields are
     * declared, so 308 values inside the range belong to no field here.
     */
    public static int video_player_progress_indicator_background = 0x7f0804a6;
}
