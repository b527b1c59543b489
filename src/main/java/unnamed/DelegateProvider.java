/*
 * Provider whose get calls the module's provideSession each time and fails through
 * Preconditions3.checkNotNull if the result is null.
 */
package unnamed;

public final class DelegateProvider implements Factory2 {
    public final SessionModule source;

    public DelegateProvider(SessionModule module) {
        this.source = module;
    }

    public static DelegateProvider create(SessionModule module) {
        return new DelegateProvider(module);
    }

    /**
     * Static, so a Session can be taken from a module without creating a provider instance.
     */
    public static Session extractSession(SessionModule module) {
        return (Session) Preconditions3.checkNotNull(module.provideSession());
    }

    @Override
    public Session get() {
        return extractSession(this.source);
    }
}
