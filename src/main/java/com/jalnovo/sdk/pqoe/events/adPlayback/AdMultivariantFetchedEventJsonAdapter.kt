/*
 * Converts AdMultivariantFetchedEvent objects to and from JSON objects with Moshi. The constructor
 * resolves one delegate adapter per property type from the supplied Moshi instance, and fromJson
 * and toJson both use those delegates. fromJson accepts the object's keys in any order and matches
 * each against a fixed name table. It holds the decoded values in locals and builds the event only
 * after the object is closed, which is when missing required properties are detected. toJson
 * writes the same 33 keys back in table order.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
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
import unnamed.emptySet

/**
 * The delegates are fixed fields, so one instance serves repeated reads and writes. Construction
 * fails if the Moshi instance cannot supply an adapter for any listed model type, because every
 * delegate is looked up in the field initializers.
 */
class AdMultivariantFetchedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdMultivariantFetchedEvent>() {
  /**
   * Each name's position in this table is the number selectName returns for it, and the when
   * branches in fromJson are keyed by those positions: actionInfoBlock is 0 and serverRequest is
   * 32. Inserting or reordering a name here without renumbering every branch would send values
   * into the wrong locals, or into a branch whose adapter expects a different type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "adActivity",
      "adInsertionType", "adPodPlacement", "adSessionId", "hasSlugs", "mediaFetchSucceeded",
      "subscriptionType", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
      "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
      "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "playbackLocation", "adPodData", "adSlotData", "adStartupData",
      "serverRequest")

  /**
   * This delegate is requested under the name actionInfoBlock with no qualifier annotations, but
   * it is reused for every optional string property.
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
   * It is requested with the same String class as nullableStringAdapter. The difference is in how
   * fromJson treats a null result: for properties read through this delegate, a JSON null is
   * rejected instead of stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adSessionId")

  /**
   * Kotlin maps Boolean::class.java to the primitive boolean type. Both hasSlugs and
   * mediaFetchSucceeded read through this one delegate.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSlugs")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Int::class.java is the primitive int. nullableIntAdapter below uses javaObjectType, the boxed
   * Integer, which is the form that can hold an absent value.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      ExperimentsDetails::class.java), emptySet(), "experiments")

  /**
   * Moshi reads ints with nextInt, which rejects any number that a 32-bit int cannot hold exactly.
   * A timestamp such as 3000000000, above Int.MAX_VALUE of 2147483647, therefore fails the whole
   * read instead of wrapping.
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
   * The element type is Any, so Moshi decodes the values generically: objects become maps, arrays
   * become lists and every JSON number becomes a Double. A qoe entry written as 5 therefore comes
   * back as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(AdSlotData::class.java,
      emptySet(), "adSlotData")

  private val adStartupDataAdapter: JsonAdapter<AdStartupData> =
      moshi.adapter(AdStartupData::class.java, emptySet(), "adStartupData")

  private val serverRequestAdapter: JsonAdapter<ServerRequest> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Reading happens in two phases: the loop only records what it sees, and the checks for required
   * properties wait until after endObject. If a key appears twice, the later value overwrites the
   * earlier one, because each branch simply assigns. An empty object passes the loop and then
   * throws missingProperty for adActivity, the first required argument in the constructor call.
   */
  override fun fromJson(reader: JsonReader): AdMultivariantFetchedEvent {
    // Every local starts as null. For required properties null here means the key has not been
    // seen; for optional ones it means the key was absent or explicitly null.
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
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adStartupData: AdStartupData? = null
    var serverRequest: ServerRequest? = null
    // This requires the next token to open an object. The adapter has no null handling of its own,
    // so a bare JSON null or an array at this position fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for a required property is rejected at once with unexpectedNull. The
      // eight optional ones (actionInfoBlock, activitySessionId, interactionId,
      // monotonicTimestamp, programBoundaryInfoBlock, qoe, viewingEnvironment and
      // playbackLocation) store the null and move on.
      when (reader.selectName(options)) {
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> adActivity = adActivityAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adActivity", "adActivity", reader)
        2 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
        3 -> adPodPlacement = adPodPlacementAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
        4 -> adSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adSessionId", "adSessionId", reader)
        5 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
        6 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        7 -> subscriptionType = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionType", "subscriptionType", reader)
        8 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        9 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
        10 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
        11 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
        12 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
        13 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
        14 -> interactionId = nullableStringAdapter.fromJson(reader)
        15 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        16 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
        17 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
        18 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner", "partner", reader)
        19 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        20 -> productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productType", "productType", reader)
        21 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        22 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        23 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
        24 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        25 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        26 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        27 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
        28 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        29 -> adPodData = adPodDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adPodData", "adPodData", reader)
        30 -> adSlotData = adSlotDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adSlotData", "adSlotData", reader)
        31 -> adStartupData = adStartupDataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adStartupData", "adStartupData", reader)
        32 -> serverRequest = serverRequestAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must run first. skipValue
          // then discards the whole value, including any nested object or array, so unrecognised
          // keys are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace. Returning before it would leave the reader positioned
    // inside the object for whatever reads next.
    reader.endObject()
    // The arguments are evaluated in the order written, so when several required properties are
    // missing, the one reported is the first in this list, not the first in the JSON.
    // missingProperty signals an absent key, which is distinct from the unexpectedNull raised in
    // the loop for an explicit null.
    return AdMultivariantFetchedEvent(
        actionInfoBlock = actionInfoBlock,
        adActivity = adActivity ?: throw JsonExceptions.missingProperty("adActivity", "adActivity",
            reader),
        adInsertionType = adInsertionType ?: throw JsonExceptions.missingProperty("adInsertionType",
            "adInsertionType", reader),
        adPodPlacement = adPodPlacement ?: throw JsonExceptions.missingProperty("adPodPlacement",
            "adPodPlacement", reader),
        adSessionId = adSessionId ?: throw JsonExceptions.missingProperty("adSessionId",
            "adSessionId", reader),
        hasSlugs = hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        subscriptionType = subscriptionType ?: throw JsonExceptions.missingProperty("subscriptionType",
            "subscriptionType", reader),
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
        pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId",
            reader),
        partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner", reader),
        playbackSessionId = playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId",
            "playbackSessionId", reader),
        productType = productType ?: throw JsonExceptions.missingProperty("productType",
            "productType", reader),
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
        adPodData = adPodData ?: throw JsonExceptions.missingProperty("adPodData", "adPodData",
            reader),
        adSlotData = adSlotData ?: throw JsonExceptions.missingProperty("adSlotData", "adSlotData",
            reader),
        adStartupData = adStartupData ?: throw JsonExceptions.missingProperty("adStartupData",
            "adStartupData", reader),
        serverRequest = serverRequest ?: throw JsonExceptions.missingProperty("serverRequest",
            "serverRequest", reader)
    )
  }

  /**
   * Every property is written in table order, the optional ones included. For a null optional
   * value the delegate emits a JSON null, and a Moshi JsonWriter drops it together with its name
   * unless serializeNulls is on. Reading that output back through fromJson restores those
   * properties as null, so the round trip stays consistent.
   */
  override fun toJson(writer: JsonWriter, value_: AdMultivariantFetchedEvent?) {
    // Because a null event is rejected here, the property reads below need no null guard. Wrapping
    // this adapter with nullSafe() is what allows JSON null to be written for the whole event.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key written here must match its spelling in options. Otherwise fromJson would treat it
    // as unknown and skip it, and a required property would then fail as missing.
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
    // cpVideoIndex goes through the primitive int delegate while monotonicTimestamp below uses the
    // boxed one, matching the nullability that fromJson enforces for each.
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
    writer.name("adSlotData")
    adSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("adStartupData")
    adStartupDataAdapter.toJson(writer, value_.adStartupData)
    writer.name("serverRequest")
    serverRequestAdapter.toJson(writer, value_.serverRequest)
    // This matches the beginObject above. A Moshi writer that is closed while the object is still
    // open reports an incomplete document.
    writer.endObject()
  }

  /**
   * The result is GeneratedJsonAdapter(AdMultivariantFetchedEvent). The 21-character prefix, the
   * 26-character type name and the closing parenthesis make exactly 48 characters, so the capacity
   * passed to buildString fits without growing.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AdMultivariantFetchedEvent").append(')')
  }
}
