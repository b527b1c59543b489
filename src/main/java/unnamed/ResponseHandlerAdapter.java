/*
 * Adapts a RequestInterceptor, cast to ApiResponseHandler, into a Handler. populate stores the
 * delegate's built result as the pool item's payload, and handle forwards a request's context and
 * data.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResponseHandlerAdapter implements Handler {
    public final RequestInterceptor delegate;

    public ResponseHandlerAdapter(RequestInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void populate(PoolItem poolItem) {
        poolItem.payload = ((ApiResponseHandler) this.delegate).buildResult();
    }

    @Override
    public final ListenableFuture handle(TaskExecutorSource actionContext) {
        // The casts throw ClassCastException unless the context is a RequestWrapper and the
        // delegate an ApiResponseHandler; null is passed as the third argument.
        RequestWrapper wrapper = (RequestWrapper) actionContext;
        return ((ApiResponseHandler) this.delegate).handle(wrapper.context, wrapper.data, null);
    }
}
