/*
 * Converts ArticleEmbed to and from JSON with Moshi, delegating each property to an adapter
 * resolved once at construction, with one String adapter shared by aspectRatio and style. Reading
 * collects values from known keys, skips other keys, and clears bits in mask0 for tags and
 * overrideTitle, the two parameters with defaults. When both were present, it calls the
 * constructor directly. Otherwise it calls a defaults constructor found by reflection and cached
 * in constructorRef, so each missing one gets emptyList() or null. Writing emits all six
 * properties in declaration order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleEmbedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleEmbed>() {

    /**
     * selectName returns indices 0 to 5 in this order, and each index picks the matching when
     * branch below, so the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "actions", "aspectRatio", "style", "tags", "overrideTitle")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, emptySet(), "content")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aspectRatio")

    /**
     * Built as a parameterized List of String, because a class literal alone cannot carry the
     * element type.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "tags"
    )

    private val overrideTitleAdapter: JsonAdapter<OverrideTitle?> = moshi.adapter(OverrideTitle::class.java, emptySet(), "overrideTitle")

    @Volatile
    private var constructorRef: Constructor<ArticleEmbed>? = null

    override fun fromJson(reader: JsonReader): ArticleEmbed {
        var mask0 = -1
        var content: Content? = null
        var actions: Actions? = null
        var aspectRatio: String? = null
        var style: String? = null
        var tags: List<String>? = null
        var overrideTitle: OverrideTitle? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = contentAdapter.fromJson(reader)
                }
                1 -> {
                    actions = actionsAdapter.fromJson(reader)
                }
                2 -> {
                    aspectRatio = stringAdapter.fromJson(reader)
                }
                3 -> {
                    style = stringAdapter.fromJson(reader)
                }
                4 -> {
                    // Unlike a missing key, an explicit null for tags throws instead of falling
                    // back to the empty default.
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tags", "tags", reader
                    )
                    // Bit 4 is the parameter position of tags; clearing it marks tags as supplied.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    overrideTitle = overrideTitleAdapter.fromJson(reader)
                    // Bit 5 is cleared even when the value is an explicit null, which equals the
                    // default anyway.
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 4 and 5 cleared (16 + 32) is -49, so both were read; tags is non-null here
        // because bit 4 is cleared only after a non-null assignment.
        if (mask0 == -49) {
            return ArticleEmbed(
                content,
                actions,
                aspectRatio,
                style,
                tags as List<String>,
                overrideTitle,
            )
        } else {
            // Missing optional properties go through the synthetic constructor that applies defaults
            val localConstructor = constructorRef ?: run {
                // Parameters mirror the six properties, then the mask int and the marker type. For
                // example, tags absent and overrideTitle present leave mask0 at -33: bit 4 stays
                // set, so tags becomes emptyList(). Set bits for parameters without defaults are
                // ignored.
                val initialized = ArticleEmbed::class.java.getDeclaredConstructor(
                    Content::class.java,
                    Actions::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    OverrideTitle::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )!!
                constructorRef = initialized
                initialized
            }
            return localConstructor.newInstance(
                content,
                actions,
                aspectRatio,
                style,
                tags,
                overrideTitle,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ArticleEmbed?) {
        if (value == null) {
            throw NullPointerException((("value_") + " was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value.aspectRatio)
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("overrideTitle")
        overrideTitleAdapter.toJson(writer, value.overrideTitle)
        writer.endObject()
    }

    /**
     * 34 matches the length of the built text, GeneratedJsonAdapter(ArticleEmbed).
     */
    override fun toString(): String {
        return (buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ArticleEmbed")
            append(')')
        })
    }
}
