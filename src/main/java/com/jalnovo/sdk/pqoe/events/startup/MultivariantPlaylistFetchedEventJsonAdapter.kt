/*
 * Converts a MultivariantPlaylistFetchedEvent to and from a JSON object through Moshi. The reading
 * path (fromJson) and the writing path (toJson) share one set of delegate adapters, all built once
 * in the constructor. Reading walks the object's names and maps each known name through the
 * options table to a position. It decodes that value with the matching delegate into a local
 * variable and skips any name it does not know. When the object closes, the locals go to the
 * event's constructor, and any of the 27 required properties that never arrived makes the read
 * fail. Writing emits all 45 names in the same fixed order as the options table.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.ApplicationProtocol
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Every delegate is looked up from the given Moshi instance at construction, so that instance must
 * be able to supply adapters for all the model types used below. If it cannot, Moshi's adapter
 * lookup fails here, before any JSON is read.
 */
class MultivariantPlaylistFetchedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultivariantPlaylistFetchedEvent>() {
  /**
   * A name's position in this list is the contract with the when branches in fromJson. selectName
   * returns the index of an exact, case-sensitive match, so "cdnVendor" yields 2 and lands in the
   * cdnVendor branch. Inserting, removing or reordering a name here without renumbering every
   * branch would send values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
      "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
      "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
      "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
      "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
      "playbackLocation", "preloaded", "applicationProtocol", "multivariantFetchedDuration",
      "multivariantFetchedStartTime", "playlistLiveType", "playheadPosition", "serverRequest")

  /**
   * One delegate serves every nullable string property, from actionInfoBlock through
   * playbackLocation. The third argument names only the first property that requested it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Requesting the boxed Integer type lets a JSON null come back as null instead of failing. It is
   * shared by cpuPercentage, freeMemory and monotonicTimestamp.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * Boxed Boolean, so a JSON null reads as null. It is used for hasSlugs and mediaFetchSucceeded.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasSlugs")

  /**
   * Primitive boolean delegate for the required flags localMedia and preloaded. If a null comes
   * back, the call site in fromJson turns it into an unexpectedNull failure.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "localMedia")

  /**
   * Shared by the required strings mediaTitle, cpSessionId, pageViewId, playbackSessionId,
   * subscriptionId, videoPlayerName and videoPlayerVersion. Any null result is rejected at each
   * call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> = moshi.adapter(PeriodType::class.java,
      emptySet(), "periodType")

  /**
   * The parameterized List type tells the delegate that the elements are PlaybackConfigVersion
   * values. A bare List class would not carry that information.
   */
  private val listOfPlaybackConfigVersionAdapter: JsonAdapter<List<PlaybackConfigVersion>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java), emptySet(),
      "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Shared by videoAverageBitrate, videoBitrate, multivariantFetchedStartTime and
   * playheadPosition. Each value must fit in a Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "videoAverageBitrate")

  /**
   * Every value in contentKeys must be a JSON string, because the map's value type is String.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "contentKeys")

  /**
   * Used for cpVideoIndex and multivariantFetchedDuration. A number outside the Int range, such as
   * 3000000000, cannot be read here, even though the Long delegate would accept it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java), emptySet(),
      "experiments")

  /**
   * How networkType, partner and productType are encoded is decided entirely by whatever adapter
   * the Moshi instance returns for each type.
   */
  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * The only nullable map. The value type is Any, so the values in qoe may be JSON of any shape,
   * and null is accepted for the whole field.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
      "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val applicationProtocolAdapter: JsonAdapter<ApplicationProtocol> =
      moshi.adapter(ApplicationProtocol::class.java, emptySet(), "applicationProtocol")

  private val playlistLiveTypeAdapter: JsonAdapter<PlaylistLiveType> =
      moshi.adapter(PlaylistLiveType::class.java, emptySet(), "playlistLiveType")

  private val serverRequestAdapter: JsonAdapter<ServerRequest> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Fixed label returned when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(MultivariantPlaylistFetchedEvent)"

  /**
   * Every local starts as null, whether its property is required or not. Until construction, null
   * therefore means "absent or explicitly null". If a name appears more than once in the input,
   * each occurrence is decoded and the last one wins.
   */
  override fun fromJson(reader: JsonReader): MultivariantPlaylistFetchedEvent {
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
    var qoe: Map<String, Any>? = null
    var subscriptionId: String? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var viewingEnvironment: String? = null
    var playbackIntent: PlaybackIntent? = null
    var playbackLocation: String? = null
    var preloaded: Boolean? = null
    var applicationProtocol: ApplicationProtocol? = null
    var multivariantFetchedDuration: Int? = null
    var multivariantFetchedStartTime: Long? = null
    var playlistLiveType: PlaylistLiveType? = null
    var playheadPosition: Long? = null
    var serverRequest: ServerRequest? = null
    // Fails unless the next token opens an object, so a top-level array or a bare value is
    // rejected before any name is examined.
    reader.beginObject()
    while (reader.hasNext()) {
      // Each iteration consumes exactly one name and its value. This is why every branch must read
      // the value fully, or skip it.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An index of -1 means the name matches none of the options. Both the name and its
          // entire value, including any nested arrays or objects, must be consumed so that the
          // loop resumes at the next name.
          reader.skipValue()
        }
        // For nullable properties like this one, an explicit JSON null and an absent name end the
        // same way: the local stays null and is passed on as null.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> cdnName = nullableStringAdapter.fromJson(reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        // For a required property, an explicit JSON null fails right here through unexpectedNull,
        // which is passed the property name and the reader. This failure is separate from the
        // missingProperty failure raised after the loop when the name never appears at all.
        8 -> localMedia = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("localMedia",
            "localMedia", reader)
        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
        10 -> mediaTitle = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle",
            "mediaTitle", reader)
        11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        // An empty array is accepted and becomes an empty list; only null is rejected. The same
        // holds for experimentKeys, experiments and contentKeys.
        12 -> playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
        13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        14 -> startupActivity = startupActivityAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("startupActivity", "startupActivity", reader)
        15 -> videoAverageBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoAverageBitrate",
            "videoAverageBitrate", reader)
        16 -> videoBitrate = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoBitrate",
            "videoBitrate", reader)
        17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        18 -> contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentKeys",
            "contentKeys", reader)
        19 -> cpSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpSessionId",
            "cpSessionId", reader)
        20 -> cpVideoIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", reader)
        21 -> experimentKeys = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experimentKeys",
            "experimentKeys", reader)
        22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("experiments",
            "experiments", reader)
        23 -> interactionId = nullableStringAdapter.fromJson(reader)
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        25 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType",
            "networkType", reader)
        26 -> pageViewId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("pageViewId",
            "pageViewId", reader)
        27 -> partner = partnerAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("partner",
            "partner", reader)
        28 -> playbackSessionId = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        29 -> productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("productType",
            "productType", reader)
        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // No elvis check here, because qoe may be null both in the JSON and in the event.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        32 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId",
            "subscriptionId", reader)
        33 -> videoPlayerName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("videoPlayerName",
            "videoPlayerName", reader)
        34 -> videoPlayerVersion = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        36 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
        37 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        38 -> preloaded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("preloaded",
            "preloaded", reader)
        39 -> applicationProtocol = applicationProtocolAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("applicationProtocol", "applicationProtocol", reader)
        // Read as an Int, while the start time on the next branch is read as a Long. A duration
        // past the Int range therefore fails even though a start time of the same size would pass.
        40 -> multivariantFetchedDuration = intAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("multivariantFetchedDuration",
                "multivariantFetchedDuration", reader)
        41 -> multivariantFetchedStartTime = longAdapter.fromJson(reader)
            ?: throw JsonExceptions.unexpectedNull("multivariantFetchedStartTime",
                "multivariantFetchedStartTime", reader)
        42 -> playlistLiveType = playlistLiveTypeAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playlistLiveType", "playlistLiveType", reader)
        43 -> playheadPosition = longAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", reader)
        44 -> serverRequest = serverRequestAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("serverRequest", "serverRequest", reader)
      }
    }
    // Consumes the closing brace, so the whole object has been read before any missing-property
    // check can throw.
    reader.endObject()
    // Arguments are evaluated in the order written. When several required properties are absent,
    // the one reported is the first in this list. For example, {} fails on localMedia, and input
    // lacking only mediaTitle and serverRequest fails on mediaTitle.
    return MultivariantPlaylistFetchedEvent(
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
        preloaded = preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded", reader),
        applicationProtocol = applicationProtocol
            ?: throw JsonExceptions.missingProperty("applicationProtocol", "applicationProtocol", reader),
        multivariantFetchedDuration = multivariantFetchedDuration
            ?: throw JsonExceptions.missingProperty("multivariantFetchedDuration", "multivariantFetchedDuration", reader),
        multivariantFetchedStartTime = multivariantFetchedStartTime
            ?: throw JsonExceptions.missingProperty("multivariantFetchedStartTime", "multivariantFetchedStartTime", reader),
        playlistLiveType = playlistLiveType ?: throw JsonExceptions.missingProperty("playlistLiveType",
            "playlistLiveType", reader),
        playheadPosition = playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition",
            "playheadPosition", reader),
        serverRequest = serverRequest ?: throw JsonExceptions.missingProperty("serverRequest",
            "serverRequest", reader)
    )
  }

  /**
   * A null value is never accepted directly. A caller holding a nullable event must wrap this
   * adapter with Moshi's nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: MultivariantPlaylistFetchedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is followed at once by its value, written through the same delegate used for
    // reading. The output therefore uses exactly the names in options and reads back through
    // fromJson.
    writer.beginObject()
    writer.name("actionInfoBlock")
    // A null here is handed to the delegate as it is. Whether this name then appears in the output
    // depends on the writer's serializeNulls setting.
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
    // Required properties come from the non-null event, so no null check is made before writing
    // them.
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
    // A null qoe follows the same serializeNulls rule as the other nullable fields. A non-null map
    // is written through the Any delegate, so each value's runtime type decides how it is encoded.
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
    writer.name("applicationProtocol")
    applicationProtocolAdapter.toJson(writer, value_.applicationProtocol)
    writer.name("multivariantFetchedDuration")
    intAdapter.toJson(writer, value_.multivariantFetchedDuration)
    writer.name("multivariantFetchedStartTime")
    longAdapter.toJson(writer, value_.multivariantFetchedStartTime)
    writer.name("playlistLiveType")
    playlistLiveTypeAdapter.toJson(writer, value_.playlistLiveType)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("serverRequest")
    serverRequestAdapter.toJson(writer, value_.serverRequest)
    // Closes the object opened above. The writer must be at the same nesting level it was in when
    // this method began.
    writer.endObject()
  }
}
