/*
 * Factory that supplies the EventBus held by a ModuleComponent, passing it through
 * Preconditions3.requireProvided.
 */
package unnamed;

public final class ScopeProvider implements Factory2 {
    public final ModuleComponent module;

    public ScopeProvider(ModuleComponent moduleComponent0) {
        this.module = moduleComponent0;
    }

    public static ScopeProvider create(ModuleComponent moduleComponent0) {
        return new ScopeProvider(moduleComponent0);
    }

    public static EventBus provideScope(ModuleComponent moduleComponent0) {
        return Preconditions3.requireProvided(moduleComponent0.getScope());
    }

    @Override
    public EventBus get() {
        // Nothing is cached; each call reads the module's getScope() again.
        return ScopeProvider.provideScope(this.module);
    }
}
