/*
 * Reads and writes BalanceOfPowerCongressional as a JSON object through Moshi. fromJson walks the
 * object's keys and matches each against a fixed name table. It parses each value with a delegate
 * adapter into a local variable and builds the data class only after the closing brace. toJson
 * emits all five keys in one fixed order. The delegate adapters are fetched from the Moshi
 * instance once, at construction, and reused for every call.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BalanceOfPowerCongressionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BalanceOfPowerCongressional>() {
    /**
     * selectName returns the index of a name in this table, so the when branches 0 to 4 rely on
     * this exact order; inserting or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "images",
        "title", "bottomText", "results")

    /**
     * One non-null String adapter serves both type and title; the "type" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableListOfElectionImageAdapter: JsonAdapter<List<ElectionImage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElectionImage::class.java),
        emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bottomText")

    private val listOfCongressElectionResultAdapter:
            JsonAdapter<List<CongressElectionResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CongressElectionResult::class.java),
        emptySet(), "results")

    /**
     * type, title and results are required and can fail in two ways: an explicit JSON null throws
     * unexpectedNull at that key, while a key that never appears throws missingProperty after the
     * object closes. images and bottomText treat null and absence alike. A repeated key simply
     * overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): BalanceOfPowerCongressional {
        var type: String? = null
        var images: List<ElectionImage>? = null
        var title: String? = null
        var bottomText: String? = null
        var results: List<CongressElectionResult>? = null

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
                    bottomText = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    results = listOfCongressElectionResultAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("results", "results", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays or objects included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BalanceOfPowerCongressional(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            images = images,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            bottomText = bottomText,
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * Keys are written in the options order, and nullable fields are passed to their delegates as
     * they are.
     */
    public override fun toJson(writer: JsonWriter, value_: BalanceOfPowerCongressional?) {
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
        writer.name("bottomText")
        nullableStringAdapter.toJson(writer, value_.bottomText)
        writer.name("results")
        listOfCongressElectionResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(BalanceOfPowerCongressional)"
}
