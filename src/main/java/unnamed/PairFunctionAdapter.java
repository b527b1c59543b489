/*
 * Adapts ClientHandler.handlePair to a Kotlin one-argument function: invoke casts its argument to
 * Pair and passes it with the stored handler.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class PairFunctionAdapter implements Function1 {
    public PairFunctionAdapter(ClientHandler clientHandler) {
        this.handler = clientHandler;
    }

    public final ClientHandler handler;

    @Override
    public Object invoke(Object o) {
        return ClientHandler.handlePair(handler, (Pair) o);
    }
}
