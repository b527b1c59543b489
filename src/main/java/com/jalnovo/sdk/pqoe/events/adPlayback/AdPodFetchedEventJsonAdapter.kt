/*
 * Converts AdPodFetchedEvent to and from a JSON object with Moshi, covering 32 named properties.
 * The constructor resolves one child adapter for each value type from the supplied Moshi instance,
 * and several properties share the same adapter. fromJson matches each incoming name against a
 * fixed options table and stores the decoded value in a local. It builds the event only after the
 * whole object is read, and throws when a required property is missing or explicitly null. toJson
 * writes every property in the same fixed order, passing each value to its child adapter.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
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
import unnamed.ParameterizedTypes

/**
 * Keeps no mutable state between calls: every field is an adapter fixed at construction, so one
 * instance serves any number of reads and writes.
 */
class AdPodFetchedEventJsonAdapter(moshi: Moshi) : JsonAdapter<AdPodFetchedEvent>() {
  /**
   * The position of each name here is the index selectName returns, and fromJson's when branches
   * are keyed by those indexes. Inserting, removing or reordering a name therefore shifts every
   * later branch; for example "adPodData" sits at index 29 and is handled by branch 29. A name not
   * in this table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity", "adInsertionType",
      "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded", "subscriptionType",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
      "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
      "playbackLocation", "adPodData", "adStartupData", "serverRequest")

  /**
   * Serves every optional string property: actionInfoBlock, activitySessionId, interactionId,
   * programBoundaryInfoBlock, viewingEnvironment and playbackLocation. The property name passed
   * here is only the first of them.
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
   * Used for all required string properties: adSessionId, subscriptionType, cpSessionId,
   * pageViewId, playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion.
   * fromJson still checks each result for null and throws, so a JSON null never reaches a non-null
   * field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  /**
   * Shared by hasSlugs and mediaFetchSucceeded, both of which are required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSlugs")

  /**
   * Resolved for a Map with String keys and String values, so every contentKeys value must be a
   * string, and the map itself is required.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "contentKeys")

  /**
   * Built from Int::class.java, the primitive int type, for the required cpVideoIndex.
   * nullableIntAdapter below uses the boxed type so that a JSON null can be read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(),
      "experiments")

  /**
   * The boxed javaObjectType lets monotonicTimestamp decode a JSON null to a Kotlin null instead
   * of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Values are typed Any, so qoe accepts whatever JSON the Moshi instance maps to Any, and the
   * whole map may be absent or null.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val adStartupDataAdapter: JsonAdapter<AdStartupData> =
      moshi.adapter(AdStartupData::class.java, emptySet(), "adStartupData")

  private val serverRequestAdapter: JsonAdapter<ServerRequest> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Returns the fixed label GeneratedJsonAdapter(AdPodFetchedEvent); 39 is only the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AdPodFetchedEvent").append(')')
    }

  /**
   * Reads one JSON object and either returns a fully built event or throws; it never returns a
   * partial result.
   */
  override fun fromJson(reader: JsonReader): AdPodFetchedEvent {
    // Every local starts as null, meaning not yet seen. After the loop, a required local that is
    // still null means its name never appeared in the input.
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
    var adPodData: AdPodData? = null
    var adStartupData: AdStartupData? = null
    var serverRequest: ServerRequest? = null
    // The reader must be positioned at the start of an object; any other token makes beginObject
    // fail before anything is decoded.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name against options and returns its index. If a name appears
      // twice, the later value wins, because each branch simply reassigns its local.
      when (reader.selectName(options)) {
        // Optional properties take the decoded value as it is, so an explicit JSON null and an
        // absent name both leave null.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> {
            adActivity = adActivityAdapter.fromJson(reader)
            // Required properties reject an explicit JSON null at once with unexpectedNull, for
            // example {"adActivity": null}. This differs from the missingProperty error raised
            // after the loop when the name is absent.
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
            // Both boolean branches share booleanAdapter and follow the same null rule.
            hasSlugs = booleanAdapter.fromJson(reader)
            if (hasSlugs == null) {
                throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
            }
        }
        6 -> {
            mediaFetchSucceeded = booleanAdapter.fromJson(reader)
            if (mediaFetchSucceeded == null) {
                throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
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
            // contentKeys must be an object whose values are strings; a null object is rejected
            // here.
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
            // A JSON null for cpVideoIndex ends in an error rather than being stored, whether the
            // primitive adapter or the check below raises it.
            cpVideoIndex = intAdapter.fromJson(reader)
            if (cpVideoIndex == null) {
                throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
            }
        }
        12 -> {
            experimentKeys = listOfStringAdapter.fromJson(reader)
            if (experimentKeys == null) {
                throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
            }
        }
        13 -> {
            // The list's elements are read by the ExperimentsDetails adapter. An empty array is
            // accepted, and only null is rejected.
            experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
            if (experiments == null) {
                throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
            }
        }
        14 -> interactionId = nullableStringAdapter.fromJson(reader)
        // Unlike cpVideoIndex, monotonicTimestamp goes through the nullable adapter and is left
        // null when it is JSON null or absent.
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
        // qoe has no null check, so a null is kept and passed to the event unchanged.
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
                throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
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
        29 -> {
            // adPodData, adStartupData and serverRequest are required nested values, each decoded
            // by its own adapter and each rejecting null.
            adPodData = adPodDataAdapter.fromJson(reader)
            if (adPodData == null) {
                throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
            }
        }
        30 -> {
            adStartupData = adStartupDataAdapter.fromJson(reader)
            if (adStartupData == null) {
                throw JsonExceptions.unexpectedNull("adStartupData", "adStartupData", reader)
            }
        }
        31 -> {
            serverRequest = serverRequestAdapter.fromJson(reader)
            if (serverRequest == null) {
                throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipValue after skipName discards the whole value, including nested objects or
          // arrays. Unknown properties are therefore ignored instead of failing the read.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the event is built, leaving the reader just past
    // this object for a caller that reads further.
    reader.endObject()
    // Each required property falls back to a missingProperty throw through the elvis operator, and
    // arguments are evaluated in order, so the first missing one here is the one reported. For
    // example, input lacking only serverRequest passes every other check and fails at the last
    // argument. Optional properties are passed through and are null when absent.
    return AdPodFetchedEvent(
        actionInfoBlock = actionInfoBlock,
        adActivity = adActivity ?: throw JsonExceptions.missingProperty("adActivity", "adActivity", reader),
        adInsertionType = adInsertionType ?: throw JsonExceptions.missingProperty("adInsertionType",
            "adInsertionType", reader),
        adPodPlacement = adPodPlacement ?: throw JsonExceptions.missingProperty("adPodPlacement",
            "adPodPlacement", reader),
        adSessionId = adSessionId ?: throw JsonExceptions.missingProperty("adSessionId", "adSessionId",
            reader),
        hasSlugs = hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw
            JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        subscriptionType = subscriptionType ?: throw JsonExceptions.missingProperty("subscriptionType",
            "subscriptionType", reader),
        activitySessionId = activitySessionId,
        contentKeys = contentKeys ?: throw JsonExceptions.missingProperty("contentKeys", "contentKeys",
            reader),
        cpSessionId = cpSessionId ?: throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId",
            reader),
        cpVideoIndex = cpVideoIndex ?: throw JsonExceptions.missingProperty("cpVideoIndex", "cpVideoIndex",
            reader),
        experimentKeys = experimentKeys ?: throw JsonExceptions.missingProperty("experimentKeys",
            "experimentKeys", reader),
        experiments = experiments ?: throw JsonExceptions.missingProperty("experiments", "experiments",
            reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType",
            reader),
        pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId", reader),
        partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId",
            "playbackSessionId", reader),
        productType = productType ?: throw JsonExceptions.missingProperty("productType", "productType",
            reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw JsonExceptions.missingProperty("subscriptionId",
            "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw JsonExceptions.missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw JsonExceptions.missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
            "playbackIntent", reader),
        playbackLocation = playbackLocation,
        adPodData = adPodData ?: throw JsonExceptions.missingProperty("adPodData", "adPodData", reader),
        adStartupData = adStartupData ?: throw JsonExceptions.missingProperty("adStartupData",
            "adStartupData", reader),
        serverRequest = serverRequest ?: throw JsonExceptions.missingProperty("serverRequest",
            "serverRequest", reader)
    )
  }

  /**
   * A null event cannot be encoded by this adapter itself; callers that may hold null need the
   * nullSafe form of the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AdPodFetchedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 32 names are written in the same order as options, including optional ones whose value
    // is null. Whether a null property's name appears in the output follows the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("actionInfoBlock")
    // Optional string values are written through the nullable adapter, which emits a JSON null for
    // a null property.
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
    // cpVideoIndex is always written as a plain number, whereas monotonicTimestamp below may be
    // null.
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
    // The qoe map is written as a whole, and is null when the event holds none.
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
    writer.name("adPodData")
    adPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adStartupData")
    adStartupDataAdapter.toJson(writer, value_.adStartupData)
    writer.name("serverRequest")
    serverRequestAdapter.toJson(writer, value_.serverRequest)
    // endObject closes the object opened above; every name written since then must have received
    // exactly one value.
    writer.endObject()
  }
}
