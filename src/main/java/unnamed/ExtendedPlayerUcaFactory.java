/*
 * Dagger-style factory that builds a ViewModelHolder for ExtendedPlayerActivity. Each get() call
 * asks both providers for a fresh value and casts them to ExtendedPlayerActivity and
 * AppDependencies. It then hands them, with the module, to createUca. The static provideUca does
 * the same work for callers that already hold the three inputs.
 */
package unnamed;

import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;

import dagger.internal.Provider;

public final class ExtendedPlayerUcaFactory implements Factory2 {
    public final Provider activityProvider;
    public final Provider deProvider;
    public final ExtendedPlayerModule module;

    public ExtendedPlayerUcaFactory(ExtendedPlayerModule module, Provider activityProvider, Provider deProvider) {
        super();
        this.module = module;
        this.activityProvider = activityProvider;
        this.deProvider = deProvider;
    }

    public static ExtendedPlayerUcaFactory create(ExtendedPlayerModule module, Provider activityProvider, Provider deProvider) {
        return new ExtendedPlayerUcaFactory(module, activityProvider, deProvider);
    }

    @Override
    public ViewModelHolder get() {
        return ExtendedPlayerUcaFactory.provideUca(this.module, ((ExtendedPlayerActivity)this.activityProvider.get()), ((AppDependencies)this.deProvider.get()));
    }

    /**
     * The module's result is passed through Preconditions3.nonNull before it is returned.
     */
    public static ViewModelHolder provideUca(ExtendedPlayerModule module, ExtendedPlayerActivity activity, AppDependencies dependencies) {
        return Preconditions3.nonNull(module.createUca(activity, dependencies));
    }
}
