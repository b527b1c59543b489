/*
 * Factory whose get reads the module's raw EventBus2 on every call and passes it through
 * Preconditions3.checkNotNull; nothing is cached between calls.
 */
package unnamed;

public final class ResultProvider implements Factory2<EventBus2> {
    public final ModuleProvider5 source;

    public ResultProvider(ModuleProvider5 module) {
        this.source = module;
    }

    public static ResultProvider create(ModuleProvider5 module) {
        return new ResultProvider(module);
    }

    public static EventBus2 resolveValue(ModuleProvider5 module) {
        return Preconditions3.checkNotNull(module.getRaw());
    }

    @Override
    public EventBus2 get() {
        return resolveValue(this.source);
    }
}
