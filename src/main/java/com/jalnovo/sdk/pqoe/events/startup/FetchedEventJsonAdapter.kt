/*
 * Converts FetchedEvent values to and from JSON objects with Moshi, covering 55 named properties.
 * The constructor asks the supplied Moshi instance once for a delegate adapter per property type,
 * and both directions send each property through its matching delegate. fromJson accepts keys in
 * any order and matches them to the options table by position, collecting each value in a nullable
 * local. It then rejects the object if any of the 27 required properties is absent, and only then
 * builds the event. toJson writes every property in the table's order and refuses a null event
 * rather than writing JSON null.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaFetchError
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.StreamAttributes
import com.jalnovo.sdk.pqoe.models.StreamVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

/**
 * Keeps no per-call state: every field is set once in the constructor, so one instance serves
 * repeated reads and writes. Construction fails if Moshi cannot supply an adapter for one of the
 * model types requested below.
 */
class FetchedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchedEvent?>() {
  /**
   * Each name's position is the index selectName returns, and fromJson's when branches are keyed
   * by those indices: 0 is actionInfoBlock, 10 is mediaTitle, 54 is totalSlotCount. Inserting or
   * reordering a name without renumbering every branch after it would store values in the wrong
   * locals. toJson writes its names as literals in this same order and does not read this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionInfoBlock", "cdnName",
      "cdnVendor", "cdnWithOrigin", "clientGroupIds", "cpuPercentage", "freeMemory", "hasSlugs",
      "localMedia", "mediaFetchSucceeded", "mediaTitle", "periodType", "playbackConfigVersions",
      "serverGroupIds", "startupActivity", "videoAverageBitrate", "videoBitrate",
      "activitySessionId", "contentKeys", "cpSessionId", "cpVideoIndex", "experimentKeys",
      "experiments", "interactionId", "monotonicTimestamp", "networkType", "pageViewId", "partner",
      "playbackSessionId", "productType", "programBoundaryInfoBlock", "qoe", "subscriptionId",
      "videoPlayerName", "videoPlayerVersion", "viewingEnvironment", "playbackIntent",
      "playbackLocation", "preloaded", "adInsertionType", "adSessionId", "attributes",
      "createAdSessionResponseCode", "getPodsResponseCode", "mediaFetchError",
      "playlistFetchedDuration", "playlistFetchedStartTime", "playbackScenario", "playbackUrl",
      "serverRequest", "streamVariants", "subscriptionType", "totalAdLength", "totalPodCount",
      "totalSlotCount")

  /**
   * One instance serves all thirteen optional String properties, from actionInfoBlock to
   * subscriptionType; the name argument is just the first property it serves.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionInfoBlock")

  /**
   * Uses the boxed Integer type, so a JSON null decodes to null instead of failing. Numbers must
   * still fit in an Int: a monotonicTimestamp of 3000000000 is rejected because it exceeds
   * 2147483647. Eight optional properties share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * Boxed Boolean, shared by hasSlugs and mediaFetchSucceeded, both of which may be null or
   * absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

  /**
   * Primitive boolean type, used only for the required localMedia and preloaded; fromJson still
   * checks each result for null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "localMedia")

  /**
   * Same String type as nullableStringAdapter but typed non-null. A Moshi adapter's fromJson
   * result is nullable whatever the type parameter, so fromJson checks each of the nine required
   * String properties itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaTitle")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  /**
   * Required list: an empty JSON array is accepted, and only null or absence is rejected.
   */
  private val listOfPlaybackConfigVersionAdapter:
      JsonAdapter<List<PlaybackConfigVersion>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackConfigVersion::class.java),
      emptySet(), "playbackConfigVersions")

  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Primitive long type for videoAverageBitrate, videoBitrate and playlistFetchedStartTime. A
   * value such as 5000000000 fits here, but the Int adapters would reject it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "videoAverageBitrate")

  /**
   * Required map; an empty JSON object is accepted as an empty map.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Primitive int type for cpVideoIndex and playlistFetchedDuration, both required and both
   * limited to the Int range.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cpVideoIndex")

  /**
   * Required like the list adapters around it; an empty array passes, but null or absence does
   * not.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "experimentKeys")

  private val listOfExperimentsDetailsAdapter: JsonAdapter<List<ExperimentsDetails>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ExperimentsDetails::class.java),
      emptySet(), "experiments")

  /**
   * networkType, partner and productType below are all required, and each uses its own adapter
   * from Moshi.
   */
  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val partnerAdapter: JsonAdapter<Partner> = moshi.adapter(Partner::class.java, emptySet(),
      "partner")

  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Values typed Any come back in Moshi's generic forms, with every number as a Double, so
   * {"qoe":{"x":5}} yields x = 5.0. The whole map is optional.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "qoe")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * attributes and mediaFetchError are optional, so a JSON null or a missing key leaves them null.
   */
  private val nullableStreamAttributesAdapter: JsonAdapter<StreamAttributes?> =
      moshi.adapter(StreamAttributes::class.java, emptySet(), "attributes")

  private val nullableMediaFetchErrorAdapter: JsonAdapter<MediaFetchError?> =
      moshi.adapter(MediaFetchError::class.java, emptySet(), "mediaFetchError")

  /**
   * Required; fromJson throws if serverRequest is null or missing.
   */
  private val serverRequestAdapter: JsonAdapter<ServerRequest> =
      moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Unlike the other list adapters, this one is nullable, so streamVariants may be null or absent.
   */
  private val nullableListOfStreamVariantAdapter: JsonAdapter<List<StreamVariant>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, StreamVariant::class.java),
      emptySet(), "streamVariants")

  /**
   * Returns a fixed label; it plays no part in reading or writing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(FetchedEvent)"

  /**
   * Never returns null despite the nullable type parameter: it either builds an event or throws.
   * The reader must sit at a JSON object, so a top-level null or array fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): FetchedEvent {
    // Every local starts null, even those whose property is required. After the loop, null
    // therefore means the key never appeared or, for an optional property, appeared as null.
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
    var adInsertionType: AdInsertionType? = null
    var adSessionId: String? = null
    var attributes: StreamAttributes? = null
    var createAdSessionResponseCode: Int? = null
    var getPodsResponseCode: Int? = null
    var mediaFetchError: MediaFetchError? = null
    var playlistFetchedDuration: Int? = null
    var playlistFetchedStartTime: Long? = null
    var playbackScenario: String? = null
    var playbackUrl: String? = null
    var serverRequest: ServerRequest? = null
    var streamVariants: List<StreamVariant>? = null
    var subscriptionType: String? = null
    var totalAdLength: Int? = null
    var totalPodCount: Int? = null
    var totalSlotCount: Int? = null
    reader.beginObject()
    // Keys may come in any order. If a key repeats, the later value overwrites the earlier one, so
    // {"cdnName":"a","cdnName":null} ends with cdnName null.
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        // Optional properties take whatever the adapter returns, JSON null included, and are not
        // checked after the loop, so an absent key and an explicit null both end as null.
        0 -> actionInfoBlock = nullableStringAdapter.fromJson(reader)
        1 -> cdnName = nullableStringAdapter.fromJson(reader)
        2 -> cdnVendor = nullableStringAdapter.fromJson(reader)
        3 -> cdnWithOrigin = nullableStringAdapter.fromJson(reader)
        4 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        5 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        6 -> freeMemory = nullableIntAdapter.fromJson(reader)
        7 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        8 -> {
          localMedia = booleanAdapter.fromJson(reader)
          // A localMedia that is present but null throws here, naming the property. It does not
          // wait for the absence checks after the loop, so the error tells "given as null" apart
          // from "not given". Every required branch below follows this pattern.
          if (localMedia == null) {
            throw unexpectedNull("localMedia", "localMedia", reader)
          }
        }
        9 -> mediaFetchSucceeded = nullableBooleanAdapter.fromJson(reader)
        10 -> {
          mediaTitle = stringAdapter.fromJson(reader)
          if (mediaTitle == null) {
            throw unexpectedNull("mediaTitle", "mediaTitle", reader)
          }
        }
        11 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        12 -> {
          playbackConfigVersions = listOfPlaybackConfigVersionAdapter.fromJson(reader)
          if (playbackConfigVersions == null) {
            throw unexpectedNull("playbackConfigVersions", "playbackConfigVersions", reader)
          }
        }
        13 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        14 -> {
          startupActivity = startupActivityAdapter.fromJson(reader)
          if (startupActivity == null) {
            throw unexpectedNull("startupActivity", "startupActivity", reader)
          }
        }
        15 -> {
          // Read through the Long adapter, so a bitrate such as 5000000000 is kept where an Int
          // property would reject it.
          videoAverageBitrate = longAdapter.fromJson(reader)
          if (videoAverageBitrate == null) {
            throw unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
          }
        }
        16 -> {
          videoBitrate = longAdapter.fromJson(reader)
          if (videoBitrate == null) {
            throw unexpectedNull("videoBitrate", "videoBitrate", reader)
          }
        }
        17 -> activitySessionId = nullableStringAdapter.fromJson(reader)
        18 -> {
          contentKeys = mapOfStringStringAdapter.fromJson(reader)
          if (contentKeys == null) {
            throw unexpectedNull("contentKeys", "contentKeys", reader)
          }
        }
        19 -> {
          cpSessionId = stringAdapter.fromJson(reader)
          if (cpSessionId == null) {
            throw unexpectedNull("cpSessionId", "cpSessionId", reader)
          }
        }
        20 -> {
          cpVideoIndex = intAdapter.fromJson(reader)
          if (cpVideoIndex == null) {
            throw unexpectedNull("cpVideoIndex", "cpVideoIndex", reader)
          }
        }
        21 -> {
          experimentKeys = listOfStringAdapter.fromJson(reader)
          if (experimentKeys == null) {
            throw unexpectedNull("experimentKeys", "experimentKeys", reader)
          }
        }
        22 -> {
          experiments = listOfExperimentsDetailsAdapter.fromJson(reader)
          if (experiments == null) {
            throw unexpectedNull("experiments", "experiments", reader)
          }
        }
        23 -> interactionId = nullableStringAdapter.fromJson(reader)
        24 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        25 -> {
          networkType = networkTypeAdapter.fromJson(reader)
          if (networkType == null) {
            throw unexpectedNull("networkType", "networkType", reader)
          }
        }
        26 -> {
          pageViewId = stringAdapter.fromJson(reader)
          if (pageViewId == null) {
            throw unexpectedNull("pageViewId", "pageViewId", reader)
          }
        }
        27 -> {
          partner = partnerAdapter.fromJson(reader)
          if (partner == null) {
            throw unexpectedNull("partner", "partner", reader)
          }
        }
        28 -> {
          playbackSessionId = stringAdapter.fromJson(reader)
          if (playbackSessionId == null) {
            throw unexpectedNull("playbackSessionId", "playbackSessionId", reader)
          }
        }
        29 -> {
          productType = productTypeAdapter.fromJson(reader)
          if (productType == null) {
            throw unexpectedNull("productType", "productType", reader)
          }
        }
        30 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // The map's values are not checked, so nested objects and arrays arrive as generic maps
        // and lists.
        31 -> qoe = nullableMapOfStringAnyAdapter.fromJson(reader)
        32 -> {
          subscriptionId = stringAdapter.fromJson(reader)
          if (subscriptionId == null) {
            throw unexpectedNull("subscriptionId", "subscriptionId", reader)
          }
        }
        33 -> {
          videoPlayerName = stringAdapter.fromJson(reader)
          if (videoPlayerName == null) {
            throw unexpectedNull("videoPlayerName", "videoPlayerName", reader)
          }
        }
        34 -> {
          videoPlayerVersion = stringAdapter.fromJson(reader)
          if (videoPlayerVersion == null) {
            throw unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
          }
        }
        35 -> viewingEnvironment = nullableStringAdapter.fromJson(reader)
        36 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader)
          if (playbackIntent == null) {
            throw unexpectedNull("playbackIntent", "playbackIntent", reader)
          }
        }
        37 -> playbackLocation = nullableStringAdapter.fromJson(reader)
        38 -> {
          preloaded = booleanAdapter.fromJson(reader)
          if (preloaded == null) {
            throw unexpectedNull("preloaded", "preloaded", reader)
          }
        }
        39 -> {
          adInsertionType = adInsertionTypeAdapter.fromJson(reader)
          if (adInsertionType == null) {
            throw unexpectedNull("adInsertionType", "adInsertionType", reader)
          }
        }
        40 -> adSessionId = nullableStringAdapter.fromJson(reader)
        41 -> attributes = nullableStreamAttributesAdapter.fromJson(reader)
        42 -> createAdSessionResponseCode = nullableIntAdapter.fromJson(reader)
        43 -> getPodsResponseCode = nullableIntAdapter.fromJson(reader)
        44 -> mediaFetchError = nullableMediaFetchErrorAdapter.fromJson(reader)
        45 -> {
          playlistFetchedDuration = intAdapter.fromJson(reader)
          if (playlistFetchedDuration == null) {
            throw unexpectedNull("playlistFetchedDuration", "playlistFetchedDuration", reader)
          }
        }
        46 -> {
          playlistFetchedStartTime = longAdapter.fromJson(reader)
          if (playlistFetchedStartTime == null) {
            throw unexpectedNull("playlistFetchedStartTime", "playlistFetchedStartTime", reader)
          }
        }
        47 -> {
          playbackScenario = stringAdapter.fromJson(reader)
          if (playbackScenario == null) {
            throw unexpectedNull("playbackScenario", "playbackScenario", reader)
          }
        }
        48 -> {
          playbackUrl = stringAdapter.fromJson(reader)
          if (playbackUrl == null) {
            throw unexpectedNull("playbackUrl", "playbackUrl", reader)
          }
        }
        49 -> {
          serverRequest = serverRequestAdapter.fromJson(reader)
          if (serverRequest == null) {
            throw unexpectedNull("serverRequest", "serverRequest", reader)
          }
        }
        // Null is allowed here, in contrast to the required lists read at indices 12, 21 and 22.
        50 -> streamVariants = nullableListOfStreamVariantAdapter.fromJson(reader)
        51 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        52 -> totalAdLength = nullableIntAdapter.fromJson(reader)
        53 -> totalPodCount = nullableIntAdapter.fromJson(reader)
        // Last index in options. A name appended to the table needs a matching branch 55 here, or
        // its value falls through the when and is never read.
        54 -> totalSlotCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName discards the unknown key and skipValue discards its whole value, nested
          // objects and arrays included, so unlisted properties do not fail the read.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, so the reader is already past this object when
    // a missing-property error is thrown.
    reader.endObject()
    // The absence checks run in a fixed order, and only the first missing property is reported:
    // with both mediaTitle and serverRequest missing, the error names mediaTitle. Once all 27
    // checks pass, Kotlin smart-casts these locals to non-null for the constructor.
    if (localMedia == null) {
      throw missingProperty("localMedia", "localMedia", reader)
    }
    if (mediaTitle == null) {
      throw missingProperty("mediaTitle", "mediaTitle", reader)
    }
    if (playbackConfigVersions == null) {
      throw missingProperty("playbackConfigVersions", "playbackConfigVersions", reader)
    }
    if (startupActivity == null) {
      throw missingProperty("startupActivity", "startupActivity", reader)
    }
    if (videoAverageBitrate == null) {
      throw missingProperty("videoAverageBitrate", "videoAverageBitrate", reader)
    }
    if (videoBitrate == null) {
      throw missingProperty("videoBitrate", "videoBitrate", reader)
    }
    if (contentKeys == null) {
      throw missingProperty("contentKeys", "contentKeys", reader)
    }
    if (cpSessionId == null) {
      throw missingProperty("cpSessionId", "cpSessionId", reader)
    }
    if (cpVideoIndex == null) {
      throw missingProperty("cpVideoIndex", "cpVideoIndex", reader)
    }
    if (experimentKeys == null) {
      throw missingProperty("experimentKeys", "experimentKeys", reader)
    }
    if (experiments == null) {
      throw missingProperty("experiments", "experiments", reader)
    }
    if (networkType == null) {
      throw missingProperty("networkType", "networkType", reader)
    }
    if (pageViewId == null) {
      throw missingProperty("pageViewId", "pageViewId", reader)
    }
    if (partner == null) {
      throw missingProperty("partner", "partner", reader)
    }
    if (playbackSessionId == null) {
      throw missingProperty("playbackSessionId", "playbackSessionId", reader)
    }
    if (productType == null) {
      throw missingProperty("productType", "productType", reader)
    }
    if (subscriptionId == null) {
      throw missingProperty("subscriptionId", "subscriptionId", reader)
    }
    if (videoPlayerName == null) {
      throw missingProperty("videoPlayerName", "videoPlayerName", reader)
    }
    if (videoPlayerVersion == null) {
      throw missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
    }
    if (playbackIntent == null) {
      throw missingProperty("playbackIntent", "playbackIntent", reader)
    }
    if (preloaded == null) {
      throw missingProperty("preloaded", "preloaded", reader)
    }
    if (adInsertionType == null) {
      throw missingProperty("adInsertionType", "adInsertionType", reader)
    }
    if (playlistFetchedDuration == null) {
      throw missingProperty("playlistFetchedDuration", "playlistFetchedDuration", reader)
    }
    if (playlistFetchedStartTime == null) {
      throw missingProperty("playlistFetchedStartTime", "playlistFetchedStartTime", reader)
    }
    if (playbackScenario == null) {
      throw missingProperty("playbackScenario", "playbackScenario", reader)
    }
    if (playbackUrl == null) {
      throw missingProperty("playbackUrl", "playbackUrl", reader)
    }
    if (serverRequest == null) {
      throw missingProperty("serverRequest", "serverRequest", reader)
    }
    // Arguments are passed by name, so their order here need not match the constructor's parameter
    // order. Optional properties pass through as null when absent.
    return FetchedEvent(
        actionInfoBlock = actionInfoBlock,
        cdnName = cdnName,
        cdnVendor = cdnVendor,
        cdnWithOrigin = cdnWithOrigin,
        clientGroupIds = clientGroupIds,
        cpuPercentage = cpuPercentage,
        freeMemory = freeMemory,
        hasSlugs = hasSlugs,
        localMedia = localMedia,
        mediaFetchSucceeded = mediaFetchSucceeded,
        mediaTitle = mediaTitle,
        periodType = periodType,
        playbackConfigVersions = playbackConfigVersions,
        serverGroupIds = serverGroupIds,
        startupActivity = startupActivity,
        videoAverageBitrate = videoAverageBitrate,
        videoBitrate = videoBitrate,
        activitySessionId = activitySessionId,
        contentKeys = contentKeys,
        cpSessionId = cpSessionId,
        cpVideoIndex = cpVideoIndex,
        experimentKeys = experimentKeys,
        experiments = experiments,
        interactionId = interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType,
        pageViewId = pageViewId,
        partner = partner,
        playbackSessionId = playbackSessionId,
        productType = productType,
        programBoundaryInfoBlock = programBoundaryInfoBlock,
        qoe = qoe,
        subscriptionId = subscriptionId,
        videoPlayerName = videoPlayerName,
        videoPlayerVersion = videoPlayerVersion,
        viewingEnvironment = viewingEnvironment,
        playbackIntent = playbackIntent,
        playbackLocation = playbackLocation,
        preloaded = preloaded,
        adInsertionType = adInsertionType,
        adSessionId = adSessionId,
        attributes = attributes,
        createAdSessionResponseCode = createAdSessionResponseCode,
        getPodsResponseCode = getPodsResponseCode,
        mediaFetchError = mediaFetchError,
        playlistFetchedDuration = playlistFetchedDuration,
        playlistFetchedStartTime = playlistFetchedStartTime,
        playbackScenario = playbackScenario,
        playbackUrl = playbackUrl,
        serverRequest = serverRequest,
        streamVariants = streamVariants,
        subscriptionType = subscriptionType,
        totalAdLength = totalAdLength,
        totalPodCount = totalPodCount,
        totalSlotCount = totalSlotCount
    )
  }

  /**
   * Writes one JSON object carrying all 55 names in the options order. A caller holding a
   * possibly-null event has to wrap this adapter, because a null event throws here.
   */
  override fun toJson(writer: JsonWriter, value_: FetchedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written unconditionally. For a null optional value the delegate writes JSON null,
    // and with Moshi's default of serializeNulls off the writer then drops that name as well, so
    // an event whose cdnName is null produces no cdnName key.
    writer.beginObject()
    writer.name("actionInfoBlock")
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
    // Required properties go through the same non-null adapters that fromJson uses, so their JSON
    // forms match what the reader expects.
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
    // qoe values are written by their runtime type, so a round trip can change their form: an Int
    // 5 is written as 5 and read back as 5.0.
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
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("adSessionId")
    nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("attributes")
    nullableStreamAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("createAdSessionResponseCode")
    nullableIntAdapter.toJson(writer, value_.createAdSessionResponseCode)
    writer.name("getPodsResponseCode")
    nullableIntAdapter.toJson(writer, value_.getPodsResponseCode)
    writer.name("mediaFetchError")
    nullableMediaFetchErrorAdapter.toJson(writer, value_.mediaFetchError)
    writer.name("playlistFetchedDuration")
    intAdapter.toJson(writer, value_.playlistFetchedDuration)
    writer.name("playlistFetchedStartTime")
    longAdapter.toJson(writer, value_.playlistFetchedStartTime)
    writer.name("playbackScenario")
    stringAdapter.toJson(writer, value_.playbackScenario)
    writer.name("playbackUrl")
    stringAdapter.toJson(writer, value_.playbackUrl)
    writer.name("serverRequest")
    serverRequestAdapter.toJson(writer, value_.serverRequest)
    writer.name("streamVariants")
    nullableListOfStreamVariantAdapter.toJson(writer, value_.streamVariants)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("totalAdLength")
    nullableIntAdapter.toJson(writer, value_.totalAdLength)
    writer.name("totalPodCount")
    nullableIntAdapter.toJson(writer, value_.totalPodCount)
    writer.name("totalSlotCount")
    nullableIntAdapter.toJson(writer, value_.totalSlotCount)
    // Closes the object opened at beginObject. Each name above must be followed by exactly one
    // value, because a name left without a value makes endObject throw.
    writer.endObject()
  }
}
