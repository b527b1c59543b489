/*
 * Reads and writes LinearIds as a JSON object keyed channelId, availId, alid and pccAiringId.
 * fromJson accepts keys in any order and skips unknown ones. It tracks in a bit mask which of the
 * two nullable fields appeared. When both appeared it calls the plain constructor; otherwise it
 * calls the reflected defaults constructor cached in constructorRef. availId and alid must be
 * present and non-null, and toJson names all four properties in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class LinearIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LinearIds>() {
    /**
     * selectName returns a matched key's index in this list, or -1 for any other key, so the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channelId", "availId", "alid", "pccAiringId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "availId")

    /**
     * Set on the first reflective construction; Volatile makes the stored value visible to other
     * threads, and a race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LinearIds>? = null

    override fun fromJson(reader: JsonReader): LinearIds? {
        var channelId: String? = null
        var availId: String? = null
        var alid: String? = null
        var pccAiringId: String? = null
        // Starts with every bit set; bit 0 is cleared when channelId is read and bit 3 when
        // pccAiringId is read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                // A JSON null here throws at once, while an absent key is caught after the loop; a
                // repeated key overwrites the earlier value.
                1 -> availId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "availId",
                    "availId",
                    reader
                )
                2 -> alid = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "alid",
                    "alid",
                    reader
                )
                3 -> {
                    pccAiringId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff6 is -1 with only bits 0 and 3 cleared, meaning both nullable keys appeared.
        // For {"availId":"a","alid":"b"} mask0 stays -1, so the else branch runs and the synthetic
        // constructor uses defaults for channelId and pccAiringId.
        if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LinearIds(
                channelId = channelId,
                availId = availId ?: throw JsonExceptions.missingProperty("availId", "availId", reader),
                alid = alid ?: throw JsonExceptions.missingProperty("alid", "alid", reader),
                pccAiringId = pccAiringId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: LinearIds::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                channelId,
                availId ?: throw JsonExceptions.missingProperty("availId", "availId", reader),
                alid ?: throw JsonExceptions.missingProperty("alid", "alid", reader),
                pccAiringId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LinearIds?) {
        if (value_ == null) {
            // A null value is handed to NullChecks.throwNpe instead of being written, and the
            // return keeps anything from being written if that call comes back.
            NullChecks.throwNpe("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("availId")
        stringAdapter.toJson(writer, value_.availId)
        writer.name("alid")
        stringAdapter.toJson(writer, value_.alid)
        writer.name("pccAiringId")
        nullableStringAdapter.toJson(writer, value_.pccAiringId)
        writer.endObject()
    }

    /**
     * Capacity 31 is the length of GeneratedJsonAdapter(LinearIds): 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LinearIds").append(')')
    }
}
