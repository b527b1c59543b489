/*
 * Maps UmpConfiguration to and from a JSON object with the keys client and extras, handing each
 * value to the adapter Moshi provides for its type. fromJson accepts the keys in any order, skips
 * unknown ones and tracks which keys it saw in a bit mask. If both keys were present it calls the
 * plain constructor; if either was absent it calls the reflective defaults constructor. toJson
 * always writes both keys, client first.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class UmpConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<UmpConfiguration>() {

    /**
     * selectName returns 0 for client, 1 for extras and -1 for any other key, which matches the
     * branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
        moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
        moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<UmpConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UmpConfiguration)"

    override fun fromJson(reader: JsonReader): UmpConfiguration {
        reader.beginObject()
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        // A property's bit is cleared once it has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of being stored, and a repeated key keeps its
                    // last value.
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras", "extras", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: reading both keys gives -1 & ~1 & ~2 = -4. With only client the mask is -2, so
        // bit 1 stays set and extras gets its declared default.
        if (mask == -4) {
            return UmpConfiguration(client!!, extras!!)
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: UmpConfiguration::class.java.getDeclaredConstructor(
            DefaultServiceClientDefinition::class.java,
            NullServiceExtras::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(client, extras, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UmpConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
