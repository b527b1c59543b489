/*
 * Adapts the static ReceiverOwner.resolve call into a Kotlin Function0, so the stored owner is
 * resolved again on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class ReceiverInvoker implements Function0 {
    public final ReceiverOwner owner;

    public ReceiverInvoker(ReceiverOwner owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ReceiverOwner.resolve(this.owner);
    }
}
