/*
 * Converts ArticleComponent.Title to and from a JSON object with the keys plaintext, tags and
 * type. plaintext and type share one nullable string adapter. fromJson marks tags and type in a
 * bit mask and calls the plain constructor only when both were read. Otherwise it passes the mask
 * to a reflectively found constructor, cached after the first lookup, so the absent ones take
 * their defaults.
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

class ArticleComponent_TitleJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Title>() {

    /**
     * The selectName indices 0, 1 and 2 equal the parameter positions of plainText, tags and type.
     */
    val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags",
            "type")

    val stringAdapter: JsonAdapter<String?>

    val tagsAdapter: JsonAdapter<List<String>?>

    @Volatile
    var constructorCache: Constructor<ArticleComponent.Title>? = null

    init {
        // Reused for type as well as plaintext.
        this.stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "plainText")
        val type_: Type = ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)
        this.tagsAdapter = moshi.adapter<List<String>?>(type_, emptySet(), "tags")
    }

    override fun fromJson(reader_: JsonReader): ArticleComponent.Title {
        var plainText_: String? = null
        var tags_: List<String>? = null
        var type_: String? = null
        // Reading tags clears bit 1 and reading type clears bit 2; plaintext leaves the mask
        // alone.
        var mask_0: Int = -1
        reader_.beginObject()
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    plainText_ = this.stringAdapter.fromJson(reader_)
                }
                1 -> {
                    tags_ = this.tagsAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type_ = this.stringAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffffb.toInt()
                }
            }
        }
        reader_.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared; {"plaintext":"h"} keeps -1 and is built
        // reflectively with both tags and type defaulted.
        return if (mask_0 == 0xfffffff9.toInt()) {
// All parameters present - invoke the constructor.
            ArticleComponent.Title(plainText = plainText_,
                    tags = tags_,
                    type = type_)
        } else {
            // The signature is String, MutableList, String, the Int mask and the marker type; the
            // marker receives null in the call.
            val localConstructor: Constructor<ArticleComponent.Title> = this.constructorCache ?:
                    ArticleComponent.Title::class.java.getDeclaredConstructor(String::class.java,
                            MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
// Reflection Invocation required
            localConstructor.newInstance(plainText_, tags_, type_, mask_0, null)
        }
    }

    override fun toJson(writer_: JsonWriter, value_: ArticleComponent.Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("plaintext")
        this.stringAdapter.toJson(writer_, value_.plainText)
        writer_.name("tags")
        this.tagsAdapter.toJson(writer_, value_.tags)
        writer_.name("type")
        this.stringAdapter.toJson(writer_, value_.type)
        writer_.endObject()
    }

    /**
     * The capacity 44 is 21 characters of prefix, 22 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(" + "ArticleComponent.Title" + ")") }

}
