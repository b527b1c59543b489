package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Moshi adapter that reads and writes [Video] with its JSON field names.
 */
class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    /**
     * The order sets the index selectName returns: 0 media-url, 1 media-id, 2 duration-ms, 3
     * tracking-events.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "media-url", "media-id", "duration-ms", "tracking-events"
        )

    /**
     * Shared by media-url and media-id, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "mediaUrl"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "durationMS"
    )

    private val nullableListOfTrackingAdapter: JsonAdapter<List<Tracking>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, Tracking::class.java), emptySet(), "trackings"
    )

    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()

        var nullableStringAdapterValue: String? = null
        var nullableStringAdapterValue1: String? = null
        // Boxed so a missing duration-ms can be told apart from a real 0.
        var longAdapterValue: Long? = null
        var nullableListOfTrackingAdapterValue: List<Tracking>? = null
        // One bit per defaulted parameter, cleared once its field was read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If this parsed as null, it will successfully parse as null. Because field of mediaUrl is nullable.
                    nullableStringAdapterValue = nullableStringAdapter.fromJson(reader)
                    // mediaUrl is constructor parameter 0, so its default bit is 1.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // If this parsed as null, it will successfully parse as null. Because field of mediaID is nullable.
                    nullableStringAdapterValue1 = nullableStringAdapter.fromJson(reader)
                    // mediaID is parameter 1, so its bit is 2.
                    mask0 = mask0 and 2.inv()
                }
                2 -> // A null value fails right away.
                    longAdapterValue =
                        longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "durationMS", "duration-ms", reader
                        )
                3 -> {
                    // If this parsed as null, it will successfully parse as null. Because field of trackings is nullable.
                    nullableListOfTrackingAdapterValue =
                        nullableListOfTrackingAdapter.fromJson(reader)
                    // trackings is parameter 3, so its bit is 8; durationMS at index 2 has no
                    // default and no bit.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted fields were present.
        if (mask0 == -12) {
            // -1 with bits 1, 2 and 8 cleared is ~11 = -12.
            val mediaUrl = nullableStringAdapterValue
            val mediaID = nullableStringAdapterValue1
            val durationMS = longAdapterValue ?: throw JsonExceptions.missingProperty(
                "durationMS", "duration-ms", reader
            )
            val trackings = nullableListOfTrackingAdapterValue

            return Video(mediaUrl, mediaID, durationMS, trackings)
        }

        // Missing fields take their defaults through the synthetic constructor.
        val localConstructor = constructorRef ?: Video::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Long::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // duration-ms has no default, so this path still fails when it is missing.
        val durationMS = longAdapterValue ?: throw JsonExceptions.missingProperty(
            "durationMS", "duration-ms", reader
        )
        // Bits still set in mask0 choose which of mediaUrl, mediaID and trackings take their null
        // defaults; e.g. -3 means only media-id was read.
        return localConstructor.newInstance(
            nullableStringAdapterValue, nullableStringAdapterValue1, durationMS,
            nullableListOfTrackingAdapterValue, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media-url")
        nullableStringAdapter.toJson(writer, value_.mediaUrl)
        writer.name("media-id")
        nullableStringAdapter.toJson(writer, value_.mediaID)
        writer.name("duration-ms")
        longAdapter.toJson(writer, value_.durationMS)
        writer.name("tracking-events")
        nullableListOfTrackingAdapter.toJson(writer, value_.trackings)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Video)"
}
