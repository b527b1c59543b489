/*
 * Holds a flat table of named int identifiers as public static fields and nothing else: there are
 * no methods, so other code reads a value by class and field name, such as ColorResources3.white,
 * and passes it on. Every value shares the high half 0x7f05 and differs only in the low 16 bits,
 * which run from 0x0000 to 0x0492. Declaration order follows the plain character order of the
 * names, and the values rise strictly with it, so no two fields hold the same number. None of the
 * fields is final, so together they are shared static state that any code may overwrite, and every
 * later reader sees the new value.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new; it serves only as a namespace for its
 * static fields. Those fields get their values when the class is first initialized, which the
 * first read of any of them triggers, so no reader ever sees the default 0.
 */
public abstract class ColorResources3
{
    /**
     * This is the lowest value in the table: 0x7f050000 is 2131034112 in decimal. The top byte
     * 0x7f is below 0x80, so every value here is a positive int, and adding the largest low part,
     * 0x0492, gives 2131035282 with no overflow. Because the field is not final, javac does not
     * copy its value into other classes, and it cannot serve as a switch case label; compare with
     * if, or key a map on it instead.
     */
    public static int abbey = 0x7f050000;
    public static int abc_background_cache_hint_selector_material_dark = 0x7f050001;
    public static int abc_background_cache_hint_selector_material_light = 0x7f050002;
    public static int abc_btn_colored_borderless_text_material = 0x7f050003;
    public static int abc_btn_colored_text_material = 0x7f050004;
    public static int abc_color_highlight_material = 0x7f050005;
    public static int abc_decor_view_status_guard = 0x7f050006;
    public static int abc_decor_view_status_guard_light = 0x7f050007;
    /**
     * The step here is 2. The previous field holds 0x7f050007 and this one holds 0x7f050009, and
     * no field in this class holds 0x7f050008. Code must never derive one field's value from a
     * neighbour by adding 1, and must not treat the low part as a dense index without a check for
     * unheld slots.
     */
    public static int abc_hint_foreground_material_dark = 0x7f050009;
    public static int abc_hint_foreground_material_light = 0x7f05000a;
    public static int abc_primary_text_disable_only_material_dark = 0x7f05000b;
    public static int abc_primary_text_disable_only_material_light = 0x7f05000c;
    public static int abc_primary_text_material_dark = 0x7f05000d;
    public static int abc_primary_text_material_light = 0x7f05000e;
    public static int abc_search_url_text = 0x7f05000f;
    public static int abc_search_url_text_normal = 0x7f050010;
    public static int abc_search_url_text_pressed = 0x7f050011;
    public static int abc_search_url_text_selected = 0x7f050012;
    public static int abc_secondary_text_material_dark = 0x7f050013;
    public static int abc_secondary_text_material_light = 0x7f050014;
    public static int abc_tint_btn_checkable = 0x7f050015;
    public static int abc_tint_default = 0x7f050016;
    public static int abc_tint_edittext = 0x7f050017;
    public static int abc_tint_seek_thumb = 0x7f050018;
    public static int abc_tint_spinner = 0x7f050019;
    public static int abc_tint_switch_track = 0x7f05001a;
    public static int accent_material_dark = 0x7f05001b;
    public static int accent_material_light = 0x7f05001c;
    public static int ad_countdown_text = 0x7f05001d;
    public static int ad_marker_background = 0x7f05001e;
    public static int ad_marker_text = 0x7f05001f;
    public static int ads_controls_background = 0x7f050020;
    public static int androidx_core_ripple_material_light = 0x7f050021;
    public static int androidx_core_secondary_text_default_material_light = 0x7f050022;
    public static int apple = 0x7f050023;
    /**
     * Another step of 2: the field above holds 0x7f050023 and this one 0x7f050025, so 0x7f050024
     * belongs to no field here.
     */
    public static int asphalt = 0x7f050025;
    public static int background_floating_material_dark = 0x7f050026;
    public static int background_floating_material_light = 0x7f050027;
    public static int background_material_dark = 0x7f050028;
    public static int background_material_light = 0x7f050029;
    /**
     * The step is 3, from 0x7f050029 on the line above to 0x7f05002c here; 0x2a and 0x2b are
     * unheld in this class.
     */
    public static int black = 0x7f05002c;
    public static int black_0 = 0x7f05002e;
    /**
     * black_100 comes before black_20 because names sort character by character and '1' precedes
     * '2'. Its value 0x7f05002f is still one above black_0's 0x7f05002e, so value order and name
     * order agree. A new field should be placed where both orders stay intact, or the rising
     * pattern described above no longer holds.
     */
    public static int black_100 = 0x7f05002f;
    public static int black_20 = 0x7f050030;
    public static int black_40 = 0x7f050031;
    public static int black_50 = 0x7f050032;
    public static int black_60 = 0x7f050033;
    public static int black_80 = 0x7f050034;
    public static int black_alpha_08 = 0x7f050035;
    public static int black_alpha_10 = 0x7f050036;
    public static int black_alpha_20 = 0x7f050037;
    public static int black_alpha_40 = 0x7f050038;
    public static int black_alpha_60 = 0x7f050039;
    public static int black_alpha_70 = 0x7f05003a;
    public static int black_alpha_80 = 0x7f05003b;
    public static int blue = 0x7f05003c;
    /**
     * The bare colour name above holds 0x7f05003c and this suffixed entry holds 0x7f05003e, a step
     * of 2. This is the same pattern as black and black_0.
     */
    public static int blue_10 = 0x7f05003e;
    public static int blue_100 = 0x7f05003f;
    public static int blue_20 = 0x7f050040;
    public static int blue_30 = 0x7f050041;
    public static int blue_40 = 0x7f050042;
    public static int blue_50 = 0x7f050043;
    public static int blue_60 = 0x7f050044;
    public static int blue_70 = 0x7f050045;
    public static int blue_80 = 0x7f050046;
    public static int blue_90 = 0x7f050047;
    /**
     * The step here is 7, from 0x7f050047 on the line above to 0x7f05004e, so the six values 0x48
     * through 0x4d are held by no field in this class.
     */
    public static int brand_color = 0x7f05004e;
    public static int brand_color_alpha_20 = 0x7f05004f;
    public static int braze_content_card_background = 0x7f050050;
    public static int braze_content_card_background_border = 0x7f050051;
    public static int braze_content_card_background_shadow = 0x7f050052;
    public static int braze_content_card_empty_text_color = 0x7f050053;
    public static int braze_content_cards_action_hint_text_color = 0x7f050054;
    public static int braze_content_cards_description = 0x7f050055;
    public static int braze_content_cards_display_background_color = 0x7f050056;
    public static int braze_content_cards_title = 0x7f050057;
    public static int braze_content_cards_unread_bar_color = 0x7f050058;
    public static int braze_description = 0x7f050059;
    public static int braze_domain = 0x7f05005a;
    public static int braze_title = 0x7f05005b;
    public static int bright_foreground_disabled_material_dark = 0x7f05005c;
    public static int bright_foreground_disabled_material_light = 0x7f05005d;
    public static int bright_foreground_inverse_material_dark = 0x7f05005e;
    public static int bright_foreground_inverse_material_light = 0x7f05005f;
    public static int bright_foreground_material_dark = 0x7f050060;
    public static int bright_foreground_material_light = 0x7f050061;
    public static int bugview_black_background = 0x7f050067;
    public static int bugview_blue_background = 0x7f050068;
    public static int bugview_default_background = 0x7f050069;
    public static int bugview_live_circle = 0x7f05006a;
    public static int bugview_text_default_color = 0x7f05006b;
    public static int bugview_text_grey = 0x7f05006c;
    public static int button_material_dark = 0x7f05006e;
    public static int button_material_light = 0x7f05006f;
    public static int call_notification_answer_color = 0x7f050070;
    public static int call_notification_decline_color = 0x7f050071;
    public static int cardview_dark_background = 0x7f050073;
    public static int cardview_light_background = 0x7f050074;
    public static int cardview_shadow_end_color = 0x7f050075;
    public static int cardview_shadow_start_color = 0x7f050076;
    /**
     * The largest early jump: from 0x7f050076 on the line above to 0x7f0500b5 here is 0xb5 - 0x76
     * = 181 - 118 = 63. The 62 values in between belong to no field in this class, so a lookup
     * that walks values one by one must expect many misses.
     */
    public static int common_google_signin_btn_text_dark = 0x7f0500b5;
    public static int common_google_signin_btn_text_dark_default = 0x7f0500b6;
    public static int common_google_signin_btn_text_dark_disabled = 0x7f0500b7;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0500b8;
    public static int common_google_signin_btn_text_dark_pressed = 0x7f0500b9;
    public static int common_google_signin_btn_text_light = 0x7f0500ba;
    public static int common_google_signin_btn_text_light_default = 0x7f0500bb;
    public static int common_google_signin_btn_text_light_disabled = 0x7f0500bc;
    public static int common_google_signin_btn_text_light_focused = 0x7f0500bd;
    public static int common_google_signin_btn_text_light_pressed = 0x7f0500be;
    public static int common_google_signin_btn_tint = 0x7f0500bf;
    /**
     * The step is 5, from 0x7f0500bf to 0x7f0500c4. The line after this one steps by 2 again, to
     * 0x7f0500c6.
     */
    public static int controls_background = 0x7f0500c4;
    public static int design_bottom_navigation_shadow_color = 0x7f0500c6;
    public static int design_box_stroke_color = 0x7f0500c7;
    public static int design_dark_default_color_background = 0x7f0500c8;
    public static int design_dark_default_color_error = 0x7f0500c9;
    public static int design_dark_default_color_on_background = 0x7f0500ca;
    public static int design_dark_default_color_on_error = 0x7f0500cb;
    public static int design_dark_default_color_on_primary = 0x7f0500cc;
    public static int design_dark_default_color_on_secondary = 0x7f0500cd;
    public static int design_dark_default_color_on_surface = 0x7f0500ce;
    public static int design_dark_default_color_primary = 0x7f0500cf;
    public static int design_dark_default_color_primary_dark = 0x7f0500d0;
    public static int design_dark_default_color_primary_variant = 0x7f0500d1;
    public static int design_dark_default_color_secondary = 0x7f0500d2;
    public static int design_dark_default_color_secondary_variant = 0x7f0500d3;
    public static int design_dark_default_color_surface = 0x7f0500d4;
    public static int design_default_color_background = 0x7f0500d5;
    public static int design_default_color_error = 0x7f0500d6;
    public static int design_default_color_on_background = 0x7f0500d7;
    public static int design_default_color_on_error = 0x7f0500d8;
    public static int design_default_color_on_primary = 0x7f0500d9;
    public static int design_default_color_on_secondary = 0x7f0500da;
    public static int design_default_color_on_surface = 0x7f0500db;
    public static int design_default_color_primary = 0x7f0500dc;
    public static int design_default_color_primary_dark = 0x7f0500dd;
    public static int design_default_color_primary_variant = 0x7f0500de;
    public static int design_default_color_secondary = 0x7f0500df;
    public static int design_default_color_secondary_variant = 0x7f0500e0;
    public static int design_default_color_surface = 0x7f0500e1;
    public static int design_error = 0x7f0500e2;
    public static int design_fab_shadow_end_color = 0x7f0500e3;
    public static int design_fab_shadow_mid_color = 0x7f0500e4;
    public static int design_fab_shadow_start_color = 0x7f0500e5;
    public static int design_fab_stroke_end_inner_color = 0x7f0500e6;
    public static int design_fab_stroke_end_outer_color = 0x7f0500e7;
    public static int design_fab_stroke_top_inner_color = 0x7f0500e8;
    public static int design_fab_stroke_top_outer_color = 0x7f0500e9;
    public static int design_icon_tint = 0x7f0500ea;
    public static int design_snackbar_background_color = 0x7f0500eb;
    public static int dim_foreground_disabled_material_dark = 0x7f0500ec;
    public static int dim_foreground_disabled_material_light = 0x7f0500ed;
    public static int dim_foreground_material_dark = 0x7f0500ee;
    public static int dim_foreground_material_light = 0x7f0500ef;
    /**
     * A write to any of these fields in one thread is not guaranteed to be visible in another
     * thread without synchronization, because none is volatile or final. Writes made only during
     * single-threaded start-up and read afterwards avoid that question.
     */
    public static int endeavour = 0x7f0500fb;
    public static int error_color_material_dark = 0x7f0500fc;
    public static int error_color_material_light = 0x7f0500fd;
    public static int exo_black_opacity_60 = 0x7f0500fe;
    public static int exo_black_opacity_70 = 0x7f0500ff;
    public static int exo_bottom_bar_background = 0x7f050100;
    public static int exo_edit_mode_background_color = 0x7f050101;
    public static int exo_styled_error_message_background = 0x7f050102;
    public static int exo_white = 0x7f050103;
    public static int exo_white_opacity_70 = 0x7f050104;
    public static int foreground_material_dark = 0x7f05010c;
    public static int foreground_material_light = 0x7f05010d;
    public static int golden_bell = 0x7f05010f;
    public static int gray_chateau = 0x7f050110;
    public static int green = 0x7f050111;
    public static int green_10 = 0x7f050113;
    public static int green_100 = 0x7f050114;
    public static int green_20 = 0x7f050115;
    public static int green_30 = 0x7f050116;
    public static int green_40 = 0x7f050117;
    public static int green_50 = 0x7f050118;
    public static int green_60 = 0x7f050119;
    public static int green_70 = 0x7f05011a;
    public static int green_80 = 0x7f05011b;
    public static int green_90 = 0x7f05011c;
    public static int grey = 0x7f05011d;
    /**
     * A two-digit suffix such as _00 still sorts as text: grey_00 (0x7f05011e) comes right after
     * grey (0x7f05011d) and before grey_10 (0x7f05011f).
     */
    public static int grey_00 = 0x7f05011e;
    public static int grey_10 = 0x7f05011f;
    public static int grey_100 = 0x7f050120;
    /**
     * The _alpha_ variants of grey_100 sort after grey_100 itself and before grey_20. Their values
     * run 0x7f050121 to 0x7f050126 between grey_100 at 0x7f050120 and grey_20 at 0x7f050127, so
     * every name that starts with grey_100 gets one unbroken block.
     */
    public static int grey_100_alpha_100 = 0x7f050121;
    public static int grey_100_alpha_50 = 0x7f050122;
    public static int grey_100_alpha_60 = 0x7f050123;
    public static int grey_100_alpha_70 = 0x7f050124;
    public static int grey_100_alpha_80 = 0x7f050125;
    public static int grey_100_alpha_90 = 0x7f050126;
    public static int grey_20 = 0x7f050127;
    public static int grey_30 = 0x7f050128;
    public static int grey_40 = 0x7f050129;
    public static int grey_50 = 0x7f05012a;
    public static int grey_60 = 0x7f05012b;
    public static int grey_70 = 0x7f05012c;
    public static int grey_80 = 0x7f05012d;
    public static int grey_80_alpha_100 = 0x7f05012e;
    public static int grey_80_alpha_20 = 0x7f05012f;
    public static int grey_80_alpha_80 = 0x7f050130;
    public static int grey_90 = 0x7f050131;
    public static int grey_90_alpha_100 = 0x7f050132;
    public static int grey_90_alpha_50 = 0x7f050133;
    public static int grey_90_alpha_60 = 0x7f050134;
    public static int grey_90_alpha_80 = 0x7f050135;
    public static int grey_90_alpha_90 = 0x7f050136;
    /**
     * The step is 8, from 0x7f050136 on the line above to 0x7f05013e; no field here holds the
     * seven values in between.
     */
    public static int highlighted_text_material_dark = 0x7f05013e;
    public static int highlighted_text_material_light = 0x7f05013f;
    public static int indigo = 0x7f050142;
    public static int iron = 0x7f050143;
    public static int light_blue = 0x7f050146;
    public static int light_blue_10 = 0x7f050147;
    public static int light_blue_100 = 0x7f050148;
    public static int light_blue_20 = 0x7f050149;
    public static int light_blue_30 = 0x7f05014a;
    public static int light_blue_40 = 0x7f05014b;
    public static int light_blue_50 = 0x7f05014c;
    public static int light_blue_60 = 0x7f05014d;
    public static int light_blue_70 = 0x7f05014e;
    public static int light_blue_80 = 0x7f05014f;
    public static int light_blue_90 = 0x7f050150;
    public static int light_green = 0x7f050151;
    public static int loading_spinner_track = 0x7f050153;
    /**
     * The widest jump in the table: from 0x7f050153 on the line above to 0x7f050307 here is 0x307
     * - 0x153 = 775 - 339 = 436. Any structure sized by the low 16 bits must span this empty range
     * even though no field here falls inside it.
     */
    public static int magenta = 0x7f050307;
    public static int material_blue_grey_800 = 0x7f050308;
    public static int material_blue_grey_900 = 0x7f050309;
    public static int material_blue_grey_950 = 0x7f05030a;
    public static int material_cursor_color = 0x7f05030b;
    public static int material_deep_teal_200 = 0x7f05030c;
    public static int material_deep_teal_500 = 0x7f05030d;
    /**
     * Another jump: 0x358 - 0x30d = 856 - 781 = 75, from the line above to this one. The names
     * still keep plain text order, so material_grey_100 comes before material_grey_300 and
     * material_grey_50.
     */
    public static int material_grey_100 = 0x7f050358;
    public static int material_grey_300 = 0x7f050359;
    public static int material_grey_50 = 0x7f05035a;
    public static int material_grey_600 = 0x7f05035b;
    public static int material_grey_800 = 0x7f05035c;
    public static int material_grey_850 = 0x7f05035d;
    public static int material_grey_900 = 0x7f05035e;
    /**
     * The step is 5, from 0x7f05035e to 0x7f050363.
     */
    public static int material_on_background_disabled = 0x7f050363;
    public static int material_on_background_emphasis_high_type = 0x7f050364;
    public static int material_on_background_emphasis_medium = 0x7f050365;
    public static int material_on_primary_disabled = 0x7f050366;
    public static int material_on_primary_emphasis_high_type = 0x7f050367;
    public static int material_on_primary_emphasis_medium = 0x7f050368;
    public static int material_on_surface_disabled = 0x7f050369;
    public static int material_on_surface_emphasis_high_type = 0x7f05036a;
    public static int material_on_surface_emphasis_medium = 0x7f05036b;
    public static int material_on_surface_stroke = 0x7f05036c;
    /**
     * The step is 0x3a1 - 0x36c = 929 - 876 = 53, from the line above to this one, with no field
     * in between.
     */
    public static int material_slider_active_tick_marks_color = 0x7f0503a1;
    public static int material_slider_active_track_color = 0x7f0503a2;
    public static int material_slider_halo_color = 0x7f0503a3;
    public static int material_slider_inactive_tick_marks_color = 0x7f0503a4;
    public static int material_slider_inactive_track_color = 0x7f0503a5;
    public static int material_slider_thumb_color = 0x7f0503a6;
    public static int material_timepicker_button_background = 0x7f0503a7;
    public static int material_timepicker_button_stroke = 0x7f0503a8;
    public static int material_timepicker_clock_text_color = 0x7f0503a9;
    public static int material_timepicker_clockface = 0x7f0503aa;
    public static int material_timepicker_modebutton_tint = 0x7f0503ab;
    public static int media_player_progress_bar_ad_marker_color = 0x7f0503ac;
    public static int media_player_progress_bar_background = 0x7f0503ad;
    /**
     * 0x7f0503ad on the line above is followed by 0x7f0503af here, so 0x7f0503ae is unheld. The
     * same happens two lines below, where 0x7f0503b1 is skipped.
     */
    public static int media_player_progress_bar_color = 0x7f0503af;
    public static int media_player_progress_bar_secondary_color = 0x7f0503b0;
    public static int media_player_progress_bar_thumb_color = 0x7f0503b2;
    public static int menu_items = 0x7f0503b3;
    /**
     * The step is 0x3c5 - 0x3b3 = 965 - 947 = 18 from the line above.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0503c5;
    public static int mtrl_btn_ripple_color = 0x7f0503c6;
    public static int mtrl_btn_stroke_color_selector = 0x7f0503c7;
    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0503c8;
    public static int mtrl_btn_text_btn_ripple_color = 0x7f0503c9;
    public static int mtrl_btn_text_color_disabled = 0x7f0503ca;
    public static int mtrl_btn_text_color_selector = 0x7f0503cb;
    public static int mtrl_btn_transparent_bg_color = 0x7f0503cc;
    public static int mtrl_calendar_item_stroke_color = 0x7f0503cd;
    public static int mtrl_calendar_selected_range = 0x7f0503ce;
    public static int mtrl_card_view_foreground = 0x7f0503cf;
    public static int mtrl_card_view_ripple = 0x7f0503d0;
    public static int mtrl_chip_background_color = 0x7f0503d1;
    public static int mtrl_chip_close_icon_tint = 0x7f0503d2;
    public static int mtrl_chip_surface_color = 0x7f0503d3;
    public static int mtrl_chip_text_color = 0x7f0503d4;
    public static int mtrl_choice_chip_background_color = 0x7f0503d5;
    public static int mtrl_choice_chip_ripple_color = 0x7f0503d6;
    public static int mtrl_choice_chip_text_color = 0x7f0503d7;
    public static int mtrl_error = 0x7f0503d8;
    public static int mtrl_fab_bg_color_selector = 0x7f0503d9;
    public static int mtrl_fab_icon_text_color_selector = 0x7f0503da;
    public static int mtrl_fab_ripple_color = 0x7f0503db;
    public static int mtrl_filled_background_color = 0x7f0503dc;
    public static int mtrl_filled_icon_tint = 0x7f0503dd;
    public static int mtrl_filled_stroke_color = 0x7f0503de;
    public static int mtrl_indicator_text_color = 0x7f0503df;
    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0503e0;
    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0503e1;
    public static int mtrl_navigation_bar_item_tint = 0x7f0503e2;
    public static int mtrl_navigation_bar_ripple_color = 0x7f0503e3;
    public static int mtrl_navigation_item_background_color = 0x7f0503e4;
    public static int mtrl_navigation_item_icon_tint = 0x7f0503e5;
    public static int mtrl_navigation_item_text_color = 0x7f0503e6;
    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0503e7;
    public static int mtrl_on_surface_ripple_color = 0x7f0503e8;
    public static int mtrl_outlined_icon_tint = 0x7f0503e9;
    public static int mtrl_outlined_stroke_color = 0x7f0503ea;
    public static int mtrl_popupmenu_overlay_color = 0x7f0503eb;
    public static int mtrl_scrim_color = 0x7f0503ec;
    /**
     * The step is 5, from 0x7f0503ec to 0x7f0503f1. The values then run without gaps up to the
     * line holding 0x7f050400.
     */
    public static int mtrl_tabs_colored_ripple_color = 0x7f0503f1;
    public static int mtrl_tabs_icon_color_selector = 0x7f0503f2;
    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0503f3;
    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0503f4;
    public static int mtrl_tabs_ripple_color = 0x7f0503f5;
    public static int mtrl_text_btn_text_color_selector = 0x7f0503f6;
    public static int mtrl_textinput_default_box_stroke_color = 0x7f0503f7;
    public static int mtrl_textinput_disabled_color = 0x7f0503f8;
    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0503f9;
    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0503fa;
    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0503fb;
    public static int nevada = 0x7f0503fc;
    public static int notification_action_color_filter = 0x7f0503fd;
    public static int notification_color = 0x7f0503fe;
    public static int notification_icon_bg_color = 0x7f0503ff;
    public static int notification_material_background_media_default_color = 0x7f050400;
    public static int orange = 0x7f050402;
    public static int orange_yellow = 0x7f050403;
    public static int place_autocomplete_prediction_primary_text = 0x7f050408;
    public static int place_autocomplete_prediction_primary_text_highlight = 0x7f050409;
    public static int place_autocomplete_prediction_secondary_text = 0x7f05040a;
    public static int place_autocomplete_search_hint = 0x7f05040b;
    public static int place_autocomplete_search_text = 0x7f05040c;
    public static int place_autocomplete_separator = 0x7f05040d;
    public static int porcelain = 0x7f05040f;
    public static int primary_dark_material_dark = 0x7f050411;
    public static int primary_dark_material_light = 0x7f050412;
    public static int primary_material_dark = 0x7f050413;
    public static int primary_material_light = 0x7f050414;
    public static int primary_text_default_material_dark = 0x7f050415;
    public static int primary_text_default_material_light = 0x7f050416;
    public static int primary_text_disabled_material_dark = 0x7f050417;
    public static int primary_text_disabled_material_light = 0x7f050418;
    public static int purple = 0x7f050419;
    public static int purple_10 = 0x7f05041a;
    public static int purple_100 = 0x7f05041b;
    public static int purple_20 = 0x7f05041c;
    /**
     * Within the purple block the values are not consecutive: 0x7f05041c above is followed by
     * 0x7f05041e here. The block also skips 0x420 to 0x422 and 0x423 to 0x425, so the suffix
     * number cannot be turned into a value by arithmetic.
     */
    public static int purple_30 = 0x7f05041e;
    public static int purple_40 = 0x7f05041f;
    public static int purple_50 = 0x7f050420;
    public static int purple_60 = 0x7f050422;
    public static int purple_70 = 0x7f050423;
    public static int purple_80 = 0x7f050425;
    public static int purple_90 = 0x7f050426;
    /**
     * The step is 1, from purple_90 at 0x7f050426 to this field at 0x7f050427. The red block that
     * follows then skips 0x7f050428 before red_10.
     */
    public static int red = 0x7f050427;
    public static int red_10 = 0x7f050429;
    public static int red_100 = 0x7f05042a;
    public static int red_20 = 0x7f05042b;
    public static int red_30 = 0x7f05042c;
    public static int red_40 = 0x7f05042d;
    public static int red_50 = 0x7f05042e;
    public static int red_60 = 0x7f05042f;
    public static int red_70 = 0x7f050430;
    public static int red_80 = 0x7f050431;
    public static int red_90 = 0x7f050432;
    public static int ripple_material_dark = 0x7f050433;
    public static int ripple_material_light = 0x7f050434;
    public static int science_blue = 0x7f050435;
    public static int secondary_text_default_material_dark = 0x7f050436;
    public static int secondary_text_default_material_light = 0x7f050437;
    public static int secondary_text_disabled_material_dark = 0x7f050438;
    public static int secondary_text_disabled_material_light = 0x7f050439;
    public static int selective_yellow = 0x7f05043a;
    /**
     * The step is 7, from 0x7f05043a on the line above to 0x7f050441.
     */
    public static int settings_toggle = 0x7f050441;
    public static int shark = 0x7f050442;
    public static int silver = 0x7f050443;
    public static int stateful_textview_color = 0x7f050447;
    public static int switch_thumb_disabled_material_dark = 0x7f05044e;
    public static int switch_thumb_disabled_material_light = 0x7f05044f;
    public static int switch_thumb_material_dark = 0x7f050450;
    public static int switch_thumb_material_light = 0x7f050451;
    public static int switch_thumb_normal_material_dark = 0x7f050452;
    public static int switch_thumb_normal_material_light = 0x7f050453;
    public static int system_error = 0x7f050454;
    public static int system_success = 0x7f050455;
    public static int system_warning = 0x7f050456;
    /**
     * The step is 9, from 0x7f050456 to 0x7f05045f, and the next line skips 0x7f050460.
     */
    public static int thumbnail_error = 0x7f05045f;
    public static int thumbnail_placeholder = 0x7f050461;
    public static int tooltip_background_dark = 0x7f050462;
    public static int tooltip_background_light = 0x7f050463;
    /**
     * In decimal this value is 2131034112 + 0x465 = 2131034112 + 1125 = 2131035237. That is the
     * form a log line shows when it prints the int with its default toString.
     */
    public static int transparent = 0x7f050465;
    public static int unified_blue_50 = 0x7f050467;
    public static int unified_blue_60 = 0x7f050468;
    public static int vector_tint_color = 0x7f05046d;
    public static int vector_tint_theme_color = 0x7f05046e;
    public static int video_metering_subscribe_color = 0x7f05046f;
    public static int video_player_bottom_metadata_background = 0x7f050470;
    public static int video_player_live_indicator = 0x7f050471;
    public static int video_player_metadata_background = 0x7f050472;
    public static int video_player_progress_indicator_background = 0x7f050473;
    public static int violet = 0x7f050474;
    /**
     * 0x7f050476 is 2131034112 + 1142 = 2131035254 in decimal. The value 0x7f050475 on the line
     * before is unheld, and so is 0x7f050477 before white_0.
     */
    public static int white = 0x7f050476;
    public static int white_0 = 0x7f050478;
    public static int white_10 = 0x7f050479;
    public static int white_100 = 0x7f05047a;
    /**
     * white_15 sorts after white_100 and before white_20 because the names are compared as text.
     */
    public static int white_15 = 0x7f05047b;
    public static int white_20 = 0x7f05047c;
    public static int white_40 = 0x7f05047d;
    public static int white_60 = 0x7f05047e;
    public static int white_80 = 0x7f05047f;
    /**
     * The _alpha_ names come after every white_ entry with a plain number, since 'a' sorts after
     * any digit. Their values continue the run from 0x7f050480 to 0x7f050487 with no gap.
     */
    public static int white_alpha_05 = 0x7f050480;
    public static int white_alpha_10 = 0x7f050481;
    public static int white_alpha_20 = 0x7f050482;
    public static int white_alpha_25 = 0x7f050483;
    public static int white_alpha_40 = 0x7f050484;
    public static int white_alpha_60 = 0x7f050485;
    public static int white_alpha_70 = 0x7f050486;
    public static int white_alpha_80 = 0x7f050487;
    /**
     * From here to the end the values rise by exactly 1 per line, 0x7f050488 through 0x7f050492.
     */
    public static int yellow = 0x7f050488;
    public static int yellow_10 = 0x7f050489;
    public static int yellow_100 = 0x7f05048a;
    public static int yellow_20 = 0x7f05048b;
    public static int yellow_30 = 0x7f05048c;
    public static int yellow_40 = 0x7f05048d;
    public static int yellow_50 = 0x7f05048e;
    public static int yellow_60 = 0x7f05048f;
    public static int yellow_70 = 0x7f050490;
    public static int yellow_80 = 0x7f050491;
    /**
     * This is the highest value: 0x7f050492 is 2131035282 in decimal, and its low part 0x492 is
     * 1170. The class declares 422 fields, so an array indexed by the low part needs 1171 slots,
     * of which 749 match no field here.
     */
    public static int yellow_90 = 0x7f050492;
}
