package unnamed;

public abstract class LayoutDefaults {
  public static final LayoutConfig.Linear verticalConfig = new LayoutConfig.Linear(LayoutConfig.LayoutDirection2.VERTICAL, null, 2, null);

  public static final LayoutConfig.Linear getVerticalConfig() {
    return verticalConfig;
  }
}
