/*
 * Converts PlaybackErrorEvent values to and from JSON objects through Moshi, with one JSON name
 * per property. The constructor asks the supplied Moshi for one delegate adapter per property
 * type, and both directions reuse those fields. Reading looks up each name by its position in
 * options, keeps values in local nullable variables, and builds the event only after the whole
 * object has been consumed. A required property fails in one of two ways: an explicit JSON null
 * throws while reading, and an absent key throws at construction. Writing emits every property
 * under the same names that fromJson looks for.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

/**
 * JsonAdapter for PlaybackErrorEvent.
 */
class PlaybackErrorEventJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PlaybackErrorEvent>() {
    /**
     * The position of each name here is the index that selectName returns, and the when in
     * fromJson is keyed by those indices. Inserting, removing or reordering a name therefore
     * shifts every later branch. For example, "errorId" is the sixth entry, index 5, which routes
     * it to the errorId branch. There are 51 names, with indices 0 to 50.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adInsertionType", "applicationContext",
            "clientGroupIds", "dictionaryVersion", "errorId", "errorLevel", "errorMessage", "errorName",
            "hasSlugs", "isFatal", "localMedia", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle",
            "presentationType", "serverGroupIds", "source", "subscriptionType", "underlyingSdkError",
            "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
            "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
            "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
            "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "playbackLocation",
            "preloaded", "audioBitrate", "cdnName", "liveLatencyAmount", "maxAllowedVideoBitrate",
            "periodType", "playheadPosition", "segmentPosition", "videoAverageBitrate", "videoBitrate")

    /**
     * One instance serves all eleven optional string properties, both for reading and for writing.
     * The trailing name argument is given only at lookup and does not limit where the adapter is
     * used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "actionInfoBlock")

    /**
     * Each enum-like or model delegate below is resolved once here and is then reused on every
     * call. An unknown type would make the lookup fail when this adapter is constructed, not later
     * while reading.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java,
            emptySet(),
            "adInsertionType")

    private val applicationContextAdapter: JsonAdapter<ApplicationContext> = moshi.adapter(ApplicationContext::class.java,
            emptySet(),
            "applicationContext")

    /**
     * Serves the nine required string properties. When it returns null, the caller turns that into
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorId")

    private val errorLevelAdapter: JsonAdapter<ErrorLevel> = moshi.adapter(ErrorLevel::class.java,
            emptySet(),
            "errorLevel")

    private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> = moshi.adapter(QoePlaybackError::class.java,
            emptySet(),
            "errorName")

    /**
     * Serves the five required flags: hasSlugs, isFatal, localMedia, mediaFetchSucceeded and
     * preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasSlugs")

    /**
     * Looked up with the primitive class, in contrast to nullableIntAdapter. It is used for
     * maxAttainedBitrate and cpVideoIndex, and both of those branches still check for null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "maxAttainedBitrate")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java,
            emptySet(),
            "presentationType")

    private val errorSourceAdapter: JsonAdapter<ErrorSource> = moshi.adapter(ErrorSource::class.java,
            emptySet(),
            "source")

    /**
     * Only underlyingSdkError uses this delegate. Its result is stored without a null check, so a
     * JSON null and an absent key both leave the property null.
     */
    private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> = moshi.adapter(ErrorReason::class.java,
            emptySet(),
            "underlyingSdkError")

    /**
     * Built as a parameterized Map<String, String> type so that Moshi picks a map adapter. Only
     * contentKeys uses it, and that property is required.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
            String::class.java),
            emptySet(),
            "contentKeys")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(),
            "experiments")

    /**
     * javaObjectType gives the boxed Integer class, so a JSON null can come back as null. Only
     * monotonicTimestamp uses this delegate, and it stores the result unchecked.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
            emptySet(),
            "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
            "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
            emptySet(),
            "productType")

    /**
     * The value type is Any, so Moshi's general object handling decides the runtime types inside
     * the map. A JSON number, for instance, arrives as a Double, not an Int. Only qoe uses this
     * delegate.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
            emptySet(),
            "playbackIntent")

    /**
     * Serves the five required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "audioBitrate")

    /**
     * The boxed Long class lets liveLatencyAmount and segmentPosition read a JSON null as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "liveLatencyAmount")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
            emptySet(),
            "periodType")

    /**
     * This method never returns null: it either returns a fully built event or throws. Of the 51
     * properties, 16 accept null or absence, and the other 35 must be present with a non-null
     * value.
     */
    override fun fromJson(reader: JsonReader): PlaybackErrorEvent? {
        // Every local starts as null, meaning "not seen yet". A required local that is still null
        // after the loop therefore means its key was absent, because an explicit null would
        // already have thrown inside the loop.
        var actionInfoBlock: String? = null
        var adInsertionType: AdInsertionType? = null
        var applicationContext: ApplicationContext? = null
        var clientGroupIds: String? = null
        var dictionaryVersion: String? = null
        var errorId: String? = null
        var errorLevel: ErrorLevel? = null
        var errorMessage: String? = null
        var errorName:  QoePlaybackError? = null
        var hasSlugs: Boolean? = null
        var isFatal: Boolean? = null
        var localMedia: Boolean? = null
        var maxAttainedBitrate: Int? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var presentationType: PresentationType? = null
        var serverGroupIds: String? = null
        var source: ErrorSource? = null
        var subscriptionType: String? = null
        var underlyingSdkError: ErrorReason? = null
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
        var qoe: Map<String, Any?>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        var preloaded: Boolean? = null
        var audioBitrate: Long? = null
        var cdnName: String? = null
        var liveLatencyAmount: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var periodType: PeriodType? = null
        var playheadPosition: Long? = null
        var segmentPosition: Long? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
        // The input must be a JSON object. Moshi's reader throws here on any other token, such as
        // an array or a bare string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against options and yields its index, or -1 when
            // nothing matches.
            when (reader.selectName(options)) {
                // Optional branches assign whatever the delegate returns, including null. A key
                // that appears twice is simply assigned again, so the last occurrence wins. For
                // example, {"errorId":"a","errorId":"b"} ends with errorId "b".
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                // A required key that is present with an explicit null fails right here, naming
                // the property, before the rest of the object is read.
                1 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
                2 -> applicationContext = applicationContextAdapter.fromJson(reader) ?: throw unexpectedNull("applicationContext", "applicationContext", reader)
                3 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                4 -> dictionaryVersion = nullableStringAdapter.fromJson(reader)
                5 -> errorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorId", "errorId", reader)
                6 -> errorLevel = errorLevelAdapter.fromJson(reader) ?: throw unexpectedNull("errorLevel", "errorLevel", reader)
                7 -> errorMessage = nullableStringAdapter.fromJson(reader)
                8 -> errorName = qoePlaybackErrorAdapter.fromJson(reader) ?: throw unexpectedNull("errorName", "errorName", reader)
                9 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
                10 -> isFatal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFatal", "isFatal", reader)
                11 -> localMedia = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("localMedia", "localMedia", reader)
                // Moshi's reader throws when a number does not fit in an Int, so an out-of-range
                // bitrate fails instead of wrapping around.
                12 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                13 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                14 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaTitle", "mediaTitle", reader)
                15 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw unexpectedNull("presentationType", "presentationType", reader)
                16 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                17 -> source = errorSourceAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
                18 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                19 -> underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
                20 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                21 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
                22 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpSessionId", "cpSessionId", reader)
                23 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                // Only a null result is rejected. An empty array passes and produces an empty
                // list.
                24 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("experimentKeys", "experimentKeys", reader)
                25 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("experiments", "experiments", reader)
                26 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Unlike maxAttainedBitrate and cpVideoIndex, this Int may be null. Both a JSON
                // null and an absent key give a null timestamp.
                27 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                28 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull("networkType", "networkType", reader)
                29 -> pageViewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId", "pageViewId", reader)
                30 -> partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner", "partner", reader)
                31 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                32 -> productType = productTypeAdapter.fromJson(reader) ?: throw unexpectedNull("productType", "productType", reader)
                33 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // The map is stored as read. Its keys are not checked against any fixed set.
                34 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                35 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionId", "subscriptionId", reader)
                36 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                37 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                38 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                39 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
                40 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                41 -> preloaded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("preloaded", "preloaded", reader)
                42 -> audioBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("audioBitrate", "audioBitrate", reader)
                43 -> cdnName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cdnName", "cdnName", reader)
                44 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                45 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                46 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw unexpectedNull("periodType", "periodType", reader)
                47 -> playheadPosition = longAdapter.fromJson(reader) ?: throw unexpectedNull("playheadPosition", "playheadPosition", reader)
                48 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                49 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                50 -> videoBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoBitrate", "videoBitrate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On a -1 result, selectName has not consumed the name, so skipName must
                    // consume it first. skipValue then discards the whole value, including any
                    // nested object or array. Together they keep the reader aligned for the next
                    // hasNext, so unknown keys are ignored rather than treated as errors.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for the
        // caller.
        reader.endObject()
        // The named arguments are evaluated top to bottom, so the first absent required property
        // in this list is the one reported. If both errorId and cdnName are missing, for example,
        // errorId is named. Optional properties pass through as null.
        return PlaybackErrorEvent(
                actionInfoBlock = actionInfoBlock,
                adInsertionType = adInsertionType ?: throw missingProperty("adInsertionType", "adInsertionType", reader),
                applicationContext = applicationContext ?: throw missingProperty("applicationContext", "applicationContext", reader),
                clientGroupIds = clientGroupIds,
                dictionaryVersion = dictionaryVersion,
                errorId = errorId ?: throw missingProperty("errorId", "errorId", reader),
                errorLevel = errorLevel ?: throw missingProperty("errorLevel", "errorLevel", reader),
                errorMessage = errorMessage,
                errorName = errorName ?: throw missingProperty("errorName", "errorName", reader),
                hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
                isFatal = isFatal ?: throw missingProperty("isFatal", "isFatal", reader),
                localMedia = localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
                maxAttainedBitrate = maxAttainedBitrate ?: throw missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
                mediaFetchSucceeded = mediaFetchSucceeded ?: throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
                mediaTitle = mediaTitle ?: throw missingProperty("mediaTitle", "mediaTitle", reader),
                presentationType = presentationType ?: throw missingProperty("presentationType", "presentationType", reader),
                serverGroupIds = serverGroupIds,
                source = source ?: throw missingProperty("source", "source", reader),
                subscriptionType = subscriptionType,
                underlyingSdkError = underlyingSdkError,
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw missingProperty("experimentKeys", "experimentKeys", reader),
                experiments = experiments ?: throw missingProperty("experiments", "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
                pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId", reader),
                partner = partner ?: throw missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType = productType ?: throw missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId", "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment,
                playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
                playbackLocation = playbackLocation,
                preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
                audioBitrate = audioBitrate ?: throw missingProperty("audioBitrate", "audioBitrate", reader),
                cdnName = cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
                liveLatencyAmount = liveLatencyAmount,
                maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
                periodType = periodType ?: throw missingProperty("periodType", "periodType", reader),
                playheadPosition = playheadPosition ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
                segmentPosition = segmentPosition,
                videoAverageBitrate = videoAverageBitrate ?: throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                videoBitrate = videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate", reader))
    }

    /**
     * Writes all 51 properties, using the same names and the same order as options, so the output
     * contains every key that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackErrorEvent?) {
        // A null event is rejected with an exception instead of being written as JSON null.
        // Wrapping this adapter with nullSafe handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionInfoBlock")
        // For nullable properties, whether a null value keeps its name in the output depends on
        // the writer's serializeNulls setting. With Moshi's default, both the name and the null
        // are dropped.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("adInsertionType")
        // Required properties are non-null in the model, so these delegates always receive a
        // value.
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("applicationContext")
        applicationContextAdapter.toJson(writer, value_.applicationContext)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value_.clientGroupIds)
        writer.name("dictionaryVersion")
        nullableStringAdapter.toJson(writer, value_.dictionaryVersion)
        writer.name("errorId")
        stringAdapter.toJson(writer, value_.errorId)
        writer.name("errorLevel")
        errorLevelAdapter.toJson(writer, value_.errorLevel)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("errorName")
        qoePlaybackErrorAdapter.toJson(writer, value_.errorName)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("isFatal")
        booleanAdapter.toJson(writer, value_.isFatal)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.name("maxAttainedBitrate")
        intAdapter.toJson(writer, value_.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value_.mediaTitle)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value_.presentationType)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value_.serverGroupIds)
        writer.name("source")
        errorSourceAdapter.toJson(writer, value_.source)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value_.subscriptionType)
        writer.name("underlyingSdkError")
        // A null underlyingSdkError is written through the same nullable path as the optional
        // strings.
        nullableErrorReasonAdapter.toJson(writer, value_.underlyingSdkError)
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
        // A null timestamp is written as null or dropped, following the writer's serializeNulls
        // setting, just like the other nullable fields.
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
        // The map's values are written according to their runtime types by Moshi's general object
        // handling.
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
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("audioBitrate")
        longAdapter.toJson(writer, value_.audioBitrate)
        writer.name("cdnName")
        stringAdapter.toJson(writer, value_.cdnName)
        writer.name("liveLatencyAmount")
        // liveLatencyAmount and segmentPosition are the only Long fields that can be null, so they
        // use the boxed delegate, while the other five use longAdapter.
        nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("maxAllowedVideoBitrate")
        longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
        writer.name("periodType")
        periodTypeAdapter.toJson(writer, value_.periodType)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("segmentPosition")
        nullableLongAdapter.toJson(writer, value_.segmentPosition)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value_.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        // Closes the object opened by beginObject. The writer needs both calls to balance.
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of the result. "GeneratedJsonAdapter(" is 21
     * characters, "PlaybackErrorEvent" is 18 and ")" is 1, so the builder never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlaybackErrorEvent").append(')')
    }
}
