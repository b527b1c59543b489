package unnamed

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod

/**
 * The edge endpoint of a service link: its address, method, headers (optional ones apart) and
 * timeout in seconds.
 */
fun Link.toEndpoint(): Endpoint = Endpoint(
    url = href,
    method = HttpMethod.valueOf(method.uppercase()),
    headers = DefaultEdgeHeaders(headers),
    completionTimeout = timeout.toInt(),
    optionalHeaders = if (optionalHeaders.isEmpty()) null else DefaultEdgeHeaders(optionalHeaders)
)
