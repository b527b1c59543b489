/*
 * Converts SeekStartedEvent values to and from JSON objects with Moshi, handing each property to a
 * nested adapter chosen by that property's type. The constructor resolves every nested adapter
 * once from the supplied Moshi instance and keeps them in read-only fields that both directions
 * share. fromJson matches each incoming key against a fixed options table, stores values in local
 * holders in whatever order keys arrive, and builds the event only after the closing brace, so a
 * missing required property is caught once at the end. toJson writes all 55 properties in one
 * fixed sequence that mirrors the options table, so output produced here reads back through
 * fromJson.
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
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * The moshi argument is used only while the fields are initialised and is not kept. If Moshi
 * cannot supply an adapter for one of the listed types, the lookup fails here in the constructor,
 * before any JSON is touched.
 */
class SeekStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<SeekStartedEvent>() {
    /**
     * Position i in this table must match branch i of the when in fromJson, because selectName
     * returns the index of the matched name. For example, "seekDistance" sits at index 52 and
     * lands in branch 52. Inserting or reordering a name here without renumbering every later
     * branch would route values into the wrong variables.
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
            "videoBitrate", "preloaded", "cause", "playerSeekDirection", "seekDirection",
            "seekDistance", "seekSize", "skipType")

    /**
     * One adapter serves every string property that may be null, including actionInfoBlock,
     * activitySessionId, interactionId, playbackLocation and others. The trailing name only labels
     * the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * The Map<String, String> type is built with ParameterizedTypes because a class literal drops
     * generic arguments. The List and Map<String, Any> adapters below are built the same way for
     * the same reason.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Shared by all required string properties. This adapter does not reject null itself; fromJson
     * turns a null result into unexpectedNull at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * javaPrimitiveType requests the primitive int adapter, used for the required cpVideoIndex and
     * maxAttainedBitrate. nullableIntAdapter below uses the boxed javaObjectType, so JSON null can
     * come back as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cpVideoIndex")

    /**
     * Required list; a JSON null for experimentKeys fails in fromJson, while an empty array is
     * accepted as an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    /**
     * Each array element is handed to whatever adapter Moshi resolves for ExperimentsDetails at
     * construction.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Shared by monotonicTimestamp and adPlayheadPosition, both of which stay null when absent or
     * when sent as JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Values of qoe are typed Any, so nested content comes back as whatever Moshi's generic Object
     * adapter produces, for example maps, lists, strings, booleans, or numbers read as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * The ad pod data, pod placement and slot data adapters are all nullable, so an event without
     * ad context still decodes with these three left null.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Shared by the six required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate, videoBitrate and seekDistance.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "audioBitrate")

    /**
     * Shared by the four required flags: hasSlugs, localMedia, mediaFetchSucceeded and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSlugs")

    /**
     * Boxed Long adapter shared by the optional liveLatencyAmount, segmentPosition and seekSize.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * PlaybackSeekCause is imported from the media package rather than the models package. Its
     * JSON form is whatever adapter Moshi resolves for that type.
     */
    private val playbackSeekCauseAdapter: JsonAdapter<PlaybackSeekCause> = moshi.adapter(PlaybackSeekCause::class.java, emptySet(), "cause")

    /**
     * playerSeekDirection is required, while the separate SeekDirection type on the next adapter
     * is optional. The two direction types are decoded independently.
     */
    private val playerSeekDirectionAdapter: JsonAdapter<PlayerSeekDirection> = moshi.adapter(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")

    private val nullableSeekDirectionAdapter: JsonAdapter<SeekDirection?> = moshi.adapter(SeekDirection::class.java, emptySet(), "seekDirection")

    private val nullableSkipTypeAdapter: JsonAdapter<SkipType?> = moshi.adapter(SkipType::class.java, emptySet(), "skipType")

    /**
     * Reads one JSON object into a SeekStartedEvent. Values are collected into nullable locals
     * while scanning, then checked and passed to the constructor. Required properties fail in one
     * of two ways: on an explicit JSON null inside the loop, or on absence after the loop.
     */
    override fun fromJson(reader: JsonReader): SeekStartedEvent {
        // The reader must be positioned at an object; beginObject consumes the opening brace, and
        // the matching endObject comes after the loop.
        reader.beginObject()
        // Every holder starts as null. For a required property, null after the loop can only mean
        // the key never appeared, because an explicit JSON null throws inside the loop. For an
        // optional property, null means either absent or sent as null, and the two cases are not
        // told apart.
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
        var cause: PlaybackSeekCause? = null
        var playerSeekDirection: PlayerSeekDirection? = null
        var seekDirection: SeekDirection? = null
        var seekDistance: Long? = null
        var seekSize: Long? = null
        var skipType: SkipType? = null
        // Consumes name/value pairs until the object ends, in any key order. If a key repeats, the
        // later value overwrites the earlier one. For an optional property, a later JSON null
        // clears an earlier value.
        while (reader.hasNext()) {
            // selectName consumes the name only on a match and returns its index into options. On
            // -1 the unmatched name is still pending, so it has to be skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its entire value, nested objects and
                    // arrays included. For example, in {"foo":{"a":1},"cpSessionId":"x"} the whole
                    // foo entry is skipped and reading continues at index 3.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional property: no null check, so whatever the nullable adapter returns, null
                // included, is stored.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // For a required property, an explicit JSON null fails right here, before any
                // later key is read. For example, "contentKeys": null throws unexpectedNull,
                // whereas leaving the key out fails later with missingProperty.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                // Read through the primitive int adapter; the elvis check covers a null result and
                // reports it as unexpectedNull for cpVideoIndex.
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional; uses the boxed adapter, so a JSON null simply leaves
                // monotonicTimestamp null.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // qoe is optional and stored as the generic map produced by the Any-valued
                // adapter.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                // adPlayheadPosition is read as an optional Int, while playheadPosition at index
                // 40 is a required Long.
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // Required Long; JSON null throws here, and absence throws at construction.
                28 -> audioBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                29 -> cdnName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                // maxAttainedBitrate is read as an Int, unlike the other bitrate fields, which are
                // Long.
                35 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackActivity", "playbackActivity", reader)
                40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                47 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
                48 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                49 -> cause = playbackSeekCauseAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cause", "cause", reader)
                50 -> playerSeekDirection = playerSeekDirectionAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playerSeekDirection", "playerSeekDirection", reader)
                // Optional, unlike playerSeekDirection on the previous line, so an event can carry
                // a player direction with no seekDirection at all.
                51 -> seekDirection = nullableSeekDirectionAdapter.fromJson(reader)
                52 -> seekDistance = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("seekDistance", "seekDistance", reader)
                // seekSize is optional, while seekDistance just above is required.
                53 -> seekSize = nullableLongAdapter.fromJson(reader)
                54 -> skipType = nullableSkipTypeAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. It must run after the loop and before construction, so the
        // caller's reader ends up just past this object even when a missing-property error
        // follows.
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several required properties
        // are missing, the first one in this list is reported. For example, contentKeys is
        // reported before cpSessionId, and nothing after the failing argument is checked. Optional
        // properties are passed through unchanged.
        return SeekStartedEvent(
                actionInfoBlock = actionInfoBlock,
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw JsonExceptions.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw JsonExceptions.missingProperty("experimentKeys", "experimentKeys", reader),
                experiments = experiments ?: throw JsonExceptions.missingProperty("experiments", "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType", reader),
                pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId", reader),
                partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType = productType ?: throw JsonExceptions.missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader),
                playbackLocation = playbackLocation,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment,
                adInsertionType = adInsertionType ?: throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader),
                adPlayheadPosition = adPlayheadPosition,
                adPodData = adPodData,
                adPodPlacement = adPodPlacement,
                adSessionId = adSessionId,
                adSlotData = adSlotData,
                audioBitrate = audioBitrate ?: throw JsonExceptions.missingProperty("audioBitrate", "audioBitrate", reader),
                cdnName = cdnName ?: throw JsonExceptions.missingProperty("cdnName", "cdnName", reader),
                clientGroupIds = clientGroupIds,
                hasSlugs = hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader),
                liveLatencyAmount = liveLatencyAmount,
                localMedia = localMedia ?: throw JsonExceptions.missingProperty("localMedia", "localMedia", reader),
                maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw JsonExceptions.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
                maxAttainedBitrate = maxAttainedBitrate ?: throw JsonExceptions.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
                mediaFetchSucceeded = mediaFetchSucceeded ?: throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                mediaTitle = mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader),
                periodType = periodType ?: throw JsonExceptions.missingProperty("periodType", "periodType", reader),
                playbackActivity = playbackActivity ?: throw JsonExceptions.missingProperty("playbackActivity", "playbackActivity", reader),
                playheadPosition = playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader),
                presentationType = presentationType ?: throw JsonExceptions.missingProperty("presentationType", "presentationType", reader),
                streamUrl = streamUrl ?: throw JsonExceptions.missingProperty("streamUrl", "streamUrl", reader),
                serverGroupIds = serverGroupIds,
                segmentPosition = segmentPosition,
                subscriptionType = subscriptionType,
                videoAverageBitrate = videoAverageBitrate ?: throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                videoBitrate = videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate", reader),
                preloaded = preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded", reader),
                cause = cause ?: throw JsonExceptions.missingProperty("cause", "cause", reader),
                playerSeekDirection = playerSeekDirection ?: throw JsonExceptions.missingProperty("playerSeekDirection", "playerSeekDirection", reader),
                seekDirection = seekDirection,
                seekDistance = seekDistance ?: throw JsonExceptions.missingProperty("seekDistance", "seekDistance", reader),
                seekSize = seekSize,
                skipType = skipType
        )
    }

    /**
     * Writes every property, required and optional, under the same names as options and in the
     * same order. Optional values are handed to their nullable adapters as they are, so nulls go
     * through those adapters too.
     */
    override fun toJson(writer: JsonWriter, value: SeekStartedEvent?) {
        // A null event is rejected instead of being written as JSON null. Callers that need JSON
        // null must wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object that endObject closes at the end; the two must stay paired.
        writer.beginObject()
        // Each name call must be followed by exactly one value written by the delegated adapter.
        // Dropping a value write while keeping its name would put two names in a row, which
        // JsonWriter rejects.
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
        // Each map value is written by whichever adapter Moshi picks for that value's runtime
        // type, since the declared value type is Any.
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
        playbackSeekCauseAdapter.toJson(writer, value.cause)
        writer.name("playerSeekDirection")
        playerSeekDirectionAdapter.toJson(writer, value.playerSeekDirection)
        writer.name("seekDirection")
        nullableSeekDirectionAdapter.toJson(writer, value.seekDirection)
        writer.name("seekDistance")
        longAdapter.toJson(writer, value.seekDistance)
        writer.name("seekSize")
        nullableLongAdapter.toJson(writer, value.seekSize)
        writer.name("skipType")
        // skipType is the last of the 55 properties; new properties need a name/value pair here,
        // an entry in options and a branch in fromJson, all at the same position.
        nullableSkipTypeAdapter.toJson(writer, value.skipType)
        // Closes the object; after this the writer can accept a sibling value or finish the
        // document.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type; it includes no event data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SeekStartedEvent)"
    }
}
