/*
 * Holds integer identifiers for boolean resources, one static field per resource name, numbered
 * one apart from 2131034112 to 2131034130.
 */
package unnamed;

/**
 * The class is abstract and declares no members other than the fields, so the fields are reached
 * through the class name. They are static but not final, so each read sees the current field value
 * rather than a constant fixed at the call site.
 */
public abstract class BoolResourceIds {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int com_appboy_handle_push_deep_links_automatically = 2131034114;
    public static int com_braze_enable_location_collection = 2131034115;
    public static int config_materialPreferenceIconSpaceReserved = 2131034116;
    public static int enable_system_alarm_service_default = 2131034117;
    public static int enable_system_foreground_service_default = 2131034118;
    public static int enable_system_job_service_default = 2131034119;
    public static int is_fire_tv = 2131034120;
    public static int is_tablet = 2131034121;
    public static int largeHeap = 2131034122;
    public static int mtrl_btn_textappearance_all_caps = 2131034123;
    public static int tablet = 2131034124;
    public static int video_player_enable_muting = 2131034125;
    public static int video_player_enable_overflow_menu = 2131034126;
    public static int video_player_enable_sharing = 2131034127;
    public static int video_tablet = 2131034128;
    public static int wide_screen = 2131034129;
    public static int workmanager_test_configuration = 2131034130;
}
