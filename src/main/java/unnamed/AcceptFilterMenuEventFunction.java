/*
 * Adapts a DetailRequest to a one-argument Kotlin function: each invocation casts its argument to
 * FilterAction, forwards it to the receiver's onEvent and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AcceptFilterMenuEventFunction extends FunctionReferenceBase implements Function1 {
    public AcceptFilterMenuEventFunction(Object receiver) {
        super(1, receiver, DetailRequest.class, "acceptFilterMenuEvent", "acceptFilterMenuEvent$filter_menu(Lcom/evtetec/filterMenu/data/FilterMenuEvent;)V", 0);
    }

    public final void acceptEvent(FilterAction p0) {
        DetailRequest detailRequest = (DetailRequest)this.receiver;
        detailRequest.onEvent(p0);
    }

    @Override
    public Object invoke(Object event) {
        // An argument that is not a FilterAction fails here with ClassCastException.
        this.acceptEvent((FilterAction)event);
        return Unit.INSTANCE;
    }
}
