/*
 * Abstract configuration value exposing format, options, label, a cache flag, an enabled flag and
 * a maximum size; DEFAULT is built once at class initialization with an empty label, caching and
 * enabling off, and maxSize 1.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final ConfigDefaults DEFAULT;

    static {
        ConfigDefaultsBuilder construct = new ConfigDefaultsBuilder();
        construct.setLabel("");
        construct.setCached(false);
        construct.setEnabled(false);
        construct.setMaxSize(1);
        DEFAULT = construct.build();
    }

    public abstract ConfigFormat getFormat();

    public abstract ConfigOptions getOptions();

    public abstract String getLabel();

    public abstract boolean isCached();

    public abstract boolean isEnabled();

    public abstract int getMaxSize();
}
