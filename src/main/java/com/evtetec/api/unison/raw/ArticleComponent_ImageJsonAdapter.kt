/*
 * Converts ArticleComponent.Image to and from a JSON object with the keys mediaRatio, image, tags
 * and type; the mediaRatio key carries the aspectRatio property. fromJson fills one local per key
 * and records in a bit mask whether tags and type were seen. When both were seen it calls the
 * plain constructor; otherwise it calls a reflective constructor that takes the mask, so absent
 * keys take the constructor's defaults. That reflective constructor is looked up once and kept in
 * constructorCache, and toJson writes the four keys back in a fixed order through the same
 * sub-adapters.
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

class ArticleComponent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Image>() {

    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson match, so reordering names requires renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "mediaRatio", "image", "tags", "type")

    /**
     * Also reads and writes the type key, because both properties are plain strings.
     */
    val aspectRatioAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "aspectRatio")

    val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java,
            emptySet(), "image")

    val tagsAdapter: JsonAdapter<List<String>>

    @Volatile
    var constructorCache: Constructor<ArticleComponent.Image>? = null

    init {
        val type_: Type = ParameterizedTypes.newParameterizedType(List::class.java, String::class.java)
        this.tagsAdapter = moshi.adapter<List<String>>(type_,
                emptySet(), "tags")
    }

    override fun fromJson(reader_: JsonReader): ArticleComponent.Image {
        var aspectRatio_: String? = null
        var image_: Image? = null
        var tags_: List<String>? = null
        var type_: String? = null
        // Starts with every bit set; reading tags clears bit 2 and reading type clears bit 3,
        // matching their parameter positions. A key given as JSON null still clears its bit, so
        // null is passed instead of the default.
        var mask_0: Int = -1
        reader_.beginObject()
        while (reader_.hasNext()) {
            when (reader_.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader_.skipName()
                    reader_.skipValue()
                }
                0 -> {
                    aspectRatio_ = this.aspectRatioAdapter.fromJson(reader_)
                }
                1 -> {
                    image_ = this.imageAdapter.fromJson(reader_)
                }
                2 -> {
                    tags_ = this.tagsAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type_ = this.aspectRatioAdapter.fromJson(reader_)
                    mask_0 = mask_0 and 0xfffffff7.toInt()
                }
            }
        }
        reader_.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so only objects holding both tags and type
        // take this branch; {"image":{},"tags":[]} leaves 0xfffffffb and is built reflectively
        // with type defaulted.
        return if (mask_0 == 0xfffffff3.toInt() ) {
// All parameters present - invoke the constructor.
            ArticleComponent.Image(aspectRatio = aspectRatio_,
                    image = image_,
                    tags = tags_,
                    type = type_)
        } else {
            // The parameter types must match the declared signature exactly: the four properties,
            // then the Int mask, then the marker type, which receives null in the call below.
            val localConstructor: Constructor<ArticleComponent.Image> = this.constructorCache ?:
                    ArticleComponent.Image::class.java.getDeclaredConstructor(String::class.java,
                            Image::class.java, MutableList::class.java,
                        String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
// Reflection Invocation required
            localConstructor.newInstance(aspectRatio_, image_,
                    tags_, type_, mask_0, null)
        }
    }

    override fun toJson(writer_: JsonWriter, value_: ArticleComponent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer_.beginObject()
        writer_.name("mediaRatio")
        this.aspectRatioAdapter.toJson(writer_, value_.aspectRatio)
        writer_.name("image")
        this.imageAdapter.toJson(writer_, value_.image)
        writer_.name("tags")
        this.tagsAdapter.toJson(writer_, value_.tags)
        writer_.name("type")
        this.aspectRatioAdapter.toJson(writer_, value_.type)
        writer_.endObject()
    }

    /**
     * The capacity 44 is the exact result length: 21 characters of prefix, 22 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(" + "ArticleComponent.Image" + ")") }

}
