/*
 * Converts BitrateChangedEvent objects to and from JSON objects with Moshi, using one named JSON
 * key per constructor property. The constructor looks up one Moshi adapter per property type, and
 * fromJson and toJson hand each value to those adapters. This class itself handles the object
 * braces, matches keys and checks that required properties are present. Reading turns each key
 * into an index through the options table, keeps values in local variables and builds the event
 * only after the closing brace, so keys may arrive in any order. Writing emits every property
 * under its key, in the same order as the options table.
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
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Every field is assigned once in the constructor and never changed, so one instance can serve
 * repeated fromJson and toJson calls. The moshi argument is used only during construction to look
 * up delegate adapters, so adapters for the model types must already be available from it when
 * this class is created.
 */
internal class BitrateChangedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BitrateChangedEvent>() {
    /**
     * Positions in this list are the indices that selectName returns in fromJson, so the when
     * branches 0 through 48 depend on this exact order. For example, "cpSessionId" sits at
     * position 3 and is handled by branch 3, and "videoBitrate" is last at 48. Inserting or moving
     * a name without renumbering the branches would send values to the wrong property. toJson does
     * not read this list; it writes its keys by hand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
            "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
            "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
            "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
            "playbackIntent", "playbackLocation", "qoe", "subscriptionId", "videoPlayerName",
            "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition",
            "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName",
            "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate",
            "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType",
            "playbackActivity", "playheadPosition", "presentationType", "streamUrl",
            "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate",
            "preloaded", "videoBitrate")

    /**
     * Serves every optional String property, not only actionInfoBlock. The last argument to
     * moshi.adapter names a property only for Moshi's lookup error messages, so sharing the
     * adapter across properties does not change how values are read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * Reads contentKeys as a Map with String keys and values. A JSON null is not rejected here;
     * branch 2 in fromJson throws on it.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "contentKeys")

    /**
     * Has the same element type as nullableStringAdapter and differs only in its declared Kotlin
     * type. The non-null guarantee for the required String properties comes from the ?: throw at
     * each use in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * Int::class.java is the primitive int type. It is used for cpVideoIndex and
     * maxAttainedBitrate, so those JSON numbers must be whole and fit in Int range.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "cpVideoIndex")

    /**
     * Element type for the required experimentKeys list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "experimentKeys")

    /**
     * Element reading is delegated to whatever adapter Moshi supplies for ExperimentsDetails; this
     * class only rejects a null or missing list.
     */
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
            emptySet(), "experiments")

    /**
     * javaObjectType requests the boxed Integer type, so this adapter is declared to return Int?.
     * It is shared by monotonicTimestamp and adPlayheadPosition, both optional.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * The JSON form of NetworkType, and of Partner, ProductType and PlaybackIntent below, is
     * decided by the adapters Moshi returns for those types, not by this class.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> =
        moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Any::class.java makes Moshi use its general value adapter, so qoe values come back as maps,
     * lists, strings, booleans or Doubles. For example, a qoe of {"stalls": 2} reads back holding
     * 2.0, not the integer 2.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "qoe")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * The three ad adapters are declared nullable because their properties are optional. A missing
     * or null adPodData, adPodPlacement or adSlotData leaves that property null.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Long::class.java is the primitive long type. It is used for the required bitrates and
     * playheadPosition, which accept values beyond Int range.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "audioBitrate")

    /**
     * Primitive boolean adapter shared by hasSlugs, localMedia, mediaFetchSucceeded and preloaded,
     * all of which are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")

    /**
     * Boxed Long for the optional liveLatencyAmount and segmentPosition.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    /**
     * The JSON form of PeriodType, PlaybackActivity and PresentationType comes from the adapters
     * Moshi supplies; fromJson only adds the null and missing checks for them.
     */
    private val periodTypeAdapter: JsonAdapter<PeriodType> =
        moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
        moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> =
        moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    /**
     * Reads one JSON object in a single pass. Every property starts as null, so after the loop
     * null means the key never appeared or, for optional properties, that it appeared as null.
     * Required properties are checked twice: an explicit JSON null throws during the loop through
     * unexpectedNull, and a key that never appears throws after endObject through missingProperty.
     * When a key appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): BitrateChangedEvent {
        // Throws unless the reader is at the start of an object. A JSON array or string here fails
        // before any property is read.
        reader.beginObject()
        // Locals are nullable even for required properties so that absence can be detected after
        // the loop. Each local's type matches its delegate adapter's result, so each branch can
        // assign directly.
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
        var preloaded: Boolean? = null
        var videoBitrate: Long? = null
        // Runs until the object's closing brace. Keys are matched by name, so their order in the
        // input does not matter.
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and, on a match, consumes it
            // and returns its position. For example, the key "qoe" returns 17.
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options and was not consumed.
                    // skipName drops the key, and skipValue discards its whole value, including
                    // nested objects or arrays. Without both calls, the loop could not move past
                    // the unknown key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional String: a JSON null and an absent key both leave actionInfoBlock null,
                // so the two cases cannot be told apart afterwards.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required property: a value that is present but null throws right here, naming
                // contentKeys as both property and JSON key, before the rest of the object is
                // read.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                // Goes through the primitive int adapter. A value such as 3 is accepted, while a
                // fractional number or one outside Int range fails inside the adapter before the
                // null check.
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                // An empty JSON array is accepted and gives an empty list; only null or absence is
                // rejected.
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional: a null or missing monotonicTimestamp leaves the property null without
                // an error.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("partner", "partner", reader)
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // The whole qoe map is optional; when it is present, its values may themselves be
                // null.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                // Delegates to Moshi's AdPodData adapter; null or absent leaves adPodData null.
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // Required Long: a JSON null throws here, and a missing key is reported after
                // endObject.
                28 -> audioBitrate = longAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                29 -> cdnName = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> localMedia = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("maxAllowedVideoBitrate",
                          "maxAllowedVideoBitrate", reader)
                // Uses the Int adapter while the other bitrates use Long. For example, 3000000000
                // is above Int's maximum of 2147483647 and fails here, but the same number is
                // accepted for videoBitrate.
                35 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate",
                            reader)
                36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded",
                            reader)
                37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                // Required, like every model-typed property in this object apart from the three
                // optional ad adapters.
                39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("playbackActivity", "playbackActivity", reader)
                40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // Optional Long: a null or missing segmentPosition is allowed.
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate",
                            reader)
                47 -> preloaded = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                48 -> videoBitrate = longAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
            }
        }
        // Consumes the closing brace. The missing-property checks run only after this, so they
        // report an absence only once the whole object has been read.
        reader.endObject()
        // Each required local is unwrapped with ?: throw missingProperty. Kotlin evaluates these
        // arguments in the order written, so the first absent property in this list is the one
        // reported. For example, an object lacking both cpSessionId and mediaTitle reports
        // cpSessionId.
        return BitrateChangedEvent(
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
            pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId",
                    "pageViewId", reader),
            partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner",
                    reader),
            playbackSessionId = playbackSessionId ?: throw
                    JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId",
                    reader),
            productType = productType ?: throw JsonExceptions.missingProperty("productType",
                    "productType", reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
                    "playbackIntent", reader),
            playbackLocation = playbackLocation,
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw
                    JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw
                    JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw
                    JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            adInsertionType = adInsertionType ?: throw
                    JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader),
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate ?: throw JsonExceptions.missingProperty("audioBitrate",
                    "audioBitrate", reader),
            cdnName = cdnName ?: throw JsonExceptions.missingProperty("cdnName", "cdnName",
                    reader),
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs",
                    reader),
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia ?: throw JsonExceptions.missingProperty("localMedia",
                    "localMedia", reader),
            maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw
                    JsonExceptions.missingProperty("maxAllowedVideoBitrate",
                    "maxAllowedVideoBitrate", reader),
            maxAttainedBitrate = maxAttainedBitrate ?: throw
                    JsonExceptions.missingProperty("maxAttainedBitrate", "maxAttainedBitrate",
                    reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw
                    JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded",
                        reader),
            mediaTitle = mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle",
                    "mediaTitle", reader),
            periodType = periodType ?: throw JsonExceptions.missingProperty("periodType",
                    "periodType", reader),
            playbackActivity = playbackActivity ?: throw
                    JsonExceptions.missingProperty("playbackActivity", "playbackActivity", reader),
            playheadPosition = playheadPosition ?: throw
                    JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader),
            presentationType = presentationType ?: throw
                    JsonExceptions.missingProperty("presentationType", "presentationType", reader),
            streamUrl = streamUrl ?: throw JsonExceptions.missingProperty("streamUrl", "streamUrl",
                    reader),
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate ?: throw
                    JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate",
                        reader),
            preloaded = preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded",
                    reader),
            videoBitrate = videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate",
                    "videoBitrate", reader)
        )
    }

    /**
     * Writes every property, required and optional, in the same order as options. A null event is
     * rejected with NullPointerException, so callers that need to write null wrap this adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: BitrateChangedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value. Whether an optional property holding null appears
        // as "name": null or is left out depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional values are passed through as they are; the nullable adapter writes null for a
        // missing value.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Required properties are non-null in the model, so they go straight to adapters whose
        // declared types are not nullable.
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
        // Values in the qoe map are written by Moshi's general value adapter according to their
        // runtime types.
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
        // Written through the Int adapter, matching the Int type used when reading
        // maxAttainedBitrate.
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
        writer.name("preloaded")
        booleanAdapter.toJson(writer, value_.preloaded)
        writer.name("videoBitrate")
        longAdapter.toJson(writer, value_.videoBitrate)
        // Closes the object opened by beginObject. Reading this output back with fromJson gives
        // the same property values, except that numbers inside qoe return as Doubles.
        writer.endObject()
    }

    /**
     * Label for logging and debugging; it names the event type and carries no property values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BitrateChangedEvent)"
}
