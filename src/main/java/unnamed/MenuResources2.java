/*
 * Holds menu resource IDs as static int fields; values climb by one from 2131689472 to 2131689479
 * in declaration order.
 */
package unnamed;

public abstract class MenuResources2 {
  public static int entity_menu = 2131689472;

  public static int home_alerts_menu = 2131689473;

  public static int image_gallery_menu = 2131689474;

  public static int menu_entity_layout = 2131689475;

  public static int menu_radar_webview = 2131689476;

  public static int menu_settings = 2131689477;

  public static int menu_webview = 2131689478;

  public static int search_menu = 2131689479;
}
