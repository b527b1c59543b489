/*
 * Reads and writes a Media JSON object of seventeen keys, passing each value to a Moshi adapter
 * that is obtained once in the constructor and shared between fields of the same type. fromJson
 * walks the object, matches keys by their index in options, stores values in locals and clears one
 * mask bit per key seen; unknown keys are skipped. It then builds Media through the ordinary
 * constructor when every key arrived, or else through the default-argument constructor, which it
 * finds by reflection once and caches. toJson writes the properties back in the same fixed key
 * order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {

    /**
     * The position of each name is the index selectName returns. Index k also selects bit 1 shl k
     * in fromJson's mask and the k-th constructor parameter, so reordering names requires updating
     * all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "source",
        "fallbackSource",
        "description",
        "duration",
        "language",
        "type",
        "entityType",
        "streamType",
        "tracking",
        "authenticationTypes",
        "images",
        "textTracks",
        "advertisingInfo",
        "network",
        "schedule"
    )

    /**
     * Serves all seven String fields, not only id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used for both source and fallbackSource.
     */
    private val sourceAdapter: JsonAdapter<MediaSource> =
        moshi.adapter(MediaSource::class.java, emptySet(), "source")
    /**
     * Built for the primitive int type, matching the Int.javaPrimitiveType slot for duration in
     * the reflective constructor.
     */
    private val durationAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "duration")
    /**
     * Describes Map<String, Map<String, Any>>. Inner values come back as whatever Moshi's Any
     * adapter produces for the JSON, such as Double for numbers, List for arrays and Map for
     * objects.
     */
    private val trackingAdapter: JsonAdapter<Map<String, Map<String, Any>>> =
        moshi.adapter(
            Map::class.java.run {
                val stringType = String::class.java
                val anyType = Any::class.java
                Types.newParameterizedType(Map::class.java, stringType, Types.newParameterizedType(Map::class.java, stringType, anyType))
            },
            emptySet(),
            "tracking"
        )
    /**
     * Like the two list adapters below, this reads a JSON array element by element through the
     * element type's own adapter.
     */
    private val authenticationTypesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "authenticationTypes"
        )
    private val imagesAdapter: JsonAdapter<List<MediaImage>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MediaImage::class.java),
            emptySet(),
            "images"
        )
    private val textTracksAdapter: JsonAdapter<List<TextTrack>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextTrack::class.java),
            emptySet(),
            "textTracks"
        )
    private val advertisingInfoAdapter: JsonAdapter<MediaAdvertisingInfo> =
        moshi.adapter(MediaAdvertisingInfo::class.java, emptySet(), "advertisingInfo")
    private val networkAdapter: JsonAdapter<MediaNetwork> =
        moshi.adapter(MediaNetwork::class.java, emptySet(), "network")
    private val scheduleAdapter: JsonAdapter<MediaSchedule> =
        moshi.adapter(MediaSchedule::class.java, emptySet(), "schedule")

    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun fromJson(reader: JsonReader): Media {
        var id: String? = null
        var title: String? = null
        var source: MediaSource? = null
        var fallbackSource: MediaSource? = null
        var description: String? = null
        // Starts at 0 rather than null, so duration!! in the all-keys branch cannot fail. When the
        // key is absent, the default constructor ignores this 0 because bit 5 stays set.
        var duration: Int? = 0
        var language: String? = null
        var type: String? = null
        var entityType: String? = null
        var streamType: String? = null
        var tracking: Map<String, Map<String, Any>>? = null
        var authenticationTypes: List<String>? = null
        var images: List<MediaImage>? = null
        var textTracks: List<TextTrack>? = null
        var advertisingInfo: MediaAdvertisingInfo? = null
        var network: MediaNetwork? = null
        var schedule: MediaSchedule? = null
        // All bits start set. Each of the 17 keys clears its own bit when read, and any bit still
        // set at the end asks the default constructor for that parameter's default. A repeated key
        // overwrites the earlier value and clears the same bit again.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed together with their value, so extra fields
                    // in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fallbackSource = sourceAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // Unlike the String fields, a JSON null for duration ends parsing with an
                    // exception instead of becoming 0 or a default.
                    duration = durationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    language = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    entityType = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    streamType = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // tracking, authenticationTypes, images and textTracks likewise reject an
                    // explicit null, while an absent key falls back to the constructor default.
                    tracking = trackingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    authenticationTypes = authenticationTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    images = imagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    textTracks = textTracksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textTracks", "textTracks", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    // advertisingInfo, network and schedule accept an explicit null and keep it as
                    // the value.
                    advertisingInfo = advertisingInfoAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    network = networkAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    schedule = scheduleAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
            }
        }
        reader.endObject()

        // -131072 is -(2^17), that is -1 with the low 17 bits cleared, so every key was present at
        // least once. The !! operators cannot fail here, because each of those fields either threw
        // on null or, for duration, never held null. Example: if only schedule is absent, bit 16
        // stays set and the mask is -65536, which takes the other branch.
        return if (mask == -131072) {
            Media(
                id, title, source, fallbackSource, description, duration!!, language,
                type, entityType, streamType, tracking!!, authenticationTypes!!, images!!,
                textTracks!!, advertisingInfo, network, schedule
            )
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val ctor = constructorRef ?: Media::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MediaSource::class.java,
                    MediaSource::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    MediaAdvertisingInfo::class.java,
                    MediaNetwork::class.java,
                    MediaSchedule::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { constructorRef = it }
            // The argument order is the 17 properties in options order, then the Int mask and a
            // null DefaultConstructorMarker, matching the parameter types looked up above. Absent
            // non-null fields arrive as null here; this works only because their mask bits are
            // set, so defaults replace them before the primary constructor runs its null checks.
            ctor.newInstance(
                id, title, source, fallbackSource, description, duration, language,
                type, entityType, streamType, tracking, authenticationTypes, images,
                textTracks, advertisingInfo, network, schedule, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in options order. Nullable properties are passed to their adapters even
        // when null, not skipped here.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("fallbackSource")
        sourceAdapter.toJson(writer, value_.fallbackSource)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("streamType")
        stringAdapter.toJson(writer, value_.streamType)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value_.tracking)
        writer.name("authenticationTypes")
        authenticationTypesAdapter.toJson(writer, value_.authenticationTypes)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("textTracks")
        textTracksAdapter.toJson(writer, value_.textTracks)
        writer.name("advertisingInfo")
        advertisingInfoAdapter.toJson(writer, value_.advertisingInfo)
        writer.name("network")
        networkAdapter.toJson(writer, value_.network)
        writer.name("schedule")
        scheduleAdapter.toJson(writer, value_.schedule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Media)"
}
