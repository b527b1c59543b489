/*
 * Converts ForecastDataItem to and from a JSON object through Moshi. Child adapters are fetched
 * once in the constructor. fromJson streams the keys and routes each one to its adapter by its
 * index in options. It builds the item only after the closing brace, and fails on a required key
 * that was absent or null. toJson writes the six keys back in a fixed order.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

class ForecastDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastDataItem>() {

    /**
     * The order of this list fixes the numbers selectName returns: "type" is 0 and
     * "imageDescription" is 5. Reordering it without renumbering the when branches in fromJson
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "title", "high", "low", "imageUrl", "imageDescription")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by high and low, which are both optional, so a null read is kept rather than
     * rejected.
     */
    private val displayInformationAdapter: JsonAdapter<WeatherDisplayInformation?> =
        moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "high")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageDescription")

    override fun fromJson(reader: JsonReader): ForecastDataItem {
        var type: String? = null
        var title: String? = null
        var high: WeatherDisplayInformation? = null
        var low: WeatherDisplayInformation? = null
        var imageUrl: String? = null
        var imageDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each known key overwrites its local, so the last value of a repeated key wins. A
            // JSON null for type, title or imageUrl throws at once.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> high = displayInformationAdapter.fromJson(reader)
                3 -> low = displayInformationAdapter.fromJson(reader)
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                5 -> imageDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys missing from options give -1; the name and its value are both skipped,
                    // so unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that were never seen throw via Util.missingProperty here, after endObject.
        // Absent optional keys stay null, matching the constructor defaults.
        return ForecastDataItem(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            high = high,
            low = low,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            imageDescription = imageDescription
        )
    }

    override fun toJson(writer: JsonWriter, value: ForecastDataItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written for every item, and the optional values are passed to their
        // adapters even when null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("high")
        displayInformationAdapter.toJson(writer, value.high)
        writer.name("low")
        displayInformationAdapter.toJson(writer, value.low)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageDescription")
        nullableStringAdapter.toJson(writer, value.imageDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ForecastDataItem)"
}
