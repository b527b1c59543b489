/*
 * Zips a fallback layout list and an optional override id, sends the combined request through the
 * API and maps the response to a Layout model. When either source is absent, an empty list or
 * empty id is used in its place, so zip always receives two Singles.
 */
package unnamed

import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/** Retrieves entity layouts from the [EntityLayoutApi]. */
class EntityLayoutRepository2(
    private val api: EntityLayoutApi,
    private val fallbackLayout: Single<List<String>>? = null,
    private val overrideIdSource: FeatureSource? = null,
) : HeroRepositoryBase() {

    /**
     * The combiner only builds the request Single, and flatMap subscribes to it, so the API result
     * flows on only after both inputs have emitted.
     */
    override fun fetchLayout(url: String): Single<Layout?> {
        return Single.zip(
                fallbackLayout ?: Single.just<List<String>>(listOf<String>()),
                overrideIdSingle,
                BiFunction { layout: List<String>, overrides: Map<String, String> -> layoutRequest(url, layout, overrides) })
                .flatMap(Function { request: Single<EntityLayoutResponse> -> request })
                .map(Function { response: EntityLayoutResponse -> response.toLayout() })
    }

    private val overrideIdSingle: Single<Map<String, String>>
        get() {
            return (overrideIdSource?.overrideId() ?: Single.just(""))
                .map(Function { id: String -> overrideIdParams(id) })
        }

    private fun layoutRequest(
            url: String,
            layout: List<String>,
            overrides: Map<String, String>,
    ): Single<EntityLayoutResponse> {
        return api.layout(url, layout, null, overrides)
    }

    companion object {
        private fun overrideIdParams(id: String): Map<String, String> {
            // For example, id "abc" yields one "_override-id" entry, while a blank id yields an
            // empty map, so no override parameter is sent.
            return if (!id.isBlank()) mapOf(
                "_override-id" to id
            ) else mapOf()
        }

        private fun EntityLayoutResponse.toLayout(): Layout? {
            return LayoutMappers.toLayoutModel(layout)
        }
    }
}
