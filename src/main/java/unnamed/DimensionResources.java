package unnamed;

/**
 * Each field holds a resource id from R.dimen (Material's alert dialog background insets), not the
 * dimension itself. Resolve it with Resources.getDimensionPixelSize.
 */
public abstract class DimensionResources {
    public static int mtrl_alert_dialog_background_inset_bottom = R.dimen.mtrl_alert_dialog_background_inset_bottom;
    public static int mtrl_alert_dialog_background_inset_end = R.dimen.mtrl_alert_dialog_background_inset_end;
    public static int mtrl_alert_dialog_background_inset_start = R.dimen.mtrl_alert_dialog_background_inset_start;
    public static int mtrl_alert_dialog_background_inset_top = R.dimen.mtrl_alert_dialog_background_inset_top;
}
