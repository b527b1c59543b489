/*
 * Converts LogoutAccountDeviceResult to and from a JSON object holding one boolean under accepted,
 * read through a primitive boolean adapter from the given Moshi instance. Unknown keys are
 * skipped. A null or missing accepted fails rather than defaulting to false. Writing always emits
 * the one key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class LogoutAccountDeviceResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogoutAccountDeviceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accepted")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accepted")

    override fun toString(): String = "GeneratedJsonAdapter(LogoutAccountDeviceResult)"

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceResult {
        reader.beginObject()

        // The value is boxed and nullable so that an absent key can be told apart from false until
        // the object ends.
        var accepted: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If accepted repeats, the last value read is the one kept.
                    accepted = booleanAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("accepted", "accepted", reader)
                }
            }
        }
        reader.endObject()
        // With an object such as {"accepted": true, "extra": 1}, extra is skipped and the result
        // holds true.
        return LogoutAccountDeviceResult(accepted
                ?: throw JsonExceptions.missingProperty("accepted", "accepted", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceResult?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value_.accepted)
        writer.endObject()
    }
}
