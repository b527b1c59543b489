package unnamed

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import io.reactivex.Maybe

/** The full URL of a catalogue endpoint, with its path parameters (":id") filled in. */
object EndpointUrls {
    @JvmStatic
    @JvmOverloads
    fun resolveUrl(endpoint: Maybe<Endpoint>, pathParams: Map<String, Any> = emptyMap()): Maybe<String> =
        endpoint.map { it.url.buildUrl(pathParams) }

    @JvmStatic
    fun resolveUrlWithParams(endpoint: Maybe<Endpoint>, pathParam: Pair<String, Any>): Maybe<String> =
        resolveUrl(endpoint, mapOf(pathParam))
}
