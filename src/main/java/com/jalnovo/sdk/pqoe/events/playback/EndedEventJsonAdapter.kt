/*
 * Converts EndedEvent objects to and from JSON objects using Moshi. fromJson walks the object's
 * keys once and matches each against a fixed table of 58 property names. It hands each value to a
 * per-type delegate adapter that Moshi supplies when the adapter is built. Only after the closing
 * brace does it check that every required property was seen, and then it calls the EndedEvent
 * constructor. toJson writes the same 58 names in the table's order with the same delegates, so a
 * written event reads back through fromJson. Between calls the adapter holds only the immutable
 * options table and delegates.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType

/**
 * Every delegate is looked up from the given Moshi once, in the property initializers.
 * Construction therefore fails early if Moshi cannot supply an adapter for one of the model types,
 * and each later read or write reuses the same instances.
 */
class EndedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndedEvent>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches are keyed by
   * those positions: "actionInfoBlock" is 0, "cause" is 49 and "playbackErrorDetail" is 57.
   * Inserting or reordering a name shifts every later index, so the branch numbers must change
   * with it; appending a name needs only a new branch. toJson writes names in this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "playbackIntent",
      "playbackLocation", "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion",
      "viewingEnvironment", "adInsertionType", "adPlayheadPosition", "adPodData", "adPodPlacement",
      "adSessionId", "adSlotData", "audioBitrate", "cdnName", "clientGroupIds", "hasSlugs",
      "liveLatencyAmount", "localMedia", "maxAllowedVideoBitrate", "maxAttainedBitrate",
      "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackActivity", "playheadPosition",
      "presentationType", "streamUrl", "serverGroupIds", "segmentPosition", "subscriptionType",
      "videoAverageBitrate", "videoBitrate", "preloaded", "cause", "cdnFailedTrail",
      "cdnFallbackCount", "cdnRequestedTrail", "cdnVendor", "isCdnFallback", "cdnWithOrigin",
      "playbackError", "playbackErrorDetail")

  /**
   * One delegate serves every property of its type, and the trailing string is only the first
   * property that uses it. nullableStringAdapter and stringAdapter are requested the same way and
   * differ only in their Kotlin type, so required string properties depend on the elvis checks in
   * fromJson to reject nulls.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * The parameterized type lets Moshi build the map adapter from its key and value types;
   * contentKeys is its only user and is required.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "contentKeys")

  /**
   * Shared by every required string property, from cpSessionId and pageViewId through cdnVendor
   * and cdnWithOrigin.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpSessionId")

  /**
   * Asking for the primitive int class rather than the boxed one is what separates this delegate
   * from nullableIntAdapter. It is shared by cpVideoIndex, maxAttainedBitrate and
   * cdnFallbackCount. A JSON number that does not fit an Int, such as 3000000000 (above
   * 2147483647) or a fraction like 1.5, fails inside the reader instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cpVideoIndex")

  /**
   * Shared by experimentKeys, cdnFailedTrail and cdnRequestedTrail, all required lists of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * Boxed Int lookup used only for the optional monotonicTimestamp and adPlayheadPosition; a JSON
   * null for either yields a null property instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "monotonicTimestamp")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The qoe map's values are typed Any, so Moshi's generic object adapter decides their runtime
   * types. Nested objects become maps, arrays become lists and numbers come back as Double, so an
   * integer 5 sent inside qoe reads as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * Declared nullable because adPodData, adPodPlacement and adSlotData are optional; a missing key
   * or a JSON null leaves each of them null in the event.
   */
  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  /**
   * Long delegate for the required bitrate and position properties, such as audioBitrate,
   * videoBitrate and playheadPosition. maxAttainedBitrate goes through intAdapter instead and is
   * limited to Int range.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "audioBitrate")

  /**
   * Primitive boolean delegate shared by hasSlugs, localMedia, mediaFetchSucceeded, preloaded and
   * isCdnFallback, all of them required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSlugs")

  /**
   * Boxed Long lookup for liveLatencyAmount and segmentPosition, the two optional long properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveLatencyAmount")

  private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
      moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val playbackEndedCauseAdapter: JsonAdapter<PlaybackEndedCause> =
      moshi.adapter(PlaybackEndedCause::class.java, emptySet(), "cause")

  private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> =
      moshi.adapter(QoePlaybackError::class.java, emptySet(), "playbackError")

  /**
   * Returns the fixed text GeneratedJsonAdapter(EndedEvent), which is exactly 32 characters; the
   * capacity only presizes the builder and does not limit the result.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("EndedEvent").append(')')
    }

  /**
   * Reads one JSON object into an EndedEvent and needs the reader positioned at that object's
   * opening brace. Keys may arrive in any order, a repeated key keeps its last value, and names
   * not in options are skipped.
   */
  override fun fromJson(reader: JsonReader): EndedEvent {
    // Each slot starts null, meaning "not seen yet", until the loop assigns it. For a required
    // property this tells a missing key apart from a key sent with JSON null. The null value is
    // rejected at once through unexpectedNull, while an absent key is reported only after the loop
    // through missingProperty.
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
    var qoe: Map<String, Any>? = null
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
    var cause: PlaybackEndedCause? = null
    var cdnFailedTrail: List<String>? = null
    var cdnFallbackCount: Int? = null
    var cdnRequestedTrail: List<String>? = null
    var cdnVendor: String? = null
    var isCdnFallback: Boolean? = null
    var cdnWithOrigin: String? = null
    var playbackError: QoePlaybackError? = null
    var playbackErrorDetail: String? = null
    // Consumes the opening brace; if the next token is not an object the read fails here before
    // any property is touched.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options and leaves that name unconsumed, which is
      // why the -1 branch must skip it itself.
      when (reader.selectName(options)) {
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        // For example, {"contentKeys": null} throws what unexpectedNull builds from the property
        // name and the reader. Decoding stops before any later key is read.
        2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("contentKeys", "contentKeys", reader)
        3 -> cpSessionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cpSessionId", "cpSessionId", reader)
        // The elvis ensures an explicit null in the input never leaves cpVideoIndex null, whatever
        // the primitive delegate does with that token.
        4 -> cpVideoIndex = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
        5 -> experimentKeys = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("experimentKeys", "experimentKeys", reader)
        6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
            ?: throw unexpectedNull("experiments", "experiments", reader)
        7 -> interactionId = nullableStringAdapter.fromJson(reader)
        // Optional property: a JSON null and an absent key both leave monotonicTimestamp null, and
        // the constructor accepts that.
        8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        9 -> networkType = networkTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("networkType", "networkType", reader)
        10 -> pageViewId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("pageViewId", "pageViewId", reader)
        11 -> partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner", "partner",
            reader)
        12 -> playbackSessionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        13 -> productType = productTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("productType", "productType", reader)
        14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        15 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackIntent", "playbackIntent", reader)
        16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        // The whole qoe object is read in one call, so keys nested inside it are never matched
        // against options.
        17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        18 -> subscriptionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("subscriptionId", "subscriptionId", reader)
        19 -> videoPlayerName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        20 -> videoPlayerVersion = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        // viewingEnvironment is optional and read with the nullable string delegate, unlike the
        // required videoPlayerName and videoPlayerVersion just before it.
        21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("adInsertionType", "adInsertionType", reader)
        23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        26 -> adSessionId = nullableStringAdapter.fromJson(reader)
        27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        28 -> audioBitrate = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("audioBitrate", "audioBitrate", reader)
        29 -> cdnName = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnName", "cdnName", reader)
        30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        31 -> hasSlugs = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("hasSlugs", "hasSlugs", reader)
        32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        33 -> localMedia = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("localMedia", "localMedia", reader)
        34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        // maxAttainedBitrate is read as Int although the neighbouring bitrates are Long. A value
        // of 3000000000 therefore fails here but is accepted in maxAllowedVideoBitrate.
        35 -> maxAttainedBitrate = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        37 -> mediaTitle = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("mediaTitle", "mediaTitle", reader)
        38 -> periodType = periodTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("periodType", "periodType", reader)
        39 -> playbackActivity = playbackActivityAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackActivity", "playbackActivity", reader)
        40 -> playheadPosition = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("playheadPosition", "playheadPosition", reader)
        41 -> presentationType = presentationTypeAdapter.fromJson(reader)
            ?: throw unexpectedNull("presentationType", "presentationType", reader)
        42 -> streamUrl = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("streamUrl", "streamUrl", reader)
        43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        46 -> videoAverageBitrate = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        47 -> videoBitrate = longAdapter.fromJson(reader)
            ?: throw unexpectedNull("videoBitrate", "videoBitrate", reader)
        48 -> preloaded = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("preloaded", "preloaded", reader)
        // cause is required, so a JSON null here fails at once and an absent key fails after the
        // loop.
        49 -> cause = playbackEndedCauseAdapter.fromJson(reader)
            ?: throw unexpectedNull("cause", "cause", reader)
        50 -> cdnFailedTrail = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnFailedTrail", "cdnFailedTrail", reader)
        51 -> cdnFallbackCount = intAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnFallbackCount", "cdnFallbackCount", reader)
        52 -> cdnRequestedTrail = listOfStringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnRequestedTrail", "cdnRequestedTrail", reader)
        53 -> cdnVendor = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnVendor", "cdnVendor", reader)
        54 -> isCdnFallback = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isCdnFallback", "isCdnFallback", reader)
        55 -> cdnWithOrigin = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("cdnWithOrigin", "cdnWithOrigin", reader)
        56 -> playbackError = qoePlaybackErrorAdapter.fromJson(reader)
            ?: throw unexpectedNull("playbackError", "playbackError", reader)
        57 -> playbackErrorDetail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue drops its whole
          // value, including any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the required checks run. The reader is therefore past this
    // object even when a missingProperty exception follows.
    reader.endObject()
    // Arguments are evaluated top to bottom, so when several required properties are missing the
    // first one listed here is reported. An input lacking both cpSessionId and cause fails on
    // cpSessionId. Optional slots pass through unchanged, null included.
    return EndedEvent(
        actionInfoBlock = actionInfoBlock,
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
        playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent",
            "playbackIntent", reader),
        playbackLocation = playbackLocation,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId",
            "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName",
            "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
            "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        adInsertionType = adInsertionType ?: throw missingProperty("adInsertionType",
            "adInsertionType", reader),
        adPlayheadPosition = adPlayheadPosition,
        adPodData = adPodData,
        adPodPlacement = adPodPlacement,
        adSessionId = adSessionId,
        adSlotData = adSlotData,
        audioBitrate = audioBitrate ?: throw missingProperty("audioBitrate", "audioBitrate",
            reader),
        cdnName = cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
        clientGroupIds = clientGroupIds,
        hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
        liveLatencyAmount = liveLatencyAmount,
        localMedia = localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
        maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
        maxAttainedBitrate = maxAttainedBitrate ?: throw missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        mediaTitle = mediaTitle ?: throw missingProperty("mediaTitle", "mediaTitle", reader),
        periodType = periodType ?: throw missingProperty("periodType", "periodType", reader),
        playbackActivity = playbackActivity ?: throw missingProperty("playbackActivity", "playbackActivity", reader),
        playheadPosition = playheadPosition ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
        presentationType = presentationType ?: throw missingProperty("presentationType", "presentationType", reader),
        streamUrl = streamUrl ?: throw missingProperty("streamUrl", "streamUrl", reader),
        serverGroupIds = serverGroupIds,
        segmentPosition = segmentPosition,
        subscriptionType = subscriptionType,
        videoAverageBitrate = videoAverageBitrate ?: throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate", reader),
        preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
        cause = cause ?: throw missingProperty("cause", "cause", reader),
        cdnFailedTrail = cdnFailedTrail ?: throw missingProperty("cdnFailedTrail", "cdnFailedTrail", reader),
        cdnFallbackCount = cdnFallbackCount ?: throw missingProperty("cdnFallbackCount", "cdnFallbackCount", reader),
        cdnRequestedTrail = cdnRequestedTrail ?: throw missingProperty("cdnRequestedTrail", "cdnRequestedTrail", reader),
        cdnVendor = cdnVendor ?: throw missingProperty("cdnVendor", "cdnVendor", reader),
        isCdnFallback = isCdnFallback ?: throw missingProperty("isCdnFallback", "isCdnFallback", reader),
        cdnWithOrigin = cdnWithOrigin ?: throw missingProperty("cdnWithOrigin", "cdnWithOrigin", reader),
        playbackError = playbackError ?: throw missingProperty("playbackError", "playbackError", reader),
        playbackErrorDetail = playbackErrorDetail
    )
  }

  /**
   * Writes every property of the event as one JSON object in options order, using for each value
   * the same delegate that fromJson reads it with.
   */
  override fun toJson(writer: JsonWriter, value_: EndedEvent?) {
    // A null event is refused with a NullPointerException instead of producing a JSON null;
    // callers needing null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null optional properties. When the writer's serializeNulls is
    // off, Moshi drops a name whose value is null, so those keys are omitted; when it is on they
    // appear as null. Either form reads back through fromJson as null.
    writer.beginObject()
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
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
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    writer.name("playbackLocation")
    nullableStringAdapter.toJson(writer, value_.playbackLocation)
    writer.name("qoe")
    // The Any-typed map delegate picks each value's adapter from its runtime class. An Int value
    // written here reads back as a Double, so qoe does not keep its number types across a round
    // trip.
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
    writer.name("cause")
    playbackEndedCauseAdapter.toJson(writer, value_.cause)
    writer.name("cdnFailedTrail")
    listOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
    writer.name("cdnFallbackCount")
    intAdapter.toJson(writer, value_.cdnFallbackCount)
    writer.name("cdnRequestedTrail")
    listOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
    writer.name("cdnVendor")
    stringAdapter.toJson(writer, value_.cdnVendor)
    writer.name("isCdnFallback")
    booleanAdapter.toJson(writer, value_.isCdnFallback)
    writer.name("cdnWithOrigin")
    stringAdapter.toJson(writer, value_.cdnWithOrigin)
    writer.name("playbackError")
    // playbackError is written with the same delegate fromJson reads it with and, being required,
    // is always present in the output.
    qoePlaybackErrorAdapter.toJson(writer, value_.playbackError)
    writer.name("playbackErrorDetail")
    nullableStringAdapter.toJson(writer, value_.playbackErrorDetail)
    // Closes the object. Every name written above is in options, so reading this output back never
    // reaches the -1 skip branch.
    writer.endObject()
  }
}
