/*
 * Abstract tracking settings with a factory for default builders.
 */
package unnamed;

public abstract class TrackingConfig {
    /**
     * A new default builder starts with legacy mode off and opted out on; no tracking ID is set
     * here.
     */
    public static TrackingConfigBuilder newDefault() {
        DefaultTrackingConfigBuilder builder = new DefaultTrackingConfigBuilder();
        builder.setLegacyMode(false);
        builder.setOptedOut(true);
        return builder;
    }

    public abstract String getTrackingId();

    public abstract boolean isLegacyMode();

    public abstract boolean isOptedOut();
}
