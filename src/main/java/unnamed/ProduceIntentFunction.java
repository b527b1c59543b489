/*
 * Function1 bound to a BaseFragment2 receiver: invoking it casts the argument to MviAction, pushes
 * it through that fragment's produceIntent and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProduceIntentFunction extends FunctionReference implements Function1 {
    public ProduceIntentFunction(Object receiver) {
        // Arity 1.
        super(1, receiver, BaseFragment2.class, "produceIntent", "produceIntent(Lcom/evtetec/mvi/MviIntent;)V", 0);
    }

    public final void produceIntent(MviAction intent) {
        intent.getClass();
        ((BaseFragment2) this.receiver).produceIntent(intent);
    }

    @Override
    public Object invoke(Object obj) {
        // A value that is not an MviAction throws ClassCastException.
        produceIntent((MviAction) obj);
        return Unit.INSTANCE;
    }
}
