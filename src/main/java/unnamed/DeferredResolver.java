/*
 * Postpones a call to DeferredOwner.resolve with a fixed owner and argument until invoke runs, and
 * each invoke calls resolve again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredResolver implements Function0 {
    public final DeferredArgument argument;
    public final DeferredOwner owner;

    public DeferredResolver(DeferredOwner owner, DeferredArgument argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        return DeferredOwner.resolve(this.owner, this.argument);
    }
}
