/*
 * Reads and writes TextTrack as a JSON object using Moshi's streaming API. During fromJson each
 * recognised key is decoded by one nullable string adapter and its bit is cleared in mask0, while
 * unknown keys are skipped. If all four keys appeared, the data class constructor is called
 * directly. Otherwise the synthetic defaults constructor, found once by reflection and cached,
 * supplies null for the missing ones.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextTrackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextTrack>() {
    /**
     * A name's position in this table is the index selectName returns. The when branches 0 to 3
     * assume the order name, language, source, contentType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "language", "source", "contentType")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This field is volatile so that a constructor cached by one thread is seen by others. Until
     * then, each thread that needs the constructor may perform the lookup itself.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TextTrack)"

    override fun fromJson(reader: JsonReader): TextTrack {
        var name: String? = null
        var language: String? = null
        var source: String? = null
        var contentType: String? = null
        var mask0 = -1 // A cleared bit marks a property that was read.

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null still clears the bit, because the mask records that a key was
            // present, not that it had a value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    contentType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffff0 has exactly the four low bits clear. Reading only language gives 0xfffffffd,
        // so name, source and contentType are left at their null defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All properties were present, so no call to the defaults constructor is needed
            TextTrack(name, language, source, contentType)
        } else {
            // Reflectively invoke the synthetic defaults constructor. We pass a bitmask of the fields
            // that had values, and it fills in the rest with Kotlin defaults.
            val localConstructor = constructorRef ?:
                TextTrack::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments must follow the parameter list given to getDeclaredConstructor. Adding
            // a property to TextTrack means changing both lists and the mask test.
            localConstructor.newInstance(name, language, source, contentType, mask0, null)
        }
    }

    /**
     * A null value raises NullPointerException. Otherwise all four names are written, in table
     * order.
     */
    override fun toJson(writer: JsonWriter, `value`: TextTrack?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, `value`.name)
        writer.name("language")
        stringAdapter.toJson(writer, `value`.language)
        writer.name("source")
        stringAdapter.toJson(writer, `value`.source)
        writer.name("contentType")
        stringAdapter.toJson(writer, `value`.contentType)
        writer.endObject()
    }
}
