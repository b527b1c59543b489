/*
 * Turns a JSON object with responseCode and errorMessage into a GetPodsQos and back. fromJson
 * records which of the two fields it saw in a bit mask. When both were present it calls the normal
 * constructor. When either was absent it calls the Kotlin default-argument constructor, which it
 * finds by reflection once and caches for later calls.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

public class GetPodsQosJsonAdapter(moshi: Moshi) : JsonAdapter<GetPodsQos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responseCode",
            "errorMessage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "responseCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errorMessage")

    /**
     * Cached reflective constructor, looked up again only while it is still null. It is volatile
     * so that a value stored on one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetPodsQos>? = null

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GetPodsQos").append(')') }

    public override fun fromJson(reader: JsonReader): GetPodsQos {
        var responseCode0: Int = 0
        var errorMessage1: String? = null
        // Starts with every bit set. Bit 0 stands for responseCode and bit 1 for errorMessage, and
        // each bit is cleared once its name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    responseCode0 = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("responseCode", "responseCode", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so it
                    // replaces the default rather than triggering it.
                    errorMessage1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both fields came from
        // the JSON.
        if (mask0 == -4) {
            return GetPodsQos(
                responseCode = responseCode0,
                errorMessage = errorMessage1
            )
        }
        // Some properties were absent: let the synthetic constructor apply their defaults.
        val localConstructor: Constructor<GetPodsQos> = this.constructorRef
                ?: GetPodsQos::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A set bit tells the constructor to use that parameter's default and ignore the value
        // passed. For example, with only responseCode present the mask is -2, so errorMessage
        // takes its default. The final null fills the marker parameter.
        return localConstructor.newInstance(responseCode0, errorMessage1, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: GetPodsQos?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
