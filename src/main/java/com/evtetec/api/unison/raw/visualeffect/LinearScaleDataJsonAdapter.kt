/*
 * Reads and writes LinearScaleData with Moshi. fromJson records whether peripheralScale appeared.
 * If it did, fromJson calls the primary constructor; otherwise it calls the cached synthetic
 * defaults constructor with a mask, so the declared default applies.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ArrayUtils
import unnamed.JsonExceptions
import unnamed.NullChecks
import java.lang.reflect.Constructor

class LinearScaleDataJsonAdapter(
    moshi: Moshi

) : JsonAdapter<LinearScaleData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("peripheralScale")

    private val peripheralScaleAdapter: JsonAdapter<Float> = moshi.adapter(java.lang.Float.TYPE, ArrayUtils.emptySet(), "peripheralScale")

    @Volatile
    private var constructor: Constructor<LinearScaleData>? = null

    override fun fromJson(reader: JsonReader): LinearScaleData {
        var peripheralScale: Float? = 0.0f

        reader.beginObject()
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    peripheralScale = peripheralScaleAdapter.fromJson(reader)
                    // A JSON null fails because the property is a non-null Float.
                    if (peripheralScale == null) {
                        throw JsonExceptions.unexpectedNull("peripheralScale", "peripheralScale", reader)
                    }

                    // Assigning -2 clears bit 0, the same result as -1 and 0xFFFFFFFE, since
                    // peripheralScale is the only defaulted property.
                    mask = -2
                }
            }
        }

        reader.endObject()
        return if (mask == -2) {
            LinearScaleData(peripheralScale!!)
        } else {
            // For example, with {} the mask stays -1 and bit 0 is set, so the constructor yields
            // peripheralScale = 1f. The reflective lookup is cached in the volatile field.
            val localConstructor = constructor
                ?: LinearScaleData::class.java.getDeclaredConstructor(java.lang.Float.TYPE,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }

            localConstructor.newInstance(peripheralScale, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LinearScaleData?) {
        if (value == null) {
            // Null values are rejected; wrap the adapter with nullSafe to write them.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("peripheralScale")
        peripheralScaleAdapter.toJson(writer, value.peripheralScale)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinearScaleData)"
    }
}
