package unnamed;

public final class DefaultConfig {
    public static final IconConfiguration defaultConfig;
    public static final DefaultConfig instance = new DefaultConfig();

    static {
        // Built once during class initialisation. It depends on DefaultConfigHolder.instance
        // already holding its default box.
        IconConfig iconConfig = new IconConfig(null, null, null, null, null, 31, null);
        Box box = DefaultConfigHolder.instance.getDefaultConfig();
        defaultConfig = new IconConfiguration(box, iconConfig, null, 4, null);
    }

    public final IconConfiguration getDefaultConfig() {
        return defaultConfig;
    }
}
