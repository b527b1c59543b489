/*
 * Produces a MediaSessionTracker each time get() is called. It reads device info, analytics and a
 * Single from their providers and passes them, with the module, to provideSessionManager. That
 * method calls createSessionTracker and passes the result through Preconditions3.checkNotNull
 * before casting it. create is a static shortcut for the constructor.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Single;

public final class SessionFactory3 implements Factory2 {
    public final AppDependenciesModule module;
    public final Provider configProvider;
    public final Provider analyticsProvider;
    public final Provider singleProvider;

    public SessionFactory3(AppDependenciesModule module, Provider configProvider, Provider analyticsProvider, Provider singleProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.singleProvider = singleProvider;
    }

    @Override
    public MediaSessionTracker get() {
        AppDependenciesModule appDependenciesModule = this.module;
        // Nothing is cached, so each get() calls all three providers and createSessionTracker
        // again. A provider that returns the wrong type fails with a ClassCastException at the
        // casts below.
        Object obj = this.configProvider.get();
        Object obj2 = this.analyticsProvider.get();
        Object obj3 = this.singleProvider.get();
        return provideSessionManager(appDependenciesModule, (DeviceInfo4) obj, (Analytics) obj2, (Single) obj3);
    }

    public static SessionFactory3 create(AppDependenciesModule module, Provider configProvider, Provider analyticsProvider, Provider singleProvider) {
        return new SessionFactory3(module, configProvider, analyticsProvider, singleProvider);
    }

    public static MediaSessionTracker provideSessionManager(AppDependenciesModule instance, DeviceInfo4 config, Analytics analytics, Single single) {
        Object objE = Preconditions3.checkNotNull(instance.createSessionTracker(config, analytics, single));
        return (MediaSessionTracker) objE;
    }
}
