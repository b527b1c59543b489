/*
 * Reads and writes UpdateDeviceOperatingSystemMutationRequestVariables as a JSON object with the
 * single key updateDeviceOperatingSystem. The nested value goes to the adapter Moshi supplies for
 * UpdateDeviceOperatingSystemInput. fromJson ignores other keys and throws if the key is absent or
 * null, and toJson always writes that one key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class UpdateDeviceOperatingSystemMutationRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceOperatingSystemMutationRequestVariables>() {

    private val options: JsonReader.Options = JsonReader.Options.of("updateDeviceOperatingSystem")

    private val updateDeviceOperatingSystemInputAdapter: JsonAdapter<UpdateDeviceOperatingSystemInput> = moshi.adapter(UpdateDeviceOperatingSystemInput::class.java, emptySet(), "updateDeviceOperatingSystem")

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemMutationRequestVariables? {
        // Stays null until the key is read; if the key repeats, the later value wins.
        var updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // An explicit null, as in {"updateDeviceOperatingSystem":null}, throws
                // unexpectedNull instead of being stored.
                0 -> updateDeviceOperatingSystem = updateDeviceOperatingSystemInputAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} or {"other":1}, the loop ends with the slot still null, so this throws
        // missingProperty.
        return UpdateDeviceOperatingSystemMutationRequestVariables(updateDeviceOperatingSystem ?: throw JsonExceptions.missingProperty("updateDeviceOperatingSystem", "updateDeviceOperatingSystem", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemMutationRequestVariables?) {
        // Null input is refused, so callers that need nulls must use nullSafe.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("updateDeviceOperatingSystem")
        updateDeviceOperatingSystemInputAdapter.toJson(writer, value_.updateDeviceOperatingSystem)
        writer.endObject()
    }

    override fun toString(): String {
        // The result is 21 + 51 + 1 = 73 characters, the same as the builder's initial capacity.
        return java.lang.StringBuilder(73).apply {
            append("GeneratedJsonAdapter(")
            append("UpdateDeviceOperatingSystemMutationRequestVariables")
            append(')')
        }.toString()
    }

}
