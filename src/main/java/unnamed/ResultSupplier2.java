/*
 * Defers BindingOwner.computeResult for the held owner until invoke is called, and computes it
 * again on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultSupplier2 implements Function0<Object> {
    public final BindingOwner owner;

    public ResultSupplier2(BindingOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return BindingOwner.computeResult(this.owner);
    }
}
