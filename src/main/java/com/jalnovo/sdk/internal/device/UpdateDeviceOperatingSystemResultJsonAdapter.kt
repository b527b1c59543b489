/*
 * Reads and writes UpdateDeviceOperatingSystemResult as {"accepted":true} or {"accepted":false},
 * using Moshi's adapter for the primitive boolean. fromJson skips unknown keys and requires
 * accepted to be present and non-null. toJson writes the flag back under the same key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class UpdateDeviceOperatingSystemResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceOperatingSystemResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accepted")

    /**
     * javaPrimitiveType gives the primitive boolean class, which always exists for Boolean, so the
     * !! cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "accepted")

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemResult? {
        // Boxed and nullable so that an absent key can be told apart from a real false.
        var accepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // {"accepted":null} throws unexpectedNull, while {"accepted":false} is stored as
                // false.
                0 -> accepted = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("accepted", "accepted", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty; false is a valid result and is not treated as
        // missing.
        return UpdateDeviceOperatingSystemResult(accepted ?: throw JsonExceptions.missingProperty("accepted", "accepted", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemResult?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 33 + 1 = 55 characters, matching the initial capacity.
        return java.lang.StringBuilder(55).apply {
            append("GeneratedJsonAdapter(")
            append("UpdateDeviceOperatingSystemResult")
            append(')')
        }.toString()
    }

}
