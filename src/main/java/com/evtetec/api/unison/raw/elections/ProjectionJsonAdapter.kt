/*
 * Converts Projection objects to and from JSON using Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per distinct field type from the given Moshi instance,
 * and fromJson and toJson both route each field through the delegate for its type. Reading matches
 * keys by their position in the options table, so that table and the when branches must list the
 * fields in the same order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProjectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Projection>() {
    /**
     * Key names in index order: selectName returns the position here, so index 3 means dateColor.
     * Adding a field requires appending its name here and adding a matching branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date",
        "dateStyle",
        "dateColor",
        "entryType",
        "backgroundColor",
        "dividerColor",
        "leadingImage",
        "leadingImageColor",
        "leadingParagraphs",
        "paragraphs",
        "action",
    )

    /**
     * One String adapter is shared by id, date, dateStyle and entryType, even though it is
     * registered under the name id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by all four color fields: dateColor, backgroundColor, dividerColor and
     * leadingImageColor.
     */
    private val hexColorAdapter: JsonAdapter<HexColor?> = moshi.adapter(
        HexColor::class.java,
        emptySet(),
        "dateColor",
    )

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "leadingImage",
    )

    /**
     * Reads and writes both leadingParagraphs and paragraphs as lists of Paragraph, delegating
     * each element to the adapter Moshi resolves for Paragraph.
     */
    private val paragraphListAdapter: JsonAdapter<List<Paragraph>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Paragraph::class.java),
        emptySet(),
        "leadingParagraphs",
    )

    private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(
        Action::class.java,
        emptySet(),
        "action",
    )

    /**
     * Keys missing from the input leave their field null, and a key that appears twice keeps the
     * later value. For example, {"date":"x","extra":1} yields a Projection with date set to x, the
     * extra key skipped, and all other fields null.
     */
    public override fun fromJson(reader: JsonReader): Projection {
        var id: String? = null
        var date: String? = null
        var dateStyle: String? = null
        var dateColor: HexColor? = null
        var entryType: String? = null
        var backgroundColor: HexColor? = null
        var dividerColor: HexColor? = null
        var leadingImage: Image? = null
        var leadingImageColor: HexColor? = null
        var leadingParagraphs: List<Paragraph>? = null
        var paragraphs: List<Paragraph>? = null
        var action: Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> date = stringAdapter.fromJson(reader)
                2 -> dateStyle = stringAdapter.fromJson(reader)
                3 -> dateColor = hexColorAdapter.fromJson(reader)
                4 -> entryType = stringAdapter.fromJson(reader)
                5 -> backgroundColor = hexColorAdapter.fromJson(reader)
                6 -> dividerColor = hexColorAdapter.fromJson(reader)
                7 -> leadingImage = imageAdapter.fromJson(reader)
                8 -> leadingImageColor = hexColorAdapter.fromJson(reader)
                9 -> leadingParagraphs = paragraphListAdapter.fromJson(reader)
                10 -> paragraphs = paragraphListAdapter.fromJson(reader)
                11 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would land inside the unknown value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        return Projection(
            id = id,
            date = date,
            dateStyle = dateStyle,
            dateColor = dateColor,
            entryType = entryType,
            backgroundColor = backgroundColor,
            dividerColor = dividerColor,
            leadingImage = leadingImage,
            leadingImageColor = leadingImageColor,
            leadingParagraphs = leadingParagraphs,
            paragraphs = paragraphs,
            action = action,
        )
    }

    /**
     * Writes all twelve names in a fixed order, passing each value, null included, to the delegate
     * adapter for its type.
     */
    public override fun toJson(writer: JsonWriter, value_: Projection?) {
        // A null Projection is rejected rather than written; callers that need to write null use
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dateStyle")
        stringAdapter.toJson(writer, value_.dateStyle)
        writer.name("dateColor")
        hexColorAdapter.toJson(writer, value_.dateColor)
        writer.name("entryType")
        stringAdapter.toJson(writer, value_.entryType)
        writer.name("backgroundColor")
        hexColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("dividerColor")
        hexColorAdapter.toJson(writer, value_.dividerColor)
        writer.name("leadingImage")
        imageAdapter.toJson(writer, value_.leadingImage)
        writer.name("leadingImageColor")
        hexColorAdapter.toJson(writer, value_.leadingImageColor)
        writer.name("leadingParagraphs")
        paragraphListAdapter.toJson(writer, value_.leadingParagraphs)
        writer.name("paragraphs")
        paragraphListAdapter.toJson(writer, value_.paragraphs)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Projection)"
}
