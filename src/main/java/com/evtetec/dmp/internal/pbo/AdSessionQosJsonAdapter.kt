/*
 * Reads and writes AdSessionQos as a JSON object with the keys id, responseCode, hasSlugs and
 * errorMessage. fromJson skips unknown keys and records each property it sees by clearing a bit in
 * a mask. It builds the result with the primary constructor only when all four keys appeared.
 * Otherwise it looks up and caches the Kotlin defaults constructor and hands it the mask, so
 * missing properties receive their declared defaults. toJson emits the four properties in the
 * options order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class AdSessionQosJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdSessionQos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "responseCode", "hasSlugs", "errorMessage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is non-null, so a JSON null for responseCode raises an unexpectedNull error
     * below instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "responseCode")

    /**
     * javaObjectType selects the boxed Boolean so that a JSON null can be read into hasSlugs.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    @Volatile
    private var constructorRef: Constructor<AdSessionQos>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AdSessionQos").append(')')
    }

    override fun fromJson(reader: JsonReader): AdSessionQos {
        // Starts at 0 rather than null because the defaults constructor takes a primitive int, and
        // a null could not be unboxed into it. When responseCode is absent, its set mask bit makes
        // the constructor use the declared default of 0 anyway.
        var responseCode: Int? = 0
        reader.beginObject()
        var id: String? = null

        var hasSlugs: Boolean? = null

        var errorMessage: String? = null

        // Bit n is cleared when option n is read. For example, if only responseCode and
        // errorMessage are present, the mask ends as 0xfffffff5, leaving bits 0 and 2 set so that
        // id and hasSlugs default to null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // responseCode
                    responseCode = intAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("responseCode", "responseCode", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // hasSlugs
                    hasSlugs = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // errorMessage
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdSessionQos(
                id = id,
                responseCode = responseCode as Int,
                hasSlugs = hasSlugs,
                errorMessage = errorMessage
            )
        } else {
            // The parameter types must match the defaults constructor exactly: primitive int for
            // responseCode and for the mask, boxed Boolean for hasSlugs, and finally the marker
            // type.
            @Suppress("RESTRICTED_API")
            val localConstructor = constructorRef ?: AdSessionQos::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            return localConstructor.newInstance(
                id,
                responseCode,
                hasSlugs,
                errorMessage,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdSessionQos?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
