/*
 * Converts HeartbeatEvent values to and from JSON objects with Moshi, one named property at a
 * time. The constructor gets a delegate adapter for each distinct property type from the given
 * Moshi and keeps it in a field. Both directions share these fields, and one delegate often serves
 * many properties. fromJson matches each incoming name against the options table and hands the
 * value to its delegate. It keeps the results in locals, checks which properties are required, and
 * then calls the HeartbeatEvent constructor by position. toJson writes the same names in the same
 * order through the same delegates, so the table, the branch indices, the required checks, the
 * constructor arguments and the write sequence must change together.
 */
package com.jalnovo.sdk.pqoe.events.heartbeat

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Types
import unnamed.Util

/**
 * Needs a Moshi that can supply an adapter for every model type imported above. Each lookup runs
 * once, in the field initializers, so if any type has no adapter the constructor fails before the
 * instance exists. After construction the instance keeps no per-call state: fromJson and toJson
 * use only locals and the delegate fields. One instance can therefore serve any number of events.
 */
class HeartbeatEventJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatEvent>() {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches below match on. So actionInfoBlock is 0, playbackIntent is 20 and
     * videoStartTimestamp is 74. Inserting a name in the middle shifts every later index and sends
     * values to the wrong locals unless the branches are renumbered too. Names must match exactly,
     * case included, or the property counts as unknown and is skipped.
     */
    private val options = JsonReader.Options.of("actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "playbackLocation", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "artificialDelay", "artificialDelayDuration", "audioBitrate", "bufferSegmentDuration", "cdnName", "clientGroupIds", "currentThroughput", "cpuPercentage", "freeMemory", "hasSlugs", "isLiveEdge", "liveLatencyAmount", "localMedia", "loopCount", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaBytesDownloaded", "mediaDownloadTotalCount", "mediaDownloadTotalTime", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackDuration", "playbackMode", "playbackState", "playheadPosition", "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName", "playlistAudioTrackType", "playlistSubtitleLanguage", "playlistSubtitleName", "playlistTimedTextTrackType", "preloaded", "presentationType", "sampleType", "screenOrientation", "seekableRangeEndProgramDateTime", "segmentPosition", "serverGroupIds", "subscriptionType", "subtitleVisibility", "totalVst", "videoAverageBitrate", "videoBitrate", "videoStartTimestamp")

    /**
     * Serves every optional string property, such as actionInfoBlock, interactionId,
     * clientGroupIds and the playlist strings. It asks for the same String class with no
     * annotations as stringAdapter below; only the Kotlin type argument differs. The last argument
     * names only the first property that uses the adapter.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "actionInfoBlock")

    /**
     * Values in contentKeys must be JSON strings. Moshi's map adapter rejects an object that
     * repeats a key instead of keeping one value, and an empty object {} yields an empty map,
     * which satisfies the required check.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet<Annotation>(), "contentKeys")

    /**
     * Required strings (cpSessionId, pageViewId, playbackSessionId, subscriptionId,
     * videoPlayerName, videoPlayerVersion, cdnName and mediaTitle) go through this adapter. Its
     * lookup matches the nullable one, so a JSON null is rejected by the Util.unexpectedNull
     * checks in fromJson, not by the adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "cpSessionId")

    /**
     * Integer.TYPE is the primitive int class, whereas nullableIntAdapter asks for the boxed
     * Integer class. Moshi's primitive adapter fails as it reads a JSON null; its boxed adapter
     * returns null instead. Used for the required cpVideoIndex, artificialDelayDuration and
     * mediaDownloadTotalCount.
     */
    private val intAdapter = moshi.adapter<Int>(Integer.TYPE, emptySet<Annotation>(), "cpVideoIndex")

    /**
     * Together with the experiments adapter below, this reads two required lists. An empty JSON
     * array [] is accepted and yields an empty list, while a null or missing property fails.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter = moshi.adapter<List<ExperimentsDetails>>(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet<Annotation>(), "experiments")

    /**
     * Serves monotonicTimestamp, adPlayheadPosition, cpuPercentage, freeMemory, loopCount and
     * playlistAudioChannels. Values must fit in 32 bits and be whole numbers. For example,
     * 3000000000 or 1.5 makes the read fail, while 2.0 reads as 2.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Integer::class.java, emptySet<Annotation>(), "monotonicTimestamp")

    private val networkTypeAdapter = moshi.adapter<NetworkType>(NetworkType::class.java, emptySet<Annotation>(), "networkType")

    private val partnerAdapter = moshi.adapter<Partner>(Partner::class.java, emptySet<Annotation>(), "partner")

    private val productTypeAdapter = moshi.adapter<ProductType>(ProductType::class.java, emptySet<Annotation>(), "productType")

    /**
     * The values in this map go through Moshi's general object handling. JSON numbers come back as
     * Double (a 5 reads as 5.0), nested objects as maps, and arrays as lists. The nullable type
     * lets a missing or null qoe stay null.
     */
    private val nullableMapOfStringAnyAdapter = moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet<Annotation>(), "qoe")

    private val playbackIntentAdapter = moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java, emptySet<Annotation>(), "playbackIntent")

    private val adInsertionTypeAdapter = moshi.adapter<AdInsertionType>(AdInsertionType::class.java, emptySet<Annotation>(), "adInsertionType")

    /**
     * The ad adapters here are nullable, and adPodData, adPodPlacement and adSlotData are optional
     * in fromJson. Only adInsertionType among the ad properties is required.
     */
    private val nullableAdPodDataAdapter = moshi.adapter<AdPodData?>(AdPodData::class.java, emptySet<Annotation>(), "adPodData")

    private val nullableAdPodPlacementAdapter = moshi.adapter<AdPodPlacement?>(AdPodPlacement::class.java, emptySet<Annotation>(), "adPodPlacement")

    private val nullableAdSlotDataAdapter = moshi.adapter<AdSlotData?>(AdSlotData::class.java, emptySet<Annotation>(), "adSlotData")

    /**
     * Primitive boolean, so a JSON null for artificialDelay, hasSlugs, localMedia,
     * mediaFetchSucceeded, preloaded or subtitleVisibility fails during the read. isLiveEdge is
     * the only optional boolean and uses nullableBooleanAdapter.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(java.lang.Boolean.TYPE, emptySet<Annotation>(), "artificialDelay")

    /**
     * Primitive 64-bit reads for the twelve required long properties, from audioBitrate to
     * videoStartTimestamp. A value such as 3000000000, which would overflow the Int fields, is
     * accepted here, but a fraction such as 2.5 still fails.
     */
    private val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet<Annotation>(), "audioBitrate")

    /**
     * javaObjectType gives the boxed java.lang.Long, the nullable counterpart of
     * java.lang.Long.TYPE above. Used for currentThroughput, liveLatencyAmount,
     * seekableRangeEndProgramDateTime and segmentPosition.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet<Annotation>(), "currentThroughput")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "isLiveEdge")

    private val periodTypeAdapter = moshi.adapter<PeriodType>(PeriodType::class.java, emptySet<Annotation>(), "periodType")

    /**
     * playbackMode is optional, whereas playbackState, read by the next adapter, is required.
     */
    private val nullablePlaybackModeAdapter = moshi.adapter<PlaybackMode?>(PlaybackMode::class.java, emptySet<Annotation>(), "playbackMode")

    private val playbackStateAdapter = moshi.adapter<PlaybackState>(PlaybackState::class.java, emptySet<Annotation>(), "playbackState")

    private val nullableAudioTrackTypeAdapter = moshi.adapter<AudioTrackType?>(AudioTrackType::class.java, emptySet<Annotation>(), "playlistAudioTrackType")

    private val nullableTimedTextTrackTypeAdapter = moshi.adapter<TimedTextTrackType?>(TimedTextTrackType::class.java, emptySet<Annotation>(), "playlistTimedTextTrackType")

    private val presentationTypeAdapter = moshi.adapter<PresentationType>(PresentationType::class.java, emptySet<Annotation>(), "presentationType")

    private val heartbeatSampleTypeAdapter = moshi.adapter<HeartbeatSampleType>(HeartbeatSampleType::class.java, emptySet<Annotation>(), "sampleType")

    private val screenOrientationAdapter = moshi.adapter<ScreenOrientation>(ScreenOrientation::class.java, emptySet<Annotation>(), "screenOrientation")

    /**
     * Reads one JSON object and builds a HeartbeatEvent from it, or throws. Properties may come in
     * any order, and names outside the options table are skipped with their values. Required
     * properties must be present and non-null; optional ones stay null when absent. If a name
     * repeats, its branch runs again and the later value replaces the earlier one. The reader must
     * be positioned at the start of an object, or beginObject fails.
     */
    override fun fromJson(reader: JsonReader): HeartbeatEvent {
        // Every property starts as a nullable local, including the required and primitive ones, so
        // that null means not seen yet. The checks after the loop turn any required local still
        // null into a missing-property error.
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
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        var adInsertionType: AdInsertionType? = null
        var adPlayheadPosition: Int? = null
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var adSlotData: AdSlotData? = null
        var artificialDelay: Boolean? = null
        var artificialDelayDuration: Int? = null
        var audioBitrate: Long? = null
        var bufferSegmentDuration: Long? = null
        var cdnName: String? = null
        var clientGroupIds: String? = null
        var currentThroughput: Long? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var isLiveEdge: Boolean? = null
        var liveLatencyAmount: Long? = null
        var localMedia: Boolean? = null
        var loopCount: Int? = null
        var maxAllowedVideoBitrate: Long? = null
        var maxAttainedBitrate: Long? = null
        var mediaBytesDownloaded: Long? = null
        var mediaDownloadTotalCount: Int? = null
        var mediaDownloadTotalTime: Long? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackDuration: Long? = null
        var playbackMode: PlaybackMode? = null
        var playbackState: PlaybackState? = null
        var playheadPosition: Long? = null
        var playlistAudioChannels: Int? = null
        var playlistAudioCodec: String? = null
        var playlistAudioLanguage: String? = null
        var playlistAudioName: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        var playlistSubtitleLanguage: String? = null
        var playlistSubtitleName: String? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        var preloaded: Boolean? = null
        var presentationType: PresentationType? = null
        var sampleType: HeartbeatSampleType? = null
        var screenOrientation: ScreenOrientation? = null
        var seekableRangeEndProgramDateTime: Long? = null
        var segmentPosition: Long? = null
        var serverGroupIds: String? = null
        var subscriptionType: String? = null
        var subtitleVisibility: Boolean? = null
        var totalVst: Long? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        var videoStartTimestamp: Long? = null

        // hasNext turns false at this object's closing brace. Each delegate or skipValue consumes
        // nested objects and arrays whole, so the loop only ever sees this object's own names.
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name matches, selectName consumes it and returns its index. When it returns
            // -1, the name is still unread, which is why that branch must call skipName before
            // skipValue.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional properties are assigned straight from the delegate. A JSON null and a
                // missing key both leave the local null, and nothing afterwards can tell them
                // apart.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // A required property is read into unwrapped first. An explicit JSON null throws
                // at once through Util.unexpectedNull, naming the property, instead of surfacing
                // later as a missing property. So an input with "contentKeys": null fails here,
                // while one with no contentKeys fails after the loop.
                2 -> {
                    val unwrapped = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                    contentKeys = unwrapped
                }
                3 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    cpSessionId = unwrapped
                }
                4 -> {
                    val unwrapped = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    cpVideoIndex = unwrapped
                }
                // An empty array passes, because the only check is for null.
                5 -> {
                    val unwrapped = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    experimentKeys = unwrapped
                }
                6 -> {
                    val unwrapped = listOfExperimentsDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("experiments", "experiments", reader)
                    experiments = unwrapped
                }
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is optional and 32-bit, so a value beyond about 2.1 billion
                // fails the read rather than wrapping around.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> {
                    val unwrapped = networkTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("networkType", "networkType", reader)
                    networkType = unwrapped
                }
                10 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                    pageViewId = unwrapped
                }
                11 -> {
                    val unwrapped = partnerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partner", "partner", reader)
                    partner = unwrapped
                }
                12 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    playbackSessionId = unwrapped
                }
                13 -> {
                    val unwrapped = productTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productType", "productType", reader)
                    productType = unwrapped
                }
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe is the only property typed as a map of arbitrary values, and it is optional.
                // Whatever JSON object appears here is stored without checks on its keys or
                // values.
                15 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                16 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    subscriptionId = unwrapped
                }
                17 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    videoPlayerName = unwrapped
                }
                18 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                    videoPlayerVersion = unwrapped
                }
                19 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                20 -> {
                    val unwrapped = playbackIntentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    playbackIntent = unwrapped
                }
                21 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                22 -> {
                    val unwrapped = adInsertionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    adInsertionType = unwrapped
                }
                // adPlayheadPosition, adPodData, adPodPlacement, adSessionId and adSlotData may
                // all be missing or null, so an event outside an ad break needs only
                // adInsertionType from this group.
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                28 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("artificialDelay", "artificialDelay", reader)
                    artificialDelay = unwrapped
                }
                29 -> {
                    val unwrapped = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("artificialDelayDuration", "artificialDelayDuration", reader)
                    artificialDelayDuration = unwrapped
                }
                30 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audioBitrate", "audioBitrate", reader)
                    audioBitrate = unwrapped
                }
                31 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bufferSegmentDuration", "bufferSegmentDuration", reader)
                    bufferSegmentDuration = unwrapped
                }
                32 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cdnName", "cdnName", reader)
                    cdnName = unwrapped
                }
                33 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                // currentThroughput, cpuPercentage and freeMemory are optional, so a sample that
                // cannot measure them may leave them out.
                34 -> currentThroughput = nullableLongAdapter.fromJson(reader)
                35 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                36 -> freeMemory = nullableIntAdapter.fromJson(reader)
                37 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    hasSlugs = unwrapped
                }
                38 -> isLiveEdge = nullableBooleanAdapter.fromJson(reader)
                39 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                40 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    localMedia = unwrapped
                }
                41 -> loopCount = nullableIntAdapter.fromJson(reader)
                42 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                    maxAllowedVideoBitrate = unwrapped
                }
                43 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                    maxAttainedBitrate = unwrapped
                }
                44 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaBytesDownloaded", "mediaBytesDownloaded", reader)
                    mediaBytesDownloaded = unwrapped
                }
                45 -> {
                    val unwrapped = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader)
                    mediaDownloadTotalCount = unwrapped
                }
                46 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader)
                    mediaDownloadTotalTime = unwrapped
                }
                47 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                    mediaFetchSucceeded = unwrapped
                }
                48 -> {
                    val unwrapped = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    mediaTitle = unwrapped
                }
                49 -> {
                    val unwrapped = periodTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("periodType", "periodType", reader)
                    periodType = unwrapped
                }
                50 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackDuration", "playbackDuration", reader)
                    playbackDuration = unwrapped
                }
                51 -> playbackMode = nullablePlaybackModeAdapter.fromJson(reader)
                52 -> {
                    val unwrapped = playbackStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playbackState", "playbackState", reader)
                    playbackState = unwrapped
                }
                53 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    playheadPosition = unwrapped
                }
                // The playlist audio and subtitle details, indices 54 through 61, are all
                // optional. An event whose media has none of these tracks can leave out all eight.
                54 -> playlistAudioChannels = nullableIntAdapter.fromJson(reader)
                55 -> playlistAudioCodec = nullableStringAdapter.fromJson(reader)
                56 -> playlistAudioLanguage = nullableStringAdapter.fromJson(reader)
                57 -> playlistAudioName = nullableStringAdapter.fromJson(reader)
                58 -> playlistAudioTrackType = nullableAudioTrackTypeAdapter.fromJson(reader)
                59 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
                60 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
                61 -> playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader)
                62 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preloaded", "preloaded", reader)
                    preloaded = unwrapped
                }
                63 -> {
                    val unwrapped = presentationTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("presentationType", "presentationType", reader)
                    presentationType = unwrapped
                }
                64 -> {
                    val unwrapped = heartbeatSampleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sampleType", "sampleType", reader)
                    sampleType = unwrapped
                }
                65 -> {
                    val unwrapped = screenOrientationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("screenOrientation", "screenOrientation", reader)
                    screenOrientation = unwrapped
                }
                66 -> seekableRangeEndProgramDateTime = nullableLongAdapter.fromJson(reader)
                67 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                68 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                69 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                70 -> {
                    val unwrapped = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
                    subtitleVisibility = unwrapped
                }
                71 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalVst", "totalVst", reader)
                    totalVst = unwrapped
                }
                72 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    videoAverageBitrate = unwrapped
                }
                73 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    videoBitrate = unwrapped
                }
                // The branches cover -1 and 0 through 74, which are all the values selectName can
                // return for this 75-name table. If a name is added to options without a branch,
                // its name is consumed but its value is not. The next read then lands on a value
                // and fails.
                74 -> {
                    val unwrapped = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoStartTimestamp", "videoStartTimestamp", reader)
                    videoStartTimestamp = unwrapped
                }
            }
        }
        // Consumes the closing brace. The required checks come after it because a required
        // property may appear anywhere in the object, even last.
        reader.endObject()

        // The 42 required properties are checked in this fixed order, and the first one still null
        // is the one reported. For example, an object lacking both contentKeys and cdnName fails
        // naming contentKeys. From here on every resolved local is non-null.
        val resolvedContentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader)
        val resolvedCpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader)
        val resolvedCpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader)
        val resolvedExperimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader)
        val resolvedExperiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader)
        val resolvedNetworkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader)
        val resolvedPageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader)
        val resolvedPartner = partner ?: throw Util.missingProperty("partner", "partner", reader)
        val resolvedPlaybackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader)
        val resolvedProductType = productType ?: throw Util.missingProperty("productType", "productType", reader)
        val resolvedSubscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        val resolvedVideoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader)
        val resolvedVideoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        val resolvedPlaybackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        val resolvedAdInsertionType = adInsertionType ?: throw Util.missingProperty("adInsertionType", "adInsertionType", reader)
        val resolvedArtificialDelay = artificialDelay ?: throw Util.missingProperty("artificialDelay", "artificialDelay", reader)
        val resolvedArtificialDelayDuration = artificialDelayDuration ?: throw Util.missingProperty("artificialDelayDuration", "artificialDelayDuration", reader)
        val resolvedAudioBitrate = audioBitrate ?: throw Util.missingProperty("audioBitrate", "audioBitrate", reader)
        val resolvedBufferSegmentDuration = bufferSegmentDuration ?: throw Util.missingProperty("bufferSegmentDuration", "bufferSegmentDuration", reader)
        val resolvedCdnName = cdnName ?: throw Util.missingProperty("cdnName", "cdnName", reader)
        val resolvedHasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
        val resolvedLocalMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader)
        val resolvedMaxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw Util.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        val resolvedMaxAttainedBitrate = maxAttainedBitrate ?: throw Util.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)
        val resolvedMediaBytesDownloaded = mediaBytesDownloaded ?: throw Util.missingProperty("mediaBytesDownloaded", "mediaBytesDownloaded", reader)
        val resolvedMediaDownloadTotalCount = mediaDownloadTotalCount ?: throw Util.missingProperty("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader)
        val resolvedMediaDownloadTotalTime = mediaDownloadTotalTime ?: throw Util.missingProperty("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader)
        val resolvedMediaFetchSucceeded = mediaFetchSucceeded ?: throw Util.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        val resolvedMediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader)
        val resolvedPeriodType = periodType ?: throw Util.missingProperty("periodType", "periodType", reader)
        val resolvedPlaybackDuration = playbackDuration ?: throw Util.missingProperty("playbackDuration", "playbackDuration", reader)
        val resolvedPlaybackState = playbackState ?: throw Util.missingProperty("playbackState", "playbackState", reader)
        val resolvedPlayheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader)
        val resolvedPreloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader)
        val resolvedPresentationType = presentationType ?: throw Util.missingProperty("presentationType", "presentationType", reader)
        val resolvedSampleType = sampleType ?: throw Util.missingProperty("sampleType", "sampleType", reader)
        val resolvedScreenOrientation = screenOrientation ?: throw Util.missingProperty("screenOrientation", "screenOrientation", reader)
        val resolvedSubtitleVisibility = subtitleVisibility ?: throw Util.missingProperty("subtitleVisibility", "subtitleVisibility", reader)
        val resolvedTotalVst = totalVst ?: throw Util.missingProperty("totalVst", "totalVst", reader)
        val resolvedVideoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
        val resolvedVideoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader)
        val resolvedVideoStartTimestamp = videoStartTimestamp ?: throw Util.missingProperty("videoStartTimestamp", "videoStartTimestamp", reader)

        // Arguments are positional and must follow the HeartbeatEvent parameter order. Many
        // neighbours share a type, so swapping videoAverageBitrate and videoBitrate, for instance,
        // would still compile but store each value in the other's property. Optional properties
        // pass through as read, possibly null.
        return HeartbeatEvent(
            actionInfoBlock,
            activitySessionId,
            resolvedContentKeys,
            resolvedCpSessionId,
            resolvedCpVideoIndex,
            resolvedExperimentKeys,
            resolvedExperiments,
            interactionId,
            monotonicTimestamp,
            resolvedNetworkType,
            resolvedPageViewId,
            resolvedPartner,
            resolvedPlaybackSessionId,
            resolvedProductType,
            programBoundaryInfoBlock,
            qoe,
            resolvedSubscriptionId,
            resolvedVideoPlayerName,
            resolvedVideoPlayerVersion,
            viewingEnvironment,
            resolvedPlaybackIntent,
            playbackLocation,
            resolvedAdInsertionType,
            adPlayheadPosition,
            adPodData,
            adPodPlacement,
            adSessionId,
            adSlotData,
            resolvedArtificialDelay,
            resolvedArtificialDelayDuration,
            resolvedAudioBitrate,
            resolvedBufferSegmentDuration,
            resolvedCdnName,
            clientGroupIds,
            currentThroughput,
            cpuPercentage,
            freeMemory,
            resolvedHasSlugs,
            isLiveEdge,
            liveLatencyAmount,
            resolvedLocalMedia,
            loopCount,
            resolvedMaxAllowedVideoBitrate,
            resolvedMaxAttainedBitrate,
            resolvedMediaBytesDownloaded,
            resolvedMediaDownloadTotalCount,
            resolvedMediaDownloadTotalTime,
            resolvedMediaFetchSucceeded,
            resolvedMediaTitle,
            resolvedPeriodType,
            resolvedPlaybackDuration,
            playbackMode,
            resolvedPlaybackState,
            resolvedPlayheadPosition,
            playlistAudioChannels,
            playlistAudioCodec,
            playlistAudioLanguage,
            playlistAudioName,
            playlistAudioTrackType,
            playlistSubtitleLanguage,
            playlistSubtitleName,
            playlistTimedTextTrackType,
            resolvedPreloaded,
            resolvedPresentationType,
            resolvedSampleType,
            resolvedScreenOrientation,
            seekableRangeEndProgramDateTime,
            segmentPosition,
            serverGroupIds,
            subscriptionType,
            resolvedSubtitleVisibility,
            resolvedTotalVst,
            resolvedVideoAverageBitrate,
            resolvedVideoBitrate,
            resolvedVideoStartTimestamp
        )
    }

    /**
     * Writes one JSON object holding all 75 properties, in the order of the options table.
     * fromJson can read the result back, though numbers inside qoe return as Double. The event
     * must be non-null; a nullable use has to go through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: HeartbeatEvent?) {
        // The parameter is nullable only because JsonAdapter declares it that way. A null here
        // throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Optional properties are written as a name and a value even when the value is null.
        // Whether the key then appears depends on the writer's serializeNulls setting; by default
        // Moshi drops the name together with the null.
        writer.name("actionInfoBlock")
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
        writer.name("qoe")
        // The map's values are written according to their runtime types, so whatever mix of
        // strings, numbers, booleans, lists or maps the event holds is emitted as is.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value_.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value_.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value_.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value_.playbackLocation)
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
        writer.name("artificialDelay")
        booleanAdapter.toJson(writer, value_.artificialDelay)
        writer.name("artificialDelayDuration")
        intAdapter.toJson(writer, value_.artificialDelayDuration)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value_.audioBitrate)
        writer.name("bufferSegmentDuration")
        longAdapter.toJson(writer, value_.bufferSegmentDuration)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("currentThroughput")
        nullableLongAdapter.toJson(writer, value_.currentThroughput)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, value_.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value_.freeMemory)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("isLiveEdge")
        nullableBooleanAdapter.toJson(writer, value_.isLiveEdge)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("loopCount")
        nullableIntAdapter.toJson(writer, value_.loopCount)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("maxAttainedBitrate")
        longAdapter.toJson(writer, value_.maxAttainedBitrate)
        writer.name("mediaBytesDownloaded")
        longAdapter.toJson(writer, value_.mediaBytesDownloaded)
        writer.name("mediaDownloadTotalCount")
        intAdapter.toJson(writer, value_.mediaDownloadTotalCount)
        writer.name("mediaDownloadTotalTime")
        longAdapter.toJson(writer, value_.mediaDownloadTotalTime)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playbackDuration")
        longAdapter.toJson(writer, value_.playbackDuration)
        writer.name("playbackMode")
        nullablePlaybackModeAdapter.toJson(writer, value_.playbackMode)
        writer.name("playbackState")
        playbackStateAdapter.toJson(writer, value_.playbackState)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("playlistAudioChannels")
        nullableIntAdapter.toJson(writer, value_.playlistAudioChannels)
        writer.name("playlistAudioCodec")
        nullableStringAdapter.toJson(writer, value_.playlistAudioCodec)
        writer.name("playlistAudioLanguage")
        nullableStringAdapter.toJson(writer, value_.playlistAudioLanguage)
        writer.name("playlistAudioName")
        nullableStringAdapter.toJson(writer, value_.playlistAudioName)
        writer.name("playlistAudioTrackType")
        nullableAudioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
        writer.name("playlistSubtitleLanguage")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
        writer.name("playlistSubtitleName")
        nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
        writer.name("playlistTimedTextTrackType")
        nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.name("sampleType")
        heartbeatSampleTypeAdapter.toJson(writer, value_.sampleType)
        writer.name("screenOrientation")
        screenOrientationAdapter.toJson(writer, value_.screenOrientation)
        writer.name("seekableRangeEndProgramDateTime")
        nullableLongAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("subtitleVisibility")
        booleanAdapter.toJson(writer, value_.subtitleVisibility)
        writer.name("totalVst")
        longAdapter.toJson(writer, value_.totalVst)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        writer.name("videoStartTimestamp")
        longAdapter.toJson(writer, value_.videoStartTimestamp)
        // Every name above is written unconditionally, so the output always has the same key order
        // as the options table. A new property needs a name and value pair here as well as an
        // entry in that table.
        writer.endObject()
    }

    /**
     * Returns the fixed label GeneratedJsonAdapter(HeartbeatEvent). The capacity 36 is exactly its
     * length: 20 characters for the first part plus 16 for the second, so the builder never grows.
     */
    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter").append("(HeartbeatEvent)").toString()
    }
}
