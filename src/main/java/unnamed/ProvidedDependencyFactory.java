/*
 * Supplies a ProvidedDependency from a DependencyModule; each get asks the module again, and a
 * null result is rejected by Preconditions3.checkNotNull before the cast.
 */
package unnamed;

public final class ProvidedDependencyFactory implements Factory2 {
    public final DependencyModule dependency;
    public ProvidedDependencyFactory(final DependencyModule dependency) {
        this.dependency = dependency;
    }

    @Override
    public ProvidedDependency get() {
        // Nothing is cached here, so repeated calls repeat provide().
        return provideInstance(dependency);
    }

    public static ProvidedDependencyFactory create(DependencyModule dependency) {
        return new ProvidedDependencyFactory(dependency);
    }

    public static ProvidedDependency provideInstance(DependencyModule dependency) {
        // The provided value passes through Preconditions3.checkNotNull before the cast.
        return (ProvidedDependency) Preconditions3.checkNotNull(dependency.provide());
    }
}
