/*
 * Completion node that reports itself as already completed. On completeWith it passes the result
 * of continuation.y(getJob()) to continuation.N.
 */
package unnamed;

public final class CancelHandler extends CompletionNode {

    public final kotlinx.coroutines.c continuation;

    public CancelHandler(kotlinx.coroutines.c cVar) {
        this.continuation = cVar;
    }

    @Override
    public void completeWith(Throwable th) {
        kotlinx.coroutines.c continuation = this.continuation;
        continuation.N(continuation.y(getJob()));
    }

    @Override
    public boolean isCompleted() {
        return true;
    }
}
