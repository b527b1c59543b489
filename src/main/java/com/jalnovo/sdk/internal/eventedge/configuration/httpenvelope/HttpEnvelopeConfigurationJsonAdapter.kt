/*
 * Converts HttpEnvelopeConfiguration to and from a JSON object with the keys client and extras,
 * handing each value to a child adapter taken from the given Moshi. fromJson records in a bit mask
 * which keys it saw. If both are present, it calls the primary constructor. Otherwise it passes
 * the mask to a reflectively found defaults constructor, which it caches in constructorRef. toJson
 * always writes both keys.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class HttpEnvelopeConfigurationJsonAdapter(moshi: Moshi) : 
        JsonAdapter<HttpEnvelopeConfiguration>() {
    /**
     * selectName returns the index in this list, 0 for client and 1 for extras, or -1 for any
     * other key; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val httpEnvelopeClientConfigurationAdapter:
            JsonAdapter<HttpEnvelopeClientConfiguration> =
            moshi.adapter(HttpEnvelopeClientConfiguration::class.java, setOf(), "client")

    private val httpEnvelopeManagerExtrasAdapter: JsonAdapter<HttpEnvelopeManagerExtras> =
            moshi.adapter(HttpEnvelopeManagerExtras::class.java, setOf(), "extras")

    /**
     * Set on the first fromJson call that lacks a key and reused afterwards; racing threads may
     * each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HttpEnvelopeConfiguration>? = null

    override fun fromJson(reader: JsonReader): HttpEnvelopeConfiguration {
        var client: HttpEnvelopeClientConfiguration? = null
        var extras: HttpEnvelopeManagerExtras? = null
        // Starts with all bits set. Reading client clears bit 0 and reading extras clears bit 1,
        // so each bit still set marks a parameter the defaults constructor must fill from its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of counting as absent, and a repeated
                    // key overwrites the earlier value.
                    client = httpEnvelopeClientConfigurationAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("client", "client", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    extras = httpEnvelopeManagerExtrasAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. For example, JSON with only extras leaves
        // 0xfffffffd with bit 0 set, so the defaults path runs and the null passed for client is
        // replaced by its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Every property was present, so the primary constructor is used.
            HttpEnvelopeConfiguration(
                    requireNotNull(client) {
                        "client"
                    },
                    requireNotNull(extras) {
                        "extras"
                    }
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HttpEnvelopeConfiguration> =
                this.constructorRef ?:
                HttpEnvelopeConfiguration::class.java.getDeclaredConstructor(
                        HttpEnvelopeClientConfiguration::class.java, HttpEnvelopeManagerExtras::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also{
                    this.constructorRef = it}
            localConstructor.newInstance(
                    client,
                    extras,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HttpEnvelopeConfiguration?) {
        // A null value goes to NullChecks.throwNullPointer instead of being written as JSON null.
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("client")
        httpEnvelopeClientConfigurationAdapter.toJson(writer, value.client)
        writer.name("extras")
        httpEnvelopeManagerExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("HttpEnvelopeConfiguration")
            .append(')').toString()
}
