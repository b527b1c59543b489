/*
 * Holds a flat table of public static int identifiers, one per named animation or interpolator,
 * for other code to read by field name. Nothing is computed here; each value is a fixed literal.
 * The fields are not final, so any code can reassign one at runtime, and every later reader then
 * sees the new value.
 */
package unnamed;

public abstract class AnimationResources {
    /**
     * Within a run the values rise by one per field; abc_fade_in through abc_tooltip_exit cover
     * twelve consecutive integers.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * The sequence skips two values after abc_tooltip_exit, so the values are not dense and can't
     * be derived by counting fields from the first one.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771982;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771983;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771984;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771985;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771986;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771987;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771988;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771989;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771990;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771991;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771992;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771993;
    public static int design_bottom_sheet_slide_in = 2130771994;
    public static int design_bottom_sheet_slide_out = 2130771995;
    public static int design_snackbar_in = 2130771996;
    public static int design_snackbar_out = 2130771997;
    /**
     * Another gap of two follows design_snackbar_out; from here the values rise by one per field
     * through mtrl_card_lowers_interpolator.
     */
    public static int fragment_fast_out_extra_slow_in = 2130772000;
    public static int linear_indeterminate_line1_head_interpolator = 2130772001;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772002;
    public static int linear_indeterminate_line2_head_interpolator = 2130772003;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772004;
    public static int m3_bottom_sheet_slide_in = 2130772005;
    public static int m3_bottom_sheet_slide_out = 2130772006;
    public static int m3_motion_fade_enter = 2130772007;
    public static int m3_motion_fade_exit = 2130772008;
    public static int m3_side_sheet_enter_from_left = 2130772009;
    public static int m3_side_sheet_enter_from_right = 2130772010;
    public static int m3_side_sheet_exit_to_left = 2130772011;
    public static int m3_side_sheet_exit_to_right = 2130772012;
    public static int mtrl_bottom_sheet_slide_in = 2130772013;
    public static int mtrl_bottom_sheet_slide_out = 2130772014;
    public static int mtrl_card_lowers_interpolator = 2130772015;
}
