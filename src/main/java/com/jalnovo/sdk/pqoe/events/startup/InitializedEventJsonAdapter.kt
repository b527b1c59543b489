/*
 * Converts InitializedEvent objects to and from JSON objects with Moshi, with one JSON property
 * for each event value it handles. The constructor asks the given Moshi for one delegate adapter
 * per distinct value type. Both directions reuse those delegates for every property of that type.
 * fromJson matches each incoming name against a fixed index table and keeps the decoded value in a
 * local. It builds the event only after the object closes, rejecting required properties that are
 * null or absent. toJson writes every property name in the same order as that table, and the
 * adapter keeps no state between calls beyond the delegates fixed at construction.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * Built once from a Moshi instance and not kept afterwards, since moshi is a plain constructor
 * parameter rather than a property. Every field below is set during construction, so one instance
 * can serve any number of reads and writes.
 */
class InitializedEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitializedEvent>() {
  /**
   * A name's position in this list is the number selectName returns, and each branch of the when
   * in fromJson is keyed by that number. For example, "streamUrl" is entry 52 counting from zero,
   * so it lands in branch 52. Inserting or reordering a name shifts every later index and routes
   * values to the wrong local unless the branches are renumbered to match. toJson writes names in
   * this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
      "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
      "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
      "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate", "activitySessionId",
      "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys", "experiments", "interactionId",
      "monotonicTimestamp", "networkType", "pageViewId", "partner", "playbackSessionId",
      "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId", "videoPlayerName",
      "videoPlayerVersion", "viewingEnvironment", "playbackIntent", "playbackLocation", "preloaded",
      "initializePlayerDuration", "initializePlayerStartTime", "playheadPosition",
      "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName",
      "playlistAudioTrackType", "playlistSubtitleLanguage", "playlistSubtitleName",
      "playlistTimedTextTrackType", "playlistVideoCodec", "playlistVideoRange", "streamUrl",
      "subtitleVisibility")

  /**
   * Shared by every optional text property. The label argument names only the first property that
   * uses this adapter, even when the adapter is decoding cdnName, viewingEnvironment or any other
   * optional string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer type, whose built-in adapter
   * accepts JSON null and returns null. intAdapter below uses the primitive type instead and
   * serves only required values.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * The boxed Boolean lookup lets hasSlugs and mediaFetchSucceeded come back as null. The
   * primitive lookup in booleanAdapter below serves the required flags localMedia, preloaded and
   * subtitleVisibility.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localMedia")

  /**
   * Uses the same lookup type as nullableStringAdapter. What makes these properties required is
   * the null check at each call site in fromJson, not anything in the adapter itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * The element type travels in the parameterized type built from List and PlaybackConfigVersion,
   * so Moshi can pick an element adapter. An empty JSON array decodes to an empty list and passes
   * the required check, while a null or missing array fails in fromJson.
   */
  private val listOfPlaybackConfigVersionAdapter:
      JsonAdapter<List<PlaybackConfigVersion>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      PlaybackConfigVersion::class.java), emptySet(), "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Serves bitrates and timing values such as initializePlayerStartTime and playheadPosition. A
   * JSON number with a fraction, or one outside the Long range, cannot be read as a Long and fails
   * the read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "videoAverageBitrate")

  /**
   * Decodes a JSON object with string keys into contentKeys. An empty object yields an empty map,
   * which still satisfies the required check in fromJson, while a null or missing object does not.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Primitive int lookup used for cpVideoIndex, initializePlayerDuration and
   * playlistAudioChannels, all of which fromJson requires.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  /**
   * experimentKeys and experiments are separate required lists. Either one may be empty, but
   * neither may be null or missing.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Values are typed Any, so Moshi decodes each nested JSON value into its generic form: maps,
   * lists, strings, doubles, booleans or null. qoe is the only optional map, and a JSON null for
   * it is kept as null.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val audioTrackTypeAdapter: JsonAdapter<AudioTrackType> =
      moshi.adapter(AudioTrackType::class.java, emptySet(), "playlistAudioTrackType")

  /**
   * Nullable lookup for the timed-text track type, unlike audioTrackTypeAdapter above, whose
   * property fromJson requires.
   */
  private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
      moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")

  /**
   * Text shown when the adapter itself is printed. It names only the target type.
   */
  override fun toString(): String = "GeneratedJsonAdapter(InitializedEvent)"

  /**
   * Reads one JSON object in a single pass. Every property starts as null, a matching name
   * overwrites its local, and required values are checked only after endObject, when the event is
   * built. Example: {"localMedia":true,"localMedia":false} leaves false, since a repeated name
   * simply overwrites the earlier value. An object lacking localMedia fails with missingProperty
   * for localMedia even if other required names are also absent, because localMedia is the first
   * required argument checked.
   */
  override fun fromJson(reader: JsonReader): InitializedEvent {
    // Every local is nullable so that an absent name can be told apart from a value. For optional
    // properties, an explicit JSON null and a missing name both end up as null.
    var actionInfoBlock: String? = null
    var cdnName: String? = null
    var cdnVendor: String? = null
    var cdnWithOrigin: String? = null
    var clientGroupIds: String? = null
    var cpuPercentage: Int? = null
    var freeMemory: Int? = null
    var hasSlugs: Boolean? = null
    var localMedia: Boolean? = null
    var mediaFetchSucceeded: Boolean? = null
    var mediaTitle: String? = null
    var periodType: PeriodType? = null
    var playbackConfigVersions: List<PlaybackConfigVersion>? = null
    var serverGroupIds: String? = null
    var startupActivity: StartupActivity? = null
    var videoAverageBitrate: Long? = null
    var videoBitrate: Long? = null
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
    var initializePlayerDuration: Int? = null
    var initializePlayerStartTime: Long? = null
    var playheadPosition: Long? = null
    var playlistAudioChannels: Int? = null
    var playlistAudioCodec: String? = null
    var playlistAudioLanguage: String? = null
    var playlistAudioName: String? = null
    var playlistAudioTrackType: AudioTrackType? = null
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    var playlistTimedTextTrackType: TimedTextTrackType? = null
    var playlistVideoCodec: String? = null
    var playlistVideoRange: String? = null
    var streamUrl: String? = null
    var subtitleVisibility: Boolean? = null
    // The reader must be at the start of an object. Any other token fails here, before any local
    // is set.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index in options. For an unknown name it
      // returns -1 and leaves the name unread, which is why the -1 branch must call skipName
      // before skipValue.
      when (reader.selectName(options)) {
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> cdnName = nullableStringAdapter.fromJson(reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        // A required property that is present but decodes to null fails right away with
        // unexpectedNull. This is a different error from the missingProperty raised after
        // endObject when the name never appears at all.
        8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia",
            "localMedia", reader)
        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
        10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle",
            "mediaTitle", reader)
        11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        // A null array is rejected here, while an empty array [] passes and becomes an empty list.
        12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
        13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("startupActivity", "startupActivity", reader)
        // Both bitrates use the Long adapter. A value such as 1.5 or one above the Long range
        // fails the read instead of being rounded or truncated.
        15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate",
            reader)
        16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
        // cpSessionId and the other required strings that follow share stringAdapter with the
        // optional ones. Only this elvis throw makes them required.
        19 -> cpSessionId = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", reader)
        20 -> cpVideoIndex = intAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
        21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
        22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("experiments", "experiments", reader)
        23 -> interactionId = nullableStringAdapter.fromJson(reader)
        // monotonicTimestamp is optional but read as an Int. Null or absent gives null, and a
        // number above 2147483647 cannot be stored and fails the read.
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        25 -> networkType = networkTypeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
        26 -> pageViewId = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", reader)
        27 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner",
            "partner", reader)
        28 -> playbackSessionId = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        29 -> productType = productTypeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("productType", "productType", reader)
        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // One of the few optional non-scalar values. An explicit null here is kept rather than
        // rejected.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        32 -> subscriptionId = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
        33 -> videoPlayerName = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
        37 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        38 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded",
            "preloaded", reader)
        // initializePlayerDuration is read as an Int, while the start time on the next branch is
        // read as a Long. A duration above 2147483647 therefore fails even though a start time of
        // that size would not.
        39 -> initializePlayerDuration = intAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("initializePlayerDuration", "initializePlayerDuration",
            reader)
        40 -> initializePlayerStartTime = longAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("initializePlayerStartTime", "initializePlayerStartTime",
            reader)
        41 -> playheadPosition = longAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
        42 -> playlistAudioChannels = intAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistAudioChannels", "playlistAudioChannels", reader)
        43 -> playlistAudioCodec = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistAudioCodec", "playlistAudioCodec", reader)
        44 -> playlistAudioLanguage = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistAudioLanguage", "playlistAudioLanguage", reader)
        45 -> playlistAudioName = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistAudioName", "playlistAudioName", reader)
        46 -> playlistAudioTrackType = audioTrackTypeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistAudioTrackType", "playlistAudioTrackType", reader)
        47 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
        48 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
        // Subtitle language, subtitle name and timed-text track type are all optional, while each
        // audio playlist field above is required.
        49 -> playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader)
        50 -> playlistVideoCodec = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistVideoCodec", "playlistVideoCodec", reader)
        51 -> playlistVideoRange = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistVideoRange", "playlistVideoRange", reader)
        52 -> streamUrl = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("streamUrl", "streamUrl", reader)
        53 -> subtitleVisibility = booleanAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so unknown
          // properties never reach the event. A reader configured with failOnUnknown throws on
          // this skip instead.
          reader.skipValue()
        }
      }
    }
    // Confirms the object closed. Validation of the collected values happens only after this
    // point, so a truncated object fails here rather than producing a partial event.
    reader.endObject()
    // Each required argument uses ?: throw missingProperty, so the arguments are checked in the
    // order written here, and optional ones pass their null through. Reordering these arguments
    // changes which missing property is reported first, but not whether the parse fails.
    return InitializedEvent(
        actionInfoBlock = actionInfoBlock,
        cdnName = cdnName,
        cdnVendor = cdnVendor,
        cdnWithOrigin = cdnWithOrigin,
        clientGroupIds = clientGroupIds,
        cpuPercentage = cpuPercentage,
        freeMemory = freeMemory,
        hasSlugs = hasSlugs,
        localMedia = localMedia ?: throw JsonExceptions.missingProperty("localMedia", "localMedia", reader),
        mediaFetchSucceeded = mediaFetchSucceeded,
        mediaTitle = mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", reader),
        periodType = periodType,
        playbackConfigVersions = playbackConfigVersions ?: throw
            JsonExceptions.missingProperty("playbackConfigVersions", "playbackConfigVersions", reader),
        serverGroupIds = serverGroupIds,
        startupActivity = startupActivity ?: throw JsonExceptions.missingProperty("startupActivity",
            "startupActivity", reader),
        videoAverageBitrate = videoAverageBitrate ?:
            throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?:
            throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate", reader),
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
        videoPlayerVersion = videoPlayerVersion ?: throw
            JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
            "playbackIntent", reader),
        playbackLocation = playbackLocation,
        preloaded = preloaded ?:
            throw JsonExceptions.missingProperty("preloaded", "preloaded", reader),
        initializePlayerDuration = initializePlayerDuration ?: 
            throw JsonExceptions.missingProperty("initializePlayerDuration", "initializePlayerDuration",
            reader),
        initializePlayerStartTime = initializePlayerStartTime ?: 
            throw JsonExceptions.missingProperty("initializePlayerStartTime", "initializePlayerStartTime",
            reader),
        playheadPosition = playheadPosition ?:
            throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", reader),
        playlistAudioChannels = playlistAudioChannels ?: throw
            JsonExceptions.missingProperty("playlistAudioChannels", "playlistAudioChannels", reader),
        playlistAudioCodec = playlistAudioCodec ?: throw
            JsonExceptions.missingProperty("playlistAudioCodec", "playlistAudioCodec", reader),
        playlistAudioLanguage = playlistAudioLanguage ?: throw
            JsonExceptions.missingProperty("playlistAudioLanguage", "playlistAudioLanguage", reader),
        playlistAudioName = playlistAudioName ?: throw
            JsonExceptions.missingProperty("playlistAudioName", "playlistAudioName", reader),
        playlistAudioTrackType = playlistAudioTrackType ?:
            throw JsonExceptions.missingProperty("playlistAudioTrackType", "playlistAudioTrackType", reader),
        playlistSubtitleLanguage = playlistSubtitleLanguage,
        playlistSubtitleName = playlistSubtitleName,
        playlistTimedTextTrackType = playlistTimedTextTrackType,
        playlistVideoCodec = playlistVideoCodec ?: 
            throw JsonExceptions.missingProperty("playlistVideoCodec", "playlistVideoCodec", reader),
        playlistVideoRange = playlistVideoRange ?:
            throw JsonExceptions.missingProperty("playlistVideoRange", "playlistVideoRange", reader),
        streamUrl = streamUrl ?:
            throw JsonExceptions.missingProperty("streamUrl", "streamUrl", reader),
        subtitleVisibility = subtitleVisibility ?: throw
            JsonExceptions.missingProperty("subtitleVisibility", "subtitleVisibility", reader),
    )
  }

  /**
   * Writes one object containing all 54 names in options order. A null event is handed to
   * NullChecks.throwNullPointer, and the return after it guarantees nothing is written for a null
   * event. Callers that need to emit null should wrap the adapter with nullSafe(), as the message
   * says.
   */
  override fun toJson(writer: JsonWriter, value_: InitializedEvent?) {
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Each name must be followed by exactly one value from the matching delegate. Dropping a value
    // call after writer.name would leave the writer holding a name with no value.
    writer.beginObject()
    writer.name("actionInfoBlock")
    // Optional properties are always named. When the value is null, whether the pair appears in
    // the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.actionInfoBlock)
    writer.name("cdnName")
    nullableStringAdapter.toJson(writer, value_.cdnName)
    writer.name("cdnVendor")
    nullableStringAdapter.toJson(writer, value_.cdnVendor)
    writer.name("cdnWithOrigin")
    nullableStringAdapter.toJson(writer, value_.cdnWithOrigin)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("cpuPercentage")
    nullableIntAdapter.toJson(writer, value_.cpuPercentage)
    writer.name("freeMemory")
    nullableIntAdapter.toJson(writer, value_.freeMemory)
    writer.name("hasSlugs")
    nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("localMedia")
    // booleanAdapter is the primitive-type adapter and is handed only the required flags:
    // localMedia here, and later preloaded and subtitleVisibility.
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("mediaFetchSucceeded")
    nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value_.mediaTitle)
    writer.name("periodType")
    nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("playbackConfigVersions")
    // Writes the list through the same parameterized adapter used for reading, so element
    // formatting matches what fromJson accepts.
    listOfPlaybackConfigVersionAdapter.toJson(writer, value_.playbackConfigVersions)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("startupActivity")
    startupActivityAdapter.toJson(writer, value_.startupActivity)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value_.videoBitrate)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("contentKeys")
    // contentKeys is written as a JSON object of string pairs. An empty map is written as {} and
    // reads back as an empty map.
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
    // Written back through the generic Any adapter, so integral numbers do not round-trip as
    // integers. For example, {"qoe":{"n":5}} decodes n as 5.0 and toJson then writes 5.0.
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
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("initializePlayerDuration")
    // The duration is written as an Int and the start time as a Long, matching the adapters
    // fromJson uses for the same names.
    intAdapter.toJson(writer, value_.initializePlayerDuration)
    writer.name("initializePlayerStartTime")
    longAdapter.toJson(writer, value_.initializePlayerStartTime)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("playlistAudioChannels")
    intAdapter.toJson(writer, value_.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    stringAdapter.toJson(writer, value_.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    stringAdapter.toJson(writer, value_.playlistAudioLanguage)
    writer.name("playlistAudioName")
    stringAdapter.toJson(writer, value_.playlistAudioName)
    writer.name("playlistAudioTrackType")
    audioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
    writer.name("playlistSubtitleLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.name("playlistTimedTextTrackType")
    // Written with the nullable adapter, so a null track type goes through the same serializeNulls
    // rule as the other optional values.
    nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
    writer.name("playlistVideoCodec")
    stringAdapter.toJson(writer, value_.playlistVideoCodec)
    writer.name("playlistVideoRange")
    stringAdapter.toJson(writer, value_.playlistVideoRange)
    writer.name("streamUrl")
    stringAdapter.toJson(writer, value_.streamUrl)
    writer.name("subtitleVisibility")
    // subtitleVisibility is the last name in options, so the write order here ends exactly where
    // the index table ends.
    booleanAdapter.toJson(writer, value_.subtitleVisibility)
    // Closes the object opened by beginObject. The writer refuses to close it if a name was
    // written without a value.
    writer.endObject()
  }
}
