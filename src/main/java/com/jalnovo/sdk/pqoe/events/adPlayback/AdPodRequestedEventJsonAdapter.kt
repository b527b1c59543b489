/*
 * Maps an AdPodRequestedEvent to and from a flat JSON object through Moshi's streaming reader and
 * writer, with one key for each constructor property. The constructor gets a child adapter from
 * the Moshi instance for each value type once, and both directions reuse them. fromJson matches
 * keys against a fixed option table by index, keeps the values in locals, and builds the event
 * only after the object is closed. That is where missing required keys are found. toJson writes
 * every property back in the same key order as the option table.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Keeps no per-call state beyond the adapters built here, so one instance can be reused for any
 * number of reads and writes.
 */
class AdPodRequestedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPodRequestedEvent>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on those exact numbers. Inserting or reordering a name without
     * renumbering the branches would send values into the wrong locals. For example, "adSessionId"
     * is at index 4, so it lands in branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionInfoBlock",
        "adActivity",
        "adInsertionType",
        "adPodPlacement",
        "adSessionId",
        "hasSlugs",
        "mediaFetchSucceeded",
        "subscriptionType",
        "activitySessionId",
        "contentKeys",
        "cpSessionId",
        "cpVideoIndex",
        "experimentKeys",
        "experiments",
        "interactionId",
        "monotonicTimestamp",
        "networkType",
        "pageViewId",
        "partner",
        "playbackSessionId",
        "productType",
        "programBoundaryInfoBlock",
        "qoe",
        "subscriptionId",
        "videoPlayerName",
        "videoPlayerVersion",
        "viewingEnvironment",
        "playbackIntent",
        "playbackLocation"
    )

    /**
     * Shared by every optional string field (actionInfoBlock, activitySessionId, interactionId,
     * programBoundaryInfoBlock, viewingEnvironment, playbackLocation). The trailing name only
     * labels the lookup and does not tie the adapter to that one field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "actionInfoBlock")

    /**
     * The enum-like model types each get their own adapter from Moshi, so how their JSON looks is
     * decided by whatever adapter Moshi resolves for that class, not here.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter<AdActivity>(AdActivity::class.java,
            emptySet(), "adActivity")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter<AdInsertionType>(
            AdInsertionType::class.java, emptySet(), "adInsertionType")

    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter<AdPodPlacement>(AdPodPlacement::class.java,
            emptySet(), "adPodPlacement")

    /**
     * A single non-null String adapter serves all nine required string fields. Its label says
     * adSessionId only because that is the first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "adSessionId")

    /**
     * Boolean::class.java is the primitive type, and both hasSlugs and mediaFetchSucceeded go
     * through this one adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "hasSlugs")

    /**
     * Builds the Map<String, String> type at runtime with Types.newParameterizedType, because
     * generic type arguments are not available from a plain class literal.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "contentKeys")

    /**
     * Uses Int::class.java, the primitive int type, for the required cpVideoIndex. Compare
     * nullableIntAdapter below, which uses the boxed type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "cpVideoIndex")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
            moshi.adapter<List<ExperimentsDetails>>(Types.newParameterizedType(List::class.java,
            ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * javaObjectType asks for the boxed Integer type so that a JSON null can be returned for
     * monotonicTimestamp instead of being rejected. This is the only difference from intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter<NetworkType>(NetworkType::class.java,
            emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter<Partner>(Partner::class.java, emptySet(),
            "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter<ProductType>(ProductType::class.java,
            emptySet(), "productType")

    /**
     * Values of qoe are typed as Any, so Moshi's generic object handling decodes them. Nested
     * objects become maps, arrays become lists and numbers come back as Double, not Int.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "qoe")

    /**
     * Last child adapter. playbackLocation has no model type of its own and reuses
     * nullableStringAdapter.
     */
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java,
            emptySet(), "playbackIntent")

    /**
     * Every property starts as a null local. A null required local after the loop means its key
     * never appeared. If a key appears twice, the later value overwrites the earlier one. For
     * optional fields, an absent key and an explicit JSON null give the same result.
     */
    override fun fromJson(reader: JsonReader): AdPodRequestedEvent {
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
        var qoe: Map<String, Any>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var playbackLocation: String? = null
        // Expects the reader to be at the start of a JSON object. Any other token makes
        // beginObject throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional field: a JSON null or a missing key both leave actionInfoBlock null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A key that is present but holds null is rejected at once through
                    // unexpectedNull, naming adActivity. This is separate from the missingProperty
                    // check done after the loop, which handles a key that never appeared.
                    adActivity = adActivityAdapter.fromJson(reader) ?: throw unexpectedNull("adActivity",
                            "adActivity", reader)
                }
                2 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("adInsertionType",
                            "adInsertionType", reader)
                }
                3 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw unexpectedNull("adPodPlacement",
                            "adPodPlacement", reader)
                }
                4 -> {
                    // For example, {"adSessionId": null} fails right here, while an object with no
                    // adSessionId key gets through the loop and fails later in the constructor
                    // call.
                    adSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adSessionId",
                            "adSessionId", reader)
                }
                5 -> {
                    // Same null rule as above: both boolean fields must be real true or false
                    // values when their key is present.
                    hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs", "hasSlugs",
                            reader)
                }
                6 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("mediaFetchSucceeded",
                            "mediaFetchSucceeded", reader)
                }
                7 -> {
                    subscriptionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionType",
                            "subscriptionType", reader)
                }
                // activitySessionId is optional, unlike the required cpSessionId and
                // playbackSessionId below.
                8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                9 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("contentKeys",
                            "contentKeys", reader)
                }
                10 -> {
                    cpSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpSessionId",
                            "cpSessionId", reader)
                }
                11 -> {
                    cpVideoIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex",
                            "cpVideoIndex", reader)
                }
                12 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("experimentKeys",
                            "experimentKeys", reader)
                }
                13 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("experiments",
                            "experiments", reader)
                }
                14 -> interactionId = nullableStringAdapter.fromJson(reader)
                // The boxed adapter lets a JSON null through, so monotonicTimestamp can be null
                // even when its key is present.
                15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                16 -> {
                    networkType = networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull("networkType",
                            "networkType", reader)
                }
                17 -> {
                    pageViewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId",
                            "pageViewId", reader)
                }
                18 -> {
                    partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner", "partner",
                            reader)
                }
                19 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playbackSessionId",
                            "playbackSessionId", reader)
                }
                20 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw unexpectedNull("productType",
                            "productType", reader)
                }
                21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe is the only optional map. A null or missing qoe stays null rather than
                // becoming an empty map.
                22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                // subscriptionId is required, so it uses the non-null string adapter and the null
                // check like the other required strings.
                23 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                24 -> {
                    videoPlayerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerName",
                            "videoPlayerName", reader)
                }
                25 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerVersion",
                            "videoPlayerVersion", reader)
                }
                26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                27 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw unexpectedNull("playbackIntent",
                            "playbackIntent", reader)
                }
                28 -> playbackLocation = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace, which leaves the reader on the token after this
        // object for whoever called fromJson.
        reader.endObject()
        // Required properties are checked in the order they are written here. If several are
        // missing, the first one reported is the first in this list. For example, with both
        // adActivity and partner absent, the error names adActivity. Optional locals are passed
        // through unchanged.
        return AdPodRequestedEvent(
            actionInfoBlock = actionInfoBlock,
            adActivity = adActivity ?: throw missingProperty("adActivity", "adActivity", reader),
            adInsertionType = adInsertionType ?: throw missingProperty("adInsertionType",
                    "adInsertionType", reader),
            adPodPlacement = adPodPlacement ?: throw missingProperty("adPodPlacement", "adPodPlacement",
                    reader),
            adSessionId = adSessionId ?: throw missingProperty("adSessionId", "adSessionId", reader),
            hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
            mediaFetchSucceeded = mediaFetchSucceeded ?: throw missingProperty("mediaFetchSucceeded",
                    "mediaFetchSucceeded", reader),
            subscriptionType = subscriptionType ?: throw missingProperty("subscriptionType",
                    "subscriptionType", reader),
            activitySessionId = activitySessionId,
            contentKeys = contentKeys ?: throw missingProperty("contentKeys", "contentKeys", reader),
            cpSessionId = cpSessionId ?: throw missingProperty("cpSessionId", "cpSessionId",
                    reader),
            cpVideoIndex = cpVideoIndex ?: throw missingProperty("cpVideoIndex", "cpVideoIndex",
                    reader),
            experimentKeys = experimentKeys ?: throw missingProperty("experimentKeys",
                    "experimentKeys", reader),
            experiments = experiments ?: throw missingProperty("experiments", "experiments",
                    reader),
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType ?: throw missingProperty("networkType", "networkType",
                    reader),
            pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId",
                    reader),
            partner = partner ?: throw missingProperty("partner", "partner", reader),
            playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
                    "playbackSessionId", reader),
            productType = productType ?: throw missingProperty("productType", "productType",
                    reader),
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId",
                    "subscriptionId", reader),
            videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName",
                    "videoPlayerName", reader),
            videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
                    "videoPlayerVersion", reader),
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent",
                    "playbackIntent", reader),
            playbackLocation = playbackLocation
        )
    }

    /**
     * The parameter is nullable only to match the JsonAdapter signature. A null event is rejected,
     * and callers that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdPodRequestedEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so output from toJson can be
        // read back by fromJson field for field.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // Optional properties are always passed to their adapter. When the value is null, whether
        // a "name": null pair appears in the output depends on the writer's serializeNulls
        // setting.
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
        // Written through the boxed adapter, so a null monotonicTimestamp is handled the same way
        // as the other optional fields.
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
        // A non-null qoe map is written through Moshi's generic handling of its values, so each
        // value must be a type Moshi can serialize.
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
        // Closes the object opened at the start of toJson. The writer is left open for whatever
        // the caller writes next.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the event type. It appears when the adapter is printed, for
     * example in logs or errors.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(AdPodRequestedEvent)")
    }
}
