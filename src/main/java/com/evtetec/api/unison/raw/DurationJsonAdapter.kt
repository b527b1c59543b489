/*
 * Converts Duration to and from a JSON object with "id" and "value". Because id has a default,
 * fromJson records in a mask whether "id" was read. If it was, the primary constructor is called
 * directly. If it was not, a reflective constructor that takes the mask is looked up once, cached
 * and used, so the default applies. "value" is required and non-null on both paths, and toJson
 * writes id and then value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class DurationJsonAdapter(moshi: Moshi) : JsonAdapter<Duration>() {

    val options = JsonReader.Options.of("id", "value")

    val idAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "id")

    val valueAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "value")

    /**
     * Set by the first read without "id", and reused by later reads.
     */
    @Volatile
    var constructor: Constructor<Duration>? = null

    override fun fromJson(reader: JsonReader): Duration {
        // Bit 0 stands for id. {"id":"a","value":"1"} clears it and gives 0xfffffffe, while
        // {"value":"1"} leaves -1 and takes the constructor path.
        var _mask = -1
        reader.beginObject()
        var id: String? = null
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A null "value" fails at once, while an absent one fails only when the object
                    // is built.
                    value_ = valueAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // "id" present: use the primary constructor, otherwise the defaults constructor
        if (_mask == 0xfffffffe.toInt()) {
            return Duration(
                    id = id,
                    value = value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader)
            )
        } else {
            // The parameter types must line up with the arguments below: id, value, the mask as a
            // primitive int, and the marker, which is passed as null.
            val localConstructor: Constructor<Duration> = this.constructor ?: Duration::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            return localConstructor.newInstance(
                    id,
                    value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader),
                    _mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Duration?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("value")
        this.valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 30 matches the length of "GeneratedJsonAdapter(Duration)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Duration").append(')') }
}
