/*
 * Adapts an Owner into a no-argument Kotlin function; each invoke calls Owner.computeValue on the
 * stored owner.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class OwnerInvoker implements Function0 {
    public final Owner owner;

    public OwnerInvoker(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return Owner.computeValue(this.owner);
    }
}
