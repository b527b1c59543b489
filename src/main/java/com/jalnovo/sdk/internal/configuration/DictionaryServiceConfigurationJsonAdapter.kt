/*
 * Converts DictionaryServiceConfiguration to and from a JSON object with the keys client and
 * extras, handing each value to the Moshi adapter for its type. fromJson records which keys
 * appeared in a bitmask. When both keys appear it calls the primary constructor. Otherwise it
 * passes the mask to Kotlin's default-argument constructor, so absent fields take their declared
 * defaults.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class DictionaryServiceConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<DictionaryServiceConfiguration>() {
    /**
     * selectName returns 0 for client, 1 for extras and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
            moshi.adapter<DefaultServiceClientDefinition>(DefaultServiceClientDefinition::class.java,
            emptySet<Annotation>(), "client")

    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
            moshi.adapter<NullServiceExtras>(NullServiceExtras::class.java, emptySet<Annotation>(),
            "extras")

    /**
     * The default-argument constructor is looked up by reflection on the first call that needs it
     * and reused afterwards; concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DictionaryServiceConfiguration>? = null

    override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("DictionaryServiceConfiguration").append(')')
}


    override fun fromJson(reader: JsonReader): DictionaryServiceConfiguration? {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        // Every bit starts set and is cleared when its field is read, so a bit that is still set
        // tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws through Util.unexpectedNull instead of falling
                    // back to the default, and a repeated key overwrites the earlier value.
                    client =
                            defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
                            "client", reader)

                    mask0 = mask0 and 0x00000001.inv()

                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
                            "extras", reader)

                    mask0 = mask0 and 0x00000002.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1, the mask becomes 0xfffffffe after client and 0xfffffffc after extras,
        // so here both fields hold parsed values.
        if (mask0 == 0xfffffffc.toInt()) {

            return DictionaryServiceConfiguration(
                    client = client!!,
                    extras = extras!!
            )
        }

        // At least one key was absent; with only client present the mask is 0xfffffffe, and the
        // set bit 1 makes the constructor ignore the null extras and build the default.
        val localConstructor: Constructor<DictionaryServiceConfiguration> = this.constructorRef ?:
                DictionaryServiceConfiguration::class.java.getDeclaredConstructor(DefaultServiceClientDefinition::class.java,
                NullServiceExtras::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                /* client = */ client,
                /* extras = */ extras,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DictionaryServiceConfiguration?) {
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
