/*
 * Converts RequestedEvent objects to and from flat JSON objects with Moshi. There are 41 named
 * properties: 23 required and 18 optional. The constructor asks Moshi once for one adapter per
 * value type, and both directions reuse those adapters and the shared name table. fromJson streams
 * the object, matches each key to a table index, keeps values in locals and builds the event only
 * after the closing brace, failing on a required property that is null or absent. toJson writes
 * every property back in the same table order.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * The Moshi instance is only read while the fields below are initialised and is not kept, so the
 * set of delegate adapters is fixed once this adapter is built.
 */
class RequestedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestedEvent>() {
  /**
   * A name's position in this list is the index selectName returns, and the when branches in
   * fromJson depend on it: "actionInfoBlock" is 0 and "requestedStartTime" is 40. Inserting,
   * removing or reordering a name shifts every later index, so the branch numbers must change with
   * it. The options are prepared once and reused on every read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock",
      "cdnName", "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory",
      "hasSlugs", "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType",
      "playbackConfigVersions", "serverGroupIds", "startupActivity", "videoAverageBitrate",
      "videoBitrate", "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex",
      "experimentKeys", "experiments", "interactionId", "monotonicTimestamp", "networkType",
      "pageViewId", "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock",
      "qoe", "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "playbackLocation", "preloaded", "mediaPreBuffer", "requestedStartTime")

  /**
   * Each adapter serves every field of its type, and the trailing name is only the first property
   * that uses it. This nullable String adapter decodes eleven optional properties, from
   * actionInfoBlock to playbackLocation.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null comes back as Kotlin null. It is
   * shared by cpuPercentage, freeMemory and monotonicTimestamp.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * Boxed Boolean, so hasSlugs and mediaFetchSucceeded may be null or missing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

  /**
   * Boolean::class.java is the primitive boolean type. This adapter is shared by the three
   * required flags localMedia, preloaded and mediaPreBuffer.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localMedia")

  /**
   * Non-null String adapter for the seven required text properties: mediaTitle, cpSessionId,
   * pageViewId, playbackSessionId, subscriptionId, videoPlayerName and videoPlayerVersion.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  /**
   * periodType is the only optional property with its own model type; every other model-typed
   * property is required.
   */
  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * A parameterized List type is passed because List::class.java alone would lose the element type
   * to erasure, and Moshi needs it to pick the PlaybackConfigVersion element adapter.
   */
  private val listOfPlaybackConfigVersionAdapter:
      JsonAdapter<List<PlaybackConfigVersion>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
      emptySet(), "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Primitive long adapter shared by videoAverageBitrate, videoBitrate and requestedStartTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "videoAverageBitrate")

  /**
   * Map type with String keys and String values, used only for contentKeys.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "contentKeys")

  /**
   * Primitive int adapter used only by the required cpVideoIndex; the optional monotonicTimestamp
   * goes through the boxed adapter instead.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  /**
   * experimentKeys is a list of plain strings, while experiments carries full ExperimentsDetails
   * objects; both lists are required.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "experimentKeys")

  private val listOfExperimentsDetailsAdapter:
      JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * networkType, partner, productType, startupActivity and playbackIntent each get an adapter for
   * their own model class, and all five are required.
   */
  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * The only nullable map, with values typed Any?. With Moshi's standard Object handling, nested
   * JSON becomes maps, lists, strings, booleans, Doubles or null, so {"a":1} reads back as "a"
   * mapped to 1.0.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
    moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
    moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): RequestedEvent {
    // Every property starts as a null local, required ones included. After the loop, null on a
    // required property can only mean its key never appeared, because an explicit null already
    // threw inside the loop.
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
    var mediaPreBuffer: Boolean? = null
    var requestedStartTime: Long? = null
    // beginObject requires the next token to open an object. This method always returns a non-null
    // event, so a JSON null for the whole event needs a nullSafe wrapper around this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key or -1 for any other key. A repeated key is
      // decoded again each time it appears, and the last value wins.
      when (reader.selectName(options)) {
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> cdnName = nullableStringAdapter.fromJson(reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        // A required property that is present but null fails at once with unexpectedNull. For
        // example, "mediaTitle": null stops reading in branch 10, whereas "cdnName": null in
        // branch 1 simply leaves cdnName null.
        8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia",
            "localMedia", reader)
        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
        10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle",
            "mediaTitle", reader)
        11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        // Lists and maps are required as a whole. An empty array such as [] is accepted; only null
        // or absence fails.
        12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
        13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("startupActivity", "startupActivity", reader)
        15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
        19 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId",
            "cpSessionId", reader)
        20 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", reader)
        22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("experiments", "experiments", reader)
        23 -> interactionId = nullableStringAdapter.fromJson(reader)
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        25 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("networkType", "networkType", reader)
        26 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId",
            "pageViewId", reader)
        27 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner",
            "partner", reader)
        28 -> playbackSessionId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        29 -> productType = productTypeAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("productType", "productType", reader)
        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // qoe is the one map that may be null, so there is no check for it here or during
        // construction.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        32 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", reader)
        33 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
        34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
        37 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        38 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded",
          "preloaded", reader)
        39 -> mediaPreBuffer = booleanAdapter.fromJson(reader) ?: throw
          JsonExceptions.unexpectedNull("mediaPreBuffer", "mediaPreBuffer", reader)
        // Index 40 is the last option, so the branch numbers run without gaps from 0 to 40.
        40 -> requestedStartTime = longAdapter.fromJson(reader) ?: throw
          JsonExceptions.unexpectedNull("requestedStartTime", "requestedStartTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue discards its whole value, nested
          // objects and arrays included. Unknown properties are therefore accepted on read but are
          // not present when the event is written again.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any missing-property check, so the reader has already
    // moved past this object when such an error is thrown.
    reader.endObject()
    // Required values are checked here in argument order, so when several are absent the error
    // names the first one listed. For example, missing both localMedia and preloaded reports
    // localMedia. Optional properties pass through as whatever was read, or null.
    return RequestedEvent(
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
        startupActivity = startupActivity ?: throw
            JsonExceptions.missingProperty("startupActivity", "startupActivity", reader),
        videoAverageBitrate = videoAverageBitrate ?: throw
            JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
        videoBitrate = videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate",
            reader),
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
        playbackSessionId = playbackSessionId ?: throw
            JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader),
        productType = productType ?: throw JsonExceptions.missingProperty("productType", "productType",
            reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?: throw
            JsonExceptions.missingProperty("subscriptionId", "subscriptionId", reader),
        videoPlayerName = videoPlayerName ?: throw
            JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader),
        videoPlayerVersion = videoPlayerVersion ?: throw
            JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?: throw
            JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader),
        playbackLocation = playbackLocation,
        preloaded = preloaded ?: throw
          JsonExceptions.missingProperty("preloaded", "preloaded", reader),
        mediaPreBuffer = mediaPreBuffer ?: throw
          JsonExceptions.missingProperty("mediaPreBuffer", "mediaPreBuffer", reader),
      requestedStartTime = requestedStartTime ?: throw
          JsonExceptions.missingProperty("requestedStartTime", "requestedStartTime", reader)
    )
  }

  /**
   * Writes the 41 names in the same order as the options table, whether or not values are set. A
   * null optional value is handed to its nullable adapter, and whether that name appears in the
   * output then depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RequestedEvent?) {
    // This adapter never writes JSON null for the event itself. A caller that may pass null has to
    // wrap it with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionInfoBlock")
    // Each name call must be followed by exactly one value, which the adapter call supplies, so a
    // name and its adapter call must stay together when lines are moved.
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
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("mediaFetchSucceeded")
    nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value_.mediaTitle)
    writer.name("periodType")
    nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("playbackConfigVersions")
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
    // Entries of qoe go through the Any-typed map adapter, which picks a writer for each value
    // from its runtime class.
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
    writer.name("mediaPreBuffer")
    booleanAdapter.toJson(writer, value_.mediaPreBuffer)
    writer.name("requestedStartTime")
    longAdapter.toJson(writer, value_.requestedStartTime)
    // Closes the object opened by beginObject above. If any adapter call in between throws, the
    // writer is left with the object still open.
    writer.endObject()
  }

  /**
   * Label used when the adapter is printed. The capacity 36 equals the length of
   * "GeneratedJsonAdapter(RequestedEvent)" (20 + 1 + 14 + 1 characters), so the builder never has
   * to grow.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RequestedEvent").append(')')
  }
}
