/*
 * A one-argument function that returns ReceiverOwner.resolveSegment for the captured owner and the
 * given segment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class DelegatingFunction1 implements Function1 {

    public final ReceiverOwner owner;

    public DelegatingFunction1(ReceiverOwner owner) {
        this.owner = owner;
    }

    @Override public Object invoke(Object p1) {
        // An argument that is not a NameSegment makes the cast throw ClassCastException.
        return ReceiverOwner.resolveSegment(owner, (NameSegment) p1);
    }
}
