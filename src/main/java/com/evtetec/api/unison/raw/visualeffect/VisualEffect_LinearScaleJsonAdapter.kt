/*
 * Reads and writes a LinearScale effect as an object with one required data key, passing the
 * payload to the LinearScaleData adapter. Because no property has a default, fromJson calls the
 * constructor directly, with no mask or reflection.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ArrayUtils
import unnamed.JsonExceptions
import unnamed.NullChecks

class VisualEffect_LinearScaleJsonAdapter(moshi: Moshi) : JsonAdapter<VisualEffect.LinearScale>(){
    private val options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<LinearScaleData> = moshi.adapter(LinearScaleData::class.java, ArrayUtils.emptySet(), "data")

    override fun fromJson(reader: JsonReader): VisualEffect.LinearScale {
        reader.beginObject()
        var data_: LinearScaleData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = dataAdapter.fromJson(reader)
                    // An explicit null fails here, while a missing key fails after the loop as a
                    // missing property.
                    if (data_ == null) {
                        throw JsonExceptions.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A repeated data key keeps the last value read.
        return data_?.let { VisualEffect.LinearScale(it) } ?: throw JsonExceptions.missingProperty("data_", "data", reader)
    }

    override fun toJson(writer: JsonWriter, value: VisualEffect.LinearScale?) {
        if (value == null) {
            // Null values are rejected; wrap the adapter with nullSafe to write them.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VisualEffect.LinearScale)"
    }
}
