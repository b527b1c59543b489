/*
 * Converts SubscriptionClientConfiguration to and from a JSON object with the keys baseUrl,
 * endpoints and extras, passing each value to an adapter taken from Moshi at construction.
 * fromJson accepts the keys in any order, skips unknown keys, throws on an explicit null, and
 * records in a bit mask which keys appeared. When all three appeared it calls the primary
 * constructor directly. Otherwise it looks up the defaults constructor by reflection, caches it,
 * and calls it with the mask so that absent fields take their declared defaults. toJson writes the
 * three keys and never the headers.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class SubscriptionClientConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionClientConfiguration>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0,
     * 1 and 2 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "baseUrl",
        "endpoints",
        "extras"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "baseUrl"
    )
    private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String, ConfigurationEndpoint>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                Map::class.java,
                String::class.java,
                ConfigurationEndpoint::class.java
            ),
            emptySet(),
            "endpoints"
        )
    private val subscriptionClientExtrasAdapter: JsonAdapter<SubscriptionClientExtras> =
        moshi.adapter(
            SubscriptionClientExtras::class.java,
            emptySet(),
            "extras"
        )
    /**
     * Volatile so that a constructor found on one thread is visible to other threads; two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionClientConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionClientConfiguration)"

    override fun fromJson(reader: JsonReader): SubscriptionClientConfiguration {
        var baseUrl: String? = null
        var endpoints: Map<String, ConfigurationEndpoint>? = null
        var extras: SubscriptionClientExtras? = null

        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and its value must be consumed, so that the
                    // reader ends up positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
                    // Clears bit 0; for example, -1 (0xffffffff) becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    extras = subscriptionClientExtrasAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // If bits 0, 1 and 2 are all cleared, every key was read: -1 with those three bits cleared
        // is 0xfffffff8, so none of the !! below can fail.
        if (mask == 0xfffffff8.toInt()) {
            return SubscriptionClientConfiguration(
                baseUrl!!,
                endpoints!!,
                extras!!
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<SubscriptionClientConfiguration>? = constructorRef
        // The headers argument is null, but its mask bit 3 is never cleared, so it gets its
        // default empty map; if only baseUrl was read, the mask is 0xfffffffe and endpoints,
        // extras and headers all take their defaults.
        return (if (localConstructor == null) {
            val constructorSignature: Array<Class<*>> = emptyArray()
            // Lists the four declared parameter types in order, then the Int mask and the marker
            // type; this must match the defaults constructor exactly, or getDeclaredConstructor
            // throws.
            val tmp = ArrayList(emptyList<Class<*>>())
            tmp.add(String::class.java)
            tmp.add(Map::class.java)
            tmp.add(SubscriptionClientExtras::class.java)
            tmp.add(Map::class.java)
            tmp.add(Int::class.javaPrimitiveType!!)
            tmp.add(JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            SubscriptionClientConfiguration::class.java.getDeclaredConstructor(
                *tmp.toArray(constructorSignature)
            ).also {
                // Cached so that later calls skip the reflective lookup.
                constructorRef = it
            }
        } else {
            localConstructor
        }).newInstance(
            baseUrl,
            endpoints,
            extras,
            null,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionClientConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all keys in a fixed order even when values equal their defaults, so reading this
        // output back clears all three bits and takes the direct constructor path.
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        subscriptionClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
