/*
 * Reads and writes BalanceOfPowerPresidential as a JSON object through Moshi. fromJson matches
 * each key against a fixed name table, parses its value with a delegate adapter into a local, and
 * builds the data class once the object is closed. toJson writes all seven keys in one fixed
 * order. Delegates are taken from the Moshi instance once, at construction, so each call reuses
 * them.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BalanceOfPowerPresidentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceOfPowerPresidential>() {
    /**
     * selectName returns the position in this table, so the when branches 0 to 6 depend on this
     * exact order of seven names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "images",
        "title", "subtitle", "bottomText", "barTitle", "results")

    /**
     * Shared by the three required strings type, title and subtitle; "type" only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableListOfElectionImageAdapter: JsonAdapter<List<ElectionImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElectionImage::class.java),
        emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bottomText")

    /**
     * Nullable delegate for barTitle, which may be null or absent.
     */
    private val nullableParagraphAdapter: JsonAdapter<Paragraph?> =
        moshi.adapter(Paragraph::class.java, emptySet(), "barTitle")

    private val listOfPresidentElectionResultAdapter:
            JsonAdapter<List<PresidentElectionResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PresidentElectionResult::class.java),
        emptySet(), "results")

    /**
     * Four fields are required: type, title, subtitle and results. For example,
     * {"type":"t","title":"x","results":[]} parses until the closing brace and then throws
     * missingProperty for subtitle, whereas "subtitle":null throws unexpectedNull at that key.
     * images, bottomText and barTitle stay null when absent. A repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): BalanceOfPowerPresidential {
        var type: String? = null
        var images: List<ElectionImage>? = null
        var title: String? = null
        var subtitle: String? = null
        var bottomText: String? = null
        var barTitle: Paragraph? = null
        var results: List<PresidentElectionResult>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    images = nullableListOfElectionImageAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                4 -> {
                    bottomText = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    barTitle = nullableParagraphAdapter.fromJson(reader)
                }
                6 -> {
                    results = listOfPresidentElectionResultAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("results", "results", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole unknown value, nested arrays or objects
                    // included, so the next loop pass starts on a key.
                    reader.skipValue()
                }
            }
        }
        // Construction waits until here so that keys may arrive in any order.
        reader.endObject()
        return BalanceOfPowerPresidential(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            images = images,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle",
                    reader),
            bottomText = bottomText,
            barTitle = barTitle,
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * Writes every key, including nullable ones, and leaves the encoding of a null value to its
     * delegate and the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: BalanceOfPowerPresidential?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("images")
        nullableListOfElectionImageAdapter.toJson(writer, value_.images)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("bottomText")
        nullableStringAdapter.toJson(writer, value_.bottomText)
        writer.name("barTitle")
        nullableParagraphAdapter.toJson(writer, value_.barTitle)
        writer.name("results")
        listOfPresidentElectionResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BalanceOfPowerPresidential)"
}
