/*
 * Reads and writes AccountServiceConfiguration as JSON and tracks in a bitmask which of its two
 * keys appeared. When both keys are present, fromJson calls the normal constructor. When either is
 * missing, it calls the Kotlin synthetic defaults constructor, which is found once by reflection
 * and then cached, so the data class defaults fill the gaps.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects
import unnamed.Failures
import unnamed.JsonExceptions

internal class AccountServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")
    private val defaultServiceClientDefinitionAdapter =
        moshi.adapter<DefaultServiceClientDefinition>(
            DefaultServiceClientDefinition::class.java,
            emptySet(), "client"
        )

    private val nullServiceExtrasAdapter =
        moshi.adapter<NullServiceExtras>(
            NullServiceExtras::class.java,
            emptySet(), "extras"
        )

    @Volatile
    private var constructorRef: Constructor<AccountServiceConfiguration>? = null
    override fun toString() =
        StringBuilder(49).append("GeneratedJsonAdapter(AccountServiceConfiguration)").toString()

    override fun fromJson(reader: JsonReader): AccountServiceConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null
        reader.beginObject()
        // Every bit starts set, which means absent. Each key that is found clears its own bit:
        // client clears bit 0 and extras clears bit 1.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "client", "client",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    extras = nullServiceExtrasAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "extras", "extras",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read, so no defaults are
        // needed.
        if (mask0 == -4) {
            return AccountServiceConfiguration(
                client = Objects.requireNonNull(client) as
                    DefaultServiceClientDefinition,
                extras = Objects.requireNonNull(extras) as
                    NullServiceExtras
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults.
        val localConstructorRef = this.constructorRef
            ?: AccountServiceConfiguration::class.java.getDeclaredConstructor(
                DefaultServiceClientDefinition::class.java,
                NullServiceExtras::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // The mask tells the synthetic constructor which arguments to replace with defaults. For
        // example, with only client present the mask is -2, bit 1 stays set, and extras gets
        // NullServiceExtras(). The trailing null fills the marker parameter.
        return localConstructorRef.newInstance(client, extras, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AccountServiceConfiguration?) {
        if (value == null) {
            Failures.fail(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values."
            )
            return
        }
        writer.beginObject()
        // Both keys are always written, so default values appear explicitly in the output.
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }
}
