/*
 * Converts LogoutAccountDeviceInput to and from a JSON object with the single key deviceGrant,
 * passing the string value to an adapter obtained from the Moshi instance given to the
 * constructor. Reading accepts keys in any order, skips unknown ones and rejects a null or absent
 * deviceGrant. Writing always emits exactly that one key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class LogoutAccountDeviceInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogoutAccountDeviceInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceGrant")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceGrant")

    override fun toString(): String = "GeneratedJsonAdapter(LogoutAccountDeviceInput)"

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceInput {
        reader.beginObject()

        var deviceGrant: String? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, so 0 is deviceGrant and -1 is any other
            // key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If deviceGrant appears twice, the later value overwrites the earlier one.
                    deviceGrant = stringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("deviceGrant", "deviceGrant", reader)
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return LogoutAccountDeviceInput(deviceGrant
                ?: throw JsonExceptions.missingProperty("deviceGrant", "deviceGrant", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceInput?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("deviceGrant")
        stringAdapter.toJson(writer, value_.deviceGrant)
        writer.endObject()
    }
}
