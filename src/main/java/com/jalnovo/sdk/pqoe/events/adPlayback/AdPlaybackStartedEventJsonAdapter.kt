/*
 * Converts AdPlaybackStartedEvent to and from a JSON object with Moshi, using a fixed table of 34
 * property names. The constructor resolves one child adapter per value type from the supplied
 * Moshi instance, and both directions reuse them. fromJson gathers each recognised key into a
 * nullable local, skips unknown keys, and builds the event only once the closing brace is read. Of
 * the 34 properties, 23 are required: they are rejected both when sent as explicit null and when
 * absent. toJson writes every property in the same order as the name table.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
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
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Child adapters are looked up once, when this object is constructed, and the instance keeps no
 * per-call state, so one instance can serve repeated reads and writes.
 */
public class AdPlaybackStartedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPlaybackStartedEvent>() {
  /**
   * selectName returns a position in this list, and fromJson's when branches are keyed by those
   * positions, so each name must stay at the index its branch expects (0 for actionInfoBlock up to
   * 33 for adVideoData). Inserting a name in the middle shifts every later branch onto the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
      "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
      "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
      "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
      "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
      "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "playbackLocation", "adAudioData", "adPodData", "adSlotData",
      "adSubtitleData", "adVideoData")

  /**
   * One nullable String adapter serves all seven optional string properties. The trailing name
   * only labels the lookup, so the adapter is not tied to actionInfoBlock.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
      emptySet(), "adActivity")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  /**
   * The same String type as the nullable adapter, typed non-null. Nulls are turned away by the
   * elvis throws in fromJson, not by this adapter, and it is shared by ten required string
   * properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  /**
   * Declared through the primitive boolean type and shared by hasSlugs and mediaFetchSucceeded.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSlugs")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Declared through the primitive int type for the required cpVideoIndex. The reader's integer
   * parsing rejects a number that does not fit an Int, such as 3000000000 against a maximum of
   * 2147483647, or a fractional one such as 1.5, instead of truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * Uses the boxed Integer type, unlike intAdapter, so monotonicTimestamp can be null as well as
   * an Int.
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
   * The values are typed Any, so Moshi picks their types from the JSON itself: numbers come back
   * as Double, so a qoe entry of 3000 is read back as 3000.0, and nested objects come back as
   * maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The three optional nested ad objects (audio, subtitle, video) each get a nullable adapter. The
   * required pod and slot objects use non-null ones.
   */
  private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
      moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
      emptySet(), "adSlotData")

  private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
      moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

  private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
      moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for the prefix, 22 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AdPlaybackStartedEvent").append(')')
      }

  /**
   * Reads in two stages: the loop only records values, and required-field checks happen
   * afterwards, so keys may arrive in any order. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): AdPlaybackStartedEvent {
    // Every local starts as null, which for required properties means "not seen yet". For optional
    // ones, an absent key and an explicit JSON null end up the same.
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
    var adAudioData: AdAudioData? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adSubtitleData: AdSubtitleData? = null
    var adVideoData: AdVideoData? = null
    // The input must be a JSON object; any other token makes the reader throw before a field is
    // read.
    reader.beginObject()
    while (reader.hasNext()) {
      // The reader matches the next name against the options table and returns its index, or -1
      // when the name is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included. Skipping only
          // the name would leave the reader on a value where it expects the next name.
          reader.skipValue()
        }
        // For an optional field, the adapter's result is stored as is, null included.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        // For a required field, an explicit null fails here at once, and the error names the
        // property and the reader's current path. An absent key is caught later by missingProperty
        // instead.
        1 -> adActivity = adActivityAdapter.fromJson(reader) ?: throw unexpectedNull("adActivity",
            "adActivity", reader)
        2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
            "adInsertionType", "adInsertionType", reader)
        3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw unexpectedNull(
            "adPodPlacement", "adPodPlacement", reader)
        4 -> adSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("adSessionId",
            "adSessionId", reader)
        5 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs",
            "hasSlugs", reader)
        6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        7 -> subscriptionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "subscriptionType", "subscriptionType", reader)
        // activitySessionId is optional, unlike the surrounding session and page identifiers,
        // which go through the non-null stringAdapter.
        8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "contentKeys", "contentKeys", reader)
        10 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpSessionId",
            "cpSessionId", reader)
        // A JSON string or null here fails in the integer adapter or the elvis, so cpVideoIndex
        // must arrive as a JSON number.
        11 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        12 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "experimentKeys", "experimentKeys", reader)
        13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw unexpectedNull("experiments",
            "experiments", reader)
        14 -> interactionId = nullableStringAdapter.fromJson(reader)
        // No elvis: a null or missing monotonicTimestamp is accepted and passed to the event as
        // null.
        15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        16 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
            "networkType", "networkType", reader)
        17 -> pageViewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId",
            "pageViewId", reader)
        18 -> partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner", "partner",
            reader)
        19 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "playbackSessionId", "playbackSessionId", reader)
        20 -> productType = productTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
            "productType", "productType", reader)
        21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // A null or missing qoe map stays null; an empty object yields an empty map, not null.
        22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        23 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        24 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "videoPlayerName", "videoPlayerName", reader)
        25 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "videoPlayerVersion", "videoPlayerVersion", reader)
        26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        27 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw unexpectedNull(
            "playbackIntent", "playbackIntent", reader)
        28 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        // The nested ad objects are decoded by their own adapters, which report any error inside
        // them. This adapter only decides whether a null at the top level is allowed.
        29 -> adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
        30 -> adPodData = adPodDataAdapter.fromJson(reader) ?: throw unexpectedNull("adPodData",
            "adPodData", reader)
        31 -> adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw unexpectedNull("adSlotData",
            "adSlotData", reader)
        32 -> adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
        33 -> adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace. The event is built only after this, so trailing problems in the
    // object surface before construction.
    reader.endObject()
    // Arguments are evaluated in the order listed, so when several required keys are missing, the
    // error names the first one here. For example, a payload lacking both partner and adSlotData
    // reports partner.
    return AdPlaybackStartedEvent(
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
        experimentKeys = experimentKeys ?: throw missingProperty("experimentKeys",
            "experimentKeys", reader),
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
        playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent",
            reader),
        playbackLocation = playbackLocation,
        adAudioData = adAudioData,
        adPodData = adPodData ?: throw missingProperty("adPodData", "adPodData", reader),
        adSlotData = adSlotData ?: throw missingProperty("adSlotData", "adSlotData", reader),
        adSubtitleData = adSubtitleData,
        adVideoData = adVideoData
    )
  }

  /**
   * Writes an object with all 34 names in the order of the options table, so output read back by
   * fromJson fills every branch once.
   */
  public override fun toJson(writer: JsonWriter, value: AdPlaybackStartedEvent?): Unit {
    // This adapter does not accept a null event itself. A caller that needs null support must use
    // the nullSafe wrapper, which writes a JSON null without calling this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each writer.name call must be followed by exactly one value, written by the matching child
    // adapter, or the writer rejects the next name.
    writer.beginObject()
    writer.name("actionInfoBlock")
    // For optional properties, a null value is passed to the nullable adapter, which writes JSON
    // null. Whether that name and null pair appears in the output depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.actionInfoBlock)
    writer.name("adActivity")
    adActivityAdapter.toJson(writer, value.adActivity)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value.adInsertionType)
    writer.name("adPodPlacement")
    adPodPlacementAdapter.toJson(writer, value.adPodPlacement)
    writer.name("adSessionId")
    stringAdapter.toJson(writer, value.adSessionId)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value.hasSlugs)
    writer.name("mediaFetchSucceeded")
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
    // cpVideoIndex is a non-null Int, so it is always written as a number.
    intAdapter.toJson(writer, value.cpVideoIndex)
    writer.name("experimentKeys")
    listOfStringAdapter.toJson(writer, value.experimentKeys)
    writer.name("experiments")
    listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value.interactionId)
    writer.name("monotonicTimestamp")
    // The boxed-int adapter writes either a number or null for monotonicTimestamp.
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
    // The qoe map is written with Moshi's runtime-typed handling, so each value must be a type
    // Moshi can serialise.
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
    writer.name("adAudioData")
    // The nested ad data objects are written by their own adapters, and the optional ones may be
    // null.
    nullableAdAudioDataAdapter.toJson(writer, value.adAudioData)
    writer.name("adPodData")
    adPodDataAdapter.toJson(writer, value.adPodData)
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value.adSlotData)
    writer.name("adSubtitleData")
    nullableAdSubtitleDataAdapter.toJson(writer, value.adSubtitleData)
    writer.name("adVideoData")
    nullableAdVideoDataAdapter.toJson(writer, value.adVideoData)
    // Closes the object opened at the start. Leaving it out would keep the writer inside the event
    // object and make its output incomplete.
    writer.endObject()
  }
}
