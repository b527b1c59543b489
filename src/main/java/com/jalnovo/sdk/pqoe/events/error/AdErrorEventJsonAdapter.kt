/*
 * Converts AdErrorEvent objects to and from one flat JSON object whose 46 keys match the event's
 * constructor arguments one for one. The constructor asks the Moshi instance for one delegate
 * adapter per property type up front. fromJson and toJson then send every key through those shared
 * delegates. Reading first collects each key into a nullable local, and only after the closing
 * brace does it reject any of the 32 required properties that never appeared; after that it builds
 * the event. Writing emits all 46 names in the same order as the options list. The options list
 * and the when branches in fromJson must stay aligned by index, and toJson repeats the names as
 * literals, so a rename has to be made in both places.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Holds no mutable state. Every field is assigned once from the Moshi instance during
 * construction, so one adapter instance serves any number of reads and writes.
 */
class AdErrorEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdErrorEvent>() {
    /**
     * A name's position in this list is the index that selectName returns, and the when in
     * fromJson dispatches on that index: 0 is actionInfoBlock, 5 is errorId and 45 is adSlotData.
     * Inserting, removing or reordering a name without renumbering the branches would send values
     * into the wrong locals.
     */
    private val options = JsonReader.Options.of("actionInfoBlock", "adInsertionType", "applicationContext",
        "clientGroupIds", "dictionaryVersion", "errorId", "errorLevel", "errorMessage", "errorName", "hasSlugs",
        "isFatal", "localMedia", "maxAttainedBitrate", "mediaFetchSucceeded", "mediaTitle", "presentationType",
        "serverGroupIds", "source", "subscriptionType", "underlyingSdkError", "activitySessionId", "contentKeys",
        "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp",
        "networkType", "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
        "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
        "playbackLocation", "preloaded", "adPodData", "adPodPlacement", "adSessionId", "adSlotData")

    /**
     * Shared by the 11 optional string properties; the last argument names only the first property
     * that uses it. This adapter and stringAdapter are requested for the same String class and
     * differ only in the Kotlin type of the field. Required strings are therefore enforced by the
     * explicit null checks in fromJson, not by the delegate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "actionInfoBlock")
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> = moshi.adapter(AdInsertionType::class.java,
        emptySet<Annotation>(), "adInsertionType")
    /**
     * ApplicationContext arrives as a nested JSON object, and whatever adapter Moshi holds for
     * that class decodes it. That adapter's own rules apply inside the object, before the null
     * check here.
     */
    private val applicationContextAdapter: JsonAdapter<ApplicationContext> = moshi.adapter(
        ApplicationContext::class.java, emptySet<Annotation>(), "applicationContext")
    /**
     * Shared by the nine required string properties: errorId, mediaTitle, cpSessionId, pageViewId,
     * playbackSessionId, subscriptionId, videoPlayerName, videoPlayerVersion and adSessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "errorId")
    private val errorLevelAdapter: JsonAdapter<ErrorLevel> = moshi.adapter(ErrorLevel::class.java,
        emptySet<Annotation>(), "errorLevel")
    private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> = moshi.adapter(
        QoePlaybackError::class.java, emptySet<Annotation>(), "errorName")
    /**
     * Requested for the primitive boolean type and shared by the five required flags hasSlugs,
     * isFatal, localMedia, mediaFetchSucceeded and preloaded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet<Annotation>(), "hasSlugs")
    /**
     * Requested for the primitive int type and used only for the two required integers
     * maxAttainedBitrate and cpVideoIndex. nullableIntAdapter below is requested for the boxed
     * Integer class instead, and that is what lets monotonicTimestamp accept a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet<Annotation>(), "maxAttainedBitrate")
    private val presentationTypeAdapter: JsonAdapter<PresentationType> = moshi.adapter(
        PresentationType::class.java, emptySet<Annotation>(), "presentationType")
    private val errorSourceAdapter: JsonAdapter<ErrorSource> = moshi.adapter(ErrorSource::class.java,
        emptySet<Annotation>(), "source")
    /**
     * Only underlyingSdkError uses this adapter, and its result is stored without a null check, so
     * an absent key and a JSON null both leave the property null.
     */
    private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> = moshi.adapter(ErrorReason::class.java,
        emptySet<Annotation>(), "underlyingSdkError")
    /**
     * Reads contentKeys as a JSON object whose values must all be strings. The Map<String, String>
     * type handed to Moshi is built by ParameterizedTypes.of from the raw Map class and its two
     * type arguments.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        ParameterizedTypes.of(Map::class.java, String::class.java, String::class.java),
        emptySet<Annotation>(), "contentKeys")
    /**
     * experimentKeys and experiments are both required, but an empty array passes their null
     * checks, so an event with no experiments at all is still accepted.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        ParameterizedTypes.of(List::class.java, String::class.java), emptySet<Annotation>(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(
        ParameterizedTypes.of(List::class.java, ExperimentsDetails::class.java), emptySet<Annotation>(),
        "experiments")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet<Annotation>(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet<Annotation>(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
        emptySet<Annotation>(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet<Annotation>(), "productType")
    /**
     * The only property with open-ended content. Moshi reads values declared as Any as plain
     * objects, so a JSON number inside qoe comes back as a Double and a nested object comes back
     * as a map. qoe is optional, so absence and null both leave it null.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
            ParameterizedTypes.of(Map::class.java, String::class.java, Any::class.java), emptySet<Annotation>(),
            "qoe")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
            emptySet<Annotation>(), "playbackIntent")
    /**
     * The four ad properties adPodData, adPodPlacement, adSessionId and adSlotData are all
     * required, so reading JSON that lacks any of them fails in fromJson.
     */
    private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
            emptySet<Annotation>(), "adPodData")
    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> = moshi.adapter(AdPodPlacement::class.java,
            emptySet<Annotation>(), "adPodPlacement")
    private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
            emptySet<Annotation>(), "adSlotData")

    /**
     * Reads one object in a single pass. Validation of required properties is split: a branch
     * throws when a key is present with a JSON null, and the checks after endObject throw when a
     * key never appeared. Keys may come in any order. A repeated key overwrites the earlier value,
     * so a required key seen once with a value and again with null fails at its second occurrence.
     */
    override fun fromJson(reader: JsonReader): AdErrorEvent? {
        // Throws if the next token is not the start of an object, including a bare JSON null at
        // this position. A caller that must accept null has to wrap the adapter with nullSafe().
        reader.beginObject()
        // Every local starts as null, so after the loop a null means the key was absent or, for an
        // optional property, explicitly null. The two cases are not told apart.
        var actionInfoBlock: String? = null
        var adInsertionType: AdInsertionType? = null
        var applicationContext: ApplicationContext? = null
        var clientGroupIds: String? = null
        var dictionaryVersion: String? = null
        var errorId: String? = null
        var errorLevel: ErrorLevel? = null
        var errorMessage: String? = null
        var errorName: QoePlaybackError? = null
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
        var adPodData: AdPodData? = null
        var adPodPlacement: AdPodPlacement? = null
        var adSessionId: String? = null
        var adSlotData: AdSlotData? = null
        // hasNext turns false at this object's closing brace. Nested values are consumed whole by
        // the delegate adapters, so this loop only ever sees top-level keys.
        while (reader.hasNext()) {
            // For the key "errorId", selectName returns 5 and consumes the name, leaving the
            // reader on the value for the branch to read. A key not in options, such as "foo",
            // returns -1.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value.
                -1 -> {
                    // On a -1 result selectName leaves the name unconsumed, so skipName must come
                    // first. skipValue then discards the entire value, including a nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional properties are assigned straight from the delegate with no check, so a
                // JSON null and a missing key both end as null.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    // A required key that is present with a JSON null fails here, at the reader's
                    // current path, instead of falling through to the missing-property checks.
                    // This keeps "null where a value was needed" distinct from "key absent".
                    if (adInsertionType == null) {
                        throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                2 -> {
                    applicationContext = applicationContextAdapter.fromJson(reader)
                    if (applicationContext == null) {
                        throw JsonExceptions.unexpectedNull("applicationContext",
                                "applicationContext", reader)
                    }
                }
                3 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
                4 -> dictionaryVersion = nullableStringAdapter.fromJson(reader)
                5 -> {
                    // Example: {"errorId": null} reaches branch 5, the delegate returns null, and
                    // the unexpectedNull result is thrown before any later key is read.
                    errorId = stringAdapter.fromJson(reader)
                    if (errorId == null) {
                        throw JsonExceptions.unexpectedNull("errorId", "errorId", reader)
                    }
                }
                6 -> {
                    errorLevel = errorLevelAdapter.fromJson(reader)
                    if (errorLevel == null) {
                        throw JsonExceptions.unexpectedNull("errorLevel", "errorLevel", reader)
                    }
                }
                7 -> errorMessage = nullableStringAdapter.fromJson(reader)
                8 -> {
                    errorName = qoePlaybackErrorAdapter.fromJson(reader)
                    if (errorName == null) {
                        throw JsonExceptions.unexpectedNull("errorName", "errorName", reader)
                    }
                }
                9 -> {
                    // Each boolean branch stores into its own local even though all five share
                    // booleanAdapter, so one flag's value never leaks into another.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs",
                                reader)
                    }
                }
                10 -> {
                    isFatal = booleanAdapter.fromJson(reader)
                    if (isFatal == null) {
                        throw JsonExceptions.unexpectedNull("isFatal", "isFatal", reader)
                    }
                }
                11 -> {
                    localMedia = booleanAdapter.fromJson(reader)
                    if (localMedia == null) {
                        throw JsonExceptions.unexpectedNull("localMedia", "localMedia", reader)
                    }
                }
                12 -> {
                    // Read through the primitive int delegate, so a fractional number such as 1.5
                    // fails inside the delegate rather than at this null check.
                    maxAttainedBitrate = intAdapter.fromJson(reader)
                    if (maxAttainedBitrate == null) {
                        throw JsonExceptions.unexpectedNull("maxAttainedBitrate",
                                "maxAttainedBitrate", reader)
                    }
                }
                13 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw JsonExceptions.unexpectedNull("mediaFetchSucceeded",
                                "mediaFetchSucceeded", reader)
                    }
                }
                14 -> {
                    mediaTitle = stringAdapter.fromJson(reader)
                    if (mediaTitle == null) {
                        throw JsonExceptions.unexpectedNull("mediaTitle", "mediaTitle", reader)
                    }
                }
                15 -> {
                    presentationType = presentationTypeAdapter.fromJson(reader)
                    if (presentationType == null) {
                        throw JsonExceptions.unexpectedNull("presentationType",
                                "presentationType", reader)
                    }
                }
                16 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
                17 -> {
                    source = errorSourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw JsonExceptions.unexpectedNull("source", "source", reader)
                    }
                }
                18 -> subscriptionType = nullableStringAdapter.fromJson(reader)
                // underlyingSdkError is the one optional enum-like property, and it is stored
                // unchecked like the optional strings.
                19 -> underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
                20 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                21 -> {
                    // An empty JSON object {} becomes an empty map and passes. Only null or a
                    // missing key fails for contentKeys.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                22 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) {
                        throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
                    }
                }
                23 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) {
                        throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
                    }
                }
                24 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) {
                        throw JsonExceptions.unexpectedNull("experimentKeys",
                                "experimentKeys", reader)
                    }
                }
                25 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) {
                        throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
                    }
                }
                26 -> interactionId = nullableStringAdapter.fromJson(reader)
                // Read through the boxed adapter, so 42 yields 42 and null yields null without an
                // error, unlike cpVideoIndex and maxAttainedBitrate.
                27 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                28 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                29 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) {
                        throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
                    }
                }
                30 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) {
                        throw JsonExceptions.unexpectedNull("partner", "partner", reader)
                    }
                }
                31 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw JsonExceptions.unexpectedNull("playbackSessionId",
                                "playbackSessionId", reader)
                    }
                }
                32 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                    }
                }
                33 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // Stored without a check, so qoe may end as null, an empty map, or a map of mixed
                // value types.
                34 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                35 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw JsonExceptions.unexpectedNull("subscriptionId",
                                "subscriptionId", reader)
                    }
                }
                36 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerName",
                                "videoPlayerName", reader)
                    }
                }
                37 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerVersion",
                                "videoPlayerVersion", reader)
                    }
                }
                38 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
                39 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw JsonExceptions.unexpectedNull("playbackIntent",
                                "playbackIntent", reader)
                    }
                }
                40 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                41 -> {
                    // preloaded is required even though it is only a flag, so an event without it
                    // fails below like any other required property.
                    preloaded = booleanAdapter.fromJson(reader)
                    if (preloaded == null) {
                        throw JsonExceptions.unexpectedNull("preloaded", "preloaded", reader)
                    }
                }
                42 -> {
                    adPodData = adPodDataAdapter.fromJson(reader)
                    if (adPodData == null) {
                        throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
                    }
                }
                43 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader)
                    if (adPodPlacement == null) {
                        throw JsonExceptions.unexpectedNull("adPodPlacement",
                                "adPodPlacement", reader)
                    }
                }
                44 -> {
                    adSessionId = stringAdapter.fromJson(reader)
                    if (adSessionId == null) {
                        throw JsonExceptions.unexpectedNull("adSessionId", "adSessionId", reader)
                    }
                }
                45 -> {
                    adSlotData = adSlotDataAdapter.fromJson(reader)
                    if (adSlotData == null) {
                        throw JsonExceptions.unexpectedNull("adSlotData", "adSlotData", reader)
                    }
                }
            }
        }
        // Consumes the closing brace before any required-property check runs. A failure below
        // therefore reports the reader's position after the whole object, not inside it.
        reader.endObject()
        // The checks run in constructor order and each throws at once, so only the first absent
        // property is reported. An object lacking both errorId and adSlotData fails on errorId.
        // Each check that passes lets Kotlin smart-cast its local to non-null for the constructor
        // call.
        if (adInsertionType == null) {
            throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader)
        }
        if (applicationContext == null) {
            throw JsonExceptions.missingProperty("applicationContext", "applicationContext",
                    reader)
        }
        if (errorId == null) {
            throw JsonExceptions.missingProperty("errorId", "errorId", reader)
        }
        if (errorLevel == null) {
            throw JsonExceptions.missingProperty("errorLevel", "errorLevel", reader)
        }
        if (errorName == null) {
            throw JsonExceptions.missingProperty("errorName", "errorName", reader)
        }
        if (hasSlugs == null) {
            throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader)
        }
        if (isFatal == null) {
            throw JsonExceptions.missingProperty("isFatal", "isFatal", reader)
        }
        if (localMedia == null) {
            throw JsonExceptions.missingProperty("localMedia", "localMedia", reader)
        }
        if (maxAttainedBitrate == null) {
            throw JsonExceptions.missingProperty("maxAttainedBitrate",
                    "maxAttainedBitrate", reader)
        }
        if (mediaFetchSucceeded == null) {
            throw JsonExceptions.missingProperty("mediaFetchSucceeded",
                    "mediaFetchSucceeded", reader)
        }
        if (mediaTitle == null) {
            throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader)
        }
        if (presentationType == null) {
            throw JsonExceptions.missingProperty("presentationType", "presentationType",
                    reader)
        }
        if (source == null) {
            throw JsonExceptions.missingProperty("source", "source", reader)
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
            throw JsonExceptions.missingProperty("experimentKeys", "experimentKeys",
                    reader)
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
            throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId",
                    reader)
        }
        if (productType == null) {
            throw JsonExceptions.missingProperty("productType", "productType", reader)
        }
        if (subscriptionId == null) {
            throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId",
                    reader)
        }
        // videoPlayerName and videoPlayerVersion are checked separately, so an event that carries
        // only one of them still fails on the other.
        if (videoPlayerName == null) {
            throw JsonExceptions.missingProperty("videoPlayerName",
                    "videoPlayerName", reader)
        }
        if (videoPlayerVersion == null) {
            throw JsonExceptions.missingProperty("videoPlayerVersion",
                    "videoPlayerVersion", reader)
        }
        if (playbackIntent == null) {
            throw JsonExceptions.missingProperty("playbackIntent",
                    "playbackIntent", reader)
        }
        if (preloaded == null) {
            throw JsonExceptions.missingProperty("preloaded", "preloaded", reader)
        }
        if (adPodData == null) {
            throw JsonExceptions.missingProperty("adPodData", "adPodData", reader)
        }
        if (adPodPlacement == null) {
            throw JsonExceptions.missingProperty("adPodPlacement", "adPodPlacement", reader)
        }
        if (adSessionId == null) {
            throw JsonExceptions.missingProperty("adSessionId", "adSessionId", reader)
        }
        // This is the last required check. Past it, all 32 required locals are non-null, and only
        // the 14 optional ones may still be null.
        if (adSlotData == null) {
            throw JsonExceptions.missingProperty("adSlotData", "adSlotData", reader)
        }
        // Every argument is passed by name, so any default value declared on AdErrorEvent's
        // constructor is never used. An absent optional key reaches the event as an explicit null.
        return AdErrorEvent(
            actionInfoBlock = actionInfoBlock,
            adInsertionType = adInsertionType,
            applicationContext = applicationContext,
            clientGroupIds = clientGroupIds,
            dictionaryVersion = dictionaryVersion,
            errorId = errorId,
            errorLevel = errorLevel,
            errorMessage = errorMessage,
            errorName = errorName,
            hasSlugs = hasSlugs,
            isFatal = isFatal,
            localMedia = localMedia,
            maxAttainedBitrate = maxAttainedBitrate,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle,
            presentationType = presentationType,
            serverGroupIds = serverGroupIds,
            source = source,
            subscriptionType = subscriptionType,
            underlyingSdkError = underlyingSdkError,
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
            qoe = qoe,
            subscriptionId = subscriptionId,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent,
            playbackLocation = playbackLocation,
            preloaded = preloaded,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData
        )
    }

    /**
     * Writes the same 46 names that fromJson recognises, so output from this method can be read
     * back by fromJson. Field order in the output follows this sequence, not the event's
     * declaration order.
     */
    override fun toJson(writer: JsonWriter, value: AdErrorEvent?) {
        // A null event is rejected with a NullPointerException. Moshi's nullSafe() wrapper handles
        // null before this method would be called.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each name is followed by exactly one value. Moshi's writer drops a name whose value
        // turns out null unless serializeNulls is enabled, so null optional properties are left
        // out of the output by default.
        writer.name("actionInfoBlock")
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("adInsertionType")
        adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
        writer.name("applicationContext")
        applicationContextAdapter.toJson(writer, value.applicationContext)
        writer.name("clientGroupIds")
        nullableStringAdapter.toJson(writer, value.clientGroupIds)
        writer.name("dictionaryVersion")
        nullableStringAdapter.toJson(writer, value.dictionaryVersion)
        writer.name("errorId")
        stringAdapter.toJson(writer, value.errorId)
        writer.name("errorLevel")
        errorLevelAdapter.toJson(writer, value.errorLevel)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("errorName")
        qoePlaybackErrorAdapter.toJson(writer, value.errorName)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("isFatal")
        booleanAdapter.toJson(writer, value.isFatal)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value.localMedia)
        writer.name("maxAttainedBitrate")
        intAdapter.toJson(writer, value.maxAttainedBitrate)
        writer.name("mediaFetchSucceeded")
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("mediaTitle")
        stringAdapter.toJson(writer, value.mediaTitle)
        writer.name("presentationType")
        presentationTypeAdapter.toJson(writer, value.presentationType)
        writer.name("serverGroupIds")
        nullableStringAdapter.toJson(writer, value.serverGroupIds)
        writer.name("source")
        errorSourceAdapter.toJson(writer, value.source)
        writer.name("subscriptionType")
        nullableStringAdapter.toJson(writer, value.subscriptionType)
        writer.name("underlyingSdkError")
        nullableErrorReasonAdapter.toJson(writer, value.underlyingSdkError)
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
        // A null monotonicTimestamp goes through the boxed adapter as a JSON null, subject to the
        // serializeNulls rule above. The required ints use the primitive delegate and are written
        // as numbers.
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
        // The declared value type is Any, so Moshi picks an adapter from each value's runtime
        // class when writing qoe. A map read by fromJson therefore writes its Double numbers back
        // as decimals.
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
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value.adPodData)
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value.adPodPlacement)
        writer.name("adSessionId")
        stringAdapter.toJson(writer, value.adSessionId)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value.adSlotData)
        // Closes the object opened by beginObject and leaves the writer itself open and unflushed.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the event type, which is what appears when this adapter is
     * printed or logged.
     */
    override fun toString() = "GeneratedJsonAdapter(AdErrorEvent)"
}
