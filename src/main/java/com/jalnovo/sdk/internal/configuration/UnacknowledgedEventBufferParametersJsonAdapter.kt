/*
 * Maps UnacknowledgedEventBufferParameters to and from a JSON object with the single key maxSize,
 * reading the number through Moshi's Int adapter. fromJson skips other keys. If maxSize never
 * appeared, it builds the object through the cached reflective defaults constructor instead of the
 * primary one. toJson always writes maxSize and throws on a null value.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class UnacknowledgedEventBufferParametersJsonAdapter(moshi: Moshi) : JsonAdapter<UnacknowledgedEventBufferParameters>() {

    private val options: JsonReader.Options = JsonReader.Options.of("maxSize")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "maxSize")

    /**
     * Looked up on the first read without maxSize and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<UnacknowledgedEventBufferParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UnacknowledgedEventBufferParameters)"

    override fun fromJson(reader: JsonReader): UnacknowledgedEventBufferParameters {
        var maxSize = 0
        reader.beginObject()
        // A property's bit is cleared once it has been read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSize", "maxSize", reader)
                    // Setting -2 directly is the same as clearing bit 0, because the class has one
                    // property; a JSON null throws instead of being stored.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"maxSize": 5} leaves the mask at -2 and yields 5. {} keeps the mask at -1, so
        // the defaults constructor yields 100.
        if (mask == -2) {
            return UnacknowledgedEventBufferParameters(maxSize)
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val constructor = constructorRef ?: UnacknowledgedEventBufferParameters::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(maxSize, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UnacknowledgedEventBufferParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxSize")
        intAdapter.toJson(writer, value_.maxSize)
        writer.endObject()
    }
}
