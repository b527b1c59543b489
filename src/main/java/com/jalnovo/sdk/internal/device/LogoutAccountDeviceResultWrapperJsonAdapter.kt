/*
 * Converts LogoutAccountDeviceResultWrapper to and from a JSON object whose only recognized key,
 * logoutAccountDevice, nests a LogoutAccountDeviceResult. Reading hands that nested object to the
 * result adapter obtained from Moshi, so that adapter's checks on accepted run inside this read.
 * This adapter then requires the nested object to be present and non-null. Writing emits the one
 * key and lets the nested adapter write the inner object.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.NullChecks

internal class LogoutAccountDeviceResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<LogoutAccountDeviceResultWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logoutAccountDevice")

    /**
     * This adapter is resolved once at construction and reused for every read and write of the
     * nested result.
     */
    private val logoutAccountDeviceResultAdapter: JsonAdapter<LogoutAccountDeviceResult> =
        moshi.adapter(
            LogoutAccountDeviceResult::class.java,
            emptySet(),
            "logoutAccountDevice"
        )

    override fun toString(): String = "GeneratedJsonAdapter(LogoutAccountDeviceResultWrapper)"

    override fun fromJson(reader: JsonReader): LogoutAccountDeviceResultWrapper {
        reader.beginObject()

        var logoutAccountDevice: LogoutAccountDeviceResult? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unrelated keys that hold objects
                    // or arrays are passed over as well.
                    reader.skipValue()
                }
                0 -> {
                    logoutAccountDevice = logoutAccountDeviceResultAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "logoutAccountDevice", "logoutAccountDevice", reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} ends with logoutAccountDevice still null and fails here.
        return LogoutAccountDeviceResultWrapper(logoutAccountDevice = logoutAccountDevice
                ?: throw JsonExceptions.missingProperty("logoutAccountDevice", "logoutAccountDevice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutAccountDeviceResultWrapper?) {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("logoutAccountDevice")
        logoutAccountDeviceResultAdapter.toJson(writer, value_.logoutAccountDevice)
        writer.endObject()
    }
}
