/*
 * Reads and writes ConfigMetadata as a JSON object whose three keys are all optional. One nullable
 * String adapter from Moshi serves every field, so a key that is absent and a key that is
 * explicitly null both yield null. No constructor defaults or masks are involved.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class ConfigMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigMetadata>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("documentId", "documentVersion", "targetObjectId")

    /**
     * Looked up under the documentId name but reused for documentVersion and targetObjectId, since
     * all three share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "documentId")

    override fun fromJson(reader: JsonReader): ConfigMetadata {
        reader.beginObject()
        var documentId: String? = null
        var documentVersion: String? = null
        var targetObjectId: String? = null
        // Unknown keys are skipped; an empty object {} ends the loop at once and produces
        // ConfigMetadata(null, null, null).
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    documentId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    documentVersion = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    targetObjectId = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ConfigMetadata(
            documentId,
            documentVersion,
            targetObjectId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigMetadata?) {
        // Every key is written even when its value is null; whether the writer then emits the null
        // or drops the key depends on its serializeNulls setting.
        if (value != null) {
            writer.beginObject()
            writer.name("documentId")
            nullableStringAdapter.toJson(writer, value.documentId)
            writer.name("documentVersion")
            nullableStringAdapter.toJson(writer, value.documentVersion)
            writer.name("targetObjectId")
            nullableStringAdapter.toJson(writer, value.targetObjectId)
            writer.endObject()
            return
        }
        NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString() = "GeneratedJsonAdapter(ConfigMetadata)"
}
