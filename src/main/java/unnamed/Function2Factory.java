/*
 * Factory2 that supplies a Function2 from ComponentModule.provideFunction2, passed through
 * Preconditions3.requireProvided. get() delegates to the static provideFunction with the stored
 * module on every call and caches nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Factory implements Factory2<Function2> {
    public final ComponentModule module;

    public Function2Factory(final ComponentModule module2) {
        this.module = module2;
    }

    public static Function2Factory create(final ComponentModule module2) {
        return new Function2Factory(module2);
    }

    public static Function2 provideFunction(final ComponentModule instance) {
        return Preconditions3.requireProvided(instance.provideFunction2());
    }

    @Override
    public Function2 get() {
        return provideFunction(this.module);
    }
}
