/*
 * Carries one event: an arbitrary payload plus id, type, source, time and optional content fields,
 * several serialized under lowercase keys such as schemaurl. Each instance built with defaults
 * gets a fresh random id and the current time.
 */
package com.jalnovo.sdk.eventedge

import androidx.annotation.Keep
import java.util.UUID
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MessageEnvelope(

    val data: Any? = null,

    val id: String = UUID.randomUUID().toString(),

    val type: String = "",

    @Json(name = "schemaurl")
    val schemaUrl: String? = null,

    val source: String = "",

    val time: DateTime = DateTime.now(),

    @Json(name = "datacontenttype")
    val dataContentType: String? = "application/json; charset=utf-8",

    @Json(name = "datacontentencoding")
    val dataContentEncoding: String? = null,

    var subject: String? = null
) {
    /**
     * Matches only instances of exactly this class and compares only id, so envelopes that differ
     * in data or time but share an id are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != MessageEnvelope::class.java -> false
            else -> id == (other as MessageEnvelope).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
