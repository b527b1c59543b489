/*
 * Singleton holding one shared default Box built from a BoxConfig sized with the view-container
 * placeholder. getDefaultConfig returns that same instance on every call.
 */
package unnamed;

public final class DefaultConfigHolder {
    public static final DefaultConfigHolder INSTANCE = new DefaultConfigHolder();
    public static final BoxConfig defaultParams = new BoxConfig(SizeSpec.ViewContainerPlaceholder.INSTANCE, null, null, null, false, 0L, 62, null);
    public static final Box defaultConfig = new Box(defaultParams, null, null, null, null, 30, null);

    public final Box getDefaultConfig() {
        return defaultConfig;
    }
}
