/*
 * Converts a PlaybackVariantFetchedEvent to and from a JSON object of 53 named properties using
 * Moshi's streaming JsonReader and JsonWriter. The constructor asks the Moshi instance for one
 * delegate adapter per distinct property type. fromJson and toJson then hand each property's value
 * to the matching delegate. fromJson matches incoming names against a fixed options table, fills
 * one local variable per property in any order, and only builds the event after the object closes,
 * so it can reject absent required properties. toJson writes every property back in the options
 * order, so output from toJson is accepted by fromJson.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * Delegate adapters are fetched from Moshi once, here in the constructor, and reused on every
 * call. Properties with the same Kotlin type share one delegate, so changing a property's type
 * means switching it to a different delegate field in both fromJson and toJson.
 */
internal class PlaybackVariantFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackVariantFetchedEvent>() {
    /**
     * selectName returns the position of a name in this list, and fromJson's when branches are
     * keyed by those positions. Inserting, removing or reordering a name shifts every later index
     * and requires renumbering the branches to match. For example, "cpSessionId" sits at index 3,
     * so branch 3 reads cpSessionId, and "serverRequest" is the last entry at index 52.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent", "playbackLocation", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement", "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs", "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition", "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType", "videoAverageBitrate", "videoBitrate", "preloaded", "cdnVendor", "cdnWithOrigin", "mediaSegmentType", "serverRequest")

    /**
     * Shared by the ten optional String properties, from actionInfoBlock through subscriptionType.
     * The last argument is the property name Moshi puts in its error messages, so messages from
     * this shared adapter name actionInfoBlock even when another property failed.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

    /**
     * ParameterizedTypes builds the full Map<String, String> type, so Moshi resolves an adapter
     * for the key and value types rather than for a raw Map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Shared by the eleven required String properties, including cpSessionId, pageViewId, cdnName
     * and streamUrl. A JSON null for any of them is rejected at the call site in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cpSessionId")

    /**
     * Primitive int type, used for the two required Int properties cpVideoIndex and
     * maxAttainedBitrate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Boxed Integer type, which lets a JSON null be read as Kotlin null. It is used for
     * monotonicTimestamp and adPlayheadPosition, the only optional Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * This and the next three enum-typed adapters serve required properties. How JSON strings map
     * to their constants is decided by the enum types themselves.
     */
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * The value type is Any, so Moshi's built-in Object adapter reads each qoe value. With that
     * adapter, a JSON number such as 5 comes back as the Double 5.0, nested objects come back as
     * maps, and arrays come back as lists.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")

    /**
     * adInsertionType is required even though the other ad-related properties below (adPodData,
     * adPodPlacement, adSlotData, adSessionId, adPlayheadPosition) are optional.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * This and the next two adapters are nullable, so each ad model may be absent or null in the
     * JSON.
     */
    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> = moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> = moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    /**
     * Shared by the five required Long properties: audioBitrate, maxAllowedVideoBitrate,
     * playheadPosition, videoAverageBitrate and videoBitrate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "audioBitrate")

    /**
     * Shared by the four required Boolean properties: hasSlugs, localMedia, mediaFetchSucceeded
     * and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSlugs")

    /**
     * Boxed Long type, so liveLatencyAmount and segmentPosition can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "liveLatencyAmount")

    /**
     * This adapter and the three after it serve required properties. Each is the only delegate for
     * its property.
     */
    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

    private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> = moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> = moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> = moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    /**
     * Reads one JSON object into the event. Each recognised name is decoded into a local variable,
     * and unknown names are skipped. After the closing brace, the locals are passed to the
     * constructor. A required property fails with unexpectedNull if its value is JSON null, and
     * with missingProperty if it never appears. Optional properties simply stay null in both
     * cases.
     */
    override fun fromJson(reader: JsonReader): PlaybackVariantFetchedEvent {
        // The next token must open an object. Otherwise the reader rejects the input before any
        // property is read.
        reader.beginObject()
        // Every local starts as null, including those for required properties. Null means "not
        // seen yet", which is how absence is detected when the event is built.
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
        var cdnVendor: String? = null
        var cdnWithOrigin: String? = null
        var mediaSegmentType: MediaSegmentType? = null
        var serverRequest: ServerRequest? = null
        // Properties may arrive in any order. If a name appears twice, the later value overwrites
        // the earlier one, because each branch simply assigns its local.
        while (reader.hasNext()) {
            // selectName compares the next name against options and consumes it on a match. It
            // returns -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are ignored rather than rejected. Both the name and its whole
                    // value, including any nested object or array, must be consumed, or the next
                    // loop turn would start inside the skipped value.
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional property: an explicit JSON null stores null, which produces the same
                // event as leaving the name out.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                // Required property: an explicit JSON null fails here, during reading, with
                // unexpectedNull naming the property and the reader's current path. An absent name
                // is caught later, in the constructor call.
                2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                7 -> interactionId = nullableStringAdapter.fromJson(reader)
                // The boxed Int adapter lets a JSON null leave monotonicTimestamp as null instead
                // of failing.
                8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                11 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                13 -> productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // qoe is the only map that may be null. contentKeys, read at index 2, must be
                // present and non-null.
                17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
                21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                // Unlike the nullable ad fields around it, a null adInsertionType stops parsing at
                // this point.
                22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
                24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
                25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
                26 -> adSessionId = nullableStringAdapter.fromJson(reader)
                27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                // audioBitrate is read as a Long, so values beyond the Int range are accepted
                // here. maxAttainedBitrate, at index 35, is limited to Int.
                28 -> audioBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("audioBitrate", "audioBitrate", reader)
                29 -> cdnName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnName", "cdnName", reader)
                30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                31 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
                33 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
                35 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
                36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
                37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("periodType", "periodType", reader)
                39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackActivity", "playbackActivity", reader)
                40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
                41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
                43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                // segmentPosition and liveLatencyAmount are the only Long properties allowed to be
                // null.
                44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
                45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
                47 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", reader)
                48 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                49 -> cdnVendor = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnVendor", "cdnVendor", reader)
                50 -> cdnWithOrigin = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnWithOrigin", "cdnWithOrigin", reader)
                51 -> mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
                52 -> serverRequest = serverRequestAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", reader)
            }
        }
        // Consumes the closing brace. missingProperty below receives this reader, so its error
        // reports the reader's position after the object.
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first absent required
        // property in this list is the one reported. For example, input lacking both pageViewId
        // and cpSessionId fails on cpSessionId, because cpSessionId comes earlier. Optional
        // properties pass straight through as null when unseen.
        return PlaybackVariantFetchedEvent(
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
            cdnVendor = cdnVendor ?: throw JsonExceptions.missingProperty("cdnVendor", "cdnVendor", reader),
            cdnWithOrigin = cdnWithOrigin ?: throw JsonExceptions.missingProperty("cdnWithOrigin", "cdnWithOrigin", reader),
            mediaSegmentType = mediaSegmentType ?: throw JsonExceptions.missingProperty("mediaSegmentType", "mediaSegmentType", reader),
            serverRequest = serverRequest ?: throw JsonExceptions.missingProperty("serverRequest", "serverRequest", reader)
        )
    }

    /**
     * Writes the event as one JSON object containing all 53 names, in the same order as options.
     * fromJson therefore accepts what this method produces, provided each delegate reads back the
     * form it writes.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackVariantFetchedEvent?) {
        // A null event produces no output. Callers that may hold null need the nullSafe wrapper
        // named in the message. If reportNull returns instead of throwing, the method still
        // returns without writing anything.
        if (value_ == null) {
            NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Names are written with literal strings that must stay identical to the entries in
        // options. A spelling change in only one place would make fromJson skip that property as
        // unknown, and a required property would then fail as missing.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional properties are written even when null. Whether the name then appears with a
        // JSON null or is dropped depends on the writer's serializeNulls setting. Dropping is
        // harmless for reading, because an absent optional property also ends up null.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("activitySessionId")
        nullableStringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("contentKeys")
        // Required properties use the non-nullable delegates. The Kotlin types guarantee these
        // values are non-null at this point.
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
        // qoe is written through the Object adapter, so its nested values must be types Moshi can
        // serialise at runtime.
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
        writer.name("cdnVendor")
        stringAdapter.toJson(writer, value_.cdnVendor)
        writer.name("cdnWithOrigin")
        stringAdapter.toJson(writer, value_.cdnWithOrigin)
        writer.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        // Closes the object. Each name written above has exactly one value after it, which keeps
        // the writer in a valid state for this call.
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(PlaybackVariantFetchedEvent)". It is only a label for logs and
     * debugging and has no effect on serialisation.
     */
    override fun toString(): String {
        // The capacity of 49 is the exact final length: 20 characters for "GeneratedJsonAdapter",
        // plus one for "(", 27 for "PlaybackVariantFetchedEvent", and one for ")". This exact
        // capacity means the builder never has to grow.
        return buildString(49) {
            append("GeneratedJsonAdapter")
            append('(')
            append("PlaybackVariantFetchedEvent")
            append(')')
        }
    }
}
