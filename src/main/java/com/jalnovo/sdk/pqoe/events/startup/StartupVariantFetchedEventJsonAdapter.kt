/*
 * Converts StartupVariantFetchedEvent values to and from JSON objects with Moshi, mapping 49 JSON
 * keys one-to-one onto the event's constructor parameters. The constructor asks Moshi once for an
 * adapter per value type and keeps it in a field, and fromJson and toJson then hand each property
 * to the matching field. Reading accepts keys in any order and skips unknown ones. After the
 * object closes it checks that 26 required properties were seen before building the event. Writing
 * emits all 49 keys in the fixed order of the options list, using the same adapter per key as
 * reading.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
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
import java.lang.reflect.ParameterizedType
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import unnamed.emptySet

/**
 * Instances hold only the adapters resolved at construction, so one instance serves any number of
 * reads and writes. Construction fails if the given Moshi cannot supply an adapter for one of the
 * property types requested in init.
 */
class StartupVariantFetchedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartupVariantFetchedEvent>() {
    /**
     * Key table for selectName: each name's position is the index that the when in fromJson
     * switches on. Inserting, removing or reordering a name here means renumbering every branch
     * there. For example, cpuPercentage sits at position 5 and is read by branch 5, and
     * variantFetchedStartTime is the last of 49, at 48. Matching is exact and case-sensitive, so a
     * key spelled cpupercentage falls to branch -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
        "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
        "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
        "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate",
        "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
        "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
        "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
        "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
        "playbackLocation", "preloaded", "mediaSegmentType", "playheadPosition", "playlistChannels",
        "playlistFrameRate", "playlistLanguage", "playlistName", "playlistResolution",
        "serverRequest", "variantFetchedDuration", "variantFetchedStartTime")

    /**
     * Serves all fifteen optional string properties. It is requested with the same type and empty
     * annotation set as stringAdapter, so the two differ only in how fromJson treats a null
     * result.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Boxed Integer adapter for cpuPercentage, freeMemory and monotonicTimestamp, whose parsed
     * null is stored as is; intAdapter is the primitive counterpart for the required ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?>
    /**
     * Boxed Boolean adapter for the two optional flags, hasSlugs and mediaFetchSucceeded.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Primitive boolean adapter for the required flags localMedia and preloaded; fromJson turns
     * any null result into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Used for the seven required strings (mediaTitle, cpSessionId, pageViewId, playbackSessionId,
     * subscriptionId, videoPlayerName, videoPlayerVersion). Their non-null rule is enforced at
     * each call site in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String>
    private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?>
    private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>>
    private val startupActivityAdapter: JsonAdapter<StartupActivity>
    /**
     * Primitive long adapter for videoAverageBitrate, videoBitrate, playheadPosition and
     * variantFetchedStartTime. There is no boxed Long adapter in this class, so every Long
     * property read here is required.
     */
    private val longAdapter: JsonAdapter<Long>
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>
    /**
     * Primitive int adapter for the required cpVideoIndex and variantFetchedDuration.
     */
    private val intAdapter: JsonAdapter<Int>
    private val listOfStringAdapter: JsonAdapter<List<String>>
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>>
    private val networkTypeAdapter: JsonAdapter<NetworkType>
    private val partnerAdapter: JsonAdapter<Partner>
    private val productTypeAdapter: JsonAdapter<ProductType>
    /**
     * Only qoe uses this adapter. With Any as the value type, Moshi reads each value as untyped
     * JSON, and its untyped numbers come back as Double, so {"frames":3} yields frames -> 3.0.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?>
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent>
    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType>
    /**
     * Boxed Double adapter, used only by playlistFrameRate.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val serverRequestAdapter: JsonAdapter<ServerRequest>

    /**
     * Fixed label naming the target type, so logs or error output that print the adapter show
     * which event it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StartupVariantFetchedEvent)"
    }

    /**
     * Resolves every adapter once, in declaration order, so fromJson and toJson do no lookups of
     * their own. Each lookup passes an empty annotation set, so no qualifier annotations select a
     * special adapter. The trailing string is the property name Moshi can cite if that lookup
     * fails. When an adapter serves several properties, that name is only the first of them:
     * nullableStringAdapter is labelled actionInfoBlock yet serves fifteen properties.
     */
    init {
        val types: Set<Annotation> = emptySet()
        nullableStringAdapter = moshi.adapter(String::class.java, types, "actionInfoBlock")
        val types2: Set<Annotation> = emptySet()
        // javaObjectType requests the boxed Integer adapter, which lets JSON null through as a
        // null result; the required-int lookup further down uses javaPrimitiveType instead.
        nullableIntAdapter = moshi.adapter(
            Int::class.javaObjectType,
            types2, "cpuPercentage"
        )
        val types3: Set<Annotation> = emptySet()
        nullableBooleanAdapter = moshi.adapter(
            Boolean::class.javaObjectType,
            types3, "hasSlugs"
        )
        val annotations: Set<Annotation> = emptySet()
        // javaPrimitiveType is never null for Boolean on the JVM, so the !! here cannot fail; it
        // selects the primitive boolean adapter.
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, annotations, "localMedia")
        val types4: Set<Annotation> = emptySet()
        stringAdapter = moshi.adapter(String::class.java, types4, "mediaTitle")
        val types5: Set<Annotation> = emptySet()
        nullablePeriodTypeAdapter = moshi.adapter(PeriodType::class.java, types5, "periodType")
        // A Class object carries no type arguments, so the List<PlaybackConfigVersion> type is
        // built explicitly. This lets Moshi return a list adapter whose elements go through
        // PlaybackConfigVersion's own adapter.
        val listOfPlaybackConfigVersionType: ParameterizedType = ParameterizedTypes.of(
            List::class.java,
            PlaybackConfigVersion::class.java
        )
        val annotations1: Set<Annotation> = emptySet()
        listOfPlaybackConfigVersionAdapter =
            moshi.adapter(listOfPlaybackConfigVersionType, annotations1, "playbackConfigVersions")
        val types6: Set<Annotation> = emptySet()
        startupActivityAdapter = moshi.adapter(
            StartupActivity::class.java,
            types6, "startupActivity"
        )
        val annotations2: Set<Annotation> = emptySet()
        // java.lang.Long.TYPE is the primitive long class, the same class that
        // Long::class.javaPrimitiveType gives.
        longAdapter = moshi.adapter(java.lang.Long.TYPE, annotations2, "videoAverageBitrate")
        // Map<String, String> type for contentKeys, so every value in that object must be a JSON
        // string.
        val mapOfStringStringType: ParameterizedType =
            ParameterizedTypes.of(Map::class.java, String::class.java, String::class.java)
        val annotations3: Set<Annotation> = emptySet()
        mapOfStringStringAdapter = moshi.adapter(mapOfStringStringType, annotations3, "contentKeys")
        val annotations4: Set<Annotation> = emptySet()
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, annotations4, "cpVideoIndex")
        val listOfStringType: ParameterizedType =
            ParameterizedTypes.of(List::class.java, String::class.java)
        val annotations5: Set<Annotation> = emptySet()
        listOfStringAdapter = moshi.adapter(listOfStringType, annotations5, "experimentKeys")
        val listOfExperimentsDetailsType: ParameterizedType = ParameterizedTypes.of(
            List::class.java,
            ExperimentsDetails::class.java
        )
        val annotations6: Set<Annotation> = emptySet()
        listOfExperimentsDetailsAdapter =
            moshi.adapter(listOfExperimentsDetailsType, annotations6, "experiments")
        val types7: Set<Annotation> = emptySet()
        networkTypeAdapter = moshi.adapter(NetworkType::class.java, types7, "networkType")
        val types8: Set<Annotation> = emptySet()
        partnerAdapter = moshi.adapter(Partner::class.java, types8, "partner")
        val types9: Set<Annotation> = emptySet()
        productTypeAdapter = moshi.adapter(ProductType::class.java, types9, "productType")
        // Any::class.java as the value type makes map values untyped JSON: strings, numbers,
        // booleans, nested maps and lists, or null.
        val mapOfStringAnyType: ParameterizedType =
            ParameterizedTypes.of(Map::class.java, String::class.java, Any::class.java)
        val annotations7: Set<Annotation> = emptySet()
        nullableMapOfStringAnyAdapter = moshi.adapter(mapOfStringAnyType, annotations7, "qoe")
        val types10: Set<Annotation> = emptySet()
        playbackIntentAdapter = moshi.adapter(
            PlaybackIntent::class.java,
            types10, "playbackIntent"
        )
        val types11: Set<Annotation> = emptySet()
        mediaSegmentTypeAdapter = moshi.adapter(
            MediaSegmentType::class.java,
            types11, "mediaSegmentType"
        )
        val types12: Set<Annotation> = emptySet()
        // Boxed Double, so a null frame rate is kept as null, while a whole number such as 30
        // arrives as 30.0.
        nullableDoubleAdapter = moshi.adapter(
            Double::class.javaObjectType,
            types12, "playlistFrameRate"
        )
        val types13: Set<Annotation> = emptySet()
        serverRequestAdapter = moshi.adapter(ServerRequest::class.java, types13, "serverRequest")
    }

    /**
     * Reads exactly one JSON object and either returns a fully built event or throws; a partial
     * object never yields a result. Every local starts as null. For required properties null also
     * means "key not seen yet", because the branches below never store null into those variables.
     */
    override fun fromJson(jsonReader: JsonReader): StartupVariantFetchedEvent {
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
        var qoe: Map<String, Any?>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        var preloaded: Boolean? = null
        var mediaSegmentType: MediaSegmentType? = null
        var playheadPosition: Long? = null
        var playlistChannels: String? = null
        var playlistFrameRate: Double? = null
        var playlistLanguage: String? = null
        var playlistName: String? = null
        var playlistResolution: String? = null
        var serverRequest: ServerRequest? = null
        var variantFetchedDuration: Int? = null
        var variantFetchedStartTime: Long? = null
        // The input must be a JSON object; Moshi's reader throws here for an array or a bare
        // value. Key order is free, since each branch assigns only its own variable.
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. On a match
            // it consumes the name, so the branch reads the value straight away. A repeated key is
            // read again and the later value wins. For an optional property a later null clears an
            // earlier value; for a required one it throws unexpectedNull.
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    jsonReader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the reader stays aligned on the next key. If the reader is set to fail on
                    // unknown names, Moshi throws at this skip instead.
                    jsonReader.skipValue()
                }
                // Optional property: a JSON null and an absent key both leave null, and the event
                // receives null for it.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(jsonReader)
                1 -> cdnName = nullableStringAdapter.fromJson(jsonReader)
                2 -> cdnVendor = nullableStringAdapter.fromJson(jsonReader)
                3 -> cdnWithOrigin = nullableStringAdapter.fromJson(jsonReader)
                4 -> clientGroupIds = nullableStringAdapter.fromJson(jsonReader)
                5 -> cpuPercentage = nullableIntAdapter.fromJson(jsonReader)
                6 -> freeMemory = nullableIntAdapter.fromJson(jsonReader)
                7 -> hasSlugs = nullableBooleanAdapter.fromJson(jsonReader)
                // Required property: a null result is rejected at once with unexpectedNull. So
                // localMedia is still null after the loop only when the key never appeared, which
                // the later check reports as missingProperty.
                8 -> localMedia = booleanAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("localMedia", "localMedia", jsonReader)
                9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(jsonReader)
                // A JSON null for mediaTitle fails here with unexpectedNull, even though the
                // shared String lookup would have returned null without complaint.
                10 -> mediaTitle = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", jsonReader)
                11 -> periodType = nullablePeriodTypeAdapter.fromJson(jsonReader)
                // Only a null list is refused. An empty array [] passes and gives an empty list,
                // and each element is decoded by PlaybackConfigVersion's adapter.
                12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playbackConfigVersions",
                        "playbackConfigVersions", jsonReader
                    )
                13 -> serverGroupIds = nullableStringAdapter.fromJson(jsonReader)
                14 -> startupActivity = startupActivityAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "startupActivity",
                        "startupActivity", jsonReader
                    )
                // Moshi's long reading rejects a number that is not whole, so 2500000 is accepted
                // while 1.5 makes the reader throw before the null check is reached.
                15 -> videoAverageBitrate = longAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "videoAverageBitrate",
                        "videoAverageBitrate", jsonReader
                    )
                16 -> videoBitrate = longAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", jsonReader)
                17 -> activitySessionId = nullableStringAdapter.fromJson(jsonReader)
                // An empty object {} is accepted as an empty map; only JSON null or a non-string
                // value is refused.
                18 -> contentKeys = mapOfStringStringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", jsonReader)
                19 -> cpSessionId = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", jsonReader)
                // cpVideoIndex must fit in an Int; the primitive int adapter fails on values it
                // cannot represent exactly.
                20 -> cpVideoIndex = intAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", jsonReader)
                21 -> experimentKeys = listOfStringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "experimentKeys",
                        "experimentKeys", jsonReader
                    )
                22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", jsonReader)
                23 -> interactionId = nullableStringAdapter.fromJson(jsonReader)
                24 -> monotonicTimestamp = nullableIntAdapter.fromJson(jsonReader)
                25 -> networkType = networkTypeAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("networkType", "networkType", jsonReader)
                26 -> pageViewId = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", jsonReader)
                27 -> partner = partnerAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("partner", "partner", jsonReader)
                28 -> playbackSessionId = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playbackSessionId",
                        "playbackSessionId", jsonReader
                    )
                29 -> productType = productTypeAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("productType", "productType", jsonReader)
                30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(jsonReader)
                // The only map property allowed to be null or absent; its contents keep the
                // untyped shape described for its adapter.
                31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(jsonReader)
                32 -> subscriptionId = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "subscriptionId",
                        "subscriptionId", jsonReader
                    )
                33 -> videoPlayerName = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "videoPlayerName",
                        "videoPlayerName", jsonReader
                    )
                34 -> videoPlayerVersion = stringAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "videoPlayerVersion",
                        "videoPlayerVersion", jsonReader
                    )
                35 -> viewingEnvironment = nullableStringAdapter.fromJson(jsonReader)
                36 -> playbackIntent = playbackIntentAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playbackIntent",
                        "playbackIntent", jsonReader
                    )
                37 -> playbackLocation = nullableStringAdapter.fromJson(jsonReader)
                38 -> preloaded = booleanAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("preloaded", "preloaded", jsonReader)
                39 -> mediaSegmentType = mediaSegmentTypeAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "mediaSegmentType",
                        "mediaSegmentType", jsonReader
                    )
                40 -> playheadPosition = longAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "playheadPosition",
                        "playheadPosition", jsonReader
                    )
                41 -> playlistChannels = nullableStringAdapter.fromJson(jsonReader)
                // Optional; a number such as 29.97 is stored as is, and null or an absent key
                // leaves null.
                42 -> playlistFrameRate = nullableDoubleAdapter.fromJson(jsonReader)
                43 -> playlistLanguage = nullableStringAdapter.fromJson(jsonReader)
                44 -> playlistName = nullableStringAdapter.fromJson(jsonReader)
                45 -> playlistResolution = nullableStringAdapter.fromJson(jsonReader)
                // ServerRequest is decoded entirely by its own adapter; this line only rejects a
                // null result.
                46 -> serverRequest = serverRequestAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", jsonReader)
                47 -> variantFetchedDuration = intAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "variantFetchedDuration",
                        "variantFetchedDuration", jsonReader
                    )
                // Last branch, index 48, which matches the final name in options.
                48 -> variantFetchedStartTime = longAdapter.fromJson(jsonReader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "variantFetchedStartTime",
                        "variantFetchedStartTime", jsonReader
                    )
            }
        }
        // endObject is called only after hasNext reports no more keys, so it closes the same
        // object that beginObject opened. The required-property checks run afterwards, so the
        // whole object is read before a missing key is reported.
        jsonReader.endObject()
        // Checks run in this fixed order, and the first null throws missingProperty, so only one
        // missing name is reported. With both mediaTitle and preloaded absent, the error names
        // mediaTitle. Twenty-six properties are checked here; the other twenty-three may be
        // absent.
        when {
            localMedia == null -> throw JsonExceptions.missingProperty(
                "localMedia", "localMedia",
                jsonReader
            )
            mediaTitle == null -> throw JsonExceptions.missingProperty(
                "mediaTitle", "mediaTitle",
                jsonReader
            )
            playbackConfigVersions == null -> throw JsonExceptions.missingProperty(
                "playbackConfigVersions", "playbackConfigVersions",
                jsonReader
            )
            startupActivity == null -> throw JsonExceptions.missingProperty(
                "startupActivity",
                "startupActivity", jsonReader
            )
            videoAverageBitrate == null -> throw JsonExceptions.missingProperty(
                "videoAverageBitrate", "videoAverageBitrate",
                jsonReader
            )
            videoBitrate == null -> throw JsonExceptions.missingProperty(
                "videoBitrate", "videoBitrate",
                jsonReader
            )
            contentKeys == null -> throw JsonExceptions.missingProperty(
                "contentKeys", "contentKeys",
                jsonReader
            )
            cpSessionId == null -> throw JsonExceptions.missingProperty(
                "cpSessionId", "cpSessionId",
                jsonReader
            )
            cpVideoIndex == null -> throw JsonExceptions.missingProperty(
                "cpVideoIndex", "cpVideoIndex",
                jsonReader
            )
            experimentKeys == null -> throw JsonExceptions.missingProperty(
                "experimentKeys", "experimentKeys",
                jsonReader
            )
            experiments == null -> throw JsonExceptions.missingProperty(
                "experiments", "experiments",
                jsonReader
            )
            networkType == null -> throw JsonExceptions.missingProperty(
                "networkType", "networkType",
                jsonReader
            )
            pageViewId == null -> throw JsonExceptions.missingProperty(
                "pageViewId", "pageViewId",
                jsonReader
            )
            partner == null -> throw JsonExceptions.missingProperty(
                "partner", "partner",
                jsonReader
            )
            playbackSessionId == null -> throw JsonExceptions.missingProperty(
                "playbackSessionId",
                "playbackSessionId", jsonReader
            )
            productType == null -> throw JsonExceptions.missingProperty(
                "productType", "productType",
                jsonReader
            )
            subscriptionId == null -> throw JsonExceptions.missingProperty(
                "subscriptionId", "subscriptionId",
                jsonReader
            )
            videoPlayerName == null -> throw JsonExceptions.missingProperty(
                "videoPlayerName",
                "videoPlayerName", jsonReader
            )
            videoPlayerVersion == null -> throw JsonExceptions.missingProperty(
                "videoPlayerVersion",
                "videoPlayerVersion", jsonReader
            )
            playbackIntent == null -> throw JsonExceptions.missingProperty(
                "playbackIntent",
                "playbackIntent", jsonReader
            )
            preloaded == null -> throw JsonExceptions.missingProperty(
                "preloaded", "preloaded",
                jsonReader
            )
            mediaSegmentType == null -> throw JsonExceptions.missingProperty(
                "mediaSegmentType", "mediaSegmentType",
                jsonReader
            )
            playheadPosition == null -> throw JsonExceptions.missingProperty(
                "playheadPosition",
                "playheadPosition", jsonReader
            )
            serverRequest == null -> throw JsonExceptions.missingProperty(
                "serverRequest", "serverRequest",
                jsonReader
            )
            variantFetchedDuration == null -> throw JsonExceptions.missingProperty(
                "variantFetchedDuration",
                "variantFetchedDuration", jsonReader
            )
            variantFetchedStartTime == null -> throw JsonExceptions.missingProperty(
                "variantFetchedStartTime",
                "variantFetchedStartTime", jsonReader
            )
            else -> {
                // Every branch above throws, so reaching here means all 26 required locals are
                // non-null, and Kotlin smart casts let them pass as non-null arguments. The
                // arguments are positional in options order. Reordering the constructor's
                // parameters without reordering this list would bind values to the wrong
                // properties wherever the types match.
                return StartupVariantFetchedEvent(
                    actionInfoBlock, cdnName, cdnVendor, cdnWithOrigin, clientGroupIds,
                    cpuPercentage, freeMemory, hasSlugs, localMedia, mediaFetchSucceeded,
                    mediaTitle, periodType, playbackConfigVersions, serverGroupIds,
                    startupActivity, videoAverageBitrate, videoBitrate, activitySessionId,
                    contentKeys, cpSessionId, cpVideoIndex, experimentKeys, experiments,
                    interactionId, monotonicTimestamp, networkType, pageViewId, partner,
                    playbackSessionId, productType, programBoundaryInfoBlock, qoe,
                    subscriptionId, videoPlayerName, videoPlayerVersion, viewingEnvironment,
                    playbackIntent, playbackLocation, preloaded, mediaSegmentType,
                    playheadPosition, playlistChannels, playlistFrameRate, playlistLanguage,
                    playlistName, playlistResolution, serverRequest, variantFetchedDuration,
                    variantFetchedStartTime
                )
            }
        }
    }

    /**
     * Writes one JSON object with all 49 keys, in the same order as options. Each key goes through
     * the adapter that fromJson uses for it. A value such as qoe may still change type when read
     * back, for example 3 becoming 3.0.
     */
    override fun toJson(jsonWriter: JsonWriter, value_: StartupVariantFetchedEvent?) {
        // A null event is passed to NullChecks.fail with a hint to wrap this adapter in
        // nullSafe(). If that call returns, the method exits without writing anything.
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Each name call must be followed by exactly one value write. Dropping a value line would
        // leave a name pending, and Moshi's writer would reject the next name call.
        jsonWriter.beginObject()
        jsonWriter.name("actionInfoBlock")
        // Nullable properties are passed through as is. Whether a null appears as "key": null or
        // is left out depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(jsonWriter, value_.actionInfoBlock)
        jsonWriter.name("cdnName")
        nullableStringAdapter.toJson(jsonWriter, value_.cdnName)
        jsonWriter.name("cdnVendor")
        nullableStringAdapter.toJson(jsonWriter, value_.cdnVendor)
        jsonWriter.name("cdnWithOrigin")
        nullableStringAdapter.toJson(jsonWriter, value_.cdnWithOrigin)
        jsonWriter.name("clientGroupIds")
        nullableStringAdapter.toJson(jsonWriter, value_.clientGroupIds)
        jsonWriter.name("cpuPercentage")
        nullableIntAdapter.toJson(jsonWriter, value_.cpuPercentage)
        jsonWriter.name("freeMemory")
        nullableIntAdapter.toJson(jsonWriter, value_.freeMemory)
        jsonWriter.name("hasSlugs")
        nullableBooleanAdapter.toJson(jsonWriter, value_.hasSlugs)
        jsonWriter.name("localMedia")
        // Required property written through the primitive boolean adapter; its value comes
        // straight from the event.
        booleanAdapter.toJson(jsonWriter, value_.localMedia)
        jsonWriter.name("mediaFetchSucceeded")
        nullableBooleanAdapter.toJson(jsonWriter, value_.mediaFetchSucceeded)
        jsonWriter.name("mediaTitle")
        stringAdapter.toJson(jsonWriter, value_.mediaTitle)
        jsonWriter.name("periodType")
        nullablePeriodTypeAdapter.toJson(jsonWriter, value_.periodType)
        jsonWriter.name("playbackConfigVersions")
        listOfPlaybackConfigVersionAdapter.toJson(jsonWriter, value_.playbackConfigVersions)
        jsonWriter.name("serverGroupIds")
        nullableStringAdapter.toJson(jsonWriter, value_.serverGroupIds)
        jsonWriter.name("startupActivity")
        startupActivityAdapter.toJson(jsonWriter, value_.startupActivity)
        jsonWriter.name("videoAverageBitrate")
        longAdapter.toJson(jsonWriter, value_.videoAverageBitrate)
        jsonWriter.name("videoBitrate")
        longAdapter.toJson(jsonWriter, value_.videoBitrate)
        jsonWriter.name("activitySessionId")
        nullableStringAdapter.toJson(jsonWriter, value_.activitySessionId)
        jsonWriter.name("contentKeys")
        // Written as a JSON object with one string value per key; an empty map gives {}.
        mapOfStringStringAdapter.toJson(jsonWriter, value_.contentKeys)
        jsonWriter.name("cpSessionId")
        stringAdapter.toJson(jsonWriter, value_.cpSessionId)
        jsonWriter.name("cpVideoIndex")
        intAdapter.toJson(jsonWriter, value_.cpVideoIndex)
        jsonWriter.name("experimentKeys")
        listOfStringAdapter.toJson(jsonWriter, value_.experimentKeys)
        jsonWriter.name("experiments")
        listOfExperimentsDetailsAdapter.toJson(jsonWriter, value_.experiments)
        jsonWriter.name("interactionId")
        nullableStringAdapter.toJson(jsonWriter, value_.interactionId)
        jsonWriter.name("monotonicTimestamp")
        nullableIntAdapter.toJson(jsonWriter, value_.monotonicTimestamp)
        jsonWriter.name("networkType")
        networkTypeAdapter.toJson(jsonWriter, value_.networkType)
        jsonWriter.name("pageViewId")
        stringAdapter.toJson(jsonWriter, value_.pageViewId)
        jsonWriter.name("partner")
        partnerAdapter.toJson(jsonWriter, value_.partner)
        jsonWriter.name("playbackSessionId")
        stringAdapter.toJson(jsonWriter, value_.playbackSessionId)
        jsonWriter.name("productType")
        productTypeAdapter.toJson(jsonWriter, value_.productType)
        jsonWriter.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(jsonWriter, value_.programBoundaryInfoBlock)
        jsonWriter.name("qoe")
        // Map values are written by type at run time, so nested maps and lists in qoe come out as
        // nested JSON.
        nullableMapOfStringAnyAdapter.toJson(jsonWriter, value_.qoe)
        jsonWriter.name("subscriptionId")
        stringAdapter.toJson(jsonWriter, value_.subscriptionId)
        jsonWriter.name("videoPlayerName")
        stringAdapter.toJson(jsonWriter, value_.videoPlayerName)
        jsonWriter.name("videoPlayerVersion")
        stringAdapter.toJson(jsonWriter, value_.videoPlayerVersion)
        jsonWriter.name("viewingEnvironment")
        nullableStringAdapter.toJson(jsonWriter, value_.viewingEnvironment)
        jsonWriter.name("playbackIntent")
        playbackIntentAdapter.toJson(jsonWriter, value_.playbackIntent)
        jsonWriter.name("playbackLocation")
        nullableStringAdapter.toJson(jsonWriter, value_.playbackLocation)
        jsonWriter.name("preloaded")
        booleanAdapter.toJson(jsonWriter, value_.preloaded)
        jsonWriter.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(jsonWriter, value_.mediaSegmentType)
        jsonWriter.name("playheadPosition")
        // playheadPosition is written as a whole JSON number through the same long adapter that
        // reads it back.
        longAdapter.toJson(jsonWriter, value_.playheadPosition)
        jsonWriter.name("playlistChannels")
        nullableStringAdapter.toJson(jsonWriter, value_.playlistChannels)
        jsonWriter.name("playlistFrameRate")
        nullableDoubleAdapter.toJson(jsonWriter, value_.playlistFrameRate)
        jsonWriter.name("playlistLanguage")
        nullableStringAdapter.toJson(jsonWriter, value_.playlistLanguage)
        jsonWriter.name("playlistName")
        nullableStringAdapter.toJson(jsonWriter, value_.playlistName)
        jsonWriter.name("playlistResolution")
        nullableStringAdapter.toJson(jsonWriter, value_.playlistResolution)
        jsonWriter.name("serverRequest")
        serverRequestAdapter.toJson(jsonWriter, value_.serverRequest)
        jsonWriter.name("variantFetchedDuration")
        intAdapter.toJson(jsonWriter, value_.variantFetchedDuration)
        jsonWriter.name("variantFetchedStartTime")
        longAdapter.toJson(jsonWriter, value_.variantFetchedStartTime)
        // Closes the object opened at the start of toJson, after all 49 name-value pairs have been
        // written.
        jsonWriter.endObject()
    }
}
