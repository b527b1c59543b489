/*
 * Routes each request either to a preset result or to a wrapped delegate, and remembers the call
 * context of the latest dispatch. intercept always dispatches with a null call context.
 * dispatchRequest and getCurrentContext are both synchronized on the instance, so reading the
 * context never interleaves with a dispatch that is setting it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ContextRequestInterceptor implements RequestInterceptor {

	public final RequestInterceptor delegate;

	public CallContext currentContext;

	public ContextRequestInterceptor(RequestInterceptor delegate) {
		this.delegate = delegate;
	}

	@Override
	public final ListenableFuture intercept(RequestContext requestContext,
							  ResultMapper resultMapper,
							  Object obj) {
		return this.dispatchRequest(requestContext, resultMapper, null);
	}

	@Override
	public final synchronized CallContext getCurrentContext() {
		return currentContext;
	}

	public final synchronized ListenableFuture dispatchRequest(RequestContext requestContext,
														  ResultMapper resultMapper,
														  CallContext callContext) {
		currentContext = callContext;


		if (requestContext.result != null) {
			// A preset result is handed to the plugin context instead of the delegate.
			PluginContext pc = callContext.getPluginContext();
			ListenableFuture st = pc.loadFromServer(FutureUtils.immediateFuture(requestContext.result));
			return pc.renderResponse(st);
		} else {
			// The delegate must also be a RequestHandler, or this cast fails with a
			// ClassCastException.
			return ((RequestHandler) this.delegate).handle(requestContext,
					resultMapper,
					callContext);
		}
	}
}
