/*
 * Holds a flat table of named integer identifiers as public static int fields, one per name, for
 * other code to read directly as DrawableResources5.name. There are no methods, so no call order
 * matters; the only state is these fields, which every reader shares. The names are grouped by
 * prefix (abc_, btn_, common_, exo_, ic_, icon_, material_, mtrl_, notification_, seek_bar_ and
 * others). Within the listing the values rise strictly in the same order as the names. All 444
 * values share the upper sixteen bits 0x7f08 and differ only in the low sixteen, from 0x007e to
 * 0x04a6.
 */
package unnamed;

/**
 * Declaring the class abstract stops direct instantiation with new, which fits a holder with only
 * static members. No constructor is declared, so the implicit one lets a subclass be declared; any
 * subclass reads the same shared static fields rather than copies.
 */
public abstract class DrawableResources5
{

    /**
     * None of these fields is final, so none is a compile-time constant expression. They cannot
     * serve as switch case labels or annotation element values, and every read loads the current
     * value at run time. An assignment from anywhere changes the value for all readers. When a log
     * prints one of these in decimal, convert by hand: 0x7f08007e is 0x7f000000 (2130706432) plus
     * 0x80000 (524288) plus 0x7e (126), giving 2131230846.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08007e;

    /**
     * The first run of abc_ names is consecutive from 0x7f08007e up to 0x7f0800ad, with each field
     * one above the previous. A neighbour can be derived by offset only inside such a run, for
     * example 0x7f08007e + 1 = 0x7f08007f here.
     */
    public static int abc_action_bar_item_background_material = 0x7f08007f;

    public static int abc_btn_borderless_material = 0x7f080080;

    public static int abc_btn_check_material = 0x7f080081;

    public static int abc_btn_check_material_anim = 0x7f080082;

    /**
     * The _000 and _015 suffixes mark paired entries with adjacent values, 0x7f080083 and
     * 0x7f080084. The pattern repeats for the radio pair below at 0x7f080089 and 0x7f08008a, and
     * for the switch pair at 0x7f08008b and 0x7f08008c.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080083;

    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080084;

    public static int abc_btn_colored_material = 0x7f080085;

    public static int abc_btn_default_mtrl_shape = 0x7f080086;

    public static int abc_btn_radio_material = 0x7f080087;

    public static int abc_btn_radio_material_anim = 0x7f080088;

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080089;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08008a;

    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08008b;

    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08008c;

    public static int abc_cab_background_internal_bg = 0x7f08008d;

    public static int abc_cab_background_top_material = 0x7f08008e;

    public static int abc_cab_background_top_mtrl_alpha = 0x7f08008f;

    public static int abc_control_background_material = 0x7f080090;

    public static int abc_dialog_material_background = 0x7f080091;

    public static int abc_edit_text_material = 0x7f080092;

    /**
     * The abc_ic_ entries run from 0x7f080093 to 0x7f08009f without a gap, covering thirteen
     * names. Renaming one here does not change its value; only the assignment on the line does.
     */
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

    /**
     * The holo_dark and holo_light pairs sit side by side, with the dark value always one below
     * the light value in each pair. For example, 0x7f0800a0 and 0x7f0800a1 for item_background,
     * and 0x7f0800ac and 0x7f0800ad for list_selector. Code that picks a theme variant has to name
     * the field it wants; nothing here maps one to the other.
     */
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
     * The value jumps from 0x7f0800ad on the previous field to 0x7f0800af here, so 0x7f0800ae
     * belongs to no field in this class. Adding 1 to abc_list_selector_holo_light would therefore
     * not yield this field's value.
     */
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800af;

    public static int abc_popup_background_mtrl_mult = 0x7f0800b0;

    public static int abc_ratingbar_indicator_material = 0x7f0800b1;

    public static int abc_ratingbar_material = 0x7f0800b2;

    public static int abc_ratingbar_small_material = 0x7f0800b3;

    /**
     * The scrubber entries repeat the _000/_005 suffix pattern with consecutive values 0x7f0800b5
     * and 0x7f0800b6, bracketed by the _off and _primary entries at 0x7f0800b4 and 0x7f0800b7.
     */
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

    /**
     * The full and half star entries are adjacent, 0x7f0800be and 0x7f0800bf. Code that shows a
     * partial rating reads both fields by name.
     */
    public static int abc_star_black_48dp = 0x7f0800be;

    public static int abc_star_half_black_48dp = 0x7f0800bf;

    public static int abc_switch_thumb_material = 0x7f0800c0;

    public static int abc_switch_track_mtrl_alpha = 0x7f0800c1;

    public static int abc_tab_indicator_material = 0x7f0800c2;

    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800c3;

    public static int abc_text_cursor_material = 0x7f0800c4;

    /**
     * The three text selection handle entries for left, middle and right are consecutive,
     * 0x7f0800c5 through 0x7f0800c7, in alphabetical rather than positional order.
     */
    public static int abc_text_select_handle_left_mtrl = 0x7f0800c5;

    public static int abc_text_select_handle_middle_mtrl = 0x7f0800c6;

    public static int abc_text_select_handle_right_mtrl = 0x7f0800c7;

    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800c8;

    public static int abc_textfield_default_mtrl_alpha = 0x7f0800c9;

    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ca;

    public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800cb;

    public static int abc_textfield_search_material = 0x7f0800cc;

    /**
     * This is the last abc_ entry at 0x7f0800cd. The next field starts at 0x7f0800d1, so three
     * values in between have no field here.
     */
    public static int abc_vector_test = 0x7f0800cd;

    /**
     * The entries from here to card_fallback_image have scattered values with gaps, for example
     * 0x7f0800d6 to 0x7f0800df and 0x7f0800df to 0x7f0800e7. Values in this stretch must be read
     * from their fields, not computed.
     */
    public static int ads_overlay = 0x7f0800d1;

    public static int appbar_icon_search = 0x7f0800d2;

    /**
     * The hide and show password entries are adjacent, 0x7f0800d5 and 0x7f0800d6, and form a pair
     * of opposites. The design_ic_visibility and design_ic_visibility_off entries further down are
     * a separate pair with their own values.
     */
    public static int avd_hide_password = 0x7f0800d5;

    public static int avd_show_password = 0x7f0800d6;

    public static int black_gradient = 0x7f0800df;

    /**
     * The checkbox and radio entries alternate a resting state with the animation that leaves it.
     * For example, btn_checkbox_checked_mtrl is 0x7f0800e7 and its checked_to_unchecked animation
     * is 0x7f0800e8. Each state and each transition has its own value, and none is shared.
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

    /**
     * The clear and filled round border entries are consecutive, 0x7f0800f0 and 0x7f0800f1.
     * Swapping the field read is the only way to switch between them.
     */
    public static int button_round_border_clear = 0x7f0800f0;

    public static int button_round_border_filled = 0x7f0800f1;

    public static int card_fallback_image = 0x7f0800f2;

    /**
     * After card_fallback_image at 0x7f0800f2 the values jump to 0x7f080142. The common_ block
     * then runs without gaps to 0x7f080156: the nineteen sign-in entries from 0x7f080143 to
     * 0x7f080154 plus the splash screen pair.
     */
    public static int common_full_open_on_phone = 0x7f080142;

    /**
     * The sign-in entries cross icon or text with dark, light or disabled. Each dark and light
     * variant has its own _focused, _normal and _normal_background value, while the disabled
     * variant has a single value. For icon_dark the four values are 0x7f080143 to 0x7f080146.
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
     * The splash screen entries are adjacent, 0x7f080155 and 0x7f080156. The no_icon_background
     * variant is a distinct value and is not derived from the first.
     */
    public static int compat_splash_screen = 0x7f080155;

    public static int compat_splash_screen_no_icon_background = 0x7f080156;

    /**
     * default_dot at 0x7f080159 pairs by name with selected_dot at 0x7f08048c much further down.
     * Their values are far apart, so the pairing exists only in the names.
     */
    public static int default_dot = 0x7f080159;

    /**
     * The design_ entries are consecutive from 0x7f08015d to 0x7f080161, covering five names.
     */
    public static int design_fab_background = 0x7f08015d;

    public static int design_ic_visibility = 0x7f08015e;

    public static int design_ic_visibility_off = 0x7f08015f;

    public static int design_password_eye = 0x7f080160;

    public static int design_snackbar_background = 0x7f080161;

    /**
     * The exo_ block is one unbroken run of 81 consecutive values from 0x7f080164 to 0x7f0801b4.
     * Inside this block only, a value equals 0x7f080164 plus the field's position. For example,
     * exo_ic_chevron_left is the fourth entry, so 0x7f080164 + 3 = 0x7f080167.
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

    /**
     * The pause_circle_filled and play_circle_filled entries are consecutive, 0x7f08016d and
     * 0x7f08016e. A play and pause toggle reads both fields.
     */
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
     * The exo_icon_ and exo_legacy_controls_ sets use parallel names (fastforward,
     * fullscreen_enter, next, pause, play and so on), but each name has its own value. Reading
     * exo_icon_play (0x7f08017c) instead of exo_legacy_controls_play (0x7f08018b) selects a
     * different entry.
     */
    public static int exo_icon_circular_play = 0x7f080176;

    public static int exo_icon_fastforward = 0x7f080177;

    public static int exo_icon_fullscreen_enter = 0x7f080178;

    public static int exo_icon_fullscreen_exit = 0x7f080179;

    public static int exo_icon_next = 0x7f08017a;

    public static int exo_icon_pause = 0x7f08017b;

    public static int exo_icon_play = 0x7f08017c;

    public static int exo_icon_previous = 0x7f08017d;

    /**
     * The three repeat modes are consecutive in alphabetical order, all, off, one, at 0x7f08017e
     * to 0x7f080180. That order does not follow any cycling order a caller might use.
     */
    public static int exo_icon_repeat_all = 0x7f08017e;

    public static int exo_icon_repeat_off = 0x7f08017f;

    public static int exo_icon_repeat_one = 0x7f080180;

    public static int exo_icon_rewind = 0x7f080181;

    public static int exo_icon_shuffle_off = 0x7f080182;

    public static int exo_icon_shuffle_on = 0x7f080183;

    public static int exo_icon_stop = 0x7f080184;

    public static int exo_icon_vr = 0x7f080185;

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

    /**
     * The exo_notification_ entries run from 0x7f080194 to 0x7f08019b. exo_notification_small_icon
     * (0x7f08019a) is not the same field or value as the plain notification_small_icon
     * (0x7f080410) further down.
     */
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
     * The exo_styled_controls_ set is the largest parallel set, running from 0x7f08019d to
     * 0x7f0801b4. It adds entries the other sets lack, such as overflow_hide and overflow_show,
     * simple_fastforward and simple_rewind, and speed.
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
     * The exclusive badge entries come in center and left_aligned pairs: family_bundle at
     * 0x7f0801b7 and 0x7f0801b8, and, further down, premium at 0x7f080448 and 0x7f080449 and
     * subscriber at 0x7f080499 and 0x7f08049b. The subscriber pair is not adjacent.
     */
    public static int family_bundle_exclusive_center = 0x7f0801b7;

    public static int family_bundle_exclusive_left_aligned = 0x7f0801b8;

    public static int gallery_card_indicator = 0x7f0801bf;

    public static int googleg_disabled_color_18 = 0x7f0801c0;

    public static int googleg_standard_color_18 = 0x7f0801c1;

    /**
     * The gradient entries skip 0x7f0801c3, so gradient_grey_3_points (0x7f0801c4) is two above
     * gradient_black_3_points (0x7f0801c2), not one.
     */
    public static int gradient_black_3_points = 0x7f0801c2;

    public static int gradient_grey_3_points = 0x7f0801c4;

    public static int gradient_horizontal_black_3_points = 0x7f0801c5;

    /**
     * The call entries pair each action with a _low variant on adjacent values: answer at
     * 0x7f0801d0 and 0x7f0801d1, answer_video at 0x7f0801d2 and 0x7f0801d3, and decline at
     * 0x7f0801d4 and 0x7f0801d5.
     */
    public static int ic_call_answer = 0x7f0801d0;

    public static int ic_call_answer_low = 0x7f0801d1;

    public static int ic_call_answer_video = 0x7f0801d2;

    public static int ic_call_answer_video_low = 0x7f0801d3;

    public static int ic_call_decline = 0x7f0801d4;

    public static int ic_call_decline_low = 0x7f0801d5;

    public static int ic_chevron_right = 0x7f0801d8;

    public static int ic_clock_black_24dp = 0x7f0801da;

    public static int ic_close_small = 0x7f0801db;

    public static int ic_feedback = 0x7f0801e0;

    /**
     * The value jumps from 0x7f0801e0 on the previous field to 0x7f080201 here.
     * ic_mtrl_checked_circle then jumps again to 0x7f080290, so ic_ values are sparse.
     */
    public static int ic_keyboard_black_24dp = 0x7f080201;

    public static int ic_mtrl_checked_circle = 0x7f080290;

    public static int ic_mtrl_chip_checked_black = 0x7f080291;

    public static int ic_mtrl_chip_checked_circle = 0x7f080292;

    public static int ic_mtrl_chip_close_circle = 0x7f080293;

    /**
     * The player ic_ entries for next, pause, play and previous skip 0x7f080295 and 0x7f080297.
     * Nothing in this class fills those gaps.
     */
    public static int ic_next = 0x7f080294;

    public static int ic_pause = 0x7f080296;

    public static int ic_play = 0x7f080298;

    public static int ic_play_small = 0x7f080299;

    public static int ic_previous = 0x7f08029a;

    public static int ic_single_backward = 0x7f08029c;

    public static int ic_single_forward = 0x7f08029d;

    /**
     * The icon_ block runs from 0x7f0802b0 to 0x7f080382 with many gaps, for example from
     * 0x7f0802b1 to 0x7f0802b5. Offset arithmetic from a neighbouring icon_ field will usually
     * land on a value no field holds.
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

    /**
     * The bookmark entries include plain, _bookmarked and _verts variants, with icon_bookmarked as
     * a separate name from icon_bookmark_bookmarked (0x7f0802c2 versus 0x7f0802c0). Callers must
     * pick the exact field.
     */
    public static int icon_bookmark = 0x7f0802be;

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

    public static int icon_closed_caption = 0x7f0802d9;

    public static int icon_closed_captioning_disabled = 0x7f0802da;

    public static int icon_closed_captioning_filled = 0x7f0802db;

    public static int icon_closed_captioning_outlined = 0x7f0802de;

    public static int icon_delete = 0x7f0802e5;

    public static int icon_disney_logo_2024 = 0x7f0802e8;

    /**
     * The download entries cover idle, cancel, progress, success and downloaded states. Their
     * values are 0x7f0802ea, 0x7f0802eb, 0x7f0802ee, 0x7f0802ef and 0x7f0802f0, so progress is not
     * adjacent to cancel.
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

    /**
     * There are three fullscreen names here, plain, _enter and _exit, at 0x7f0802fb to 0x7f0802fd.
     * They are distinct from the exo_ fullscreen entries above, which carry their own values.
     */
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
     * The tab-style entries come in selected and unselected pairs: home at 0x7f080306 and
     * 0x7f08030a, library at 0x7f080310 and 0x7f080311, magazine at 0x7f080321 and 0x7f080322, and
     * search at 0x7f080364 and 0x7f080365. The home pair has a gap of four, so unselected is not
     * always selected + 1.
     */
    public static int icon_home = 0x7f080305;

    public static int icon_home_selected = 0x7f080306;

    public static int icon_home_unselected = 0x7f08030a;

    public static int icon_info_circle = 0x7f08030d;

    public static int icon_library = 0x7f08030f;

    public static int icon_library_selected = 0x7f080310;

    public static int icon_library_unselected = 0x7f080311;

    public static int icon_list_active = 0x7f080312;

    /**
     * The _v2 suffix marks a separate entry next to the original: icon_live_badge is 0x7f080318
     * and icon_live_badge_v2 is 0x7f080319. Switching to the v2 look means reading the other
     * field.
     */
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

    public static int icon_media_share = 0x7f080324;

    public static int icon_media_unavailable = 0x7f080325;

    public static int icon_minus_circle = 0x7f080326;

    public static int icon_more = 0x7f080327;

    /**
     * icon_mute (0x7f080328), icon_muted (0x7f08032a) and icon_unmuted (0x7f08037c) are three
     * distinct values. Their similar names do not mean they share one.
     */
    public static int icon_mute = 0x7f080328;

    public static int icon_muted = 0x7f08032a;

    public static int icon_notch = 0x7f08032e;

    public static int icon_offline = 0x7f080330;

    public static int icon_overflow = 0x7f080331;

    public static int icon_overflow_menu = 0x7f080332;

    public static int icon_pause = 0x7f080338;

    public static int icon_pause_sharp = 0x7f08033a;

    public static int icon_photo = 0x7f08033c;

    public static int icon_photo_feed = 0x7f08033e;

    public static int icon_photo_unavailable = 0x7f08033f;

    public static int icon_photo_unavailable_sized = 0x7f080340;

    /**
     * The picture-in-picture pause and play pair, 0x7f080343 and 0x7f080344, is separate from the
     * general icon_pause (0x7f080338) and icon_play (0x7f080345).
     */
    public static int icon_pip_pause = 0x7f080343;

    public static int icon_pip_play = 0x7f080344;

    public static int icon_play = 0x7f080345;

    public static int icon_play_sharp = 0x7f080348;

    public static int icon_play_unavailable = 0x7f080349;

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
     * The skip entries come with and without a _30s suffix, at consecutive values 0x7f08036b to
     * 0x7f08036e. The plain and 30s forms are separate fields, and the
     * notification_icon_skip_*_30s entries below have values of their own.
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

    public static int icon_unified_add = 0x7f08037a;

    public static int icon_unified_check = 0x7f08037b;

    public static int icon_unmuted = 0x7f08037c;

    public static int icon_verts = 0x7f08037f;

    public static int icon_video_camera = 0x7f080381;

    public static int icon_view_by = 0x7f080382;

    /**
     * The image fallback and placeholder entries are two apart, 0x7f08038e and 0x7f080390, and
     * neither is derived from the other. card_fallback_image near the top is yet another value.
     */
    public static int image_fallback = 0x7f08038e;

    public static int image_placeholder = 0x7f080390;

    public static int immersive_control_backplate = 0x7f080394;

    public static int indeterminate_progressbar = 0x7f080395;

    public static int live_indicator = 0x7f08039c;

    public static int loading_shimmer = 0x7f08039e;

    /**
     * The material_ entries form an unbroken run of ten values from 0x7f0803ad to 0x7f0803b6, so
     * offsets hold inside it: 0x7f0803ae + 3 = 0x7f0803b1, the arrow_left entry.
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
     * The mtrl_ entries are sparse, skipping 0x7f0803e5 to 0x7f0803e7 and 0x7f0803e9, then jumping
     * from 0x7f0803eb to 0x7f0803f9 for the tabs indicator.
     */
    public static int mtrl_dialog_background = 0x7f0803e0;

    public static int mtrl_dropdown_arrow = 0x7f0803e1;

    public static int mtrl_ic_arrow_drop_down = 0x7f0803e2;

    public static int mtrl_ic_arrow_drop_up = 0x7f0803e3;

    public static int mtrl_ic_cancel = 0x7f0803e4;

    public static int mtrl_ic_error = 0x7f0803e8;

    public static int mtrl_navigation_bar_item_background = 0x7f0803ea;

    public static int mtrl_popupmenu_background = 0x7f0803eb;

    public static int mtrl_tabs_default_indicator = 0x7f0803f9;

    public static int navigation_empty_icon = 0x7f080400;

    /**
     * The notification_ block runs from 0x7f080402 to 0x7f080413 but skips 0x7f080409.
     * notify_panel_notification_icon_bg then follows at 0x7f080415 after skipping 0x7f080414.
     */
    public static int notification_action_background = 0x7f080402;

    public static int notification_bg = 0x7f080403;

    public static int notification_bg_low = 0x7f080404;

    public static int notification_bg_low_normal = 0x7f080405;

    public static int notification_bg_low_pressed = 0x7f080406;

    public static int notification_bg_normal = 0x7f080407;

    public static int notification_bg_normal_pressed = 0x7f080408;

    public static int notification_icon_background = 0x7f08040a;

    /**
     * The notification media entries for pause, play and the two 30-second skips are consecutive
     * at 0x7f08040b to 0x7f08040e. Each is a distinct value from the in-app icon_pause, icon_play
     * and icon_skip_*_30s fields.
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

    public static int persistent_top_overlay = 0x7f080439;

    public static int placeholder_animation = 0x7f08043b;

    public static int places_ic_clear = 0x7f08043d;

    public static int places_ic_search = 0x7f08043e;

    /**
     * The play_pause entries come in three forms, plain, _button and _button_immersive, at
     * consecutive values 0x7f08043f to 0x7f080441.
     */
    public static int play_pause = 0x7f08043f;

    public static int play_pause_button = 0x7f080440;

    public static int play_pause_button_immersive = 0x7f080441;

    /**
     * The dark and light attribution entries are adjacent, 0x7f080444 and 0x7f080445. Picking one
     * by theme is left to the reading code.
     */
    public static int powered_by_google_dark = 0x7f080444;

    public static int powered_by_google_light = 0x7f080445;

    public static int premium_exclusive_center = 0x7f080448;

    public static int premium_exclusive_left_aligned = 0x7f080449;

    /**
     * The seek_bar entries form an unbroken run from 0x7f08047c to 0x7f08048a. The five numbered
     * intermediates are consecutive, so within each set the nth value is the _1 value plus n-1.
     * For example, seek_bar_intermediate_3 is 0x7f080484 + 2 = 0x7f080486, and
     * seek_bar_forward_intermediate_5 is 0x7f08047e + 4 = 0x7f080482.
     */
    public static int seek_bar = 0x7f08047c;

    public static int seek_bar_forward = 0x7f08047d;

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

    public static int seek_bar_thumb = 0x7f08048a;

    /**
     * selected_dot (0x7f08048c) pairs by name with default_dot (0x7f080159) near the top. A caller
     * switching dots reads both fields, since their values are far apart.
     */
    public static int selected_dot = 0x7f08048c;

    public static int selector_control_background = 0x7f08048d;

    public static int subscriber_exclusive_badge_background = 0x7f080498;

    public static int subscriber_exclusive_center = 0x7f080499;

    public static int subscriber_exclusive_left_aligned = 0x7f08049b;

    public static int test_level_drawable = 0x7f08049e;

    /**
     * The dark and light tooltip frame entries are adjacent, 0x7f0804a0 and 0x7f0804a1.
     */
    public static int tooltip_frame_dark = 0x7f0804a0;

    public static int tooltip_frame_light = 0x7f0804a1;

    /**
     * These last two fields hold the highest values, ending at 0x7f0804a6. From 0x7f08007e to here
     * spans 0x428 + 1 = 1065 possible values, of which this class names 444. Most values in the
     * range have no field in this class.
     */
    public static int video_player_backplate = 0x7f0804a5;

    public static int video_player_progress_indicator_background = 0x7f0804a6;
}
