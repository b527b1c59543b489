/*
 * Converts ArticleComponent.Note to and from a JSON object with the keys title, plaintext,
 * components, tags and type. One string adapter serves all three string keys, and components is a
 * list decoded by moshi's adapter for ArticleComponent. The mask tracks only tags and type. When
 * both are present, the plain constructor runs; otherwise a reflective constructor, cached after
 * the first lookup, receives the mask so the missing ones take their defaults. The written key
 * order matches the options order.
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

class ArticleComponent_NoteJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Note>() {

    val options: JsonReader.Options = JsonReader.Options.of("title",
            "plaintext", "components", "tags", "type")

    /**
     * Shared by title, plaintext and type, all of which are strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "title")

    val componentsAdapter: JsonAdapter<List<ArticleComponent>>

    val tagsAdapter: JsonAdapter<List<String>>

    @Volatile
    var constructorCache: Constructor<ArticleComponent.Note>? = null

    init {
        val type_: Type = ParameterizedTypes.newParameterizedType(List::class.java, ArticleComponent::class.java)
        this.componentsAdapter = moshi.adapter<List<ArticleComponent>>(type_,
                emptySet(), "components")
        val type_1: Type = ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)
        this.tagsAdapter = moshi.adapter<List<String>>(type_1, emptySet(), "tags")
    }

    override fun fromJson(reader_: JsonReader): ArticleComponent.Note {
        var title_: String? = null
        var plainText_: String? = null
        var components_: List<ArticleComponent>? = null
        var tags_: List<String>? = null
        var type_: String? = null
        // Reading tags clears bit 3 and reading type clears bit 4, matching their parameter
        // positions; title, plainText and components never clear a bit.
        var mask_0: Int = -1
        reader_.beginObject()
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    title_ = this.stringAdapter.fromJson(reader_)
                }
                1 -> {
                    // The JSON key is the all-lowercase "plaintext". selectName matches exactly,
                    // so an input key spelled "plainText" falls into the -1 branch and is skipped.
                    plainText_ = this.stringAdapter.fromJson(reader_)
                }
                2 -> {
                    components_ = this.componentsAdapter.fromJson(reader_)
                }
                3 -> {
                    tags_ = this.tagsAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type_ = this.stringAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xffffffef.toInt()
                }
            }
        }
        reader_.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared: {"title":"t","tags":[]} leaves 0xfffffff7,
        // so it is built reflectively with type defaulted.
        return if (mask_0 == 0xffffffe7.toInt() ) {
// All parameters present - invoke the constructor.
            ArticleComponent.Note(title = title_,
                    plainText = plainText_,
                    components = components_,
                    tags = tags_,
                    type = type_)
        } else {
            // The signature is the five properties in declaration order, then the Int mask, then
            // the marker type; both list parameters are looked up as MutableList.
            val localConstructor: Constructor<ArticleComponent.Note> = this.constructorCache ?:
                    ArticleComponent.Note::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, MutableList::class.java,
                            MutableList::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
// Reflection Invocation required
            localConstructor.newInstance(title_, plainText_,
                    components_, tags_, type_, mask_0, null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; every key name is written in the
     * options order.
     */
    override fun toJson(writer_: JsonWriter, value_: ArticleComponent.Note?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("title")
        this.stringAdapter.toJson(writer_, value_.title)
        writer_.name("plaintext")
        this.stringAdapter.toJson(writer_, value_.plainText)
        writer_.name("components")
        this.componentsAdapter.toJson(writer_, value_.components)
        writer_.name("tags")
        this.tagsAdapter.toJson(writer_, value_.tags)
        writer_.name("type")
        this.stringAdapter.toJson(writer_, value_.type)
        writer_.endObject()
    }

    /**
     * The capacity 43 is 21 characters of prefix, 21 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(" + "ArticleComponent.Note" + ")") }

}
