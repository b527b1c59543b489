/*
 * Creates a new service, store or controller on each call and keeps no state between calls.
 */
package unnamed;

public final class ProvidersModuleAccessor {
    public final ProvidedService provideService() {
        return new ProvidedService();
    }

    public final ProvidedStore provideStore() {
        return new ProvidedStore();
    }

    public final ProvidedController provideController() {
        return new ProvidedController();
    }
}
