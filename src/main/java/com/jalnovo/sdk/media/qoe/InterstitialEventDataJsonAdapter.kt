/*
 * Converts InterstitialEventData to and from a JSON object with Moshi, one key per property. The
 * constructor resolves one adapter per property type from the given Moshi, and properties of the
 * same type share an adapter. fromJson matches each key to an index in a fixed name table and
 * hands the value to the matching adapter. It keeps the values in locals and builds the object
 * only once the whole object has been read, rejecting required properties that are null or absent.
 * toJson writes every property back in the same table order.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * Every adapter is looked up once, while the class is being built, so if the Moshi instance cannot
 * supply one of these types, construction fails instead of the first read.
 */
class InterstitialEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<InterstitialEventData>() {
  /**
   * Each name's position is the index that selectName returns, and the when branches in fromJson
   * are keyed by those indices; inserting or reordering a name here means renumbering the branches
   * (e.g. "cause" is index 14, "playbackIntent" index 21).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interstitialType", "interstitialActivity",
      "interstitialInsertionType", "interstitialPlacement", "interstitialId", "interstitialPlannedLength",
      "interstitialPlayhead", "errorData", "contentKeys", "interactionId", "monotonicTimestamp", "networkType",
      "playbackSessionId", "productType", "cause", "mediaFetchSucceeded", "videoPlayerName", "videoPlayerVersion",
      "hasSlugs", "subscriptionType", "programBoundaryInfoBlock", "playbackIntent")

  private val interstitialTypeAdapter: JsonAdapter<InterstitialType> = moshi.adapter(InterstitialType::class.java,
      unnamed.emptySet(), "interstitialType")

  private val interstitialActivityAdapter: JsonAdapter<InterstitialActivity> =
      moshi.adapter(InterstitialActivity::class.java, unnamed.emptySet(), "interstitialActivity")

  private val interstitialInsertionTypeAdapter: JsonAdapter<InterstitialInsertionType> =
      moshi.adapter(InterstitialInsertionType::class.java, unnamed.emptySet(), "interstitialInsertionType")

  private val interstitialPlacementAdapter: JsonAdapter<InterstitialPlacement> =
      moshi.adapter(InterstitialPlacement::class.java, unnamed.emptySet(), "interstitialPlacement")

  /**
   * Shared by interstitialId, videoPlayerName, videoPlayerVersion and programBoundaryInfoBlock;
   * the trailing name only labels the lookup and does not restrict which keys use the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, unnamed.emptySet(),
      "interstitialId")

  /**
   * A single Int adapter serves interstitialPlannedLength, interstitialPlayhead and
   * monotonicTimestamp; those three fields are required, so null results are rejected by the
   * checks in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, unnamed.emptySet(),
      "interstitialPlannedLength")

  private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> = moshi.adapter(AdErrorData::class.java,
      unnamed.emptySet(), "errorData")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
      ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      unnamed.emptySet(), "contentKeys")

  /**
   * Shared by interactionId, playbackSessionId and subscriptionType; all three are required, and
   * fromJson rejects a null result for each.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, unnamed.emptySet(),
      "interactionId")

  private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
      unnamed.emptySet(), "networkType")

  private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
      unnamed.emptySet(), "productType")

  private val nullableInterstitialEndedCauseAdapter: JsonAdapter<InterstitialEndedCause?> =
      moshi.adapter(InterstitialEndedCause::class.java, unnamed.emptySet(), "cause")

  /**
   * Shared by mediaFetchSucceeded and hasSlugs, both of which are required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      unnamed.emptySet(), "mediaFetchSucceeded")

  private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java,
      unnamed.emptySet(), "playbackIntent")

  /**
   * Every local starts as null, so after the loop a null required local can only mean its key
   * never appeared. If a key is repeated, each read overwrites the previous one, so the last
   * occurrence wins.
   */
  override fun fromJson(reader: JsonReader): InterstitialEventData {
    var interstitialType: InterstitialType? = null
    var interstitialActivity: InterstitialActivity? = null
    var interstitialInsertionType: InterstitialInsertionType? = null
    var interstitialPlacement: InterstitialPlacement? = null
    var interstitialId: String? = null
    var interstitialPlannedLength: Int? = null
    var interstitialPlayhead: Int? = null
    var errorData: AdErrorData? = null
    var contentKeys: Map<String, String>? = null
    var interactionId: String? = null
    var monotonicTimestamp: Int? = null
    var networkType: NetworkType? = null
    var playbackSessionId: String? = null
    var productType: ProductType? = null
    var cause: InterstitialEndedCause? = null
    var mediaFetchSucceeded: Boolean? = null
    var videoPlayerName: String? = null
    var videoPlayerVersion: String? = null
    var hasSlugs: Boolean? = null
    var subscriptionType: String? = null
    var programBoundaryInfoBlock: String? = null
    var playbackIntent: PlaybackIntent? = null
    // The next token must be the start of an object; a top-level array or primitive makes this
    // call fail before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means the key is not in the table; both the name and its value are skipped, so
          // unknown keys are ignored rather than rejected, and nested values are skipped whole.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interstitialType = interstitialTypeAdapter.fromJson(reader)
          // An explicit JSON null for a required property fails here with unexpectedNull, naming
          // the property and reader position. If the key is simply absent, the failure comes later
          // as missingProperty. Example: {"interstitialType":null} fails at this point.
          if (interstitialType == null) {
            throw JsonExceptions.unexpectedNull("interstitialType", "interstitialType",
                reader)
          }
        }
        1 -> {
          interstitialActivity = interstitialActivityAdapter.fromJson(reader)
          if (interstitialActivity == null) {
            throw JsonExceptions.unexpectedNull("interstitialActivity",
                "interstitialActivity", reader)
          }
        }
        2 -> {
          interstitialInsertionType = interstitialInsertionTypeAdapter.fromJson(reader)
          if (interstitialInsertionType == null) {
            throw JsonExceptions.unexpectedNull("interstitialInsertionType",
                "interstitialInsertionType", reader)
          }
        }
        3 -> {
          interstitialPlacement = interstitialPlacementAdapter.fromJson(reader)
          if (interstitialPlacement == null) {
            throw JsonExceptions.unexpectedNull("interstitialPlacement",
                "interstitialPlacement", reader)
          }
        }
        // Optional property: an absent key and an explicit null both leave it null. A later null
        // also overwrites an earlier string.
        4 -> interstitialId = nullableStringAdapter.fromJson(reader)
        5 -> {
          interstitialPlannedLength = intAdapter.fromJson(reader)
          if (interstitialPlannedLength == null) {
            throw JsonExceptions.unexpectedNull("interstitialPlannedLength",
                "interstitialPlannedLength", reader)
          }
        }
        6 -> {
          interstitialPlayhead = intAdapter.fromJson(reader)
          if (interstitialPlayhead == null) {
            throw JsonExceptions.unexpectedNull("interstitialPlayhead",
                "interstitialPlayhead", reader)
          }
        }
        // Optional like interstitialId; the nested object is decoded entirely by the AdErrorData
        // adapter, and a JSON null yields a null errorData.
        7 -> errorData = nullableAdErrorDataAdapter.fromJson(reader)
        8 -> {
          // contentKeys must be a JSON object whose values are strings; an empty object {} is
          // accepted and yields an empty map, but a null is rejected.
          contentKeys = mapOfStringStringAdapter.fromJson(reader)
          if (contentKeys == null) {
            throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
          }
        }
        9 -> {
          interactionId = stringAdapter.fromJson(reader)
          if (interactionId == null) {
            throw JsonExceptions.unexpectedNull("interactionId", "interactionId",
                reader)
          }
        }
        10 -> {
          monotonicTimestamp = intAdapter.fromJson(reader)
          if (monotonicTimestamp == null) {
            throw JsonExceptions.unexpectedNull("monotonicTimestamp",
                "monotonicTimestamp", reader)
          }
        }
        11 -> {
          networkType = networkTypeAdapter.fromJson(reader)
          if (networkType == null) {
            throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
          }
        }
        12 -> {
          playbackSessionId = stringAdapter.fromJson(reader)
          if (playbackSessionId == null) {
            throw JsonExceptions.unexpectedNull("playbackSessionId",
                "playbackSessionId", reader)
          }
        }
        13 -> {
          productType = productTypeAdapter.fromJson(reader)
          if (productType == null) {
            throw JsonExceptions.unexpectedNull("productType", "productType", reader)
          }
        }
        // cause is optional, so a missing or null value is passed to the constructor as null.
        14 -> cause = nullableInterstitialEndedCauseAdapter.fromJson(reader)
        15 -> {
          mediaFetchSucceeded = booleanAdapter.fromJson(reader)
          if (mediaFetchSucceeded == null) {
            throw JsonExceptions.unexpectedNull("mediaFetchSucceeded",
                "mediaFetchSucceeded", reader)
          }
        }
        16 -> videoPlayerName = nullableStringAdapter.fromJson(reader)
        17 -> videoPlayerVersion = nullableStringAdapter.fromJson(reader)
        18 -> {
          hasSlugs = booleanAdapter.fromJson(reader)
          if (hasSlugs == null) {
            throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
          }
        }
        19 -> {
          subscriptionType = stringAdapter.fromJson(reader)
          if (subscriptionType == null) {
            throw JsonExceptions.unexpectedNull("subscriptionType",
                "subscriptionType", reader)
          }
        }
        20 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
        21 -> {
          playbackIntent = playbackIntentAdapter.fromJson(reader)
          if (playbackIntent == null) {
            throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent",
                reader)
          }
        }
      }
    }
    // Missing keys are checked only after the closing brace has been consumed, so keys may arrive
    // in any order; for example, playbackIntent first and interstitialType last still succeeds.
    // Each elvis throw stops at the first missing required property, in constructor-argument
    // order.
    reader.endObject()
    // The remaining constructor parameters keep their default values.
    return InterstitialEventData(
        interstitialType ?: throw JsonExceptions.missingProperty("interstitialType", "interstitialType", reader),
        interstitialActivity ?: throw JsonExceptions.missingProperty("interstitialActivity",
            "interstitialActivity", reader),
        interstitialInsertionType ?: throw JsonExceptions.missingProperty("interstitialInsertionType",
            "interstitialInsertionType", reader),
        interstitialPlacement ?: throw JsonExceptions.missingProperty("interstitialPlacement",
            "interstitialPlacement", reader),
        interstitialId,
        interstitialPlannedLength ?: throw JsonExceptions.missingProperty("interstitialPlannedLength",
            "interstitialPlannedLength", reader),
        interstitialPlayhead ?: throw JsonExceptions.missingProperty("interstitialPlayhead",
            "interstitialPlayhead", reader),
        errorData,
        contentKeys ?: throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader),
        interactionId ?: throw JsonExceptions.missingProperty("interactionId", "interactionId", reader),
        monotonicTimestamp ?: throw JsonExceptions.missingProperty("monotonicTimestamp", "monotonicTimestamp",
            reader),
        networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType", reader),
        playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId",
            reader),
        productType ?: throw JsonExceptions.missingProperty("productType", "productType", reader),
        cause,
        mediaFetchSucceeded ?: throw JsonExceptions.missingProperty("mediaFetchSucceeded",
            "mediaFetchSucceeded", reader),
        videoPlayerName,
        videoPlayerVersion,
        hasSlugs ?: throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader),
        subscriptionType ?: throw JsonExceptions.missingProperty("subscriptionType", "subscriptionType", reader),
        programBoundaryInfoBlock,
        playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader))
  }

  /**
   * Produces one object containing all 22 keys in table order, so output read back through
   * fromJson restores the same property values.
   */
  override fun toJson(writer: JsonWriter, interstitialEventData: InterstitialEventData?) {
    if (interstitialEventData == null) {
      // reportNullValue receives the message; if it returns, this method returns without writing
      // anything, so a null value produces no tokens at all.
      NullChecks.reportNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("interstitialType")
    interstitialTypeAdapter.toJson(writer, interstitialEventData.interstitialType)
    writer.name("interstitialActivity")
    interstitialActivityAdapter.toJson(writer, interstitialEventData.interstitialActivity)
    writer.name("interstitialInsertionType")
    interstitialInsertionTypeAdapter.toJson(writer, interstitialEventData.interstitialInsertionType)
    writer.name("interstitialPlacement")
    interstitialPlacementAdapter.toJson(writer, interstitialEventData.interstitialPlacement)
    writer.name("interstitialId")
    // Nullable properties go to nullable-typed adapters, which accept a null value, so this method
    // has no null checks of its own.
    nullableStringAdapter.toJson(writer, interstitialEventData.interstitialId)
    writer.name("interstitialPlannedLength")
    intAdapter.toJson(writer, interstitialEventData.interstitialPlannedLength)
    writer.name("interstitialPlayhead")
    intAdapter.toJson(writer, interstitialEventData.interstitialPlayhead)
    writer.name("errorData")
    nullableAdErrorDataAdapter.toJson(writer, interstitialEventData.errorData)
    writer.name("contentKeys")
    // The map is written as a nested JSON object; keys and values are strings on both the read and
    // write paths.
    mapOfStringStringAdapter.toJson(writer, interstitialEventData.contentKeys)
    writer.name("interactionId")
    stringAdapter.toJson(writer, interstitialEventData.interactionId)
    writer.name("monotonicTimestamp")
    intAdapter.toJson(writer, interstitialEventData.monotonicTimestamp)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, interstitialEventData.networkType)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, interstitialEventData.playbackSessionId)
    writer.name("productType")
    productTypeAdapter.toJson(writer, interstitialEventData.productType)
    writer.name("cause")
    nullableInterstitialEndedCauseAdapter.toJson(writer, interstitialEventData.cause)
    writer.name("mediaFetchSucceeded")
    booleanAdapter.toJson(writer, interstitialEventData.mediaFetchSucceeded)
    writer.name("videoPlayerName")
    nullableStringAdapter.toJson(writer, interstitialEventData.videoPlayerName)
    writer.name("videoPlayerVersion")
    nullableStringAdapter.toJson(writer, interstitialEventData.videoPlayerVersion)
    writer.name("hasSlugs")
    booleanAdapter.toJson(writer, interstitialEventData.hasSlugs)
    writer.name("subscriptionType")
    stringAdapter.toJson(writer, interstitialEventData.subscriptionType)
    writer.name("programBoundaryInfoBlock")
    nullableStringAdapter.toJson(writer, interstitialEventData.programBoundaryInfoBlock)
    writer.name("playbackIntent")
    playbackIntentAdapter.toJson(writer, interstitialEventData.playbackIntent)
    writer.endObject()
  }

  override fun toString(): String {
    // 43 is the exact length of the appended label: 20 characters before the parenthesis, 21 for
    // the class name and 2 for the parentheses, so the builder never has to grow.
    val capacity = 43
    val message = StringBuilder(capacity)
    message.append("GeneratedJsonAdapter(InterstitialEventData)")
    return message.toString()
  }
}
