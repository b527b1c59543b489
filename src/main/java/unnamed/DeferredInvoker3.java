/*
 * Wraps a factory and a state as a no-argument Kotlin function. Each invoke call delegates to
 * DeferredState.Factory.resolve with both captured values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredInvoker3 implements Function0 {
    public final DeferredState.Factory factory;
    public final DeferredState state;

    public DeferredInvoker3(DeferredState.Factory factory, DeferredState state) {
        this.factory = factory;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return DeferredState.Factory.resolve(this.factory, this.state);
    }
}
