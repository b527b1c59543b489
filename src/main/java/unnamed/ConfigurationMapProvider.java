/*
 * Serves the feature map of the configuration field and falls back to an empty map when no
 * configuration is set or it has no features.
 */
package unnamed;

import com.evtetec.media.player.configuration.model.Configuration;

import java.util.Map;

public final class ConfigurationMapProvider implements ConfigurationManager {
    /**
     * Nothing in this class assigns it, and getValues treats null as no features.
     */
    public Configuration configuration;
    public final SourceHolder source;

    public ConfigurationMapProvider(SourceHolder source) {
        // A null source fails here with NullPointerException.
        source.getClass();
        this.source = source;
    }

    @Override
    public Map getValues() {
        Configuration config = this.configuration;
        Map features = null;
        if (config != null) {
            features = config.getFeatures();
        }
        return features != null ? features : MapUtils2.emptyMap();
    }
}
