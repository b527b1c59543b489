/*
 * Converts ErrorEventData to and from JSON through Moshi. fromJson reads one object key by key
 * into local variables, then checks the required properties. It builds the instance either with a
 * plain constructor call or, when playbackLocation was absent, through a reflected defaults
 * constructor cached in constructorRef. toJson writes every property under a fixed name, in the
 * same order as the options table. Each property type gets one delegate adapter from Moshi when
 * the adapter is constructed, and properties of the same type share it; the cached constructor is
 * the only state that changes between calls.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType
import unnamed.emptySet

/**
 * Every delegate is looked up from moshi during construction, so a type Moshi cannot adapt makes
 * this constructor throw rather than failing at the first parse.
 */
public class ErrorEventDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorEventData>() {
  @Volatile
  private var constructorRef: Constructor<ErrorEventData>? = null

  /**
   * The order here matters: selectName returns the position of the matched name in this list, and
   * fromJson's branches 0 through 43 map those positions to properties. Inserting or moving a name
   * means renumbering every branch after it. A name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationContext",
      "productType", "isFatal", "source", "errorId", "errorLevel", "errorName", "playbackSessionId",
      "playheadPosition", "videoBitrate", "videoAverageBitrate", "audioBitrate",
      "maxAllowedVideoBitrate", "segmentPosition", "cdnName", "periodType", "presentationType",
      "networkType", "liveLatencyAmount", "errorLocalizationKey", "dictionaryVersion",
      "underlyingSdkError", "errorMessage", "contentKeys", "clientGroupIds", "serverGroupIds",
      "adInsertionType", "hasSlugs", "subscriptionType", "adSessionId", "adPodPlacement",
      "adPodData", "adSlotData", "monotonicTimestamp", "videoPlayerName", "videoPlayerVersion",
      "localMedia", "interactionId", "mediaFetchSucceeded", "maxAttainedBitrate",
      "programBoundaryInfoBlock", "preloaded", "playbackIntent", "playbackLocation")

  /**
   * Delegates without the "nullable" prefix back properties that fromJson treats as required, and
   * a null result from them becomes an unexpectedNull error. The third argument only labels the
   * property in Moshi's lookup errors.
   */
  private val applicationContextAdapter: JsonAdapter<ApplicationContext> =
      moshi.adapter(ApplicationContext::class.java, emptySet(), "applicationContext")

  private val nullableProductTypeAdapter: JsonAdapter<ProductType?> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Shared by the three required flags isFatal, mediaFetchSucceeded and preloaded; the "isFatal"
   * label comes from the first of them.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFatal")

  private val errorSourceAdapter: JsonAdapter<ErrorSource> =
      moshi.adapter(ErrorSource::class.java, emptySet(), "source")

  /**
   * Used only for errorId; every other string property goes through nullableStringAdapter, so only
   * errorId rejects null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorId")

  private val errorLevelAdapter: JsonAdapter<ErrorLevel> =
      moshi.adapter(ErrorLevel::class.java, emptySet(), "errorLevel")

  private val qoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError> =
      moshi.adapter(QoePlaybackError::class.java, emptySet(), "errorName")

  /**
   * Shared by all optional string properties, from playbackSessionId to playbackLocation.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

  /**
   * javaObjectType asks for boxed Long so the delegate can return null; shared by seven
   * properties: playheadPosition, videoBitrate, videoAverageBitrate, audioBitrate,
   * maxAllowedVideoBitrate, segmentPosition and liveLatencyAmount.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "playheadPosition")

  private val nullablePeriodTypeAdapter: JsonAdapter<PeriodType?> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  private val nullablePresentationTypeAdapter: JsonAdapter<PresentationType?> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val nullableNetworkTypeAdapter: JsonAdapter<NetworkType?> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val nullableErrorReasonAdapter: JsonAdapter<ErrorReason?> =
      moshi.adapter(ErrorReason::class.java, emptySet(), "underlyingSdkError")

  /**
   * Built from a parameterized Map<String, String> type so Moshi supplies a map adapter with
   * string keys and string values for contentKeys.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "contentKeys")

  private val nullableAdInsertionTypeAdapter: JsonAdapter<AdInsertionType?> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * Boxed Boolean for hasSlugs and localMedia, which may be null, unlike the three flags read
   * through booleanAdapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSlugs")

  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  /**
   * Shared by monotonicTimestamp and maxAttainedBitrate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

  /**
   * Non-null delegate: playbackIntent is required even though it sits near the end of the key list
   * among optional keys.
   */
  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  /**
   * The capacity 36 is exactly the length of the result: "GeneratedJsonAdapter" (20) + "(" (1) +
   * "ErrorEventData" (14) + ")" (1).
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("ErrorEventData").append(')')
  }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value. A required
   * property given as explicit null fails at once with unexpectedNull; one that is absent fails
   * with missingProperty only after the whole object is read. For optional properties, absent and
   * null both end up as null.
   */
  public override fun fromJson(reader: JsonReader): ErrorEventData {
    // Every local starts null so an absent key can be detected after the loop. That is why even
    // required Booleans such as isFatal are held as Boolean? here.
    var applicationContext: ApplicationContext? = null
    var productType: ProductType? = null
    var isFatal: Boolean? = null
    var source: ErrorSource? = null
    var errorId: String? = null
    var errorLevel: ErrorLevel? = null
    var errorName: QoePlaybackError? = null
    var playbackSessionId: String? = null
    var playheadPosition: Long? = null
    var videoBitrate: Long? = null
    var videoAverageBitrate: Long? = null
    var audioBitrate: Long? = null
    var maxAllowedVideoBitrate: Long? = null
    var segmentPosition: Long? = null
    var cdnName: String? = null
    var periodType: PeriodType? = null
    var presentationType: PresentationType? = null
    var networkType: NetworkType? = null
    var liveLatencyAmount: Long? = null
    var errorLocalizationKey: String? = null
    var dictionaryVersion: String? = null
    var underlyingSdkError: ErrorReason? = null
    var errorMessage: String? = null
    var contentKeys: Map<String, String>? = null
    var clientGroupIds: String? = null
    var serverGroupIds: String? = null
    var adInsertionType: AdInsertionType? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var adSessionId: String? = null
    var adPodPlacement: AdPodPlacement? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var monotonicTimestamp: Int? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var localMedia: Boolean? = null
    var interactionId: String? = null
    var mediaFetchSucceeded: Boolean? = null
    var maxAttainedBitrate: Int? = null
    var programBoundaryInfoBlock: String? = null
    var preloaded: Boolean? = null
    var playbackIntent: PlaybackIntent? = null
    var playbackLocation: String? = null
    // mask1 is the second mask word of the Kotlin defaults constructor, covering parameters 32 to
    // 63, where a set bit means "use the default". Only playbackLocation clears a bit: its
    // parameter index is 43, 43 − 32 = 11, 1 shl 11 = 0x800, and the inverse of that is
    // 0xfffff7ff.
    var mask1 = -1
    // beginObject throws if the next token is not an object, so for example a top-level JSON array
    // is rejected before any key is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for applicationContext throws immediately, and the error carries the
        // reader's current path.
        0 -> applicationContext = applicationContextAdapter.fromJson(reader) ?:
            throw unexpectedNull("applicationContext", "applicationContext", reader)
        // productType is optional, so a null value and a missing key give the same result.
        1 -> productType = nullableProductTypeAdapter.fromJson(reader)
        2 -> isFatal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFatal",
            "isFatal", reader)
        // source, errorId, errorLevel and errorName below follow the same rule as
        // applicationContext: an explicit null is an immediate error.
        3 -> source = errorSourceAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source",
            reader)
        4 -> errorId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorId", "errorId",
            reader)
        5 -> errorLevel = errorLevelAdapter.fromJson(reader) ?: throw unexpectedNull("errorLevel",
            "errorLevel", reader)
        6 -> errorName = qoePlaybackErrorAdapter.fromJson(reader) ?: throw unexpectedNull("errorName",
            "errorName", reader)
        // Optional values are stored as returned, with no check and no mask change.
        7 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
        8 -> playheadPosition = nullableLongAdapter.fromJson(reader)
        9 -> videoBitrate = nullableLongAdapter.fromJson(reader)
        10 -> videoAverageBitrate = nullableLongAdapter.fromJson(reader)
        11 -> audioBitrate = nullableLongAdapter.fromJson(reader)
        12 -> maxAllowedVideoBitrate = nullableLongAdapter.fromJson(reader)
        13 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        14 -> cdnName = nullableStringAdapter.fromJson(reader)
        15 -> periodType = nullablePeriodTypeAdapter.fromJson(reader)
        16 -> presentationType = nullablePresentationTypeAdapter.fromJson(reader)
        17 -> networkType = nullableNetworkTypeAdapter.fromJson(reader)
        18 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        19 -> errorLocalizationKey = nullableStringAdapter.fromJson(reader)
        20 -> dictionaryVersion = nullableStringAdapter.fromJson(reader)
        21 -> underlyingSdkError = nullableErrorReasonAdapter.fromJson(reader)
        22 -> errorMessage = nullableStringAdapter.fromJson(reader)
        // contentKeys is decoded as a whole map; a null value leaves the local null rather than
        // holding an empty map.
        23 -> contentKeys = nullableMapOfStringStringAdapter.fromJson(reader)
        24 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        25 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        26 -> adInsertionType = nullableAdInsertionTypeAdapter.fromJson(reader)
        27 -> hasSlugs = nullableBooleanAdapter.fromJson(reader)
        28 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        29 -> adSessionId = nullableStringAdapter.fromJson(reader)
        30 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        31 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        32 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        // monotonicTimestamp is read as Int, unlike the Long positions and bitrates above, so its
        // value must fit in 32 bits.
        33 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        34 -> videoPlayerName = nullableStringAdapter.fromJson(reader)
        35 -> videoPlayerVersion = nullableStringAdapter.fromJson(reader)
        36 -> localMedia = nullableBooleanAdapter.fromJson(reader)
        37 -> interactionId = nullableStringAdapter.fromJson(reader)
        // mediaFetchSucceeded is required even though it sits among optional keys; an explicit
        // null here is rejected the same way as isFatal.
        38 -> mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        39 -> maxAttainedBitrate = nullableIntAdapter.fromJson(reader)
        40 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        // preloaded is also required and shares booleanAdapter with isFatal.
        41 -> preloaded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("preloaded",
            "preloaded", reader)
        42 -> playbackIntent = playbackIntentAdapter.fromJson(reader) ?:
            throw unexpectedNull("playbackIntent", "playbackIntent", reader)
        // This is the only branch that changes mask1, so an explicit "playbackLocation": null also
        // counts as present. The constructor then receives null instead of its default value.
        43 -> {
          playbackLocation = nullableStringAdapter.fromJson(reader)
          // playbackLocation was present, so its default value is not used
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key. A reader set to fail on unknown names throws here instead.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after this point, so a missing key is reported once the object
    // is fully consumed.
    reader.endObject()
    // Worked example: if the input contains "playbackLocation":"x", then mask1 = -1 and 0xfffff7ff
    // = 0xfffff7ff, so the direct call below is taken. The three trailing constructor parameters
    // are left out of that call and take their declared defaults. Without the key, mask1 stays -1
    // and control falls through to the reflective path.
    if (mask1 == 0xfffff7ff.toInt()) {
      // Every property with a default value was read, call the constructor directly
      return ErrorEventData(
          applicationContext = applicationContext ?: throw missingProperty("applicationContext",
              "applicationContext", reader),
          productType = productType,
          isFatal = isFatal ?: throw missingProperty("isFatal", "isFatal", reader),
          source = source ?: throw missingProperty("source", "source", reader),
          errorId = errorId ?: throw missingProperty("errorId", "errorId", reader),
          errorLevel = errorLevel ?: throw missingProperty("errorLevel", "errorLevel", reader),
          errorName = errorName ?: throw missingProperty("errorName", "errorName", reader),
          playbackSessionId = playbackSessionId,
          playheadPosition = playheadPosition,
          videoBitrate = videoBitrate,
          videoAverageBitrate = videoAverageBitrate,
          audioBitrate = audioBitrate,
          maxAllowedVideoBitrate = maxAllowedVideoBitrate,
          segmentPosition = segmentPosition,
          cdnName = cdnName,
          periodType = periodType,
          presentationType = presentationType,
          networkType = networkType,
          liveLatencyAmount = liveLatencyAmount,
          errorLocalizationKey = errorLocalizationKey,
          dictionaryVersion = dictionaryVersion,
          underlyingSdkError = underlyingSdkError,
          errorMessage = errorMessage,
          contentKeys = contentKeys,
          clientGroupIds = clientGroupIds,
          serverGroupIds = serverGroupIds,
          adInsertionType = adInsertionType,
          hasSlugs = hasSlugs,
          subscriptionType = subscriptionType,
          adSessionId = adSessionId,
          adPodPlacement = adPodPlacement,
          adPodData = adPodData,
          adSlotData = adSlotData,
          monotonicTimestamp = monotonicTimestamp,
          videoPlayerName = videoPlayerName,
          videoPlayerVersion = videoPlayerVersion,
          localMedia = localMedia,
          interactionId = interactionId,
          mediaFetchSucceeded = mediaFetchSucceeded ?: throw
              missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
          maxAttainedBitrate = maxAttainedBitrate,
          programBoundaryInfoBlock = programBoundaryInfoBlock,
          preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
          playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent",
              "playbackIntent", reader),
          playbackLocation = playbackLocation
      )
    }
    // Some defaults are needed, go through the synthetic defaults constructor
    val localConstructor: Constructor<ErrorEventData> = this.constructorRef ?:
        ErrorEventData::class.java.getDeclaredConstructor(ApplicationContext::class.java,
        ProductType::class.java, Boolean::class.javaPrimitiveType, ErrorSource::class.java,
        String::class.java, ErrorLevel::class.java, QoePlaybackError::class.java, String::class.java,
        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        String::class.java, PeriodType::class.java, PresentationType::class.java,
        NetworkType::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
        ErrorReason::class.java, String::class.java, Map::class.java, String::class.java,
        String::class.java, AdInsertionType::class.java, Boolean::class.javaObjectType,
        String::class.java, String::class.java, AdPodPlacement::class.java, AdPodData::class.java,
        AdSlotData::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
        Boolean::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
        PlaybackIntent::class.java, String::class.java, Map::class.java, Map::class.java,
        Map::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the getDeclaredConstructor list: the 44 read values, then null for the
    // three trailing Map parameters, whose bits 12 to 14 stay set so their defaults apply. Next
    // come -1 as the first mask word (this code clears no bit in it), mask1 as the second, and
    // null for the marker. Required values are still checked here, so missingProperty fires before
    // any instance is created. Exceptions thrown by the constructor itself arrive wrapped in
    // InvocationTargetException.
    return localConstructor.newInstance(
        applicationContext ?: throw missingProperty("applicationContext", "applicationContext",
            reader),
        productType,
        isFatal ?: throw missingProperty("isFatal", "isFatal", reader),
        source ?: throw missingProperty("source", "source", reader),
        errorId ?: throw missingProperty("errorId", "errorId", reader),
        errorLevel ?: throw missingProperty("errorLevel", "errorLevel", reader),
        errorName ?: throw missingProperty("errorName", "errorName", reader),
        playbackSessionId,
        playheadPosition,
        videoBitrate,
        videoAverageBitrate,
        audioBitrate,
        maxAllowedVideoBitrate,
        segmentPosition,
        cdnName,
        periodType,
        presentationType,
        networkType,
        liveLatencyAmount,
        errorLocalizationKey,
        dictionaryVersion,
        underlyingSdkError,
        errorMessage,
        contentKeys,
        clientGroupIds,
        serverGroupIds,
        adInsertionType,
        hasSlugs,
        subscriptionType,
        adSessionId,
        adPodPlacement,
        adPodData,
        adSlotData,
        monotonicTimestamp,
        videoPlayerName,
        videoPlayerVersion,
        localMedia,
        interactionId,
        mediaFetchSucceeded ?: throw missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded",
            reader),
        maxAttainedBitrate,
        programBoundaryInfoBlock,
        preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
        playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
        playbackLocation,
        null,
        null,
        null,
        -1,
        mask1,
        null
    )
  }

  /**
   * Writes one JSON object with the 44 names in the same order as options, each through the same
   * delegate that reads it.
   */
  public override fun toJson(writer: JsonWriter, value_: ErrorEventData?) {
    // A null value is rejected outright; a caller that needs nulls uses the nullSafe() wrapper,
    // which writes the null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties still get writer.name here. With the writer's serializeNulls setting
    // off, a name followed by a null value is dropped from the output; with it on, the key is
    // written with null.
    writer.beginObject()
    writer.name("applicationContext")
    // Required properties go through non-null delegates, mirroring the checks in fromJson.
    applicationContextAdapter.toJson(writer, value_.applicationContext)
    writer.name("productType")
    nullableProductTypeAdapter.toJson(writer, value_.productType)
    writer.name("isFatal")
    // isFatal, mediaFetchSucceeded and preloaded are written as plain booleans and are never null.
    booleanAdapter.toJson(writer, value_.isFatal)
    writer.name("source")
    errorSourceAdapter.toJson(writer, value_.source)
    writer.name("errorId")
    stringAdapter.toJson(writer, value_.errorId)
    writer.name("errorLevel")
    errorLevelAdapter.toJson(writer, value_.errorLevel)
    writer.name("errorName")
    qoePlaybackErrorAdapter.toJson(writer, value_.errorName)
    writer.name("playbackSessionId")
    nullableStringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("playheadPosition")
    nullableLongAdapter.toJson(writer, value_.playheadPosition)
    writer.name("videoBitrate")
    nullableLongAdapter.toJson(writer, value_.videoBitrate)
    writer.name("videoAverageBitrate")
    nullableLongAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("audioBitrate")
    nullableLongAdapter.toJson(writer, value_.audioBitrate)
    writer.name("maxAllowedVideoBitrate")
    nullableLongAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
    writer.name("segmentPosition")
    nullableLongAdapter.toJson(writer, value_.segmentPosition)
    writer.name("cdnName")
    nullableStringAdapter.toJson(writer, value_.cdnName)
    writer.name("periodType")
    nullablePeriodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("presentationType")
    nullablePresentationTypeAdapter.toJson(writer, value_.presentationType)
    writer.name("networkType")
    nullableNetworkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("liveLatencyAmount")
    nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
    writer.name("errorLocalizationKey")
    nullableStringAdapter.toJson(writer, value_.errorLocalizationKey)
    writer.name("dictionaryVersion")
    nullableStringAdapter.toJson(writer, value_.dictionaryVersion)
    writer.name("underlyingSdkError")
    nullableErrorReasonAdapter.toJson(writer, value_.underlyingSdkError)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("contentKeys")
    // contentKeys is written as a JSON object of string pairs when present.
    nullableMapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("adInsertionType")
    nullableAdInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("adSessionId")
    nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("adPodPlacement")
    nullableAdPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
    writer.name("adPodData")
    nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
    writer.name("adSlotData")
    nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
    writer.name("monotonicTimestamp")
    nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("videoPlayerName")
    nullableStringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    nullableStringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("localMedia")
    nullableBooleanAdapter.toJson(writer, value_.localMedia)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("mediaFetchSucceeded")
    // mediaFetchSucceeded is always written because it is non-null on the value.
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("maxAttainedBitrate")
    nullableIntAdapter.toJson(writer, value_.maxAttainedBitrate)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("playbackIntent")
    // playbackIntent is required on read, so it is written through the non-null delegate.
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    writer.name("playbackLocation")
    // playbackLocation is written even when null, so with serializeNulls on, reading it back
    // clears the mask bit and keeps the null instead of the default.
    nullableStringAdapter.toJson(writer, value_.playbackLocation)
    // The three trailing Map constructor parameters have no key here, so after a round trip
    // through fromJson they hold their defaults.
    writer.endObject()
  }
}
