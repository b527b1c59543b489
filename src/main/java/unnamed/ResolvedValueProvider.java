/*
 * Factory whose get() asks the DependencyModule for a new value through createNbe and passes it
 * through Preconditions3.checkNotNull before returning it. Nothing is cached, so every get() calls
 * createNbe again.
 */
package unnamed;

public final class ResolvedValueProvider implements Factory2 {
    public final DependencyModule source;

    public ResolvedValueProvider(DependencyModule module) {
        this.source = module;
    }

    public static ResolvedValueProvider create(DependencyModule module) {
        return new ResolvedValueProvider(module);
    }

    public static ResultTransformer2 resolve(DependencyModule resolver) {
        return Preconditions3.checkNotNull(resolver.createNbe());
    }

    @Override
    public ResultTransformer2 get() {
        return resolve(source);
    }
}
