/*
 * Holds a flat table of named int ids as public static fields of the abstract class c, which
 * cannot be instantiated directly and is read only by field name. Names run in alphabetical order
 * and the values rise with them, mostly by one per field, with jumps between some neighbors. The
 * fields are not final, so they are not compile-time constants: a switch cannot use them as case
 * labels, each use loads the field at run time, and any code with access can overwrite one. No
 * method here reads or changes them.
 */
package com.lansano.otpublishers.headless;

// Drawable resource ids.
public abstract class c {
   /**
    * First entry of the table; from 2131230846 the values climb by exactly one per field through
    * abc_list_selector_holo_light at 2131230893, so inside that run an id can be found by counting
    * fields from here.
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
   public static int abc_list_selector_holo_light = 2131230893;
   /**
    * The run breaks here: abc_list_selector_holo_light above is 2131230893 but this is 2131230895,
    * so counting fields past this point gives an id one too low; no field in the table holds
    * 2131230894.
    */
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
   public static int abc_vector_test = 2131230925;
   /**
    * Values jump from 2131230925 on abc_vector_test to 2131230933; the two password entries that
    * follow are consecutive.
    */
   public static int avd_hide_password = 2131230933;
   public static int avd_show_password = 2131230934;
   /**
    * The eight btn_ entries run consecutively from 2131230951 to 2131230958, with the plain
    * entries and their _animation entries interleaved by name order.
    */
   public static int btn_checkbox_checked_mtrl = 2131230951;
   public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230952;
   public static int btn_checkbox_unchecked_mtrl = 2131230953;
   public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230954;
   public static int btn_radio_off_mtrl = 2131230955;
   public static int btn_radio_off_to_on_mtrl_animation = 2131230956;
   public static int btn_radio_on_mtrl = 2131230957;
   public static int btn_radio_on_to_off_mtrl_animation = 2131230958;
   /**
    * Large jump from 2131230958 to 2131231069; the five design_ entries then run 2131231069 to
    * 2131231073 without gaps.
    */
   public static int design_fab_background = 2131231069;
   public static int design_ic_visibility = 2131231070;
   public static int design_ic_visibility_off = 2131231071;
   public static int design_password_eye = 2131231072;
   public static int design_snackbar_background = 2131231073;
   /**
    * The ic_ group is irregular: ic_ag and ic_arrow_back_black_24 are adjacent (2131231179,
    * 2131231180), but later neighbors jump, e.g. 2131231194 to 2131231233 and 2131231238 to
    * 2131231376, so no id in this group can be inferred from the fields around it.
    */
   public static int ic_ag = 2131231179;
   public static int ic_arrow_back_black_24 = 2131231180;
   public static int ic_clear_black_24 = 2131231193;
   public static int ic_clock_black_24dp = 2131231194;
   public static int ic_keyboard_black_24dp = 2131231233;
   public static int ic_m3_chip_check = 2131231236;
   public static int ic_m3_chip_checked_circle = 2131231237;
   public static int ic_m3_chip_close = 2131231238;
   public static int ic_mtrl_checked_circle = 2131231376;
   public static int ic_mtrl_chip_checked_black = 2131231377;
   public static int ic_mtrl_chip_checked_circle = 2131231378;
   public static int ic_mtrl_chip_close_circle = 2131231379;
   public static int ic_ot = 2131231381;
   public static int ic_search_black_24 = 2131231387;
   /**
    * From ic_search_black_24 at 2131231387 the values leap to 2131231649; the m3_ entries then run
    * consecutively to 2131231659.
    */
   public static int m3_avd_hide_password = 2131231649;
   public static int m3_avd_show_password = 2131231650;
   public static int m3_bottom_sheet_drag_handle = 2131231651;
   public static int m3_password_eye = 2131231652;
   public static int m3_popupmenu_background_overlay = 2131231653;
   public static int m3_radiobutton_ripple = 2131231654;
   public static int m3_selection_control_ripple = 2131231655;
   public static int m3_tabs_background = 2131231656;
   public static int m3_tabs_line_indicator = 2131231657;
   public static int m3_tabs_rounded_line_indicator = 2131231658;
   public static int m3_tabs_transparent_background = 2131231659;
   /**
    * One value is skipped between m3_tabs_transparent_background (2131231659) and this field
    * (2131231661); the material_ run then goes consecutively to 2131231670.
    */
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
    * The mtrl_ block is the longest consecutive run in the table: 2131231701 through 2131231737,
    * thirty-seven fields with no gap, so a field k positions after this one holds 2131231701 + k,
    * e.g. mtrl_dialog_background, 11 positions on, is 2131231712.
    */
   public static int mtrl_bottomsheet_drag_handle = 2131231701;
   public static int mtrl_checkbox_button = 2131231702;
   public static int mtrl_checkbox_button_checked_unchecked = 2131231703;
   public static int mtrl_checkbox_button_icon = 2131231704;
   public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231705;
   public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231706;
   public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231707;
   public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231708;
   public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231709;
   public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231710;
   public static int mtrl_checkbox_button_unchecked_checked = 2131231711;
   public static int mtrl_dialog_background = 2131231712;
   public static int mtrl_dropdown_arrow = 2131231713;
   public static int mtrl_ic_arrow_drop_down = 2131231714;
   public static int mtrl_ic_arrow_drop_up = 2131231715;
   public static int mtrl_ic_cancel = 2131231716;
   public static int mtrl_ic_check_mark = 2131231717;
   public static int mtrl_ic_checkbox_checked = 2131231718;
   public static int mtrl_ic_checkbox_unchecked = 2131231719;
   public static int mtrl_ic_error = 2131231720;
   public static int mtrl_ic_indeterminate = 2131231721;
   public static int mtrl_navigation_bar_item_background = 2131231722;
   public static int mtrl_popupmenu_background = 2131231723;
   public static int mtrl_popupmenu_background_overlay = 2131231724;
   /**
    * The ten mtrl_switch_thumb entries cover the bare name, each of the suffix words checked,
    * pressed and unchecked alone, and every ordered pair of two different suffix words, sorted by
    * name, with values 2131231725 to 2131231734.
    */
   public static int mtrl_switch_thumb = 2131231725;
   public static int mtrl_switch_thumb_checked = 2131231726;
   public static int mtrl_switch_thumb_checked_pressed = 2131231727;
   public static int mtrl_switch_thumb_checked_unchecked = 2131231728;
   public static int mtrl_switch_thumb_pressed = 2131231729;
   public static int mtrl_switch_thumb_pressed_checked = 2131231730;
   public static int mtrl_switch_thumb_pressed_unchecked = 2131231731;
   public static int mtrl_switch_thumb_unchecked = 2131231732;
   public static int mtrl_switch_thumb_unchecked_checked = 2131231733;
   public static int mtrl_switch_thumb_unchecked_pressed = 2131231734;
   public static int mtrl_switch_track = 2131231735;
   public static int mtrl_switch_track_decoration = 2131231736;
   public static int mtrl_tabs_default_indicator = 2131231737;
   /**
    * Gap from 2131231737 to 2131231744 here, then another to 2131231746 for the first
    * notification_ entry.
    */
   public static int navigation_empty_icon = 2131231744;
   public static int notification_action_background = 2131231746;
   public static int notification_bg = 2131231747;
   public static int notification_bg_low = 2131231748;
   public static int notification_bg_low_normal = 2131231749;
   public static int notification_bg_low_pressed = 2131231750;
   public static int notification_bg_normal = 2131231751;
   public static int notification_bg_normal_pressed = 2131231752;
   /**
    * The notification_ values skip 2131231753 and then 2131231755 through 2131231760, so the group
    * is not consecutive despite its shared prefix.
    */
   public static int notification_icon_background = 2131231754;
   public static int notification_template_icon_bg = 2131231761;
   public static int notification_template_icon_low_bg = 2131231762;
   public static int notification_tile_bg = 2131231763;
   public static int notify_panel_notification_icon_bg = 2131231765;
   /**
    * The ot_ group runs consecutively from 2131231772 to 2131231795, and ottv_layout_bg continues
    * it at 2131231796 because that name sorts right after ot_vl_alphabet_button_bg.
    */
   public static int ot_back_arrow = 2131231772;
   public static int ot_back_tvarrow = 2131231773;
   public static int ot_banner_round_bg = 2131231774;
   public static int ot_filter_icon_search = 2131231775;
   public static int ot_filter_list_grayed_out = 2131231776;
   public static int ot_forward_arrow = 2131231777;
   public static int ot_forward_tvarrow = 2131231778;
   public static int ot_group_item_bg_style = 2131231779;
   public static int ot_ic_close = 2131231780;
   public static int ot_ic_close_dark = 2131231781;
   public static int ot_ic_copy = 2131231782;
   public static int ot_ic_filter_selected = 2131231783;
   public static int ot_list_bullet = 2131231784;
   public static int ot_notif_loading = 2131231785;
   public static int ot_notif_tick = 2131231786;
   public static int ot_search_border = 2131231787;
   public static int ot_tv_close = 2131231788;
   public static int ot_tv_round_bg = 2131231789;
   public static int ot_tv_round_bg_selected = 2131231790;
   public static int ot_tv_scrollbar = 2131231791;
   public static int ot_tv_tickmark = 2131231792;
   public static int ot_tv_tickmark_white = 2131231793;
   public static int ot_vendor_filter_bg = 2131231794;
   public static int ot_vl_alphabet_button_bg = 2131231795;
   public static int ottv_layout_bg = 2131231796;
   /**
    * The tail jumps three times, 2131231796 to 2131231814, then to 2131231902, then to 2131231904,
    * after which the two tooltip entries are adjacent and close the table.
    */
   public static int powered_by_ot = 2131231814;
   public static int test_level_drawable = 2131231902;
   public static int tooltip_frame_dark = 2131231904;
   public static int tooltip_frame_light = 2131231905;
}
