/*
 * Exposes a MessageTarget as a Function1. invoke casts its argument to Message2, throwing
 * ClassCastException for anything else, and returns MessageDispatch.dispatch's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class FunctionAdapter implements Function1 {
    public final MessageTarget function;

    public FunctionAdapter(MessageTarget function) {
        this.function = function;
    }

    @Override
    public Object invoke(Object message) {
        return MessageDispatch.dispatch(function, (Message2) message);
    }
}
