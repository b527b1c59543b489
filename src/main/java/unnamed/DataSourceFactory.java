/*
 * Supplies a Repository from the DependencyModule it holds. get() calls the static provide, which
 * asks the module for createRepository(), null-checks the result through Preconditions3 and casts
 * it.
 */
package unnamed;

public final class DataSourceFactory implements Factory2 {
    public final DependencyModule source;

    public DataSourceFactory(DependencyModule module) {
        this.source = module;
    }

    public static DataSourceFactory create(DependencyModule module) {
        return new DataSourceFactory(module);
    }

    public static Repository provide(DependencyModule dependencyModule) {
        return (Repository) Preconditions3.checkNotNull(dependencyModule.createRepository());
    }

    @Override
    public Repository get() {
        return provide(source);
    }
}
