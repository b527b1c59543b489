/*
 * Adapts a BindingOwner.Handler to a one-argument function: invoke casts its argument to
 * NameSegment and returns the result of handle for it and the stored handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class ForwardingInvoker implements Function1 {

    public final BindingOwner.Handler handler;

    public ForwardingInvoker(BindingOwner.Handler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object obj) {
        return ((BindingOwner.Handler) null).handle(this.handler, (NameSegment) obj);
    }
}
