/*
 * Converts PlaybackReattemptEvent objects to and from JSON objects with Moshi, one JSON member per
 * constructor property. The constructor resolves one delegate adapter per value type, and both
 * fromJson and toJson send each property through the delegate for its type. Reading matches member
 * names against the options table by index and keeps each value in a local. It rejects JSON null
 * for non-null properties as it reads, and rejects absent required members once the object ends.
 * It then builds the event directly, or through a cached reflective constructor when isCdnFallback
 * was absent. Writing emits every property in one fixed order.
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
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * The delegate adapters are looked up in the Moshi instance when this adapter is constructed, so a
 * model type with no available adapter fails at construction time rather than on the first read or
 * write.
 */
class PlaybackReattemptEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackReattemptEvent>() {

    @Volatile
    private var constructorRef: Constructor<PlaybackReattemptEvent>? = null

    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order, and inserting a name shifts every later branch. For
     * example, "cpVideoIndex" is fifth in the list, so it selects branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent", "playbackLocation", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate", "videoBitrate", "preloaded", "cdnFailedTrail", "cdnFallbackCount", "cdnRequestedTrail", "cdnVendor", "cdnWithOrigin", "isCdnFallback")

    /**
     * Shared by every nullable String property. The last argument only names the property in
     * lookup errors, so this one adapter also serves interactionId, playbackLocation, adSessionId
     * and the rest.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Built from a parameterized type because a class literal carries no generic arguments. Used
     * only for contentKeys.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Non-null String adapter shared by all required String properties such as pageViewId,
     * streamUrl and cdnVendor. fromJson still checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * Uses the primitive int type for the required Int properties (cpVideoIndex,
     * maxAttainedBitrate, cdnFallbackCount). nullableIntAdapter uses the boxed type instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cpVideoIndex")

    /**
     * One adapter serves experimentKeys, cdnFailedTrail and cdnRequestedTrail.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    /**
     * Each list element is decoded by whatever adapter the Moshi instance supplies for
     * ExperimentsDetails.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Boxed Integer adapter, so a JSON null can come back as null. It serves monotonicTimestamp
     * and adPlayheadPosition.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * The enum and model delegates come from the Moshi instance, so their JSON form is whatever
     * that instance is configured to use.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * qoe values are typed Any, so Moshi's general object handling decides their runtime types
     * when reading.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    /**
     * Non-null delegate, because adInsertionType is a required property.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * Nullable delegates for the ad models, since adPodData, adPodPlacement and adSlotData may be
     * null or absent.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Primitive long adapter for the required Long properties such as audioBitrate,
     * playheadPosition and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "audioBitrate")

    /**
     * Primitive boolean adapter shared by hasSlugs, localMedia, mediaFetchSucceeded, preloaded and
     * isCdnFallback.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSlugs")

    /**
     * Boxed Long adapter for liveLatencyAmount and segmentPosition, the nullable Long properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")


    /**
     * Reads one JSON object into a PlaybackReattemptEvent. Members may come in any order. A
     * repeated name overwrites the earlier value, and unknown names are skipped. For a required
     * property, a JSON null throws at once, while an absent member throws only after the whole
     * object has been read. A nullable property ends up null whether its member was absent or
     * null.
     */
    override fun fromJson(reader: JsonReader): PlaybackReattemptEvent {
        // Consumes the opening brace. A reader positioned on anything other than an object fails
        // here.
        reader.beginObject()
        // Every property starts as null, so after the loop a null means the member never appeared,
        // or was a JSON null on a nullable property.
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
        var cdnFailedTrail: List<String>? = null
        var cdnFallbackCount: Int? = null
        var cdnRequestedTrail: List<String>? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        // Unlike the other locals, this one is not nullable. Its presence is tracked by a mask bit
        // rather than by null.
        var isCdnFallback: Boolean = false
        // Defaults mask for parameters 32..63; a set bit means the constructor default is used
        var mask = -1

        // Loops until the reader reports no more members in the current object.
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, or -1 for a
            // name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed. Otherwise the next selectName
                    // would land on the value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A nullable property: a JSON null is stored as null without error.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // A required property: a null result throws immediately, with both the property
                // name and the JSON name and the reader's current position. An empty map is
                // accepted.
                2 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null)
                        throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                }
                3 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null)
                        throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                }
                4 -> {
                    // The primitive int adapter reads with nextInt, which rejects fractional or
                    // out-of-range numbers. For example, 2147483648 fails here instead of
                    // wrapping.
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null)
                        throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                }
                5 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null)
                        throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                }
                6 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null)
                        throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                }
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is Int? here and is later handed to the reflective
                // constructor as a boxed Integer.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null)
                        throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                }
                10 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null)
                        throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                }
                11 -> {
                    // Enum and model values are decoded entirely by the delegate. Only a null
                    // result is checked here.
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null)
                        throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                }
                12 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null)
                        throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                }
                13 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null)
                        throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                }
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null)
                        throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                }
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // qoe accepts a JSON null and stays null.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null)
                        throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                }
                19 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null)
                        throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                }
                20 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null)
                        throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                }
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                22 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null)
                        throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                }
                // adPlayheadPosition shares the boxed Int adapter with monotonicTimestamp, so it
                // may be null.
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                28 -> {
                    // Read as a primitive long, so values beyond the long range fail in the
                    // delegate rather than in this check.
                    audioBitrate = longAdapter.fromJson(reader)
                    if (audioBitrate == null)
                        throw JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                }
                29 -> {
                    cdnName = stringAdapter.fromJson(reader)
                    if (cdnName == null)
                        throw JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                }
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null)
                        throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                }
                // Index 32 falls in the second mask range, but this branch does not change the
                // mask. Only branch 54 touches it.
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    if (localMedia == null)
                        throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                }
                34 -> {
                    maxAllowedVideoBitrate = longAdapter.fromJson(reader)
                    if (maxAllowedVideoBitrate == null)
                        throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                }
                35 -> {
                    maxAttainedBitrate = intAdapter.fromJson(reader)
                    if (maxAttainedBitrate == null)
                        throw JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                }
                36 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null)
                        throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                }
                37 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null)
                        throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                }
                38 -> {
                    periodType = periodTypeAdapter.fromJson(reader)
                    if (periodType == null)
                        throw JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                }
                39 -> {
                    playbackActivity = playbackActivityAdapter.fromJson(reader)
                    if (playbackActivity == null)
                        throw JsonExceptions.unexpectedNull("playbackActivity", "playbackActivity", reader)
                }
                40 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null)
                        throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                }
                41 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    if (presentationType == null)
                        throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                }
                42 -> {
                    streamUrl = stringAdapter.fromJson(reader)
                    if (streamUrl == null)
                        throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                }
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // segmentPosition is nullable, so null or absence both leave it null.
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null)
                        throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                }
                47 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null)
                        throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
                }
                48 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null)
                        throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                }
                49 -> {
                    // An empty list passes, since only a null result is rejected.
                    cdnFailedTrail = listOfStringAdapter.fromJson(reader)
                    if (cdnFailedTrail == null)
                        throw JsonExceptions.unexpectedNull("cdnFailedTrail", "cdnFailedTrail", reader)
                }
                50 -> {
                    // Any int is accepted here, with no range check. For example, a negative count
                    // is kept as read.
                    cdnFallbackCount = intAdapter.fromJson(reader)
                    if (cdnFallbackCount == null)
                        throw JsonExceptions.unexpectedNull("cdnFallbackCount", "cdnFallbackCount", reader)
                }
                51 -> {
                    cdnRequestedTrail = listOfStringAdapter.fromJson(reader)
                    if (cdnRequestedTrail == null)
                        throw JsonExceptions.unexpectedNull("cdnRequestedTrail", "cdnRequestedTrail", reader)
                }
                52 -> {
                    cdnVendor = stringAdapter.fromJson(reader)
                    if (cdnVendor == null)
                        throw JsonExceptions.unexpectedNull("cdnVendor", "cdnVendor", reader)
                }
                53 -> {
                    cdnWithOrigin = stringAdapter.fromJson(reader)
                    if (cdnWithOrigin == null)
                        throw JsonExceptions.unexpectedNull("cdnWithOrigin", "cdnWithOrigin", reader)
                }
                54 -> {
                    // Uses the Elvis form instead of the separate null check used in the other
                    // branches. An explicit true or false both clear the bit. For example, -1 and
                    // -4194305 gives -4194305, which is every bit except bit 22 (4194304 is 1 shl
                    // 22). A second isCdnFallback member leaves the mask unchanged.
                    isCdnFallback = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isCdnFallback", "isCdnFallback", reader)
                    // Clear bit 22 (parameter 54): isCdnFallback was given explicitly
                    mask = mask and -4194305
                }
            }
        }
        // Consumes the closing brace. Only after this do the missing-property checks run, so a
        // required member may appear anywhere in the object.
        reader.endObject()

        // Without isCdnFallback the synthetic constructor is needed so the class default applies
        val localConstructor = if (mask == -4194305) null else this.constructorRef ?: PlaybackReattemptEvent::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Map::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaObjectType,
            NetworkType::class.java,
            String::class.java,
            Partner::class.java,
            String::class.java,
            ProductType::class.java,
            String::class.java,
            PlaybackIntent::class.java,
            String::class.java,
            Map::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            AdInsertionType::class.java,
            Int::class.javaObjectType,
            AdPodData::class.java,
            AdPodPlacement::class.java,
            String::class.java,
            AdSlotData::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            PeriodType::class.java,
            PlaybackActivity::class.java,
            Long::class.javaPrimitiveType,
            PresentationType::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonExceptions.defaultConstructorMarker
        ).also { this.constructorRef = it }

        // The constructor lookup has already run by this point, so input that lacks isCdnFallback
        // still triggers, and caches, the reflective lookup even when a required member is
        // missing. The checks then run in this fixed order, so only the first missing property is
        // reported. They also smart-cast the locals to non-null for the calls below.
        if (contentKeys == null)
            throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader)

        if (cpSessionId == null)
            throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId", reader)

        if (cpVideoIndex == null)
            throw JsonExceptions.missingProperty("cpVideoIndex", "cpVideoIndex", reader)

        if (experimentKeys == null)
            throw JsonExceptions.missingProperty("experimentKeys", "experimentKeys", reader)

        if (experiments == null)
            throw JsonExceptions.missingProperty("experiments", "experiments", reader)

        if (networkType == null)
            throw JsonExceptions.missingProperty("networkType", "networkType", reader)

        if (pageViewId == null)
            throw JsonExceptions.missingProperty("pageViewId", "pageViewId", reader)

        if (partner == null)
            throw JsonExceptions.missingProperty("partner", "partner", reader)

        if (playbackSessionId == null)
            throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader)

        if (productType == null)
            throw JsonExceptions.missingProperty("productType", "productType", reader)

        if (playbackIntent == null)
            throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader)

        if (subscriptionId == null)
            throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader)

        if (videoPlayerName == null)
            throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader)

        if (videoPlayerVersion == null)
            throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)

        if (adInsertionType == null)
            throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader)

        // Each primitive-typed property is checked here too, because the reflective call below
        // cannot unbox a null.
        if (audioBitrate == null)
            throw JsonExceptions.missingProperty("audioBitrate", "audioBitrate", reader)

        if (cdnName == null)
            throw JsonExceptions.missingProperty("cdnName", "cdnName", reader)

        if (hasSlugs == null)
            throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader)

        if (localMedia == null)
            throw JsonExceptions.missingProperty("localMedia", "localMedia", reader)

        if (maxAllowedVideoBitrate == null)
            throw JsonExceptions.missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)

        if (maxAttainedBitrate == null)
            throw JsonExceptions.missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader)

        if (mediaFetchSucceeded == null)
            throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)

        if (mediaTitle == null)
            throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader)

        if (periodType == null)
            throw JsonExceptions.missingProperty("periodType", "periodType", reader)

        if (playbackActivity == null)
            throw JsonExceptions.missingProperty("playbackActivity", "playbackActivity", reader)

        // playheadPosition is required, unlike segmentPosition and liveLatencyAmount, which may
        // stay null.
        if (playheadPosition == null)
            throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader)

        if (presentationType == null)
            throw JsonExceptions.missingProperty("presentationType", "presentationType", reader)

        if (streamUrl == null)
            throw JsonExceptions.missingProperty("streamUrl", "streamUrl", reader)

        if (videoAverageBitrate == null)
            throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)

        if (videoBitrate == null)
            throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate", reader)

        if (preloaded == null)
            throw JsonExceptions.missingProperty("preloaded", "preloaded", reader)

        if (cdnFailedTrail == null)
            throw JsonExceptions.missingProperty("cdnFailedTrail", "cdnFailedTrail", reader)

        if (cdnFallbackCount == null)
            throw JsonExceptions.missingProperty("cdnFallbackCount", "cdnFallbackCount", reader)

        if (cdnRequestedTrail == null)
            throw JsonExceptions.missingProperty("cdnRequestedTrail", "cdnRequestedTrail", reader)

        if (cdnVendor == null)
            throw JsonExceptions.missingProperty("cdnVendor", "cdnVendor", reader)

        if (cdnWithOrigin == null)
            throw JsonExceptions.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader)

        // A null here means isCdnFallback was read, so every property has a value and the regular
        // constructor is called with no reflection.
        if (localConstructor == null) {
            // Named arguments bind by name, so this call does not depend on the parameter order
            // that the reflective path relies on.
            return PlaybackReattemptEvent(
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
                cdnFailedTrail = cdnFailedTrail,
                cdnFallbackCount = cdnFallbackCount,
                cdnRequestedTrail = cdnRequestedTrail,
                cdnVendor = cdnVendor,
                cdnWithOrigin = cdnWithOrigin,
                isCdnFallback = isCdnFallback
            )
        }

        // Reflective path, taken when isCdnFallback was absent. Arguments go in declared order,
        // followed by the first mask (-1), the second mask with bit 22 still set, and null for the
        // marker parameter. For example, input without isCdnFallback leaves mask at -1, so the
        // class's own default for isCdnFallback applies. An exception thrown inside the
        // constructor arrives wrapped in InvocationTargetException, unlike on the direct path.
        return localConstructor.newInstance(
            actionInfoBlock,
            activitySessionId,
            contentKeys,
            cpSessionId,
            cpVideoIndex,
            experimentKeys,
            experiments,
            interactionId,
            monotonicTimestamp,
            networkType,
            pageViewId,
            partner,
            playbackSessionId,
            productType,
            programBoundaryInfoBlock,
            playbackIntent,
            playbackLocation,
            qoe,
            subscriptionId,
            videoPlayerName,
            videoPlayerVersion,
            viewingEnvironment,
            adInsertionType,
            adPlayheadPosition,
            adPodData,
            adPodPlacement,
            adSessionId,
            adSlotData,
            audioBitrate,
            cdnName,
            clientGroupIds,
            hasSlugs,
            liveLatencyAmount,
            localMedia,
            maxAllowedVideoBitrate,
            maxAttainedBitrate,
            mediaFetchSucceeded,
            mediaTitle,
            periodType,
            playbackActivity,
            playheadPosition,
            presentationType,
            streamUrl,
            serverGroupIds,
            segmentPosition,
            subscriptionType,
            videoAverageBitrate,
            videoBitrate,
            preloaded,
            cdnFailedTrail,
            cdnFallbackCount,
            cdnRequestedTrail,
            cdnVendor,
            cdnWithOrigin,
            isCdnFallback,
            -1,
            mask,
            null
        )
    }

    /**
     * Writes every property under the same name fromJson reads, in options order. Output from this
     * method always carries isCdnFallback, so reading it back takes the direct constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackReattemptEvent?) {
        // A null event is rejected rather than written as JSON null. Callers who need null output
        // wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Nullable properties are still given a name and passed as they are to their nullable
        // adapters. When such an adapter writes a null, Moshi's writer drops the name unless
        // serializeNulls is set.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Required properties go through non-null adapters, since the model's non-null types
        // guarantee a value.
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
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value_.playbackLocation)
        writer.name("qoe")
        // Each qoe value is written by the adapter Moshi picks for that value's runtime type.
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
        writer.name("cdnFailedTrail")
        listOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
        writer.name("cdnFallbackCount")
        intAdapter.toJson(writer, value_.cdnFallbackCount)
        writer.name("cdnRequestedTrail")
        listOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
        writer.name("cdnVendor")
        stringAdapter.toJson(writer, value_.cdnVendor)
        writer.name("cdnWithOrigin")
        stringAdapter.toJson(writer, value_.cdnWithOrigin)
        writer.name("isCdnFallback")
        // Written last, matching its index 54 in options.
        booleanAdapter.toJson(writer, value_.isCdnFallback)
        writer.endObject()
    }

    /**
     * Gives a fixed, readable label when the adapter is printed, for example in logs or debugger
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PlaybackReattemptEvent)"
}
