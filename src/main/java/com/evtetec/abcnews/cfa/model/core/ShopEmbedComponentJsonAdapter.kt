/*
 * Converts a ShopEmbedComponent to and from a JSON object with the names type, data and refresh,
 * handing each value to a Moshi adapter looked up once in the constructor. fromJson collects the
 * three values into locals. It then builds the result with the plain constructor when refresh was
 * read, or otherwise through the reflective Kotlin default-arguments constructor kept in
 * constructorCache. A bit mask records which parameters were seen, so that constructor knows which
 * defaults to apply. toJson always writes all three names in the same order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ShopEmbedComponent].
 *
 * @see ShopEmbedComponent
 */
public class ShopEmbedComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopEmbedComponent>() {

    /**
     * selectName returns the index of a name in this list, so the order here must match the
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "data",
        "refresh")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val dataAdapter: JsonAdapter<ShopEmbed> = moshi.adapter(ShopEmbed::class.java, emptySet(),
        "data")

    private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
        "refresh")

    // Constructor that applies default values, looked up on first use
    @Volatile
    private var constructorCache: Constructor<ShopEmbedComponent>? = null

    public override fun fromJson(reader: JsonReader): ShopEmbedComponent {
        var type: String? = null
        var data: ShopEmbed? = null
        var refresh: Updates? = null
        // Every bit set means every parameter should take its default; clearing bit 2 (value 4)
        // marks refresh, the third parameter, as supplied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
                        "type", reader)
                }
                1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
                    "data", reader)
                2 -> {
                    // If the adapter returns null here, the bit is still cleared, so refresh ends
                    // up null rather than taking its default.
                    refresh = refreshAdapter.fromJson(reader)
                    // The refresh value was present, so its default is not needed
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared is -5, written 0xfffffffb: refresh was read, so every argument is
        // known and the ordinary constructor is enough.
        if (mask == 0xfffffffb.toInt()) {
            return ShopEmbedComponent(
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            // Reached only when refresh never appeared; the trailing Int and
            // DefaultConstructorMarker parameters belong to Kotlin's default-arguments
            // constructor, and newInstance receives the mask and a null marker.
            val constructorCache = this.constructorCache ?: ShopEmbedComponent::class.java.getDeclaredConstructor(
                String::class.java, ShopEmbed::class.java, Updates::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                this.constructorCache = it
            }
            return constructorCache.newInstance(type ?: throw JsonExceptions.missingProperty("type",
                "type", reader), data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ShopEmbedComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        refreshAdapter.toJson(writer, value_.refresh)
        writer.endObject()
    }

    public override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("ShopEmbedComponent").append(')')
                .toString()
    }
}
