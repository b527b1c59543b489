/*
 * Mutable static int ids for three views of the offline dialog.
 */
package unnamed;

public abstract class OfflineDialogIds {
  public static int offline_dialog_image = 2131362910;
  public static int offline_dialog_text = 2131362911;
  public static int offline_dialog_advertiser_name = 2131362909;
}
