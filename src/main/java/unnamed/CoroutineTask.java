/*
 * Coroutine that starts lazily: the constructor wraps the block in an unintercepted continuation,
 * with this object as both receiver and completion, and onStart begins running it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineTask extends CoroutineBase {
    public final Continuation continuation;

    public CoroutineTask(CoroutineContext coroutineContext, Function2 block) {
        super(coroutineContext, false);
        this.continuation = IntrinsicsJvm.createCoroutineUnintercepted(block, this, this);
    }

    @Override // unnamed.CoroutineBase
    public void onStart() {
        ContinuationHelpersKt.startCoroutine(this.continuation, this);
    }
}
