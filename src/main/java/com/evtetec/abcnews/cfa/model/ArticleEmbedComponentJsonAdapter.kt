/*
 * Converts ArticleEmbedComponent to and from JSON with Moshi. It delegates type, data and refresh
 * to adapters resolved from the Moshi instance at construction. Reading walks the object's keys
 * into local variables and tracks in mask0 whether refresh, the only defaulted parameter, was
 * seen. If refresh was seen, it calls the plain constructor; otherwise it calls a defaults
 * constructor found by reflection and cached in constructorRef. Writing emits the three properties
 * in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEmbedComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleEmbedComponent>() {

    /**
     * Key order must match the branches below: selectName gives 0 for type, 1 for data, 2 for
     * refresh and -1 for any unlisted key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val articleEmbedAdapter: JsonAdapter<ArticleEmbed?> = moshi.adapter(ArticleEmbed::class.java, emptySet(), "data")

    private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    /**
     * Filled on the first read that lacks refresh; volatile so other threads see it, and
     * concurrent first reads just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleEmbedComponent>? = null

    override fun fromJson(reader: JsonReader): ArticleEmbedComponent {
        // All bits set means every defaulted parameter still takes its default; only bit 2, the
        // position of refresh, is ever cleared here.
        var mask0 = -1
        var type: String? = null
        var data: ArticleEmbed? = null
        var refresh: Updates? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys are skipped together
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for type or data throws here, while an absent key throws
                // missingProperty after the loop instead.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> data = articleEmbedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    refresh = updatesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 cleared is -5, so refresh was present (even as JSON null) and no default
        // has to be applied.
        if (mask0 == -5) {
            return ArticleEmbedComponent(
                type ?: throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
            )
        } else {
            // Missing optional properties go through the synthetic constructor that applies defaults
            val localConstructor = constructorRef ?: run {
                // The trailing int receives mask0 and the marker slot receives null; bit 2 still
                // set tells the constructor to use the null default for refresh.
                val initialized = ArticleEmbedComponent::class.java.getDeclaredConstructor(
                    String::class.java, ArticleEmbed::class.java, Updates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )!!
                constructorRef = initialized
                initialized
            }
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                refresh,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleEmbedComponent?) {
        if (value == null) {
            throw NullPointerException((("value_") + " was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("data")
        articleEmbedAdapter.toJson(writer, value.data)
        writer.name("refresh")
        updatesAdapter.toJson(writer, value.refresh)
        writer.endObject()
    }

    /**
     * 43 is exactly the length of GeneratedJsonAdapter(ArticleEmbedComponent), so the builder
     * never has to grow.
     */
    override fun toString(): String {
        return (buildString(43) {
            append("GeneratedJsonAdapter(")
            append("ArticleEmbedComponent")
            append(')')
        })
    }
}
