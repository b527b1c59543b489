/*
 * Holds a ConfigSnapshot made from a builder's options. Builder.self returns the Builder itself,
 * so inherited fluent setters keep the Builder type, and build hands it to the constructor.
 */
package unnamed;

public class Config {
    public final ConfigSnapshot config;

    public static class Builder extends BaseConfigBuilder {
        @Override
        public Builder self() {
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }

    public Config(BaseConfigBuilder configSnapshotBuilder) {
        config = new ConfigSnapshot(configSnapshotBuilder.options, null);
    }

    public final ConfigSnapshot getConfig() {
        return this.config;
    }
}
