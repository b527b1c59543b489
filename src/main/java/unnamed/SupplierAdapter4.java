/*
 * Function0 that, on every invoke, returns StateFactory.emptyState for the owner it was built
 * with.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SupplierAdapter4 implements Function0 {
    public final StateFactory owner;

    public SupplierAdapter4(StateFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return StateFactory.emptyState(this.owner);
    }
}
