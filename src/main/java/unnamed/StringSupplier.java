/*
 * Factory that reads the particle API secret from the core dependencies on every get call and
 * passes it through Preconditions3.checkNotNull; of builds a factory bound to those dependencies.
 */
package unnamed;

public final class StringSupplier implements Factory2 {
    public final AppCoreDependencies source;

    public StringSupplier(AppCoreDependencies appCoreDependencies) {
        this.source = appCoreDependencies;
    }

    public static StringSupplier of(AppCoreDependencies appCoreDependencies) {
        return new StringSupplier(appCoreDependencies);
    }

    public static String extractValue(AppCoreDependencies appCoreDependencies) {
        return Preconditions3.checkNotNull(appCoreDependencies.getParticleApiSecret());
    }

    @Override
    public String get() {
        return extractValue(this.source);
    }
}
