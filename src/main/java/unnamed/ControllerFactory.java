/*
 * Dependency-injection factory that builds a PlaybackCallback. get pulls the current value from
 * each of its four providers, casts each to the type the module expects, and passes them to
 * ControllerModule.createController through provideController. The static provideController lets a
 * caller that already holds the arguments skip the providers, and both paths wrap the result in
 * Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

public final class ControllerFactory implements Factory2 {

    public final ControllerModule module;
    public final Provider clientProvider;
    public final Provider adProvider;
    public final Provider subjectProvider;
    public final Provider hooProvider;

    public ControllerFactory(ControllerModule module, Provider clientProvider, Provider adProvider, Provider subjectProvider, Provider hooProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.adProvider = adProvider;
        this.subjectProvider = subjectProvider;
        this.hooProvider = hooProvider;
    }

    public static ControllerFactory create(ControllerModule module, Provider clientProvider, Provider adProvider, Provider subjectProvider, Provider hooProvider) {
        return new ControllerFactory(module, clientProvider, adProvider, subjectProvider, hooProvider);
    }

    public static PlaybackCallback provideController(ControllerModule module, AppComponent3 component, AppDependencies dependencies, BehaviorSubject subject, ViewVisibilityTracker tracker) {
        return (PlaybackCallback) Preconditions3.checkNotNull(module.createController(component, dependencies, subject, tracker));
    }

    @Override
    public PlaybackCallback get() {
        // Every provider is queried on each get call, so whether instances are shared depends on
        // how the providers are scoped, not on this factory.
        return provideController(this.module, (AppComponent3) this.clientProvider.get(), (AppDependencies) this.adProvider.get(), (BehaviorSubject) this.subjectProvider.get(), (ViewVisibilityTracker) this.hooProvider.get());
    }

}
