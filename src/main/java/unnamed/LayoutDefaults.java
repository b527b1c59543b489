/*
 * Holds one shared vertical linear layout configuration, created once when the class loads.
 */
package unnamed;

public abstract class LayoutDefaults {
  public static final LayoutConfig.Linear verticalConfig = new LayoutConfig.Linear(LayoutConfig.LayoutDirection2.VERTICAL);

  public static final LayoutConfig.Linear getVerticalConfig() {
    return verticalConfig;
  }
}
