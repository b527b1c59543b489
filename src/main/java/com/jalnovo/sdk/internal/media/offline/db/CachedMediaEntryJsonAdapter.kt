/*
 * Converts CachedMediaEntry objects to and from JSON objects with Moshi, one property at a time,
 * without reflection. The constructor looks up one delegate adapter per value type from the given
 * Moshi instance, and fromJson and toJson then share those adapters and the key table. Reading
 * puts each known key into a local variable and skips unknown keys. It rejects explicit nulls and
 * absent keys for required properties, then builds the entry in a single constructor call. Writing
 * emits every property under the same key names, so its output can be read back by fromJson.
 */
package com.jalnovo.sdk.internal.media.offline.db

import androidx.media3.common.StreamKey
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.internal.media.Editorial
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.offline.client_signals.DeleteReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType
import unnamed.emptySet

/**
 * The class keeps no state between calls: the key table and delegate adapters are set once at
 * construction and reused by every read and write.
 */
class CachedMediaEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CachedMediaEntry>() {
    /**
     * Key table for selectName: each name's position is its branch number in fromJson's when, so
     * inserting, removing or reordering a name here shifts every later branch and must be mirrored
     * there. Names are matched exactly as written, so a key with different spelling or case falls
     * to the -1 branch and is ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "locatorType", "playbackUrl",
        "multiVariantPlaylist", "license", "audioLicense", "playbackDuration", "expiration", "maxBitrate",
        "maxHeight", "maxWidth", "audioLanguages", "subtitleLanguages", "alternateStorageDir", "renditionKeys",
        "status", "playlistVariants", "contentId", "telemetry", "adEngine", "conviva", "qoe", "editorial",
        "orderNumber", "thumbnailResolution", "thumbnails", "thumbnailsSize", "lastLicenseRenewal",
        "lastLicenseRenewalResult", "primaryContentStartMs", "lastReportedState", "networks", "actionInfoBlock",
        "deleteReason", "audioRenditions", "subtitleRenditions", "originalContentId", "downloadSessionId")

    /**
     * Serves the required strings mediaId, playbackUrl, multiVariantPlaylist, lastReportedState
     * and originalContentId; the null checks in fromJson, not the adapter, make them mandatory.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaId")
    private val mediaLocatorTypeAdapter: JsonAdapter<MediaLocatorType> = moshi.adapter(MediaLocatorType::class.java, emptySet(), "locatorType")
    /**
     * Shared by license and audioLicense; the JSON form of the bytes is whatever the ByteArray
     * adapter in the Moshi instance produces.
     */
    private val byteArrayAdapter: JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "license")
    /**
     * Looked up for the primitive long type and shared by playbackDuration, thumbnailsSize and
     * primaryContentStartMs, all of which fromJson requires.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "playbackDuration")
    /**
     * Shared by expiration and lastLicenseRenewal, both optional.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "expiration")
    /**
     * Looked up for the boxed Integer type, unlike intAdapter, and used for the optional
     * maxBitrate, maxHeight and maxWidth.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxBitrate")
    /**
     * Shared by the optional audioLanguages and subtitleLanguages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(), "audioLanguages")
    /**
     * Requests the same String type as stringAdapter; the difference is only that fromJson accepts
     * null from this one, for the eight optional string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "alternateStorageDir")
    /**
     * Elements are media3 StreamKey values, converted by whatever adapter the Moshi instance
     * provides for StreamKey.
     */
    private val listOfStreamKeyAdapter: JsonAdapter<List<StreamKey>> = moshi.adapter(newParameterizedType(List::class.java, StreamKey::class.java), emptySet(), "renditionKeys")
    private val downloadStatusEntryAdapter: JsonAdapter<DownloadStatusEntry> = moshi.adapter(DownloadStatusEntry::class.java, emptySet(), "status")
    private val nullableListOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>?> = moshi.adapter(newParameterizedType(List::class.java, PlaybackVariant::class.java), emptySet(), "playlistVariants")
    /**
     * Only telemetry reads and writes through this adapter.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "telemetry")
    /**
     * Requests the same Map<String, Any> type as the adapter above and serves adEngine, conviva
     * and qoe.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "adEngine")
    private val nullableListOfEditorialAdapter: JsonAdapter<List<Editorial>?> = moshi.adapter(newParameterizedType(List::class.java, Editorial::class.java), emptySet(), "editorial")
    /**
     * Primitive int, used only for the required orderNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderNumber")
    private val nullableMediaThumbnailLinksAdapter: JsonAdapter<MediaThumbnailLinks?> = moshi.adapter(MediaThumbnailLinks::class.java, emptySet(), "thumbnails")
    /**
     * Same List<String> type as nullableListOfStringAdapter, used for networks, which fromJson
     * requires to be non-null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(), "networks")
    private val deleteReasonAdapter: JsonAdapter<DeleteReason> = moshi.adapter(DeleteReason::class.java, emptySet(), "deleteReason")

    /**
     * Returns a fixed label naming the target type, the same for every instance.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"CachedMediaEntry"})"

    /**
     * Reads one JSON object into a CachedMediaEntry, starting with the reader at an object. A
     * required key carrying JSON null fails at once through unexpectedNull. A required key that
     * never appears fails after the closing brace through missingProperty.
     */
    override fun fromJson(reader: JsonReader): CachedMediaEntry {
        // Every property starts as null, meaning not seen yet. For required properties this is
        // what the checks after endObject test. For optional ones it is the value the entry gets
        // when the key is absent, because the constructor receives every argument explicitly and
        // no defaults apply.
        var mediaId: String? = null
        var locatorType: MediaLocatorType? = null
        var playbackUrl: String? = null
        var multiVariantPlaylist: String? = null
        var license: ByteArray? = null
        var audioLicense: ByteArray? = null
        var playbackDuration: Long? = null
        var expiration: DateTime? = null
        var maxBitrate: Int? = null
        var maxHeight: Int? = null
        var maxWidth: Int? = null
        var audioLanguages: List<String>? = null
        var subtitleLanguages: List<String>? = null
        var alternateStorageDir: String? = null
        var renditionKeys: List<StreamKey>? = null
        var status: DownloadStatusEntry? = null
        var playlistVariants: List<PlaybackVariant>? = null
        var contentId: String? = null
        var telemetry: Map<String, Any>? = null
        var adEngine: Map<String, Any>? = null
        var conviva: Map<String, Any>? = null
        var qoe: Map<String, Any>? = null
        var editorial: List<Editorial>? = null
        var orderNumber: Int? = null
        var thumbnailResolution: String? = null
        var thumbnails: MediaThumbnailLinks? = null
        var thumbnailsSize: Long? = null
        var lastLicenseRenewal: DateTime? = null
        var lastLicenseRenewalResult: String? = null
        var primaryContentStartMs: Long? = null
        var lastReportedState: String? = null
        var networks: List<String>? = null
        var actionInfoBlock: String? = null
        var deleteReason: DeleteReason? = null
        var audioRenditions: String? = null
        var subtitleRenditions: String? = null
        var originalContentId: String? = null
        var downloadSessionId: String? = null

        // Fails if the next token is not the start of an object, for example a JSON null or an
        // array in this position.
        reader.beginObject()
        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one, and a required key that is null the second time still fails.
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                0 -> {

                    val stringAdapter1 = this.stringAdapter
                    mediaId = stringAdapter1.fromJson(reader)
                    // An explicit JSON null for a required key fails right here, naming the key,
                    // instead of being treated like an absent key.
                    if (mediaId == null) {
                        throw unexpectedNull("mediaId", "mediaId", reader)
                    }

                }

                1 -> {

                    val mediaLocatorTypeAdapter1 = this.mediaLocatorTypeAdapter
                    locatorType = mediaLocatorTypeAdapter1.fromJson(reader)
                    if (locatorType == null) {
                        throw unexpectedNull("locatorType", "locatorType", reader)
                    }

                }

                2 -> {

                    val stringAdapter2 = this.stringAdapter
                    playbackUrl = stringAdapter2.fromJson(reader)
                    if (playbackUrl == null) {
                        throw unexpectedNull("playbackUrl", "playbackUrl", reader)
                    }

                }

                3 -> {

                    val stringAdapter3 = this.stringAdapter
                    multiVariantPlaylist = stringAdapter3.fromJson(reader)
                    if (multiVariantPlaylist == null) {
                        throw unexpectedNull("multiVariantPlaylist",
                            "multiVariantPlaylist", reader)
                    }

                }

                4 -> {

                    val byteArrayAdapter1 = this.byteArrayAdapter
                    license = byteArrayAdapter1.fromJson(reader)
                    if (license == null) {
                        throw unexpectedNull("license", "license", reader)
                    }

                }

                5 -> {

                    val byteArrayAdapter2 = this.byteArrayAdapter
                    audioLicense = byteArrayAdapter2.fromJson(reader)
                    if (audioLicense == null) {
                        throw unexpectedNull("audioLicense", "audioLicense", reader)
                    }

                }

                6 -> {

                    val longAdapter1 = this.longAdapter
                    playbackDuration = longAdapter1.fromJson(reader)
                    if (playbackDuration == null) {
                        throw unexpectedNull("playbackDuration",
                            "playbackDuration", reader)
                    }

                }

                7 -> {

                    val nullableDateTimeAdapter1 = this.nullableDateTimeAdapter
                    // Optional: a JSON null and an absent key both leave expiration null.
                    expiration = nullableDateTimeAdapter1.fromJson(reader)

                }

                8 -> {

                    val nullableIntAdapter1 = this.nullableIntAdapter
                    // Boxed Int, so a JSON null is kept as null rather than failing.
                    maxBitrate = nullableIntAdapter1.fromJson(reader)

                }

                9 -> {

                    val nullableIntAdapter2 = this.nullableIntAdapter
                    maxHeight = nullableIntAdapter2.fromJson(reader)

                }

                10 -> {

                    val nullableIntAdapter3 = this.nullableIntAdapter
                    maxWidth = nullableIntAdapter3.fromJson(reader)

                }

                11 -> {

                    val nullableListOfStringAdapter1 =
                        this.nullableListOfStringAdapter
                    // Optional; an empty JSON array gives an empty list, which is distinct from
                    // the null an absent key leaves.
                    audioLanguages = nullableListOfStringAdapter1.fromJson(reader)

                }

                12 -> {

                    val nullableListOfStringAdapter2 =
                        this.nullableListOfStringAdapter
                    subtitleLanguages = nullableListOfStringAdapter2.fromJson(reader)

                }

                13 -> {

                    val nullableStringAdapter1 = this.nullableStringAdapter
                    alternateStorageDir = nullableStringAdapter1.fromJson(reader)

                }

                14 -> {

                    val listOfStreamKeyAdapter1 = this.listOfStreamKeyAdapter
                    // Required, but an empty list passes the null check; for example
                    // "renditionKeys": [] is accepted.
                    renditionKeys = listOfStreamKeyAdapter1.fromJson(reader)
                    if (renditionKeys == null) {
                        throw unexpectedNull("renditionKeys", "renditionKeys",
                            reader)
                    }

                }

                15 -> {

                    val downloadStatusEntryAdapter1 = this.downloadStatusEntryAdapter
                    // The nested status object is parsed by its own adapter, so any failure inside
                    // it surfaces from this call before the null check runs.
                    status = downloadStatusEntryAdapter1.fromJson(reader)
                    if (status == null) {
                        throw unexpectedNull("status", "status", reader)
                    }

                }

                16 -> {

                    val nullableListOfPlaybackVariantAdapter1 =
                        this.nullableListOfPlaybackVariantAdapter
                    playlistVariants = nullableListOfPlaybackVariantAdapter1.fromJson(reader)

                }

                17 -> {

                    val nullableStringAdapter2 = this.nullableStringAdapter
                    contentId = nullableStringAdapter2.fromJson(reader)

                }

                18 -> {

                    val nullableMapOfStringAnyAdapter1 =
                        this.nullableMapOfStringAnyAdapter
                    // Unless the Moshi instance registers its own adapter for Any, JSON numbers in
                    // this map come back as Double, so an Int stored before writing does not read
                    // back as an Int.
                    telemetry = nullableMapOfStringAnyAdapter1.fromJson(reader)

                }

                19 -> {

                    val nullableMapOfStringNullableAnyAdapter1 =
                        this.nullableMapOfStringNullableAnyAdapter
                    // adEngine, conviva and qoe share one adapter and are all optional.
                    adEngine = nullableMapOfStringNullableAnyAdapter1.fromJson(reader)

                }

                20 -> {

                    val nullableMapOfStringNullableAnyAdapter2 =
                        this.nullableMapOfStringNullableAnyAdapter
                    conviva = nullableMapOfStringNullableAnyAdapter2.fromJson(reader)

                }

                21 -> {

                    val nullableMapOfStringNullableAnyAdapter3 =
                        this.nullableMapOfStringNullableAnyAdapter
                    qoe = nullableMapOfStringNullableAnyAdapter3.fromJson(reader)

                }

                22 -> {

                    val nullableListOfEditorialAdapter1 =
                        this.nullableListOfEditorialAdapter
                    editorial = nullableListOfEditorialAdapter1.fromJson(reader)

                }

                23 -> {

                    val intAdapter1 = this.intAdapter
                    // Required primitive int; unlike maxBitrate, a JSON null here fails
                    // immediately.
                    orderNumber = intAdapter1.fromJson(reader)
                    if (orderNumber == null) {
                        throw unexpectedNull("orderNumber", "orderNumber",
                            reader)
                    }

                }

                24 -> {

                    val nullableStringAdapter3 = this.nullableStringAdapter
                    thumbnailResolution = nullableStringAdapter3.fromJson(reader)

                }

                25 -> {

                    val nullableMediaThumbnailLinksAdapter1 =
                        this.nullableMediaThumbnailLinksAdapter
                    thumbnails = nullableMediaThumbnailLinksAdapter1.fromJson(reader)

                }

                26 -> {

                    val longAdapter2 = this.longAdapter
                    // Second of the three required long properties that share longAdapter.
                    thumbnailsSize = longAdapter2.fromJson(reader)
                    if (thumbnailsSize == null) {
                        throw unexpectedNull("thumbnailsSize", "thumbnailsSize",
                            reader)
                    }

                }

                27 -> {

                    val nullableDateTimeAdapter2 = this.nullableDateTimeAdapter
                    lastLicenseRenewal = nullableDateTimeAdapter2.fromJson(reader)

                }

                28 -> {

                    val nullableStringAdapter4 = this.nullableStringAdapter
                    lastLicenseRenewalResult = nullableStringAdapter4.fromJson(reader)

                }

                29 -> {

                    val longAdapter3 = this.longAdapter
                    primaryContentStartMs = longAdapter3.fromJson(reader)
                    if (primaryContentStartMs == null) {
                        throw unexpectedNull("primaryContentStartMs",
                            "primaryContentStartMs", reader)
                    }

                }

                30 -> {

                    val stringAdapter4 = this.stringAdapter
                    lastReportedState = stringAdapter4.fromJson(reader)
                    if (lastReportedState == null) {
                        throw unexpectedNull("lastReportedState",
                            "lastReportedState", reader)
                    }

                }

                31 -> {

                    val listOfStringAdapter1 = this.listOfStringAdapter
                    // Required: networks must be a list, possibly empty; a null value or a missing
                    // key fails.
                    networks = listOfStringAdapter1.fromJson(reader)
                    if (networks == null) {
                        throw unexpectedNull("networks", "networks", reader)
                    }

                }

                32 -> {

                    val nullableStringAdapter5 = this.nullableStringAdapter
                    actionInfoBlock = nullableStringAdapter5.fromJson(reader)

                }

                33 -> {

                    val deleteReasonAdapter1 = this.deleteReasonAdapter
                    // Required, so any stored object lacking deleteReason cannot be read back into
                    // an entry.
                    deleteReason = deleteReasonAdapter1.fromJson(reader)
                    if (deleteReason == null) {
                        throw unexpectedNull("deleteReason", "deleteReason",
                            reader)
                    }

                }

                34 -> {

                    val nullableStringAdapter6 = this.nullableStringAdapter
                    audioRenditions = nullableStringAdapter6.fromJson(reader)

                }

                35 -> {

                    val nullableStringAdapter7 = this.nullableStringAdapter
                    subtitleRenditions = nullableStringAdapter7.fromJson(reader)

                }

                36 -> {

                    val stringAdapter5 = this.stringAdapter
                    // Required, while contentId in branch 17 is optional.
                    originalContentId = stringAdapter5.fromJson(reader)
                    if (originalContentId == null) {
                        throw unexpectedNull("originalContentId",
                            "originalContentId", reader)
                    }

                }

                37 -> {

                    val nullableStringAdapter8 = this.nullableStringAdapter
                    // Last branch; 37 is the index of the final name in options.
                    downloadSessionId = nullableStringAdapter8.fromJson(reader)

                }

                -1 -> {

                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its value, whatever its shape (scalar, array or nested object).
                    // This lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()

                }
            }
        }
        // Pairs with beginObject and ends the object before the required-property checks run.
        reader.endObject()
        // Reports only the first missing required key in this fixed order. For example, an object
        // holding only mediaId and playbackUrl fails on locatorType, even though many others are
        // missing too. Each branch also lets Kotlin smart-cast the checked variable to non-null
        // for the constructor call.
        if (mediaId == null) {
            throw missingProperty("mediaId", "mediaId", reader)
        } else if (locatorType == null) {
            throw missingProperty("locatorType",
                "locatorType", reader)
        } else if (playbackUrl == null) {
            throw missingProperty("playbackUrl",
                "playbackUrl", reader)
        } else if (multiVariantPlaylist == null) {
            throw missingProperty("multiVariantPlaylist",
                "multiVariantPlaylist", reader)
        } else if (license == null) {
            throw missingProperty("license", "license", reader)
        } else if (audioLicense == null) {
            throw missingProperty("audioLicense",
                "audioLicense", reader)
        } else if (playbackDuration == null) {
            throw missingProperty("playbackDuration",
                "playbackDuration", reader)
        } else if (renditionKeys == null) {
            throw missingProperty("renditionKeys",
                "renditionKeys", reader)
        } else if (status == null) {
            throw missingProperty("status", "status", reader)
        } else if (orderNumber == null) {
            throw missingProperty("orderNumber",
                "orderNumber", reader)
        } else if (thumbnailsSize == null) {
            throw missingProperty("thumbnailsSize",
                "thumbnailsSize", reader)
        } else if (primaryContentStartMs == null) {
            throw missingProperty("primaryContentStartMs", "primaryContentStartMs",
                reader)
        } else if (lastReportedState == null) {
            throw missingProperty("lastReportedState", "lastReportedState",
                reader)
        } else if (networks == null) {
            throw missingProperty("networks", "networks", reader)
        } else if (deleteReason == null) {
            throw missingProperty("deleteReason",
                "deleteReason", reader)
        } else if (originalContentId == null) {
            throw missingProperty("originalContentId", "originalContentId",
                reader)
        } else {
            // Arguments are positional, so their order must follow CachedMediaEntry's constructor
            // parameters. Swapping two neighbours of the same type, such as maxHeight and
            // maxWidth, would still compile and silently exchange the values.
            return CachedMediaEntry(mediaId, locatorType, playbackUrl, multiVariantPlaylist,
                license, audioLicense,
                playbackDuration,
                expiration, maxBitrate,
                maxHeight, maxWidth,
                audioLanguages,
                subtitleLanguages,
                alternateStorageDir,
                renditionKeys,
                status,
                playlistVariants,
                contentId, telemetry,
                adEngine, conviva,
                qoe, editorial,
                orderNumber, thumbnailResolution,
                thumbnails, thumbnailsSize,
                lastLicenseRenewal,
                lastLicenseRenewalResult,
                primaryContentStartMs,
                lastReportedState,
                networks, actionInfoBlock,
                deleteReason, audioRenditions,
                subtitleRenditions,
                originalContentId,
                downloadSessionId)
        }
    }

    /**
     * Writes one entry as a JSON object. Every property, optional ones included, goes out under
     * the same key as in options and in the same order, so fromJson can read the result back.
     */
    override fun toJson(writer: JsonWriter, value_: CachedMediaEntry?) {
        if (value_ == null) {
            // A top-level null is rejected; the message points to nullSafe(), the Moshi wrapper
            // that writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("mediaId")
            val stringAdapter1 = this.stringAdapter
            // No null checks are made on this side; each value goes directly to its adapter.
            stringAdapter1.toJson(writer, value_.mediaId)
            writer.name("locatorType")
            val mediaLocatorTypeAdapter1 = this.mediaLocatorTypeAdapter
            mediaLocatorTypeAdapter1.toJson(writer, value_.locatorType)
            writer.name("playbackUrl")
            val stringAdapter2 = this.stringAdapter
            stringAdapter2.toJson(writer, value_.playbackUrl)
            writer.name("multiVariantPlaylist")
            val stringAdapter3 = this.stringAdapter
            stringAdapter3.toJson(writer, value_.multiVariantPlaylist)
            writer.name("license")
            val byteArrayAdapter1 = this.byteArrayAdapter
            // Written through the same ByteArray adapter fromJson uses, so with the same Moshi
            // instance the byte encoding round-trips.
            byteArrayAdapter1.toJson(writer, value_.license)
            writer.name("audioLicense")
            val byteArrayAdapter2 = this.byteArrayAdapter
            byteArrayAdapter2.toJson(writer, value_.audioLicense)
            writer.name("playbackDuration")
            val longAdapter1 = this.longAdapter
            longAdapter1.toJson(writer, value_.playbackDuration)
            writer.name("expiration")
            val nullableDateTimeAdapter1 = this.nullableDateTimeAdapter
            // When an optional value is null, what appears in the output is decided by the
            // delegate adapter and the writer's settings.
            nullableDateTimeAdapter1.toJson(writer, value_.expiration)
            writer.name("maxBitrate")
            val nullableIntAdapter1 = this.nullableIntAdapter
            nullableIntAdapter1.toJson(writer, value_.maxBitrate)
            writer.name("maxHeight")
            val nullableIntAdapter2 = this.nullableIntAdapter
            nullableIntAdapter2.toJson(writer, value_.maxHeight)
            writer.name("maxWidth")
            val nullableIntAdapter3 = this.nullableIntAdapter
            nullableIntAdapter3.toJson(writer, value_.maxWidth)
            writer.name("audioLanguages")
            val nullableListOfStringAdapter1 =
                this.nullableListOfStringAdapter
            nullableListOfStringAdapter1.toJson(writer, value_.audioLanguages)
            writer.name("subtitleLanguages")
            val nullableListOfStringAdapter2 =
                this.nullableListOfStringAdapter
            nullableListOfStringAdapter2.toJson(writer, value_.subtitleLanguages)
            writer.name("alternateStorageDir")
            val nullableStringAdapter1 = this.nullableStringAdapter
            nullableStringAdapter1.toJson(writer, value_.alternateStorageDir)
            writer.name("renditionKeys")
            val listOfStreamKeyAdapter1 = this.listOfStreamKeyAdapter
            listOfStreamKeyAdapter1.toJson(writer, value_.renditionKeys)
            writer.name("status")
            val downloadStatusEntryAdapter1 = this.downloadStatusEntryAdapter
            // status is written as a nested object by its own adapter.
            downloadStatusEntryAdapter1.toJson(writer, value_.status)
            writer.name("playlistVariants")
            val nullableListOfPlaybackVariantAdapter1 =
                this.nullableListOfPlaybackVariantAdapter
            nullableListOfPlaybackVariantAdapter1.toJson(writer, value_.playlistVariants)
            writer.name("contentId")
            val nullableStringAdapter2 = this.nullableStringAdapter
            nullableStringAdapter2.toJson(writer, value_.contentId)
            writer.name("telemetry")
            val nullableMapOfStringAnyAdapter1 =
                this.nullableMapOfStringAnyAdapter
            // Map contents are written according to their runtime types, as the Any adapter sees
            // them.
            nullableMapOfStringAnyAdapter1.toJson(writer, value_.telemetry)
            writer.name("adEngine")
            val nullableMapOfStringNullableAnyAdapter1 =
                this.nullableMapOfStringNullableAnyAdapter
            nullableMapOfStringNullableAnyAdapter1.toJson(writer, value_.adEngine)
            writer.name("conviva")
            val nullableMapOfStringNullableAnyAdapter2 =
                this.nullableMapOfStringNullableAnyAdapter
            nullableMapOfStringNullableAnyAdapter2.toJson(writer, value_.conviva)
            writer.name("qoe")
            val nullableMapOfStringNullableAnyAdapter3 =
                this.nullableMapOfStringNullableAnyAdapter
            nullableMapOfStringNullableAnyAdapter3.toJson(writer, value_.qoe)
            writer.name("editorial")
            val nullableListOfEditorialAdapter1 =
                this.nullableListOfEditorialAdapter
            nullableListOfEditorialAdapter1.toJson(writer, value_.editorial)
            writer.name("orderNumber")
            val intAdapter1 = this.intAdapter
            intAdapter1.toJson(writer, value_.orderNumber)
            writer.name("thumbnailResolution")
            val nullableStringAdapter3 = this.nullableStringAdapter
            nullableStringAdapter3.toJson(writer, value_.thumbnailResolution)
            writer.name("thumbnails")
            val nullableMediaThumbnailLinksAdapter1 =
                this.nullableMediaThumbnailLinksAdapter
            nullableMediaThumbnailLinksAdapter1.toJson(writer, value_.thumbnails)
            writer.name("thumbnailsSize")
            val longAdapter2 = this.longAdapter
            longAdapter2.toJson(writer, value_.thumbnailsSize)
            writer.name("lastLicenseRenewal")
            val nullableDateTimeAdapter2 = this.nullableDateTimeAdapter
            nullableDateTimeAdapter2.toJson(writer, value_.lastLicenseRenewal)
            writer.name("lastLicenseRenewalResult")
            val nullableStringAdapter4 = this.nullableStringAdapter
            nullableStringAdapter4.toJson(writer, value_.lastLicenseRenewalResult)
            writer.name("primaryContentStartMs")
            val longAdapter3 = this.longAdapter
            longAdapter3.toJson(writer, value_.primaryContentStartMs)
            writer.name("lastReportedState")
            val stringAdapter4 = this.stringAdapter
            stringAdapter4.toJson(writer, value_.lastReportedState)
            writer.name("networks")
            val listOfStringAdapter1 = this.listOfStringAdapter
            // An empty networks list is written as an empty array, which fromJson accepts.
            listOfStringAdapter1.toJson(writer, value_.networks)
            writer.name("actionInfoBlock")
            val nullableStringAdapter5 = this.nullableStringAdapter
            nullableStringAdapter5.toJson(writer, value_.actionInfoBlock)
            writer.name("deleteReason")
            val deleteReasonAdapter1 = this.deleteReasonAdapter
            deleteReasonAdapter1.toJson(writer, value_.deleteReason)
            writer.name("audioRenditions")
            val nullableStringAdapter6 = this.nullableStringAdapter
            nullableStringAdapter6.toJson(writer, value_.audioRenditions)
            writer.name("subtitleRenditions")
            val nullableStringAdapter7 = this.nullableStringAdapter
            nullableStringAdapter7.toJson(writer, value_.subtitleRenditions)
            writer.name("originalContentId")
            val stringAdapter5 = this.stringAdapter
            stringAdapter5.toJson(writer, value_.originalContentId)
            writer.name("downloadSessionId")
            val nullableStringAdapter8 = this.nullableStringAdapter
            // Last key written; when a property is added, keep this sequence and the options table
            // in step.
            nullableStringAdapter8.toJson(writer, value_.downloadSessionId)
            // Closes the object opened by beginObject, after all properties have been written.
            writer.endObject()
        }

    }
}
