/*
 * Holds a flat table of named int constants, one per layout, all gathered as static fields on a
 * single uninstantiable class. Nothing here runs logic; callers read a field by name and pass the
 * int on. The fields carry no final modifier, so any code can reassign one at run time, and every
 * later read sees the new value. Values rise strictly from top to bottom with no repeats, but they
 * are not contiguous, so no entry can be derived from another by offset.
 */
package com.lansano.otpublishers.headless;

/**
 * Declared abstract with no abstract members, which only blocks direct instantiation; every member
 * is static, so the class serves as a namespace, and a subclass would add nothing to these shared
 * fields. Because none of the fields is final, none is a compile-time constant, so javac rejects
 * them as case labels in a switch and callers must compare with if/else instead.
 */
public abstract class LayoutIds {

    /**
     * First and smallest value in the table; the next ten fields step up by exactly one each,
     * ending at 2131558410 on abc_alert_dialog_title_material.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    /**
     * Run breaks here: this field holds 2131558411 and the next holds 2131558413, so no field
     * holds 2131558412. Code that adds an offset to abc_action_bar_title_item (2131558400 + 12)
     * would land on an int that names nothing in this table.
     */
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558413;
    public static int abc_expanded_menu_layout = 2131558414;
    public static int abc_list_menu_item_checkbox = 2131558415;
    public static int abc_list_menu_item_icon = 2131558416;
    public static int abc_list_menu_item_layout = 2131558417;
    public static int abc_list_menu_item_radio = 2131558418;
    public static int abc_popup_menu_header_item_layout = 2131558419;
    public static int abc_popup_menu_item_layout = 2131558420;
    public static int abc_screen_content_include = 2131558421;
    public static int abc_screen_simple = 2131558422;
    public static int abc_screen_simple_overlay_action_mode = 2131558423;
    public static int abc_screen_toolbar = 2131558424;
    public static int abc_search_dropdown_item_icons_2line = 2131558425;
    public static int abc_search_view = 2131558426;
    public static int abc_select_dialog_material = 2131558427;
    /**
     * Largest of the abc_ group at 2131558428; the next field jumps to 2131558461, a gap of 33
     * values with no name here.
     */
    public static int abc_tooltip = 2131558428;
    public static int browser_actions_context_menu_page = 2131558461;
    public static int browser_actions_context_menu_row = 2131558462;
    /**
     * The content_ group spans 2131558540 to 2131558544 without gaps and is followed directly by
     * custom_dialog at 2131558545.
     */
    public static int content_pc = 2131558540;
    public static int content_purpose_list = 2131558541;
    public static int content_sdk_list_filter = 2131558542;
    public static int content_uc_purposes = 2131558543;
    public static int content_uc_purposes_options = 2131558544;
    public static int custom_dialog = 2131558545;
    /**
     * Starts after a one-value gap, since 2131558546 is unused; the design_ run then continues
     * without gaps up to 2131558561.
     */
    public static int design_bottom_navigation_item = 2131558547;
    public static int design_bottom_sheet_dialog = 2131558548;
    public static int design_layout_snackbar = 2131558549;
    public static int design_layout_snackbar_include = 2131558550;
    public static int design_layout_tab_icon = 2131558551;
    public static int design_layout_tab_text = 2131558552;
    public static int design_menu_item_action_area = 2131558553;
    public static int design_navigation_item = 2131558554;
    public static int design_navigation_item_header = 2131558555;
    public static int design_navigation_item_separator = 2131558556;
    public static int design_navigation_item_subheader = 2131558557;
    public static int design_navigation_menu = 2131558558;
    public static int design_navigation_menu_item = 2131558559;
    public static int design_text_input_end_icon = 2131558560;
    public static int design_text_input_start_icon = 2131558561;
    /**
     * The fragment_ group occupies nine consecutive values, 2131558589 through 2131558597, after a
     * gap of 27 from the previous field.
     */
    public static int fragment_ot_age_gate = 2131558589;
    public static int fragment_ot_banner = 2131558590;
    public static int fragment_ot_pc = 2131558591;
    public static int fragment_ot_purpose_list = 2131558592;
    public static int fragment_ot_sdk_list = 2131558593;
    public static int fragment_ot_sdk_list_filter = 2131558594;
    public static int fragment_ot_uc_purposes = 2131558595;
    public static int fragment_ot_uc_purposes_options = 2131558596;
    public static int fragment_ot_vendors_list = 2131558597;
    /**
     * Five m3_ entries follow in sequence from 2131558623; material_ resumes at 2131558633,
     * skipping the five values in between.
     */
    public static int m3_alert_dialog = 2131558623;
    public static int m3_alert_dialog_actions = 2131558624;
    public static int m3_alert_dialog_title = 2131558625;
    public static int m3_auto_complete_simple_item = 2131558626;
    public static int m3_side_sheet_dialog = 2131558627;
    public static int material_chip_input_combo = 2131558633;
    public static int material_clock_display = 2131558634;
    public static int material_clock_display_divider = 2131558635;
    public static int material_clock_period_toggle = 2131558636;
    public static int material_clock_period_toggle_land = 2131558637;
    public static int material_clockface_textview = 2131558638;
    public static int material_clockface_view = 2131558639;
    public static int material_radial_view_group = 2131558640;
    public static int material_textinput_timepicker = 2131558641;
    public static int material_time_chip = 2131558642;
    public static int material_time_input = 2131558643;
    public static int material_timepicker = 2131558644;
    public static int material_timepicker_dialog = 2131558645;
    public static int material_timepicker_textinput_display = 2131558646;
    /**
     * The mtrl_ run begins here and, together with the notification_ entries below, climbs by one
     * per field all the way to 2131558713 without a break.
     */
    public static int mtrl_alert_dialog = 2131558667;
    public static int mtrl_alert_dialog_actions = 2131558668;
    public static int mtrl_alert_dialog_title = 2131558669;
    public static int mtrl_alert_select_dialog_item = 2131558670;
    public static int mtrl_alert_select_dialog_multichoice = 2131558671;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558672;
    public static int mtrl_auto_complete_simple_item = 2131558673;
    public static int mtrl_calendar_day = 2131558674;
    public static int mtrl_calendar_day_of_week = 2131558675;
    public static int mtrl_calendar_days_of_week = 2131558676;
    public static int mtrl_calendar_horizontal = 2131558677;
    public static int mtrl_calendar_month = 2131558678;
    public static int mtrl_calendar_month_labeled = 2131558679;
    public static int mtrl_calendar_month_navigation = 2131558680;
    public static int mtrl_calendar_months = 2131558681;
    public static int mtrl_calendar_vertical = 2131558682;
    public static int mtrl_calendar_year = 2131558683;
    /**
     * Not the same field as design_layout_snackbar above; the two names differ only in prefix and
     * hold distinct values (2131558684 against 2131558549), so swapping one name for the other
     * changes which int is passed on.
     */
    public static int mtrl_layout_snackbar = 2131558684;
    public static int mtrl_layout_snackbar_include = 2131558685;
    public static int mtrl_navigation_rail_item = 2131558686;
    public static int mtrl_picker_actions = 2131558687;
    public static int mtrl_picker_dialog = 2131558688;
    public static int mtrl_picker_fullscreen = 2131558689;
    public static int mtrl_picker_header_dialog = 2131558690;
    public static int mtrl_picker_header_fullscreen = 2131558691;
    public static int mtrl_picker_header_selection_text = 2131558692;
    public static int mtrl_picker_header_title_text = 2131558693;
    public static int mtrl_picker_header_toggle = 2131558694;
    public static int mtrl_picker_text_input_date = 2131558695;
    public static int mtrl_picker_text_input_date_range = 2131558696;
    public static int mtrl_search_bar = 2131558697;
    public static int mtrl_search_view = 2131558698;
    /**
     * Fifteen notification_ fields fill 2131558699 through 2131558713 in order; the ot_ group then
     * starts at 2131558715 after skipping one value.
     */
    public static int notification_action = 2131558699;
    public static int notification_action_tombstone = 2131558700;
    public static int notification_media_action = 2131558701;
    public static int notification_media_cancel_action = 2131558702;
    public static int notification_template_big_media = 2131558703;
    public static int notification_template_big_media_custom = 2131558704;
    public static int notification_template_big_media_narrow = 2131558705;
    public static int notification_template_big_media_narrow_custom = 2131558706;
    public static int notification_template_custom_big = 2131558707;
    public static int notification_template_icon_group = 2131558708;
    public static int notification_template_lines_media = 2131558709;
    public static int notification_template_media = 2131558710;
    public static int notification_template_media_custom = 2131558711;
    public static int notification_template_part_chronometer = 2131558712;
    public static int notification_template_part_time = 2131558713;
    public static int ot_banner_tvfragment = 2131558715;
    public static int ot_general_vendor_details_purpose_item = 2131558716;
    public static int ot_general_vendors_details_fragment = 2131558717;
    public static int ot_google_vendor_list_item = 2131558718;
    public static int ot_iab_illustration_details_purpose_item = 2131558719;
    public static int ot_iab_illustration_details_purpose_tv_item = 2131558720;
    public static int ot_iab_illustrations_details_fragment = 2131558721;
    /**
     * Name kept exactly as declared; a caller must spell it the same way or the field reference
     * will not resolve.
     */
    public static int ot_pc_content_tvfrgament = 2131558722;
    public static int ot_pc_groupdetail_tv = 2131558723;
    public static int ot_pc_groupitem_tv = 2131558724;
    public static int ot_pc_illustration_detail_tv = 2131558725;
    public static int ot_pc_list_item_tv = 2131558726;
    public static int ot_pc_main_tvfragment = 2131558727;
    public static int ot_pc_subgroupdetail_tv = 2131558728;
    public static int ot_pc_tv_dsid_layout = 2131558729;
    public static int ot_pc_tvfragment = 2131558730;
    public static int ot_preference_center_details_fragment = 2131558731;
    public static int ot_preference_center_details_item = 2131558732;
    public static int ot_preference_center_item = 2131558733;
    public static int ot_preference_center_subgrp_item = 2131558734;
    public static int ot_purpose_list_item = 2131558735;
    public static int ot_sdk_details_tv_fragment = 2131558736;
    public static int ot_sdk_list_filter_item = 2131558737;
    public static int ot_sdk_list_item = 2131558738;
    public static int ot_sdk_list_layout = 2131558739;
    public static int ot_sdk_list_tvfragment = 2131558740;
    /**
     * The ot_ group runs without a gap from 2131558715 to 2131558761, 47 fields in declaration
     * order, so its first and last values bound every id in that group.
     */
    public static int ot_sync_notification = 2131558741;
    public static int ot_tv_purpose_filter = 2131558742;
    public static int ot_tv_purpose_filter_item = 2131558743;
    public static int ot_tv_sync_notification = 2131558744;
    public static int ot_tv_vendor_details_purpose_item = 2131558745;
    public static int ot_tv_vendor_details_purpose_title_item = 2131558746;
    public static int ot_tv_vendor_details_standard_retention_item = 2131558747;
    public static int ot_tv_vendor_disclosure_item = 2131558748;
    public static int ot_tv_vendor_domains_used_item = 2131558749;
    public static int ot_tv_vendor_qrcode = 2131558750;
    public static int ot_uc_purposes_item_list = 2131558751;
    public static int ot_uc_purposes_list = 2131558752;
    public static int ot_uc_purposes_options_item = 2131558753;
    public static int ot_vendor_details_purpose_item = 2131558754;
    public static int ot_vendor_details_tv_fragment = 2131558755;
    public static int ot_vendor_disclosure_item = 2131558756;
    public static int ot_vendor_domains_used_item = 2131558757;
    public static int ot_vendor_list_tvfragment = 2131558758;
    public static int ot_vendors_details_fragment = 2131558759;
    public static int ot_vendors_list_item = 2131558760;
    public static int ot_vendors_list_layout = 2131558761;
    /**
     * After a gap of 26 values, the three select_dialog_ entries sit at 2131558788, 2131558789 and
     * 2131558790.
     */
    public static int select_dialog_item_material = 2131558788;
    public static int select_dialog_multichoice_material = 2131558789;
    public static int select_dialog_singlechoice_material = 2131558790;
    /**
     * Last and largest value, 2131558813; the whole table stays well under Integer.MAX_VALUE
     * (2147483647), so every value fits an int without overflow. Because all values are distinct
     * and increasing, a reverse lookup from value to field name is one-to-one unless some caller
     * reassigns a field to a value already in use.
     */
    public static int support_simple_spinner_dropdown_item = 2131558813;
}
