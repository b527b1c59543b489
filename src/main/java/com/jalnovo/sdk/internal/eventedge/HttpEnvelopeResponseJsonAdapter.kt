/*
 * Converts HttpEnvelopeResponse to and from JSON with Moshi. fromJson matches each name against
 * the options table, hands the value to a child adapter and records which fields appeared in a
 * bitmask. The mask then picks either the plain constructor or Kotlin's defaults constructor,
 * which is found by reflection once and cached. toJson always writes both fields in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class HttpEnvelopeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HttpEnvelopeResponse>() {
    /**
     * The order fixes the indices selectName returns, 0 for failAcks and 1 for ingestionStatus, so
     * a reordering needs matching changes in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failAcks",
            "ingestionStatus")

    private val nullableListOfReceivedAcknowledgementAdapter: JsonAdapter<List<ReceivedAcknowledgement>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            ReceivedAcknowledgement::class.java), emptySet(), "failAcks")

    private val ingestionStatusAdapter: JsonAdapter<IngestionStatus> = moshi.adapter(IngestionStatus::class.java,
            emptySet(), "ingestionStatus")

    /**
     * Cached defaults constructor; if two threads race, both only repeat the lookup and store the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HttpEnvelopeResponse)"

    override fun fromJson(reader: JsonReader): HttpEnvelopeResponse {
        var failAcks: List<ReceivedAcknowledgement>? = null
        var ingestionStatus: IngestionStatus? = null
        // Every bit starts set, meaning use the default; reading a field clears its bit, bit 0 for
        // failAcks and bit 1 for ingestionStatus.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as null here, not replaced by the empty-list
                    // default, because the bit is still cleared.
                    failAcks = nullableListOfReceivedAcknowledgementAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    ingestionStatus = ingestionStatusAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("ingestionStatus", "ingestionStatus", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both names present clears both bits and gives 0xFFFFFFFC; with only ingestionStatus
        // present the mask is 0xFFFFFFFD, bit 0 stays set and the reflective path supplies
        // emptyList() for failAcks.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HttpEnvelopeResponse(
                    failAcks = failAcks,
                    ingestionStatus = ingestionStatus!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<HttpEnvelopeResponse> = this.constructorRef ?:
                    HttpEnvelopeResponse::class.java.getDeclaredConstructor(List::class.java,
                            IngestionStatus::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; a missing ingestionStatus
            // is passed as null and replaced by success because its bit is still set.
            return localConstructor.newInstance(
                    failAcks,
                    ingestionStatus,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpEnvelopeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failAcks")
        nullableListOfReceivedAcknowledgementAdapter.toJson(writer, value_.failAcks)
        writer.name("ingestionStatus")
        ingestionStatusAdapter.toJson(writer, value_.ingestionStatus)
        writer.endObject()
    }
}
