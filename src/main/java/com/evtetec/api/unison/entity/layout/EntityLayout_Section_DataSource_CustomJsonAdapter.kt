/*
 * Reads and writes a DataSource.Custom, which holds one required string, identifier, as a JSON
 * object. fromJson rejects an explicit null and a missing identifier, and skips any other keys.
 * toJson writes only identifier.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class EntityLayout_Section_DataSource_CustomJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntityLayout.Section.DataSource.Custom>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val identifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Custom {
        reader.beginObject()
        var identifier: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"identifier":null} stops here with unexpectedNull. Any string value is
                    // accepted without further checks.
                    identifier = identifierAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("identifier",
							"identifier", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // identifier is still null here only if the key never appeared. For example, {"other":1}
        // skips "other" and then reports missingProperty.
        return EntityLayout.Section.DataSource.Custom(identifier ?: throw JsonExceptions.missingProperty("identifier",
                "identifier", reader))
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.DataSource.Custom?) {
        // A null item throws instead of being written as JSON null, so nullable use must go
        // through nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.DataSource.Custom)"
}
