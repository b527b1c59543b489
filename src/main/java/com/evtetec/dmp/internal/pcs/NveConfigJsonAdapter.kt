/*
 * Reads and writes NveConfig as a JSON object with the keys "metadata" and "document", skipping
 * any other key. Metadata may be absent or null, while document is required: reading fails if it
 * is missing or explicitly null.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class NveConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NveConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")

  private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> =
      moshi.adapter(ConfigMetadata::class.java, emptySet(), "metadata")

  private val nveDocumentAdapter: JsonAdapter<NveDocument> =
      moshi.adapter(NveDocument::class.java, emptySet(), "document")

  /**
   * Capacity 31 matches the output length: 21 for the prefix, 9 for the type name and one for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("NveConfig").append(')') }

  public override fun fromJson(reader: JsonReader): NveConfig {
    reader.beginObject()
    var metadata: ConfigMetadata? = null
    var document: NveDocument? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> metadata = nullableConfigMetadataAdapter.fromJson(reader)
      // An explicit JSON null here throws at once, and the message includes the reader's path.
      1 -> document = nveDocumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document",
          "document", reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return NveConfig(
        metadata = metadata,
        document = document ?: throw Util.missingProperty("document", "document", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NveConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    nullableConfigMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("document")
    nveDocumentAdapter.toJson(writer, value_.document)
    writer.endObject()
  }
}
