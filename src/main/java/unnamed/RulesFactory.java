/*
 * Dagger-style factory that builds a List from a ComponentFactory, using a consent config and a
 * marketing consent repository resolved from two providers on every get.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.List;

public final class RulesFactory implements Factory2 {
    public final ComponentFactory module;
    public final Provider consentConfigProvider;
    public final Provider consentRepositoryProvider;

    public RulesFactory(ComponentFactory componentFactory, Provider provider, Provider provider2) {
        this.module = componentFactory;
        this.consentConfigProvider = provider;
        this.consentRepositoryProvider = provider2;
    }

    public static RulesFactory create(ComponentFactory componentFactory, Provider provider, Provider provider2) {
        return new RulesFactory(componentFactory, provider, provider2);
    }

    /**
     * Static entry point that get also uses; the module's result passes through
     * Preconditions3.checkNotNull.
     */
    public static List provideList(ComponentFactory componentFactory, ConsentConfig config, MarketingConsentRepository marketingConsentRepository) {
        return (List) Preconditions3.checkNotNull(componentFactory.createList(config, marketingConsentRepository));
    }

    @Override
    public List get() {
        // Both providers are queried again on each call, so every get works from freshly resolved
        // dependencies.
        return provideList(this.module, (ConsentConfig) this.consentConfigProvider.get(), (MarketingConsentRepository) this.consentRepositoryProvider.get());
    }
}
