/*
 * Reads and writes the JSON variables object of the device-registration mutation, whose only known
 * key is "registerDevice". The nested value goes to a Moshi adapter for RegisterDeviceInput, which
 * is fetched once in the constructor. This adapter handles only the surrounding object and checks
 * that the key is present and not null.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

@Suppress("unused", "ClassName")
internal class RegisterDeviceMutationRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceMutationRequestVariables>() {

    private val options: JsonReader.Options = JsonReader.Options.of("registerDevice")

    private val registerDeviceInputAdapter: JsonAdapter<RegisterDeviceInput> = moshi.adapter<RegisterDeviceInput>(
        RegisterDeviceInput::class.java, emptySet(), "registerDevice")

    /**
     * Unknown keys are skipped, and if "registerDevice" appears twice the later value wins. A JSON
     * null for it throws inside the loop, while an absent key throws only after endObject.
     */
    override fun fromJson(reader: JsonReader): RegisterDeviceMutationRequestVariables {
        var registerDevice: RegisterDeviceInput? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                  0 -> {
                    registerDevice = registerDeviceInputAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("registerDevice", "registerDevice", reader)
                  }
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                  }
                }
              }
        reader.endObject()
        return RegisterDeviceMutationRequestVariables(
            registerDevice = registerDevice ?: throw JsonExceptions.missingProperty("registerDevice", "registerDevice", reader)
            )
      }

    /**
     * Writes exactly one key and rejects a null argument, so callers that may pass null must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDeviceMutationRequestVariables?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registerDevice")
        registerDeviceInputAdapter.toJson(writer, value_.registerDevice)
        writer.endObject()
      }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("RegisterDeviceMutationRequestVariables").append(')')
      }
}
