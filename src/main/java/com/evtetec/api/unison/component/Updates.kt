package com.evtetec.api.unison.component

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a component is kept live: a component's "refresh" object, told apart by its "type"
 * (ComponentAdapters.updatesFactory). Any other type decodes to [Unsupported].
 */
sealed class Updates {

    /** Subscribe to a fastcast topic; each message on it replaces the component. */
    @JsonClass(generateAdapter = true)
    data class Fastcast(val data: Data) : Updates() {

        @JsonClass(generateAdapter = true)
        data class Data(@Json(name = "id") val topicId: String)
    }

    /** Subscribe to a fastcast topic; a message whose hints match refetches [Data.refreshUrl]. */
    @JsonClass(generateAdapter = true)
    data class FastcastUpdate(val data: Data) : Updates() {

        @JsonClass(generateAdapter = true)
        data class Data(
            val topicId: String,
            val hints: List<String>,
            @Json(name = "dataUrl") val refreshUrl: String
        )
    }

    object Unsupported : Updates()
}
