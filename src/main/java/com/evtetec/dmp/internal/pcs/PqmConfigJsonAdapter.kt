/*
 * Reads and writes PqmConfig as a JSON object, delegating metadata and document to adapters Moshi
 * supplies for their types. Reading skips unknown names and leaves metadata null when it is absent
 * or null. The document is required: a JSON null fails inside the loop through unexpectedNull, and
 * a missing one fails after the loop through missingProperty. Writing emits metadata, then
 * document.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

internal class PqmConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PqmConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")

  private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> =
      moshi.adapter(ConfigMetadata::class.java, emptySet(), "metadata")

  private val pqmDocumentAdapter: JsonAdapter<PqmDocument> =
      moshi.adapter(PqmDocument::class.java, emptySet(), "document")

  override fun fromJson(reader: JsonReader): PqmConfig {
    reader.beginObject()
    var metadata: ConfigMetadata? = null
    var document: PqmDocument? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          metadata = nullableConfigMetadataAdapter.fromJson(reader)
        }
        1 -> {
          // The adapter may return null for a JSON null, which this elvis turns into an error
          // naming document.
          document = pqmDocumentAdapter.fromJson(reader) ?:
              throw unexpectedNull("document", "document", reader)
        }
      }
    }
    reader.endObject()
    // The loop only rejects explicit nulls, so absence is caught here; for example,
    // {"metadata":null} reaches this line with document still null and throws.
    return PqmConfig(
        metadata = metadata,
        document = document ?: throw missingProperty("document", "document", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PqmConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    nullableConfigMetadataAdapter.toJson(writer, value.metadata)
    writer.name("document")
    pqmDocumentAdapter.toJson(writer, value.document)
    writer.endObject()
  }

  override fun toString(): String {
    // 31 is the exact length: 21 for the prefix, 9 for PqmConfig and 1 for the closing
    // parenthesis.
    return buildString(31) {
      append("GeneratedJsonAdapter(").append("PqmConfig").append(')')
    }
  }
}
