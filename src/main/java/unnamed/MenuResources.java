/*
 * Holds integer resource ids for two menus as mutable static fields.
 */
package unnamed;

public abstract class MenuResources {
    public static int home_alerts_menu = 2131689473;
    public static int menu_entity_layout = 2131689475;
}
