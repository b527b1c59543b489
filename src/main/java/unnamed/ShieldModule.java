/*
 * Builds a component binder registry whose default binder for adaptive cards uses a card stack
 * provider. That provider is assembled from the navigator, the image resolver, the experiment
 * config, the device info and a localized context string.
 */
package unnamed;

public final class ShieldModule {

    public static final ShieldModule INSTANCE = new ShieldModule();

    public final ComponentCatalog2.ComponentBinderRegistry createShieldConfig(NavigationHost navigationHost, ImageIdResolver imageIdResolver, ExperimentConfig experimentConfig, DeviceInfo4 deviceInfo, ResourceStrings resourceRepository) {
        // A new registry is created on each call, so two callers never share one registry.
        ComponentCatalog2.ComponentBinderRegistry componentConfig = new ComponentCatalog2.ComponentBinderRegistry();
        AdaptiveCardStackProvider versionedCardsProvider = new AdaptiveCardStackProvider(experimentConfig, imageIdResolver, deviceInfo, null, null, null, navigationHost.getNavigator(), resourceRepository.getString(StringResourceIds9.shield_verts_context), null, new AdaptiveStackConfiguration(false, 1, null), null, null, 3328, null);
        componentConfig.registerDefault(Element2.Card.AdaptiveCard2.class, new AdaptiveCardComponentStackBinder(versionedCardsProvider));
        return componentConfig;
    }
}
