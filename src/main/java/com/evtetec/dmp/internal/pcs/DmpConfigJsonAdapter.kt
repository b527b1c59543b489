/*
 * Reads and writes DmpConfig as a JSON object, delegating the metadata and document values to
 * whatever adapters the Moshi instance supplies for their types. Metadata may be absent or null.
 * Document must be present and non-null, and each of those two failures raises its own error.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class DmpConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DmpConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "document")

    /**
     * No null check follows the read of metadata, so whatever this adapter returns, including
     * null, is kept.
     */
    private val nullableConfigMetadataAdapter: JsonAdapter<ConfigMetadata?> =
        moshi.adapter(ConfigMetadata::class.java, emptySet(), "metadata")
    private val dmpDocumentAdapter: JsonAdapter<DmpDocument> =
        moshi.adapter(DmpDocument::class.java, emptySet(), "document")

    override fun fromJson(reader: JsonReader): DmpConfig {
        reader.beginObject()
        var metadata: ConfigMetadata? = null
        var document: DmpDocument? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    metadata = nullableConfigMetadataAdapter.fromJson(reader)
                }
                1 -> {
                    document = dmpDocumentAdapter.fromJson(reader)
                    // Rejects a document that the nested adapter returns as null, e.g. for
                    // "document": null, separately from the missing-key check after the loop.
                    if (document == null) throw unnamed.JsonExceptions.unexpectedNull("document", "document", reader)
                }
            }
        }
        reader.endObject()
        // Fires for a payload such as {"metadata": {}} that never names document.
        if (document == null) throw unnamed.JsonExceptions.missingProperty("document", "document", reader)
        return DmpConfig(
            metadata,
            document,
        )
    }

    override fun toJson(writer: JsonWriter, value: DmpConfig?) {
        // Writes metadata before document and always emits both names, whatever the key order was
        // on input.
        if (value != null) {
            writer.beginObject()
            writer.name("metadata")
            nullableConfigMetadataAdapter.toJson(writer, value.metadata)
            writer.name("document")
            dmpDocumentAdapter.toJson(writer, value.document)
            writer.endObject()
            return
        }
        NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString() = "GeneratedJsonAdapter(DmpConfig)"
}
