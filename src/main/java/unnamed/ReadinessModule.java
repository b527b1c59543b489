package unnamed;

/**
 * The module ReadyProvider calls: provideReady.
 */
public interface ReadinessModule {
    boolean provideReady();
}
