/*
 * Maps UpdateDeviceOperatingSystemResultWrapper to an object whose only key,
 * updateDeviceOperatingSystem, holds the result object. The inner object is handed to the adapter
 * Moshi supplies for UpdateDeviceOperatingSystemResult. For example,
 * {"updateDeviceOperatingSystem":{"accepted":true}} becomes a wrapper around a result whose
 * accepted is true. Unknown keys are skipped, and a missing or null key throws.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class UpdateDeviceOperatingSystemResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceOperatingSystemResultWrapper>() {

    /**
     * The one name gets index 0, which the when in fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updateDeviceOperatingSystem")

    private val updateDeviceOperatingSystemResultAdapter: JsonAdapter<UpdateDeviceOperatingSystemResult> = moshi.adapter(UpdateDeviceOperatingSystemResult::class.java, emptySet(), "updateDeviceOperatingSystem")

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemResultWrapper? {
        var updateDeviceOperatingSystem: UpdateDeviceOperatingSystemResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Errors from the inner adapter, such as a missing accepted, propagate out of this
                // call unchanged.
                0 -> updateDeviceOperatingSystem = updateDeviceOperatingSystemResultAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, this throws missingProperty rather than building a wrapper
        // with no result.
        return UpdateDeviceOperatingSystemResultWrapper(updateDeviceOperatingSystem ?: throw JsonExceptions.missingProperty("updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemResultWrapper?) {
        // Null input is rejected; wrap the adapter with nullSafe to write nulls.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("updateDeviceOperatingSystem")
        updateDeviceOperatingSystemResultAdapter.toJson(writer, value_.updateDeviceOperatingSystem)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 40 + 1 = 62 characters, equal to the initial capacity.
        return java.lang.StringBuilder(62).apply {
            append("GeneratedJsonAdapter(")
            append("UpdateDeviceOperatingSystemResultWrapper")
            append(')')
        }.toString()
    }

}
