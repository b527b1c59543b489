/*
 * Converts an AdVariantFetchedEvent to and from a JSON object through Moshi, with one key per
 * constructor parameter, 37 in all. The constructor asks Moshi once for a delegate adapter per
 * distinct value type, and fields of the same type share that delegate. fromJson matches each
 * incoming key to its index in the options table, decodes the value with the matching delegate and
 * rejects explicit nulls for required fields. After the object closes, it rejects any required
 * field that never appeared, then builds the event positionally. toJson writes the same keys, in
 * the same order, from the event's properties.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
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
 * GeneratedJsonAdapter for [AdVariantFetchedEvent].
 */
class AdVariantFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdVariantFetchedEvent>() {
    /**
     * Each name's position in this table is the number the when-branch in fromJson switches on, so
     * inserting, removing or reordering a name means renumbering those branches to match; for
     * example "adSessionId" is index 4 and is handled by branch 4. selectName returns -1 for any
     * key not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
            "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
            "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
            "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
            "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
            "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "playbackLocation",
            "adAudioData", "adPodData", "adSlotData", "adStartupData", "adSubtitleData", "adVideoData",
            "mediaSegmentType", "serverRequest")

    /**
     * Shared by every optional String field: actionInfoBlock, activitySessionId, interactionId,
     * programBoundaryInfoBlock, viewingEnvironment and playbackLocation. The trailing name is only
     * the first field using this type; it does not tie the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionInfoBlock")

    /**
     * Typed as non-null, but its fromJson can still hand back null when the JSON value is null,
     * which is why the reading branch checks the result and throws.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
            emptySet(), "adActivity")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java,
            emptySet(), "adInsertionType")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter(AdPodPlacement::class.java,
            emptySet(), "adPodPlacement")

    /**
     * Shared by the eight required String fields: adSessionId, subscriptionType, cpSessionId,
     * pageViewId, playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion; each
     * read is null-checked in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "adSessionId")

    /**
     * Looked up with the primitive boolean class, and used for both hasSlugs and
     * mediaFetchSucceeded; a JSON null for either is turned into an unexpectedNull error by
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "hasSlugs")

    /**
     * Map<String, String> has to be described with a parameterized type because a class literal
     * alone loses the generic arguments; the same applies to the two List adapters below.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Primitive int lookup for the required cpVideoIndex, as opposed to the boxed lookup used for
     * the optional monotonicTimestamp.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Uses the boxed Integer class so that monotonicTimestamp, the one optional Int, can come back
     * as null from a JSON null instead of failing the read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
            emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
            "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
            emptySet(), "productType")

    /**
     * Map<String, Any> leaves the value types open, so each value of qoe is decoded by whatever
     * Moshi uses for untyped values; with stock Moshi, JSON numbers in it become Double. The map
     * itself is optional.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
            emptySet(), "playbackIntent")

    /**
     * Nullable because adAudioData, like adSubtitleData and adVideoData, is optional; these three
     * are read without a null check.
     */
    private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> = moshi.adapter(AdAudioData::class.java,
            emptySet(), "adAudioData")

    private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
            emptySet(), "adPodData")

    private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
            emptySet(), "adSlotData")

    private val adStartupDataAdapter: JsonAdapter<AdStartupData> = moshi.adapter(AdStartupData::class.java,
            emptySet(), "adStartupData")

    private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> = moshi.adapter(AdSubtitleData::class.java,
            emptySet(), "adSubtitleData")

    private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> = moshi.adapter(AdVideoData::class.java,
            emptySet(), "adVideoData")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> = moshi.adapter(MediaSegmentType::class.java,
            emptySet(), "mediaSegmentType")

    private val serverRequestAdapter: JsonAdapter<ServerRequest> = moshi.adapter(ServerRequest::class.java,
            emptySet(), "serverRequest")

    /**
     * Reads one JSON object into an AdVariantFetchedEvent in two phases. First it collects values
     * key by key in any order, then it checks that every required field was found. A missing
     * required key fails with missingProperty, and a present-but-null required key fails with
     * unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): AdVariantFetchedEvent {
        // The input must be positioned at a JSON object; any other token makes the reader throw
        // before any field is read.
        reader.beginObject()
        // Every local starts at null so that, after the loop, null means either "key never seen"
        // or "optional key held null"; the required ones are told apart by the checks after
        // endObject.
        var actionInfoBlock: String? = null
        var adActivity: AdActivity? = null
        var adInsertionType: AdInsertionType? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var hasSlugs: Boolean? = null
        var mediaFetchSucceeded: Boolean? = null
        var subscriptionType: String? = null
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
        var adAudioData: AdAudioData? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adStartupData: AdStartupData? = null
        var adSubtitleData: AdSubtitleData? = null
        var adVideoData: AdVideoData? = null
        var mediaSegmentType: MediaSegmentType? = null
        var serverRequest: ServerRequest? = null
        // Keys are handled in whatever order they arrive; if a key repeats, the later value
        // overwrites the earlier one, and a required field's null check runs again on each
        // occurrence.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are tolerated: both the name and its whole value (including
                    // nested objects or arrays) are consumed so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional field: an explicit JSON null and an absent key both leave
                // actionInfoBlock null, and no error is raised.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    adActivity = adActivityAdapter.fromJson(reader)
                    // Catches an explicit null for a required field immediately, so the error
                    // points at this key rather than being reported later as a missing property.
                    if (adActivity == null) {
                        throw JsonExceptions.unexpectedNull("adActivity", "adActivity", reader)
                    }
                }
                2 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                3 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader)
                    if (adPodPlacement == null) {
                        throw JsonExceptions.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                    }
                }
                4 -> {
                    adSessionId = stringAdapter.fromJson(reader)
                    if (adSessionId == null) {
                        throw JsonExceptions.unexpectedNull("adSessionId", "adSessionId", reader)
                    }
                }
                5 -> {
                    // hasSlugs and mediaFetchSucceeded share booleanAdapter; a JSON true/false is
                    // required, and null fails here.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }
                6 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw JsonExceptions.unexpectedNull("mediaFetchSucceeded",
                                "mediaFetchSucceeded", reader)
                    }
                }
                7 -> {
                    subscriptionType = stringAdapter.fromJson(reader)
                    if (subscriptionType == null) {
                        throw JsonExceptions.unexpectedNull("subscriptionType", "subscriptionType", reader)
                    }
                }
                8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                9 -> {
                    // contentKeys must be a JSON object of string values; an empty object is
                    // accepted and yields an empty map, while null is rejected.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                10 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                11 -> {
                    // cpVideoIndex goes through the primitive int adapter; whether a non-integer
                    // number is accepted is up to that delegate, but a JSON null is rejected just
                    // below.
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                12 -> {
                    // An empty array is a valid value for experimentKeys and experiments; only
                    // null or absence fails.
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
                    }
                }
                13 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                14 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Optional: null or absence leaves monotonicTimestamp null, and no check follows.
                15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                16 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                17 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                18 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                    }
                }
                19 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }
                20 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                    }
                }
                21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe is optional and may hold arbitrary nested JSON; it is stored exactly as the
                // delegate returns it.
                22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                23 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                24 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                25 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion",
                                reader)
                    }
                }
                26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                27 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
                28 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                // The three optional ad data objects (branches 29, 33 and 34) accept null without
                // a check, unlike adPodData, adSlotData and adStartupData.
                29 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
                30 -> {
                    adPodData = adPodDataAdapter.fromJson(reader)
                    if (adPodData == null) {
                        throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
                    }
                }
                31 -> {
                    adSlotData = adSlotDataAdapter.fromJson(reader)
                    if (adSlotData == null) {
                        throw JsonExceptions.unexpectedNull("adSlotData", "adSlotData", reader)
                    }
                }
                32 -> {
                    adStartupData = adStartupDataAdapter.fromJson(reader)
                    if (adStartupData == null) {
                        throw JsonExceptions.unexpectedNull("adStartupData", "adStartupData", reader)
                    }
                }
                33 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
                34 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
                35 -> {
                    mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader)
                    if (mediaSegmentType == null) {
                        throw JsonExceptions.unexpectedNull("mediaSegmentType", "mediaSegmentType",
                                reader)
                    }
                }
                36 -> {
                    serverRequest = serverRequestAdapter.fromJson(reader)
                    if (serverRequest == null) {
                        throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", reader)
                    }
                }
            }
        }
        // Closes the object before validation, so a missing-property error is raised only after
        // the whole object has been consumed.
        reader.endObject()
        // Required fields are checked in this fixed order, and the first missing one is the one
        // reported; for example, with both adActivity and serverRequest absent, the error names
        // adActivity.
        if (adActivity == null) {
            throw JsonExceptions.missingProperty("adActivity", "adActivity", reader)
        }
        if (adInsertionType == null) {
            throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader)
        }
        if (adPodPlacement == null) {
            throw JsonExceptions.missingProperty("adPodPlacement", "adPodPlacement", reader)
        }
        if (adSessionId == null) {
            throw JsonExceptions.missingProperty("adSessionId", "adSessionId", reader)
        }
        if (hasSlugs == null) {
            throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader)
        }
        if (mediaFetchSucceeded == null) {
            throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        if (subscriptionType == null) {
            throw JsonExceptions.missingProperty("subscriptionType", "subscriptionType", reader)
        }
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
        if (subscriptionId == null) {
            throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        if (videoPlayerName == null) {
            throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader)
        }
        if (videoPlayerVersion == null) {
            throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        if (playbackIntent == null) {
            throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader)
        }
        if (adPodData == null) {
            throw JsonExceptions.missingProperty("adPodData", "adPodData", reader)
        }
        if (adSlotData == null) {
            throw JsonExceptions.missingProperty("adSlotData", "adSlotData", reader)
        }
        if (adStartupData == null) {
            throw JsonExceptions.missingProperty("adStartupData", "adStartupData", reader)
        }
        if (mediaSegmentType == null) {
            throw JsonExceptions.missingProperty("mediaSegmentType", "mediaSegmentType", reader)
        }
        if (serverRequest == null) {
            throw JsonExceptions.missingProperty("serverRequest", "serverRequest", reader)
        }
        // Arguments are positional, so their order must match AdVariantFetchedEvent's constructor
        // exactly; the null checks above let the required locals be passed as their non-null types
        // through smart casts.
        return AdVariantFetchedEvent(actionInfoBlock, adActivity, adInsertionType, adPodPlacement,
                adSessionId, hasSlugs, mediaFetchSucceeded, subscriptionType, activitySessionId,
                contentKeys, cpSessionId, cpVideoIndex, experimentKeys, experiments, interactionId,
                monotonicTimestamp, networkType, pageViewId, partner, playbackSessionId, productType,
                programBoundaryInfoBlock, qoe, subscriptionId, videoPlayerName, videoPlayerVersion,
                viewingEnvironment, playbackIntent, playbackLocation, adAudioData, adPodData, adSlotData,
                adStartupData, adSubtitleData, adVideoData, mediaSegmentType, serverRequest)
    }

    /**
     * Writes every property under its JSON name in the same order as the options table. Required
     * properties go through non-null delegates, and optional ones through the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value_: AdVariantFetchedEvent?) {
        // A null event is rejected outright rather than written as JSON null; a caller that needs
        // nulls must use this adapter through nullSafe().
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Every key is written, even for optional properties that are null. Whether such a name
        // actually appears with a null value follows the writer's serializeNulls setting, since
        // Moshi's JsonWriter drops a name whose value is null unless that setting is on.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional strings pass straight through; a null actionInfoBlock is handed to the nullable
        // delegate, which writes a JSON null.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("adActivity")
        adActivityAdapter.toJson(writer, value_.adActivity)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adSessionId")
        stringAdapter.toJson(writer, value_.adSessionId)
        writer.name("hasSlugs")
        // Booleans and the int cpVideoIndex are written as JSON literals by their primitive
        // delegates.
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value_.subscriptionType)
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
        // monotonicTimestamp uses the boxed nullable delegate, so a null value does not fail the
        // write.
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
        // qoe is written through the Map<String, Any> delegate, so its values must be types Moshi
        // can serialize or the write fails partway through the object.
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
        writer.name("adAudioData")
        nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value_.adSlotData)
        writer.name("adStartupData")
        adStartupDataAdapter.toJson(writer, value_.adStartupData)
        writer.name("adSubtitleData")
        nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
        writer.name("adVideoData")
        nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
        writer.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
        writer.name("serverRequest")
        serverRequestAdapter.toJson(writer, value_.serverRequest)
        // Closing here pairs with beginObject; an exception thrown by a delegate above leaves the
        // writer with an unclosed object.
        writer.endObject()
    }

    /**
     * Labels this adapter in Moshi diagnostics and debugging output; it has no effect on reading
     * or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdVariantFetchedEvent)"
}
