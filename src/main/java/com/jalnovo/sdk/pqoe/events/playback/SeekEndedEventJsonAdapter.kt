/*
 * Converts SeekEndedEvent objects to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per value type and reuses each one for every field of that type. fromJson
 * matches each incoming key against a fixed name table and gathers values into local variables. It
 * then builds the event, throwing if any required field was absent or held null. toJson writes the
 * same keys in the same order as the table, each through the matching delegate, so output read
 * back through fromJson lands on the same fields.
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
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Delegates are resolved once here from the supplied Moshi instance, so the adapter depends on
 * that instance being set up to handle the model enums and nested classes it asks for.
 * Construction fails early if any lookup fails, rather than on the first event read.
 */
public class SeekEndedEventJsonAdapter(moshi: Moshi) : JsonAdapter<SeekEndedEvent>() {
  /**
   * The position of each name in this table is the index that selectName returns and that the when
   * in fromJson branches on. For example, "cause" sits at index 49 and "skipType" at 53.
   * Inserting, removing or reordering a name here without renumbering the when branches sends
   * values to the wrong fields.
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
      "videoAverageBitrate", "videoBitrate", "preloaded", "cause", "playerSeekDirection",
      "seekDistance", "seekSize", "skipType")

  /**
   * This resolves the same String type as stringAdapter below. The two names only mark how
   * fromJson treats a null result: fields read through this one keep the null, while fields read
   * through stringAdapter throw. The last argument only labels errors raised by this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Shared by contentKeys alone; a JSON null for that key is rejected in fromJson rather than
   * stored.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Used for every required text field, including cpSessionId, pageViewId, playbackSessionId,
   * subscriptionId, videoPlayerName, videoPlayerVersion, cdnName, mediaTitle and streamUrl. Each
   * call site turns a null result into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cpSessionId")

  /**
   * Int::class.java is the primitive int type, unlike the javaObjectType lookup used for
   * nullableIntAdapter. It serves cpVideoIndex and maxAttainedBitrate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  /**
   * Element types come from the parameterized type built here, so experimentKeys is read as a list
   * of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  /**
   * Each element of experiments is delegated to whatever adapter Moshi holds for
   * ExperimentsDetails.
   */
  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null reads back as null instead of
   * failing. It serves monotonicTimestamp and adPlayheadPosition. A number outside the Int range,
   * such as 3000000000, still fails when it is read.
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
   * Values are read with Moshi's general-purpose Object handling, so nested objects become maps,
   * arrays become lists and every JSON number becomes a Double. For example, a qoe entry written
   * as the Int 5 reads back as 5.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> = moshi.adapter(AdPodData::class.java,
      emptySet(), "adPodData")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  /**
   * One long delegate serves all seven required Long fields: audioBitrate, maxAllowedVideoBitrate,
   * playheadPosition, videoAverageBitrate, videoBitrate and seekDistance share it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "audioBitrate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasSlugs")

  /**
   * The boxed Long lookup lets liveLatencyAmount, segmentPosition and seekSize carry a JSON null
   * through to the event.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "liveLatencyAmount")

  private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  private val playbackActivityAdapter: JsonAdapter<PlaybackActivity> =
      moshi.adapter(PlaybackActivity::class.java, emptySet(), "playbackActivity")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  /**
   * The seek cause type is imported from the media package rather than the models package, so
   * changes to that type reach this adapter through a different module.
   */
  private val playbackSeekCauseAdapter: JsonAdapter<PlaybackSeekCause> =
      moshi.adapter(PlaybackSeekCause::class.java, emptySet(), "cause")

  private val playerSeekDirectionAdapter: JsonAdapter<PlayerSeekDirection> =
      moshi.adapter(PlayerSeekDirection::class.java, emptySet(), "playerSeekDirection")

  /**
   * skipType is the only enum here whose null is accepted; every other enum field is required.
   */
  private val nullableSkipTypeAdapter: JsonAdapter<SkipType?> = moshi.adapter(SkipType::class.java,
      emptySet(), "skipType")

  /**
   * The 36 passed to buildString is the exact length of the result: 21 characters for the prefix
   * with its opening parenthesis, 14 for the model name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SeekEndedEvent").append(')') }

  /**
   * Reads one JSON object in a single pass. Keys may come in any order, unknown keys are
   * discarded, and required fields are checked only after the whole object has been consumed. If a
   * key repeats, the last value wins, because each branch simply assigns its local.
   */
  public override fun fromJson(reader: JsonReader): SeekEndedEvent {
    // Every local starts as null, meaning "not seen yet". For nullable fields, an absent key and
    // an explicit JSON null therefore give the same result.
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
    var qoe: Map<String, Any?>? = null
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
    var cause: PlaybackSeekCause? = null
    var playerSeekDirection: PlayerSeekDirection? = null
    var seekDistance: Long? = null
    var seekSize: Long? = null
    var skipType: SkipType? = null
    // The reader must be positioned at the start of an object; any other token makes this call
    // throw before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the name is not in the table.
      // In the -1 case the name is not consumed, which is why the -1 branch skips it explicitly.
      when (reader.selectName(options)) {
        // Nullable fields assign the delegate's result as-is, so a later null for a repeated key
        // overwrites an earlier non-null value.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        // unexpectedNull fires as soon as a required key holds null, even if a repeat of the same
        // key later in the object would have supplied a value. Both name arguments are the same
        // because the JSON key and the property name match.
        2 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("contentKeys", "contentKeys", reader)
        3 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cpSessionId",
            "cpSessionId", reader)
        4 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        5 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("experimentKeys", "experimentKeys", reader)
        6 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            unexpectedNull("experiments", "experiments", reader)
        7 -> interactionId = nullableStringAdapter.fromJson(reader)
        // No null check here, so monotonicTimestamp stays optional.
        8 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        9 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull("networkType",
            "networkType", reader)
        10 -> pageViewId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageViewId",
            "pageViewId", reader)
        11 -> partner = partnerAdapter.fromJson(reader) ?: throw unexpectedNull("partner",
            "partner", reader)
        12 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        13 -> productType = productTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("productType", "productType", reader)
        14 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        15 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            unexpectedNull("playbackIntent", "playbackIntent", reader)
        16 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        // The whole qoe value is delegated, including any nested structure, and a null is kept.
        17 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        18 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("subscriptionId", "subscriptionId", reader)
        19 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        20 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        21 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        22 -> adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("adInsertionType", "adInsertionType", reader)
        23 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        24 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        25 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        26 -> adSessionId = nullableStringAdapter.fromJson(reader)
        27 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        28 -> audioBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("audioBitrate",
            "audioBitrate", reader)
        29 -> cdnName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cdnName", "cdnName",
            reader)
        30 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        31 -> hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs",
            "hasSlugs", reader)
        32 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        33 -> localMedia = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("localMedia",
            "localMedia", reader)
        34 -> maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        35 -> maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        36 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        37 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mediaTitle",
            "mediaTitle", reader)
        38 -> periodType = periodTypeAdapter.fromJson(reader) ?: throw unexpectedNull("periodType",
            "periodType", reader)
        39 -> playbackActivity = playbackActivityAdapter.fromJson(reader) ?: throw
            unexpectedNull("playbackActivity", "playbackActivity", reader)
        40 -> playheadPosition = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("playheadPosition", "playheadPosition", reader)
        41 -> presentationType = presentationTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("presentationType", "presentationType", reader)
        42 -> streamUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("streamUrl",
            "streamUrl", reader)
        43 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        44 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        45 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        46 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        47 -> videoBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        48 -> preloaded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("preloaded",
            "preloaded", reader)
        49 -> cause = playbackSeekCauseAdapter.fromJson(reader) ?: throw unexpectedNull("cause",
            "cause", reader)
        50 -> playerSeekDirection = playerSeekDirectionAdapter.fromJson(reader) ?: throw
            unexpectedNull("playerSeekDirection", "playerSeekDirection", reader)
        51 -> seekDistance = longAdapter.fromJson(reader) ?: throw unexpectedNull("seekDistance",
            "seekDistance", reader)
        // seekSize is optional, while seekDistance just above throws on null and is also required
        // at construction.
        52 -> seekSize = nullableLongAdapter.fromJson(reader)
        // The last indexed branch; a new field needs a branch here numbered to match its position
        // in options.
        53 -> skipType = nullableSkipTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the complete value, including nested arrays and objects. Without
          // it, the value would be read as the next name and the loop would fail.
          reader.skipValue()
        }
      }
    }
    // This call requires the reader to be at the end of the object, which the hasNext loop
    // guarantees once it exits.
    reader.endObject()
    // Every parameter is passed explicitly, so any default values in the SeekEndedEvent
    // constructor are never used. Absent optional keys arrive as null, not as defaults. Each of
    // the 34 required fields that never appeared throws missingProperty here, and the first
    // missing one in this argument order is the one reported.
    return SeekEndedEvent(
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
        playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent",
            reader),
        playbackLocation = playbackLocation,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw missingProperty("subscriptionId", "subscriptionId",
            reader),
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
        maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw
            missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
        maxAttainedBitrate = maxAttainedBitrate ?: throw missingProperty("maxAttainedBitrate",
            "maxAttainedBitrate", reader),
        mediaFetchSucceeded = mediaFetchSucceeded ?: throw
            missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
        mediaTitle = mediaTitle ?: throw missingProperty("mediaTitle", "mediaTitle", reader),
        periodType = periodType ?: throw missingProperty("periodType", "periodType", reader),
        playbackActivity = playbackActivity ?: throw missingProperty("playbackActivity",
            "playbackActivity", reader),
        playheadPosition = playheadPosition ?: throw missingProperty("playheadPosition",
            "playheadPosition", reader),
        presentationType = presentationType ?: throw missingProperty("presentationType",
            "presentationType", reader),
        streamUrl = streamUrl ?: throw missingProperty("streamUrl", "streamUrl", reader),
        serverGroupIds = serverGroupIds,
        segmentPosition = segmentPosition,
        subscriptionType = subscriptionType,
        videoAverageBitrate = videoAverageBitrate ?: throw
            missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate",
            reader),
        preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
        cause = cause ?: throw missingProperty("cause", "cause", reader),
        playerSeekDirection = playerSeekDirection ?: throw
            missingProperty("playerSeekDirection", "playerSeekDirection", reader),
        seekDistance = seekDistance ?: throw missingProperty("seekDistance", "seekDistance", reader),
        seekSize = seekSize,
        skipType = skipType
    )
  }

  /**
   * The writer receives all 54 keys in the same order as options. Nullable fields are still named
   * and passed to their delegates. Whether a null then appears as an explicit JSON null or is left
   * out depends on the writer's serializeNulls setting, not on this method.
   */
  public override fun toJson(writer: JsonWriter, value_: SeekEndedEvent?): Unit {
    // This adapter only handles non-null events; callers that may hold null must use the nullSafe
    // wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written with no conditionals between them, so every run emits keys in a fixed
    // order. Keeping this order aligned with options keeps written output and the table easy to
    // compare.
    writer.beginObject()
    // Each field is written as a name followed by exactly one value. Skipping a delegate call
    // after a name would leave the writer expecting a value and make the next name call fail.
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
    // qoe values are written back with their runtime types, so a map read earlier, with numbers
    // now Doubles, writes numbers that may differ in form from the original input.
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
    playbackSeekCauseAdapter.toJson(writer, value_.cause)
    writer.name("playerSeekDirection")
    playerSeekDirectionAdapter.toJson(writer, value_.playerSeekDirection)
    writer.name("seekDistance")
    longAdapter.toJson(writer, value_.seekDistance)
    writer.name("seekSize")
    nullableLongAdapter.toJson(writer, value_.seekSize)
    writer.name("skipType")
    nullableSkipTypeAdapter.toJson(writer, value_.skipType)
    // This closes the object opened at the start of the method; the writer's nesting stays
    // consistent only if every name written above was followed by its value.
    writer.endObject()
  }
}
