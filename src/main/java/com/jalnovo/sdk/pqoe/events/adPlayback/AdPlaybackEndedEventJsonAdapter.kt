/*
 * Converts AdPlaybackEndedEvent objects to and from JSON objects with Moshi, handing each property
 * to a per-type adapter fetched once from the Moshi instance given to the constructor. Reading
 * walks the object's keys, matches each against a fixed name table by index, keeps the decoded
 * value in a local variable and builds the event only after the closing brace, so keys may arrive
 * in any order. Writing emits every property, nullable ones included, in the same order as that
 * name table. Required properties fail at once on an explicit JSON null and fail after the object
 * ends when absent, while optional ones stay null.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
/**
 * All adapter fields below are resolved while the constructor runs, so a property type Moshi
 * cannot adapt makes construction fail rather than the first read or write.
 */
public class AdPlaybackEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPlaybackEndedEvent>() {
  /**
   * Name table for selectName: the position of each name is the index the when branches in
   * fromJson match on (actionInfoBlock is 0, cause is 35), so inserting or reordering a name here
   * shifts every later branch and must be mirrored there. A key not in this table gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
      "adActivity", "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs",
      "mediaFetchSucceeded", "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId",
      "cpVideoIndex", "experimentKeys", "experiments", "interactionId", "monotonicTimestamp",
      "networkType", "pageViewId", "partner", "playbackSessionId", "productType",
      "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
      "viewingEnvironment", "playbackIntent", "playbackLocation", "adAudioData", "adErrorData",
      "adPodData", "adSlotData", "adSubtitleData", "adVideoData", "cause")

  /**
   * Serves all six nullable String properties (actionInfoBlock, activitySessionId, interactionId,
   * programBoundaryInfoBlock, viewingEnvironment, playbackLocation); the trailing name only labels
   * the lookup with the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actionInfoBlock")

  private val adActivityAdapter: JsonAdapter<AdActivity> =
      moshi.adapter(AdActivity::class.java, emptySet(), "adActivity")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  /**
   * Shared by the eight required String properties, from adSessionId to videoPlayerVersion; a null
   * it returns is turned into an error by fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "adSessionId")

  /**
   * Looked up for the primitive boolean class and reused for both hasSlugs and
   * mediaFetchSucceeded.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasSlugs")

  /**
   * The key and value type arguments reach Moshi only through the parameterized type built here,
   * so the adapter decodes contentKeys as a map of strings rather than of arbitrary values.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * Uses the boxed Int class, unlike intAdapter, so monotonicTimestamp can carry a JSON null;
   * cpVideoIndex goes through intAdapter and is required.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> =
      moshi.adapter(Partner::class.java, emptySet(), "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * qoe is a free-form map whose values Moshi decodes generically as Any; the whole map may also
   * be null.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The audio, error, subtitle and video blocks are optional and use nullable adapters, while
   * adPodData and adSlotData below use non-null adapters because fromJson requires them.
   */
  private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
      moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

  private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> =
      moshi.adapter(AdErrorData::class.java, emptySet(), "adErrorData")

  private val adPodDataAdapter: JsonAdapter<AdPodData> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
      moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

  private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
      moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

  private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> =
      moshi.adapter(PlaybackEndedCause::class.java, emptySet(), "cause")

  /**
   * The capacity 42 is exactly the length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 20 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AdPlaybackEndedEvent").append(')') }

  /**
   * Decodes one JSON object in a single pass. Each property starts as null in a local, so
   * afterwards null means either absent or, for optional properties, explicitly null, and the two
   * cannot be told apart. A key that appears twice is decoded twice and the later value wins.
   */
  public override fun fromJson(reader: JsonReader): AdPlaybackEndedEvent {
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
    var adErrorData: AdErrorData? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adSubtitleData: AdSubtitleData? = null
    var adVideoData: AdVideoData? = null
    var cause: PlaybackEndedCause? = null
    // Consumes the opening brace; a reader not positioned at an object fails here before any
    // property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only on a match and returns its index in options; on -1 the
      // name is still pending, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // Optional properties take whatever the nullable adapter returns, null included, with no
        // check.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        // Required properties reject an explicit JSON null at once through unexpectedNull, with
        // the reader passed along, so no later key is read after the first such null.
        1 -> adActivity = adActivityAdapter.fromJson(reader)
            ?: throw unexpectedNull("adActivity", "adActivity", reader)
        2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
        3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader)
            ?: throw unexpectedNull("adPodPlacement", "adPodPlacement", reader)
        4 -> adSessionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("adSessionId", "adSessionId", reader)
        5 -> hasSlugs = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
        6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        7 -> subscriptionType = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("subscriptionType", "subscriptionType", reader)
        8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
        10 -> cpSessionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cpSessionId", "cpSessionId", reader)
        11 -> cpVideoIndex = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
        12 -> experimentKeys = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("experimentKeys", "experimentKeys", reader)
        13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
            ?: throw unexpectedNull("experiments", "experiments", reader)
        14 -> interactionId = nullableStringAdapter.fromJson(reader)
        // Unlike the required cpVideoIndex at index 11, monotonicTimestamp accepts null and stays
        // null when absent.
        15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        16 -> networkType = networkTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("networkType", "networkType", reader)
        17 -> pageViewId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("pageViewId", "pageViewId", reader)
        18 -> partner = partnerAdapter.fromJson(reader)
            ?: throw unexpectedNull("partner", "partner", reader)
        19 -> playbackSessionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        20 -> productType = productTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("productType", "productType", reader)
        21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // A null or absent qoe is kept as null; a present map is passed through as decoded.
        22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        23 -> subscriptionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("subscriptionId", "subscriptionId", reader)
        24 -> videoPlayerName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        25 -> videoPlayerVersion = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        27 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
        28 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        29 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
        30 -> adErrorData = nullableAdErrorDataAdapter.fromJson(reader)
        31 -> adPodData = adPodDataAdapter.fromJson(reader)
            ?: throw unexpectedNull("adPodData", "adPodData", reader)
        32 -> adSlotData = adSlotDataAdapter.fromJson(reader)
            ?: throw unexpectedNull("adSlotData", "adSlotData", reader)
        33 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
        34 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
        // cause, index 35, is the last entry in options; any key appended to the table would take
        // 36 and need its own branch here.
        35 -> cause = playbackEndedCauseAdapter.fromJson(reader)
            ?: throw unexpectedNull("cause", "cause", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next key; unknown keys are
          // dropped and never reach toJson output.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; missing-property checks come only after this, so the whole
    // object is read before any absence is reported.
    reader.endObject()
    // Each required property that never appeared throws missingProperty here; the checks run in
    // argument order, so with both adActivity and cause absent the error names adActivity.
    // Optional properties pass through as null.
    return AdPlaybackEndedEvent(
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
        cpSessionId = cpSessionId ?: throw missingProperty("cpSessionId", "cpSessionId", reader),
        cpVideoIndex = cpVideoIndex ?: throw missingProperty("cpVideoIndex", "cpVideoIndex",
            reader),
        experimentKeys = experimentKeys ?: throw missingProperty("experimentKeys", "experimentKeys",
            reader),
        experiments = experiments ?: throw missingProperty("experiments", "experiments", reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
        pageViewId = pageViewId ?: throw missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
            "playbackSessionId", reader),
        productType = productType ?: throw missingProperty("productType", "productType", reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId", "subscriptionId",
            reader),
        videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent",
            "playbackIntent", reader),
        playbackLocation = playbackLocation,
        adAudioData = adAudioData,
        adErrorData = adErrorData,
        adPodData = adPodData ?: throw missingProperty("adPodData", "adPodData", reader),
        adSlotData = adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader),
        adSubtitleData = adSubtitleData,
        adVideoData = adVideoData,
        cause = cause ?: throw missingProperty("cause", "cause", reader)
    )
  }

  /**
   * Writes all 36 keys in options order. Nullable properties go through their adapter even when
   * null; whether such a name and null value end up in the output depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AdPlaybackEndedEvent?) {
    // A nullSafe() wrapper writes a null event itself and never calls this method with one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name below is followed by exactly one value write; dropping an adapter call after a
    // name leaves the writer holding a pending name, and the next name call fails.
    writer.beginObject()
    writer.name("actionInfoBlock")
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
    // cpVideoIndex goes through the primitive int adapter, matching the required handling it gets
    // in fromJson.
    intAdapter.toJson(writer, value_.cpVideoIndex)
    writer.name("experimentKeys")
    listOfStringAdapter.toJson(writer, value_.experimentKeys)
    writer.name("experiments")
    listOfExperimentsDetailsAdapter.toJson(writer, value_.experiments)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("monotonicTimestamp")
    // A null monotonicTimestamp is written through the boxed adapter rather than rejected.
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
    // qoe values are written by Moshi's generic handling of Any, so each value needs a runtime
    // type Moshi can serialize.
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
    // Optional blocks may be null here and are handed to their nullable adapters unchanged.
    nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
    writer.name("adErrorData")
    nullableAdErrorDataAdapter.toJson(writer, value_.adErrorData)
    writer.name("adPodData")
    // adPodData and adSlotData are non-null on the event, so these adapters never receive null.
    adPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("adSubtitleData")
    nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
    writer.name("adVideoData")
    nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
    writer.name("cause")
    // A value written here is read back by branch 35 of fromJson.
    playbackEndedCauseAdapter.toJson(writer, value_.cause)
    // Closes the object; this succeeds only when the last name written has received its value.
    writer.endObject()
  }
}
