/*
 * Parses and writes the object that nests a RegisterDeviceResult under "registerDevice". The inner
 * object goes to the Moshi adapter for RegisterDeviceResult, which is fetched once at
 * construction. This adapter itself makes sure the key is present and not null, and it skips every
 * other key.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

@Suppress("unused", "ClassName")
internal class RegisterDeviceResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceResultWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("registerDevice")

    private val registerDeviceResultAdapter: JsonAdapter<RegisterDeviceResult> =
        moshi.adapter<RegisterDeviceResult>(RegisterDeviceResult::class.java, emptySet(),
        "registerDevice")

    /**
     * If "registerDevice" appears more than once, the last value parsed is kept. For
     * {"registerDevice":null} the null check throws inside the loop. For {} nothing is assigned,
     * so the missing-property check after endObject throws instead.
     */
    override fun fromJson(reader: JsonReader): RegisterDeviceResultWrapper {
        var registerDevice: RegisterDeviceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                  0 -> {
                    registerDevice = registerDeviceResultAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("registerDevice", "registerDevice", reader)
                  }
                  -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                  }
                }
              }
        reader.endObject()
        return RegisterDeviceResultWrapper(
            registerDevice = registerDevice ?: throw JsonExceptions.missingProperty("registerDevice",
                "registerDevice", reader)
            )
      }

    /**
     * Output always has the form {"registerDevice":{...}}, with the inner object written by the
     * delegate. A null value is refused rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDeviceResultWrapper?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registerDevice")
        registerDeviceResultAdapter.toJson(writer, value_.registerDevice)
        writer.endObject()
      }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RegisterDeviceResultWrapper").append(')')
      }
}
