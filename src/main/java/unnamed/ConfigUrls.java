/*
 * Eager singleton holding three config URLs, read once from the registry's URL source when the
 * class is initialized. Each URL falls back to its ConfigUrlSource default when the source returns
 * null. Static getters expose only the primary and secondary values.
 */
package unnamed;

public final class ConfigUrls {
    public static final ConfigUrls INSTANCE = new ConfigUrls();
    public final ConfigUrl primaryConfig;
    public final ConfigUrl secondaryConfig;
    public final ConfigUrl tertiaryConfig;

    public ConfigUrls() {
        // Runs during class initialization, so the registry must be usable the first time
        // ConfigUrls is touched.
        ConfigUrlSource source = ConfigRegistry.getInstance().getUrlSource();
        ConfigUrl primary = source.getPrimary();
        primaryConfig = primary == null ? ConfigUrlSource.defaultPrimary() : primary;
        ConfigUrl secondary = source.getSecondary();
        secondaryConfig = secondary == null ? ConfigUrlSource.defaultSecondary() : secondary;
        ConfigUrl tertiary = source.getTertiary();
        tertiaryConfig = tertiary == null ? ConfigUrlSource.defaultTertiary() : tertiary;
    }

    public static ConfigUrl getPrimaryConfig() {
        return INSTANCE.primaryConfig;
    }

    public static ConfigUrl getSecondaryConfig() {
        return INSTANCE.secondaryConfig;
    }
}
