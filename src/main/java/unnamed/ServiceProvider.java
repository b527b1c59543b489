/*
 * Factory2 that yields the module's default EntityLayoutConfiguration. get and create both route
 * through static provide, which passes the module's result through Preconditions3.checkProvided
 * and then casts it.
 */
package unnamed;

public final class ServiceProvider implements Factory2 {

    public final PresenterModule module;

    public ServiceProvider(PresenterModule module) {
        this.module = module;
    }

    public static ServiceProvider create(PresenterModule module) {
        return new ServiceProvider(module);
    }

    public static EntityLayoutConfiguration provide(PresenterModule module) {
        return (EntityLayoutConfiguration) Preconditions3.checkProvided(module.provideDefaultConfig());
    }

    @Override
    public EntityLayoutConfiguration get() {
        return provide(module);
    }
}
