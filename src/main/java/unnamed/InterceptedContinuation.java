/*
 * Continuation base that asks its context's ContinuationInterceptor once for a wrapped form of
 * itself and caches it. intercepted fills the cache on its first call and falls back to this when
 * there is no interceptor or the interceptor returns null. releaseIntercepted gives a wrapped form
 * back to the interceptor and stores ReleasedMarker, so later intercepted calls return that
 * marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class InterceptedContinuation extends BaseContinuation {
    private final CoroutineContext context;
    private transient Continuation<Object> intercepted;

    public InterceptedContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }

    public InterceptedContinuation(Continuation continuation) {
        // A null continuation leaves the context null, so getContext then throws
        // NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        this.context.getClass();
        return this.context;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) (getContext().get(ContinuationInterceptor.Key));
            if (interceptor == null) {
                continuation = this;
            } else if ((continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is handed back when the cache is empty or holds this, since no interceptor
        // produced it.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // Throws NullPointerException if the context has no interceptor at release time.
            element.getClass();
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = ReleasedMarker.INSTANCE;
    }
}
