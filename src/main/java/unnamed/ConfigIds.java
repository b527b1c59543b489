/*
 * Holds int identifiers, one static field per named flag, for code that reads them by field name.
 * The fields are not final, so any code can reassign them at runtime.
 */
package unnamed;

public abstract class ConfigIds {

    public static int abc_action_bar_embed_tabs = 0x7f050000;
    public static int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static int is_fire_tv = 0x7f050008;
    public static int is_tablet = 0x7f050009;
    public static int mtrl_btn_textappearance_all_caps = 0x7f05000b;
    public static int tablet = 0x7f05000c;
    public static int video_player_enable_muting = 0x7f05000d;
    public static int video_player_enable_overflow_menu = 0x7f05000e;
    public static int video_player_enable_sharing = 0x7f05000f;
    public static int video_tablet = 0x7f050010;
    public static int wide_screen = 0x7f050011;

}
