/*
 * Converts InterstitialPlaybackEndedEvent objects to and from JSON through Moshi, handing each
 * property to a delegate adapter obtained from the Moshi instance given to the constructor.
 * fromJson walks the object once, matching keys against a fixed option table, storing each value
 * in a local and rejecting explicit nulls for non-nullable properties; after the object closes it
 * checks that every required property arrived and then builds the event. The bitmask mask0 records
 * whether mediaFetchSucceeded was present: if it was, the event's constructor is called directly,
 * otherwise a reflected defaults-aware constructor, cached in constructorRef, lets the class
 * supply that property's default. toJson writes every property back under the same names and in
 * the same order as the option table.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

/**
 * Delegate adapters are resolved once here and reused for every call; the only field that changes
 * after construction is constructorRef.
 */
class InterstitialPlaybackEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<InterstitialPlaybackEndedEvent>() {
    /**
     * selectName returns the position of the matched name in this table, so the order here must
     * match the branch numbers 0 to 33 in fromJson; inserting or moving a name without renumbering
     * the branches would store values in the wrong locals. Building the options once lets the
     * reader match keys against prepared names on each call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "hasSlugs",
        "interstitialActivity", "interstitialId", "interstitialInsertionType", "interstitialPlacement",
        "interstitialPlannedLength", "interstitialPlayhead", "interstitialType", "mediaFetchSucceeded",
        "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
        "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
        "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName",
        "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "playbackLocation", "cause", "errorData")
    /**
     * The name argument only records the first property that uses this adapter; the same instance
     * also reads and writes interstitialId, activitySessionId, interactionId,
     * programBoundaryInfoBlock and playbackLocation, none of which gets a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")
    /**
     * Requested for the primitive boolean type and shared by hasSlugs and mediaFetchSucceeded;
     * fromJson still checks each result for null and reports it with unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasSlugs")
    private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> = moshi.adapter(InterstitialActivity::class.java, emptySet(), "interstitialActivity")
    private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> = moshi.adapter(InterstitialInsertionType::class.java, emptySet(), "interstitialInsertionType")
    private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> = moshi.adapter(InterstitialPlacement::class.java, emptySet(), "interstitialPlacement")
    /**
     * Primitive int adapter shared by interstitialPlannedLength, interstitialPlayhead and
     * cpVideoIndex, each of which is required and null-checked after reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "interstitialPlannedLength")
    private val interstitialTypeAdapter: JsonAdapter<InterstitialType> = moshi.adapter(InterstitialType::class.java, emptySet(), "interstitialType")
    /**
     * Non-nullable String adapter shared by subscriptionType, cpSessionId, pageViewId,
     * playbackSessionId, subscriptionId, videoPlayerName, videoPlayerVersion and
     * viewingEnvironment; every read through it is followed by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionType")
    /**
     * The requested type carries String as both key and value type, so the delegate converts the
     * entries of contentKeys rather than treating the map as raw.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")
    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")
    /**
     * Uses the boxed Integer type instead of intAdapter's primitive int, so monotonicTimestamp may
     * come back as null and is stored without a check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")
    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "networkType")
    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(), "partner")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(), "productType")
    /**
     * Values are typed Any?, so the delegate chooses the runtime type of each nested value; qoe
     * itself may be null or absent.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "qoe")
    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")
    private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> = moshi.adapter(PlaybackEndedCause::class.java, emptySet(), "cause")
    /**
     * errorData is optional: a JSON null or a missing key leaves it null in the event.
     */
    private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> = moshi.adapter(AdErrorData::class.java, emptySet(), "errorData")

    @Volatile
    private var constructorRef: Constructor<InterstitialPlaybackEndedEvent>? = null

    /**
     * Reads one JSON object in two phases: the loop fills locals and rejects explicit nulls for
     * required properties, then the code after endObject rejects required properties that never
     * appeared and picks a construction path from mask0.
     */
    override fun fromJson(reader: JsonReader): InterstitialPlaybackEndedEvent {
        // Every local starts as null, meaning "not seen yet", so the checks after the loop can
        // tell a missing key apart from one that was read.
        var hasSlugs: Boolean? = null
        var interstitialActivity: InterstitialActivity? = null
        var interstitialInsertionType: InterstitialInsertionType? = null
        var interstitialPlacement: InterstitialPlacement? = null
        var interstitialPlannedLength: Int? = null
        var interstitialPlayhead: Int? = null
        var interstitialType: InterstitialType? = null
        // Starts as false instead of null so that, on the reflective path, a non-null value can be
        // passed into the primitive boolean parameter; with bit 9 still set the constructor
        // ignores it and applies the property's own default.
        var mediaFetchSucceeded: Boolean? = false
        var subscriptionType: String? = null
        var contentKeys: Map<String, String>? = null
        var cpSessionId: String? = null
        var cpVideoIndex: Int? = null
        var experimentKeys: List<String>? = null
        var experiments: List<ExperimentsDetails>? = null
        var monotonicTimestamp: Int? = null
        var networkType: NetworkType? = null
        var pageViewId: String? = null
        var partner: Partner? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var qoe: Map<String, Any?>? = null
        var subscriptionId: String? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var viewingEnvironment: String? = null
        var playbackIntent: PlaybackIntent? = null
        var cause: PlaybackEndedCause? = null
        var actionInfoBlock: String? = null
        var interstitialId: String? = null
        var activitySessionId: String? = null
        var interactionId: String? = null
        var programBoundaryInfoBlock: String? = null
        var playbackLocation: String? = null
        var errorData: AdErrorData? = null
        // All 32 bits set. Each set bit asks the defaults constructor to use the declared default
        // for that parameter; only bit 9 is ever cleared here, because mediaFetchSucceeded is the
        // only property this adapter lets fall back to a default.
        var mask0 = -1
        reader.beginObject()
        // A key that appears twice is simply assigned again, so the last occurrence wins; keys may
        // arrive in any order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional strings are stored as read, JSON null included, with no check.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    hasSlugs = booleanAdapter.fromJson(reader)
                    // A JSON null for a required property fails at once with the property name and
                    // the JSON name, before the rest of the object is read.
                    if (hasSlugs == null) throw unexpectedNull("hasSlugs",
                        "hasSlugs", reader)
                }
                2 -> {
                    interstitialActivity = interstitialActivityAdapter.fromJson(reader)
                    if (interstitialActivity == null) throw unexpectedNull("interstitialActivity",
                        "interstitialActivity", reader)
                }
                3 -> interstitialId = nullableStringAdapter.fromJson(reader)
                4 -> {
                    interstitialInsertionType = interstitialInsertionTypeAdapter.fromJson(reader)
                    if (interstitialInsertionType == null) throw unexpectedNull("interstitialInsertionType",
                        "interstitialInsertionType", reader)
                }
                5 -> {
                    interstitialPlacement = interstitialPlacementAdapter.fromJson(reader)
                    if (interstitialPlacement == null) throw unexpectedNull("interstitialPlacement",
                        "interstitialPlacement", reader)
                }
                6 -> {
                    interstitialPlannedLength = intAdapter.fromJson(reader)
                    if (interstitialPlannedLength == null) throw unexpectedNull("interstitialPlannedLength",
                        "interstitialPlannedLength", reader)
                }
                7 -> {
                    interstitialPlayhead = intAdapter.fromJson(reader)
                    if (interstitialPlayhead == null) throw unexpectedNull("interstitialPlayhead",
                        "interstitialPlayhead", reader)
                }
                8 -> {
                    interstitialType = interstitialTypeAdapter.fromJson(reader)
                    if (interstitialType == null) throw unexpectedNull("interstitialType",
                        "interstitialType", reader)
                }
                // -513 is -1 with bit 9 (value 512) cleared, giving 0xFFFFFDFF; bit 9 matches
                // option index 9 and the tenth constructor parameter. Clearing it again for a
                // duplicate key leaves the same value.
                9 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) throw unexpectedNull("mediaFetchSucceeded",
                        "mediaFetchSucceeded", reader)
                    // Clearing bit 9 marks mediaFetchSucceeded as read, so its default is not applied
                    mask0 = mask0 and -513
                }
                10 -> {
                    subscriptionType = stringAdapter.fromJson(reader)
                    if (subscriptionType == null) throw unexpectedNull("subscriptionType",
                        "subscriptionType", reader)
                }
                11 -> activitySessionId = nullableStringAdapter.fromJson(reader)
                12 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) throw unexpectedNull("contentKeys",
                        "contentKeys", reader)
                }
                13 -> {
                    cpSessionId = stringAdapter.fromJson(reader)
                    if (cpSessionId == null) throw unexpectedNull("cpSessionId",
                        "cpSessionId", reader)
                }
                14 -> {
                    cpVideoIndex = intAdapter.fromJson(reader)
                    if (cpVideoIndex == null) throw unexpectedNull("cpVideoIndex",
                        "cpVideoIndex", reader)
                }
                15 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader)
                    if (experimentKeys == null) throw unexpectedNull("experimentKeys",
                        "experimentKeys", reader)
                }
                16 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
                    if (experiments == null) throw unexpectedNull("experiments",
                        "experiments", reader)
                }
                17 -> interactionId = nullableStringAdapter.fromJson(reader)
                // No null check here: a JSON null and a missing key both leave monotonicTimestamp
                // null.
                18 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                19 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) throw unexpectedNull("networkType",
                        "networkType", reader)
                }
                20 -> {
                    pageViewId = stringAdapter.fromJson(reader)
                    if (pageViewId == null) throw unexpectedNull("pageViewId",
                        "pageViewId", reader)
                }
                21 -> {
                    partner = partnerAdapter.fromJson(reader)
                    if (partner == null) throw unexpectedNull("partner",
                        "partner", reader)
                }
                22 -> {
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) throw unexpectedNull("playbackSessionId",
                        "playbackSessionId", reader)
                }
                23 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) throw unexpectedNull("productType",
                        "productType", reader)
                }
                24 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                // qoe accepts null and is passed through as read.
                25 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                26 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    if (subscriptionId == null) throw unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                }
                27 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) throw unexpectedNull("videoPlayerName",
                        "videoPlayerName", reader)
                }
                28 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) throw unexpectedNull("videoPlayerVersion",
                        "videoPlayerVersion", reader)
                }
                29 -> {
                    viewingEnvironment = stringAdapter.fromJson(reader)
                    if (viewingEnvironment == null) throw unexpectedNull("viewingEnvironment",
                        "viewingEnvironment", reader)
                }
                30 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) throw unexpectedNull("playbackIntent",
                        "playbackIntent", reader)
                }
                31 -> playbackLocation = nullableStringAdapter.fromJson(reader)
                32 -> {
                    cause = playbackEndedCauseAdapter.fromJson(reader)
                    if (cause == null) throw unexpectedNull("cause",
                        "cause", reader)
                }
                // Last option index; any index added to options needs a branch here as well.
                33 -> errorData = nullableAdErrorDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (index -1) are skipped together with their whole value, so
                    // extra fields in the input are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come before the checks below so the reader has consumed the closing brace even
        // though the event is built afterwards.
        reader.endObject()
        // Equal to -513 only when branch 9 ran, i.e. mediaFetchSucceeded was present, so every
        // argument is known and the public constructor can be called without reflection. Example:
        // input with all required keys plus mediaFetchSucceeded takes this path; the same input
        // without it leaves mask0 at -1 and goes to the reflective path.
        if (mask0 == -513) {
            // The first missing property in this check order is the one reported, regardless of
            // where keys appeared in the input.
            if (hasSlugs == null) throw missingProperty("hasSlugs", "hasSlugs",
                reader)
            if (interstitialActivity == null) throw missingProperty("interstitialActivity",
                "interstitialActivity", reader)
            if (interstitialInsertionType == null) throw missingProperty("interstitialInsertionType",
                "interstitialInsertionType", reader)
            if (interstitialPlacement == null) throw missingProperty("interstitialPlacement",
                "interstitialPlacement", reader)
            if (interstitialPlannedLength == null) throw missingProperty("interstitialPlannedLength",
                "interstitialPlannedLength", reader)
            if (interstitialPlayhead == null) throw missingProperty("interstitialPlayhead",
                "interstitialPlayhead", reader)
            if (interstitialType == null) throw missingProperty("interstitialType",
                "interstitialType", reader)
            // Safe to unwrap: reaching this branch means branch 9 ran, and that branch either
            // stored a non-null value or threw.
            val mediaFetchSucceeded_ = mediaFetchSucceeded!!
            if (subscriptionType == null) throw missingProperty("subscriptionType",
                "subscriptionType", reader)
            if (contentKeys == null) throw missingProperty("contentKeys", "contentKeys",
                reader)
            if (cpSessionId == null) throw missingProperty("cpSessionId", "cpSessionId",
                reader)
            if (cpVideoIndex == null) throw missingProperty("cpVideoIndex", "cpVideoIndex",
                reader)
            if (experimentKeys == null) throw missingProperty("experimentKeys",
                "experimentKeys", reader)
            if (experiments == null) throw missingProperty("experiments", "experiments",
                reader)
            if (networkType == null) throw missingProperty("networkType", "networkType",
                reader)
            if (pageViewId == null) throw missingProperty("pageViewId", "pageViewId",
                reader)
            if (partner == null) throw missingProperty("partner", "partner", reader)
            if (playbackSessionId == null) throw missingProperty("playbackSessionId",
                "playbackSessionId", reader)
            if (productType == null) throw missingProperty("productType", "productType",
                reader)
            if (subscriptionId == null) throw missingProperty("subscriptionId",
                "subscriptionId", reader)
            if (videoPlayerName == null) throw missingProperty("videoPlayerName",
                "videoPlayerName", reader)
            if (videoPlayerVersion == null) throw missingProperty("videoPlayerVersion",
                "videoPlayerVersion", reader)
            if (viewingEnvironment == null) throw missingProperty("viewingEnvironment",
                "viewingEnvironment", reader)
            if (playbackIntent == null) throw missingProperty("playbackIntent",
                "playbackIntent", reader)
            if (cause == null) throw missingProperty("cause", "cause", reader)
            // Named arguments keep this call correct even if the constructor's parameter order
            // changes, unlike the reflective call below.
            return InterstitialPlaybackEndedEvent(
                actionInfoBlock = actionInfoBlock,
                hasSlugs = hasSlugs,
                interstitialActivity = interstitialActivity,
                interstitialId = interstitialId,
                interstitialInsertionType = interstitialInsertionType,
                interstitialPlacement = interstitialPlacement,
                interstitialPlannedLength = interstitialPlannedLength,
                interstitialPlayhead = interstitialPlayhead,
                interstitialType = interstitialType,
                mediaFetchSucceeded = mediaFetchSucceeded_,
                subscriptionType = subscriptionType,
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
                cause = cause,
                errorData = errorData
            )
        }
        // Looks up the defaults-aware constructor on first use and caches it. The 34 types must
        // follow the property order of the constructor exactly: hasSlugs, mediaFetchSucceeded and
        // the three required ints use primitive types, monotonicTimestamp uses boxed Integer
        // because it is nullable, and Map and List appear erased. The two trailing ints are
        // bitmask words and the last type is the marker parameter; any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor = constructorRef ?:
            InterstitialPlaybackEndedEvent::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaPrimitiveType,
                InterstitialActivity::class.java, String::class.java,
                InterstitialInsertionType::class.java, InterstitialPlacement::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, InterstitialType::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Map::class.java,
                String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java,
                String::class.java, Integer::class.java, NetworkType::class.java, String::class.java,
                Partner::class.java, String::class.java, ProductType::class.java, String::class.java, Map::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                PlaybackIntent::class.java, String::class.java, PlaybackEndedCause::class.java, AdErrorData::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The same required checks as the direct path, repeated because this path is reached
        // without them; they run after the constructor lookup, so an input like {} still performs
        // the lookup once before failing on hasSlugs.
        if (hasSlugs == null) throw missingProperty("hasSlugs", "hasSlugs", reader)
        if (interstitialActivity == null) throw missingProperty("interstitialActivity",
            "interstitialActivity", reader)
        if (interstitialInsertionType == null) throw missingProperty("interstitialInsertionType",
            "interstitialInsertionType", reader)
        if (interstitialPlacement == null) throw missingProperty("interstitialPlacement",
            "interstitialPlacement", reader)
        if (interstitialPlannedLength == null) throw missingProperty("interstitialPlannedLength",
            "interstitialPlannedLength", reader)
        if (interstitialPlayhead == null) throw missingProperty("interstitialPlayhead",
            "interstitialPlayhead", reader)
        if (interstitialType == null) throw missingProperty("interstitialType",
            "interstitialType", reader)
        if (subscriptionType == null) throw missingProperty("subscriptionType",
            "subscriptionType", reader)
        if (contentKeys == null) throw missingProperty("contentKeys", "contentKeys",
            reader)
        if (cpSessionId == null) throw missingProperty("cpSessionId", "cpSessionId",
            reader)
        if (cpVideoIndex == null) throw missingProperty("cpVideoIndex", "cpVideoIndex",
            reader)
        if (experimentKeys == null) throw missingProperty("experimentKeys",
            "experimentKeys", reader)
        if (experiments == null) throw missingProperty("experiments", "experiments",
            reader)
        if (networkType == null) throw missingProperty("networkType", "networkType",
            reader)
        if (pageViewId == null) throw missingProperty("pageViewId", "pageViewId",
            reader)
        if (partner == null) throw missingProperty("partner", "partner", reader)
        if (playbackSessionId == null) throw missingProperty("playbackSessionId",
            "playbackSessionId", reader)
        if (productType == null) throw missingProperty("productType", "productType",
            reader)
        if (subscriptionId == null) throw missingProperty("subscriptionId",
            "subscriptionId", reader)
        if (videoPlayerName == null) throw missingProperty("videoPlayerName",
            "videoPlayerName", reader)
        if (videoPlayerVersion == null) throw missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader)
        if (viewingEnvironment == null) throw missingProperty("viewingEnvironment",
            "viewingEnvironment", reader)
        if (playbackIntent == null) throw missingProperty("playbackIntent",
            "playbackIntent", reader)
        if (cause == null) throw missingProperty("cause", "cause", reader)
        // Arguments are positional and must match the order of the types passed to
        // getDeclaredConstructor. mask0 fills the first mask slot, so bit 9 set there makes the
        // constructor use its own default for mediaFetchSucceeded instead of the placeholder
        // false. The second mask word is passed as -1 and the marker slot as null.
        val result = localConstructor.newInstance(actionInfoBlock, hasSlugs, interstitialActivity,
            interstitialId, interstitialInsertionType, interstitialPlacement, interstitialPlannedLength,
            interstitialPlayhead, interstitialType, mediaFetchSucceeded, subscriptionType,
            activitySessionId, contentKeys, cpSessionId, cpVideoIndex, experimentKeys, experiments,
            interactionId, monotonicTimestamp, networkType, pageViewId, partner, playbackSessionId,
            productType, programBoundaryInfoBlock, qoe, subscriptionId, videoPlayerName, videoPlayerVersion,
            viewingEnvironment, playbackIntent, playbackLocation, cause, errorData, mask0, -1,
            null)
        // newInstance wraps any exception thrown by the constructor in InvocationTargetException,
        // so callers on this path see that wrapper rather than the original exception.
        return result
    }

    /**
     * Writes one JSON object with all 34 properties, always in the same order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value: InterstitialPlaybackEndedEvent?) {
        // Only a null event is rejected; wrapping this adapter with nullSafe() makes it write a
        // JSON null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written as literals here rather than taken from options, so renaming a
        // property means changing both places.
        writer.name("actionInfoBlock")
        // Nullable properties are handed to their adapters even when null; whether the name then
        // appears with a null value depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.actionInfoBlock)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value.hasSlugs)
        writer.name("interstitialActivity")
        interstitialActivityAdapter.toJson(writer, value.interstitialActivity)
        writer.name("interstitialId")
        nullableStringAdapter.toJson(writer, value.interstitialId)
        writer.name("interstitialInsertionType")
        interstitialInsertionTypeAdapter.toJson(writer, value.interstitialInsertionType)
        writer.name("interstitialPlacement")
        interstitialPlacementAdapter.toJson(writer, value.interstitialPlacement)
        writer.name("interstitialPlannedLength")
        intAdapter.toJson(writer, value.interstitialPlannedLength)
        writer.name("interstitialPlayhead")
        intAdapter.toJson(writer, value.interstitialPlayhead)
        writer.name("interstitialType")
        interstitialTypeAdapter.toJson(writer, value.interstitialType)
        writer.name("mediaFetchSucceeded")
        // mediaFetchSucceeded is always written, so JSON produced here and read back takes the
        // direct constructor path in fromJson.
        booleanAdapter.toJson(writer, value.mediaFetchSucceeded)
        writer.name("subscriptionType")
        stringAdapter.toJson(writer, value.subscriptionType)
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
        // A null monotonicTimestamp is written through the boxed adapter in the same way as the
        // nullable strings.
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
        // The delegate for Any? values decides how each nested qoe value is written.
        nullableMapOfStringAnyAdapter.toJson(writer, value.qoe)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("videoPlayerName")
        stringAdapter.toJson(writer, value.videoPlayerName)
        writer.name("videoPlayerVersion")
        stringAdapter.toJson(writer, value.videoPlayerVersion)
        writer.name("viewingEnvironment")
        stringAdapter.toJson(writer, value.viewingEnvironment)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value.playbackIntent)
        writer.name("playbackLocation")
        nullableStringAdapter.toJson(writer, value.playbackLocation)
        writer.name("cause")
        playbackEndedCauseAdapter.toJson(writer, value.cause)
        writer.name("errorData")
        nullableAdErrorDataAdapter.toJson(writer, value.errorData)
        // Closing the object is required to leave the writer in a consistent state for any
        // enclosing value.
        writer.endObject()
    }

    /**
     * 52 is the exact length of the text appended below: 21 characters for
     * "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing parenthesis, so the
     * builder never needs to grow.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(InterstitialPlaybackEndedEvent)") }
}
