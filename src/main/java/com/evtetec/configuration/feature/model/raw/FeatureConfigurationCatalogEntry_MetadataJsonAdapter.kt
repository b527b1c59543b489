/*
 * Reads and writes FeatureConfigurationCatalogEntry.Metadata as a JSON object with "updated" and
 * "source" keys. The Date and String values go through adapters obtained from Moshi, so how a date
 * looks in JSON depends on the Date adapter that this Moshi instance supplies. Both fields are
 * required: an explicit null throws at once, and a missing key throws after the object closes.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import unnamed.JsonExceptions

internal class FeatureConfigurationCatalogEntry_MetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureConfigurationCatalogEntry.Metadata>() {
  /**
   * Indexes 0 and 1 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updated", "source")

  private val updatedAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "updated")

  private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "source")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureConfigurationCatalogEntry.Metadata)"

  override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry.Metadata {
    var updated: Date? = null
    var source: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> updated = updatedAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("updated",
            "updated", reader)
        // If a key appears twice, the later value replaces the earlier one.
        1 -> source = sourceAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("source", "source",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // updated is checked before source, so when both are missing the error names updated.
    return FeatureConfigurationCatalogEntry.Metadata(
        updated = updated ?: throw JsonExceptions.missingProperty("updated", "updated", reader),
        source = source ?: throw JsonExceptions.missingProperty("source", "source", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeatureConfigurationCatalogEntry.Metadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes updated before source; fromJson accepts the keys in either order.
    writer.name("updated")
    updatedAdapter.toJson(writer, value.updated)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }
}
