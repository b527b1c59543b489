/*
 * Serializes ContentPackage as a JSON object whose "identifier" must be a non-null string and
 * whose "name" may be missing or null. fromJson scans all keys and skips unknown ones. It throws
 * on a null identifier as soon as one is read, and on a missing one after the object closes, then
 * builds the package. toJson writes both keys in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ContentPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPackage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name")
    /**
     * Two adapters of the same String type, one for each field; the result for identifier is
     * checked, while name is kept as read.
     */
    private val identifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "identifier")
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "name")

    override fun fromJson(reader: JsonReader): ContentPackage {
        reader.beginObject()
        var identifier: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last one wins as long as it
                // is not null.
                0 -> {
                    identifier = identifierAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw JsonExceptions.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                // Both a missing name and a null name leave it null.
                1 -> name = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"name": "x"} ends here because it has no identifier.
        if (identifier == null) {
            throw JsonExceptions.missingProperty("identifier", "identifier", reader)
        }
        return ContentPackage(identifier, name)
    }


    override fun toJson(writer: JsonWriter, value: ContentPackage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        identifierAdapter.toJson(writer, value.identifier)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is the exact length of the text.
        return StringBuilder(36).append("GeneratedJsonAdapter(ContentPackage)").toString()
    }
}
