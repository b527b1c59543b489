/*
 * Converts PlaybackHeartbeatEventData to and from JSON objects through Moshi, using one key per
 * constructor parameter except the three map-typed parameters after playbackLocation, which are
 * neither read nor written. Delegate adapters, fetched once when the adapter is built, handle each
 * value type. fromJson streams the object and matches each key by its position in options. It
 * holds every value in a local and then builds the result in one of two ways. When
 * playbackLocation was present it calls the constructor directly; otherwise it uses a
 * default-arguments constructor found by reflection and cached in constructorRef. toJson writes
 * all 63 keys in the same fixed order.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve repeated reads and writes. Every delegate comes from the Moshi instance passed in, so
 * adapters registered there for the enum and ad types apply here as well.
 */
public class PlaybackHeartbeatEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackHeartbeatEventData>() {
  /**
   * A name's position in this list is the index that selectName returns and that the when branches
   * in fromJson switch on. Names can therefore only be appended: inserting or reordering one
   * shifts every later index and silently stores values in the wrong locals. Index 62,
   * playbackLocation, is also tied to bit 30 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productType", "playbackDuration", "playbackState",
      "totalVst", "videoStartTimestamp", "bufferSegmentDuration", "mediaBytesDownloaded",
      "mediaDownloadTotalTime", "mediaDownloadTotalCount", "playbackSessionId", "playheadPosition",
      "videoBitrate", "videoAverageBitrate", "audioBitrate", "maxAllowedVideoBitrate",
      "segmentPosition", "cdnName", "periodType", "presentationType", "networkType",
      "liveLatencyAmount", "currentThroughput", "cpuPercentage", "freeMemory",
      "seekableRangeEndProgramDateTime", "isLiveEdge", "artificialDelay", "artificialDelayDuration",
      "contentKeys", "clientGroupIds", "serverGroupIds", "sampleType", "playlistAudioChannels",
      "playlistAudioCodec", "playlistAudioLanguage", "playlistAudioName",
      "playlistSubtitleLanguage", "playlistSubtitleName", "subtitleVisibility",
      "monotonicTimestamp", "adInsertionType", "hasSlugs", "subscriptionType", "adSessionId",
      "adPodPlacement", "adPodData", "adSlotData", "adPlayheadPosition", "videoPlayerName",
      "videoPlayerVersion", "localMedia", "interactionId", "playlistAudioTrackType",
      "playlistTimedTextTrackType", "mediaFetchSucceeded", "playbackMode", "screenOrientation",
      "maxAttainedBitrate", "loopCount", "programBoundaryInfoBlock", "preloaded", "playbackIntent",
      "playbackLocation")

  /**
   * The final string argument is a property name that the library uses only as a label in messages
   * if the lookup fails, so a delegate can serve several properties even though it names just one
   * of them.
   */
  private val productTypeAdapter: JsonAdapter<ProductType> =
      moshi.adapter(ProductType::class.java, emptySet(), "productType")

  /**
   * Shared by every Long key that must be present: playbackDuration, totalVst,
   * videoStartTimestamp, bufferSegmentDuration, mediaBytesDownloaded, mediaDownloadTotalTime,
   * playheadPosition and the four bitrate keys.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "playbackDuration")

  /**
   * Required enum-like value; an explicit JSON null is turned into unexpectedNull by fromJson
   * rather than by this delegate.
   */
  private val playbackStateAdapter: JsonAdapter<PlaybackState> =
      moshi.adapter(PlaybackState::class.java, emptySet(), "playbackState")

  /**
   * Shared by the two Int keys that must be present, mediaDownloadTotalCount and
   * maxAttainedBitrate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "mediaDownloadTotalCount")

  /**
   * Shared by playbackSessionId, cdnName, videoPlayerName and videoPlayerVersion, each followed in
   * fromJson by a ?: throw check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "playbackSessionId")

  /**
   * Requests the boxed Long type so that a JSON null can come back as a Kotlin null. It is used
   * for segmentPosition, liveLatencyAmount, currentThroughput and seekableRangeEndProgramDateTime,
   * none of which fromJson checks for null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "segmentPosition")

  /**
   * periodType, presentationType and networkType below are all required in fromJson.
   */
  private val periodTypeAdapter: JsonAdapter<PeriodType> =
      moshi.adapter(PeriodType::class.java, emptySet(), "periodType")

  private val presentationTypeAdapter: JsonAdapter<PresentationType> =
      moshi.adapter(PresentationType::class.java, emptySet(), "presentationType")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  /**
   * Boxed Int used for cpuPercentage, freeMemory, artificialDelayDuration, playlistAudioChannels,
   * monotonicTimestamp, adPlayheadPosition and loopCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cpuPercentage")

  /**
   * Boxed Boolean used only for isLiveEdge and artificialDelay; the other Boolean keys go through
   * booleanAdapter and are required.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLiveEdge")

  /**
   * Builds the parameterized Map<String, String> type for contentKeys. An empty JSON object reads
   * as an empty map and passes the required check; only a JSON null or an absent key fails.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "contentKeys")

  /**
   * Asks for the same String class as stringAdapter, and only the declared Kotlin type differs.
   * Whether a string key may be null is decided by whether fromJson adds a ?: throw after the
   * call, not by which of the two adapters is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientGroupIds")

  /**
   * sampleType is required, and a JSON null for it throws in fromJson.
   */
  private val heartbeatSampleTypeAdapter: JsonAdapter<HeartbeatSampleType> =
      moshi.adapter(HeartbeatSampleType::class.java, emptySet(), "sampleType")

  /**
   * Shared by subtitleVisibility, hasSlugs, localMedia, mediaFetchSucceeded and preloaded, all
   * required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "subtitleVisibility")

  /**
   * adInsertionType is required even though the ad fields that follow it are all nullable.
   */
  private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
      moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

  /**
   * The three ad delegates resolve whatever adapters Moshi has for those classes. fromJson stores
   * their results without a null check, so adPodPlacement, adPodData and adSlotData may each be
   * null.
   */
  private val nullableAdPodPlacementAdapter: JsonAdapter<AdPodPlacement?> =
      moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

  private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
      moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

  private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
      moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

  /**
   * The two track-type delegates feed nullable properties; a missing key and an explicit null both
   * produce null.
   */
  private val nullableAudioTrackTypeAdapter: JsonAdapter<AudioTrackType?> =
      moshi.adapter(AudioTrackType::class.java, emptySet(), "playlistAudioTrackType")

  private val nullableTimedTextTrackTypeAdapter: JsonAdapter<TimedTextTrackType?> =
      moshi.adapter(TimedTextTrackType::class.java, emptySet(), "playlistTimedTextTrackType")

  /**
   * playbackMode and screenOrientation are stored without null checks.
   */
  private val nullablePlaybackModeAdapter: JsonAdapter<PlaybackMode?> =
      moshi.adapter(PlaybackMode::class.java, emptySet(), "playbackMode")

  private val nullableScreenOrientationAdapter: JsonAdapter<ScreenOrientation?> =
      moshi.adapter(ScreenOrientation::class.java, emptySet(), "screenOrientation")

  /**
   * playbackIntent must be present and non-null, as fromJson enforces.
   */
  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
      moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

  @Volatile
  private var constructorRef: Constructor<PlaybackHeartbeatEventData>? = null

  /**
   * Returns a fixed label naming the target type, which shows up in Moshi's debug and error
   * output; 48 is only the builder's starting capacity.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PlaybackHeartbeatEventData").append(')') }

  /**
   * The reader must be positioned at the start of an object. Values are collected into locals in
   * any key order and checked for presence only after the closing brace, and then exactly one
   * constructor path is taken.
   */
  public override fun fromJson(reader: JsonReader): PlaybackHeartbeatEventData {
    // Locals are nullable even for required properties so that, after the loop, null means the key
    // never appeared. An explicit JSON null for a required key is rejected earlier, inside the
    // loop.
    var productType: ProductType? = null
    var playbackDuration: Long? = null
    var playbackState: PlaybackState? = null
    var totalVst: Long? = null
    var videoStartTimestamp: Long? = null
    var bufferSegmentDuration: Long? = null
    var mediaBytesDownloaded: Long? = null
    var mediaDownloadTotalTime: Long? = null
    var mediaDownloadTotalCount: Int? = null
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
    var currentThroughput: Long? = null
    var cpuPercentage: Int? = null
    var freeMemory: Int? = null
    var seekableRangeEndProgramDateTime: Long? = null
    var isLiveEdge: Boolean? = null
    var artificialDelay: Boolean? = null
    var artificialDelayDuration: Int? = null
    var contentKeys: Map<String, String>? = null
    var clientGroupIds: String? = null
    var serverGroupIds: String? = null
    var sampleType: HeartbeatSampleType? = null
    var playlistAudioChannels: Int? = null
    var playlistAudioCodec: String? = null
    var playlistAudioLanguage: String? = null
    var playlistAudioName: String? = null
    var playlistSubtitleLanguage: String? = null
    var playlistSubtitleName: String? = null
    var subtitleVisibility: Boolean? = null
    var monotonicTimestamp: Int? = null
    var adInsertionType: AdInsertionType? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var adSessionId: String? = null
    var adPodPlacement: AdPodPlacement? = null
    var adPodData: AdPodData? = null
    var adSlotData: AdSlotData? = null
    var adPlayheadPosition: Int? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var localMedia: Boolean? = null
    var interactionId: String? = null
    var playlistAudioTrackType: AudioTrackType? = null
    var playlistTimedTextTrackType: TimedTextTrackType? = null
    var mediaFetchSucceeded: Boolean? = null
    var playbackMode: PlaybackMode? = null
    var screenOrientation: ScreenOrientation? = null
    var maxAttainedBitrate: Int? = null
    var loopCount: Int? = null
    var programBoundaryInfoBlock: String? = null
    var preloaded: Boolean? = null
    var playbackIntent: PlaybackIntent? = null
    var playbackLocation: String? = null
    // Default-value mask for parameters 32..63; a cleared bit means the value was read.
    var mask0 = -1
    // beginObject throws if the next token is not an object start, so a top-level JSON null fails
    // here unless this adapter is wrapped with nullSafe().
    reader.beginObject()
    // Keys may arrive in any order. A repeated key overwrites the earlier value, so the last
    // occurrence wins.
    while (reader.hasNext()) {
      // selectName matches the next name against the prepared options and returns its index, or -1
      // for a name that is not in the list.
      when (reader.selectName(options)) {
        // Each required key follows the same pattern: a null from the delegate throws
        // unexpectedNull at once, naming the property, the JSON key (identical here) and the
        // reader's path.
        0 -> {
            productType = productTypeAdapter.fromJson(reader) ?: throw
                unexpectedNull("productType", "productType", reader)
        }
        1 -> {
            playbackDuration = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("playbackDuration", "playbackDuration", reader)
        }
        2 -> {
            playbackState = playbackStateAdapter.fromJson(reader) ?: throw
                unexpectedNull("playbackState", "playbackState", reader)
        }
        // totalVst shares longAdapter with the other required Long keys, so a non-numeric value
        // fails inside the delegate before the null check is reached.
        3 -> {
            totalVst = longAdapter.fromJson(reader) ?: throw unexpectedNull("totalVst",
                "totalVst", reader)
        }
        4 -> {
            videoStartTimestamp = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("videoStartTimestamp", "videoStartTimestamp", reader)
        }
        5 -> {
            bufferSegmentDuration = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("bufferSegmentDuration", "bufferSegmentDuration", reader)
        }
        6 -> {
            mediaBytesDownloaded = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("mediaBytesDownloaded", "mediaBytesDownloaded", reader)
        }
        7 -> {
            mediaDownloadTotalTime = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader)
        }
        8 -> {
            mediaDownloadTotalCount = intAdapter.fromJson(reader) ?: throw
                unexpectedNull("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader)
        }
        // playbackSessionId must be a non-null string; an empty string passes because only null is
        // checked.
        9 -> {
            playbackSessionId = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("playbackSessionId", "playbackSessionId", reader)
        }
        10 -> {
            playheadPosition = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("playheadPosition", "playheadPosition", reader)
        }
        11 -> {
            videoBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("videoBitrate",
                "videoBitrate", reader)
        }
        12 -> {
            videoAverageBitrate = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("videoAverageBitrate", "videoAverageBitrate", reader)
        }
        13 -> {
            audioBitrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("audioBitrate",
                "audioBitrate", reader)
        }
        14 -> {
            maxAllowedVideoBitrate = longAdapter.fromJson(reader) ?: throw
                unexpectedNull("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader)
        }
        // segmentPosition has no mask bit to clear, so an explicit null and an absent key both
        // give it a null argument.
        15 -> segmentPosition = nullableLongAdapter.fromJson(reader)
        16 -> {
            cdnName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cdnName", "cdnName",
                reader)
        }
        17 -> {
            periodType = periodTypeAdapter.fromJson(reader) ?: throw unexpectedNull("periodType",
                "periodType", reader)
        }
        18 -> {
            presentationType = presentationTypeAdapter.fromJson(reader) ?: throw
                unexpectedNull("presentationType", "presentationType", reader)
        }
        19 -> {
            networkType = networkTypeAdapter.fromJson(reader) ?: throw unexpectedNull("networkType",
                "networkType", reader)
        }
        // Keys 20 to 27 are all nullable and unchecked; a missing key leaves the local at null.
        20 -> liveLatencyAmount = nullableLongAdapter.fromJson(reader)
        21 -> currentThroughput = nullableLongAdapter.fromJson(reader)
        22 -> cpuPercentage = nullableIntAdapter.fromJson(reader)
        23 -> freeMemory = nullableIntAdapter.fromJson(reader)
        24 -> seekableRangeEndProgramDateTime = nullableLongAdapter.fromJson(reader)
        25 -> isLiveEdge = nullableBooleanAdapter.fromJson(reader)
        26 -> artificialDelay = nullableBooleanAdapter.fromJson(reader)
        27 -> artificialDelayDuration = nullableIntAdapter.fromJson(reader)
        // contentKeys is the only required map, so an absent key later fails with missingProperty.
        28 -> {
            contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw
                unexpectedNull("contentKeys", "contentKeys", reader)
        }
        // clientGroupIds and serverGroupIds are plain nullable strings; no splitting or parsing
        // happens here.
        29 -> clientGroupIds = nullableStringAdapter.fromJson(reader)
        30 -> serverGroupIds = nullableStringAdapter.fromJson(reader)
        31 -> {
            sampleType = heartbeatSampleTypeAdapter.fromJson(reader) ?: throw
                unexpectedNull("sampleType", "sampleType", reader)
        }
        // playlistAudioChannels and the keys after it fall in the range covered by mask0 (bit =
        // parameter index − 32), yet reading them clears no bit. Only the playbackLocation branch
        // touches the mask.
        32 -> playlistAudioChannels = nullableIntAdapter.fromJson(reader)
        33 -> playlistAudioCodec = nullableStringAdapter.fromJson(reader)
        34 -> playlistAudioLanguage = nullableStringAdapter.fromJson(reader)
        35 -> playlistAudioName = nullableStringAdapter.fromJson(reader)
        36 -> playlistSubtitleLanguage = nullableStringAdapter.fromJson(reader)
        37 -> playlistSubtitleName = nullableStringAdapter.fromJson(reader)
        // subtitleVisibility is required even though it sits among nullable playlist keys, so
        // omitting it fails the whole read.
        38 -> {
            subtitleVisibility = booleanAdapter.fromJson(reader) ?: throw
                unexpectedNull("subtitleVisibility", "subtitleVisibility", reader)
        }
        39 -> monotonicTimestamp = nullableIntAdapter.fromJson(reader)
        40 -> {
            adInsertionType = adInsertionTypeAdapter.fromJson(reader) ?: throw
                unexpectedNull("adInsertionType", "adInsertionType", reader)
        }
        // hasSlugs goes through the primitive Boolean delegate and the null check, so it must be
        // present.
        41 -> {
            hasSlugs = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasSlugs",
                "hasSlugs", reader)
        }
        42 -> subscriptionType = nullableStringAdapter.fromJson(reader)
        43 -> adSessionId = nullableStringAdapter.fromJson(reader)
        44 -> adPodPlacement = nullableAdPodPlacementAdapter.fromJson(reader)
        45 -> adPodData = nullableAdPodDataAdapter.fromJson(reader)
        46 -> adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
        47 -> adPlayheadPosition = nullableIntAdapter.fromJson(reader)
        // videoPlayerName and videoPlayerVersion are both required strings.
        48 -> {
            videoPlayerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("videoPlayerName",
                "videoPlayerName", reader)
        }
        49 -> {
            videoPlayerVersion = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        50 -> {
            localMedia = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("localMedia",
                "localMedia", reader)
        }
        // interactionId is nullable and has no default bit, so absence gives null.
        51 -> interactionId = nullableStringAdapter.fromJson(reader)
        52 -> playlistAudioTrackType = nullableAudioTrackTypeAdapter.fromJson(reader)
        53 -> playlistTimedTextTrackType = nullableTimedTextTrackTypeAdapter.fromJson(reader)
        54 -> {
            mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw
                unexpectedNull("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        // playbackMode and screenOrientation keep null when absent or explicitly null.
        55 -> playbackMode = nullablePlaybackModeAdapter.fromJson(reader)
        56 -> screenOrientation = nullableScreenOrientationAdapter.fromJson(reader)
        // maxAttainedBitrate is required even though loopCount, which follows it, is nullable.
        57 -> {
            maxAttainedBitrate = intAdapter.fromJson(reader) ?: throw
                unexpectedNull("maxAttainedBitrate", "maxAttainedBitrate", reader)
        }
        58 -> loopCount = nullableIntAdapter.fromJson(reader)
        59 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        60 -> {
            preloaded = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("preloaded",
                "preloaded", reader)
        }
        // playbackIntent is the last required key; a read without it fails after endObject.
        61 -> {
            playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw
                unexpectedNull("playbackIntent", "playbackIntent", reader)
        }
        // Reading playbackLocation clears bit 30 of mask0, the bit for parameter 62 (32 + 30). The
        // bit is cleared even when the JSON value is null, so an explicit null reaches the
        // constructor as null instead of being replaced by the declared default.
        62 -> {
            playbackLocation = nullableStringAdapter.fromJson(reader)
            // Worked example: -1 is 0xffffffff, and 0xffffffff and 0xbfffffff gives 0xbfffffff,
            // the exact value tested after the loop. A repeated key leaves the value unchanged.
            mask0 = mask0 and 0xbfffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the name and skipValue discards the whole value, including nested
          // objects or arrays, so extra keys do not fail the read unless the reader was set to
          // fail on unknown names.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; presence checks for required keys happen only after this, in the
    // constructor arguments.
    reader.endObject()
    // Because only the playbackLocation branch changes mask0, the mask holds either -1 or
    // 0xbfffffff here. 0xbfffffff means playbackLocation was read and the direct call can supply
    // every parameter it needs; -1 means playbackLocation must take its declared default.
    if (mask0 == 0xbfffffff.toInt()) {
      // Required values are unwrapped in parameter order, so when several are missing the
      // exception names the first one in this list, starting with productType. The three map-typed
      // parameters after playbackLocation are left out of the call and so take their declared
      // defaults.
      return PlaybackHeartbeatEventData(
          productType = productType ?: throw missingProperty("productType", "productType", reader),
          playbackDuration = playbackDuration ?: throw missingProperty("playbackDuration",
              "playbackDuration", reader),
          playbackState = playbackState ?: throw missingProperty("playbackState", "playbackState",
              reader),
          totalVst = totalVst ?: throw missingProperty("totalVst", "totalVst", reader),
          videoStartTimestamp = videoStartTimestamp ?: throw missingProperty("videoStartTimestamp",
              "videoStartTimestamp", reader),
          bufferSegmentDuration = bufferSegmentDuration ?: throw
              missingProperty("bufferSegmentDuration", "bufferSegmentDuration", reader),
          mediaBytesDownloaded = mediaBytesDownloaded ?: throw
              missingProperty("mediaBytesDownloaded", "mediaBytesDownloaded", reader),
          mediaDownloadTotalTime = mediaDownloadTotalTime ?: throw
              missingProperty("mediaDownloadTotalTime", "mediaDownloadTotalTime", reader),
          mediaDownloadTotalCount = mediaDownloadTotalCount ?: throw
              missingProperty("mediaDownloadTotalCount", "mediaDownloadTotalCount", reader),
          playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
              "playbackSessionId", reader),
          playheadPosition = playheadPosition ?: throw missingProperty("playheadPosition",
              "playheadPosition", reader),
          videoBitrate = videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate",
              reader),
          videoAverageBitrate = videoAverageBitrate ?: throw
              missingProperty("videoAverageBitrate", "videoAverageBitrate", reader),
          audioBitrate = audioBitrate ?: throw missingProperty("audioBitrate", "audioBitrate", reader),
          maxAllowedVideoBitrate = maxAllowedVideoBitrate ?: throw
              missingProperty("maxAllowedVideoBitrate", "maxAllowedVideoBitrate", reader),
          segmentPosition = segmentPosition,
          cdnName = cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
          periodType = periodType ?: throw missingProperty("periodType", "periodType", reader),
          presentationType = presentationType ?: throw missingProperty("presentationType",
              "presentationType", reader),
          networkType = networkType ?: throw missingProperty("networkType", "networkType", reader),
          liveLatencyAmount = liveLatencyAmount,
          currentThroughput = currentThroughput,
          cpuPercentage = cpuPercentage,
          freeMemory = freeMemory,
          seekableRangeEndProgramDateTime = seekableRangeEndProgramDateTime,
          isLiveEdge = isLiveEdge,
          artificialDelay = artificialDelay,
          artificialDelayDuration = artificialDelayDuration,
          contentKeys = contentKeys ?: throw missingProperty("contentKeys", "contentKeys", reader),
          clientGroupIds = clientGroupIds,
          serverGroupIds = serverGroupIds,
          sampleType = sampleType ?: throw missingProperty("sampleType", "sampleType", reader),
          playlistAudioChannels = playlistAudioChannels,
          playlistAudioCodec = playlistAudioCodec,
          playlistAudioLanguage = playlistAudioLanguage,
          playlistAudioName = playlistAudioName,
          playlistSubtitleLanguage = playlistSubtitleLanguage,
          playlistSubtitleName = playlistSubtitleName,
          subtitleVisibility = subtitleVisibility ?: throw
              missingProperty("subtitleVisibility", "subtitleVisibility", reader),
          monotonicTimestamp = monotonicTimestamp,
          adInsertionType = adInsertionType ?: throw
              missingProperty("adInsertionType", "adInsertionType", reader),
          hasSlugs = hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
          subscriptionType = subscriptionType,
          adSessionId = adSessionId,
          adPodPlacement = adPodPlacement,
          adPodData = adPodData,
          adSlotData = adSlotData,
          adPlayheadPosition = adPlayheadPosition,
          videoPlayerName = videoPlayerName ?: throw missingProperty("videoPlayerName",
              "videoPlayerName", reader),
          videoPlayerVersion = videoPlayerVersion ?: throw missingProperty("videoPlayerVersion",
              "videoPlayerVersion", reader),
          localMedia = localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
          interactionId = interactionId,
          playlistAudioTrackType = playlistAudioTrackType,
          playlistTimedTextTrackType = playlistTimedTextTrackType,
          mediaFetchSucceeded = mediaFetchSucceeded ?: throw
              missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader),
          playbackMode = playbackMode,
          screenOrientation = screenOrientation,
          maxAttainedBitrate = maxAttainedBitrate ?: throw
              missingProperty("maxAttainedBitrate", "maxAttainedBitrate", reader),
          loopCount = loopCount,
          programBoundaryInfoBlock = programBoundaryInfoBlock,
          preloaded = preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
          playbackIntent = playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent",
              reader),
          playbackLocation = playbackLocation
      )
    } else {
      // Some defaulted parameters are missing, so use the synthetic default-arguments constructor.
      val localConstructor: Constructor<PlaybackHeartbeatEventData> = this.constructorRef ?:
          PlaybackHeartbeatEventData::class.java.getDeclaredConstructor(ProductType::class.java,
          Long::class.javaPrimitiveType, PlaybackState::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaObjectType, String::class.java, PeriodType::class.java,
          PresentationType::class.java, NetworkType::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Long::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaObjectType, MutableMap::class.java,
          String::class.java, String::class.java, HeartbeatSampleType::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType, AdInsertionType::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          AdPodPlacement::class.java, AdPodData::class.java, AdSlotData::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, AudioTrackType::class.java,
          TimedTextTrackType::class.java, Boolean::class.javaPrimitiveType,
          PlaybackMode::class.java, ScreenOrientation::class.java, Int::class.javaPrimitiveType,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
          PlaybackIntent::class.java, String::class.java, MutableMap::class.java,
          MutableMap::class.java, MutableMap::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the parameter types passed to getDeclaredConstructor, and adding a
      // property means updating both lists. After playbackLocation come null for the three maps,
      // then one mask each for parameters 0–31, 32–63 and 64 onward, then null for the marker. In
      // Kotlin's default-arguments constructor a set bit selects the default. mask0 is -1 here, so
      // bit 30 defaults playbackLocation and bit 31 covers the first map, while the last -1 covers
      // the remaining two. Exceptions thrown by the constructor arrive wrapped in
      // InvocationTargetException on this path.
      return localConstructor.newInstance(
          productType ?: throw missingProperty("productType", "productType", reader),
          playbackDuration ?: throw missingProperty("playbackDuration", "playbackDuration", reader),
          playbackState ?: throw missingProperty("playbackState", "playbackState", reader),
          totalVst ?: throw missingProperty("totalVst", "totalVst", reader),
          videoStartTimestamp ?: throw missingProperty("videoStartTimestamp",
              "videoStartTimestamp", reader),
          bufferSegmentDuration ?: throw missingProperty("bufferSegmentDuration",
              "bufferSegmentDuration", reader),
          mediaBytesDownloaded ?: throw missingProperty("mediaBytesDownloaded",
              "mediaBytesDownloaded", reader),
          mediaDownloadTotalTime ?: throw missingProperty("mediaDownloadTotalTime",
              "mediaDownloadTotalTime", reader),
          mediaDownloadTotalCount ?: throw missingProperty("mediaDownloadTotalCount",
              "mediaDownloadTotalCount", reader),
          playbackSessionId ?: throw missingProperty("playbackSessionId", "playbackSessionId",
              reader),
          playheadPosition ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
          videoBitrate ?: throw missingProperty("videoBitrate", "videoBitrate", reader),
          videoAverageBitrate ?: throw missingProperty("videoAverageBitrate",
              "videoAverageBitrate", reader),
          audioBitrate ?: throw missingProperty("audioBitrate", "audioBitrate", reader),
          maxAllowedVideoBitrate ?: throw missingProperty("maxAllowedVideoBitrate",
              "maxAllowedVideoBitrate", reader),
          segmentPosition,
          cdnName ?: throw missingProperty("cdnName", "cdnName", reader),
          periodType ?: throw missingProperty("periodType", "periodType", reader),
          presentationType ?: throw missingProperty("presentationType", "presentationType", reader),
          networkType ?: throw missingProperty("networkType", "networkType", reader),
          liveLatencyAmount,
          currentThroughput,
          cpuPercentage,
          freeMemory,
          seekableRangeEndProgramDateTime,
          isLiveEdge,
          artificialDelay,
          artificialDelayDuration,
          contentKeys ?: throw missingProperty("contentKeys", "contentKeys", reader),
          clientGroupIds,
          serverGroupIds,
          sampleType ?: throw missingProperty("sampleType", "sampleType", reader),
          playlistAudioChannels,
          playlistAudioCodec,
          playlistAudioLanguage,
          playlistAudioName,
          playlistSubtitleLanguage,
          playlistSubtitleName,
          subtitleVisibility ?: throw missingProperty("subtitleVisibility", "subtitleVisibility",
              reader),
          monotonicTimestamp,
          adInsertionType ?: throw missingProperty("adInsertionType", "adInsertionType", reader),
          hasSlugs ?: throw missingProperty("hasSlugs", "hasSlugs", reader),
          subscriptionType,
          adSessionId,
          adPodPlacement,
          adPodData,
          adSlotData,
          adPlayheadPosition,
          videoPlayerName ?: throw missingProperty("videoPlayerName", "videoPlayerName", reader),
          videoPlayerVersion ?: throw missingProperty("videoPlayerVersion", "videoPlayerVersion",
              reader),
          localMedia ?: throw missingProperty("localMedia", "localMedia", reader),
          interactionId,
          playlistAudioTrackType,
          playlistTimedTextTrackType,
          mediaFetchSucceeded ?: throw missingProperty("mediaFetchSucceeded",
              "mediaFetchSucceeded", reader),
          playbackMode,
          screenOrientation,
          maxAttainedBitrate ?: throw missingProperty("maxAttainedBitrate", "maxAttainedBitrate",
              reader),
          loopCount,
          programBoundaryInfoBlock,
          preloaded ?: throw missingProperty("preloaded", "preloaded", reader),
          playbackIntent ?: throw missingProperty("playbackIntent", "playbackIntent", reader),
          playbackLocation,
          null,
          null,
          null,
          -1,
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Writes one object with every key in the same order as options; nothing is written for the
   * three map-typed constructor parameters, so reading the output back gives them their declared
   * defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: PlaybackHeartbeatEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are handed to their delegates as null. Whether the key then appears with
    // a JSON null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    // Each name must be followed by exactly one value. Removing a value line while keeping its
    // name would make the next name call throw, because the writer refuses two names in a row.
    writer.name("productType")
    productTypeAdapter.toJson(writer, value_.productType)
    writer.name("playbackDuration")
    longAdapter.toJson(writer, value_.playbackDuration)
    writer.name("playbackState")
    playbackStateAdapter.toJson(writer, value_.playbackState)
    writer.name("totalVst")
    longAdapter.toJson(writer, value_.totalVst)
    writer.name("videoStartTimestamp")
    longAdapter.toJson(writer, value_.videoStartTimestamp)
    writer.name("bufferSegmentDuration")
    longAdapter.toJson(writer, value_.bufferSegmentDuration)
    writer.name("mediaBytesDownloaded")
    longAdapter.toJson(writer, value_.mediaBytesDownloaded)
    writer.name("mediaDownloadTotalTime")
    longAdapter.toJson(writer, value_.mediaDownloadTotalTime)
    writer.name("mediaDownloadTotalCount")
    intAdapter.toJson(writer, value_.mediaDownloadTotalCount)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("videoBitrate")
    longAdapter.toJson(writer, value_.videoBitrate)
    writer.name("videoAverageBitrate")
    longAdapter.toJson(writer, value_.videoAverageBitrate)
    writer.name("audioBitrate")
    longAdapter.toJson(writer, value_.audioBitrate)
    writer.name("maxAllowedVideoBitrate")
    longAdapter.toJson(writer, value_.maxAllowedVideoBitrate)
    writer.name("segmentPosition")
    // segmentPosition may be null; with serializeNulls off, its key is omitted and reads back as
    // null.
    nullableLongAdapter.toJson(writer, value_.segmentPosition)
    writer.name("cdnName")
    stringAdapter.toJson(writer, value_.cdnName)
    writer.name("periodType")
    periodTypeAdapter.toJson(writer, value_.periodType)
    writer.name("presentationType")
    presentationTypeAdapter.toJson(writer, value_.presentationType)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("liveLatencyAmount")
    nullableLongAdapter.toJson(writer, value_.liveLatencyAmount)
    writer.name("currentThroughput")
    nullableLongAdapter.toJson(writer, value_.currentThroughput)
    writer.name("cpuPercentage")
    nullableIntAdapter.toJson(writer, value_.cpuPercentage)
    writer.name("freeMemory")
    nullableIntAdapter.toJson(writer, value_.freeMemory)
    writer.name("seekableRangeEndProgramDateTime")
    nullableLongAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
    writer.name("isLiveEdge")
    nullableBooleanAdapter.toJson(writer, value_.isLiveEdge)
    writer.name("artificialDelay")
    nullableBooleanAdapter.toJson(writer, value_.artificialDelay)
    writer.name("artificialDelayDuration")
    nullableIntAdapter.toJson(writer, value_.artificialDelayDuration)
    writer.name("contentKeys")
    // contentKeys is never null, so the key always appears; an empty map is written as {}.
    mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
    writer.name("clientGroupIds")
    nullableStringAdapter.toJson(writer, value_.clientGroupIds)
    writer.name("serverGroupIds")
    nullableStringAdapter.toJson(writer, value_.serverGroupIds)
    writer.name("sampleType")
    heartbeatSampleTypeAdapter.toJson(writer, value_.sampleType)
    writer.name("playlistAudioChannels")
    nullableIntAdapter.toJson(writer, value_.playlistAudioChannels)
    writer.name("playlistAudioCodec")
    nullableStringAdapter.toJson(writer, value_.playlistAudioCodec)
    writer.name("playlistAudioLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistAudioLanguage)
    writer.name("playlistAudioName")
    nullableStringAdapter.toJson(writer, value_.playlistAudioName)
    writer.name("playlistSubtitleLanguage")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleLanguage)
    writer.name("playlistSubtitleName")
    nullableStringAdapter.toJson(writer, value_.playlistSubtitleName)
    writer.name("subtitleVisibility")
    // subtitleVisibility is a non-null Boolean, so it is always written as true or false.
    booleanAdapter.toJson(writer, value_.subtitleVisibility)
    writer.name("monotonicTimestamp")
    nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
    writer.name("adInsertionType")
    adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, value_.hasSlugs)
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
    writer.name("adPlayheadPosition")
    nullableIntAdapter.toJson(writer, value_.adPlayheadPosition)
    writer.name("videoPlayerName")
    stringAdapter.toJson(writer, value_.videoPlayerName)
    writer.name("videoPlayerVersion")
    stringAdapter.toJson(writer, value_.videoPlayerVersion)
    writer.name("localMedia")
    // localMedia, like the other required Booleans, is always present in the output.
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.name("interactionId")
    nullableStringAdapter.toJson(writer, value_.interactionId)
    writer.name("playlistAudioTrackType")
    nullableAudioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
    writer.name("playlistTimedTextTrackType")
    nullableTimedTextTrackTypeAdapter.toJson(writer, value_.playlistTimedTextTrackType)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
    writer.name("playbackMode")
    nullablePlaybackModeAdapter.toJson(writer, value_.playbackMode)
    writer.name("screenOrientation")
    nullableScreenOrientationAdapter.toJson(writer, value_.screenOrientation)
    writer.name("maxAttainedBitrate")
    // maxAttainedBitrate is written through the primitive Int delegate, matching the required
    // check on the read side.
    intAdapter.toJson(writer, value_.maxAttainedBitrate)
    writer.name("loopCount")
    nullableIntAdapter.toJson(writer, value_.loopCount)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
    writer.name("preloaded")
    booleanAdapter.toJson(writer, value_.preloaded)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, value_.playbackIntent)
    writer.name("playbackLocation")
    // Worked example: if playbackLocation is null and the writer drops nulls, the key is missing
    // when the output is read back. mask0 then stays -1, and fromJson takes the reflective path,
    // giving playbackLocation its declared default rather than null.
    nullableStringAdapter.toJson(writer, value_.playbackLocation)
    // Closes the object; the writer checks that it matches the beginObject call above.
    writer.endObject()
  }
}
