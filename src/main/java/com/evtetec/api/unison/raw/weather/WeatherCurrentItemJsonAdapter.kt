/*
 * Reads and writes WeatherCurrentItem as a JSON object through Moshi. Child adapters are obtained
 * once in the constructor. fromJson walks the keys and dispatches on each key's index in options.
 * It rejects an explicit null for a required field as soon as it is read, and checks for missing
 * required keys only after endObject, once every key has been seen. toJson emits all eleven keys
 * in the options order.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

/**
 * The video url is nullable
 */
class WeatherCurrentItemJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherCurrentItem>() {

    /**
     * selectName returns the position in this list, from 0 for "low" to 10 for
     * "backgroundImageUrl", and the when branches in fromJson depend on exactly these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "low",
        "high",
        "wind",
        "pressure",
        "humidity",
        "feelsLike",
        "temperature",
        "imageUrl",
        "imageDescription",
        "videoUrl",
        "backgroundImageUrl"
    )

    /**
     * Used only for the optional low and high readings, where a null read is accepted.
     */
    private val displayInformationAdapter: JsonAdapter<WeatherDisplayInformation?> =
        moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "low")

    /**
     * Despite its name, this adapter reads and writes all five required readings: wind, pressure,
     * humidity, feelsLike and temperature.
     */
    private val windAdapter: JsonAdapter<WeatherDisplayInformation> =
        moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "wind")

    /**
     * Shared by imageUrl and imageDescription, which are both required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Shared by videoUrl and backgroundImageUrl, whose null reads are kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")

    override fun fromJson(reader: JsonReader): WeatherCurrentItem {
        var low: WeatherDisplayInformation? = null
        var high: WeatherDisplayInformation? = null
        var wind: WeatherDisplayInformation? = null
        var pressure: WeatherDisplayInformation? = null
        var humidity: WeatherDisplayInformation? = null
        var feelsLike: WeatherDisplayInformation? = null
        var temperature: WeatherDisplayInformation? = null
        var imageUrl: String? = null
        var imageDescription: String? = null
        var videoUrl: String? = null
        // The local name differs from the property; it is passed as backgroundImageUrl when the
        // item is built.
        var backgroundImageUrlString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins, and a later
            // explicit null for a required key still throws.
            when (reader.selectName(options)) {
                0 -> low = displayInformationAdapter.fromJson(reader)
                1 -> high = displayInformationAdapter.fromJson(reader)
                2 -> {
                    // A JSON null here throws at once through Util.unexpectedNull. The branches
                    // for pressure, humidity, feelsLike, temperature, imageUrl and
                    // imageDescription follow the same pattern.
                    wind = windAdapter.fromJson(reader)
                    if (wind == null) {
                        throw Util.unexpectedNull("wind", "wind", reader)
                    }
                }
                3 -> {
                    pressure = windAdapter.fromJson(reader)
                    if (pressure == null) {
                        throw Util.unexpectedNull("pressure", "pressure", reader)
                    }
                }
                4 -> {
                    humidity = windAdapter.fromJson(reader)
                    if (humidity == null) {
                        throw Util.unexpectedNull("humidity", "humidity", reader)
                    }
                }
                5 -> {
                    feelsLike = windAdapter.fromJson(reader)
                    if (feelsLike == null) {
                        throw Util.unexpectedNull("feelsLike", "feelsLike", reader)
                    }
                }
                6 -> {
                    temperature = windAdapter.fromJson(reader)
                    if (temperature == null) {
                        throw Util.unexpectedNull("temperature", "temperature", reader)
                    }
                }
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                8 -> {
                    imageDescription = stringAdapter.fromJson(reader)
                    if (imageDescription == null) {
                        throw Util.unexpectedNull(
                            "imageDescription",
                            "imageDescription",
                            reader
                        )
                    }
                }
                9 -> videoUrl = nullableStringAdapter.fromJson(reader)
                10 -> backgroundImageUrlString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys missing from options give -1; the name and its whole value are skipped,
                    // so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any required key that never appeared throws via Util.missingProperty. For example, an
        // object without "humidity" fails here even if every other key parsed. Absent low, high,
        // videoUrl and backgroundImageUrl stay null.
        return WeatherCurrentItem(
            low = low,
            high = high,
            wind = wind ?: throw Util.missingProperty("wind", "wind", reader),
            pressure = pressure ?: throw Util.missingProperty("pressure", "pressure", reader),
            humidity = humidity ?: throw Util.missingProperty("humidity", "humidity", reader),
            feelsLike = feelsLike ?: throw Util.missingProperty("feelsLike", "feelsLike", reader),
            temperature = temperature
                ?: throw Util.missingProperty("temperature", "temperature", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            imageDescription = imageDescription
                ?: throw Util.missingProperty("imageDescription", "imageDescription", reader),
            videoUrl = videoUrl,
            backgroundImageUrl = backgroundImageUrlString
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherCurrentItem?) {
        // Writing a null item directly throws; to emit a JSON null, callers must use the
        // nullSafe() wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the optional values are passed to
        // their adapters even when null.
        writer.beginObject()
        writer.name("low")
        displayInformationAdapter.toJson(writer, value.low)

        writer.name("high")
        displayInformationAdapter.toJson(writer, value.high)
        writer.name("wind")
        windAdapter.toJson(writer, value.wind)

        writer.name("pressure")
        windAdapter.toJson(writer, value.pressure)

        writer.name("humidity")
        windAdapter.toJson(writer, value.humidity)

        writer.name("feelsLike")
        windAdapter.toJson(writer, value.feelsLike)

        writer.name("temperature")
        windAdapter.toJson(writer, value.temperature)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("imageDescription")
        stringAdapter.toJson(writer, value.imageDescription)

        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value.videoUrl)

        writer.name("backgroundImageUrl")
        nullableStringAdapter.toJson(writer, value.backgroundImageUrl)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WeatherCurrentItem)"
}
