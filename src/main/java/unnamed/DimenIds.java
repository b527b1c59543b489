/*
 * Holds a flat table of named integer constants, one public static int field per name, read by
 * field name from other code. The fields are not final, so they are not compile-time constants.
 * Other classes read the current value at run time instead of inlining it, these fields cannot
 * serve as switch case labels, and any assignment changes the value every reader sees. The class
 * is abstract and declares only static fields, so its values are read through the class name and
 * never through an instance.
 */
package unnamed;

/**
 * Silences warnings for fields that no shown code reads.
 */
@SuppressWarnings("unused")
public abstract class DimenIds {
        /**
         * Values are all distinct and rise with the alphabetical order of the names, so sorting by
         * value gives the same order as sorting by name.
         */
        public static int abc_config_activityDefaultDur = 2131427328;
        public static int abc_config_activityShortDur = 2131427329;
        public static int app_bar_elevation_anim_duration = 2131427330;
        /**
         * Values are not strictly consecutive; some steps skip numbers, such as the jump from
         * app_bar_elevation_anim_duration to bottom_sheet_slide_duration, so code must not compute
         * one field from another by offset.
         */
        public static int bottom_sheet_slide_duration = 2131427332;
        public static int cancel_button_image_alpha = 2131427336;
        public static int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131427340;
        public static int config_tooltipAnimTime = 2131427343;
        public static int default_icon_animation_duration = 2131427345;
        public static int design_snackbar_text_max_lines = 2131427346;
        public static int design_tab_indicator_anim_duration_ms = 2131427347;
        public static int exo_media_button_opacity_percentage_disabled = 2131427349;
        public static int exo_media_button_opacity_percentage_enabled = 2131427350;
        public static int google_play_services_version = 2131427352;
        public static int hide_password_duration = 2131427354;
        /**
         * Gaps can be large, as between this field and hide_password_duration, which again rules
         * out deriving neighbouring values.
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
        public static int media_session_player_controls_skip_amount_seconds = 2131427394;
        public static int mr_cast_volume_slider_layout_animation_duration_ms = 2131427395;
        public static int mr_controller_volume_group_list_animation_duration_ms = 2131427396;
        public static int mr_controller_volume_group_list_fade_in_duration_ms = 2131427397;
        public static int mr_controller_volume_group_list_fade_out_duration_ms = 2131427398;
        public static int mr_update_routes_delay_ms = 2131427399;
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
        /**
         * Each value stands on its own and must be read from its field, not derived.
         */
        public static int prism_grid_count = 2131427421;
        public static int show_password_duration = 2131427425;
        public static int status_bar_notification_info_maxnum = 2131427426;
        public static int track_height_default = 2131427427;
        public static int track_height_focused = 2131427428;
        public static int track_height_selected = 2131427429;
        public static int track_thumb_size = 2131427430;
        public static int video_player_controls_skip_amount_seconds = 2131427432;
        public static int video_step_seek_interval_ms = 2131427433;
}
