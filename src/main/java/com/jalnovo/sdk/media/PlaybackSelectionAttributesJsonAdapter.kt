/*
 * Converts PlaybackSelectionAttributes to and from a JSON object of thirteen keys. fromJson
 * accepts keys in any order and sends each one through the options table to the adapter for its
 * declared type. It drops unknown keys and builds the object after endObject, with
 * assetInsertionStrategies as the only required value. toJson emits all thirteen keys in
 * declaration order through the same adapters. The hdrTypes property travels under the JSON key
 * videoRanges in both directions.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class PlaybackSelectionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionAttributes>() {
    /**
     * The index of each key must match the numbered when branches in fromJson, and "videoRanges"
     * at index 1 is the key that fills hdrTypes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audioTypes", "videoRanges", "resolution", "codecs",
        "protocol", "ads", "frameRates", "assetInsertionStrategies", "playbackInitiationContext",
        "slugDuration", "videoSegmentTypes", "maxSlideDuration", "promosSupported"
    )
    private val nullableListOfAudioTypeAdapter: JsonAdapter<List<AudioType>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, AudioType::class.java), emptySet(), "audioTypes")
    private val nullableListOfHdrTypeAdapter: JsonAdapter<List<HdrType>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, HdrType::class.java), emptySet(), "hdrTypes")
    private val nullableVideoResolutionAdapter: JsonAdapter<VideoResolution?> =
        moshi.adapter(VideoResolution::class.java, emptySet(), "resolution")
    private val nullableCodecAttributesAdapter: JsonAdapter<CodecAttributes?> =
        moshi.adapter(CodecAttributes::class.java, emptySet(), "codecs")
    private val nullableProtocolAdapter: JsonAdapter<Protocol?> = moshi.adapter(Protocol::class.java, emptySet(), "protocol")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ads")
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "frameRates")
    private val assetInsertionStrategiesAdapter: JsonAdapter<AssetInsertionStrategies> =
        moshi.adapter(AssetInsertionStrategies::class.java, emptySet(), "assetInsertionStrategies")
    private val nullablePlaybackInitiationContextAdapter: JsonAdapter<PlaybackInitiationContext?> =
        moshi.adapter(PlaybackInitiationContext::class.java, emptySet(), "playbackInitiationContext")
    private val nullableSlugDurationAdapter: JsonAdapter<SlugDuration?> =
        moshi.adapter(SlugDuration::class.java, emptySet(), "slugDuration")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "videoSegmentTypes")
    private val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> =
        moshi.adapter(SlideDuration::class.java, emptySet(), "maxSlideDuration")
    /**
     * The boxed java.lang.Boolean is requested instead of primitive boolean, so a JSON null can be
     * read and written for promosSupported.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promosSupported")

    override fun fromJson(reader: JsonReader): PlaybackSelectionAttributes {
        var audioTypes: List<AudioType>? = null
        var hdrTypes: List<HdrType>? = null
        var resolution: VideoResolution? = null
        var codecs: CodecAttributes? = null
        var protocol: Protocol? = null
        var ads: String? = null
        var frameRates: List<Double>? = null
        // This stays null only if the key never appeared, because an explicit null already throws
        // in branch 7; the constructor call then throws missingProperty instead.
        var assetInsertionStrategies: AssetInsertionStrategies? = null
        var playbackInitiationContext: PlaybackInitiationContext? = null
        var slugDuration: SlugDuration? = null
        var videoSegmentTypes: List<String>? = null
        var maxSlideDuration: SlideDuration? = null
        var promosSupported: Boolean? = null

        reader.beginObject()
        // hasNext turns false at the closing brace, so keys may arrive in any order, and a key
        // seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioTypes = nullableListOfAudioTypeAdapter.fromJson(reader)
                1 -> hdrTypes = nullableListOfHdrTypeAdapter.fromJson(reader)
                2 -> resolution = nullableVideoResolutionAdapter.fromJson(reader)
                3 -> codecs = nullableCodecAttributesAdapter.fromJson(reader)
                4 -> protocol = nullableProtocolAdapter.fromJson(reader)
                5 -> ads = nullableStringAdapter.fromJson(reader)
                6 -> frameRates = nullableListOfDoubleAdapter.fromJson(reader)
                // For example, {"assetInsertionStrategies":null} throws unexpectedNull right here,
                // whereas {} passes through the loop and fails at the constructor call.
                7 -> assetInsertionStrategies = assetInsertionStrategiesAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "assetInsertionStrategies", "assetInsertionStrategies", reader
                )
                8 -> playbackInitiationContext = nullablePlaybackInitiationContextAdapter.fromJson(reader)
                9 -> slugDuration = nullableSlugDurationAdapter.fromJson(reader)
                10 -> videoSegmentTypes = nullableListOfStringAdapter.fromJson(reader)
                11 -> maxSlideDuration = nullableSlideDurationAdapter.fromJson(reader)
                12 -> promosSupported = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is left unread by selectName, so the name is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the PlaybackSelectionAttributes
        // constructor, with assetInsertionStrategies eighth.
        return PlaybackSelectionAttributes(
            audioTypes, hdrTypes, resolution, codecs, protocol, ads, frameRates, assetInsertionStrategies ?: throw JsonExceptions.missingProperty(
                "assetInsertionStrategies", "assetInsertionStrategies", reader
            ),
            playbackInitiationContext, slugDuration, videoSegmentTypes, maxSlideDuration, promosSupported
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAttributes?) {
        // A null top-level value is rejected rather than written as JSON null, and the nullSafe()
        // wrapper named in the message covers that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and whether those nulls reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("audioTypes")
        nullableListOfAudioTypeAdapter.toJson(writer, value_.audioTypes)
        // hdrTypes is written under videoRanges, the same key fromJson reads it from.
        writer.name("videoRanges")
        nullableListOfHdrTypeAdapter.toJson(writer, value_.hdrTypes)
        writer.name("resolution")
        nullableVideoResolutionAdapter.toJson(writer, value_.resolution)
        writer.name("codecs")
        nullableCodecAttributesAdapter.toJson(writer, value_.codecs)
        writer.name("protocol")
        nullableProtocolAdapter.toJson(writer, value_.protocol)
        writer.name("ads")
        nullableStringAdapter.toJson(writer, value_.ads)
        writer.name("frameRates")
        nullableListOfDoubleAdapter.toJson(writer, value_.frameRates)
        writer.name("assetInsertionStrategies")
        assetInsertionStrategiesAdapter.toJson(writer, value_.assetInsertionStrategies)
        writer.name("playbackInitiationContext")
        nullablePlaybackInitiationContextAdapter.toJson(writer, value_.playbackInitiationContext)
        writer.name("slugDuration")
        nullableSlugDurationAdapter.toJson(writer, value_.slugDuration)
        writer.name("videoSegmentTypes")
        nullableListOfStringAdapter.toJson(writer, value_.videoSegmentTypes)
        writer.name("maxSlideDuration")
        nullableSlideDurationAdapter.toJson(writer, value_.maxSlideDuration)
        writer.name("promosSupported")
        nullableBooleanAdapter.toJson(writer, value_.promosSupported)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 49 equals the length of the appended text, so the builder never grows.
        return StringBuilder(49).append("GeneratedJsonAdapter(PlaybackSelectionAttributes)").toString()
    }
}
