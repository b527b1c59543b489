/*
 * Reads and writes Contributor as a JSON object with six keys. "contribution" and "name" are
 * required strings, while "affiliation", "url" and "image" are optional strings. "creator" is a
 * nested object that is handed to the Content adapter resolved from the same Moshi instance.
 * fromJson fills six nullable locals while scanning, rejects a null in either required field at
 * once and a missing one after the object closes, then calls the constructor with all six values.
 * toJson writes the keys in declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ContributorJsonAdapter(moshi: Moshi) : JsonAdapter<Contributor>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contribution", "name", "affiliation", "creator", "url", "image")
    /**
     * This adapter also handles "name", which gets the same null check as contribution.
     */
    private val contributionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "contribution")
    /**
     * Shared by affiliation, url and image, whose null values are kept.
     */
    private val affiliationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "affiliation")
    /**
     * Each nested "creator" value is parsed and written by the Content adapter Moshi resolves, so
     * that adapter's rules apply inside it.
     */
    private val creatorAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, emptySet<Annotation>(), "creator")

    override fun fromJson(reader: JsonReader): Contributor {
        reader.beginObject()
        var contribution: String? = null
        var name: String? = null
        var affiliation: String? = null
        var creator: Content? = null
        var url: String? = null
        var image: String? = null

        while (reader.hasNext()) {
            // Keys may come in any order; the index follows the options list, so "url" gives 4 and
            // "image" gives 5.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contribution = contributionAdapter.fromJson(reader)
                    if (contribution == null) {
                        throw JsonExceptions.unexpectedNull("contribution", "contribution", reader)
                    }
                }
                1 -> {
                    name = contributionAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonExceptions.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> affiliation = affiliationAdapter.fromJson(reader)
                // A missing creator leaves the local at null.
                3 -> creator = creatorAdapter.fromJson(reader)
                4 -> url = affiliationAdapter.fromJson(reader)
                5 -> image = affiliationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {"name": "A"} fails here on contribution, while {"contribution": "c"} passes and fails
        // on name.
        if (contribution == null) {
            throw JsonExceptions.missingProperty("contribution", "contribution", reader)
        }
        if (name == null) {
            throw JsonExceptions.missingProperty("name", "name", reader)
        }
        return Contributor(contribution, name, affiliation, creator, url, image)
    }


    override fun toJson(writer: JsonWriter, value: Contributor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contribution")
        contributionAdapter.toJson(writer, value.contribution)
        writer.name("name")
        contributionAdapter.toJson(writer, value.name)
        writer.name("affiliation")
        affiliationAdapter.toJson(writer, value.affiliation)
        writer.name("creator")
        // Writing the nested object goes through the same adapter that reads it.
        creatorAdapter.toJson(writer, value.creator)
        writer.name("url")
        affiliationAdapter.toJson(writer, value.url)
        writer.name("image")
        affiliationAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 equals the length of the text.
        return StringBuilder(33).append("GeneratedJsonAdapter(Contributor)").toString()
    }
}
