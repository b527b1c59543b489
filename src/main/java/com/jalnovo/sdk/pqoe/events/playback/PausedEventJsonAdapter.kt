/*
 * Converts PausedEvent values to and from JSON objects with Moshi, using one key per property. The
 * constructor looks up a delegate adapter for each property type once, and fromJson and toJson
 * both use those delegates along with a fixed table of 50 key names. Reading matches each incoming
 * key to that table by index and stores the decoded value in a local variable. It builds the event
 * once the object closes, rejecting explicit nulls and absent keys for required properties.
 * Writing emits every key in the same table order.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * The Moshi instance is used only during construction to resolve delegate adapters and is not kept
 * as a field, so each lookup happens once per adapter instance rather than once per event.
 */
class PausedEventJsonAdapter(moshi: Moshi): JsonAdapter<PausedEvent>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson switch on. Inserting, removing or reordering a name therefore means renumbering
     * every later branch; for example "cause" is the 50th entry and so is branch 49.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
            "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
            "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
            "pageViewId", "partner", "playbackSessionId", "productType",
            "programBoundaryInfoBlock", "playbackIntent", "playbackLocation", "qoe",
            "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
            "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement",
            "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds",
            "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate",
            "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType",
            "playbackActivity", "playheadPosition", "presentationType", "streamUrl",
            "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate",
            "videoBitrate", "preloaded", "cause")

    /**
     * This and stringAdapter are requested with the same type and annotations, so the nullable
     * versus non-null split exists only in the declared Kotlin types, and fromJson enforces it
     * with explicit null checks. The last argument names a field only for Moshi's lookup error
     * message, even though the adapter serves many fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Delegate for contentKeys, a map with String keys and String values; it is required, so
     * fromJson rejects both a JSON null and an absent key for it.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(
                    ParameterizedTypes.of(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "contentKeys")

    /**
     * Shared by all nine required String properties: cpSessionId, pageViewId, playbackSessionId,
     * subscriptionId, videoPlayerName, videoPlayerVersion, cdnName, mediaTitle and streamUrl.
     * Whenever it returns null for any of them, fromJson fails with unexpectedNull naming that
     * property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cpSessionId")

    /**
     * Requested with the primitive int class and used for cpVideoIndex and maxAttainedBitrate,
     * which must be JSON numbers that fit exactly in an Int: 7 reads as 7, while 2.5 or 3000000000
     * is rejected by the reader.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "cpVideoIndex")

    /**
     * Delegate for experimentKeys. An empty JSON array is accepted and yields an empty list, which
     * passes the later missing-property check because only null is rejected.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(ParameterizedTypes.of(List::class.java, String::class.java),
            emptySet(), "experimentKeys")

    /**
     * Each element is decoded by whatever adapter Moshi resolves for ExperimentsDetails, so the
     * element rules live with that type, not in this class.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
            moshi.adapter(ParameterizedTypes.of(List::class.java, ExperimentsDetails::class.java),
                    emptySet(), "experiments")

    /**
     * The boxed Integer class lets monotonicTimestamp and adPlayheadPosition come back as null
     * when the JSON holds null; present values are still limited to the Int range, like
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> =
            moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
            moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values are typed Any, so Moshi's generic object decoding applies: JSON numbers arrive as
     * Double (a qoe entry of 3 reads back as 3.0), nested objects as maps and arrays as lists. The
     * whole map may also be null or absent.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(
                    ParameterizedTypes.of(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
            moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * AdPodData, AdPodPlacement and AdSlotData are all optional; an absent or null key leaves them
     * null in the event.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
            moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
            moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
            moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Used for the five required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "audioBitrate")

    /**
     * Used for hasSlugs, localMedia, mediaFetchSucceeded and preloaded; all four are required, so
     * an object lacking any of them fails rather than falling back to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasSlugs")

    /**
     * Boxed Long delegate for the two optional Long properties, liveLatencyAmount and
     * segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> =
            moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
            moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
            moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val playbackPausedCauseAdapter: JsonAdapter<PlaybackPausedCause> =
            moshi.adapter(PlaybackPausedCause::class.java, emptySet(), "cause")

    /**
     * Returns a fixed label naming PausedEvent; the label is the same for every instance.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PausedEvent)"
    }

    /**
     * Reads one JSON object into a PausedEvent in a single pass. Each key is matched by index, its
     * value is decoded by the matching delegate into a local, and the required ones are checked in
     * the constructor call once the object closes. Keys may come in any order, and a repeated key
     * keeps its later value, so {"cdnName":"a","cdnName":"b"} yields cdnName "b".
     */
    override fun fromJson(reader: JsonReader): PausedEvent {
        // Every property starts as null, including the required ones, so a null after the loop
        // means the key never appeared; this is how the constructor call below detects a missing
        // key.
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var cpVideoIndex: Int? = null
        var experimentKeys: List<String>? = null
        var experiments: List<ExperimentsDetails>? = null
        var interactionId: String? = null
        var monotonicTimestamp: Int? = null
        var networkType: NetworkType? = null
        var pageViewId: String? = null
        var partner: Partner? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var programBoundaryInfoBlock: String? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var adInsertionType: AdInsertionType? = null
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var adSlotData: AdSlotData? = null
        var audioBitrate: Long? = null
        var cdnName: String? = null
        var clientGroupIds: String? = null
        var hasSlugs: Boolean? = null
        var liveLatencyAmount: Long? = null
        var localMedia: Boolean? = null
        var maxAllowedVideoBitrate: Long? = null
        var maxAttainedBitrate: Int? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackActivity: PlaybackActivity? = null
        var playheadPosition: Long? = null
        var presentationType: PresentationType? = null
        var streamUrl: String? = null
        var serverGroupIds: String? = null
        var segmentPosition: Long? = null
        var subscriptionType: String? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        var preloaded: Boolean? = null
        var cause: PlaybackPausedCause? = null
        // The reader must be positioned at the start of an object; beginObject fails on any other
        // token, such as an array or a bare string.
        reader.beginObject()
        // The loop runs until the current object has no more names. For an empty object {}, the
        // body never runs, and the build step fails on the first required property, contentKeys.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 when the name is not in the
            // table, in which case the name has not yet been consumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested objects or
                    // arrays, are discarded, so unrecognised keys of any shape are ignored rather
                    // than causing a failure.
                    reader.skipValue()
                }
                // Optional strings accept either a JSON null or a missing key and simply store
                // null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // A required key that is present with a JSON null fails here at once through
                // unexpectedNull, while an absent key fails later through missingProperty. For
                // example, {"contentKeys": null} stops in this branch, but an object with no
                // contentKeys key gets through the loop.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("contentKeys",
                    "contentKeys", reader)

                3 -> cpSessionId = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("cpSessionId",
                        "cpSessionId", reader)

                4 -> cpVideoIndex = intAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("cpVideoIndex",
                        "cpVideoIndex", reader)

                5 -> experimentKeys = listOfStringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("experimentKeys",
                        "experimentKeys", reader)

                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("experiments",
                        "experiments", reader)

                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is optional, so a null here is kept, unlike cpVideoIndex just
                // above.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("networkType",
                        "networkType", reader)

                10 -> pageViewId = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("pageViewId",
                        "pageViewId", reader)

                11 -> {
                    partner = partnerAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                }
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // qoe is optional and is stored without any check on the keys or values its map
                // holds.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                // adInsertionType is required even though every other ad-related property after it
                // is optional, so an event without ad data must still carry this key.
                22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                28 -> audioBitrate = longAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                29 -> cdnName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> hasSlugs = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> localMedia = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                // maxAttainedBitrate goes through the Int adapter while the other bitrates use
                // Long, so only it is limited to Int range: 2147483648 fails here but would be
                // accepted for videoBitrate.
                35 -> maxAttainedBitrate = intAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                "playbackActivity", "playbackActivity", reader)
                40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                47 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
                48 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                // cause is the last name in the table; a name appended to options would take index
                // 50 and needs a new branch after this one.
                49 -> cause = playbackPausedCauseAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cause", "cause", reader)
            }
        }
        // endObject consumes the closing brace, leaving the reader just past this event's object
        // for the caller.
        reader.endObject()
        // Arguments are passed by position in options order, so they must line up with the
        // PausedEvent constructor. Swapping two arguments of the same type, such as two Strings or
        // two Longs, would still compile but mix up the values. The required checks run left to
        // right, so when several keys are missing the error names the first one here: an object
        // lacking both contentKeys and cause reports contentKeys.
        return PausedEvent(actionInfoBlock, activitySessionId, contentKeys
                ?: throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId ?: throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex ?: throw JsonExceptions.missingProperty("cpVideoIndex",
                        "cpVideoIndex", reader),
                experimentKeys ?: throw JsonExceptions.missingProperty("experimentKeys",
                        "experimentKeys", reader),
                experiments ?: throw JsonExceptions.missingProperty("experiments", "experiments", reader),
                interactionId,
                monotonicTimestamp,
                networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType", reader),
                pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId", reader),
                partner ?: throw JsonExceptions.missingProperty("partner", "partner", reader),
                playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType ?: throw JsonExceptions.missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock,
                playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
                        "playbackIntent", reader),
                playbackLocation, qoe,
                subscriptionId ?: throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader), videoPlayerName
                ?: throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion ?: throw JsonExceptions.missingProperty("videoPlayerVersion",
                        "videoPlayerVersion", reader), viewingEnvironment,
                adInsertionType ?: throw JsonExceptions.missingProperty("adInsertionType",
                        "adInsertionType", reader),
                adPlayheadPosition, adPodData, adPodPlacement, adSessionId, adSlotData,
                audioBitrate ?: throw JsonExceptions.missingProperty("audioBitrate", "audioBitrate", reader), cdnName ?: throw JsonExceptions.missingProperty("cdnName", "cdnName", reader), clientGroupIds, hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader), liveLatencyAmount,
                localMedia ?: throw JsonExceptions.missingProperty("localMedia", "localMedia", reader),
                maxAllowedVideoBitrate ?: throw JsonExceptions.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader), maxAttainedBitrate ?: throw JsonExceptions.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader), mediaFetchSucceeded
                ?: throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader),
                periodType ?: throw JsonExceptions.missingProperty("periodType", "periodType", reader),
                playbackActivity ?: throw JsonExceptions.missingProperty("playbackActivity",
                        "playbackActivity", reader),
                playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader),
                presentationType ?: throw JsonExceptions.missingProperty("presentationType","presentationType", reader),
                streamUrl ?: throw JsonExceptions.missingProperty("streamUrl", "streamUrl", reader),
                serverGroupIds,
                segmentPosition,
                subscriptionType,
                videoAverageBitrate ?: throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate", reader),
                preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded", reader),
                cause ?: throw JsonExceptions.missingProperty("cause", "cause", reader))
    }

    /**
     * Writes the event as one JSON object holding all 50 keys in options order. Each value goes
     * through the same delegate fromJson uses, so the keys written match the names fromJson looks
     * for.
     */
    override fun toJson(writer: JsonWriter, value: PausedEvent?) {
        // A null event is not written as JSON null. The message goes to NullChecks.fail, and the
        // return ensures nothing is written afterwards; callers that need null output wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every name must be followed by exactly one value call; a name written without its value
        // leaves the writer in an invalid state for the next name.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // For optional properties the delegate writes a JSON null. Whether the key then appears in
        // the output depends on the writer's serializeNulls setting, because a Moshi writer with
        // it off drops the pending name together with the null.
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value.activitySessionId)
        writer.name("contentKeys")
        mapOfStringStringAdapter.toJson(writer, value.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value.interactionId)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value.playbackLocation)
        writer.name("qoe")
        // qoe values go through the generic object adapter, so the runtime type of each map value
        // decides how it is written.
        nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value.viewingEnvironment)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("adPlayheadPosition")
        nullableIntAdapter.toJson(writer, value.adPlayheadPosition)
        writer.name("adPodData")
        nullableAdPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value.adSessionId)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value.audioBitrate)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        intAdapter.toJson(writer, value.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.name("playbackActivity")
        playbackActivityAdapter.toJson(writer, value.playbackActivity)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value.presentationType)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value.streamUrl)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value.segmentPosition)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("cause")
        playbackPausedCauseAdapter.toJson(writer, value.cause)
        // Closes the object without flushing, so flushing or closing the underlying sink is left
        // to the caller.
        writer.endObject()
    }
}
