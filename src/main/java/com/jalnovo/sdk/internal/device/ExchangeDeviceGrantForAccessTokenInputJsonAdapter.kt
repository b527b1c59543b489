/*
 * Maps ExchangeDeviceGrantForAccessTokenInput to and from a JSON object whose sole required key,
 * deviceGrant, is read and written through Moshi's String adapter.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class ExchangeDeviceGrantForAccessTokenInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeDeviceGrantForAccessTokenInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceGrant")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceGrant")

  override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenInput {
    var deviceGrant: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once; for {"deviceGrant":"a","deviceGrant":"b"} the result
        // holds "b".
        0 -> deviceGrant = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("deviceGrant",
            "deviceGrant", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is caught only here, after the object closes.
    return ExchangeDeviceGrantForAccessTokenInput(
        deviceGrant = deviceGrant ?: throw JsonExceptions.missingProperty("deviceGrant", "deviceGrant", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExchangeDeviceGrantForAccessTokenInput?) {
    // Null values are refused unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceGrant")
    stringAdapter.toJson(writer, value_.deviceGrant)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExchangeDeviceGrantForAccessTokenInput)"
}
