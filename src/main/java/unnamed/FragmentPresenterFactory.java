/*
 * Dagger-style factory that builds a ConfiguredController by taking a fragment, its arguments and
 * five dependencies from providers and handing them to FragmentModule.provide. The static
 * provideInstance does the work, so it can also be called with values already resolved. get
 * resolves every provider again on each call, so any reuse of instances depends on the providers
 * themselves. The module's result passes through Preconditions3.checkNotNull before it is
 * returned.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function2;

public final class FragmentPresenterFactory implements Factory2 {
    public final Provider argsProvider;
    public final Provider dependencyProvider1;
    public final Provider dependencyProvider2;
    public final Provider dependencyProvider3;
    public final Provider dependencyProvider4;
    public final Provider dependencyProvider5;
    public final Provider fragmentProvider;
    public final FragmentModule module;

    /**
     * Argument order matters: provider is the fragment, provider2 the args, and provider3 to
     * provider7 fill dependencyProvider1 to 5. create passes them on in the same order.
     */
    public FragmentPresenterFactory(FragmentModule fragmentModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.module = fragmentModule;
        this.fragmentProvider = provider;
        this.argsProvider = provider2;
        this.dependencyProvider1 = provider3;
        this.dependencyProvider2 = provider4;
        this.dependencyProvider3 = provider5;
        this.dependencyProvider4 = provider6;
        this.dependencyProvider5 = provider7;
    }

    public static FragmentPresenterFactory create(FragmentModule fragmentModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new FragmentPresenterFactory(fragmentModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static ConfiguredController provideInstance(FragmentModule fragmentModule, Fragment fragment, FragmentArgs fragmentArgs, Dependency1 dependency1, Dependency2 dependency2, Dependency3 dependency3, Function2 function2, AnalyticsLogger2 analyticsLogger2) {
        // The module's return value is cast to ConfiguredController after the null check.
        return (ConfiguredController) Preconditions3.checkNotNull(fragmentModule.provide(fragment, fragmentArgs, dependency1, dependency2, dependency3, function2, analyticsLogger2));
    }

    @Override
    public ConfiguredController get() {
        // Each provider's result is cast to its parameter type. dependencyProvider4 must yield a
        // Function2 and dependencyProvider5 an AnalyticsLogger2, or a ClassCastException is thrown
        // here.
        return provideInstance(this.module, (Fragment) this.fragmentProvider.get(), (FragmentArgs) this.argsProvider.get(), (Dependency1) this.dependencyProvider1.get(), (Dependency2) this.dependencyProvider2.get(), (Dependency3) this.dependencyProvider3.get(), (Function2) this.dependencyProvider4.get(), (AnalyticsLogger2) this.dependencyProvider5.get());
    }
}
