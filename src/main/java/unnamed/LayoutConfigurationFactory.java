/*
 * Dagger-style factory whose get asks the TopicLayoutModule for its default settings on every
 * call, with no caching, and rejects a null result via Preconditions3.checkNotNull; the static
 * method provides the configuration without a factory instance.
 */
package unnamed;

public final class LayoutConfigurationFactory implements Factory2 {
    public final TopicLayoutModule module;

    public LayoutConfigurationFactory(TopicLayoutModule topicLayoutModule) {
        this.module = topicLayoutModule;
    }

    public static LayoutConfigurationFactory create(TopicLayoutModule topicLayoutModule) {
        return new LayoutConfigurationFactory(topicLayoutModule);
    }

    public static EntityLayoutConfiguration provideLayoutConfiguration(TopicLayoutModule topicLayoutModule) {
        return (EntityLayoutConfiguration) Preconditions3.checkNotNull(topicLayoutModule.provideDefaultSettings());
    }

    @Override
    public EntityLayoutConfiguration get() {
        return provideLayoutConfiguration(this.module);
    }
}
