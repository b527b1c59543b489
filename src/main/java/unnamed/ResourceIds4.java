/*
 * Holds named int identifiers as public static fields with fixed starting values, read directly by
 * name; there are no methods and no state beyond these fields. The fields are not final, so each
 * use reads the current value at run time, and any code may reassign one for every reader. Names
 * appear in plain character order and values rise strictly in that same order, with some values
 * skipped.
 */
package unnamed;

/**
 * Being abstract blocks a direct new ResourceIds4(). Because the fields are not final ints, they
 * are not constant expressions, so none of them can be used as a switch case label or an
 * annotation value.
 */
public abstract class ResourceIds4 {
   /**
    * This is the first and smallest value; each later field holds a larger one.
    */
   public static int abbey = 2131099648;
   public static int abc_background_cache_hint_selector_material_dark = 2131099649;
   public static int abc_background_cache_hint_selector_material_light = 2131099650;
   public static int abc_btn_colored_borderless_text_material = 2131099651;
   public static int abc_btn_colored_text_material = 2131099652;
   public static int abc_color_highlight_material = 2131099653;
   public static int abc_decor_view_status_guard = 2131099654;
   public static int abc_decor_view_status_guard_light = 2131099655;
   /**
    * Values are not contiguous: the field above holds 2131099655 and this one holds 2131099657,
    * and no field holds 2131099656. Adding one to a field's value does not always give the next
    * field.
    */
   public static int abc_hint_foreground_material_dark = 2131099657;
   public static int abc_hint_foreground_material_light = 2131099658;
   public static int abc_primary_text_disable_only_material_dark = 2131099659;
   public static int abc_primary_text_disable_only_material_light = 2131099660;
   public static int abc_primary_text_material_dark = 2131099661;
   public static int abc_primary_text_material_light = 2131099662;
   public static int abc_search_url_text = 2131099663;
   public static int abc_search_url_text_normal = 2131099664;
   public static int abc_search_url_text_pressed = 2131099665;
   public static int abc_search_url_text_selected = 2131099666;
   public static int abc_secondary_text_material_dark = 2131099667;
   public static int abc_secondary_text_material_light = 2131099668;
   public static int abc_tint_btn_checkable = 2131099669;
   public static int abc_tint_default = 2131099670;
   public static int abc_tint_edittext = 2131099671;
   public static int abc_tint_seek_thumb = 2131099672;
   public static int abc_tint_spinner = 2131099673;
   public static int abc_tint_switch_track = 2131099674;
   public static int accent_material_dark = 2131099675;
   public static int accent_material_light = 2131099676;
   public static int androidx_core_ripple_material_light = 2131099681;
   public static int androidx_core_secondary_text_default_material_light = 2131099682;
   public static int apple = 2131099683;
   public static int asphalt = 2131099685;
   public static int background_floating_material_dark = 2131099686;
   public static int background_floating_material_light = 2131099687;
   public static int background_material_dark = 2131099688;
   public static int background_material_light = 2131099689;
   public static int black = 2131099692;
   /**
    * Numeric suffixes sort as text, so the order runs black_0, black_100, black_20. That makes
    * black_100 = 2131099695 smaller than black_20 = 2131099696.
    */
   public static int black_0 = 2131099694;
   public static int black_100 = 2131099695;
   public static int black_20 = 2131099696;
   public static int black_40 = 2131099697;
   public static int black_50 = 2131099698;
   public static int black_60 = 2131099699;
   public static int black_80 = 2131099700;
   public static int black_alpha_08 = 2131099701;
   public static int black_alpha_10 = 2131099702;
   public static int black_alpha_20 = 2131099703;
   public static int black_alpha_40 = 2131099704;
   public static int black_alpha_60 = 2131099705;
   public static int black_alpha_70 = 2131099706;
   public static int black_alpha_80 = 2131099707;
   /**
    * The plain name is followed by a skipped value, as with black at 2131099692 and black_0 at
    * 2131099694. Here blue is 2131099708 and blue_10 is 2131099710.
    */
   public static int blue = 2131099708;
   public static int blue_10 = 2131099710;
   public static int blue_100 = 2131099711;
   public static int blue_20 = 2131099712;
   public static int blue_30 = 2131099713;
   public static int blue_40 = 2131099714;
   public static int blue_50 = 2131099715;
   public static int blue_60 = 2131099716;
   public static int blue_70 = 2131099717;
   public static int blue_80 = 2131099718;
   public static int blue_90 = 2131099719;
   public static int brand_color = 2131099726;
   public static int brand_color_alpha_20 = 2131099727;
   public static int braze_content_card_background = 2131099728;
   public static int braze_content_card_background_border = 2131099729;
   public static int braze_content_card_background_shadow = 2131099730;
   public static int braze_content_card_empty_text_color = 2131099731;
   public static int braze_content_cards_action_hint_text_color = 2131099732;
   public static int braze_content_cards_description = 2131099733;
   public static int braze_content_cards_display_background_color = 2131099734;
   public static int braze_content_cards_title = 2131099735;
   public static int braze_content_cards_unread_bar_color = 2131099736;
   public static int braze_description = 2131099737;
   public static int braze_domain = 2131099738;
   public static int braze_title = 2131099739;
   public static int bright_foreground_disabled_material_dark = 2131099740;
   public static int bright_foreground_disabled_material_light = 2131099741;
   public static int bright_foreground_inverse_material_dark = 2131099742;
   public static int bright_foreground_inverse_material_light = 2131099743;
   public static int bright_foreground_material_dark = 2131099744;
   public static int bright_foreground_material_light = 2131099745;
   public static int bugview_black_background = 2131099751;
   public static int bugview_blue_background = 2131099752;
   public static int bugview_default_background = 2131099753;
   public static int bugview_live_circle = 2131099754;
   public static int bugview_text_default_color = 2131099755;
   public static int bugview_text_grey = 2131099756;
   public static int button_material_dark = 2131099758;
   public static int button_material_light = 2131099759;
   public static int call_notification_answer_color = 2131099760;
   public static int call_notification_decline_color = 2131099761;
   public static int cardview_dark_background = 2131099763;
   public static int cardview_light_background = 2131099764;
   public static int cardview_shadow_end_color = 2131099765;
   public static int cardview_shadow_start_color = 2131099766;
   /**
    * The values jump here from 2131099766 to 2131099829, a difference of 63 with no fields in
    * between.
    */
   public static int common_google_signin_btn_text_dark = 2131099829;
   public static int common_google_signin_btn_text_dark_default = 2131099830;
   public static int common_google_signin_btn_text_dark_disabled = 2131099831;
   public static int common_google_signin_btn_text_dark_focused = 2131099832;
   public static int common_google_signin_btn_text_dark_pressed = 2131099833;
   public static int common_google_signin_btn_text_light = 2131099834;
   public static int common_google_signin_btn_text_light_default = 2131099835;
   public static int common_google_signin_btn_text_light_disabled = 2131099836;
   public static int common_google_signin_btn_text_light_focused = 2131099837;
   public static int common_google_signin_btn_text_light_pressed = 2131099838;
   public static int common_google_signin_btn_tint = 2131099839;
   public static int design_bottom_navigation_shadow_color = 2131099846;
   public static int design_box_stroke_color = 2131099847;
   public static int design_dark_default_color_background = 2131099848;
   public static int design_dark_default_color_error = 2131099849;
   public static int design_dark_default_color_on_background = 2131099850;
   public static int design_dark_default_color_on_error = 2131099851;
   public static int design_dark_default_color_on_primary = 2131099852;
   public static int design_dark_default_color_on_secondary = 2131099853;
   public static int design_dark_default_color_on_surface = 2131099854;
   public static int design_dark_default_color_primary = 2131099855;
   public static int design_dark_default_color_primary_dark = 2131099856;
   public static int design_dark_default_color_primary_variant = 2131099857;
   public static int design_dark_default_color_secondary = 2131099858;
   public static int design_dark_default_color_secondary_variant = 2131099859;
   public static int design_dark_default_color_surface = 2131099860;
   public static int design_default_color_background = 2131099861;
   public static int design_default_color_error = 2131099862;
   public static int design_default_color_on_background = 2131099863;
   public static int design_default_color_on_error = 2131099864;
   public static int design_default_color_on_primary = 2131099865;
   public static int design_default_color_on_secondary = 2131099866;
   public static int design_default_color_on_surface = 2131099867;
   public static int design_default_color_primary = 2131099868;
   public static int design_default_color_primary_dark = 2131099869;
   public static int design_default_color_primary_variant = 2131099870;
   public static int design_default_color_secondary = 2131099871;
   public static int design_default_color_secondary_variant = 2131099872;
   public static int design_default_color_surface = 2131099873;
   public static int design_error = 2131099874;
   public static int design_fab_shadow_end_color = 2131099875;
   public static int design_fab_shadow_mid_color = 2131099876;
   public static int design_fab_shadow_start_color = 2131099877;
   public static int design_fab_stroke_end_inner_color = 2131099878;
   public static int design_fab_stroke_end_outer_color = 2131099879;
   public static int design_fab_stroke_top_inner_color = 2131099880;
   public static int design_fab_stroke_top_outer_color = 2131099881;
   public static int design_icon_tint = 2131099882;
   public static int design_snackbar_background_color = 2131099883;
   public static int dim_foreground_disabled_material_dark = 2131099884;
   public static int dim_foreground_disabled_material_light = 2131099885;
   public static int dim_foreground_material_dark = 2131099886;
   public static int dim_foreground_material_light = 2131099887;
   public static int endeavour = 2131099899;
   public static int error_color_material_dark = 2131099900;
   public static int error_color_material_light = 2131099901;
   public static int foreground_material_dark = 2131099916;
   public static int foreground_material_light = 2131099917;
   public static int golden_bell = 2131099919;
   public static int gray_chateau = 2131099920;
   public static int green = 2131099921;
   public static int green_10 = 2131099923;
   public static int green_100 = 2131099924;
   public static int green_20 = 2131099925;
   public static int green_30 = 2131099926;
   public static int green_40 = 2131099927;
   public static int green_50 = 2131099928;
   public static int green_60 = 2131099929;
   public static int green_70 = 2131099930;
   public static int green_80 = 2131099931;
   public static int green_90 = 2131099932;
   public static int grey = 2131099933;
   public static int grey_00 = 2131099934;
   public static int grey_10 = 2131099935;
   public static int grey_100 = 2131099936;
   /**
    * grey_100 is a prefix of grey_100_alpha_100, so it sorts first. The whole alpha group then
    * sorts before grey_20 because the character 1 comes before 2.
    */
   public static int grey_100_alpha_100 = 2131099937;
   public static int grey_100_alpha_50 = 2131099938;
   public static int grey_100_alpha_60 = 2131099939;
   public static int grey_100_alpha_70 = 2131099940;
   public static int grey_100_alpha_80 = 2131099941;
   public static int grey_100_alpha_90 = 2131099942;
   public static int grey_20 = 2131099943;
   public static int grey_30 = 2131099944;
   public static int grey_40 = 2131099945;
   public static int grey_50 = 2131099946;
   public static int grey_60 = 2131099947;
   public static int grey_70 = 2131099948;
   public static int grey_80 = 2131099949;
   public static int grey_80_alpha_100 = 2131099950;
   public static int grey_80_alpha_20 = 2131099951;
   public static int grey_80_alpha_80 = 2131099952;
   public static int grey_90 = 2131099953;
   public static int grey_90_alpha_100 = 2131099954;
   public static int grey_90_alpha_50 = 2131099955;
   public static int grey_90_alpha_60 = 2131099956;
   public static int grey_90_alpha_80 = 2131099957;
   public static int grey_90_alpha_90 = 2131099958;
   public static int highlighted_text_material_dark = 2131099966;
   public static int highlighted_text_material_light = 2131099967;
   public static int indigo = 2131099970;
   public static int iron = 2131099971;
   public static int light_blue = 2131099974;
   public static int light_blue_10 = 2131099975;
   public static int light_blue_100 = 2131099976;
   public static int light_blue_20 = 2131099977;
   public static int light_blue_30 = 2131099978;
   public static int light_blue_40 = 2131099979;
   public static int light_blue_50 = 2131099980;
   public static int light_blue_60 = 2131099981;
   public static int light_blue_70 = 2131099982;
   public static int light_blue_80 = 2131099983;
   public static int light_blue_90 = 2131099984;
   public static int light_green = 2131099985;
   public static int loading_spinner_track = 2131099987;
   /**
    * This is the widest jump in the table: from loading_spinner_track at 2131099987 to 2131100423,
    * a difference of 436.
    */
   public static int magenta = 2131100423;
   public static int material_blue_grey_800 = 2131100424;
   public static int material_blue_grey_900 = 2131100425;
   public static int material_blue_grey_950 = 2131100426;
   public static int material_cursor_color = 2131100427;
   public static int material_deep_teal_200 = 2131100428;
   public static int material_deep_teal_500 = 2131100429;
   /**
    * Values jump from material_deep_teal_500 at 2131100429 to 2131100504, a difference of 75, even
    * though the names run on in order.
    */
   public static int material_grey_100 = 2131100504;
   public static int material_grey_300 = 2131100505;
   public static int material_grey_50 = 2131100506;
   public static int material_grey_600 = 2131100507;
   public static int material_grey_800 = 2131100508;
   public static int material_grey_850 = 2131100509;
   public static int material_grey_900 = 2131100510;
   public static int material_on_background_disabled = 2131100515;
   public static int material_on_background_emphasis_high_type = 2131100516;
   public static int material_on_background_emphasis_medium = 2131100517;
   public static int material_on_primary_disabled = 2131100518;
   public static int material_on_primary_emphasis_high_type = 2131100519;
   public static int material_on_primary_emphasis_medium = 2131100520;
   public static int material_on_surface_disabled = 2131100521;
   public static int material_on_surface_emphasis_high_type = 2131100522;
   public static int material_on_surface_emphasis_medium = 2131100523;
   public static int material_on_surface_stroke = 2131100524;
   public static int material_slider_active_tick_marks_color = 2131100577;
   public static int material_slider_active_track_color = 2131100578;
   public static int material_slider_halo_color = 2131100579;
   public static int material_slider_inactive_tick_marks_color = 2131100580;
   public static int material_slider_inactive_track_color = 2131100581;
   public static int material_slider_thumb_color = 2131100582;
   public static int material_timepicker_button_background = 2131100583;
   public static int material_timepicker_button_stroke = 2131100584;
   public static int material_timepicker_clock_text_color = 2131100585;
   public static int material_timepicker_clockface = 2131100586;
   public static int material_timepicker_modebutton_tint = 2131100587;
   public static int media_player_progress_bar_ad_marker_color = 2131100588;
   public static int media_player_progress_bar_background = 2131100589;
   /**
    * The media_player group skips 2131100590 here and skips 2131100593 before the thumb color, so
    * its five fields span seven values.
    */
   public static int media_player_progress_bar_color = 2131100591;
   public static int media_player_progress_bar_secondary_color = 2131100592;
   public static int media_player_progress_bar_thumb_color = 2131100594;
   public static int menu_items = 2131100595;
   public static int mtrl_btn_bg_color_selector = 2131100613;
   public static int mtrl_btn_ripple_color = 2131100614;
   public static int mtrl_btn_stroke_color_selector = 2131100615;
   public static int mtrl_btn_text_btn_bg_color_selector = 2131100616;
   public static int mtrl_btn_text_btn_ripple_color = 2131100617;
   public static int mtrl_btn_text_color_disabled = 2131100618;
   public static int mtrl_btn_text_color_selector = 2131100619;
   public static int mtrl_btn_transparent_bg_color = 2131100620;
   public static int mtrl_calendar_item_stroke_color = 2131100621;
   public static int mtrl_calendar_selected_range = 2131100622;
   public static int mtrl_card_view_foreground = 2131100623;
   public static int mtrl_card_view_ripple = 2131100624;
   public static int mtrl_chip_background_color = 2131100625;
   public static int mtrl_chip_close_icon_tint = 2131100626;
   public static int mtrl_chip_surface_color = 2131100627;
   public static int mtrl_chip_text_color = 2131100628;
   public static int mtrl_choice_chip_background_color = 2131100629;
   public static int mtrl_choice_chip_ripple_color = 2131100630;
   public static int mtrl_choice_chip_text_color = 2131100631;
   public static int mtrl_error = 2131100632;
   public static int mtrl_fab_bg_color_selector = 2131100633;
   public static int mtrl_fab_icon_text_color_selector = 2131100634;
   public static int mtrl_fab_ripple_color = 2131100635;
   public static int mtrl_filled_background_color = 2131100636;
   public static int mtrl_filled_icon_tint = 2131100637;
   public static int mtrl_filled_stroke_color = 2131100638;
   public static int mtrl_indicator_text_color = 2131100639;
   public static int mtrl_navigation_bar_colored_item_tint = 2131100640;
   public static int mtrl_navigation_bar_colored_ripple_color = 2131100641;
   public static int mtrl_navigation_bar_item_tint = 2131100642;
   public static int mtrl_navigation_bar_ripple_color = 2131100643;
   public static int mtrl_navigation_item_background_color = 2131100644;
   public static int mtrl_navigation_item_icon_tint = 2131100645;
   public static int mtrl_navigation_item_text_color = 2131100646;
   public static int mtrl_on_primary_text_btn_text_color_selector = 2131100647;
   public static int mtrl_on_surface_ripple_color = 2131100648;
   public static int mtrl_outlined_icon_tint = 2131100649;
   public static int mtrl_outlined_stroke_color = 2131100650;
   public static int mtrl_popupmenu_overlay_color = 2131100651;
   public static int mtrl_scrim_color = 2131100652;
   public static int mtrl_tabs_colored_ripple_color = 2131100657;
   public static int mtrl_tabs_icon_color_selector = 2131100658;
   public static int mtrl_tabs_icon_color_selector_colored = 2131100659;
   public static int mtrl_tabs_legacy_text_color_selector = 2131100660;
   public static int mtrl_tabs_ripple_color = 2131100661;
   public static int mtrl_text_btn_text_color_selector = 2131100662;
   public static int mtrl_textinput_default_box_stroke_color = 2131100663;
   public static int mtrl_textinput_disabled_color = 2131100664;
   public static int mtrl_textinput_filled_box_default_background_color = 2131100665;
   public static int mtrl_textinput_focused_box_stroke_color = 2131100666;
   public static int mtrl_textinput_hovered_box_stroke_color = 2131100667;
   public static int nevada = 2131100668;
   public static int notification_action_color_filter = 2131100669;
   public static int notification_color = 2131100670;
   public static int notification_icon_bg_color = 2131100671;
   public static int notification_material_background_media_default_color = 2131100672;
   public static int orange = 2131100674;
   public static int orange_yellow = 2131100675;
   public static int place_autocomplete_prediction_primary_text = 2131100680;
   public static int place_autocomplete_prediction_primary_text_highlight = 2131100681;
   public static int place_autocomplete_prediction_secondary_text = 2131100682;
   public static int place_autocomplete_search_hint = 2131100683;
   public static int place_autocomplete_search_text = 2131100684;
   public static int place_autocomplete_separator = 2131100685;
   public static int porcelain = 2131100687;
   public static int primary_dark_material_dark = 2131100689;
   public static int primary_dark_material_light = 2131100690;
   public static int primary_material_dark = 2131100691;
   public static int primary_material_light = 2131100692;
   public static int primary_text_default_material_dark = 2131100693;
   public static int primary_text_default_material_light = 2131100694;
   public static int primary_text_disabled_material_dark = 2131100695;
   public static int primary_text_disabled_material_light = 2131100696;
   public static int purple = 2131100697;
   public static int purple_10 = 2131100698;
   public static int purple_100 = 2131100699;
   public static int purple_20 = 2131100700;
   /**
    * purple_30 skips 2131100701; purple_60 and purple_80 likewise each follow a skipped value.
    */
   public static int purple_30 = 2131100702;
   public static int purple_40 = 2131100703;
   public static int purple_50 = 2131100704;
   public static int purple_60 = 2131100706;
   public static int purple_70 = 2131100707;
   public static int purple_80 = 2131100709;
   public static int purple_90 = 2131100710;
   public static int red = 2131100711;
   public static int red_10 = 2131100713;
   public static int red_100 = 2131100714;
   public static int red_20 = 2131100715;
   public static int red_30 = 2131100716;
   public static int red_40 = 2131100717;
   public static int red_50 = 2131100718;
   public static int red_60 = 2131100719;
   public static int red_70 = 2131100720;
   public static int red_80 = 2131100721;
   public static int red_90 = 2131100722;
   public static int ripple_material_dark = 2131100723;
   public static int ripple_material_light = 2131100724;
   public static int science_blue = 2131100725;
   public static int secondary_text_default_material_dark = 2131100726;
   public static int secondary_text_default_material_light = 2131100727;
   public static int secondary_text_disabled_material_dark = 2131100728;
   public static int secondary_text_disabled_material_light = 2131100729;
   public static int selective_yellow = 2131100730;
   public static int settings_toggle = 2131100737;
   public static int shark = 2131100738;
   public static int silver = 2131100739;
   public static int stateful_textview_color = 2131100743;
   public static int switch_thumb_disabled_material_dark = 2131100750;
   public static int switch_thumb_disabled_material_light = 2131100751;
   public static int switch_thumb_material_dark = 2131100752;
   public static int switch_thumb_material_light = 2131100753;
   public static int switch_thumb_normal_material_dark = 2131100754;
   public static int switch_thumb_normal_material_light = 2131100755;
   public static int system_error = 2131100756;
   public static int system_success = 2131100757;
   public static int system_warning = 2131100758;
   public static int tooltip_background_dark = 2131100770;
   public static int tooltip_background_light = 2131100771;
   public static int transparent = 2131100773;
   public static int unified_blue_50 = 2131100775;
   public static int unified_blue_60 = 2131100776;
   public static int vector_tint_color = 2131100781;
   public static int vector_tint_theme_color = 2131100782;
   public static int violet = 2131100788;
   /**
    * white_80 sorts before white_alpha_05 because a digit comes before an underscore in character
    * order.
    */
   public static int white = 2131100790;
   public static int white_0 = 2131100792;
   public static int white_10 = 2131100793;
   public static int white_100 = 2131100794;
   public static int white_15 = 2131100795;
   public static int white_20 = 2131100796;
   public static int white_40 = 2131100797;
   public static int white_60 = 2131100798;
   public static int white_80 = 2131100799;
   public static int white_alpha_05 = 2131100800;
   public static int white_alpha_10 = 2131100801;
   public static int white_alpha_20 = 2131100802;
   public static int white_alpha_25 = 2131100803;
   public static int white_alpha_40 = 2131100804;
   public static int white_alpha_60 = 2131100805;
   public static int white_alpha_70 = 2131100806;
   public static int white_alpha_80 = 2131100807;
   public static int yellow = 2131100808;
   public static int yellow_10 = 2131100809;
   public static int yellow_100 = 2131100810;
   public static int yellow_20 = 2131100811;
   public static int yellow_30 = 2131100812;
   public static int yellow_40 = 2131100813;
   public static int yellow_50 = 2131100814;
   public static int yellow_60 = 2131100815;
   public static int yellow_70 = 2131100816;
   public static int yellow_80 = 2131100817;
   /**
    * This is the last and largest value. It lies 1170 above the first field's 2131099648, so a
    * table indexed by value minus the first needs 1171 slots.
    */
   public static int yellow_90 = 2131100818;
}
