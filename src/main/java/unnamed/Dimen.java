/*
 * Binds each name to a fixed int value, one public static field per name, with no behaviour
 * attached. The names are in alphabetical order, and the values rise with them: each value is
 * larger than the one before, and no two fields share a value, so a value identifies exactly one
 * field. The numbering skips values, for example jumping from 2131427330 to 2131427332, so a field
 * cannot be found by its offset from the first value.
 */
package unnamed;

public abstract class Dimen {
    /**
     * None of these fields is final, so none is a compile-time constant. They cannot serve as
     * switch case labels, and any code may reassign them at run time, after which every reader
     * sees the new value.
     */
    public static int abc_config_activityDefaultDur = 2131427328;
    public static int abc_config_activityShortDur = 2131427329;
    public static int app_bar_elevation_anim_duration = 2131427330;
    public static int bottom_sheet_slide_duration = 2131427332;
    public static int cancel_button_image_alpha = 2131427336;
    public static int card_browse_group_grid_span = 2131427338;
    public static int card_group_grid_span = 2131427339;
    public static int config_tooltipAnimTime = 2131427343;
    public static int default_icon_animation_duration = 2131427345;
    public static int design_snackbar_text_max_lines = 2131427346;
    public static int design_tab_indicator_anim_duration_ms = 2131427347;
    public static int entity_selection_span_count = 2131427348;
    public static int exo_media_button_opacity_percentage_disabled = 2131427349;
    public static int exo_media_button_opacity_percentage_enabled = 2131427350;
    public static int google_play_services_version = 2131427352;
    public static int hide_password_duration = 2131427354;
    /**
     * This value is 30 above the one before it, which is the widest gap in the list.
     */
    public static int m3c_window_layout_in_display_cutout_mode = 2131427384;
    public static int material_motion_duration_long_1 = 2131427385;
    public static int material_motion_duration_long_2 = 2131427386;
    public static int material_motion_duration_medium_1 = 2131427387;
    public static int material_motion_duration_medium_2 = 2131427388;
    public static int material_motion_duration_short_1 = 2131427389;
    public static int material_motion_duration_short_2 = 2131427390;
    public static int material_motion_path = 2131427391;
    public static int maxlines_with_badge = 2131427392;
    public static int maxlines_without_badge = 2131427393;
    public static int mtrl_badge_max_character_count = 2131427400;
    public static int mtrl_btn_anim_delay_ms = 2131427401;
    public static int mtrl_btn_anim_duration_ms = 2131427402;
    public static int mtrl_calendar_header_orientation = 2131427403;
    public static int mtrl_calendar_selection_text_lines = 2131427404;
    public static int mtrl_calendar_year_selector_span = 2131427405;
    public static int mtrl_card_anim_delay_ms = 2131427406;
    public static int mtrl_card_anim_duration_ms = 2131427407;
    public static int mtrl_chip_anim_duration = 2131427408;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427417;
    public static int prism_grid_count = 2131427421;
    public static int show_password_duration = 2131427425;
    public static int status_bar_notification_info_maxnum = 2131427426;
    public static int video_player_controls_skip_amount_seconds = 2131427432;
    public static int video_step_seek_interval_ms = 2131427433;
}
