/*
 * Converts a StartedEvent to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor asks the given Moshi once for one delegate adapter per distinct property type, and
 * those delegates are shared by every property of that type. fromJson matches each incoming name
 * against the options table, decodes the value into a local holder, and after the closing brace
 * builds the StartedEvent, rejecting required properties that are null or absent. toJson writes
 * all 49 properties in one fixed order through the same delegates. The options order and the index
 * branches in fromJson must stay in step.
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
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes
import unnamed.emptySet

/**
 * ```
 * data class StartedEvent (
 *     val actionInfoBlock: String?,
 *     val activitySessionId: String?,
 *     val contentKeys: Map<String, String>,
 *     val cpSessionId: String,
 *     val cpVideoIndex: Int,
 *     val experimentKeys: List<String>,
 *     val experiments: List<ExperimentsDetails>,
 *     val interactionId: String?,
 *     val monotonicTimestamp: Int?,
 *     val networkType: NetworkType,
 *     val pageViewId: String,
 *     val partner: Partner,
 *     val playbackSessionId: String,
 *     val productType: ProductType,
 *     val programBoundaryInfoBlock: String?,
 *     val playbackIntent: PlaybackIntent,
 *     val playbackLocation: String?,
 *     val qoe: Map<String, Any>?,
 *     val subscriptionId: String,
 *     val videoPlayerName: String,
 *     val videoPlayerVersion: String,
 *     val viewingEnvironment: String?,
 *     val adInsertionType: AdInsertionType,
 *     val adPlayheadPosition: Int?,
 *     val adPodData: AdPodData?,
 *     val adPodPlacement: AdPodPlacement?,
 *     val adSessionId: String?,
 *     val adSlotData: AdSlotData?,
 *     val audioBitrate: Long,
 *     val cdnName: String,
 *     val clientGroupIds: String?,
 *     val hasSlugs: Boolean,
 *     val liveLatencyAmount: Long?,
 *     val localMedia: Boolean,
 *     val maxAllowedVideoBitrate: Long,
 *     val maxAttainedBitrate: Int,
 *     val mediaFetchSucceeded: Boolean,
 *     val mediaTitle: String,
 *     val periodType: PeriodType,
 *     val playbackActivity: PlaybackActivity,
 *     val playheadPosition: Long,
 *     val presentationType: PresentationType,
 *     val streamUrl: String,
 *     val serverGroupIds: String?,
 *     val segmentPosition: Long?,
 *     val subscriptionType: String?,
 *     val videoAverageBitrate: Long,
 *     val preloaded: Boolean,
 *     val videoBitrate: Long
 * )
 * ```
 */
class StartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<StartedEvent>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson are keyed to those positions (0 is actionInfoBlock, 48 is videoBitrate). Inserting,
     * removing or reordering a name shifts every later index. For example, a new name placed first
     * would make "activitySessionId" match 2 and be decoded with the contentKeys map adapter.
     * Matching is on the exact name, and any name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
            "activitySessionId",
            "contentKeys",
            "cpSessionId",
            "cpVideoIndex",
            "experimentKeys",
            "experiments",
            "interactionId",
            "monotonicTimestamp",
            "networkType",
            "pageViewId",
            "partner",
            "playbackSessionId",
            "productType",
            "programBoundaryInfoBlock",
            "playbackIntent",
            "playbackLocation",
            "qoe",
            "subscriptionId",
            "videoPlayerName",
            "videoPlayerVersion",
            "viewingEnvironment",
            "adInsertionType",
            "adPlayheadPosition",
            "adPodData",
            "adPodPlacement",
            "adSessionId",
            "adSlotData",
            "audioBitrate",
            "cdnName",
            "clientGroupIds",
            "hasSlugs",
            "liveLatencyAmount",
            "localMedia",
            "maxAllowedVideoBitrate",
            "maxAttainedBitrate",
            "mediaFetchSucceeded",
            "mediaTitle",
            "periodType",
            "playbackActivity",
            "playheadPosition",
            "presentationType",
            "streamUrl",
            "serverGroupIds",
            "segmentPosition",
            "subscriptionType",
            "videoAverageBitrate",
            "preloaded",
            "videoBitrate")

    /**
     * All delegate lookups happen here, once per adapter instance, so a type the Moshi instance
     * cannot handle fails when this adapter is built rather than on first use. The trailing string
     * labels the lookup with a property name. This one delegate serves every nullable String
     * property: actionInfoBlock, activitySessionId, interactionId, programBoundaryInfoBlock,
     * playbackLocation, viewingEnvironment, adSessionId, clientGroupIds, serverGroupIds and
     * subscriptionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")
    /**
     * This is used only for contentKeys. Keys and values are both decoded as String by whatever
     * the Moshi instance provides for that parameterized Map type.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    /**
     * This is shared by the required String properties cpSessionId, pageViewId, playbackSessionId,
     * subscriptionId, videoPlayerName, videoPlayerVersion, cdnName, mediaTitle and streamUrl.
     * fromJson still checks its result for null, because a JSON null can come back from it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")
    /**
     * Int::class.java is the primitive int type. This delegate serves the required cpVideoIndex
     * and maxAttainedBitrate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(MutableList::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")
    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can come back as null instead
     * of failing. This delegate is shared by monotonicTimestamp and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    /**
     * This is used only for qoe. Values are typed Any, so what a JSON number or nested object
     * turns into is decided by the Moshi instance's Any handling. With Moshi's standard handling,
     * numbers come back as Double, so a written 5 is read back as 5.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    /**
     * The lookup is the same as for a non-null AdPodData. The nullable declared type only lets
     * fromJson store a null result instead of rejecting it. The same holds for the two adapters
     * that follow.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * This is shared by the required Long properties audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "audioBitrate")
    /**
     * This is shared by the required Boolean properties hasSlugs, localMedia, mediaFetchSucceeded
     * and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")
    /**
     * This is the boxed Long type, so null is accepted. It is shared by liveLatencyAmount and
     * segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * The capacity 34 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "StartedEvent" is 12 and ")" is 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StartedEvent").append(')')
    }

    /**
     * This reads one JSON object from the reader's current position. Names may appear in any
     * order, and unknown names are skipped. Required properties are checked twice: once when a
     * JSON null arrives (unexpectedNull) and once at the end when a property never arrived
     * (missingProperty). Because the reader is streaming, an error thrown partway leaves it in the
     * middle of the object.
     */
    override fun fromJson(reader: JsonReader): StartedEvent {
        // Every holder starts as null, meaning "not seen yet". For an optional property, an absent
        // key and an explicit JSON null both end as null and cannot be told apart. For a required
        // property, null after the loop means the key never appeared.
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
        var preloaded: Boolean? = null
        var videoBitrate: Long? = null
        // The next token must be the start of an object. A top-level array, string or JSON null
        // fails here before any property is read.
        reader.beginObject()
        // hasNext turns false at the object's closing brace. For an empty object {}, the loop
        // never runs and construction fails on the first required property, contentKeys.
        while (reader.hasNext()) {
            // A key that appears twice is decoded twice, and the later value overwrites the
            // earlier one. For example, {"interactionId":"a","interactionId":null} ends with
            // interactionId null.
            when (reader.selectName(options)) {
                // Optional branches store whatever the delegate returns, null included, with no
                // check.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for a required property fails immediately, before the rest of
                    // the object is read. The error names the property, which distinguishes it
                    // from an absent key reported after the loop. Every required branch below
                    // follows this pattern.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
                }

                3 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("cpSessionId", "cpSessionId", reader)
                }

                4 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                }

                5 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("experimentKeys", "experimentKeys", reader)
                }

                6 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                            ?: throw unexpectedNull("experiments", "experiments", reader)
                }

                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is optional, so a JSON null or an absent key both leave it
                // null in the result.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("networkType", "networkType", reader)
                }

                10 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("pageViewId", "pageViewId", reader)
                }

                11 -> {
                    partner = partnerAdapter.fromJson(reader)
                            ?: throw unexpectedNull("partner", "partner", reader)
                }

                12 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("playbackSessionId",
                            "playbackSessionId",
                            reader)
                }

                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("productType", "productType", reader)
                }

                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                            ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
                }

                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // qoe is optional as a whole. Only a null for the entire map is accepted here; its
                // entries are handled by the delegate.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("subscriptionId", "subscriptionId", reader)
                }

                19 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                }

                20 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "videoPlayerVersion",
                            "videoPlayerVersion",
                            reader)
                }

                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                22 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
                }

                // adPlayheadPosition is decoded by the same boxed-Integer delegate as
                // monotonicTimestamp.
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                28 -> {
                    // audioBitrate is the first of the required Long properties that share
                    // longAdapter; the rest are maxAllowedVideoBitrate, playheadPosition,
                    // videoAverageBitrate and videoBitrate.
                    audioBitrate = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("audioBitrate", "audioBitrate", reader)
                }

                29 -> {
                    cdnName = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("cdnName", "cdnName", reader)
                }

                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
                }

                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("localMedia", "localMedia", reader)
                }

                34 -> {
                    maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "maxAllowedVideoBitrate",
                            "maxAllowedVideoBitrate",
                            reader)
                }

                35 -> {
                    maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "maxAttainedBitrate",
                            "maxAttainedBitrate",
                            reader)
                }

                36 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("mediaFetchSucceeded",
                            "mediaFetchSucceeded",
                            reader)
                }

                37 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("mediaTitle", "mediaTitle", reader)
                }

                38 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("periodType", "periodType", reader)
                }

                39 -> {
                    playbackActivity = playbackActivityAdapter.fromJson(reader)
                            ?: throw unexpectedNull("playbackActivity", "playbackActivity", reader)
                }

                40 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("playheadPosition", "playheadPosition", reader)
                }

                41 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("presentationType", "presentationType", reader)
                }

                42 -> {
                    streamUrl = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("streamUrl", "streamUrl", reader)
                }

                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "videoAverageBitrate",
                            "videoAverageBitrate",
                            reader)
                }

                47 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("preloaded", "preloaded", reader)
                }

                48 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("videoBitrate", "videoBitrate", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A result of -1 means the name was not consumed, so skipName must run before
                    // skipValue. skipValue then discards the whole value, including any nested
                    // array or object, so the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any missing-property check. On success, the reader
        // is left just past this object.
        reader.endObject()
        // Kotlin evaluates these named arguments in the order written, so only the first absent
        // required property is reported. For example, an object holding only contentKeys fails
        // naming cpSessionId, even though many others are also missing. Optional holders pass
        // through as read.
        return StartedEvent(
                actionInfoBlock = actionInfoBlock,
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw missingProperty("contentKeys",
                        "contentKeys",
                        reader),
                cpSessionId = cpSessionId ?: throw missingProperty("cpSessionId",
                        "cpSessionId",
                        reader),
                cpVideoIndex = cpVideoIndex ?: throw missingProperty("cpVideoIndex",
                        "cpVideoIndex",
                        reader),
                experimentKeys = experimentKeys ?: throw missingProperty("experimentKeys",
                        "experimentKeys",
                        reader),
                experiments = experiments ?: throw missingProperty("experiments",
                        "experiments",
                        reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw missingProperty("networkType",
                        "networkType",
                        reader),
                pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId", reader),
                partner = partner ?: throw missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
                        "playbackSessionId",
                        reader),
                productType = productType ?: throw missingProperty("productType",
                        "productType",
                        reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent",
                        "playbackIntent",
                        reader),
                playbackLocation = playbackLocation,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId",
                        "subscriptionId",
                        reader),
                videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName",
                        "videoPlayerName",
                        reader),
                videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
                        "videoPlayerVersion",
                        reader),
                viewingEnvironment = viewingEnvironment,
                adInsertionType = adInsertionType ?: throw missingProperty("adInsertionType",
                        "adInsertionType",
                        reader),
                adPlayheadPosition = adPlayheadPosition,
                adPodData = adPodData,
                adPodPlacement = adPodPlacement,
                adSessionId = adSessionId,
                adSlotData = adSlotData,
                audioBitrate = audioBitrate ?: throw missingProperty("audioBitrate",
                        "audioBitrate",
                        reader),
                cdnName = cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
                clientGroupIds = clientGroupIds,
                hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
                liveLatencyAmount = liveLatencyAmount,
                localMedia = localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
                maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw missingProperty("maxAllowedVideoBitrate",
                        "maxAllowedVideoBitrate",
                        reader),
                maxAttainedBitrate = maxAttainedBitrate ?: throw missingProperty("maxAttainedBitrate",
                        "maxAttainedBitrate",
                        reader),
                mediaFetchSucceeded = mediaFetchSucceeded
                        ?: throw missingProperty("mediaFetchSucceeded",
                        "mediaFetchSucceeded",
                        reader),
                mediaTitle = mediaTitle ?: throw missingProperty("mediaTitle", "mediaTitle", reader),
                periodType = periodType ?: throw missingProperty("periodType", "periodType", reader),
                playbackActivity = playbackActivity
                        ?: throw missingProperty("playbackActivity", "playbackActivity", reader),
                playheadPosition = playheadPosition
                        ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
                presentationType = presentationType
                        ?: throw missingProperty("presentationType", "presentationType", reader),
                streamUrl = streamUrl ?: throw missingProperty("streamUrl", "streamUrl", reader),
                serverGroupIds = serverGroupIds,
                segmentPosition = segmentPosition,
                subscriptionType = subscriptionType,
                videoAverageBitrate = videoAverageBitrate
                        ?: throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
                videoBitrate = videoBitrate ?: throw missingProperty("videoBitrate",
                        "videoBitrate",
                        reader))
    }

    /**
     * This writes every property, optional ones included. The property order is fixed, follows the
     * options table, and is not required by fromJson. Whether a null optional value keeps its name
     * in the output depends on the writer's serializeNulls setting. A top-level null StartedEvent
     * is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: StartedEvent?) {
        // This adapter does not accept null itself. Callers that need a null StartedEvent must use
        // the nullSafe wrapper, which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value from a delegate, or the writer is
        // left expecting a value. Keep each name paired with the delegate that matches the
        // property's type.
        writer.name("actionInfoBlock")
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
        // The qoe entries are written by the Any delegate according to each value's runtime type,
        // so values it cannot serialize fail here, partway through the object.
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
        // adInsertionType is required in the data class, so its delegate is always given a
        // non-null value here.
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
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        // The object is closed after all 49 name and value pairs. An exception from any delegate
        // above leaves the object unclosed in the writer.
        writer.endObject()
    }
}
