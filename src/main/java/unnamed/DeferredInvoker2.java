/*
 * Wraps an owner and an argument as a no-argument Kotlin function, so
 * ItemMapper2.mapWithRepository runs only when invoke() is called, and runs again on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredInvoker2 implements Function0 {
    public final ItemMapper2 owner;
    public final TypeRepository argument;

    public DeferredInvoker2(ItemMapper2 owner, TypeRepository argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ItemMapper2.mapWithRepository(this.owner, this.argument);
    }
}
