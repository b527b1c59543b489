/*
 * Converts ArticleComponent.Group, which carries a grouping string, a title object, tags, a list
 * of nested components and a type, to and from JSON. fromJson delegates the title and each nested
 * component to adapters Moshi resolves for those types, so parsing descends into the nested list.
 * mask0 records whether tags and type appeared, choosing between the plain constructor and a
 * cached reflective one that applies defaults. toJson writes the properties back under the same
 * key names.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ConstructorMarkers
import unnamed.ParameterizedTypes

class ArticleComponent_GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Group>() {
    /**
     * The JSON key "title" feeds the groupTitle property; the index order must stay in step with
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("grouping", "title", "tags",
        "components", "type")

    /**
     * Also used for type, the other nullable string property.
     */
    private val groupingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "grouping")

    /**
     * Reads the object stored under "title"; a missing key leaves groupTitle null.
     */
    private val groupTitleAdapter: JsonAdapter<ArticleComponent.Group.GroupTitle?> =
        moshi.adapter(ArticleComponent.Group.GroupTitle::class.java, emptySet(), "groupTitle")

    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "tags")

    /**
     * Each element is parsed by whatever adapter Moshi resolves for ArticleComponent, so a nested
     * list is read element by element through that adapter.
     */
    private val componentsAdapter: JsonAdapter<List<ArticleComponent>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, ArticleComponent::class.java),
        emptySet(), "components")

    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Group>? = null

    override fun fromJson(reader: JsonReader): ArticleComponent.Group {
        var grouping: String? = null
        var groupTitle: ArticleComponent.Group.GroupTitle? = null
        var tags: List<String>? = null
        var components: List<ArticleComponent>? = null
        var type: String? = null
        // Bit 2 (value 4) is cleared for tags and bit 4 (value 16) for type; grouping, title and
        // components have no bit and stay null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> grouping = this.groupingAdapter.fromJson(reader)
                1 -> groupTitle = this.groupTitleAdapter.fromJson(reader)
                2 -> {
                    tags = this.tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> components = this.componentsAdapter.fromJson(reader)
                4 -> {
                    type = this.groupingAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with 4 and 16 cleared is -21, true only when both "tags" and "type" were read. With
        // only "tags", mask0 is -5, bit 4 is still set, and type comes from the default path.
        if (mask0 == -21) {
            return ArticleComponent.Group(
                grouping,
                groupTitle,
                tags,
                components,
                type
            )
        }
        // Absent properties take the defaults of the synthetic constructor
        val localConstructor: Constructor<ArticleComponent.Group> = this.constructorRef
            ?: ArticleComponent.Group::class.java.getDeclaredConstructor(String::class.java,
                ArticleComponent.Group.GroupTitle::class.java, List::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                ConstructorMarkers.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask and a null marker follow the five property values, matching the looked-up
        // parameter list.
        return localConstructor.newInstance(grouping, groupTitle, tags, components, type, mask0, null)
    }

    /**
     * Writes "title" rather than the property name, mirroring the key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: ArticleComponent.Group?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grouping")
        this.groupingAdapter.toJson(writer, value.grouping)
        writer.name("title")
        this.groupTitleAdapter.toJson(writer, value.groupTitle)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.name("components")
        this.componentsAdapter.toJson(writer, value.components)
        writer.name("type")
        this.groupingAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for "ArticleComponent.Group", 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Group").append(')') }
}
