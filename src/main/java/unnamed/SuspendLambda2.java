/*
 * A suspend continuation that also reports a fixed arity through getArity. Its toString renders it
 * as a lambda when it has no completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda2 extends RestrictedSuspendContinuation implements FunctionWithArity {
    private final int arity;

    public SuspendLambda2(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // When a completion is set, it falls back to the superclass text.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = ClassRefs.renderLambdaToString(this);
        return rendered;
    }
}
