/*
 * Converts PurchaseServiceConfiguration to and from a JSON object with keys client and extras,
 * handing each value to the Moshi adapter for its type. fromJson records in a mask which keys were
 * read. When both were, it calls the constructor directly. When either is missing, it passes the
 * mask to a reflectively found constructor so the missing ones take their defaults. That
 * constructor is found when first needed and kept in constructorRef, and toJson writes both keys,
 * client first.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PurchaseServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseServiceConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter: JsonAdapter<DefaultServiceClientDefinition> =
        moshi.adapter(DefaultServiceClientDefinition::class.java, emptySet(), "client")

    private val purchaseExtrasAdapter: JsonAdapter<PurchaseExtras> = moshi.adapter(PurchaseExtras::class.java,
        emptySet(), "extras")

    @Volatile
    private var constructorRef: Constructor<PurchaseServiceConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseServiceConfiguration)"

    override fun fromJson(reader: JsonReader): PurchaseServiceConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: PurchaseExtras? = null

        reader.beginObject()
        // Bit 0 stands for client and bit 1 for extras, and a set bit means not read yet. Reading
        // only client gives -1 & ~1 = -2, only extras gives -3, and both give -4.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    client = defaultServiceClientDefinitionAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.missingProperty("client", "client", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    extras = purchaseExtrasAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.missingProperty("extras", "extras", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -4) {
            return PurchaseServiceConfiguration(
                client = requireNotNull(client),
                extras = requireNotNull(extras)
            )
        }
        var constructor = this.constructorRef

        if (constructor == null) {
            constructor = PurchaseServiceConfiguration::class.java.getDeclaredConstructor(
                DefaultServiceClientDefinition::class.java,
                PurchaseExtras::class.java,
                Int::class.javaPrimitiveType,
                unnamed.JsonExceptions.DefaultConstructorMarker2
            )
            this.constructorRef = constructor
        }
        // For example, an object with only client leaves mask -2: extras is still null, and the
        // set bit 1 makes the constructor use PurchaseExtras() for it.
        return constructor.newInstance(
            client, extras, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseServiceConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        purchaseExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}
