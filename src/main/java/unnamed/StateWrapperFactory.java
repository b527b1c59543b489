/*
 * Kotlin function reference to the AgeGateEvent.Wrapper constructor: invoking it with a Function1
 * returns a new Wrapper around it. AgeGateBootstrap.checkAgeGate uses INSTANCE to wrap its
 * callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StateWrapperFactory extends FunctionReferenceImpl implements Function1 {
    public static final StateWrapperFactory INSTANCE = new StateWrapperFactory();

    public StateWrapperFactory() {
        super(1, AgeGateEvent.Wrapper.class, "<init>",
                "<init>(Lkotlin/jvm/functions/Function1;)V", 0);
    }

    public final AgeGateEvent.Wrapper wrap(Function1 action) {
        action.getClass();
        return new AgeGateEvent.Wrapper(action);
    }

    @Override
    public Object invoke(Object p1) {
        return wrap((Function1) p1);
    }
}
