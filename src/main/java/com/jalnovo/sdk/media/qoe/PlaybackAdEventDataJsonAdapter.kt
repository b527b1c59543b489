/*
 * Converts PlaybackAdEventData to and from Moshi JSON, field by field. The constructor asks the
 * Moshi instance for one delegate adapter per property type. fromJson matches each JSON name
 * against a fixed name table by index, decodes the value with the matching delegate, and holds it
 * in a local nullable variable; the object is built only after the closing brace. toJson writes
 * the same 27 names in the same order. Required properties are checked in two places: an explicit
 * JSON null fails as soon as it is read, and an absent key fails after the object is closed.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdStartupData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullValueErrors
import unnamed.ParameterizedTypes
import unnamed.emptySet

class PlaybackAdEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackAdEventData>() {
    /**
     * Name table for selectName, which returns a name's position in this list, so the order here
     * must match the numbered branches in fromJson. For example, "cause" sits at position 7 and is
     * handled by branch 7. Inserting or reordering a name without renumbering the branches would
     * send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("adActivity", "adSessionId", "adInsertionType", "hasSlugs", "subscriptionType",
            "serverRequest", "mediaSegmentType", "cause", "adPodPlacement", "adPodData", "adSlotData",
            "adVideoData", "adAudioData", "adSubtitleData", "adStartupData", "adErrorData",
            "playbackSessionId", "productType", "networkType", "monotonicTimestamp", "contentKeys",
            "videoPlayerName", "videoPlayerVersion", "interactionId", "mediaFetchSucceeded",
            "programBoundaryInfoBlock", "playbackIntent")

    /**
     * Each delegate below is looked up once, when the adapter is constructed, and reused for every
     * read and write. The trailing string names the property the delegate is requested for.
     */
    private val adActivityAdapter: JsonAdapter<AdActivity> = moshi.adapter(AdActivity::class.java,
        emptySet(), "adActivity")

    /**
     * One adapter serves all five required String properties: adSessionId, subscriptionType,
     * playbackSessionId, videoPlayerName and videoPlayerVersion. It is not only for the property
     * named in the label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adSessionId")

    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType> =
        moshi.adapter(AdInsertionType::class.java, emptySet(), "adInsertionType")

    /**
     * Primitive boolean adapter shared by hasSlugs and mediaFetchSucceeded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasSlugs")

    /**
     * The adapters typed with a trailing ? are the ones whose results fromJson stores without a
     * null check. An explicit JSON null or an absent key leaves those properties null.
     */
    private val nullableServerRequestAdapter: JsonAdapter<ServerRequest?> =
        moshi.adapter(ServerRequest::class.java, emptySet(), "serverRequest")

    private val nullableMediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType?> =
        moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    private val nullablePlaybackExitedCauseAdapter: JsonAdapter<PlaybackExitedCause?> =
        moshi.adapter(PlaybackExitedCause::class.java, emptySet(), "cause")

    /**
     * adPodPlacement is required even though it sits among the optional ad-detail blocks.
     */
    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
        moshi.adapter(AdPodPlacement::class.java, emptySet(), "adPodPlacement")

    private val nullableAdPodDataAdapter: JsonAdapter<AdPodData?> =
        moshi.adapter(AdPodData::class.java, emptySet(), "adPodData")

    private val nullableAdSlotDataAdapter: JsonAdapter<AdSlotData?> =
        moshi.adapter(AdSlotData::class.java, emptySet(), "adSlotData")

    private val nullableAdVideoDataAdapter: JsonAdapter<AdVideoData?> =
        moshi.adapter(AdVideoData::class.java, emptySet(), "adVideoData")

    private val nullableAdAudioDataAdapter: JsonAdapter<AdAudioData?> =
        moshi.adapter(AdAudioData::class.java, emptySet(), "adAudioData")

    private val nullableAdSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
        moshi.adapter(AdSubtitleData::class.java, emptySet(), "adSubtitleData")

    private val nullableAdStartupDataAdapter: JsonAdapter<AdStartupData?> =
        moshi.adapter(AdStartupData::class.java, emptySet(), "adStartupData")

    private val nullableAdErrorDataAdapter: JsonAdapter<AdErrorData?> =
        moshi.adapter(AdErrorData::class.java, emptySet(), "adErrorData")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    private val networkTypeAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java,
        emptySet(), "networkType")

    /**
     * monotonicTimestamp is a Kotlin Int, so values are bounded by the 32-bit range, at most
     * 2147483647.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "monotonicTimestamp")

    /**
     * The map type is built with both type arguments set to String so the delegate matches the
     * declared Map<String, String> of contentKeys.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "contentKeys")

    /**
     * Same String class as stringAdapter but declared nullable. It is shared by interactionId and
     * programBoundaryInfoBlock, the only two String properties fromJson stores without a null
     * check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "interactionId")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Reads one JSON object in a single pass and then validates it. Keys may come in any order,
     * and unknown keys are skipped. If a key repeats, its later value overwrites the earlier one.
     * The result is returned only when all 15 required properties were present and non-null.
     */
    override fun fromJson(reader: JsonReader): PlaybackAdEventData {
        // Every local starts as null, meaning "not seen yet". For required properties this lets
        // the checks after endObject tell a missing key from a present one. For optional
        // properties, an absent key and an explicit null end up the same.
        var adActivity: AdActivity? = null
        var adSessionId: String? = null
        var adInsertionType: AdInsertionType? = null
        var hasSlugs: Boolean? = null
        var subscriptionType: String? = null
        var serverRequest: ServerRequest? = null
        var mediaSegmentType: MediaSegmentType? = null
        var cause: PlaybackExitedCause? = null
        var adPodPlacement: AdPodPlacement? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adVideoData: AdVideoData? = null
        var adAudioData: AdAudioData? = null
        var adSubtitleData: AdSubtitleData? = null
        var adStartupData: AdStartupData? = null
        var adErrorData: AdErrorData? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var networkType: NetworkType? = null
        var monotonicTimestamp: Int? = null
        var contentKeys: Map<String, String>? = null
        var videoPlayerName: String? = null
        var videoPlayerVersion: String? = null
        var interactionId: String? = null
        var mediaFetchSucceeded: Boolean? = null
        var programBoundaryInfoBlock: String? = null
        var playbackIntent: PlaybackIntent? = null
        // The input must be a JSON object. beginObject and endObject bracket the loop so the
        // reader ends just past the closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name when it matches the table and returns its index. When
            // nothing matches it returns -1 and leaves the name in place.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its value skipped. Without skipValue,
                    // the next hasNext/selectName would see a value where a name is expected and
                    // reading would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adActivity = adActivityAdapter.fromJson(reader)
                    if (adActivity == null) {
                        // An explicit null on a required key fails here, at the reader's current
                        // position. The missingProperty checks below cover only keys that never
                        // appeared.
                        throw JsonExceptions.unexpectedNull("adActivity", "adActivity", reader)
                    }
                }
                1 -> {
                    adSessionId = stringAdapter.fromJson(reader)
                    if (adSessionId == null) {
                        throw JsonExceptions.unexpectedNull("adSessionId", "adSessionId", reader)
                    }
                }
                2 -> {
                    adInsertionType = adInsertionTypeAdapter.fromJson(reader)
                    if (adInsertionType == null) {
                        throw JsonExceptions.unexpectedNull("adInsertionType", "adInsertionType", reader)
                    }
                }
                3 -> {
                    // The same boolean delegate reads mediaFetchSucceeded in branch 24. Both
                    // results go through the same null check.
                    hasSlugs = booleanAdapter.fromJson(reader)
                    if (hasSlugs == null) {
                        throw JsonExceptions.unexpectedNull("hasSlugs", "hasSlugs", reader)
                    }
                }
                4 -> {
                    // subscriptionType is decoded by the same delegate as adSessionId and gets the
                    // same null check.
                    subscriptionType = stringAdapter.fromJson(reader)
                    if (subscriptionType == null) {
                        throw JsonExceptions.unexpectedNull("subscriptionType", "subscriptionType", reader)
                    }
                }
                5 -> {
                    // Optional: null is stored as is. For example, "cause": null leaves cause
                    // null, while "adSessionId": null would already have thrown in branch 1.
                    serverRequest = nullableServerRequestAdapter.fromJson(reader)
                }
                6 -> {
                    mediaSegmentType = nullableMediaSegmentTypeAdapter.fromJson(reader)
                }
                7 -> {
                    cause = nullablePlaybackExitedCauseAdapter.fromJson(reader)
                }
                8 -> {
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader)
                    if (adPodPlacement == null) {
                        throw JsonExceptions.unexpectedNull("adPodPlacement", "adPodPlacement", reader)
                    }
                }
                9 -> {
                    // The seven ad-detail blocks in branches 9 to 15 are all optional and stored
                    // without checks.
                    adPodData = nullableAdPodDataAdapter.fromJson(reader)
                }
                10 -> {
                    adSlotData = nullableAdSlotDataAdapter.fromJson(reader)
                }
                11 -> {
                    adVideoData = nullableAdVideoDataAdapter.fromJson(reader)
                }
                12 -> {
                    adAudioData = nullableAdAudioDataAdapter.fromJson(reader)
                }
                13 -> {
                    adSubtitleData = nullableAdSubtitleDataAdapter.fromJson(reader)
                }
                14 -> {
                    adStartupData = nullableAdStartupDataAdapter.fromJson(reader)
                }
                15 -> {
                    adErrorData = nullableAdErrorDataAdapter.fromJson(reader)
                }
                16 -> {
                    // playbackSessionId is required and fails immediately on an explicit null,
                    // like the other stringAdapter fields.
                    playbackSessionId = stringAdapter.fromJson(reader)
                    if (playbackSessionId == null) {
                        throw JsonExceptions.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                    }
                }
                17 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw JsonExceptions.unexpectedNull("productType", "productType", reader)
                    }
                }
                18 -> {
                    networkType = networkTypeAdapter.fromJson(reader)
                    if (networkType == null) {
                        throw JsonExceptions.unexpectedNull("networkType", "networkType", reader)
                    }
                }
                19 -> {
                    // The decoded Int is boxed into the nullable local, so the null check below
                    // works the same as for the reference types.
                    monotonicTimestamp = intAdapter.fromJson(reader)
                    if (monotonicTimestamp == null) {
                        throw JsonExceptions.unexpectedNull("monotonicTimestamp",
                            "monotonicTimestamp", reader)
                    }
                }
                20 -> {
                    // contentKeys must be present and non-null, but an empty object {} passes and
                    // yields an empty map.
                    contentKeys = mapOfStringStringAdapter.fromJson(reader)
                    if (contentKeys == null) {
                        throw JsonExceptions.unexpectedNull("contentKeys", "contentKeys", reader)
                    }
                }
                21 -> {
                    videoPlayerName = stringAdapter.fromJson(reader)
                    if (videoPlayerName == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerName", "videoPlayerName", reader)
                    }
                }
                22 -> {
                    videoPlayerVersion = stringAdapter.fromJson(reader)
                    if (videoPlayerVersion == null) {
                        throw JsonExceptions.unexpectedNull("videoPlayerVersion",
                            "videoPlayerVersion", reader)
                    }
                }
                23 -> {
                    // interactionId is optional and shares the nullable String delegate with
                    // branch 25.
                    interactionId = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader)
                    if (mediaFetchSucceeded == null) {
                        throw JsonExceptions.unexpectedNull("mediaFetchSucceeded",
                            "mediaFetchSucceeded", reader)
                    }
                }
                25 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    // playbackIntent is the last name in the table and the last required check
                    // below.
                    playbackIntent = playbackIntentAdapter.fromJson(reader)
                    if (playbackIntent == null) {
                        throw JsonExceptions.unexpectedNull("playbackIntent", "playbackIntent", reader)
                    }
                }
            }
        }
        // The closing brace is consumed before the required checks run. A failure reported below
        // therefore points at the end of the object, not at a particular key.
        reader.endObject()

        // Required properties are checked in declaration order, and only the first missing one is
        // reported. For example, {"adSessionId":"x"} fails on adActivity even though 13 other
        // required keys are also absent.
        if (adActivity == null) {
            throw JsonExceptions.missingProperty("adActivity", "adActivity", reader)
        }
        if (adSessionId == null) {
            throw JsonExceptions.missingProperty("adSessionId", "adSessionId", reader)
        }
        if (adInsertionType == null) {
            throw JsonExceptions.missingProperty("adInsertionType", "adInsertionType", reader)
        }
        if (hasSlugs == null) {
            throw JsonExceptions.missingProperty("hasSlugs", "hasSlugs", reader)
        }
        if (subscriptionType == null) {
            throw JsonExceptions.missingProperty("subscriptionType", "subscriptionType", reader)
        }
        if (adPodPlacement == null) {
            throw JsonExceptions.missingProperty("adPodPlacement", "adPodPlacement", reader)
        }
        if (playbackSessionId == null) {
            throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", reader)
        }
        if (productType == null) {
            throw JsonExceptions.missingProperty("productType", "productType", reader)
        }
        if (networkType == null) {
            throw JsonExceptions.missingProperty("networkType", "networkType", reader)
        }
        // The check on the boxed Int is needed because the missing-key case is the only way
        // monotonicTimestamp can still be null here.
        if (monotonicTimestamp == null) {
            throw JsonExceptions.missingProperty("monotonicTimestamp", "monotonicTimestamp", reader)
        }
        if (contentKeys == null) {
            throw JsonExceptions.missingProperty("contentKeys", "contentKeys", reader)
        }
        if (videoPlayerName == null) {
            throw JsonExceptions.missingProperty("videoPlayerName", "videoPlayerName", reader)
        }
        if (videoPlayerVersion == null) {
            throw JsonExceptions.missingProperty("videoPlayerVersion", "videoPlayerVersion", reader)
        }
        // mediaFetchSucceeded is the only required property that sits after an optional one
        // (interactionId) in the table.
        if (mediaFetchSucceeded == null) {
            throw JsonExceptions.missingProperty("mediaFetchSucceeded", "mediaFetchSucceeded", reader)
        }
        if (playbackIntent == null) {
            throw JsonExceptions.missingProperty("playbackIntent", "playbackIntent", reader)
        }
        // After the checks above, every required local is smart-cast to non-null. Optional locals
        // pass through as null when absent.
        return PlaybackAdEventData(
            adActivity = adActivity,
            adSessionId = adSessionId,
            adInsertionType = adInsertionType,
            hasSlugs = hasSlugs,
            subscriptionType = subscriptionType,
            serverRequest = serverRequest,
            mediaSegmentType = mediaSegmentType,
            cause = cause,
            adPodPlacement = adPodPlacement,
            adPodData = adPodData,
            adSlotData = adSlotData,
            adVideoData = adVideoData,
            adAudioData = adAudioData,
            adSubtitleData = adSubtitleData,
            adStartupData = adStartupData,
            adErrorData = adErrorData,
            playbackSessionId = playbackSessionId,
            productType = productType,
            networkType = networkType,
            monotonicTimestamp = monotonicTimestamp,
            contentKeys = contentKeys,
            videoPlayerName = videoPlayerName,
            videoPlayerVersion = videoPlayerVersion,
            interactionId = interactionId,
            mediaFetchSucceeded = mediaFetchSucceeded,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent
        )
    }

    /**
     * Writes one JSON object containing every property, in the same order as the name table. Each
     * name is followed by its delegate's output, so the output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackAdEventData?) {
        // A non-null value is written out and the method returns early. A null value falls through
        // to the error below instead of emitting JSON null.
        if (value_ != null) {
            writer.beginObject()
            writer.name("adActivity")
            adActivityAdapter.toJson(writer, value_.adActivity)
            writer.name("adSessionId")
            stringAdapter.toJson(writer, value_.adSessionId)
            writer.name("adInsertionType")
            adInsertionTypeAdapter.toJson(writer, value_.adInsertionType)
            writer.name("hasSlugs")
            booleanAdapter.toJson(writer, value_.hasSlugs)
            writer.name("subscriptionType")
            stringAdapter.toJson(writer, value_.subscriptionType)
            // Optional properties are still named here. Whether a null value appears in the output
            // is left to the writer's own null handling.
            writer.name("serverRequest")
            nullableServerRequestAdapter.toJson(writer, value_.serverRequest)
            writer.name("mediaSegmentType")
            nullableMediaSegmentTypeAdapter.toJson(writer, value_.mediaSegmentType)
            writer.name("cause")
            nullablePlaybackExitedCauseAdapter.toJson(writer, value_.cause)
            writer.name("adPodPlacement")
            adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
            writer.name("adPodData")
            nullableAdPodDataAdapter.toJson(writer, value_.adPodData)
            writer.name("adSlotData")
            nullableAdSlotDataAdapter.toJson(writer, value_.adSlotData)
            writer.name("adVideoData")
            nullableAdVideoDataAdapter.toJson(writer, value_.adVideoData)
            writer.name("adAudioData")
            nullableAdAudioDataAdapter.toJson(writer, value_.adAudioData)
            writer.name("adSubtitleData")
            nullableAdSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
            writer.name("adStartupData")
            nullableAdStartupDataAdapter.toJson(writer, value_.adStartupData)
            writer.name("adErrorData")
            nullableAdErrorDataAdapter.toJson(writer, value_.adErrorData)
            // Required String properties go through the same shared delegate used for reading.
            writer.name("playbackSessionId")
            stringAdapter.toJson(writer, value_.playbackSessionId)
            writer.name("productType")
            productTypeAdapter.toJson(writer, value_.productType)
            writer.name("networkType")
            networkTypeAdapter.toJson(writer, value_.networkType)
            writer.name("monotonicTimestamp")
            // The Int is written through the same delegate used for reading, so it stays within
            // the range fromJson accepts.
            intAdapter.toJson(writer, value_.monotonicTimestamp)
            writer.name("contentKeys")
            // The map is written as a nested JSON object whose values are strings.
            mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
            writer.name("videoPlayerName")
            stringAdapter.toJson(writer, value_.videoPlayerName)
            writer.name("videoPlayerVersion")
            stringAdapter.toJson(writer, value_.videoPlayerVersion)
            writer.name("interactionId")
            nullableStringAdapter.toJson(writer, value_.interactionId)
            writer.name("mediaFetchSucceeded")
            booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
            writer.name("programBoundaryInfoBlock")
            nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
            writer.name("playbackIntent")
            playbackIntentAdapter.toJson(writer, value_.playbackIntent)
            // Closes the object opened at the start. A missing endObject would leave the writer
            // expecting more names.
            writer.endObject()
            return
        }
        // Reached only when value_ is null. This adapter rejects null outright, and the message
        // points to the nullSafe() wrapper as the way to write nullable values.
        NullValueErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Fixed label used when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PlaybackAdEventData)"
}
