package unnamed

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.Response
import com.jalvivik.core.networking.handlers.DefaultResponseTransformer
import com.jalvivik.core.networking.handlers.ResponseTransformer
import java.io.IOException

/**
 * A request that could not be built or sent.
 */
class NetworkRequestException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

/**
 * The transformer of requests that name none: the response is read as it came, and a failure
 * before a response is rethrown.
 */
object ResponseTransformerFactory {
    fun responseTransformer(): ResponseTransformer = DefaultResponseTransformer<okhttp3.Response>(
        { Response(it, it) },
        { throwable, _ -> throw throwable }
    )
}

/**
 * A link without an address can't become a request.
 */
internal fun Link.verify() {
    if (href.isBlank()) {
        throw NetworkRequestException(cause = IllegalArgumentException("Link has no href"))
    }
}
