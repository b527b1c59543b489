/*
 * Reads and writes AdEngineServiceConfiguration as JSON with the keys disabled, client and extras.
 * fromJson clears one mask bit for each key it reads. With all three present, it calls the normal
 * constructor. Otherwise it calls the synthetic defaults constructor, which is looked up once by
 * reflection and cached; that constructor receives the mask and fills every missing property from
 * the data class defaults.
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

internal class AdEngineServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdEngineServiceConfiguration>() {
    /**
     * The order here sets the selectName indices: disabled is 0, client is 1 and extras is 2. Bits
     * 0, 1 and 2 of the mask follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disabled", "client", "extras")
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "disabled"
    )

    private val defaultServiceClientDefinitionAdapter =
        moshi.adapter<DefaultServiceClientDefinition>(
            DefaultServiceClientDefinition::class.java, emptySet(),
            "client"
        )

    private val adEngineExtrasAdapter = moshi.adapter<AdEngineExtras>(
        AdEngineExtras::class.java,
        emptySet(), "extras"
    )

    @Volatile
    private var constructorRef: Constructor<AdEngineServiceConfiguration>? =
        null

    override fun toString() =
        StringBuilder(50).append("GeneratedJsonAdapter(AdEngineServiceConfiguration)").toString()
    override fun fromJson(reader: JsonReader): AdEngineServiceConfiguration {
        // This starts as false only so the primitive boolean slot of the synthetic constructor
        // gets a value. When the key is absent, bit 0 stays set and the class default of true is
        // used, not this false.
        var disabled: Boolean? = false
        var client: DefaultServiceClientDefinition? = null
        var extras: AdEngineExtras? = null
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for disabled fails here instead of falling back to the
                    // default.
                    disabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "disabled", "disabled", reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "client", "client",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    extras = adEngineExtrasAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "extras", "extras",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read.
        if (mask0 == -8) {
            return AdEngineServiceConfiguration(
                disabled = disabled!!,
                client = Objects.requireNonNull(client) as
                    DefaultServiceClientDefinition,
                extras = Objects.requireNonNull(extras) as
                    AdEngineExtras
            )
        }
        // Some properties were absent: the synthetic constructor fills in their defaults.
        val localConstructorRef = this.constructorRef
            ?: AdEngineServiceConfiguration::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                DefaultServiceClientDefinition::class.java,
                AdEngineExtras::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // For example, the input {"disabled": false} clears only bit 0, giving a mask of -2. Bits
        // 1 and 2 stay set, so client and extras take their defaults while disabled is false. The
        // trailing null fills the marker parameter.
        return localConstructorRef.newInstance(disabled, client, extras, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AdEngineServiceConfiguration?) {
        if (value == null) {
            Failures.fail(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values."
            )
            return
        }
        writer.beginObject()
        // All three keys are always written, including those that hold default values.
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value.client)
        writer.name("extras")
        adEngineExtrasAdapter.toJson(writer, value.extras)
        writer.endObject()
    }
}
