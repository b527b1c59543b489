/*
 * Provider that hands out the FeatureService from AppModule after checking it is not null.
 */
package unnamed;

public final class FeatureServiceProvider implements Factory2 {
    public final AppModule module;

    public FeatureServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public FeatureService get() {
        return resolve(this.module);
    }

    public static FeatureServiceProvider create(AppModule module) {
        return new FeatureServiceProvider(module);
    }

    /**
     * Static path used by get(), so a service can be resolved without a provider instance; the
     * module's result passes Preconditions3.checkNotNull before the cast.
     */
    public static FeatureService resolve(AppModule module) {
        return (FeatureService) Preconditions3.checkNotNull(module.provideFeatureService());
    }
}
