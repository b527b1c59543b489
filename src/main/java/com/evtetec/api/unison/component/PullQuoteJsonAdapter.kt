/*
 * Converts PullQuote to and from a JSON object with the keys id, plaintext, attribution, title and
 * headshot. fromJson collects each known key into a local variable and skips unknown keys. It then
 * builds the quote through the plain constructor, since no field has a default. toJson writes all
 * five keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class PullQuoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PullQuote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "plaintext", "attribution", "title", "headshot")

    /**
     * Shared by id, attribution and title, which are all nullable strings, so one adapter serves
     * the three keys.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "id")

    private val plaintextAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "plaintext")

    private val headshotAdapter: JsonAdapter<Headshot?> =
        moshi.adapter<Headshot?>(Headshot::class.java, emptySet(), "headshot")

    public override fun fromJson(reader: JsonReader): PullQuote {
        var id: String? = null
        var plaintext: String? = null
        var attribution: String? = null
        var title: String? = null
        var headshot: Headshot? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Indexes follow the order of the names in options, and a repeated key overwrites
                // the earlier value.
                0 -> id = this.idAdapter.fromJson(reader)
                1 -> {
                    // plaintext is the only required field. An explicit null fails here, and an
                    // absent key fails at construction through missingProperty.
                    plaintext = this.plaintextAdapter.fromJson(reader)
                    if (plaintext == null) {
                        throw JsonExceptions.unexpectedNull("plaintext", "plaintext", reader)
                    }
                }
                2 -> attribution = this.idAdapter.fromJson(reader)
                3 -> title = this.idAdapter.fromJson(reader)
                4 -> headshot = this.headshotAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PullQuote(
            id = id,
            plaintext = plaintext ?: throw JsonExceptions.missingProperty("plaintext", "plaintext", reader),
            attribution = attribution,
            title = title,
            headshot = headshot
        )
    }

    /**
     * A null PullQuote throws, so callers that need JSON null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    public override fun toJson(writer: JsonWriter, value: PullQuote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("plaintext")
        this.plaintextAdapter.toJson(writer, value.plaintext)
        writer.name("attribution")
        this.idAdapter.toJson(writer, value.attribution)
        writer.name("title")
        this.idAdapter.toJson(writer, value.title)
        writer.name("headshot")
        this.headshotAdapter.toJson(writer, value.headshot)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact label length: 21 characters of prefix, 9 for "PullQuote" and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("PullQuote").append(')')
        }
}
