/*
 * Converts PlaybackEventData to and from a JSON object with Moshi, one property per key, using one
 * child adapter per value type that is looked up once when this adapter is built. fromJson walks
 * the object's keys by their index in a fixed name table, keeps each value in a local, and rejects
 * JSON null for properties typed as non-null. After the object closes, it calls the primary
 * constructor if playbackLocation was present. Otherwise it calls a cached reflective constructor
 * that takes a default bit mask, so playbackLocation gets its declared default. toJson writes the
 * same keys back in table order.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.SeekDirection
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve every read
 * and write. All child adapters are resolved from the given Moshi in the property initializers, so
 * building this class fails at once if any property type has no adapter.
 */
internal class PlaybackEventDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackEventData>() {

    @Volatile
    private var constructorRef: Constructor<PlaybackEventData>? = null

    /**
     * selectName returns the position of a key in this table, and fromJson's branches 0 to 54
     * depend on that position, so a name must never be inserted, removed or moved here without
     * renumbering those branches. Example: "playbackLocation" is the 55th entry, so it arrives as
     * 54.
     */
    private val options = JsonReader.Options.of("playbackActivity", "productType",
            "streamUrl", "playbackSessionId", "playheadPosition", "videoBitrate",
            "videoAverageBitrate", "audioBitrate", "maxAllowedVideoBitrate",
            "segmentPosition", "cdnName", "periodType", "presentationType", "networkType",
            "liveLatencyAmount", "cause", "bufferType", "duration", "playerSeekDirection",
            "seekDistance", "seekDirection", "seekSize", "playbackError", "playbackErrorDetail",
            "cdnRequestedTrail", "cdnFailedTrail", "cdnFallbackCount", "isCdnFallback",
            "contentKeys", "clientGroupIds", "serverGroupIds", "monotonicTimestamp",
            "adInsertionType", "hasSlugs", "subscriptionType", "adSessionId",
            "adPodPlacement", "adPodData", "adSlotData", "adPlayheadPosition", "videoPlayerName",
            "videoPlayerVersion", "localMedia", "cdnVendor", "cdnWithOrigin", "mediaSegmentType",
            "serverRequest", "interactionId", "mediaFetchSucceeded", "maxAttainedBitrate",
            "skipType", "programBoundaryInfoBlock", "preloaded", "playbackIntent", "playbackLocation")

    /**
     * The third argument is only a property name that Moshi puts in its error text if no adapter
     * can be found; the adapter itself serves whichever property uses it.
     */
    private val playbackActivityAdapter = moshi.adapter<PlaybackActivity>(PlaybackActivity::class.java,
            emptySet(), "playbackActivity")

    private val productTypeAdapter = moshi.adapter<ProductType>(ProductType::class.java,
            emptySet(), "productType")

    /**
     * Shared by every String property that must not be null (streamUrl, playbackSessionId,
     * cdnName, videoPlayerName, videoPlayerVersion); the streamUrl label only affects error text.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "streamUrl")

    /**
     * Long::class.java is the primitive long here, matching the non-null Long properties. The
     * nullable variant below asks for the boxed java.lang.Long instead, so each property gets the
     * adapter that fits its Kotlin nullability.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java,
            emptySet(), "playheadPosition")

    /**
     * Used for segmentPosition, liveLatencyAmount, duration, seekDistance and seekSize; for each
     * of them, both an absent key and a JSON null end up as null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "segmentPosition")

    private val periodTypeAdapter = moshi.adapter<PeriodType>(PeriodType::class.java,
            emptySet(), "periodType")

    private val presentationTypeAdapter = moshi.adapter<PresentationType>(PresentationType::class.java,
            emptySet(), "presentationType")

    private val networkTypeAdapter = moshi.adapter<NetworkType>(NetworkType::class.java,
            emptySet(), "networkType")

    /**
     * Built from the same String class as stringAdapter; only the declared Kotlin type differs. So
     * the null checks in fromJson, not the adapter, decide which String properties may be null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "cause")

    private val nullableBufferTypeAdapter = moshi.adapter<BufferType?>(BufferType::class.java,
            emptySet(), "bufferType")

    private val nullablePlayerSeekDirectionAdapter =
            moshi.adapter<PlayerSeekDirection?>(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")

    private val nullableSeekDirectionAdapter =
            moshi.adapter<SeekDirection?>(SeekDirection::class.java, emptySet(), "seekDirection")

    private val nullableQoePlaybackErrorAdapter =
            moshi.adapter<QoePlaybackError?>(QoePlaybackError::class.java, emptySet(), "playbackError")

    /**
     * newParameterizedType keeps the element type, so Moshi resolves an adapter for List<String>
     * rather than a raw List; cdnRequestedTrail and cdnFailedTrail both use it.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
            newParameterizedType(List::class.java, String::class.java), emptySet(),
            "cdnRequestedTrail")

    /**
     * Boxed Int, shared by cdnFallbackCount, monotonicTimestamp, adPlayheadPosition and
     * maxAttainedBitrate.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "cdnFallbackCount")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isCdnFallback")

    /**
     * The only map property has no nullable variant, so contentKeys must be present and non-null
     * in every decoded object.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
            newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "contentKeys")

    private val adInsertionTypeAdapter =
            moshi.adapter<AdInsertionType>(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * Primitive boolean adapter for the four required flags: hasSlugs, localMedia,
     * mediaFetchSucceeded and preloaded. isCdnFallback, which may be null, uses the boxed adapter
     * above instead.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasSlugs")

    private val nullableAdPodPlacementAdapter =
            moshi.adapter<AdPodPlacement?>(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdPodDataAdapter =
            moshi.adapter<AdPodData?>(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdSlotDataAdapter =
            moshi.adapter<AdSlotData?>(AdSlotData::class.java, emptySet(), "adSlotData")

    private val nullableMediaSegmentTypeAdapter =
            moshi.adapter<MediaSegmentType?>(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    private val nullableServerRequestAdapter =
            moshi.adapter<ServerRequest?>(ServerRequest::class.java, emptySet(), "serverRequest")

    private val nullableSkipTypeAdapter =
            moshi.adapter<SkipType?>(SkipType::class.java, emptySet(), "skipType")

    /**
     * playbackIntent is required even though it sits near the end of the table; only
     * playbackLocation, after it, is left to a constructor default in this adapter.
     */
    private val playbackIntentAdapter =
            moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Reads one JSON object into PlaybackEventData. Keys may come in any order and unknown ones
     * are skipped. When a key appears twice, the later value replaces the earlier one, because
     * each branch simply reassigns its local. A required property fails in one of two ways: a JSON
     * null throws unexpectedNull while reading, and a missing key throws missingProperty when the
     * constructor arguments are built after the object closes.
     */
    override fun fromJson(reader: JsonReader): PlaybackEventData {
        // Every local starts as null, which means the key has not been seen. For the nullable
        // properties, this is also the value passed on when the key is absent.
        var playbackActivity: PlaybackActivity? = null
        var productType: ProductType? = null
        var streamUrl: String? = null
        var playbackSessionId: String? = null
        var playheadPosition: Long? = null
        var videoBitrate: Long? = null
        var videoAverageBitrate: Long? = null
        var audioBitrate: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var segmentPosition: Long? = null
        var cdnName: String? = null
        var periodType: PeriodType? = null
        var presentationType: PresentationType? = null
        var networkType: NetworkType? = null
        var liveLatencyAmount: Long? = null
        var cause: String? = null
        var bufferType: BufferType? = null
        var duration: Long? = null
        var playerSeekDirection: PlayerSeekDirection? = null
        var seekDistance: Long? = null
        var seekDirection: SeekDirection? = null
        var seekSize: Long? = null
        var playbackError: QoePlaybackError? = null
        var playbackErrorDetail: String? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var isCdnFallback: Boolean? = null
        var contentKeys: Map<String, String>? = null
        var clientGroupIds: String? = null
        var serverGroupIds: String? = null
        var monotonicTimestamp: Int? = null
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var subscriptionType: String? = null
        var adSessionId: String? = null
        var adPodPlacement: AdPodPlacement? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adPlayheadPosition: Int? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var localMedia: Boolean? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var mediaSegmentType: MediaSegmentType? = null
        var serverRequest: ServerRequest? = null
        var interactionId: String? = null
        var mediaFetchSucceeded: Boolean? = null
        var maxAttainedBitrate: Int? = null
        var skipType: SkipType? = null
        var programBoundaryInfoBlock: String? = null
        var preloaded: Boolean? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        // Bit mask of constructor parameters still to be defaulted, starting with every bit set.
        // Only bit 22 is ever cleared, for playbackLocation; the check after endObject shows how
        // the mask is used.
        var mask0 = -1
        // Throws if the next token is not the start of an object, so a top-level array or scalar
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the key against options without building a String when the key is listed. A
            // listed key is consumed here; an unlisted one returns -1 with the name still unread.
            when (reader.selectName(options)) {
                // Required-property pattern: the child adapter's result is kept only if it is
                // non-null. Otherwise unexpectedNull reports the property and the reader's current
                // path.
                0 -> playbackActivity = playbackActivityAdapter.fromJson(reader)
                        ?: throw unexpectedNull("playbackActivity", "playbackActivity", reader)
                1 -> productType = productTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productType", "productType", reader)
                2 -> streamUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("streamUrl", "streamUrl", reader)
                3 -> playbackSessionId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                4 -> playheadPosition = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("playheadPosition", "playheadPosition", reader)
                5 -> videoBitrate = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoBitrate", "videoBitrate", reader)
                6 -> videoAverageBitrate = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                7 -> audioBitrate = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("audioBitrate", "audioBitrate", reader)
                8 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                // Nullable-property pattern: the adapter's result is stored as it is, null
                // included. No mask bit changes, since these properties are passed explicitly on
                // both construction paths.
                9 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                10 -> cdnName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cdnName", "cdnName", reader)
                11 -> periodType = periodTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("periodType", "periodType", reader)
                12 -> presentationType = presentationTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("presentationType", "presentationType", reader)
                13 -> networkType = networkTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("networkType", "networkType", reader)
                14 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                15 -> cause = nullableStringAdapter.fromJson(reader)
                16 -> bufferType = nullableBufferTypeAdapter.fromJson(reader)
                17 -> duration = nullableLongAdapter.fromJson(reader)
                18 -> playerSeekDirection = nullablePlayerSeekDirectionAdapter.fromJson(reader)
                19 -> seekDistance = nullableLongAdapter.fromJson(reader)
                20 -> seekDirection = nullableSeekDirectionAdapter.fromJson(reader)
                21 -> seekSize = nullableLongAdapter.fromJson(reader)
                22 -> playbackError = nullableQoePlaybackErrorAdapter.fromJson(reader)
                23 -> playbackErrorDetail = nullableStringAdapter.fromJson(reader)
                24 -> cdnRequestedTrail = nullableListOfStringAdapter.fromJson(reader)
                25 -> cdnFailedTrail = nullableListOfStringAdapter.fromJson(reader)
                26 -> cdnFallbackCount = nullableIntAdapter.fromJson(reader)
                27 -> isCdnFallback = nullableBooleanAdapter.fromJson(reader)
                // contentKeys is the one required property decoded through a parameterized
                // adapter; an empty JSON object is accepted and gives an empty map.
                28 -> contentKeys = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
                29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                30 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                32 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
                33 -> hasSlugs = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
                34 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                35 -> adSessionId = nullableStringAdapter.fromJson(reader)
                36 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                37 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                38 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                39 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                40 -> videoPlayerName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                41 -> videoPlayerVersion = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                42 -> localMedia = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("localMedia", "localMedia", reader)
                43 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                44 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                45 -> mediaSegmentType = nullableMediaSegmentTypeAdapter.fromJson(reader)
                46 -> serverRequest = nullableServerRequestAdapter.fromJson(reader)
                47 -> interactionId = nullableStringAdapter.fromJson(reader)
                48 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                49 -> maxAttainedBitrate = nullableIntAdapter.fromJson(reader)
                50 -> skipType = nullableSkipTypeAdapter.fromJson(reader)
                51 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                52 -> preloaded = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("preloaded", "preloaded", reader)
                53 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                        ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
                // playbackLocation is the only branch that touches mask0, because it is the only
                // listed property whose absence is handed to the class's default. An explicit JSON
                // null still counts as read and passes null through.
                54 -> {
                    playbackLocation = nullableStringAdapter.fromJson(reader)
                    // playbackLocation was read, so its default no longer applies
                    mask0 = mask0 and (1 shl 22).inv()
                }
                -1 -> {
                    // Unlisted key: the name and its whole value, nested objects and arrays
                    // included, are discarded, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and throws if the object is not properly closed. Every
        // missing-property check runs after this point, so a check can only fail once the whole
        // object has been read.
        reader.endObject()
        // (1 shl 22).inv() has every bit set except bit 22, which is -4194305, so this branch runs
        // only when playbackLocation was read. Example: mask0 starts at -1, the branch for index
        // 54 clears bit 22, and the two values then match. If the key never appeared, mask0 stays
        // -1 and the reflective path below runs.
        if (mask0 == (1 shl 22).inv()) {
            // Every listed property has been read, so the primary constructor is called with named
            // arguments. The three Map parameters after playbackLocation are left out here, so
            // their declared defaults apply.
            return PlaybackEventData(
                    playbackActivity = playbackActivity
                            ?: throw missingProperty("playbackActivity", "playbackActivity", reader),
                    productType = productType
                            ?: throw missingProperty("productType", "productType", reader),
                    streamUrl = streamUrl ?: throw missingProperty("streamUrl", "streamUrl", reader),
                    playbackSessionId = playbackSessionId
                            ?: throw missingProperty("playbackSessionId", "playbackSessionId", reader),
                    playheadPosition = playheadPosition
                            ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
                    videoBitrate = videoBitrate
                            ?: throw missingProperty("videoBitrate", "videoBitrate", reader),
                    videoAverageBitrate = videoAverageBitrate
                            ?: throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                    audioBitrate = audioBitrate
                            ?: throw missingProperty("audioBitrate", "audioBitrate", reader),
                    maxAllowedVideoBitrate = maxAllowedVideoBitrate
                            ?: throw missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
                    segmentPosition = segmentPosition,
                    cdnName = cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
                    periodType = periodType
                            ?: throw missingProperty("periodType", "periodType", reader),
                    presentationType = presentationType
                            ?: throw missingProperty("presentationType", "presentationType", reader),
                    networkType = networkType
                            ?: throw missingProperty("networkType", "networkType", reader),
                    liveLatencyAmount = liveLatencyAmount,
                    cause = cause,
                    bufferType = bufferType,
                    duration = duration,
                    playerSeekDirection = playerSeekDirection,
                    seekDistance = seekDistance,
                    seekDirection = seekDirection,
                    seekSize = seekSize,
                    playbackError = playbackError,
                    playbackErrorDetail = playbackErrorDetail,
                    cdnRequestedTrail = cdnRequestedTrail,
                    cdnFailedTrail = cdnFailedTrail,
                    cdnFallbackCount = cdnFallbackCount,
                    isCdnFallback = isCdnFallback,
                    contentKeys = contentKeys
                            ?: throw missingProperty("contentKeys", "contentKeys", reader),
                    clientGroupIds = clientGroupIds,
                    serverGroupIds = serverGroupIds,
                    monotonicTimestamp = monotonicTimestamp,
                    adInsertionType = adInsertionType
                            ?: throw missingProperty("adInsertionType", "adInsertionType", reader),
                    hasSlugs = hasSlugs
                            ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
                    subscriptionType = subscriptionType,
                    adSessionId = adSessionId,
                    adPodPlacement = adPodPlacement,
                    adPodData = adPodData,
                    adSlotData = adSlotData,
                    adPlayheadPosition = adPlayheadPosition,
                    videoPlayerName = videoPlayerName
                            ?: throw missingProperty("videoPlayerName", "videoPlayerName", reader),
                    videoPlayerVersion = videoPlayerVersion
                            ?: throw missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                    localMedia = localMedia
                            ?: throw missingProperty("localMedia", "localMedia", reader),
                    cdnVendor = cdnVendor,
                    cdnWithOrigin = cdnWithOrigin,
                    mediaSegmentType = mediaSegmentType,
                    serverRequest = serverRequest,
                    interactionId = interactionId,
                    mediaFetchSucceeded = mediaFetchSucceeded
                            ?: throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                    maxAttainedBitrate = maxAttainedBitrate,
                    skipType = skipType,
                    programBoundaryInfoBlock = programBoundaryInfoBlock,
                    preloaded = preloaded
                            ?: throw missingProperty("preloaded", "preloaded", reader),
                    playbackIntent = playbackIntent
                            ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
                    playbackLocation = playbackLocation)
        }
        // Absent properties with defaults go through the synthetic defaults constructor
        val localConstructor: Constructor<PlaybackEventData> = this.constructorRef
                ?: PlaybackEventData::class.java.getDeclaredConstructor(
                        PlaybackActivity::class.java, ProductType::class.java,
                        String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Long::class.javaObjectType,
                        String::class.java, PeriodType::class.java,
                        PresentationType::class.java, NetworkType::class.java,
                        Long::class.javaObjectType, String::class.java, BufferType::class.java,
                        Long::class.javaObjectType, PlayerSeekDirection::class.java,
                        Long::class.javaObjectType, SeekDirection::class.java,
                        Long::class.javaObjectType, QoePlaybackError::class.java,
                        String::class.java, List::class.java, List::class.java,
                        Int::class.javaObjectType, Boolean::class.javaObjectType,
                        Map::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, AdInsertionType::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        AdPodPlacement::class.java, AdPodData::class.java, AdSlotData::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                        MediaSegmentType::class.java, ServerRequest::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaObjectType, SkipType::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, PlaybackIntent::class.java,
                        String::class.java, Map::class.java, Map::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the lookup above: the 55 properties in declaration order, null for the
        // three Map parameters after playbackLocation, then two int masks, and finally null for
        // the marker. The first mask is -1 and the second is mask0, which covers parameters 32
        // onward. playbackLocation is parameter 54, so its bit is 54 - 32 = 22. The Map parameters
        // are bits 23 to 25, which stay set so their defaults apply. If any parameter type differs
        // from the constructor's real signature, getDeclaredConstructor throws
        // NoSuchMethodException. An exception thrown inside the constructor comes back wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(
                playbackActivity
                        ?: throw missingProperty("playbackActivity", "playbackActivity", reader),
                productType ?: throw missingProperty("productType", "productType", reader),
                streamUrl ?: throw missingProperty("streamUrl", "streamUrl", reader),
                playbackSessionId
                        ?: throw missingProperty("playbackSessionId", "playbackSessionId", reader),
                playheadPosition
                        ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
                videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate", reader),
                videoAverageBitrate
                        ?: throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                audioBitrate ?: throw missingProperty("audioBitrate", "audioBitrate", reader),
                maxAllowedVideoBitrate
                        ?: throw missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
                segmentPosition,
                cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
                periodType ?: throw missingProperty("periodType", "periodType", reader),
                presentationType
                        ?: throw missingProperty("presentationType", "presentationType", reader),
                networkType ?: throw missingProperty("networkType", "networkType", reader),
                liveLatencyAmount,
                cause,
                bufferType,
                duration,
                playerSeekDirection,
                seekDistance,
                seekDirection,
                seekSize,
                playbackError,
                playbackErrorDetail,
                cdnRequestedTrail,
                cdnFailedTrail,
                cdnFallbackCount,
                isCdnFallback,
                contentKeys ?: throw missingProperty("contentKeys", "contentKeys", reader),
                clientGroupIds,
                serverGroupIds,
                monotonicTimestamp,
                adInsertionType
                        ?: throw missingProperty("adInsertionType", "adInsertionType", reader),
                hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
                subscriptionType,
                adSessionId,
                adPodPlacement,
                adPodData,
                adSlotData,
                adPlayheadPosition,
                videoPlayerName
                        ?: throw missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion
                        ?: throw missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
                cdnVendor,
                cdnWithOrigin,
                mediaSegmentType,
                serverRequest,
                interactionId,
                mediaFetchSucceeded
                        ?: throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                maxAttainedBitrate,
                skipType,
                programBoundaryInfoBlock,
                preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
                playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
                playbackLocation,
                null,
                null,
                null,
                -1,
                mask0,
                null)
    }

    /**
     * Writes every listed property as a name followed by its value, in the same order as the
     * options table. It uses the same child adapters as fromJson, so this adapter can read back an
     * object it has written.
     */
    override fun toJson(writer: JsonWriter, value: PlaybackEventData?) {
        // A null value is refused rather than written as JSON null. Callers that need null output
        // wrap this adapter with nullSafe(), which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject and endObject bracket all 55 name/value pairs; JsonWriter expects each name
        // call to be followed by exactly one value before the next name.
        writer.beginObject()
        writer.name("playbackActivity")
        playbackActivityAdapter.toJson(writer, value.playbackActivity)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("streamUrl")
        stringAdapter.toJson(writer, value.streamUrl)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value.audioBitrate)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value.maxAllowedVideoBitrate)
        writer.name("segmentPosition")
        // For nullable properties, a null value still goes through the adapter. Moshi's writer
        // then drops the pending name unless serializeNulls is enabled, in which case a JSON null
        // is written under that name.
        nullableLongAdapter.toJson(writer, value.segmentPosition)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value.cdnName)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value.periodType)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value.presentationType)
        writer.name("networkType")
        networkTypeAdapter.toJson(writer, value.networkType)
        writer.name("liveLatencyAmount")
        nullableLongAdapter.toJson(writer, value.liveLatencyAmount)
        writer.name("cause")
        nullableStringAdapter.toJson(writer, value.cause)
        writer.name("bufferType")
        nullableBufferTypeAdapter.toJson(writer, value.bufferType)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("playerSeekDirection")
        nullablePlayerSeekDirectionAdapter.toJson(writer, value.playerSeekDirection)
        writer.name("seekDistance")
        nullableLongAdapter.toJson(writer, value.seekDistance)
        writer.name("seekDirection")
        nullableSeekDirectionAdapter.toJson(writer, value.seekDirection)
        writer.name("seekSize")
        nullableLongAdapter.toJson(writer, value.seekSize)
        writer.name("playbackError")
        nullableQoePlaybackErrorAdapter.toJson(writer, value.playbackError)
        writer.name("playbackErrorDetail")
        nullableStringAdapter.toJson(writer, value.playbackErrorDetail)
        writer.name("cdnRequestedTrail")
        nullableListOfStringAdapter.toJson(writer, value.cdnRequestedTrail)
        writer.name("cdnFailedTrail")
        nullableListOfStringAdapter.toJson(writer, value.cdnFailedTrail)
        writer.name("cdnFallbackCount")
        nullableIntAdapter.toJson(writer, value.cdnFallbackCount)
        writer.name("isCdnFallback")
        nullableBooleanAdapter.toJson(writer, value.isCdnFallback)
        writer.name("contentKeys")
        // contentKeys is written through the map adapter, which emits a nested JSON object with
        // one string value per key.
        mapOfStringStringAdapter.toJson(writer, value.contentKeys)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("monotonicTimestamp")
        nullableIntAdapter.toJson(writer, value.monotonicTimestamp)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("adSessionId")
        nullableStringAdapter.toJson(writer, value.adSessionId)
        writer.name("adPodPlacement")
        nullableAdPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adPodData")
        nullableAdPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adSlotData")
        nullableAdSlotDataAdapter.toJson(writer, value.adSlotData)
        writer.name("adPlayheadPosition")
        nullableIntAdapter.toJson(writer, value.adPlayheadPosition)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("cdnVendor")
        nullableStringAdapter.toJson(writer, value.cdnVendor)
        writer.name("cdnWithOrigin")
        nullableStringAdapter.toJson(writer, value.cdnWithOrigin)
        writer.name("mediaSegmentType")
        nullableMediaSegmentTypeAdapter.toJson(writer, value.mediaSegmentType)
        writer.name("serverRequest")
        nullableServerRequestAdapter.toJson(writer, value.serverRequest)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value.interactionId)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("maxAttainedBitrate")
        nullableIntAdapter.toJson(writer, value.maxAttainedBitrate)
        writer.name("skipType")
        nullableSkipTypeAdapter.toJson(writer, value.skipType)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value.programBoundaryInfoBlock)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        // playbackLocation is the last key written. The three Map parameters that follow it in the
        // constructor have no key in options or here, so after a write and a read they come back
        // as their declared defaults.
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value.playbackLocation)
        writer.endObject()
    }

    /**
     * Describes the adapter by the type it handles. The builder capacity 39 is 21 + 17 + 1, the
     * lengths of the three appended pieces, so the builder never has to grow.
     */
    override fun toString(): String {
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(")
                .append("PlaybackEventData")
                .append(')')
                .toString()
    }
}
