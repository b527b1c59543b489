/*
 * Table of integer resource ids for the app's fonts, with one public static field per font name.
 */
package unnamed;

public abstract class font {

    /**
     * The values go up by one per field, in declaration order. The fields are not final, so any
     * code can reassign them.
     */
    public static int icon_font_espn = 2131296256;

    public static int post_grotesk_app_bold = 2131296257;

    public static int post_grotesk_app_book = 2131296258;

    public static int post_grotesk_app_light = 2131296259;

    public static int post_grotesk_app_medium = 2131296260;

    public static int post_grotesk_bold = 2131296261;

    public static int post_grotesk_book = 2131296262;

    public static int post_grotesk_light = 2131296263;

    public static int post_grotesk_medium = 2131296264;

    public static int roboto = 2131296265;

    public static int roboto_black = 2131296266;

    public static int roboto_bold = 2131296267;

    public static int roboto_medium = 2131296268;

    public static int roboto_medium_numbers = 2131296269;

    public static int roboto_regular = 2131296270;

    public static int tiempos_app_regular = 2131296271;

    public static int tiempos_app_semibold = 2131296272;

    public static int tiempos_headline_semibold = 2131296273;

    public static int tiempos_headline_semibold_italic = 2131296274;

    public static int tiempos_text_medium = 2131296275;

    public static int tiempos_text_medium_italic = 2131296276;

    public static int tiempos_text_regular = 2131296277;

    public static int tiempos_text_regular_italic = 2131296278;

    public static int tiempos_text_semibold = 2131296279;

    public static int tiempos_text_semibold_italic = 2131296280;
}
