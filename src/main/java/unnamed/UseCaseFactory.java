/*
 * Factory that builds a MessageStream from a UseCaseModule and three providers. get pulls the
 * theme, the registry and the function in that order and casts them to AppTheme,
 * CompletableRegistry and Function1. It then passes them to createUseCase, and the static methods
 * do the same work without an instance.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function1;

public final class UseCaseFactory implements Factory2 {
    public final UseCaseModule module;
    public final Provider themeProvider;
    public final Provider registryProvider;
    public final Provider functionProvider;

    public UseCaseFactory(UseCaseModule useCaseModule, Provider themeProvider, Provider registryProvider, Provider functionProvider) {
        this.module = useCaseModule;
        this.themeProvider = themeProvider;
        this.registryProvider = registryProvider;
        this.functionProvider = functionProvider;
    }

    public static UseCaseFactory create(UseCaseModule useCaseModule, Provider themeProvider, Provider registryProvider, Provider functionProvider) {
        return new UseCaseFactory(useCaseModule, themeProvider, registryProvider, functionProvider);
    }

    public static MessageStream provideUseCase(UseCaseModule useCaseModule, AppTheme theme, CompletableRegistry registry, Function1 function1) {
        return Preconditions3.checkNotNull(useCaseModule.createUseCase(theme, registry, function1));
    }

    @Override
    public MessageStream get() {
        // Every get call asks all three providers again, so nothing is cached in this factory.
        return provideUseCase(this.module, (AppTheme) this.themeProvider.get(), (CompletableRegistry) this.registryProvider.get(), (Function1) this.functionProvider.get());
    }
}
