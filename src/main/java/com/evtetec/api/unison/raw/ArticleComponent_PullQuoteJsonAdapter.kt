/*
 * Converts ArticleComponent.PullQuote to and from a JSON object with the keys plaintext,
 * attribution, title, tags and type. A single nullable string adapter handles all four string
 * keys, and a separate one handles the tags list. fromJson records only tags and type in the mask.
 * It uses the plain constructor when both are present; otherwise it uses a reflective constructor,
 * cached in constructorCache, that lets the missing ones take their defaults.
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

class ArticleComponent_PullQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.PullQuote>() {

    /**
     * The indices 0 to 4 here are the when branches in fromJson; tags at 3 and type at 4 line up
     * with the mask bits those branches clear.
     */
    val options: JsonReader.Options = JsonReader.Options.of("plaintext", "attribution", "title",
            "tags", "type")

    /**
     * Serves plaintext, attribution, title and type; its nullable type lets a JSON null pass
     * through as a null property.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "plainText")

    val tagsAdapter: JsonAdapter<List<String>?>

    @Volatile
    var constructorCache: Constructor<ArticleComponent.PullQuote>? = null

    init {
        val type_: Type = ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)
        this.tagsAdapter = moshi.adapter<List<String>?>(type_, emptySet(), "tags")
    }

    override fun fromJson(reader_: JsonReader): ArticleComponent.PullQuote {
        var plainText_: String? = null
        var attribution_: String? = null
        var title_: String? = null
        var tags_: List<String>? = null
        var type_: String? = null
        // Bit 3 is cleared by tags and bit 4 by type; a repeated key just overwrites its local and
        // clears the same bit again.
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
                    attribution_ = this.stringAdapter.fromJson(reader_)
                }
                2 -> {
                    title_ = this.stringAdapter.fromJson(reader_)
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
        // 0xffffffe7 is -1 minus bits 3 and 4 (value 24); {"plaintext":"q","type":"x"} leaves
        // 0xfffffff7 and is built reflectively with tags defaulted.
        return if (mask_0 == 0xffffffe7.toInt()) {
// All parameters present - invoke the constructor.
            ArticleComponent.PullQuote(plainText = plainText_,
                    attribution = attribution_,
                    title = title_,
                    tags = tags_,
                    type = type_)
        } else {
            // The lookup runs only when the cache is empty; the parameter list must track the
            // constructor's declared order of properties, followed by the Int mask and the marker
            // type.
            val localConstructor: Constructor<ArticleComponent.PullQuote> = this.constructorCache ?:
                    ArticleComponent.PullQuote::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, MutableList::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
// Reflection Invocation required
            localConstructor.newInstance(plainText_, attribution_, title_, tags_, type_,
                    mask_0, null)
        }
    }

    /**
     * The output keys and their order mirror options, so output from this method reads back
     * through fromJson.
     */
    override fun toJson(writer_: JsonWriter, value_: ArticleComponent.PullQuote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("plaintext")
        this.stringAdapter.toJson(writer_, value_.plainText)
        writer_.name("attribution")
        this.stringAdapter.toJson(writer_, value_.attribution)
        writer_.name("title")
        this.stringAdapter.toJson(writer_, value_.title)
        writer_.name("tags")
        this.tagsAdapter.toJson(writer_, value_.tags)
        writer_.name("type")
        this.stringAdapter.toJson(writer_, value_.type)
        writer_.endObject()
    }

    /**
     * The capacity 48 is 21 characters of prefix, 26 of type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(" + "ArticleComponent.PullQuote" + ")") }

}
