/*
 * Minimal CoroutineScope that keeps the context given to its constructor, returns it unchanged and
 * shows it in toString.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + getCoroutineContext() + ")";
    }
}
