/*
 * Reads and writes SubscriptionClientExtras as a JSON object whose only recognized key is
 * getSubscriptionsRegionalEndpoints, a string-to-string map handled by a Moshi map adapter.
 * fromJson skips every other key, throws on a null map, and uses bit 0 of a mask to track whether
 * the key was seen. If it was seen, the object is built directly. If not, the cached defaults
 * constructor is used, so the map falls back to empty.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class SubscriptionClientExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionClientExtras>() {
    /**
     * With a single option, selectName returns 0 for the known key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "getSubscriptionsRegionalEndpoints"
    )
    /**
     * Built from a parameterized Map<String, String> type, so every value must parse as a string.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "getSubscriptionsRegionalEndpoints"
    )
    @Volatile
    private var constructorRef: Constructor<SubscriptionClientExtras>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionClientExtras)"

    override fun fromJson(reader: JsonReader): SubscriptionClientExtras {
        var getSubscriptionsRegionalEndpoints: Map<String, String>? = null

        reader.beginObject()
        // A cleared bit marks that the property was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getSubscriptionsRegionalEndpoints =
                        mapOfStringStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "getSubscriptionsRegionalEndpoints",
                                "getSubscriptionsRegionalEndpoints",
                                reader
                            )
                    // Clears bit 0: -1 becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask is 0xfffffffe whenever the key was present; if the key appears twice the mask
        // is the same and the later map overwrites the earlier one.
        if (mask == 0xfffffffe.toInt()) {
            return SubscriptionClientExtras(
                getSubscriptionsRegionalEndpoints!!
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<SubscriptionClientExtras>? = constructorRef
        // An empty object reaches this point with mask -1, so the constructor receives null for
        // the map and replaces it with the default empty map.
        return (if (localConstructor == null) {
            val constructorSignature: Array<Class<*>> = emptyArray()
            val tmp = ArrayList(emptyList<Class<*>>())
            // The order is the map parameter, the Int mask, then the marker, matching the shape of
            // the defaults constructor.
            tmp.add(Map::class.java)
            tmp.add(Int::class.javaPrimitiveType!!)
            tmp.add(JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            SubscriptionClientExtras::class.java.getDeclaredConstructor(
                *tmp.toArray(constructorSignature)
            ).also {
                // Cached so that later calls skip the reflective lookup.
                constructorRef = it
            }
        } else {
            localConstructor
        }).newInstance(
            getSubscriptionsRegionalEndpoints,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes the key, even when the map is empty.
        writer.beginObject()
        writer.name("getSubscriptionsRegionalEndpoints")
        mapOfStringStringAdapter.toJson(writer,
                value_.getSubscriptionsRegionalEndpoints)
        writer.endObject()
    }
}
