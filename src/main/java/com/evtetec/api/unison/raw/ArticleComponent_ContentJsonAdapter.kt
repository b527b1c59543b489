/*
 * Converts ArticleComponent.Content to and from JSON, mapping key content to contentData and key
 * mediaRatio to aspectRatio. fromJson uses a bitmask to record which of mediaRatio, tags and type
 * appeared. If all three did, it calls the plain constructor; otherwise a cached reflective
 * constructor supplies defaults for the missing ones. toJson writes all four keys in a fixed
 * order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ArticleComponent_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Content>() {
    /**
     * These positions are the indexes selectName returns, so reordering the list would send values
     * to the wrong branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "mediaRatio",
            "tags", "type")

    private val contentDataAdapter: JsonAdapter<ContentData> =
            moshi.adapter<ContentData>(ContentData::class.java, emptySet(), "contentData")

    /**
     * Also reads and writes type, which is likewise a String.
     */
    private val aspectRatioAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "aspectRatio")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    @Volatile
    private var cachedConstructor: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        var contentData: ContentData? = null
        var aspectRatio: String? = null
        var tags: List<String>? = null
        var type: String? = null
        // Bits 1, 2 and 3 track mediaRatio, tags and type. Bit 0, for content, is never cleared,
        // so 0xFFFFFFF1 means all three tracked keys appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentData = contentDataAdapter.fromJson(reader)
                }
                1 -> {
                    aspectRatio = aspectRatioAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02.inv())
                }
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04.inv())
                }
                3 -> {
                    type = aspectRatioAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a defaulted parameter whose value was present in the JSON.
        if (mask0 == 0xFFFFFFF1.toInt()) {
            return ArticleComponent.Content(
                    contentData = contentData,
                    aspectRatio = aspectRatio,
                    tags = tags,
                    type = type
            )
        } else {
            // Reached when any tracked key was absent. With only mediaRatio present the mask is
            // 0xFFFFFFFD, so bits 2 and 3 stay set and tags and type take their defaults. The
            // lookup lists Content's four parameter types, then the int mask and the marker class.
            val localConstructor = this.cachedConstructor
                    ?: Content::class.java.getDeclaredConstructor(ContentData::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                            contentData,
                            aspectRatio,
                            tags,
                            type,
                            mask0,
                            null
                    )
        }
    }

    /**
     * A null Content throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentDataAdapter.toJson(writer, value_.contentData)
        writer.name("mediaRatio")
        aspectRatioAdapter.toJson(writer, value_.aspectRatio)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        aspectRatioAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
          append("GeneratedJsonAdapter(").append("ArticleComponent.Content").append(')')
        }
    }
}
