/*
 * Reads and writes the Otv object, whose single required key "id" holds a string. fromJson fails
 * with unexpectedNull on an explicit null and with missingProperty when the key never appears, so
 * a returned Otv always carries an id. Other keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtvJsonAdapter(moshi: Moshi) : JsonAdapter<Otv>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Typed non-null, but a Moshi adapter's fromJson can still return null for a JSON null, hence
     * the check at the read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Otv {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throws as soon as "id" is null in the JSON, rather than waiting for the end of
                // the object.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "id" key, such as {}, reaches this line with id still null and throws.
        return Otv(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Otv?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(25) {
            append("GeneratedJsonAdapter(")
            append("Otv")
            append(')')
        }
    }
}
