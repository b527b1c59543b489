/*
 * Converts an InterstitialPlaybackStartedEvent to and from a JSON object using Moshi. The reading
 * side steps through the object's keys one at a time, matching each against a fixed list of 32
 * names, and decodes each value with a sub-adapter built once in the constructor. It then builds
 * the event in one of two ways. If mediaFetchSucceeded was present, it calls the constructor
 * directly. If not, it calls the Kotlin default-argument constructor by reflection and caches that
 * constructor in a volatile field. The writing side emits all 32 properties in the same fixed
 * order, reusing the same sub-adapters.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance holds sub-adapters resolved from the given Moshi when it is built, so a Moshi that
 * cannot supply an adapter for a model type fails here rather than during parsing.
 */
class InterstitialPlaybackStartedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialPlaybackStartedEvent>() {
    /**
     * Each name's position in this list is the index that selectName returns, and fromJson's when
     * branches use those indices. The same order also matches the event constructor's parameters,
     * so bit 9 of the default mask lines up with option 9. Renaming, inserting or reordering a key
     * means updating the branches, the constructor type list and the mask bit together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "hasSlugs", "interstitialActivity",
        "interstitialId", "interstitialInsertionType", "interstitialPlacement", "interstitialPlannedLength",
        "interstitialPlayhead", "interstitialType", "mediaFetchSucceeded", "subscriptionType", "activitySessionId",
        "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId",
        "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId", "productType",
        "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
        "viewingEnvironment", "playbackIntent", "playbackLocation")

    /**
     * The third argument is only a name that Moshi uses in error messages. This one adapter also
     * serves every other nullable string key, even though it was created under the
     * "actionInfoBlock" label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionInfoBlock")

    /**
     * This adapter is for the primitive boolean type and is shared by hasSlugs and
     * mediaFetchSucceeded; each call site adds its own null check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE,
        emptySet(), "hasSlugs")

    private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> =
        moshi.adapter(InterstitialActivity::class.java, emptySet(), "interstitialActivity")

    private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> =
        moshi.adapter(InterstitialInsertionType::class.java, emptySet(), "interstitialInsertionType")

    private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> =
        moshi.adapter(InterstitialPlacement::class.java, emptySet(), "interstitialPlacement")

    /**
     * This primitive int adapter serves interstitialPlannedLength, interstitialPlayhead and
     * cpVideoIndex, all of which are non-null ints in the event.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(),
        "interstitialPlannedLength")

    private val interstitialTypeAdapter: JsonAdapter<InterstitialType> =
        moshi.adapter(InterstitialType::class.java, emptySet(), "interstitialType")

    /**
     * This uses the same String type as nullableStringAdapter; the two differ only in their
     * declared Kotlin nullability. Required string keys get their non-null guarantee from the
     * elvis throw at each use, not from the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "subscriptionType")

    /**
     * The type is built with Types.newParameterizedType so that Moshi keeps the Map<String,
     * String> generic arguments that a plain class literal would lose.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "contentKeys")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

    private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(), "experiments")

    /**
     * Unlike intAdapter, this adapter is keyed on the boxed Integer class, so a JSON null for
     * monotonicTimestamp decodes to null instead of causing an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(),
        "monotonicTimestamp")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")

    private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java,
        emptySet(), "partner")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    /**
     * Because the values are declared as Any, Moshi's built-in object handling decodes them into
     * nested maps, lists, strings, booleans, nulls or Double, so whole numbers inside qoe come
     * back as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,String::class.java,Any::class.java), emptySet(), "qoe")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    @Volatile
    private var constructorRef: Constructor<InterstitialPlaybackStartedEvent>? = null

    /**
     * All values are read first, and the event is built only after the closing brace. Each field
     * stays null until its key is seen. A key that appears twice keeps its last value. Missing
     * required keys are reported after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): InterstitialPlaybackStartedEvent? {
        var actionInfoBlock: String? = null
        var hasSlugs: Boolean? = null
        var interstitialActivity: InterstitialActivity? = null
        var interstitialId: String? = null
        var interstitialInsertionType: InterstitialInsertionType? = null
        var interstitialPlacement: InterstitialPlacement? = null
        var interstitialPlannedLength: Int? = null
        var interstitialPlayhead: Int? = null
        var interstitialType: InterstitialType? = null
        // Unlike the other locals, this one starts as false. That placeholder is what the
        // reflective path passes when the key is absent, and the mask tells the constructor to
        // ignore it.
        var mediaFetchSucceeded: Boolean? = false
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

        // -1 has every bit set, and in the synthetic constructor a set bit means "use the default
        // value for this parameter". Only bit 9 is ever cleared, in the mediaFetchSucceeded
        // branch.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the key against the prepared options and returns that key's
            // index, or -1 if the key is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both name and value, so extra fields in the
                    // payload never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null and an absent key both leave
                // actionInfoBlock null, and it is passed on as is.
                0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // The elvis only fires when the key is present with an explicit JSON null,
                    // which gives an "unexpected null" error at the current path. An absent key is
                    // caught later as a missing property instead.
                    hasSlugs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSlugs",
                        "hasSlugs", reader)
                }
                2 -> {
                    interstitialActivity = interstitialActivityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialActivity",
                        "interstitialActivity", reader)
                }
                3 -> {
                    // This shares nullableStringAdapter with the other optional string keys, so
                    // interstitialId can be null in the built event.
                    interstitialId = nullableStringAdapter.fromJson(reader)
                    //optional
                }
                4 -> {
                    interstitialInsertionType =
                        interstitialInsertionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "interstitialInsertionType", "interstitialInsertionType", reader)
                }
                5 -> {
                    interstitialPlacement = interstitialPlacementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "interstitialPlacement", "interstitialPlacement", reader)
                }
                6 -> {
                    interstitialPlannedLength =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialPlannedLength",
                        "interstitialPlannedLength", reader)
                }
                7 -> {
                    interstitialPlayhead = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialPlayhead",
                        "interstitialPlayhead", reader)
                }
                8 -> {
                    interstitialType = interstitialTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interstitialType",
                        "interstitialType", reader)
                }
                // This is the only key whose presence changes the mask. Worked example: 1 shl 9 is
                // 512, its inverse is -513, and -1 and -513 gives -513, which is the value the
                // check after the loop looks for.
                9 -> {
                    mediaFetchSucceeded =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaFetchSucceeded",
                        "mediaFetchSucceeded", reader)

                    // clear the bit of parameter 9 so the constructor default is not used
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    subscriptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionType",
                        "subscriptionType", reader)
                }
                11 -> {
                    activitySessionId = nullableStringAdapter.fromJson(reader)
                    //optional
                }
                12 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentKeys",
                        "contentKeys", reader)
                }
                13 -> {
                    cpSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpSessionId",
                        "cpSessionId", reader)
                }
                14 -> {
                    cpVideoIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cpVideoIndex",
                        "cpVideoIndex", reader)
                }
                15 -> {
                    experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experimentKeys",
                        "experimentKeys", reader)
                }
                16 -> {
                    experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experiments",
                        "experiments", reader)
                }
                17 -> {
                    interactionId = nullableStringAdapter.fromJson(reader)
                    //optional
                }
                18 -> {
                    // monotonicTimestamp is the only int the event allows to be null, and it is
                    // read with the boxed nullableIntAdapter for that reason.
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                    //optional
                }
                19 -> {
                    networkType = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkType",
                        "networkType", reader)
                }
                20 -> {
                    pageViewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageViewId",
                        "pageViewId", reader)
                }
                21 -> {
                    partner = partnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
                        "partner", reader)
                }
                22 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackSessionId",
                        "playbackSessionId", reader)
                }
                23 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
                        "productType", reader)
                }
                24 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    // A JSON null or an absent key leaves qoe null. Otherwise it holds whatever
                    // structure the payload carried, with no check on its keys or value types.
                    qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
                }
                26 -> {
                    subscriptionId = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("subscriptionId",
                        "subscriptionId", reader)
                }
                27 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("videoPlayerName",
                        "videoPlayerName", reader)
                }
                28 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoPlayerVersion",
                        "videoPlayerVersion", reader)
                }
                29 -> {
                    viewingEnvironment = nullableStringAdapter.fromJson(reader)
                    //optional
                }
                30 -> {
                    playbackIntent =
                        playbackIntentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackIntent",
                        "playbackIntent", reader)
                }
                31 -> {
                    playbackLocation = nullableStringAdapter.fromJson(reader)
                    //optional
                }
            }
        }
        // endObject requires the reader to be at the object's closing brace. The loop above has
        // consumed every key, so this finishes the object and hands the reader back at the next
        // value.
        reader.endObject()

        // -513 means only bit 9 was cleared, so mediaFetchSucceeded was read from JSON and no
        // default is needed. Any other value, which in practice is -1 when the key is absent, goes
        // to the reflective default-argument path.
        if (mask == -513)  {

            // This branch uses named arguments with the direct constructor. Every required
            // property still gets a missingProperty check, which throws with the JSON name if that
            // key never appeared.
            return InterstitialPlaybackStartedEvent(
                actionInfoBlock = actionInfoBlock,
                hasSlugs = hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs",
                    reader),
                interstitialActivity = interstitialActivity ?: throw Util.missingProperty("interstitialActivity",
                    "interstitialActivity", reader),
                interstitialId = interstitialId,
                interstitialInsertionType = interstitialInsertionType ?: throw Util.missingProperty(
                    "interstitialInsertionType", "interstitialInsertionType", reader),
                interstitialPlacement = interstitialPlacement ?: throw Util.missingProperty("interstitialPlacement",
                    "interstitialPlacement", reader),
                interstitialPlannedLength = interstitialPlannedLength ?: throw Util.missingProperty(
                    "interstitialPlannedLength", "interstitialPlannedLength", reader),
                interstitialPlayhead = interstitialPlayhead ?: throw Util.missingProperty("interstitialPlayhead",
                    "interstitialPlayhead", reader),
                interstitialType = interstitialType ?: throw Util.missingProperty("interstitialType",
                    "interstitialType", reader),
                mediaFetchSucceeded = mediaFetchSucceeded!!,
                subscriptionType = subscriptionType ?: throw Util.missingProperty("subscriptionType",
                    "subscriptionType", reader),
                activitySessionId = activitySessionId,
                contentKeys = contentKeys ?: throw Util.missingProperty("contentKeys",
                    "contentKeys", reader),
                cpSessionId = cpSessionId ?: throw Util.missingProperty("cpSessionId",
                    "cpSessionId", reader),
                cpVideoIndex = cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex",
                    "cpVideoIndex", reader),
                experimentKeys = experimentKeys ?: throw Util.missingProperty("experimentKeys",
                    "experimentKeys", reader),
                experiments = experiments ?: throw Util.missingProperty("experiments", "experiments",
                    reader),
                interactionId = interactionId,
                monotonicTimestamp = monotonicTimestamp,
                networkType = networkType ?: throw Util.missingProperty("networkType", "networkType",
                    reader),
                pageViewId = pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId",
                    reader),
                partner = partner ?: throw Util.missingProperty("partner", "partner",
                    reader),
                playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId",
                    "playbackSessionId", reader),
                productType = productType ?: throw Util.missingProperty("productType", "productType",
                    reader),
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
                    reader),
                videoPlayerName = videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
                    reader),
                videoPlayerVersion = videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion",
                    reader),
                viewingEnvironment = viewingEnvironment,
                playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent",
                    reader),
                playbackLocation = playbackLocation
            )
        } else {
            // The volatile field is read once into a local, so the rest of the method uses a
            // single consistent reference.
            var localConstructorRef: Constructor<InterstitialPlaybackStartedEvent>? = constructorRef
            if (localConstructorRef == null) {
                // The types are the event's 32 parameter types in declared order, followed by
                // Integer.TYPE for the default mask and the marker class, which together make up
                // the Kotlin synthetic default-argument constructor. If any entry is wrong, the
                // lookup throws NoSuchMethodException on the first decode that lacks
                // mediaFetchSucceeded.
                localConstructorRef =
                    InterstitialPlaybackStartedEvent::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        InterstitialActivity::class.java,
                        String::class.java,
                        InterstitialInsertionType::class.java,
                        InterstitialPlacement::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        InterstitialType::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        Integer.TYPE,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Integer::class.java,
                        NetworkType::class.java,
                        String::class.java,
                        Partner::class.java,
                        String::class.java,
                        ProductType::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PlaybackIntent::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Storing the constructor means later decodes on this adapter skip the reflection
                // lookup.
                constructorRef = localConstructorRef
            }

            // Arguments must follow the same order as the parameter types above. Primitive
            // parameters are unboxed from the Kotlin values, the mask follows the last property,
            // and null fills the marker slot. mediaFetchSucceeded is passed as the false
            // placeholder, and the set bit 9 tells the constructor to use its own default instead.
            return localConstructorRef.newInstance(
                actionInfoBlock,
                hasSlugs ?: throw Util.missingProperty("hasSlugs", "hasSlugs", reader)
                , //1
                interstitialActivity ?: throw Util.missingProperty("interstitialActivity", "interstitialActivity",
                    reader),
                interstitialId, //3
                interstitialInsertionType ?: throw Util.missingProperty("interstitialInsertionType",
                    "interstitialInsertionType", reader)
                , //4
                interstitialPlacement ?: throw Util.missingProperty("interstitialPlacement", "interstitialPlacement",
                    reader)
                , //5
                interstitialPlannedLength ?: throw Util.missingProperty("interstitialPlannedLength",
                    "interstitialPlannedLength", reader), //6
                interstitialPlayhead ?: throw Util.missingProperty("interstitialPlayhead", "interstitialPlayhead",
                    reader) //7
                , interstitialType ?: throw Util.missingProperty("interstitialType", "interstitialType",
                    reader),
                mediaFetchSucceeded,
                subscriptionType ?: throw Util.missingProperty("subscriptionType", "subscriptionType",
                    reader),
                activitySessionId,//11
                contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys",
                    reader),
                cpSessionId ?: throw Util.missingProperty("cpSessionId", "cpSessionId", reader),
                cpVideoIndex ?: throw Util.missingProperty("cpVideoIndex", "cpVideoIndex", reader),
                experimentKeys ?: throw Util.missingProperty("experimentKeys", "experimentKeys", reader),
                experiments ?: throw Util.missingProperty("experiments", "experiments",
                    reader),
                interactionId,
                monotonicTimestamp,
                networkType ?: throw Util.missingProperty("networkType", "networkType",
                    reader),
                pageViewId ?: throw Util.missingProperty("pageViewId", "pageViewId",
                    reader),
                partner ?: throw Util.missingProperty("partner", "partner",
                    reader),
                playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId",
                    reader),
                productType ?: throw Util.missingProperty("productType", "productType",
                    reader),
                programBoundaryInfoBlock,
                qoe,
                subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId",
                    reader),
                videoPlayerName ?: throw Util.missingProperty("videoPlayerName", "videoPlayerName",
                    reader),
                videoPlayerVersion ?: throw Util.missingProperty("videoPlayerVersion", "videoPlayerVersion",
                    reader),
                viewingEnvironment,
                playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent",
                    reader),
                playbackLocation,
                mask,
                null
            )
        }
    }

    /**
     * Every property is written under the same JSON name it is read from, in the same order as the
     * options list, so the output of toJson can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter,
                        value_: InterstitialPlaybackStartedEvent?) {
        if (value_ == null) {
            // A null top-level value is rejected here. Callers that need to write nulls must use
            // this adapter's nullSafe() wrapper, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call is paired with exactly one value write. Skipping a value after a name
        // would leave the writer in an invalid state for the next name or for endObject.
        writer.beginObject()
        writer.name("actionInfoBlock")
        // For nullable properties a null is written as a JSON null. By Moshi's default, a writer
        // without serializeNulls drops both the null and its name, so these keys may be missing
        // from the output.
        nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
        writer.name("hasSlugs")
        booleanAdapter.toJson(writer, value_.hasSlugs)
        writer.name("interstitialActivity")
        interstitialActivityAdapter.toJson(writer, value_.interstitialActivity)
        writer.name("interstitialId")
        nullableStringAdapter.toJson(writer, value_.interstitialId)
        writer.name("interstitialInsertionType")
        interstitialInsertionTypeAdapter.toJson(writer, value_.interstitialInsertionType)
        writer.name("interstitialPlacement")
        interstitialPlacementAdapter.toJson(writer, value_.interstitialPlacement)
        writer.name("interstitialPlannedLength")
        intAdapter.toJson(writer, value_.interstitialPlannedLength)
        writer.name("interstitialPlayhead")
        intAdapter.toJson(writer, value_.interstitialPlayhead)
        writer.name("interstitialType")
        interstitialTypeAdapter.toJson(writer, value_.interstitialType)
        writer.name("mediaFetchSucceeded")
        // mediaFetchSucceeded is always written as a concrete boolean. When the output is read
        // back, that clears bit 9 and takes the direct constructor path.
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
        // The map is written through the same Any-typed adapter that read it. Values must be types
        // Moshi can write at runtime, such as maps, lists, strings, numbers or booleans.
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
        writer.endObject()
    }

    /**
     * This returns a fixed label that includes the event class name. It identifies the adapter
     * when it is printed, and it does not depend on any state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(InterstitialPlaybackStartedEvent)"
    }

}
