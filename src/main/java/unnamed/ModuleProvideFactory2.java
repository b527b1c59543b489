/*
 * On each get, this factory fetches a rate provider and passes it to the carousel module's provide
 * method. A null result is rejected by the not-null check.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProvideFactory2 implements Factory2<CarouselFactory> {
    public final CarouselModule module;
    public final Provider<RateProvider> provider;

    public ModuleProvideFactory2(CarouselModule module, Provider<RateProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CarouselFactory get() {
        // Nothing is cached here: each call reads the provider again and asks the module again.
        return proxyProvideCarousel(this.module, this.provider.get());
    }

    public static ModuleProvideFactory2 create(CarouselModule module, Provider<RateProvider> provider) {
        return new ModuleProvideFactory2(module, provider);
    }

    public static CarouselFactory proxyProvideCarousel(CarouselModule instance, RateProvider browser) {
        return (CarouselFactory) Preconditions3.checkNotNull(instance.provideCarousel(browser));
    }
}
