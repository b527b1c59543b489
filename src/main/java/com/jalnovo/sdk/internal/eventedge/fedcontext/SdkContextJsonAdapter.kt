/*
 * Maps SdkContext to and from a JSON object whose four keys are all required strings. fromJson
 * fills local slots as matching keys arrive and ignores unknown ones. It builds the object after
 * endObject, so any absent key fails there rather than mid-parse. toJson writes platform, version,
 * clientId and deviceFamily in that order.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class SdkContextJsonAdapter(moshi: Moshi) : JsonAdapter<SdkContext>() {
  /**
   * Indexes 0 to 3 here are the branch numbers in fromJson; reordering this list without the
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "version", "clientId",
      "deviceFamily")

  /**
   * Used for all four fields; a JSON null reaches the elvis below and throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  public override fun fromJson(reader: JsonReader): SdkContext {
    var platform: String? = null
    var version: String? = null
    var clientId: String? = null
    var deviceFamily: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform", "platform",
              reader)
        }
        1 -> {
          version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
        }
        2 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "clientId",
              reader)
        }
        3 -> {
          deviceFamily = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceFamily",
              "deviceFamily", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace first leaves the reader past this object even when a required
    // field then turns out to be missing.
    reader.endObject()
    return SdkContext(
        platform = platform ?: throw missingProperty("platform", "platform", reader),
        version = version ?: throw missingProperty("version", "version", reader),
        clientId = clientId ?: throw missingProperty("clientId", "clientId", reader),
        deviceFamily = deviceFamily ?: throw missingProperty("deviceFamily", "deviceFamily", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SdkContext?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("clientId")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("deviceFamily")
    stringAdapter.toJson(writer, value.deviceFamily)
    writer.endObject()
  }

  /**
   * Capacity 32 matches the result exactly: 21 prefix characters, 10 for SdkContext and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SdkContext").append(')') }
}
