/*
 * Holds a pair of final fields, a required application id and a RumFeature.Configuration, along
 * with a Builder that assembles that pair. The Builder starts from
 * RumFeature.Companion.getDefaultConfiguration(). Each setter replaces its stored configuration
 * with the result of RumFeature.Configuration.copy$default, passing one or two new values, and
 * returns the builder so calls can be chained. build() then reads
 * _dd.telemetry.configuration_sample_rate from the configuration's additional config. When that
 * value is a Number, build() writes it into one more argument position before constructing the
 * RumConfiguration.
 */
package unnamed;

/**
 * RUM configuration: an application id plus the feature configuration.
 */
public final class RumConfiguration {
    public final String applicationId;
    public final RumFeature.Configuration featureConfiguration;

    /**
     * Calling getClass() on each argument throws NullPointerException when it is null, so every
     * constructed instance holds two non-null references, and hashCode can call hashCode() on both
     * without checks.
     */
    public RumConfiguration(String applicationId, RumFeature.Configuration featureConfiguration) {
        applicationId.getClass();
        featureConfiguration.getClass();
        this.applicationId = applicationId;
        this.featureConfiguration = featureConfiguration;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final RumFeature.Configuration getFeatureConfiguration() {
        return this.featureConfiguration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also makes a null obj return false; after it, both fields must match
        // for equality.
        if (!(obj instanceof RumConfiguration)) {
            return false;
        }
        RumConfiguration rumConfiguration = (RumConfiguration)obj;
        if (!ObjectEquality.areEqual(this.applicationId, rumConfiguration.applicationId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.featureConfiguration, rumConfiguration.featureConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes h(applicationId) * 31 + h(featureConfiguration) in int arithmetic, which wraps
        // on overflow; for applicationId "a" (String hash 97) the first term is 3007.
        return this.applicationId.hashCode() * 31 + this.featureConfiguration.hashCode();
    }

    @Override
    public String toString() {
        return "RumConfiguration(applicationId=" + this.applicationId + ", featureConfiguration=" + this.featureConfiguration + ")";
    }

    /**
     * Builder for a [RumConfiguration].
     *
     * @property applicationId the RUM application identifier.
     */
    public static final class Builder {
        public RumFeature.Configuration configuration;
        public final String applicationId;

        /**
         * The same null rejection as the outer constructor applies here. A build() with no setter
         * calls therefore starts from the default configuration.
         */
        public Builder(String applicationId) {
            applicationId.getClass();
            this.applicationId = applicationId;
            this.configuration = RumFeature.Companion.getDefaultConfiguration();
        }

        /**
         * Fills arguments by bit: mask 1 swaps plugins for an empty array, mask 2 swaps listener
         * for a new DefaultPluginListener, and mask 3 does both. With a bit clear, the caller's
         * argument passes through unchanged, and setPlugins then throws if it is null.
         */
        public static Builder setPluginsWithDefaults$default(Builder builder, RumPlugin[] plugins, PluginListener listener, int mask, Object marker) {
            if ((mask & 1) != 0) {
                plugins = new RumPlugin[0];
            }
            if ((mask & 2) != 0) {
                listener = new DefaultPluginListener();
            }
            return builder.setPlugins(plugins, listener);
        }

        /**
         * Only the local configuration receives the override and this.configuration is left as it
         * was, so repeated build() calls start from the same stored state.
         */
        public final RumConfiguration build() {
            // An additional-config entry overrides the telemetry configuration sample rate.
            Object object = this.configuration.getAdditionalConfig().get("_dd.telemetry.configuration_sample_rate");
            Float telemetrySampleRate = null;
            // Any Number subtype is narrowed with floatValue(): Integer 50 becomes 50.0F and
            // Double 0.25 becomes 0.25F. A missing key, or a non-Number such as the String "50",
            // leaves the configuration unchanged.
            if (object != null && object instanceof Number) {
                telemetrySampleRate = Float.valueOf(((Number) object).floatValue());
            }
            String applicationId = this.applicationId;
            RumFeature.Configuration configuration = this.configuration;
            if (telemetrySampleRate != null) {
                // Mask 268435447 is 268435455 (the 28 low bits, one per argument position) minus
                // 8. That clears only bit 3, the position receiving telemetrySampleRate;
                // setTelemetrySampleRate writes position 2 instead.
                configuration = RumFeature.Configuration.copy$default(configuration, null, 0.0F, 0.0F, telemetrySampleRate.floatValue(), false, null, null, null, null, null, null, null,
                        null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, false,
                        268435447, null);
            }

            return new RumConfiguration(applicationId, configuration);
        }

        public final Builder setSessionSampleRate(float sampleRate) {
            // Mask 268435453 (268435455 − 2) clears only bit 1, the position carrying sampleRate,
            // while every other position keeps its bit set. A later call replaces an earlier one.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, sampleRate, 0.0F, 0.0F, false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, null, null, null, null, null, null, null, false, null, false, 268435453, null);
            return this;
        }

        public final Builder setTelemetrySampleRate(float telemetrySampleRate) {
            // Mask 268435451 (268435455 − 4) clears only bit 2, the position carrying
            // telemetrySampleRate.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, 0.0F, telemetrySampleRate, 0.0F, false, null, null, null, null, null, null, null, null, null, null,
                    false, false, false, null, null, null, null, null, null, null, false, null, false, 268435451, null);
            return this;
        }

        public final Builder setVitalsUpdateFrequency(long vitalsUpdateFrequency) {
            // A positive period is wrapped, so 500 gives new VitalsFrequency(500); 0 or any
            // negative value passes null instead.
            VitalsFrequency frequency = vitalsUpdateFrequency > 0L ? new VitalsFrequency(vitalsUpdateFrequency) : null;
            // Mask 268435199 (268435455 − 256) clears bit 8, the position of frequency.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, 0.0F, 0.0F, 0.0F, false, null, null, null, frequency, null, null, null, null, null, null,
                    false, false, false, null, null, null, null, null, null, null, false, null, false, 268435199, null);
            return this;
        }

        public final Builder setTrackInteractions(boolean trackInteractions) {
            // Mask 268304383 is 268435455 − 131072, which clears bit 17, the position of
            // trackInteractions among the 28.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, 0.0F, 0.0F, 0.0F, false, null, null, null, null, null, null, null, null, null, null,
                    false, false, trackInteractions, null, null, null, null, null, null, null, false, null, false, 268304383, null);
            return this;
        }

        /**
         * Both arguments must be non-null: getClass() throws NullPointerException before
         * configuration is touched.
         */
        public final Builder setPlugins(RumPlugin[] plugins, PluginListener listener) {
            plugins.getClass();
            listener.getClass();
            // Mask 268435359 (268435455 − 96) clears bits 5 and 6 together, matching the list
            // built by ArrayUtil.toList and the listener.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, 0.0F, 0.0F, 0.0F, false, ArrayUtil.toList(plugins), listener, null, null, null, null, null, null, null,
                    null, false, false, false, null, null, null, null, null, null, null, false, null, false, 268435359,
                    null);
            return this;
        }

        public final Builder setEventMapper(ViewTrackingStrategy viewTrackingStrategy) {
            // The ViewTrackingStrategy argument goes to position 7, and mask 268435327 (268435455
            // − 128) clears bit 7.
            this.configuration = RumFeature.Configuration.copy$default(this.configuration, null, 0.0F, 0.0F, 0.0F, false, null, null, viewTrackingStrategy, null, null, null, null, null, null, null,
                    false, false, false, null, null, null, null, null, null, null, false, null, false, 268435327, null);
            return this;
        }
    }
}
