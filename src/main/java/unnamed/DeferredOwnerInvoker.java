/*
 * Function0 that defers ValueHolder.loadValue for the held owner until invoke runs, and calls it
 * again on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredOwnerInvoker implements Function0 {

    public final ValueHolder owner;

    public DeferredOwnerInvoker(ValueHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ValueHolder.loadValue(this.owner);
    }
}
