package unnamed

import coil3.intercept.Interceptor
import coil3.request.ImageResult

/**
 * Image loader component that passes the URL of each request through [resizer] with the size
 * the image is to be drawn at, before the image is fetched.
 */
class ResizerComponent(private val resizer: Resizer) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val url = chain.request.data as? String ?: return chain.proceed()
        val resized = resizer.resize(url, chain.size)
        if (resized == url) return chain.proceed()
        return chain.withRequest(chain.request.newBuilder().data(resized).build()).proceed()
    }
}
