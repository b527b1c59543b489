package unnamed;

/**
 * The entity layout's module its factories read.
 */
public interface ModuleProvider5 {
    EntityLayoutConfiguration provideConfiguration(boolean enabled);

    SingleSupplier getSupplier();

    EventBus2 getRaw();
}
