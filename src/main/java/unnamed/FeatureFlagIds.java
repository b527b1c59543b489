/*
 * Groups named integer constants whose names refer to UI and video-player settings. The fields are
 * public, static and not final, so any code can reassign them at run time.
 */
package unnamed;

public abstract class FeatureFlagIds
{
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int is_fire_tv = 2131034120;
    public static int is_tablet = 2131034121;
    public static int mtrl_btn_textappearance_all_caps = 2131034123;
    public static int tablet = 2131034124;
    public static int video_player_enable_muting = 2131034125;
    public static int video_player_enable_overflow_menu = 2131034126;
    public static int video_player_enable_sharing = 2131034127;
    public static int video_tablet = 2131034128;
    public static int wide_screen = 2131034129;
}
