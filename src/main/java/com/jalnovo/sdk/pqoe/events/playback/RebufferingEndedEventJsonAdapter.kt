/*
 * Converts RebufferingEndedEvent objects to and from JSON objects with Moshi's streaming
 * JsonReader and JsonWriter. The constructor gets one delegate adapter per value type from the
 * supplied Moshi, and both directions pass every property through those shared delegates. Reading
 * matches keys against a fixed table of 51 names and keeps the last value seen for each. It then
 * requires 33 of them to be present and non-null before calling the event constructor, while the
 * other 18 default to null. Writing emits all 51 keys in the table's order, and the adapter holds
 * no state between calls apart from the delegates fixed at construction.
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
 * All delegate lookups against moshi happen once, while this object is built. If moshi cannot
 * supply an adapter for one of the model types, construction fails rather than a later read or
 * write. After construction, reads and writes do no lookups.
 */
class RebufferingEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<RebufferingEndedEvent>() {

    /**
     * Each name's position in this list is the index selectName returns, and the when branches in
     * fromJson are keyed by those indices. Inserting, removing or reordering a name therefore
     * moves every later branch onto the wrong property. For example, "duration" is entry 50 and is
     * handled only by branch 50. Matching is by exact name, so a key that differs only in case
     * counts as unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "actionInfoBlock",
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
            "videoBitrate",
            "preloaded",
            "bufferType",
            "duration",
        )

    /**
     * Shared by the ten optional string properties. It asks Moshi for the same String::class.java
     * as stringAdapter below. The difference between optional and required strings comes only from
     * the declared type and from the null checks in fromJson, not from the delegate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "actionInfoBlock")
    /**
     * Delegate for contentKeys, typed as a map from String to String, so a value in that map that
     * is not a string fails the read.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    /**
     * Shared by the nine required string properties, from cpSessionId through streamUrl. A null it
     * returns is turned into an unexpectedNull error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")
    /**
     * Uses the primitive Int class and serves cpVideoIndex and maxAttainedBitrate. Values must fit
     * in an Int: 3000000000 exceeds 2147483647, so JsonReader cannot read it as an int and the
     * read fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")
    /**
     * Asks for the boxed Integer type through javaObjectType so that a JSON null can come back as
     * null. Shared by monotonicTimestamp and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    /**
     * Values are typed Any, so Moshi reads them as plain JSON structures: maps, lists, strings,
     * booleans, null, and numbers as Double. For example, {"x":5} is read back with x equal to
     * 5.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")
    /**
     * The three ad model delegates are declared nullable, so adPodData, adPodPlacement and
     * adSlotData may be absent or null without failing the read.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")
    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")
    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")
    /**
     * Shared by the six required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate, videoBitrate and duration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "audioBitrate")
    /**
     * Shared by the four required flags: hasSlugs, localMedia, mediaFetchSucceeded and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")
    /**
     * Boxed Long, so JSON null is allowed. Shared by liveLatencyAmount and segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")
    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")
    private val bufferTypeAdapter: JsonAdapter<BufferType> = moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

    /**
     * The reader must be positioned at the start of an object, because beginObject fails
     * otherwise. Each property is buffered in a nullable local, which lets keys arrive in any
     * order. Validation and construction wait until the closing brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): RebufferingEndedEvent {
        reader.beginObject()
        // Every local starts as null. For a required property, null here means the key has not
        // been seen yet. For an optional one, it means the key was absent or was given as null,
        // and the two cases cannot be told apart afterwards.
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
        var qoe: Map<String, Any?>? = null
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
        var bufferType: BufferType? = null
        var duration: Long? = null
        // Runs once per key in the object. A key that appears twice is read twice, and the later
        // value replaces the earlier one.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both skips are needed.
                    // skipName drops the key and skipValue drops its whole value, nested objects
                    // or arrays included. Without them, the reader would try to treat the value as
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional property: a JSON null is stored as is, so a null given after an earlier
                // non-null value clears it.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required property: a JSON null is rejected here with unexpectedNull naming the
                // key. The error is raised at once, even if a later duplicate key would have
                // supplied a value. An absent key is handled separately after the loop.
                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                3 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                4 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                5 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    }
                }
                6 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Reads through the boxed Int delegate, so a null is kept, but a number outside
                // the Int range still fails.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                10 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                11 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                    }
                }
                12 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }
                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                    }
                }
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // The whole qoe value is read through the Any-typed map delegate. Its numeric
                // entries come back as Double, and a null leaves qoe null.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                19 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                20 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                    }
                }
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                22 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                // Shares the boxed Int delegate with monotonicTimestamp, so it has the same Int
                // range limit.
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                // The ad model values are parsed by whatever adapters moshi supplied for those
                // types, and null is accepted for each of them.
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                28 -> {
                    audioBitrate = longAdapter.fromJson(reader)
                    if (audioBitrate == null) {
                        throw JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                    }
                }
                29 -> {
                    cdnName = stringAdapter.fromJson(reader)
                    if (cdnName == null) {
                        throw JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                    }
                }
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    if (localMedia == null) {
                        throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }
                34 -> {
                    maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                    if (maxAllowedVideoBitrate == null) {
                        throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                    }
                }
                35 -> {
                    // Unlike the other bitrate properties, which are Long, this one is read as an
                    // Int. A value above 2147483647 fails here even though the same number would
                    // be accepted for videoBitrate.
                    maxAttainedBitrate = intAdapter.fromJson(reader)
                    if (maxAttainedBitrate == null) {
                        throw JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                    }
                }
                36 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                    }
                }
                37 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }
                38 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    if (periodType == null) {
                        throw JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                    }
                }
                39 -> {
                    playbackActivity = playbackActivityAdapter.fromJson(reader)
                    if (playbackActivity == null) {
                        throw JsonExceptions.unexpectedNull("playbackActivity", "playbackActivity", reader)
                    }
                }
                40 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                41 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    if (presentationType == null) {
                        throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                    }
                }
                42 -> {
                    streamUrl = stringAdapter.fromJson(reader)
                    if (streamUrl == null) {
                        throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                    }
                }
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    }
                }
                47 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    }
                }
                48 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }
                49 -> {
                    bufferType = bufferTypeAdapter.fromJson(reader)
                    if (bufferType == null) {
                        throw JsonExceptions.unexpectedNull("bufferType", "bufferType", reader)
                    }
                }
                50 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw JsonExceptions.unexpectedNull("duration", "duration", reader)
                    }
                }
            }
        }
        // Consumes the closing brace. Any missing-property error below is raised only after the
        // whole object has been read.
        reader.endObject()
        // The presence checks run in this fixed order, and the first failure stops the read. An
        // object lacking both cpSessionId and duration is reported as missing cpSessionId. These
        // checks are what allow the values to be passed below as non-null.
        if (contentKeys == null) {
            throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader)
        }
        if (cpSessionId == null) {
            throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId", reader)
        }
        if (cpVideoIndex == null) {
            throw JsonExceptions.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
        }
        if (experimentKeys == null) {
            throw JsonExceptions.missingProperty("experimentKeys", "experimentKeys", reader)
        }
        if (experiments == null) {
            throw JsonExceptions.missingProperty("experiments", "experiments", reader)
        }
        if (networkType == null) {
            throw JsonExceptions.missingProperty("networkType", "networkType", reader)
        }
        if (pageViewId == null) {
            throw JsonExceptions.missingProperty("pageViewId", "pageViewId", reader)
        }
        if (partner == null) {
            throw JsonExceptions.missingProperty("partner", "partner", reader)
        }
        if (playbackSessionId == null) {
            throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader)
        }
        if (productType == null) {
            throw JsonExceptions.missingProperty("productType", "productType", reader)
        }
        if (playbackIntent == null) {
            throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader)
        }
        if (subscriptionId == null) {
            throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        if (videoPlayerName == null) {
            throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader)
        }
        if (videoPlayerVersion == null) {
            throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        if (adInsertionType == null) {
            throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader)
        }
        if (audioBitrate == null) {
            throw JsonExceptions.missingProperty("audioBitrate", "audioBitrate", reader)
        }
        if (cdnName == null) {
            throw JsonExceptions.missingProperty("cdnName", "cdnName", reader)
        }
        if (hasSlugs == null) {
            throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader)
        }
        if (localMedia == null) {
            throw JsonExceptions.missingProperty("localMedia", "localMedia", reader)
        }
        if (maxAllowedVideoBitrate == null) {
            throw JsonExceptions.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        }
        if (maxAttainedBitrate == null) {
            throw JsonExceptions.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
        }
        if (mediaFetchSucceeded == null) {
            throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        if (mediaTitle == null) {
            throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader)
        }
        if (periodType == null) {
            throw JsonExceptions.missingProperty("periodType", "periodType", reader)
        }
        if (playbackActivity == null) {
            throw JsonExceptions.missingProperty("playbackActivity", "playbackActivity", reader)
        }
        if (playheadPosition == null) {
            throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader)
        }
        if (presentationType == null) {
            throw JsonExceptions.missingProperty("presentationType", "presentationType", reader)
        }
        if (streamUrl == null) {
            throw JsonExceptions.missingProperty("streamUrl", "streamUrl", reader)
        }
        if (videoAverageBitrate == null) {
            throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        if (videoBitrate == null) {
            throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate", reader)
        }
        if (preloaded == null) {
            throw JsonExceptions.missingProperty("preloaded", "preloaded", reader)
        }
        if (bufferType == null) {
            throw JsonExceptions.missingProperty("bufferType", "bufferType", reader)
        }
        if (duration == null) {
            throw JsonExceptions.missingProperty("duration", "duration", reader)
        }
        // Every required local has been checked for null above, so Kotlin smart-casts them to
        // non-null types here. Optional locals pass through as null when absent.
        return RebufferingEndedEvent(
            actionInfoBlock = actionInfoBlock,
            activitySessionId = activitySessionId,
            contentKeys = contentKeys,
            cpSessionId = cpSessionId,
            cpVideoIndex = cpVideoIndex,
            experimentKeys = experimentKeys,
            experiments = experiments,
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType,
            pageViewId = pageViewId,
            partner = partner,
            playbackSessionId = playbackSessionId,
            productType = productType,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent,
            playbackLocation = playbackLocation,
            qoe = qoe,
            subscriptionId = subscriptionId,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType,
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate,
            cdnName = cdnName,
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs,
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            maxAttainedBitrate = maxAttainedBitrate,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle,
            periodType = periodType,
            playbackActivity = playbackActivity,
            playheadPosition = playheadPosition,
            presentationType = presentationType,
            streamUrl = streamUrl,
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,
            preloaded = preloaded,
            bufferType = bufferType,
            duration = duration
        )
    }

    /**
     * Writes a complete JSON object for one event. Keys are written in the same order as the
     * options table, and each value goes through the same delegate that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: RebufferingEndedEvent?) {
        // A null event is refused with a NullPointerException instead of being written as JSON
        // null. The message points to the nullSafe wrapper for callers that need null written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer must be at a point where a value is allowed, such as the top level, an array
        // element, or right after a name.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // A null optional value reaches the writer as a null. Whether the key then appears with
        // null or is left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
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
        // Written through the boxed Int delegate, so a null timestamp is passed to the writer as a
        // null value.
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
        // The qoe map is written entry by entry with its runtime value types. A value that was
        // read back as a Double is written as a number again.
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
        nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value_.adSessionId)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("audioBitrate")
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
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        writer.name("duration")
        // duration is the last key, which matches its final place in the options table.
        longAdapter.toJson(writer, value_.duration)
        // Closes the object begun above. Every name written in between has had its value written,
        // which keeps the writer's nesting balanced.
        writer.endObject()
    }

    /**
     * Returns a fixed label for the adapter rather than describing any event.
     */
    override fun toString(): String {
        // The capacity of 43 equals the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 21 for the type name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RebufferingEndedEvent")
            append(')')
        }
    }
}
