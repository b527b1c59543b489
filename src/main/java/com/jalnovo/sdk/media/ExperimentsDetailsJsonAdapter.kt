/*
 * Converts ExperimentsDetails to and from JSON objects through Moshi, with one shared String
 * adapter handling all four fields. Reading matches each name against a fixed option list by index
 * and collects values into nullable locals. It builds the object only after the whole object is
 * consumed, so field order in the JSON does not matter. Writing emits the four fields in a fixed
 * order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.NullChecks

public class ExperimentsDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperimentsDetails>() {
  /**
   * Index order here must match the when branches in fromJson, from 0 for experimentPlatform to 3
   * for variantId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experimentPlatform",
      "experimentFeatureId", "experimentId", "variantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "experimentPlatform")

  override fun fromJson(reader: JsonReader): ExperimentsDetails {
    var experimentPlatform: String? = null
    var experimentFeatureId: String? = null
    var experimentId: String? = null
    var variantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails at once with unexpectedNull rather than
        // being treated as missing.
        0 -> experimentPlatform =
            stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentPlatform",
                "experimentPlatform", reader)
        1 -> experimentFeatureId =
            stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentFeatureId",
                "experimentFeatureId", reader)
        2 -> experimentId =
            stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentId", "experimentId",
                reader)
        3 -> variantId =
            stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("variantId", "variantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the JSON leaves its local null and fails here with missingProperty; a
    // repeated key keeps the last value read.
    return ExperimentsDetails(
        experimentPlatform = experimentPlatform ?: throw JsonExceptions.missingProperty("experimentPlatform",
            "experimentPlatform", reader),
        experimentFeatureId = experimentFeatureId ?: throw JsonExceptions.missingProperty("experimentFeatureId",
            "experimentFeatureId", reader),
        experimentId = experimentId ?: throw JsonExceptions.missingProperty("experimentId", "experimentId",
            reader),
        variantId = variantId ?: throw JsonExceptions.missingProperty("variantId", "variantId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExperimentsDetails?) {
    // Null input is reported through NullChecks.fail, and the return ensures nothing is written if
    // that call does not throw.
    if (value_ == null) {
      NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("experimentPlatform")
    stringAdapter.toJson(writer, value_.experimentPlatform)
    writer.name("experimentFeatureId")
    stringAdapter.toJson(writer, value_.experimentFeatureId)
    writer.name("experimentId")
    stringAdapter.toJson(writer, value_.experimentId)
    writer.name("variantId")
    stringAdapter.toJson(writer, value_.variantId)
    writer.endObject()
  }

  /**
   * The initial capacity of 40 equals the length of the fixed label, so the builder never needs to
   * grow.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(ExperimentsDetails)")
  }
}
