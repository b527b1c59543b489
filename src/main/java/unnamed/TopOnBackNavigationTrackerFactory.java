/*
 * Factory that asks the app module for its back-navigation tracker on every get call, passes the
 * result through Preconditions3.checkNotNull and casts it. of wraps a module in a new factory, and
 * whether the same tracker comes back each time depends on the module.
 */
package unnamed;

public final class TopOnBackNavigationTrackerFactory implements Factory2 {
    public final AppModule module;

    public TopOnBackNavigationTrackerFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static TopOnBackNavigationTrackerFactory of(AppModule appModule) {
        return new TopOnBackNavigationTrackerFactory(appModule);
    }

    public static TopOnBackNavigationTracker extractValue(AppModule appModule) {
        return (TopOnBackNavigationTracker) Preconditions3.checkNotNull(appModule.provideTopOnBackNavigationTracker());
    }

    @Override
    public TopOnBackNavigationTracker get() {
        return extractValue(this.module);
    }
}
