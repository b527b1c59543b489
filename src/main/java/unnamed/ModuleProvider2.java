/*
 * Provides the analytics logger from an AnalyticsModule, either through get() on an instance or
 * directly through the static provideAnalyticsLogger, and rejects a null result through the
 * Preconditions3 check.
 */
package unnamed;

public final class ModuleProvider2 implements Factory2<AnalyticsLogger2> {
    public final AnalyticsModule module;

    public ModuleProvider2(AnalyticsModule module) {
        this.module = module;
    }

    public static ModuleProvider2 create(AnalyticsModule module) {
        return new ModuleProvider2(module);
    }

    public static AnalyticsLogger2 provideAnalyticsLogger(AnalyticsModule module) {
        return Preconditions3.checkNotNullFromProvides(module.analyticsLogger());
    }

    @Override
    public AnalyticsLogger2 get() {
        return provideAnalyticsLogger(module);
    }
}
