/*
 * Reads and writes DeviceContext as a flat JSON object of six string keys. fromJson walks the
 * object once, storing each recognized value by its key's position in options and skipping the
 * rest. It checks the four required fields after endObject, while the two nullable fields use a
 * separate adapter and are never checked. toJson emits all six names in declaration order.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class DeviceContextJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceContext>() {
  /**
   * Order matters: the when branches below rely on manufacturer being 0 and operatingSystemVersion
   * being 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "model",
      "modelFamily", "platformId", "operatingSystem", "operatingSystemVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturer")

  /**
   * Shared by modelFamily and platformId; unlike the required fields, a JSON null is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modelFamily")

  public override fun fromJson(reader: JsonReader): DeviceContext {
    var manufacturer: String? = null
    var model: String? = null
    var modelFamily: String? = null
    var platformId: String? = null
    var operatingSystem: String? = null
    var operatingSystemVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          manufacturer = stringAdapter.fromJson(reader) ?: throw unexpectedNull("manufacturer",
              "manufacturer", reader)
        }
        1 -> {
          model = stringAdapter.fromJson(reader) ?: throw unexpectedNull("model", "model", reader)
        }
        2 -> {
          // An explicit null and an absent key both leave modelFamily null, so the two cannot be
          // told apart after parsing.
          modelFamily = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          platformId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          operatingSystem = stringAdapter.fromJson(reader) ?: throw unexpectedNull("operatingSystem",
              "operatingSystem", reader)
        }
        5 -> {
          operatingSystemVersion = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("operatingSystemVersion", "operatingSystemVersion", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object is closed; each missing required key throws here, and
    // manufacturer is checked first.
    return DeviceContext(
        manufacturer = manufacturer ?: throw missingProperty("manufacturer", "manufacturer", reader),
        model = model ?: throw missingProperty("model", "model", reader),
        modelFamily = modelFamily,
        platformId = platformId,
        operatingSystem = operatingSystem ?: throw missingProperty("operatingSystem",
            "operatingSystem", reader),
        operatingSystemVersion = operatingSystemVersion ?: throw
            missingProperty("operatingSystemVersion", "operatingSystemVersion", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DeviceContext?) {
    // A null argument is refused rather than written; callers wanting a JSON null need a nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("modelFamily")
    // With Moshi's default writer settings a null value drops both the name and the value, so the
    // key appears only when the field is set or serializeNulls is on.
    nullableStringAdapter.toJson(writer, value.modelFamily)
    writer.name("platformId")
    nullableStringAdapter.toJson(writer, value.platformId)
    writer.name("operatingSystem")
    stringAdapter.toJson(writer, value.operatingSystem)
    writer.name("operatingSystemVersion")
    stringAdapter.toJson(writer, value.operatingSystemVersion)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DeviceContext").append(')') }
}
