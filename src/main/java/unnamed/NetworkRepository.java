package unnamed;

/**
 * The module ModuleFactory4 calls: configure.
 */
public interface NetworkRepository {
    EntityLayoutConfiguration configure(boolean enabled);
}
