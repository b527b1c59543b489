/*
 * Builds a new SignalCollector on each get() from the shared SignalContextHolder.INSTANCE after a
 * null check. The stored dependency is not read by get().
 */
package unnamed;

public final class SignalSupplier implements InstanceProvider {
    public final SignalDependency dependency;

    public SignalSupplier(SignalDependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        SignalContext context = SignalContextHolder.INSTANCE;
        NullChecks.checkNotNull(context);
        return new SignalCollector(context);
    }
}
