/*
 * Reads and writes FeatureConfigurationCatalogEntry as a JSON object, mapping the "catalog" key to
 * metadata and "features" to the configuration list through adapters obtained from Moshi. fromJson
 * collects each field and skips unknown keys. An explicit null for either field throws as soon as
 * it is read, and a missing key throws after the object closes. toJson always writes "catalog"
 * first and "features" second.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class FeatureConfigurationCatalogEntryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureConfigurationCatalogEntry>() {
  /**
   * selectName returns these indexes, 0 for "catalog" and 1 for "features", and the when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("catalog", "features")

  private val metadataAdapter: JsonAdapter<FeatureConfigurationCatalogEntry.Metadata> =
      moshi.adapter(FeatureConfigurationCatalogEntry.Metadata::class.java, emptySet(), "metadata")

  private val featureConfigurationsAdapter: JsonAdapter<List<FeatureConfiguration>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      FeatureConfiguration::class.java), emptySet(), "featureConfigurations")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureConfigurationCatalogEntry)"

  override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry {
    var metadata: FeatureConfigurationCatalogEntry.Metadata? = null
    var featureConfigurations: List<FeatureConfiguration>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> metadata = metadataAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("metadata", "catalog", reader)
        // If a key appears twice, the later value replaces the earlier one.
        1 -> featureConfigurations = featureConfigurationsAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("featureConfigurations", "features", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither field has a default. metadata is checked first, so when both keys are missing the
    // error names metadata and "catalog".
    return FeatureConfigurationCatalogEntry(
        metadata = metadata ?: throw JsonExceptions.missingProperty("metadata", "catalog", reader),
        featureConfigurations = featureConfigurations ?: throw
            JsonExceptions.missingProperty("featureConfigurations", "features", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeatureConfigurationCatalogEntry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("catalog")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("features")
    featureConfigurationsAdapter.toJson(writer, value.featureConfigurations)
    writer.endObject()
  }
}
