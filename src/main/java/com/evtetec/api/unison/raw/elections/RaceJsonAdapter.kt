/*
 * Converts Race objects to and from JSON with Moshi, resolving one delegate adapter per field type
 * when constructed. fromJson matches keys by their index in the options table, and toJson writes
 * the five fields back in that same order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RaceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Race>() {
    /**
     * Index order matters: branch 0 is id, 1 is columns, 2 is leadingImage, 3 is stackedBar and 4
     * is backgroundColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "columns",
        "leadingImage",
        "stackedBar",
        "backgroundColor",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Each list element is read and written by the adapter Moshi resolves for Paragraph.
     */
    private val columnsAdapter: JsonAdapter<List<Paragraph>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Paragraph::class.java),
        emptySet(),
        "columns",
    )

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "leadingImage",
    )

    private val stackedBarAdapter: JsonAdapter<StackedBar?> = moshi.adapter(
        StackedBar::class.java,
        emptySet(),
        "stackedBar",
    )

    private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(
        HexColor::class.java,
        emptySet(),
        "backgroundColor",
    )

    public override fun fromJson(reader: JsonReader): Race {
        // Holds the value of the id key; it is passed as id when the Race is built.
        var raceId: String? = null
        var columns: List<Paragraph>? = null
        var leadingImage: Image? = null
        var stackedBar: StackedBar? = null
        var backgroundColor: HexColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> raceId = stringAdapter.fromJson(reader)
                1 -> columns = columnsAdapter.fromJson(reader)
                2 -> leadingImage = imageAdapter.fromJson(reader)
                3 -> stackedBar = stackedBarAdapter.fromJson(reader)
                4 -> backgroundColor = hexColorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Closes the object so an enclosing reader continues after it.
        reader.endObject()
        return Race(
            id = raceId,
            columns = columns,
            leadingImage = leadingImage,
            stackedBar = stackedBar,
            backgroundColor = backgroundColor,
        )
    }

    /**
     * Writes all five names in a fixed order, and each value, null included, goes to its type's
     * delegate. A null Race throws instead of being written.
     */
    public override fun toJson(writer: JsonWriter, value_: Race?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("columns")
        columnsAdapter.toJson(writer, value_.columns)
        writer.name("leadingImage")
        imageAdapter.toJson(writer, value_.leadingImage)
        writer.name("stackedBar")
        stackedBarAdapter.toJson(writer, value_.stackedBar)
        writer.name("backgroundColor")
        hexColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Race)"
}
