/*
 * Converts PlaybackStartupEventData to and from a JSON object through Moshi's adapter API, using
 * one delegate adapter per distinct property type, each looked up once from the Moshi instance
 * when the adapter is built. Reading matches each key against a fixed name table and stores its
 * value in a local. It rejects explicit nulls and absent keys for the non-null properties, then
 * builds the object by one of two paths: a direct constructor call, or a reflective constructor
 * whose bit masks say which parameters take their declared defaults. That reflective constructor
 * is found on first need and cached in a volatile field shared by all later reads. Writing emits
 * every property under the same names the reader matches, in a fixed order.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.PlaybackVariant
import com.jalnovo.sdk.media.MediaFetchError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state except the cached constructor, so one instance can serve many reads and
 * writes. The Moshi argument is used only by the property initializers below and is not stored.
 */
public class PlaybackStartupEventDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaybackStartupEventData>() {
  /**
   * Name table that selectName matches keys against. A key's position here is the index that the
   * when in fromJson switches on, so adding or reordering a name means shifting those branches to
   * match. This index is not the argument position in the reflective constructor call:
   * playbackLocation is index 79 here but argument 81 there, because two arguments with no JSON
   * name come before it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startupActivity", "productType",
      "playbackSessionId", "playheadPosition", "networkType", "mediaPreBuffer",
      "bufferSegmentDuration", "videoPlayerName", "videoPlayerVersion", "playbackUrl",
      "playbackScenario", "localMedia", "serverRequest", "cpuPercentage", "freeMemory",
      "playlistAudioChannels", "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName",
      "playlistAudioTrackType", "playlistSubtitleLanguage", "playlistSubtitleName",
      "playlistTimedTextTrackType", "subtitleVisibility", "playlistVideoCodec",
      "playlistVideoRange", "streamUrl", "attributes", "streamVariants", "mediaFetchError",
      "drmKeyId", "videoBitrate", "videoAverageBitrate", "playlistChannels", "playlistName",
      "playlistLanguage", "mediaSegmentType", "playlistResolution", "playlistFrameRate",
      "contentKeys", "playbackError", "playbackErrorDetail", "cdnRequestedTrail", "cdnFailedTrail",
      "cdnFallbackCount", "isCdnFallback", "clientGroupIds", "serverGroupIds",
      "monotonicTimestamp", "adInsertionType", "hasSlugs", "subscriptionType", "totalPodCount",
      "adSessionId", "totalSlotCount", "totalAdLength", "createAdSessionResponseCode",
      "getPodsResponseCode", "requestedStartTime", "playlistFetchedStartTime",
      "playlistFetchedDuration", "fetchCertificateStartTime", "fetchCertificateDuration",
      "fetchLicenseStartTime", "fetchLicenseDuration", "multivariantFetchedStartTime",
      "multivariantFetchedDuration", "variantFetchedStartTime", "variantFetchedDuration",
      "initializePlayerStartTime", "initializePlayerDuration", "readyPlayerStartTime",
      "readyPlayerDuration", "applicationProtocol", "interactionId", "mediaFetchSucceeded",
      "programBoundaryInfoBlock", "preloaded", "playbackIntent", "playbackLocation")

  /**
   * Every adapter is resolved here, once, when the adapter is constructed. If Moshi cannot supply
   * an adapter for a type, construction of this adapter fails at once rather than on the first
   * read. startupActivity is a non-null property, so fromJson turns a null result from this
   * adapter into an error.
   */
  private val startupActivityAdapter: JsonAdapter<StartupActivity> =
      moshi.adapter<StartupActivity>(StartupActivity::class.java, emptySet(), "startupActivity")

  /**
   * Used only for productType, which is non-null; fromJson rejects a null result.
   */
  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "productType")

  /**
   * Non-null String adapter, used only for playbackSessionId. Every other String property shares
   * nullableStringAdapter, which is looked up with the same Java type and differs only in whether
   * fromJson accepts a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "playbackSessionId")

  /**
   * Long::class.javaObjectType requests the boxed java.lang.Long, so a null can come back. One
   * instance is shared by every Long? property, from playheadPosition through
   * readyPlayerStartTime.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "playheadPosition")

  /**
   * networkType is non-null; a null result becomes an error in fromJson.
   */
  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter<NetworkType>(NetworkType::class.java, emptySet(), "networkType")

  /**
   * Boxed Boolean adapter shared by every Boolean? property, such as mediaPreBuffer, localMedia,
   * subtitleVisibility, isCdnFallback and hasSlugs.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "mediaPreBuffer")

  /**
   * Shared by the many String? properties, so any change here affects all of them at once.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "videoPlayerName")

  /**
   * Reads the nested serverRequest object with whatever adapter Moshi supplies for ServerRequest;
   * a JSON null leaves the property null.
   */
  private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
      moshi.adapter<ServerRequest?>(ServerRequest::class.java, emptySet(), "serverRequest")

  /**
   * Boxed Int adapter shared by counts, durations, response codes and monotonicTimestamp. Moshi
   * reads these with nextInt, so a value such as 12.5, or one outside Int range, fails instead of
   * being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * Nullable AudioTrackType, used only for playlistAudioTrackType.
   */
  private val nullableAudioTrackTypeAdapter: JsonAdapter<AudioTrackType?> =
      moshi.adapter<AudioTrackType?>(AudioTrackType::class.java, emptySet(),
      "playlistAudioTrackType")

  /**
   * Nullable TimedTextTrackType, used only for playlistTimedTextTrackType.
   */
  private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
      moshi.adapter<TimedTextTrackType?>(TimedTextTrackType::class.java, emptySet(),
      "playlistTimedTextTrackType")

  /**
   * Reads the nested attributes object; absent or null gives null.
   */
  private val nullablePlaybackAttributesAdapter: JsonAdapter<PlaybackAttributes?> =
      moshi.adapter<PlaybackAttributes?>(PlaybackAttributes::class.java, emptySet(), "attributes")

  /**
   * Types.newParameterizedType keeps PlaybackVariant as the element type, so Moshi can choose an
   * element adapter. A bare List::class.java would leave the elements untyped.
   */
  private val nullableListOfPlaybackVariantAdapter: JsonAdapter<List<PlaybackVariant>?> =
      moshi.adapter<List<PlaybackVariant>?>(Types.newParameterizedType(List::class.java,
      PlaybackVariant::class.java), emptySet(), "streamVariants")

  /**
   * Nested mediaFetchError object; nullable.
   */
  private val nullableMediaFetchErrorAdapter: JsonAdapter<MediaFetchError?> =
      moshi.adapter<MediaFetchError?>(MediaFetchError::class.java, emptySet(), "mediaFetchError")

  /**
   * Nullable MediaSegmentType. It is read at option index 36 but passed as constructor argument
   * 37.
   */
  private val nullableMediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType?> =
      moshi.adapter<MediaSegmentType?>(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

  /**
   * Boxed Double for playlistFrameRate. A JSON number written as 30 or as 29.97 reads as a Double
   * either way.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "playlistFrameRate")

  /**
   * String-to-String map for contentKeys, a non-null property. An empty object {} is accepted and
   * gives an empty map; only null or absence is an error.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Nullable QoePlaybackError, used only for playbackError.
   */
  private val nullableQoePlaybackErrorAdapter: JsonAdapter<QoePlaybackError?> =
      moshi.adapter<QoePlaybackError?>(QoePlaybackError::class.java, emptySet(), "playbackError")

  /**
   * Shared by cdnRequestedTrail and cdnFailedTrail; the element type is kept as String through the
   * parameterized type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "cdnRequestedTrail")

  /**
   * Nullable AdInsertionType for adInsertionType.
   */
  private val nullableAdInsertionTypeAdapter: JsonAdapter<AdInsertionType?> =
      moshi.adapter<AdInsertionType?>(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * Nullable ApplicationProtocol for applicationProtocol.
   */
  private val nullableApplicationProtocolAdapter: JsonAdapter<ApplicationProtocol?> =
      moshi.adapter<ApplicationProtocol?>(ApplicationProtocol::class.java, emptySet(),
      "applicationProtocol")

  /**
   * javaPrimitiveType requests primitive boolean; this is the only primitive lookup here.
   * preloaded is non-null, and the reflective constructor also declares that parameter as a
   * primitive boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "preloaded")

  /**
   * playbackIntent is non-null; fromJson rejects a null result.
   */
  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter<PlaybackIntent>(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  @Volatile
  private var constructorRef: Constructor<PlaybackStartupEventData>? = null

  /**
   * Reads one JSON object and returns a new PlaybackStartupEventData. Keys may come in any order
   * and unknown keys are skipped. A repeated key keeps its last value, because each branch simply
   * reassigns its local. An object that has every required key plus playbackLocation takes the
   * direct path; the same object without playbackLocation goes through the reflective constructor.
   */
  public override fun fromJson(reader: JsonReader): PlaybackStartupEventData {
    // Default bits for the first 64 parameters are never cleared
    val mask0 = -1
    val mask1 = -1
    // mask2 covers constructor parameters 64 to 84, with bit n standing for parameter 64 + n. It
    // starts with every bit set, and only reading playbackLocation clears a bit. Worked number:
    // playbackLocation is parameter 81, so it uses bit 17. 1 shl 17 is 0x20000, and clearing that
    // bit leaves 0xfffdffff, which toInt turns into -131073.
    var mask2 = -1
    // Each local starts at null, meaning not yet seen. For nullable properties a JSON null stores
    // the same null, so absent and null can only be told apart for playbackLocation, through
    // mask2.
    var startupActivity: StartupActivity? = null
    var productType: ProductType? = null
    var playbackSessionId: String? = null
    var playheadPosition: Long? = null
    var networkType: NetworkType? = null
    var mediaPreBuffer: Boolean? = null
    var bufferSegmentDuration: Long? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var playbackUrl: String? = null
    var playbackScenario: String? = null
    var mediaSegmentType: MediaSegmentType? = null
    var localMedia: Boolean? = null
    var serverRequest: ServerRequest? = null
    var cpuPercentage: Int? = null
    var freeMemory: Int? = null
    var playlistAudioChannels: Int? = null
    var playlistAudioCodec: String? = null
    var playlistAudioLanguage: String? = null
    var playlistAudioName: String? = null
    var playlistAudioTrackType: AudioTrackType? = null
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    var playlistTimedTextTrackType: TimedTextTrackType? = null
    var subtitleVisibility: Boolean? = null
    var playlistVideoCodec: String? = null
    var playlistVideoRange: String? = null
    var streamUrl: String? = null
    var attributes: PlaybackAttributes? = null
    var streamVariants: List<PlaybackVariant>? = null
    var mediaFetchError: MediaFetchError? = null
    var drmKeyId: String? = null
    var videoBitrate: Long? = null
    var videoAverageBitrate: Long? = null
    var playlistChannels: String? = null
    var playlistName: String? = null
    var playlistLanguage: String? = null
    var playlistResolution: String? = null
    var playlistFrameRate: Double? = null
    var contentKeys: Map<String, String>? = null
    var playbackError: QoePlaybackError? = null
    var playbackErrorDetail: String? = null
    var cdnRequestedTrail: List<String>? = null
    var cdnFailedTrail: List<String>? = null
    var cdnFallbackCount: Int? = null
    var isCdnFallback: Boolean? = null
    var clientGroupIds: String? = null
    var serverGroupIds: String? = null
    var monotonicTimestamp: Int? = null
    var adInsertionType: AdInsertionType? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var totalPodCount: Int? = null
    var adSessionId: String? = null
    var totalSlotCount: Int? = null
    var totalAdLength: Int? = null
    var createAdSessionResponseCode: Int? = null
    var getPodsResponseCode: Int? = null
    var requestedStartTime: Long? = null
    var playlistFetchedStartTime: Long? = null
    var playlistFetchedDuration: Int? = null
    var fetchCertificateStartTime: Long? = null
    var fetchCertificateDuration: Int? = null
    var fetchLicenseStartTime: Long? = null
    var fetchLicenseDuration: Int? = null
    var multivariantFetchedStartTime: Long? = null
    var multivariantFetchedDuration: Int? = null
    var variantFetchedStartTime: Long? = null
    var variantFetchedDuration: Int? = null
    var initializePlayerStartTime: Long? = null
    var initializePlayerDuration: Int? = null
    var readyPlayerStartTime: Long? = null
    var readyPlayerDuration: Int? = null
    var applicationProtocol: ApplicationProtocol? = null
    var interactionId: String? = null
    var mediaFetchSucceeded: Boolean? = null
    var programBoundaryInfoBlock: String? = null
    var preloaded: Boolean? = null
    var playbackIntent: PlaybackIntent? = null
    var playbackLocation: String? = null
    // beginObject fails unless the next token opens an object, so a JSON null or an array is
    // rejected here. Callers who need to accept null should wrap this adapter with nullSafe().
    reader.beginObject()
    // hasNext turns false at the closing brace. For {} the loop runs no branch, and building the
    // result then fails on the first required property, startupActivity.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(this.options)) {
        -1 -> {
          // On -1 the name has not been consumed, so it must be skipped before its value. Without
          // skipName, skipValue would act on the key instead of its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null for a non-null property fails at once with the property name and
          // the reader's position. An absent key is caught later, by missingProperty, while the
          // result is being built.
          startupActivity = this.startupActivityAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startupActivity", "startupActivity", reader)
        }

        1 -> {
          productType = this.productTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productType", "productType", reader)
        }

        2 -> {
          playbackSessionId = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }

        // Nullable properties store the adapter's result as is, so a JSON null and a missing key
        // end the same way.
        3 -> playheadPosition = this.nullableLongAdapter.fromJson(reader)
        4 -> {
          networkType = this.networkTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("networkType", "networkType", reader)
        }

        5 -> mediaPreBuffer = this.nullableBooleanAdapter.fromJson(reader)
        6 -> bufferSegmentDuration = this.nullableLongAdapter.fromJson(reader)
        7 -> videoPlayerName = this.nullableStringAdapter.fromJson(reader)
        8 -> videoPlayerVersion = this.nullableStringAdapter.fromJson(reader)
        9 -> playbackUrl = this.nullableStringAdapter.fromJson(reader)
        10 -> playbackScenario = this.nullableStringAdapter.fromJson(reader)
        11 -> localMedia = this.nullableBooleanAdapter.fromJson(reader)
        12 -> serverRequest = this.nullableServerRequestAdapter.fromJson(reader)
        13 -> cpuPercentage = this.nullableIntAdapter.fromJson(reader)
        14 -> freeMemory = this.nullableIntAdapter.fromJson(reader)
        15 -> playlistAudioChannels = this.nullableIntAdapter.fromJson(reader)
        16 -> playlistAudioCodec = this.nullableStringAdapter.fromJson(reader)
        17 -> playlistAudioLanguage = this.nullableStringAdapter.fromJson(reader)
        18 -> playlistAudioName = this.nullableStringAdapter.fromJson(reader)
        19 -> playlistAudioTrackType = this.nullableAudioTrackTypeAdapter.fromJson(reader)
        20 -> playlistSubtitleLanguage = this.nullableStringAdapter.fromJson(reader)
        21 -> playlistSubtitleName = this.nullableStringAdapter.fromJson(reader)
        22 -> playlistTimedTextTrackType =
            this.nullableTimedTextTrackTypeAdapter.fromJson(reader)
        23 -> subtitleVisibility = this.nullableBooleanAdapter.fromJson(reader)
        24 -> playlistVideoCodec = this.nullableStringAdapter.fromJson(reader)
        25 -> playlistVideoRange = this.nullableStringAdapter.fromJson(reader)
        26 -> streamUrl = this.nullableStringAdapter.fromJson(reader)
        27 -> attributes = this.nullablePlaybackAttributesAdapter.fromJson(reader)
        28 -> streamVariants = this.nullableListOfPlaybackVariantAdapter.fromJson(reader)
        29 -> mediaFetchError = this.nullableMediaFetchErrorAdapter.fromJson(reader)
        30 -> drmKeyId = this.nullableStringAdapter.fromJson(reader)
        31 -> videoBitrate = this.nullableLongAdapter.fromJson(reader)
        32 -> videoAverageBitrate = this.nullableLongAdapter.fromJson(reader)
        33 -> playlistChannels = this.nullableStringAdapter.fromJson(reader)
        34 -> playlistName = this.nullableStringAdapter.fromJson(reader)
        35 -> playlistLanguage = this.nullableStringAdapter.fromJson(reader)
        36 -> mediaSegmentType = this.nullableMediaSegmentTypeAdapter.fromJson(reader)
        37 -> playlistResolution = this.nullableStringAdapter.fromJson(reader)
        38 -> playlistFrameRate = this.nullableDoubleAdapter.fromJson(reader)
        // Required like the other non-null properties: a JSON null fails here, and an absent key
        // fails while the result is built.
        39 -> contentKeys = this.mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentKeys", "contentKeys", reader)
        40 -> playbackError = this.nullableQoePlaybackErrorAdapter.fromJson(reader)
        41 -> playbackErrorDetail = this.nullableStringAdapter.fromJson(reader)
        42 -> cdnRequestedTrail = this.nullableListOfStringAdapter.fromJson(reader)
        43 -> cdnFailedTrail = this.nullableListOfStringAdapter.fromJson(reader)
        44 -> cdnFallbackCount = this.nullableIntAdapter.fromJson(reader)
        45 -> isCdnFallback = this.nullableBooleanAdapter.fromJson(reader)
        46 -> clientGroupIds = this.nullableStringAdapter.fromJson(reader)
        47 -> serverGroupIds = this.nullableStringAdapter.fromJson(reader)
        48 -> monotonicTimestamp = this.nullableIntAdapter.fromJson(reader)
        49 -> adInsertionType = this.nullableAdInsertionTypeAdapter.fromJson(reader)
        50 -> hasSlugs = this.nullableBooleanAdapter.fromJson(reader)
        51 -> subscriptionType = this.nullableStringAdapter.fromJson(reader)
        52 -> totalPodCount = this.nullableIntAdapter.fromJson(reader)
        53 -> adSessionId = this.nullableStringAdapter.fromJson(reader)
        54 -> totalSlotCount = this.nullableIntAdapter.fromJson(reader)
        55 -> totalAdLength = this.nullableIntAdapter.fromJson(reader)
        56 -> createAdSessionResponseCode = this.nullableIntAdapter.fromJson(reader)
        57 -> getPodsResponseCode = this.nullableIntAdapter.fromJson(reader)
        58 -> requestedStartTime = this.nullableLongAdapter.fromJson(reader)
        59 -> playlistFetchedStartTime = this.nullableLongAdapter.fromJson(reader)
        60 -> playlistFetchedDuration = this.nullableIntAdapter.fromJson(reader)
        61 -> fetchCertificateStartTime = this.nullableLongAdapter.fromJson(reader)
        62 -> fetchCertificateDuration = this.nullableIntAdapter.fromJson(reader)
        63 -> fetchLicenseStartTime = this.nullableLongAdapter.fromJson(reader)
        64 -> fetchLicenseDuration = this.nullableIntAdapter.fromJson(reader)
        65 -> multivariantFetchedStartTime = this.nullableLongAdapter.fromJson(reader)
        66 -> multivariantFetchedDuration = this.nullableIntAdapter.fromJson(reader)
        67 -> variantFetchedStartTime = this.nullableLongAdapter.fromJson(reader)
        68 -> variantFetchedDuration = this.nullableIntAdapter.fromJson(reader)
        69 -> initializePlayerStartTime = this.nullableLongAdapter.fromJson(reader)
        70 -> initializePlayerDuration = this.nullableIntAdapter.fromJson(reader)
        71 -> readyPlayerStartTime = this.nullableLongAdapter.fromJson(reader)
        72 -> readyPlayerDuration = this.nullableIntAdapter.fromJson(reader)
        73 -> applicationProtocol = this.nullableApplicationProtocolAdapter.fromJson(reader)
        74 -> interactionId = this.nullableStringAdapter.fromJson(reader)
        75 -> mediaFetchSucceeded = this.nullableBooleanAdapter.fromJson(reader)
        76 -> programBoundaryInfoBlock = this.nullableStringAdapter.fromJson(reader)
        // preloaded must be a JSON boolean; a null here fails at once.
        77 -> preloaded = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("preloaded", "preloaded", reader)
        78 -> playbackIntent = this.playbackIntentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
        79 -> {
          // The bit is cleared even when the value is JSON null. So an explicit null for
          // playbackLocation is passed as null, while an absent key leaves the bit set and the
          // declared default applies.
          playbackLocation = this.nullableStringAdapter.fromJson(reader)
          // playbackLocation was present, so its default is not used
          mask2 = mask2 and 0xfffdffff.toInt()
        }
      }
    }
    // Consumes the closing brace. The required-key checks come after it, once every key has had a
    // chance to appear.
    reader.endObject()
    // True only when playbackLocation was read, since that is the only bit ever cleared. The
    // direct call passes each value by name. Parameters it does not name, such as the PlaylistType
    // one and the Map ones, take their declared defaults; this call compiles only because they
    // have defaults.
    if (mask2 == 0xfffdffff.toInt()) {
      // Every readable parameter with a default was present; the constructor can be called directly
      return PlaybackStartupEventData(
          startupActivity = startupActivity ?: throw Util.missingProperty("startupActivity",
              "startupActivity", reader), productType = productType ?: throw
          Util.missingProperty("productType", "productType", reader), playbackSessionId =
          playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId",
          reader), playheadPosition = playheadPosition, networkType = networkType ?: throw
          Util.missingProperty("networkType", "networkType", reader), mediaPreBuffer = mediaPreBuffer,
          bufferSegmentDuration = bufferSegmentDuration, videoPlayerName = videoPlayerName,
          videoPlayerVersion = videoPlayerVersion, playbackUrl = playbackUrl, playbackScenario =
          playbackScenario, mediaSegmentType = mediaSegmentType, localMedia = localMedia,
          serverRequest = serverRequest, cpuPercentage = cpuPercentage, freeMemory = freeMemory,
          playlistAudioChannels = playlistAudioChannels, playlistAudioCodec = playlistAudioCodec,
          playlistAudioLanguage = playlistAudioLanguage, playlistAudioName = playlistAudioName,
          playlistAudioTrackType = playlistAudioTrackType, playlistSubtitleLanguage =
          playlistSubtitleLanguage, playlistSubtitleName = playlistSubtitleName,
          playlistTimedTextTrackType = playlistTimedTextTrackType, subtitleVisibility =
          subtitleVisibility, playlistVideoCodec = playlistVideoCodec, playlistVideoRange =
          playlistVideoRange, streamUrl = streamUrl, attributes = attributes, streamVariants =
          streamVariants, mediaFetchError = mediaFetchError, drmKeyId = drmKeyId, videoBitrate =
          videoBitrate, videoAverageBitrate = videoAverageBitrate, playlistChannels = playlistChannels,
          playlistName = playlistName, playlistLanguage = playlistLanguage, playlistResolution =
          playlistResolution, playlistFrameRate = playlistFrameRate, contentKeys = contentKeys ?: throw
          Util.missingProperty("contentKeys", "contentKeys", reader), playbackError = playbackError,
          playbackErrorDetail = playbackErrorDetail, cdnRequestedTrail = cdnRequestedTrail,
          cdnFailedTrail = cdnFailedTrail, cdnFallbackCount = cdnFallbackCount, isCdnFallback =
          isCdnFallback, clientGroupIds = clientGroupIds, serverGroupIds = serverGroupIds,
          monotonicTimestamp = monotonicTimestamp, adInsertionType = adInsertionType, hasSlugs =
          hasSlugs, subscriptionType = subscriptionType, totalPodCount = totalPodCount, adSessionId =
          adSessionId, totalSlotCount = totalSlotCount, totalAdLength = totalAdLength,
          createAdSessionResponseCode = createAdSessionResponseCode, getPodsResponseCode =
          getPodsResponseCode, requestedStartTime = requestedStartTime, playlistFetchedStartTime =
          playlistFetchedStartTime, playlistFetchedDuration = playlistFetchedDuration,
          fetchCertificateStartTime = fetchCertificateStartTime, fetchCertificateDuration =
          fetchCertificateDuration, fetchLicenseStartTime = fetchLicenseStartTime,
          fetchLicenseDuration = fetchLicenseDuration, multivariantFetchedStartTime =
          multivariantFetchedStartTime, multivariantFetchedDuration = multivariantFetchedDuration,
          variantFetchedStartTime = variantFetchedStartTime, variantFetchedDuration =
          variantFetchedDuration, initializePlayerStartTime = initializePlayerStartTime,
          initializePlayerDuration = initializePlayerDuration, readyPlayerStartTime =
          readyPlayerStartTime, readyPlayerDuration = readyPlayerDuration, applicationProtocol =
          applicationProtocol, interactionId = interactionId, mediaFetchSucceeded =
          mediaFetchSucceeded, programBoundaryInfoBlock = programBoundaryInfoBlock, preloaded =
          preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader), playbackIntent =
          playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
          playbackLocation = playbackLocation)
    }
    // Otherwise go through the synthetic constructor that fills in defaults from the masks
    val localConstructor: Constructor<PlaybackStartupEventData> = this.constructorRef ?:
        PlaybackStartupEventData::class.java.getDeclaredConstructor(StartupActivity::class.java,
        ProductType::class.java, String::class.java, Long::class.javaObjectType,
        NetworkType::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        PlaylistType::class.java, Boolean::class.javaObjectType, ServerRequest::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, AudioTrackType::class.java,
        String::class.java, String::class.java, TimedTextTrackType::class.java,
        Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
        PlaybackAttributes::class.java, List::class.java, MediaFetchError::class.java,
        String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, MediaSegmentType::class.java,
        String::class.java, Double::class.javaObjectType, Map::class.java, Map::class.java,
        QoePlaybackError::class.java, String::class.java, List::class.java, List::class.java,
        Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
        String::class.java, Int::class.javaObjectType, AdInsertionType::class.java,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
        Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaObjectType, ApplicationProtocol::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java,
        Boolean::class.javaPrimitiveType, PlaybackIntent::class.java, String::class.java,
        Map::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments are positional and must follow the parameter types listed in the lookup above
    // exactly. A literal null fills each parameter that has no JSON name: one after
    // playbackScenario, one after contentKeys, and three before the masks. Their mask bits stay
    // set, so their defaults are used. A missing required property throws while this argument list
    // is built, before newInstance runs. Because the call is reflective, an exception thrown
    // during construction arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        startupActivity ?: throw Util.missingProperty("startupActivity", "startupActivity", reader),
        productType ?: throw Util.missingProperty("productType", "productType", reader),
        playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId",
        reader),
        playheadPosition,
        networkType ?: throw Util.missingProperty("networkType", "networkType", reader),
        mediaPreBuffer,
        bufferSegmentDuration,
        videoPlayerName,
        videoPlayerVersion,
        playbackUrl,
        playbackScenario,
        null,
        localMedia,
        serverRequest,
        cpuPercentage,
        freeMemory,
        playlistAudioChannels,
        playlistAudioCodec,
        playlistAudioLanguage,
        playlistAudioName,
        playlistAudioTrackType,
        playlistSubtitleLanguage,
        playlistSubtitleName,
        playlistTimedTextTrackType,
        subtitleVisibility,
        playlistVideoCodec,
        playlistVideoRange,
        streamUrl,
        attributes,
        streamVariants,
        mediaFetchError,
        drmKeyId,
        videoBitrate,
        videoAverageBitrate,
        playlistChannels,
        playlistName,
        playlistLanguage,
        mediaSegmentType,
        playlistResolution,
        playlistFrameRate,
        contentKeys ?: throw Util.missingProperty("contentKeys", "contentKeys", reader),
        null,
        playbackError,
        playbackErrorDetail,
        cdnRequestedTrail,
        cdnFailedTrail,
        cdnFallbackCount,
        isCdnFallback,
        clientGroupIds,
        serverGroupIds,
        monotonicTimestamp,
        adInsertionType,
        hasSlugs,
        subscriptionType,
        totalPodCount,
        adSessionId,
        totalSlotCount,
        totalAdLength,
        createAdSessionResponseCode,
        getPodsResponseCode,
        requestedStartTime,
        playlistFetchedStartTime,
        playlistFetchedDuration,
        fetchCertificateStartTime,
        fetchCertificateDuration,
        fetchLicenseStartTime,
        fetchLicenseDuration,
        multivariantFetchedStartTime,
        multivariantFetchedDuration,
        variantFetchedStartTime,
        variantFetchedDuration,
        initializePlayerStartTime,
        initializePlayerDuration,
        readyPlayerStartTime,
        readyPlayerDuration,
        applicationProtocol,
        interactionId,
        mediaFetchSucceeded,
        programBoundaryInfoBlock,
        preloaded ?: throw Util.missingProperty("preloaded", "preloaded", reader),
        playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader),
        playbackLocation,
        null,
        null,
        null,
        mask0,
        mask1,
        mask2,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes value_ as one JSON object, with keys in a fixed order and spelled exactly as in
   * options, so fromJson can match them. Null nullable properties are handed to their nullable
   * adapters as null. With the writer's serializeNulls off, Moshi drops such a key together with
   * its null; with it on, it writes the key followed by null.
   */
  public override fun toJson(writer: JsonWriter,
      value_: PlaybackStartupEventData?) {
    // A null value is refused rather than written as JSON null; nullSafe() wraps this adapter for
    // callers that need null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The non-null properties come first and go through their non-null adapters. The reader
    // requires all of them, so dropping any of these writes would make the output unreadable by
    // fromJson.
    writer.name("startupActivity")
    this.startupActivityAdapter.toJson(writer, value_.startupActivity)
    writer.name("productType")
    this.productTypeAdapter.toJson(writer, value_.productType)
    writer.name("playbackSessionId")
    this.stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("playheadPosition")
    this.nullableLongAdapter.toJson(writer, value_.playheadPosition)
    writer.name("networkType")
    this.networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("mediaPreBuffer")
    this.nullableBooleanAdapter.toJson(writer, value_.mediaPreBuffer)
    writer.name("bufferSegmentDuration")
    this.nullableLongAdapter.toJson(writer, value_.bufferSegmentDuration)
    writer.name("videoPlayerName")
    this.nullableStringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    this.nullableStringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("playbackUrl")
    this.nullableStringAdapter.toJson(writer, value_.playbackUrl)
    writer.name("playbackScenario")
    this.nullableStringAdapter.toJson(writer, value_.playbackScenario)
    writer.name("localMedia")
    this.nullableBooleanAdapter.toJson(writer, value_.localMedia)
    writer.name("serverRequest")
    this.nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
    writer.name("cpuPercentage")
    this.nullableIntAdapter.toJson(writer, value_.cpuPercentage)
    writer.name("freeMemory")
    this.nullableIntAdapter.toJson(writer, value_.freeMemory)
    writer.name("playlistAudioChannels")
    this.nullableIntAdapter.toJson(writer, value_.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    this.nullableStringAdapter.toJson(writer, value_.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    this.nullableStringAdapter.toJson(writer, value_.playlistAudioLanguage)
    writer.name("playlistAudioName")
    this.nullableStringAdapter.toJson(writer, value_.playlistAudioName)
    writer.name("playlistAudioTrackType")
    this.nullableAudioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
    writer.name("playlistSubtitleLanguage")
    this.nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    this.nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.name("playlistTimedTextTrackType")
    this.nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
    writer.name("subtitleVisibility")
    this.nullableBooleanAdapter.toJson(writer, value_.subtitleVisibility)
    writer.name("playlistVideoCodec")
    this.nullableStringAdapter.toJson(writer, value_.playlistVideoCodec)
    writer.name("playlistVideoRange")
    this.nullableStringAdapter.toJson(writer, value_.playlistVideoRange)
    writer.name("streamUrl")
    this.nullableStringAdapter.toJson(writer, value_.streamUrl)
    writer.name("attributes")
    this.nullablePlaybackAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("streamVariants")
    this.nullableListOfPlaybackVariantAdapter.toJson(writer, value_.streamVariants)
    writer.name("mediaFetchError")
    this.nullableMediaFetchErrorAdapter.toJson(writer, value_.mediaFetchError)
    writer.name("drmKeyId")
    this.nullableStringAdapter.toJson(writer, value_.drmKeyId)
    writer.name("videoBitrate")
    this.nullableLongAdapter.toJson(writer, value_.videoBitrate)
    writer.name("videoAverageBitrate")
    this.nullableLongAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("playlistChannels")
    this.nullableStringAdapter.toJson(writer, value_.playlistChannels)
    writer.name("playlistName")
    this.nullableStringAdapter.toJson(writer, value_.playlistName)
    writer.name("playlistLanguage")
    this.nullableStringAdapter.toJson(writer, value_.playlistLanguage)
    writer.name("mediaSegmentType")
    this.nullableMediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
    writer.name("playlistResolution")
    this.nullableStringAdapter.toJson(writer, value_.playlistResolution)
    writer.name("playlistFrameRate")
    this.nullableDoubleAdapter.toJson(writer, value_.playlistFrameRate)
    writer.name("contentKeys")
    // contentKeys is non-null, so this key appears on every call, with an empty map written as {}.
    this.mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("playbackError")
    this.nullableQoePlaybackErrorAdapter.toJson(writer, value_.playbackError)
    writer.name("playbackErrorDetail")
    this.nullableStringAdapter.toJson(writer, value_.playbackErrorDetail)
    writer.name("cdnRequestedTrail")
    this.nullableListOfStringAdapter.toJson(writer, value_.cdnRequestedTrail)
    writer.name("cdnFailedTrail")
    this.nullableListOfStringAdapter.toJson(writer, value_.cdnFailedTrail)
    writer.name("cdnFallbackCount")
    this.nullableIntAdapter.toJson(writer, value_.cdnFallbackCount)
    writer.name("isCdnFallback")
    this.nullableBooleanAdapter.toJson(writer, value_.isCdnFallback)
    writer.name("clientGroupIds")
    this.nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("serverGroupIds")
    this.nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("monotonicTimestamp")
    this.nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("adInsertionType")
    this.nullableAdInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    this.nullableBooleanAdapter.toJson(writer, value_.hasSlugs)
    writer.name("subscriptionType")
    this.nullableStringAdapter.toJson(writer, value_.subscriptionType)
    writer.name("totalPodCount")
    this.nullableIntAdapter.toJson(writer, value_.totalPodCount)
    writer.name("adSessionId")
    this.nullableStringAdapter.toJson(writer, value_.adSessionId)
    writer.name("totalSlotCount")
    this.nullableIntAdapter.toJson(writer, value_.totalSlotCount)
    writer.name("totalAdLength")
    this.nullableIntAdapter.toJson(writer, value_.totalAdLength)
    writer.name("createAdSessionResponseCode")
    this.nullableIntAdapter.toJson(writer, value_.createAdSessionResponseCode)
    writer.name("getPodsResponseCode")
    this.nullableIntAdapter.toJson(writer, value_.getPodsResponseCode)
    writer.name("requestedStartTime")
    this.nullableLongAdapter.toJson(writer, value_.requestedStartTime)
    writer.name("playlistFetchedStartTime")
    this.nullableLongAdapter.toJson(writer, value_.playlistFetchedStartTime)
    writer.name("playlistFetchedDuration")
    this.nullableIntAdapter.toJson(writer, value_.playlistFetchedDuration)
    writer.name("fetchCertificateStartTime")
    this.nullableLongAdapter.toJson(writer, value_.fetchCertificateStartTime)
    writer.name("fetchCertificateDuration")
    this.nullableIntAdapter.toJson(writer, value_.fetchCertificateDuration)
    writer.name("fetchLicenseStartTime")
    this.nullableLongAdapter.toJson(writer, value_.fetchLicenseStartTime)
    writer.name("fetchLicenseDuration")
    this.nullableIntAdapter.toJson(writer, value_.fetchLicenseDuration)
    writer.name("multivariantFetchedStartTime")
    this.nullableLongAdapter.toJson(writer, value_.multivariantFetchedStartTime)
    writer.name("multivariantFetchedDuration")
    this.nullableIntAdapter.toJson(writer, value_.multivariantFetchedDuration)
    writer.name("variantFetchedStartTime")
    this.nullableLongAdapter.toJson(writer, value_.variantFetchedStartTime)
    writer.name("variantFetchedDuration")
    this.nullableIntAdapter.toJson(writer, value_.variantFetchedDuration)
    writer.name("initializePlayerStartTime")
    this.nullableLongAdapter.toJson(writer, value_.initializePlayerStartTime)
    writer.name("initializePlayerDuration")
    this.nullableIntAdapter.toJson(writer, value_.initializePlayerDuration)
    writer.name("readyPlayerStartTime")
    this.nullableLongAdapter.toJson(writer, value_.readyPlayerStartTime)
    writer.name("readyPlayerDuration")
    this.nullableIntAdapter.toJson(writer, value_.readyPlayerDuration)
    writer.name("applicationProtocol")
    this.nullableApplicationProtocolAdapter.toJson(writer, value_.applicationProtocol)
    writer.name("interactionId")
    this.nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("mediaFetchSucceeded")
    this.nullableBooleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("programBoundaryInfoBlock")
    this.nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("preloaded")
    // Written as true or false through the primitive adapter, never as null.
    this.booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("playbackIntent")
    this.playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    writer.name("playbackLocation")
    // Whether this key appears for a null playbackLocation decides what a later read gives. With
    // serializeNulls on, the key is present with null, so reading it back keeps null. With
    // serializeNulls off, the key is dropped, so reading it back applies the default.
    this.nullableStringAdapter.toJson(writer, value_.playbackLocation)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 24
   * for "PlaybackStartupEventData" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PlaybackStartupEventData").append(')') }
}
