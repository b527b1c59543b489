/*
 * Reads and writes HttpEnvelopeClientConfiguration as a JSON object with four optional keys.
 * fromJson reads each known key with a type-specific adapter from Moshi and rejects an explicit
 * null for any of them. It tracks which keys were present in a four-bit mask. If all four came in,
 * it calls the normal constructor. Otherwise it calls the Kotlin default-arguments constructor
 * through a cached reflective lookup, so the empty defaults fill the missing keys. toJson writes
 * all four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.jalnovo.sdk.internal.configuration.NullClientExtras
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class HttpEnvelopeClientConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<HttpEnvelopeClientConfiguration>() {
    /**
     * Index order here fixes both the when branch numbers and the mask bits: baseUrl is bit 0,
     * endpoints bit 1, extras bit 2 and headers bit 3.
     */
    private val options = JsonReader.Options.of("baseUrl", "endpoints", "extras", "headers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")
    /**
     * The map adapters are requested for a parameterized Map type built from Map, String and the
     * value class. Endpoint values are therefore decoded as ConfigurationEndpoint.
     */
    private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String, ConfigurationEndpoint>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, ConfigurationEndpoint::class.java), emptySet(), "endpoints")
    private val nullClientExtrasAdapter: JsonAdapter<NullClientExtras> = moshi.adapter(NullClientExtras::class.java, emptySet(), "extras")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "headers")

    /**
     * This is cached after the first read that lacks a key. Reads that carry all four keys never
     * touch reflection.
     */
    @Volatile private var constructorRef: Constructor<HttpEnvelopeClientConfiguration>? = null

    override fun fromJson(reader: JsonReader): HttpEnvelopeClientConfiguration {
        reader.beginObject()
        var baseUrl: String? = null
        var endpoints: Map<String, ConfigurationEndpoint>? = null
        var extras: NullClientExtras? = null
        var headers: Map<String, String>? = null
        // Bits still set mark properties absent from the JSON, filled in by the defaults constructor
        var constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                    // Every field has a default but none is nullable. A present null is therefore
                    // an error, while an absent key falls back to the default.
                    if (baseUrl == null) {
                        throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
                    }
                    constructorMask = constructorMask and 1.inv()
                }

                1 -> {
                    endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader)
                    if (endpoints == null) {
                        throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
                    }
                    constructorMask = constructorMask and 2.inv()
                }

                2 -> {
                    extras = nullClientExtrasAdapter.fromJson(reader)
                    if (extras == null) {
                        throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                    }
                    constructorMask = constructorMask and 4.inv()
                }

                3 -> {
                    headers = mapOfStringStringAdapter.fromJson(reader)
                    if (headers == null) {
                        throw JsonExceptions.unexpectedNull("headers", "headers", reader)
                    }
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four bits of -1 gives 0xFFFFFFF0, not 15. Any other value means at least
        // one key was missing.
        if (constructorMask == 0xFFFFFFF0.toInt()) {
            return HttpEnvelopeClientConfiguration(
                baseUrl!!,
                endpoints!!,
                extras!!,
                headers!!
            )
        } else {
            // Example: {"baseUrl":"x","headers":{}} leaves the mask at 0xFFFFFFF6. Bits 1 and 2
            // are still set, so the defaults constructor uses emptyMap() for endpoints and a new
            // NullClientExtras for extras.
            val localConstructor = constructorRef ?: run {
                // Both map parameters are declared as raw Map because generic arguments are erased
                // at runtime. The order must match the data class's property order, followed by
                // the int mask and the marker.
                val constructor = HttpEnvelopeClientConfiguration::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    NullClientExtras::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = constructor
                constructor
            }
            // Missing properties are passed as null. The defaults constructor replaces those slots
            // with defaults because their mask bits are set.
            return localConstructor.newInstance(
                baseUrl,
                endpoints,
                extras,
                headers,
                constructorMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HttpEnvelopeClientConfiguration?) {
        // A null value is refused here; wrap the adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options table. The nested adapters decide
        // how each map and the extras object is rendered.
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value.baseUrl)
        writer.name("endpoints")
        mapOfStringConfigurationEndpointAdapter.toJson(writer, value.endpoints)
        writer.name("extras")
        nullClientExtrasAdapter.toJson(writer, value.extras)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value.headers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HttpEnvelopeClientConfiguration)".let { "GeneratedJsonAdapter(HttpEnvelopeClientConfiguration)" }
    }
}
