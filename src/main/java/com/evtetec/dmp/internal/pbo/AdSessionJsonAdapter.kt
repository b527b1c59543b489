/*
 * Converts AdSession to and from JSON objects keyed by its four property names. fromJson walks the
 * object once, matches each key against the options table, skips unknown keys, and clears one bit
 * of a mask for each property it reads. When all four keys were seen, it calls the primary
 * constructor directly. Otherwise it looks up the Kotlin defaults constructor by reflection,
 * caches it in a volatile field, and passes it the mask so that absent properties get their
 * declared defaults. toJson writes the four properties back in the same order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class AdSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSession>() {
    /**
     * The index order here drives the when branches below: selectName returns 0 for id through 3
     * for getPauseUrl, or -1 for a key that is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "getPodUrl", "programRolloverUrl",
        "getPauseUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "getPodUrl")

    @Volatile
    private var constructorRef: Constructor<AdSession>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AdSession").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSession {
        reader.beginObject()
        var id: String? = null

        var getPodUrl: String? = null

        var programRolloverUrl: String? = null

        var getPauseUrl: String? = null

        // Starts with every bit set, and bit n is cleared once option n is read. For example, if
        // only id and getPauseUrl are present, the mask ends as 0xfffffff6, so bits 1 and 2 stay
        // set and getPodUrl and programRolloverUrl take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id is rejected, but a missing id key leaves id null
                // here, and the defaults constructor later supplies the empty string.
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // getPodUrl
                    getPodUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // programRolloverUrl
                    programRolloverUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // getPauseUrl
                    getPauseUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdSession(
                id = id as String,
                getPodUrl = getPodUrl,
                programRolloverUrl = programRolloverUrl,
                getPauseUrl = getPauseUrl
            )
        } else {
            // The synthetic constructor takes the four properties, the mask as a primitive int and
            // a marker parameter; each set mask bit tells it which argument to replace with its
            // default.
            @Suppress("RESTRICTED_API")
            val localConstructor = constructorRef ?: AdSession::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Concurrent first calls may each perform the lookup and store an equivalent
                    // Constructor; later calls reuse the cached one.
                    constructorRef = it
                }
            return localConstructor.newInstance(
                id,
                getPodUrl,
                programRolloverUrl,
                getPauseUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSession?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("getPodUrl")
        nullableStringAdapter.toJson(writer, value_.getPodUrl)
        writer.name("programRolloverUrl")
        nullableStringAdapter.toJson(writer, value_.programRolloverUrl)
        writer.name("getPauseUrl")
        nullableStringAdapter.toJson(writer, value_.getPauseUrl)
        writer.endObject()
    }
}
