/*
 * Converts EventEdgeConfiguration to and from a JSON object with the keys connection,
 * edgeManagerExtras and envelope. Each value goes through an adapter for its type, obtained from
 * moshi once when the adapter is built. While reading, a bitmask records which keys appeared. If
 * all three did, the plain constructor is called; otherwise a reflected default-argument
 * constructor fills in the missing parts. Writing always emits all three keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.EnvelopeConfiguration
import com.jalnovo.sdk.internal.eventedge.eventedge.connection.ConnectionConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class EventEdgeConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventEdgeConfiguration>() {
    /**
     * Key order here fixes the indexes that selectName returns: 0 for connection, 1 for
     * edgeManagerExtras and 2 for envelope.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connection", "edgeManagerExtras",
        "envelope")

    private val connectionConfigurationAdapter: JsonAdapter<ConnectionConfiguration> =
        moshi.adapter(ConnectionConfiguration::class.java, emptySet(), "connection")

    private val eventEdgeExtrasAdapter: JsonAdapter<EventEdgeExtras> =
        moshi.adapter(EventEdgeExtras::class.java, emptySet(), "edgeManagerExtras")

    private val envelopeConfigurationAdapter: JsonAdapter<EnvelopeConfiguration> =
        moshi.adapter(EnvelopeConfiguration::class.java, emptySet(), "envelope")

    /**
     * Set on the first read that lacks a key and reused afterwards; concurrent first reads may
     * each look the constructor up, and whichever one is stored is then used.
     */
    @Volatile
    private var constructorRef: Constructor<EventEdgeConfiguration>? = null


    override fun fromJson(reader: JsonReader): EventEdgeConfiguration? {
        var connection: ConnectionConfiguration? = null
        var edgeManagerExtras: EventEdgeExtras? = null
        var envelope: EnvelopeConfiguration? = null
        // All bits start set, and reading a key clears its bit (1, 2 or 4), so any bit still set
        // means that parameter takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra JSON fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connection = connectionConfigurationAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default.
                    if (connection == null) {
                        throw JsonExceptions.unexpectedNull(
                            "connection", "connection", reader)
                    } else {
                        mask0 = mask0 and 0x1.inv()
                    }
                }
                1 -> {
                    edgeManagerExtras = eventEdgeExtrasAdapter.fromJson(reader)
                    if (edgeManagerExtras == null) {
                        throw JsonExceptions.unexpectedNull(
                            "edgeManagerExtras", "edgeManagerExtras", reader)
                    } else {
                        mask0 = mask0 and 0x2.inv()
                    }
                }
                2 -> {
                    envelope = envelopeConfigurationAdapter.fromJson(reader)
                    if (envelope == null) {
                        throw JsonExceptions.unexpectedNull("envelope", "envelope", reader)
                    } else {
                        mask0 = mask0 and 0x4.inv()
                    }
                }
            }
        }
        reader.endObject()

        // -0x8 is -1 with the low three bits cleared, meaning every key appeared; for example,
        // JSON with only envelope leaves -5, which takes the else branch.
        if (mask0 == -0x8) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST_TO_PRIMITIVE_OR_NULL")
            return EventEdgeConfiguration(connection!!, edgeManagerExtras!!,
                envelope!!)
        } else {
            @Suppress("UNCHECKED_CAST_TO_PRIMITIVE_OR_NULL")
            val localConstructor: Constructor<EventEdgeConfiguration> = this.constructorRef ?:
            EventEdgeConfiguration::class.java.getDeclaredConstructor(
                ConnectionConfiguration::class.java, EventEdgeExtras::class.java,
                EnvelopeConfiguration::class.java, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the constructor swaps each
            // argument whose mask bit is still set for its declared default, so the nulls here
            // never reach the properties.
            return localConstructor.newInstance(
                connection, edgeManagerExtras, envelope, mask0,
                null
            )
        }
    }

    override fun toJson(writer_: JsonWriter, value_: EventEdgeConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("connection")
        connectionConfigurationAdapter.toJson(writer_, value_.connection)
        writer_.name("edgeManagerExtras")
        eventEdgeExtrasAdapter.toJson(writer_, value_.edgeManagerExtras)
        writer_.name("envelope")
        envelopeConfigurationAdapter.toJson(writer_, value_.envelope)
        writer_.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EventEdgeConfiguration").append(')')
    }
}
