/*
 * Converts ReadyEvent values to and from JSON objects with Moshi, one JSON key per property. The
 * constructor asks the given Moshi for one delegate adapter per distinct property type and
 * nullability. Reading and writing both send each property through the delegate that matches its
 * declared type. Reading walks the object once, matches keys by their index in a fixed name table
 * and collects values in local variables; the ReadyEvent is built only after the object is closed,
 * so absent required properties are detected at the end. Writing emits all 44 keys in the same
 * table order, and no state is kept between calls beyond the delegates.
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
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * Every delegate lookup against the supplied Moshi happens here, once, so an unresolvable model
 * type fails when the adapter is constructed rather than on the first read or write.
 */
class ReadyEventJsonAdapter(moshi: Moshi) : JsonAdapter<ReadyEvent>() {
  /**
   * The position of each name is the index selectName returns, and the when branches in fromJson
   * depend on those exact numbers, from 0 for actionInfoBlock to 43 for totalVst. Inserting or
   * reordering a name shifts every later index, so each later branch would have to be renumbered
   * with it. Options pre-encodes the names so keys can be matched without building a String for
   * each one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
      "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
      "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
      "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId",
      "partner", "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe",
      "subscriptionId", "videoPlayerName", "videoPlayerVersion", "viewingEnvironment",
      "playbackIntent", "playbackLocation", "preloaded", "bufferSegmentDuration",
      "playheadPosition", "readyPlayerDuration", "readyPlayerStartTime", "totalVst")

  /**
   * One delegate serves every property of the same type and nullability, so this one handles all
   * optional String properties such as cdnName and viewingEnvironment. The last argument only
   * names the first such field for Moshi's lookup error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "actionInfoBlock")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, which accepts JSON null, so
   * cpuPercentage, freeMemory and monotonicTimestamp read null as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasSlugs")

  /**
   * Requesting the primitive boolean type gives the delegate for localMedia and preloaded; a JSON
   * null never becomes false here, and fromJson reports it for the property being read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "localMedia")

  /**
   * Serves the required String properties, from mediaTitle to videoPlayerVersion. Only its
   * declared Kotlin type differs from nullableStringAdapter, so fromJson adds an explicit null
   * check after every use. Moshi's string reading also accepts a JSON number, so "pageViewId": 12
   * reads as "12".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * Built from a parameterized List<PlaybackConfigVersion> type so Moshi can choose the element
   * adapter; a plain List class would lose the element type to erasure. The same applies to the
   * other list and map delegates below.
   */
  private val listOfPlaybackConfigVersionAdapter:
      JsonAdapter<List<PlaybackConfigVersion>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      PlaybackConfigVersion::class.java), emptySet(), "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Shared by all six required Long properties. Values must be whole and fit in 64 bits: 4500000
   * reads, while 4500000.5 fails the read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "videoAverageBitrate")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "contentKeys")

  /**
   * Shared by cpVideoIndex and readyPlayerDuration. Values are 32-bit, so 2147483648 makes the
   * read fail instead of wrapping to a negative number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cpVideoIndex")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      ExperimentsDetails::class.java), emptySet(), "experiments")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      emptySet(), "productType")

  /**
   * qoe values are read through Moshi's untyped adapter, so nested objects become maps, arrays
   * become lists and every number becomes a Double: {"qoe":{"stalls":2}} yields 2.0 for stalls.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * Produces "GeneratedJsonAdapter(ReadyEvent)"; 32 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReadyEvent").append(')') }

  /**
   * Reads one JSON object into a ReadyEvent in two checking stages. Inside the loop, a required
   * key whose value is JSON null fails at once with unexpectedNull. After endObject, a required
   * key that never appeared fails with missingProperty. Optional properties accept both an absent
   * key and null. Unknown keys are ignored, and if a key repeats, the later value replaces the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): ReadyEvent {
    var _reader = reader
    _reader.beginObject()
    // Every local starts as null whatever its target type, so a null after the loop means the key
    // was never seen; the constructor call relies on this to find missing required properties.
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
    var bufferSegmentDuration: Long? = null
    var playheadPosition: Long? = null
    var readyPlayerDuration: Int? = null
    var readyPlayerStartTime: Long? = null
    var totalVst: Long? = null
    // hasNext turns false at the closing brace, so each name/value pair of this object is visited
    // exactly once.
    while (_reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index; on -1 the name is still
      // unread, which is why skipName must come before skipValue.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // keys never reach a model delegate.
          _reader.skipValue()
        }
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(_reader)
        1 -> cdnName = nullableStringAdapter.fromJson(_reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(_reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(_reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(_reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(_reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(_reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(_reader)
        // Example: {"localMedia": null} fails here in the middle of the object, before any later
        // key is read, whereas {} passes the loop and fails only at the constructor call.
        8 -> localMedia = booleanAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("localMedia",
            "localMedia", _reader)
        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(_reader)
        10 -> mediaTitle = stringAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("mediaTitle",
            "mediaTitle", _reader)
        11 -> periodType = nullablePeriodTypeAdapter.fromJson(_reader)
        // An empty array [] is accepted and gives an empty list; only null is rejected.
        12 -> playbackConfigVersions =
            listOfPlaybackConfigVersionAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("playbackConfigVersions", "playbackConfigVersions", _reader)
        13 -> serverGroupIds = nullableStringAdapter.fromJson(_reader)
        14 -> startupActivity =
            startupActivityAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("startupActivity",
            "startupActivity", _reader)
        15 -> videoAverageBitrate =
            longAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("videoAverageBitrate", "videoAverageBitrate", _reader)
        16 -> videoBitrate = longAdapter.fromJson(_reader) ?: throw
            JsonExceptions.unexpectedNull("videoBitrate", "videoBitrate", _reader)
        17 -> activitySessionId = nullableStringAdapter.fromJson(_reader)
        // Map values go through the string reader, so {"k":1} yields "1" for k, while a nested
        // object as a value makes the read fail.
        18 -> contentKeys = mapOfStringStringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", _reader)
        19 -> cpSessionId = stringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("cpSessionId", "cpSessionId", _reader)
        20 -> cpVideoIndex = intAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("cpVideoIndex",
            "cpVideoIndex", _reader)
        21 -> experimentKeys = listOfStringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("experimentKeys", "experimentKeys", _reader)
        22 -> experiments = listOfExperimentsDetailsAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("experiments", "experiments", _reader)
        23 -> interactionId = nullableStringAdapter.fromJson(_reader)
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(_reader)
        25 -> networkType = networkTypeAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("networkType", "networkType", _reader)
        26 -> pageViewId = stringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("pageViewId", "pageViewId", _reader)
        27 -> partner = partnerAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("partner",
            "partner", _reader)
        28 -> playbackSessionId = stringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", _reader)
        29 -> productType = productTypeAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("productType", "productType", _reader)
        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(_reader)
        // No null check is applied, because qoe is optional: a JSON null and an absent key both
        // leave it null.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(_reader)
        32 -> subscriptionId = stringAdapter.fromJson(_reader)
            ?: throw JsonExceptions.unexpectedNull("subscriptionId", "subscriptionId", _reader)
        33 -> videoPlayerName = stringAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", _reader)
        34 -> videoPlayerVersion = stringAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("videoPlayerVersion", "videoPlayerVersion", _reader)
        35 -> viewingEnvironment = nullableStringAdapter.fromJson(_reader)
        36 -> playbackIntent = playbackIntentAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", _reader)
        37 -> playbackLocation = nullableStringAdapter.fromJson(_reader)
        38 -> preloaded = booleanAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("preloaded",
            "preloaded", _reader)
        39 -> bufferSegmentDuration =
            longAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("bufferSegmentDuration", "bufferSegmentDuration", _reader)
        40 -> playheadPosition =
            longAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("playheadPosition", "playheadPosition", _reader)
        41 -> readyPlayerDuration =
            intAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("readyPlayerDuration", "readyPlayerDuration", _reader)
        42 -> readyPlayerStartTime =
            longAdapter.fromJson(_reader) ?:
            throw JsonExceptions.unexpectedNull("readyPlayerStartTime", "readyPlayerStartTime", _reader)
        43 -> totalVst = longAdapter.fromJson(_reader) ?: throw JsonExceptions.unexpectedNull("totalVst",
            "totalVst", _reader)
      }
    }
    // Consumes the closing brace before the ReadyEvent is built, so missing-property errors are
    // raised only after the whole object has been read.
    _reader.endObject()
    // Named arguments are evaluated top to bottom, so when several required keys are missing, the
    // error names the first one in this list; for {} that is localMedia.
    return ReadyEvent(
        actionInfoBlock = actionInfoBlock,
        cdnName = cdnName,
        cdnVendor = cdnVendor,
        cdnWithOrigin = cdnWithOrigin,
        clientGroupIds = clientGroupIds,
        cpuPercentage = cpuPercentage,
        freeMemory = freeMemory,
        hasSlugs = hasSlugs,
        localMedia = localMedia ?: throw JsonExceptions.missingProperty("localMedia", "localMedia", _reader),
        mediaFetchSucceeded = mediaFetchSucceeded,
        mediaTitle = mediaTitle ?: throw JsonExceptions.missingProperty("mediaTitle", "mediaTitle", _reader),
        periodType = periodType,
        playbackConfigVersions = playbackConfigVersions ?:
            throw JsonExceptions.missingProperty("playbackConfigVersions", "playbackConfigVersions", _reader),
        serverGroupIds = serverGroupIds,
        startupActivity = startupActivity ?:
            throw JsonExceptions.missingProperty("startupActivity", "startupActivity", _reader),
        videoAverageBitrate = videoAverageBitrate ?:
            throw JsonExceptions.missingProperty("videoAverageBitrate", "videoAverageBitrate", _reader),
        videoBitrate = videoBitrate ?: throw JsonExceptions.missingProperty("videoBitrate", "videoBitrate",
            _reader),
        activitySessionId = activitySessionId,
        contentKeys = contentKeys ?: throw JsonExceptions.missingProperty("contentKeys", "contentKeys", _reader),
        cpSessionId = cpSessionId ?: throw JsonExceptions.missingProperty("cpSessionId", "cpSessionId", _reader),
        cpVideoIndex = cpVideoIndex ?: throw JsonExceptions.missingProperty("cpVideoIndex", "cpVideoIndex",
            _reader),
        experimentKeys = experimentKeys ?: throw JsonExceptions.missingProperty("experimentKeys",
            "experimentKeys", _reader),
        experiments = experiments ?: throw JsonExceptions.missingProperty("experiments", "experiments", _reader),
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType", _reader),
        pageViewId = pageViewId ?: throw JsonExceptions.missingProperty("pageViewId", "pageViewId", _reader),
        partner = partner ?: throw JsonExceptions.missingProperty("partner", "partner", _reader),
        playbackSessionId = playbackSessionId ?:
            throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", _reader),
        productType = productType ?: throw JsonExceptions.missingProperty("productType", "productType", _reader),
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId ?:
            throw JsonExceptions.missingProperty("subscriptionId", "subscriptionId", _reader),
        videoPlayerName = videoPlayerName ?:
            throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", _reader),
        videoPlayerVersion = videoPlayerVersion ?:
            throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", _reader),
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent ?:
            throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", _reader),
        playbackLocation = playbackLocation,
        preloaded = preloaded ?: throw JsonExceptions.missingProperty("preloaded", "preloaded", _reader),
        bufferSegmentDuration = bufferSegmentDuration ?:
            throw JsonExceptions.missingProperty("bufferSegmentDuration", "bufferSegmentDuration", _reader),
        playheadPosition = playheadPosition ?:
            throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", _reader),
        readyPlayerDuration = readyPlayerDuration ?:
            throw JsonExceptions.missingProperty("readyPlayerDuration", "readyPlayerDuration", _reader),
        readyPlayerStartTime = readyPlayerStartTime ?:
            throw JsonExceptions.missingProperty("readyPlayerStartTime", "readyPlayerStartTime", _reader),
        totalVst = totalVst ?: throw JsonExceptions.missingProperty("totalVst", "totalVst", _reader)
    )
  }

  /**
   * Writes every property on every call, in the order of the options table. Optional properties
   * pass null to their nullable delegate; whether "key": null then appears or the key is dropped
   * depends on the writer's serializeNulls setting. Required properties are written straight from
   * the non-null fields.
   */
  override fun toJson(writer: JsonWriter, value: ReadyEvent?) {
    // A null ReadyEvent is not written; the message points callers to nullSafe(), which wraps this
    // adapter so it writes JSON null instead. The return is what lets value be used as non-null
    // below.
    if (value == null) {
      NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Each name call must be followed by exactly one value write, so each name line and its
    // delegate call have to stay together when properties are added or moved.
    writer.beginObject()
    writer.name("actionInfoBlock")
    nullableStringAdapter.toJson(writer, value.actionInfoBlock)
    writer.name("cdnName")
    nullableStringAdapter.toJson(writer, value.cdnName)
    writer.name("cdnVendor")
    nullableStringAdapter.toJson(writer, value.cdnVendor)
    writer.name("cdnWithOrigin")
    nullableStringAdapter.toJson(writer, value.cdnWithOrigin)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value.clientGroupIds)
    writer.name("cpuPercentage")
    nullableIntAdapter.toJson(writer, value.cpuPercentage)
    writer.name("freeMemory")
    nullableIntAdapter.toJson(writer, value.freeMemory)
    writer.name("hasSlugs")
    nullableBooleanAdapter.toJson(writer, value.hasSlugs)
    writer.name("localMedia")
    booleanAdapter.toJson(writer, value.localMedia)
    writer.name("mediaFetchSucceeded")
    nullableBooleanAdapter.toJson(writer, value.mediaFetchSucceeded)
    writer.name("mediaTitle")
    stringAdapter.toJson(writer, value.mediaTitle)
    writer.name("periodType")
    nullablePeriodTypeAdapter.toJson(writer, value.periodType)
    writer.name("playbackConfigVersions")
    listOfPlaybackConfigVersionAdapter.toJson(writer, value.playbackConfigVersions)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value.serverGroupIds)
    writer.name("startupActivity")
    startupActivityAdapter.toJson(writer, value.startupActivity)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value.videoAverageBitrate)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value.videoBitrate)
    writer.name("activitySessionId")
    nullableStringAdapter.toJson(writer, value.activitySessionId)
    writer.name("contentKeys")
    mapOfStringStringAdapter.toJson(writer, value.contentKeys)
    writer.name("cpSessionId")
    stringAdapter.toJson(writer, value.cpSessionId)
    writer.name("cpVideoIndex")
    intAdapter.toJson(writer, value.cpVideoIndex)
    writer.name("experimentKeys")
    listOfStringAdapter.toJson(writer, value.experimentKeys)
    writer.name("experiments")
    listOfExperimentsDetailsAdapter.toJson(writer, value.experiments)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value.interactionId)
    writer.name("monotonicTimestamp")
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
    // For writing, Moshi's untyped adapter picks a delegate from each map value's runtime class,
    // so qoe values should be types Moshi can already serialize.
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
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value.preloaded)
    writer.name("bufferSegmentDuration")
    longAdapter.toJson(writer, value.bufferSegmentDuration)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value.playheadPosition)
    writer.name("readyPlayerDuration")
    intAdapter.toJson(writer, value.readyPlayerDuration)
    writer.name("readyPlayerStartTime")
    longAdapter.toJson(writer, value.readyPlayerStartTime)
    writer.name("totalVst")
    longAdapter.toJson(writer, value.totalVst)
    // Closes the object opened above; the writer fails if a name was left without a value.
    writer.endObject()
  }
}
