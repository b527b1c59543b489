/*
 * Builds the pieces of a component feed. These are a default configuration provider from
 * ProviderDefaults, a feed configuration with the app bar gone that uses the given visibility
 * tracker, and an inner-list factory wrapped with the data from the client info.
 */
package unnamed;

public final class UiFactory {

    public final ConfigurationProvider createDefaultProvider() {
        return new DefaultConfigurationProvider(ProviderDefaults.create());
    }

    public final ComponentFeedConfiguration createConfig(ViewVisibilityTracker visibilityTracker) {
        return new ComponentFeedConfiguration(null, ComponentFeedConfiguration.AppBarState.APPBAR_GONE, null, false, visibilityTracker, true, false, false, false, false, false, false, Boolean.TRUE, false, false, 28621, null);
    }

    public final InnerListFactory createController(ListFactoryConfiguration listFactoryConfiguration, ConfigurationProvider provider, ClientInfo requestInfo) {
        // These getClass() calls throw NullPointerException on a null argument, before anything is
        // built.
        listFactoryConfiguration.getClass();
        provider.getClass();
        requestInfo.getClass();
        DefaultInnerListFactory defaultInnerListFactory = new DefaultInnerListFactory(listFactoryConfiguration, provider, new InnerListContainerDecorator(null, null, null, 7, null), null, 8, null);
        return new WrappedInnerListFactory(defaultInnerListFactory, requestInfo.getData());
    }
}
