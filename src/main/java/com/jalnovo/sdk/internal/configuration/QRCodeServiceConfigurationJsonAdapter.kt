/*
 * Converts QRCodeServiceConfiguration to and from a JSON object with keys client and extras, each
 * value read and written by the Moshi adapter for its type. fromJson clears one mask bit per key
 * it reads and skips any other key. If both keys appeared, the primary constructor is called
 * directly. Otherwise a constructor found by reflection receives the mask so the absent properties
 * get their defaults, and after the first lookup that constructor is reused from constructorRef.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class QRCodeServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QRCodeServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition>
        = moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")


    private val nullServiceExtrasAdapter: JsonAdapter<NullServiceExtras> =
      moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<QRCodeServiceConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QRCodeServiceConfiguration)"

    override fun fromJson(reader: JsonReader): QRCodeServiceConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.missingProperty("client", "client", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for either key throws the missingProperty exception rather than
                    // using the default, and a repeated key just overwrites the earlier value.
                    extras = nullServiceExtrasAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.missingProperty("extras", "extras", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object the mask stays -1 with both bits set, so the code below builds
        // DefaultServiceClientDefinition() and NullServiceExtras() through the mask constructor.
        if (mask == -4) {
            return QRCodeServiceConfiguration(
                client = requireNotNull(client),
                extras = requireNotNull(extras)
            )
        }
        var constructor = this.constructorRef

        if (constructor == null) {
            constructor = QRCodeServiceConfiguration::class.java.getDeclaredConstructor(
                DefaultServiceClientDefinition::class.java,
                NullServiceExtras::class.java,
                Int::class.javaPrimitiveType,
                unnamed.JsonExceptions.DefaultConstructorMarker2
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            client, extras, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: QRCodeServiceConfiguration?) {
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
