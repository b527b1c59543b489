/*
 * Converts ArticleComponent.Node to and from a JSON object with the keys tags, components and
 * type. components is a list whose elements are decoded by the adapter moshi supplies for
 * ArticleComponent. tags is mandatory: an explicit null fails while the key is being read, and an
 * absent key fails after the object closes, in either construction branch. Only type is tracked in
 * the mask, so a node without type is built through the cached reflective constructor and receives
 * the constructor's default for it.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ArticleComponent_NodeJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Node>() {

    val options: JsonReader.Options = JsonReader.Options.of("tags", "components", "type")

    val tagsAdapter: JsonAdapter<List<String>>

    /**
     * The element type is ArticleComponent itself, so nested components inside a node are read
     * through moshi's adapter for that type.
     */
    val componentsAdapter: JsonAdapter<List<ArticleComponent>?>

    val typeAdapter: JsonAdapter<String?>

    @Volatile
    var constructorCache: Constructor<ArticleComponent.Node>? = null

    init {
        val type_: Type = ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)
        this.tagsAdapter = moshi.adapter<List<String>>(type_, emptySet(),
                "tags")
        val type_1: Type = ParameterizedTypes.newParameterizedType(List::class.java, ArticleComponent::class.java)
        this.componentsAdapter = moshi.adapter<List<ArticleComponent>?>(type_1, emptySet(),
                "components")
        this.typeAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")
    }

    override fun fromJson(reader_: JsonReader): ArticleComponent.Node {
        var tags_: List<String>? = null
        var components_: List<ArticleComponent>? = null
        var type_: String? = null
        // Only bit 2, the position of type, is ever cleared; reading tags or components leaves the
        // mask unchanged.
        var mask_0: Int = -1
        reader_.beginObject()
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    tags_ = this.tagsAdapter.fromJson(reader_)
                    // Rejects "tags": null immediately, reporting the property name, the JSON name
                    // and the reader's position.
                    if (tags_ == null) {
                        throw JsonExceptions.unexpectedNull("tags", "tags", reader_)
                    }
                }
                1 -> {
                    components_ = this.componentsAdapter.fromJson(reader_)
                }
                2 -> {
                    type_ = this.typeAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffffb.toInt()
                }
            }
        }
        reader_.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so this branch runs exactly when type was
        // read: {"tags":[],"type":"x"} takes it, while {"tags":[]} goes to the reflective branch.
        return if (mask_0 == 0xfffffffb.toInt()) {
// All parameters present - invoke the constructor.
            if (tags_ == null) {
                throw JsonExceptions.missingProperty("tags", "tags", reader_)
            }

            ArticleComponent.Node(tags = tags_,
                    components = components_,
                    type = type_)
        } else {
            val localConstructor: Constructor<ArticleComponent.Node> = this.constructorCache ?:
                    ArticleComponent.Node::class.java.getDeclaredConstructor(MutableList::class.java,
                            MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // The reflective branch is chosen only by the absence of type, so tags can still be
            // missing here; the constructor lookup above has already run and been cached.
            if (tags_ == null) {
                throw JsonExceptions.missingProperty("tags", "tags", reader_)
            }
// Reflection Invocation required
            localConstructor.newInstance(tags_, components_, type_, mask_0, null)
        }
    }

    /**
     * Writes tags, components and type in that order, using the same key names that options
     * matches when reading.
     */
    override fun toJson(writer_: JsonWriter, value_: ArticleComponent.Node?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("tags")
        this.tagsAdapter.toJson(writer_, value_.tags)
        writer_.name("components")
        this.componentsAdapter.toJson(writer_, value_.components)
        writer_.name("type")
        this.typeAdapter.toJson(writer_, value_.type)
        writer_.endObject()
    }

    /**
     * The capacity 43 is 21 characters of prefix, 21 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(" + "ArticleComponent.Node" + ")") }

}
