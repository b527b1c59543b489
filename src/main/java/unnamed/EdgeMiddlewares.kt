package unnamed

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory

/**
 * The preparers of the event edge's HTTP requests: the common headers and the access token.
 */
fun middlewares(middlewareFactory: MiddlewareFactory): List<RequestPreparer> = middlewareFactory.defaultRequestPreparers()
