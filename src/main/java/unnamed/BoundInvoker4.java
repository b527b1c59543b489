/*
 * Adapts the static OwnerHost.resolve call into a Kotlin Function0, so the stored owner is
 * resolved again on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class BoundInvoker4 implements Function0 {
    public final OwnerHost owner;

    public BoundInvoker4(OwnerHost owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return OwnerHost.resolve(owner);
    }
}
