/*
 * Provider-style factory that makes a Courier. On each get() it reads a ComponentSource and a
 * ClickHandler.Callback from its two providers and passes them to BusComponent.createBus.
 */
package unnamed;

import dagger.internal.Provider;

public final class BusComponentFactory implements Factory2 {
    public final BusComponent component;
    public final Provider inputProvider;
    public final Provider requestProvider;

    public BusComponentFactory(BusComponent component, Provider inputProvider,
                               Provider requestProvider) {
        this.component = component;
        this.inputProvider = inputProvider;
        this.requestProvider = requestProvider;
    }

    public static BusComponentFactory create(BusComponent component,
                                             Provider inputProvider,
                                             Provider requestProvider) {
        return new BusComponentFactory(component, inputProvider, requestProvider);
    }

    public static Courier provide(BusComponent component, ComponentSource source,
                                  ClickHandler.Callback callback) {
        // The bus returned by the component passes through Preconditions3.checkNotNull before the
        // cast. This static form lets callers pass ready values instead of providers.
        return (Courier) Preconditions3.checkNotNull(component.createBus(source, callback));
    }

    @Override
    public Courier get() {
        // Nothing is cached, so both providers are asked again on every call.
        return provide(component, (ComponentSource) inputProvider.get(),
                (ClickHandler.Callback) requestProvider.get());
    }
}
