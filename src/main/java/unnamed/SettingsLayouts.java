package unnamed;

/** The layout ids of LayoutIds3 under the name its callers use. */
public abstract class SettingsLayouts extends LayoutIds3 {
}
