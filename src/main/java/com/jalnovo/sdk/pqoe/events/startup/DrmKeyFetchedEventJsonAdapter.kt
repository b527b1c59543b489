/*
 * Turns DrmKeyFetchedEvent values into JSON objects and back using Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per distinct property type and nullability, and both
 * directions send each property through the delegate that matches it. Reading matches each
 * incoming name against a fixed name table and stores the decoded value in a local. It builds the
 * event only after the whole object is consumed, failing when a required property is null or
 * absent. Writing emits all 44 properties in the same order as that name table.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state: every field is set once in the constructor, and each read or write
 * keeps its progress in locals or in the reader or writer it is given.
 */
class DrmKeyFetchedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmKeyFetchedEvent>() {
    /**
     * The position of each name here is the number selectName returns, and the when branches in
     * fromJson are keyed on those numbers. Inserting or reordering a name therefore shifts every
     * later branch; for example "localMedia" is the ninth entry and so arrives as 8. Names not in
     * this table come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
            "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
            "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
            "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate", "activitySessionId",
            "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments",
            "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
            "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
            "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
            "playbackLocation", "preloaded", "drmKeyId", "fetchLicenseDuration",
            "fetchLicenseStartTime", "playheadPosition", "serverRequest")

    /**
     * Shared by every optional String property, not only actionInfoBlock; Moshi uses the last
     * argument only in error messages about building this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which Moshi returns null-safe,
     * so a JSON null decodes to null here instead of failing. Numbers outside the Int range, such
     * as 2147483648, are still rejected by the reader.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cpuPercentage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

    /**
     * javaPrimitiveType yields the primitive boolean adapter, which does not accept JSON null,
     * unlike nullableBooleanAdapter; it serves the two required flags localMedia and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "localMedia")

    /**
     * Same String type as nullableStringAdapter but typed non-null; a JSON null can still come
     * back as null, which is why every required String branch in fromJson checks the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mediaTitle")

    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    /**
     * The parameterized List type lets Moshi compose a list adapter whose elements use the
     * PlaybackConfigVersion adapter from the same Moshi instance.
     */
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> = moshi.adapter(Types.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java), emptySet(), "playbackConfigVersions")

    private val startupActivityAdapter: JsonAdapter<StartupActivity> = moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

    /**
     * Used for the four required Long properties, namely both bitrates, fetchLicenseStartTime and
     * playheadPosition; a number beyond the Int range such as 3000000000 fits here.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "videoAverageBitrate")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Serves cpVideoIndex and fetchLicenseDuration, the two required Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Moshi resolves the NetworkType, Partner and ProductType adapters once, here in the
     * constructor; how their values map to JSON is decided by those adapters, not by this class.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * Values typed Any are decoded by Moshi's generic object adapter. A JSON number such as 5
     * lands in the map as the Double 5.0, and nested objects become maps. The whole map may be
     * null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> = moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    /**
     * Expects the reader to be positioned at the start of a JSON object; beginObject fails on
     * anything else. Each local starts null, meaning "not seen yet", so an absent optional
     * property and an explicit JSON null give the same null in the event.
     */
    override fun fromJson(reader: JsonReader): DrmKeyFetchedEvent {
        reader.beginObject()
        var actionInfoBlock: String? = null
        var cdnName: String? = null
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var clientGroupIds: String? = null
        var cpuPercentage: Int? = null
        var freeMemory: Int? = null
        var hasSlugs: Boolean? = null
        var localMedia: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var mediaTitle: String? = null
        var periodType: PeriodType? = null
        var playbackConfigVersions: List<PlaybackConfigVersion>? = null
        var serverGroupIds: String? = null
        var startupActivity: StartupActivity? = null
        var videoAverageBitrate: Long? = null
        var videoBitrate: Long? = null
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
        var preloaded: Boolean? = null
        var drmKeyId: String? = null
        var fetchLicenseDuration: Int? = null
        var fetchLicenseStartTime: Long? = null
        var playheadPosition: Long? = null
        var serverRequest: ServerRequest? = null
        // Consumes one name/value pair per pass until the object ends, so pairs may arrive in any
        // order. A name repeated in the input is decoded each time and the last value wins,
        // because each branch simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so an
                    // unrecognised property never fails the read.
                    reader.skipValue()
                }
                // Optional properties take whatever the delegate returns, null included, with no
                // check.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                // cpuPercentage and freeMemory accept null or any Int; a number with a fraction
                // such as 12.5 is rejected by the reader rather than rounded.
                5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
                6 -> freeMemory = nullableIntAdapter.fromJson(reader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
                8 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    // Fires for an explicit JSON null that the delegate passed through. The
                    // missingProperty check at construction covers the other case, a name that
                    // never appeared. unexpectedNull builds a JsonDataException naming the
                    // property and the reader's path.
                    if (localMedia == null) {
                        throw Util.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }
                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw Util.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
                12 -> {
                    // A JSON array is required here. An empty array [] is accepted and yields an
                    // empty list, while null or absence fails.
                    playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
                    if (playbackConfigVersions == null) {
                        throw Util.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
                    }
                }
                13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                14 -> {
                    startupActivity = startupActivityAdapter.fromJson(reader)
                    if (startupActivity == null) {
                        throw Util.unexpectedNull("startupActivity", "startupActivity", reader)
                    }
                }
                15 -> {
                    videoAverageBitrate = longAdapter.fromJson(reader)
                    if (videoAverageBitrate == null) {
                        throw Util.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                    }
                }
                16 -> {
                    videoBitrate = longAdapter.fromJson(reader)
                    if (videoBitrate == null) {
                        throw Util.unexpectedNull("videoBitrate", "videoBitrate", reader)
                    }
                }
                17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                18 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw Util.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                19 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw Util.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                20 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw Util.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                21 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw Util.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    }
                }
                22 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw Util.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                23 -> interactionId = nullableStringAdapter.fromJson(reader)
                // monotonicTimestamp is read as an Int, so a value above 2147483647 fails the
                // whole read instead of wrapping.
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                25 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw Util.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                26 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw Util.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                27 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw Util.unexpectedNull("partner", "partner", reader)
                    }
                }
                28 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }
                29 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe accepts any JSON object or null, and its entries are not checked further
                // here.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                32 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                33 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw Util.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                34 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw Util.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                    }
                }
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                36 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                37 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                38 -> {
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw Util.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }
                39 -> drmKeyId = nullableStringAdapter.fromJson(reader)
                40 -> {
                    fetchLicenseDuration = intAdapter.fromJson(reader)
                    if (fetchLicenseDuration == null) {
                        throw Util.unexpectedNull("fetchLicenseDuration", "fetchLicenseDuration", reader)
                    }
                }
                41 -> {
                    fetchLicenseStartTime = longAdapter.fromJson(reader)
                    if (fetchLicenseStartTime == null) {
                        throw Util.unexpectedNull("fetchLicenseStartTime", "fetchLicenseStartTime", reader)
                    }
                }
                42 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw Util.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                43 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    if (serverRequest == null) {
                        throw Util.unexpectedNull("serverRequest", "serverRequest", reader)
                    }
                }
            }
        }

        // endObject must run before construction so that this object is fully consumed and the
        // caller's reader sits on the next token.
        reader.endObject()
        // The required checks run in argument order, so when several required properties are
        // absent only the first in this list is reported. For example, with both mediaTitle and
        // partner missing, the error names mediaTitle.
        return DrmKeyFetchedEvent(
                actionInfoBlock = actionInfoBlock,
                cdnName = cdnName,
                cdnVendor = cdnVendor,
                cdnWithOrigin = cdnWithOrigin,
                clientGroupIds = clientGroupIds,
                cpuPercentage = cpuPercentage,
                freeMemory = freeMemory,
                hasSlugs = hasSlugs,
                localMedia = localMedia ?: throw Util.missingProperty("localMedia", "localMedia", reader),
                mediaFetchSucceeded = mediaFetchSucceeded,
                mediaTitle = mediaTitle ?: throw Util.missingProperty("mediaTitle", "mediaTitle", reader),
                periodType = periodType,
                playbackConfigVersions = playbackConfigVersions ?: throw Util.missingProperty("playbackConfigVersions", "playbackConfigVersions", reader),
                serverGroupIds = serverGroupIds,
                startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity", "startupActivity", reader),
                videoAverageBitrate = videoAverageBitrate ?: throw Util.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
                videoBitrate = videoBitrate ?: throw Util.missingProperty("videoBitrate", "videoBitrate", reader),
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
                experiments = experiments ?: throw Util.missingProperty("experiments", "experiments", reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
                pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId", reader),
                partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
                playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName", reader),
                videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
                viewingEnvironment = viewingEnvironment,
                playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
                playbackLocation = playbackLocation,
                preloaded = preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
                drmKeyId = drmKeyId,
                fetchLicenseDuration = fetchLicenseDuration ?: throw Util.missingProperty("fetchLicenseDuration", "fetchLicenseDuration", reader),
                fetchLicenseStartTime = fetchLicenseStartTime ?: throw Util.missingProperty("fetchLicenseStartTime", "fetchLicenseStartTime", reader),
                playheadPosition = playheadPosition ?: throw Util.missingProperty("playheadPosition", "playheadPosition", reader),
                serverRequest = serverRequest ?: throw Util.missingProperty("serverRequest", "serverRequest", reader)
                )
    }

    /**
     * Refuses a null event instead of writing JSON null, so callers must pass a non-null event or
     * wrap this adapter before use.
     */
    override fun toJson(writer: JsonWriter, value: DrmKeyFetchedEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names every property, null ones included, in the same order as the name table, so output
        // read back by fromJson reaches the same branches. Whether a null-valued pair actually
        // appears in the text depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("cdnName")
        nullableStringAdapter.toJson(writer, value.cdnName)
        writer.name("cdnVendor")
        nullableStringAdapter.toJson(writer, value.cdnVendor)
        writer.name("cdnWithOrigin")
        nullableStringAdapter.toJson(writer, value.cdnWithOrigin)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("cpuPercentage")
        nullableIntAdapter.toJson(writer, value.cpuPercentage)
        writer.name("freeMemory")
        nullableIntAdapter.toJson(writer, value.freeMemory)
        writer.name("hasSlugs")
        nullableBooleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("periodType")
        nullablePeriodTypeAdapter.toJson(writer, value.periodType)
        writer.name("playbackConfigVersions")
        listOfPlaybackConfigVersionAdapter.toJson(writer, value.playbackConfigVersions)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("startupActivity")
        startupActivityAdapter.toJson(writer, value.startupActivity)
        writer.name("videoAverageBitrate")
        longAdapter.toJson(writer, value.videoAverageBitrate)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value.videoBitrate)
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
        writer.name("qoe")
        // The map's Any values are written with adapters chosen from their runtime classes, so a
        // value read earlier as the Double 5.0 goes back out as 5.0, not 5.
        nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("viewingEnvironment")
        nullableStringAdapter.toJson(writer, value.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value.playbackLocation)
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value.preloaded)
        writer.name("drmKeyId")
        nullableStringAdapter.toJson(writer, value.drmKeyId)
        writer.name("fetchLicenseDuration")
        intAdapter.toJson(writer, value.fetchLicenseDuration)
        writer.name("fetchLicenseStartTime")
        longAdapter.toJson(writer, value.fetchLicenseStartTime)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value.playheadPosition)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value.serverRequest)
        // Closes the object begun before the first name, leaving the writer's nesting balanced for
        // whatever the caller writes next.
        writer.endObject()
    }

    /**
     * The 40 passed to buildString is a capacity hint that matches the result's length exactly:
     * "GeneratedJsonAdapter(" is 21 characters, the type name is 18 and the closing parenthesis is
     * 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DrmKeyFetchedEvent").append(')')
    }
}
