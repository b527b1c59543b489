/*
 * Kotlin Function0 that asks ComponentOwner to provide from the stored owner on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class SupplierAdapter implements Function0 {
    public final ComponentOwner owner;

    public SupplierAdapter(ComponentOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ComponentOwner.provide(owner);
    }
}
