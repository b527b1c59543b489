/*
 * Converts SubscriptionServiceConfiguration to and from JSON with the keys client and extras,
 * passing the nested values to adapters obtained from Moshi, so a client object is parsed by
 * whatever adapter Moshi supplies for SubscriptionClientConfiguration. fromJson skips unknown
 * keys, throws on explicit nulls, and records each key it reads by clearing bit 0 or bit 1 of a
 * mask. When both keys are present it calls the constructor directly. Otherwise it calls the
 * defaults constructor through a cached reflective lookup, and the missing parts take their
 * defaults. toJson writes both keys in a fixed order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class SubscriptionServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionServiceConfiguration>() {
    /**
     * This order sets the indexes 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "client",
        "extras"
    )
    private val subscriptionClientConfigurationAdapter: JsonAdapter<SubscriptionClientConfiguration> =
        moshi.adapter(
            SubscriptionClientConfiguration::class.java,
            emptySet(),
            "client"
        )
    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> = moshi.adapter(
        NullServiceExtras::class.java,
        emptySet(),
        "extras"
    )
    /**
     * Volatile so that a constructor cached on one thread is visible to other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionServiceConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionServiceConfiguration)"

    override fun fromJson(reader: JsonReader): SubscriptionServiceConfiguration {
        var client: SubscriptionClientConfiguration? = null
        var extras: NullServiceExtras? = null

        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes both the unknown name and its whole value, nested objects included,
                    // so that parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    client = subscriptionClientConfigurationAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("client", "client", reader)
                    // Clears bit 0; the extras branch clears bit 1.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared: 0xffffffff with bits 0 and 1 cleared is 0xfffffffc.
        if (mask == 0xfffffffc.toInt()) {
            return SubscriptionServiceConfiguration(
                client!!,
                extras!!
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<SubscriptionServiceConfiguration>? = constructorRef
        // For example, an object with only a client key leaves the mask at 0xfffffffd, so bit 1
        // tells the constructor to replace the null extras with NullServiceExtras().
        return (if (localConstructor == null) {
            val constructorSignature: Array<Class<*>> = emptyArray()
            val tmp = ArrayList(emptyList<Class<*>>())
            // The types must follow the declared parameter order, client then extras, followed by
            // the Int mask and the marker, or getDeclaredConstructor throws.
            tmp.add(SubscriptionClientConfiguration::class.java)
            tmp.add(NullServiceExtras::class.java)
            tmp.add(Int::class.javaPrimitiveType!!)
            tmp.add(JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            SubscriptionServiceConfiguration::class.java.getDeclaredConstructor(
                *tmp.toArray(constructorSignature)
            ).also {
                // Cached so that later calls skip the reflective lookup.
                constructorRef = it
            }
        } else {
            localConstructor
        }).newInstance(
            client,
            extras,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes both keys in a fixed order, each value through the same adapter used to read it.
        writer.beginObject()
        writer.name("client")
        subscriptionClientConfigurationAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
