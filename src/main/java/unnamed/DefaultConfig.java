/*
 * Holds one shared ErrorLabel and one IconConfiguration, both built once in the static initializer
 * from DefaultConfigHolder's default box. The instance getters only return these static values, so
 * every caller sees the same two objects.
 */
package unnamed;

public final class DefaultConfig
{
    public static final DefaultConfig INSTANCE;
    public static final ErrorLabel labels;
    public static final IconConfiguration defaultConfig;
    
    static {
        INSTANCE = new DefaultConfig();
        labels = new ErrorLabel(DefaultConfigHolder.INSTANCE.getDefaultConfig(), new TextContent(""), null, null, 12, null);
        // Built once during class initialisation. It depends on DefaultConfigHolder.INSTANCE
        // already holding its default box.
        IconConfig iconConfig = new IconConfig();
        Box box = DefaultConfigHolder.INSTANCE.getDefaultConfig();
        defaultConfig = new IconConfiguration(box, iconConfig, new AccessibilityConfiguration());
    }
    
    public final ErrorLabel getLabels() {
        return DefaultConfig.labels;
    }

    public final IconConfiguration getDefaultConfig() {
        return defaultConfig;
    }
}
