/*
 * Function that, on each invocation, returns whatever OwnerHolder.resolve gives for the held
 * owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerInvoker3 implements Function0<Object> {

    public final OwnerHolder owner;

    public OwnerInvoker3(final OwnerHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return OwnerHolder.resolve(owner);
    }
}
