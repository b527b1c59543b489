/*
 * Converts RebufferingStartedEvent objects to and from JSON objects through Moshi. The constructor
 * looks up one delegate adapter per value type, and both directions route all 50 property names
 * through those delegates. fromJson matches each key against a fixed option table, gathers values
 * in local variables and builds the event only after the whole object has been read. toJson writes
 * every key back in the same table order. Required properties are checked twice: once when a JSON
 * null is read, and again when a key never appeared; unknown keys are skipped.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.BufferType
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
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Keeps no per-call state: the option table and delegate adapters are fixed when the instance is
 * built, so one instance can handle repeated reads and writes. The suppression list only silences
 * compiler warnings and does not change behavior.
 */
@Suppress("DEPRECATION", "ClassName", "UNUSED_PARAMETER")
class RebufferingStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<RebufferingStartedEvent>() {
    /**
     * The position of each name in this list is the index selectName returns, and fromJson's when
     * branches are keyed by those indexes, so actionInfoBlock is 0 and bufferType is 49. Inserting
     * or reordering a name shifts every later index and sends values to the wrong variables unless
     * the branches are renumbered to match. Options pre-encodes the names so matching avoids
     * building a String for each key read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
            "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
            "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
            "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
            "playbackIntent", "playbackLocation", "qoe", "subscriptionId", "videoPlayerName",
            "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition",
            "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName",
            "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia",
            "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle",
            "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl",
            "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate",
            "videoBitrate", "preloaded", "bufferType")

    /**
     * There is one adapter per Kotlin type, not per property. This nullable String adapter serves
     * every optional string, such as activitySessionId, clientGroupIds and subscriptionType. The
     * trailing name is the first property that uses the adapter and is passed to Moshi with the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionInfoBlock")

    /**
     * Used only for the required contentKeys map, so fromJson turns a JSON null here into an error
     * rather than an empty map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "contentKeys")

    /**
     * Non-null String adapter shared by the required strings: cpSessionId, pageViewId,
     * playbackSessionId, subscriptionId, videoPlayerName, videoPlayerVersion, cdnName, mediaTitle
     * and streamUrl. fromJson rejects any null it returns.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cpSessionId")

    /**
     * Int::class.java is the primitive int type, shared by cpVideoIndex and maxAttainedBitrate. A
     * JSON number outside Int range, such as 3000000000, cannot be read as an Int, so
     * maxAttainedBitrate accepts a smaller range than the Long bitrates.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "cpVideoIndex")

    /**
     * Required list of strings; an empty JSON array is accepted and yields an empty list, while
     * null is rejected in fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "experimentKeys")

    /**
     * Each list element is read by whatever adapter Moshi supplies for ExperimentsDetails, so
     * element-level rules live there.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null decodes to null
     * instead of failing. Shared by monotonicTimestamp and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "monotonicTimestamp")

    /**
     * The model types below are required; how each value is spelled in JSON is decided by the
     * adapter Moshi returns for that type.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    /**
     * Required partner value; a JSON null or a missing key both end in an exception in fromJson.
     */
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
            emptySet(), "partner")

    /**
     * Required; used only for productType.
     */
    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * Required; used only for playbackIntent.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
            moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values are typed Any, so nested content comes back as whatever Moshi's default object
     * handling produces: maps, lists, strings, booleans and numbers as Double. For example, a qoe
     * entry of 5 is read back as 5.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
            moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * Optional ad object. An absent key and an explicit null both leave adPodData null, so the two
     * cases cannot be told apart after reading.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java,
            emptySet(), "adPodData")

    /**
     * Optional, like adPodData; null is stored without a check.
     */
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
            moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    /**
     * Optional, like the other ad objects above.
     */
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
            moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Primitive long adapter for the required audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate. A fractional value such as 128.5
     * cannot be read as a Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "audioBitrate")

    /**
     * Primitive boolean adapter for the required hasSlugs, localMedia, mediaFetchSucceeded and
     * preloaded flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasSlugs")

    /**
     * Boxed Long, so liveLatencyAmount and segmentPosition accept a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "liveLatencyAmount")

    /**
     * Required; used only for periodType.
     */
    private val periodTypeAdapter: JsonAdapter<PeriodType> =
            moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    /**
     * Required; used only for playbackActivity.
     */
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
            moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    /**
     * Required; used only for presentationType.
     */
    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
            moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * Required; used only for bufferType, the last key in options.
     */
    private val bufferTypeAdapter: JsonAdapter<BufferType> =
            moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

    /**
     * Reads one JSON object in a single pass. Every property starts as null in a local variable,
     * meaning it has not been seen yet. The loop fills these variables as keys arrive, and the
     * constructor call turns any required property that is still null into a missing-property
     * error.
     */
    override fun fromJson(reader: JsonReader): RebufferingStartedEvent {
        // Optional properties simply keep this null when their key is absent.
        var actionInfoBlock: String? = null
        var activitySessionId: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        // Typed nullable even though the property is required, so that null can mean "never read";
        // the same pattern holds for every required local below.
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
        // Holds a Long here, unlike maxAttainedBitrate below, which is kept as an Int.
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
        var bufferType: BufferType? = null
        reader.beginObject()
        // Keys are handled in whatever order they arrive. If a key is repeated in the input, it is
        // read again and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // If the next name matches an entry in options, selectName consumes it and returns its
            // index. On no match it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // Optional: a string or a JSON null is assigned directly with no check.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required: a JSON null fails here, while reading, before any later key is seen.
                // For example, {"contentKeys": null, "cpSessionId": "a"} stops at this branch.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentKeys",
                        "contentKeys", reader)
                // Required string; an empty string "" is not null and passes.
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId",
                        "cpSessionId", reader)
                // Index 4 must stay equal to the position of cpVideoIndex in options.
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex",
                        "cpVideoIndex", reader)
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentKeys",
                        "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments",
                        "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // The boxed Int adapter lets null through, and null is stored as is.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType",
                        "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId",
                        "pageViewId", reader)
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner", "partner",
                        reader)
                // The same shared stringAdapter as cpSessionId; only the names passed to the
                // exception differ.
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackSessionId",
                        "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productType",
                        "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackIntent",
                        "playbackIntent", reader)
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // Optional; may hold any nested JSON, converted as described on the adapter field.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName",
                        "videoPlayerName", reader)
                20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerVersion",
                        "videoPlayerVersion", reader)
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                // Required even though most other ad fields in this range are optional.
                22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adInsertionType",
                        "adInsertionType", reader)
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                // Optional ad fields 24 to 27 accept null or absence alike.
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // Required Long; an integer with no fraction, such as 128000, is read as is.
                28 -> audioBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("audioBitrate",
                        "audioBitrate", reader)
                29 -> cdnName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnName", "cdnName",
                        reader)
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs",
                        reader)
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia",
                        "localMedia", reader)
                34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate",
                        "maxAllowedVideoBitrate", reader)
                // Read as an Int, so a bitrate value above Int range fails here while the
                // neighbouring Long bitrates would accept it.
                35 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAttainedBitrate",
                        "maxAttainedBitrate", reader)
                36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaFetchSucceeded",
                        "mediaFetchSucceeded", reader)
                37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle",
                        "mediaTitle", reader)
                38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("periodType",
                        "periodType", reader)
                // Required; a null or missing playbackActivity aborts the whole read, with no
                // fallback value.
                39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackActivity",
                        "playbackActivity", reader)
                40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playheadPosition",
                        "playheadPosition", reader)
                41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("presentationType",
                        "presentationType", reader)
                42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl",
                        reader)
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // Optional Long; null is kept.
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                // Required Long, read through the same adapter as audioBitrate.
                46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoAverageBitrate",
                        "videoAverageBitrate", reader)
                47 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate",
                        "videoBitrate", reader)
                48 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded",
                        "preloaded", reader)
                // This is the last index, 49. A property appended to options needs a new branch
                // with index 50.
                49 -> bufferType = bufferTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("bufferType",
                        "bufferType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key, and skipValue drops
                    // its whole value, including nested objects or arrays, so the reader stays
                    // aligned on the next key. If the reader is set to fail on unknown names,
                    // these calls throw instead.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any required check, so a missing-property error is
        // raised only after the entire object has been read.
        reader.endObject()
        // Named arguments are evaluated in source order, so when several required properties are
        // missing, the error names the first one in this list. An empty object {} therefore fails
        // on contentKeys. Optional properties are passed as explicit nulls, which overrides any
        // constructor default they may have.
        return RebufferingStartedEvent(
                actionInfoBlock = actionInfoBlock,
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw JsonExceptions.missingProperty("contentKeys",
                        "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw JsonExceptions.missingProperty("cpSessionId",
                        "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw JsonExceptions.missingProperty("cpVideoIndex",
                        "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw JsonExceptions.missingProperty("experimentKeys",
                        "experimentKeys", reader),
                experiments = experiments ?: throw JsonExceptions.missingProperty("experiments",
                        "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw JsonExceptions.missingProperty("networkType",
                        "networkType", reader),
                pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId",
                        reader),
                partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId",
                        "playbackSessionId", reader),
                productType = productType ?: throw JsonExceptions.missingProperty("productType",
                        "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
                        "playbackIntent", reader),
                playbackLocation = playbackLocation,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw JsonExceptions.missingProperty("subscriptionId",
                        "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw JsonExceptions.missingProperty("videoPlayerName",
                        "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw JsonExceptions.missingProperty("videoPlayerVersion",
                        "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment,
                adInsertionType = adInsertionType ?: throw JsonExceptions.missingProperty("adInsertionType",
                        "adInsertionType", reader),
                adPlayheadPosition = adPlayheadPosition,
                adPodData = adPodData,
                adPodPlacement = adPodPlacement,
                adSessionId = adSessionId,
                adSlotData = adSlotData,
                audioBitrate = audioBitrate ?: throw JsonExceptions.missingProperty("audioBitrate",
                        "audioBitrate", reader),
                cdnName = cdnName ?: throw JsonExceptions.missingProperty("cdnName", "cdnName", reader),
                clientGroupIds = clientGroupIds,
                hasSlugs = hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader),
                liveLatencyAmount = liveLatencyAmount,
                localMedia = localMedia ?: throw JsonExceptions.missingProperty("localMedia", "localMedia",
                        reader),
                maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw JsonExceptions.missingProperty("maxAllowedVideoBitrate",
                        "maxAllowedVideoBitrate", reader),
                maxAttainedBitrate = maxAttainedBitrate ?: throw JsonExceptions.missingProperty("maxAttainedBitrate",
                        "maxAttainedBitrate", reader),
                mediaFetchSucceeded = mediaFetchSucceeded ?: throw JsonExceptions.missingProperty("mediaFetchSucceeded",
                        "mediaFetchSucceeded", reader),
                mediaTitle = mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle",
                        reader),
                periodType = periodType ?: throw JsonExceptions.missingProperty("periodType", "periodType",
                        reader),
                playbackActivity = playbackActivity ?: throw JsonExceptions.missingProperty("playbackActivity",
                        "playbackActivity", reader),
                playheadPosition = playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition",
                        "playheadPosition", reader),
                presentationType = presentationType ?: throw JsonExceptions.missingProperty("presentationType",
                        "presentationType", reader),
                streamUrl = streamUrl ?: throw JsonExceptions.missingProperty("streamUrl", "streamUrl",
                        reader),
                serverGroupIds = serverGroupIds,
                segmentPosition = segmentPosition,
                subscriptionType = subscriptionType,
                videoAverageBitrate = videoAverageBitrate ?: throw JsonExceptions.missingProperty("videoAverageBitrate",
                        "videoAverageBitrate", reader),
                videoBitrate = videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate",
                        "videoBitrate", reader),
                preloaded = preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded",
                        reader),
                bufferType = bufferType ?: throw JsonExceptions.missingProperty("bufferType", "bufferType",
                        reader)
        )
    }

    /**
     * Writes one object containing all 50 keys, in options order. Each value goes through the same
     * delegate adapter that fromJson uses for that key, so the written names match what fromJson
     * expects.
     */
    override fun toJson(writer: JsonWriter, value_: RebufferingStartedEvent?) {
        // A null event cannot be written as an object here. As the message says, callers that need
        // a JSON null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written unconditionally; no property is skipped based on its value.
        writer.beginObject()
        // Optional properties are still named here. Whether a null value appears in the output
        // depends on the writer's serializeNulls setting, because JsonWriter drops a name whose
        // value is null when that setting is off.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Required map, written through the non-null map adapter.
        mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
        writer.name("cpSessionId")
        stringAdapter.toJson(writer, value_.cpSessionId)
        writer.name("cpVideoIndex")
        intAdapter.toJson(writer, value_.cpVideoIndex)
        writer.name("experimentKeys")
        listOfStringAdapter.toJson(writer, value_.experimentKeys)
        writer.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("monotonicTimestamp")
        // Boxed Int adapter, so a null timestamp is written as null rather than failing.
        nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("pageViewId")
        stringAdapter.toJson(writer, value_.pageViewId)
        writer.name("partner")
        partnerAdapter.toJson(writer, value_.partner)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value_.playbackLocation)
        writer.name("qoe")
        // qoe goes through the Map<String, Any> adapter, which picks an adapter for each value
        // from its runtime type.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPlayheadPosition")
        nullableIntAdapter.toJson(writer, value_.adPlayheadPosition)
        writer.name("adPodData")
        // Ad objects may be null and use the nullable adapters.
        nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value_.adSessionId)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("audioBitrate")
        // Required Long fields use the primitive long adapter.
        longAdapter.toJson(writer, value_.audioBitrate)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        // Uses the int adapter, unlike the Long bitrates around it.
        intAdapter.toJson(writer, value_.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackActivity")
        playbackActivityAdapter.toJson(writer, value_.playbackActivity)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value_.streamUrl)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("segmentPosition")
        // Optional Long, which may be null.
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("bufferType")
        // bufferType is the last key written, matching its last position in options.
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        writer.endObject()
    }

    /**
     * Capacity 45 is exactly the length of the result: 21 characters for "GeneratedJsonAdapter(",
     * 23 for the event name and 1 for the closing parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("RebufferingStartedEvent").append(')')
        }
}
