/*
 * Converts PlaybackSelectionAttributes to and from a JSON object, using one child adapter per
 * property that the Moshi instance supplies when the adapter is built. Reading matches each key
 * against a fixed name table, so the table order must stay in step with the numbered branches in
 * fromJson. Unknown keys are skipped, and absent keys leave their property null. The one exception
 * is assetInsertionStrategies, which must be present and non-null. Writing emits all fifteen names
 * in the same fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class PlaybackSelectionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionAttributes>() {
    /**
     * Entry positions are the indices that selectName returns, from 0 for audioTypes to 14 for
     * minLiveSegmentTargetDuration. Inserting or reordering a name here shifts every later branch
     * in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioTypes", "videoRanges", "resolution",
        "codecs", "protocol", "ads", "frameRates", "assetInsertionStrategies", "playbackInitiationContext",
        "slugDuration", "videoSegmentTypes", "maxSlideDuration", "promosSupported", "maxPlaylistDurationMillis",
        "minLiveSegmentTargetDuration")

    /**
     * Each child adapter is resolved once in the constructor, so a Moshi instance that cannot
     * adapt one of these types makes construction fail rather than the first read. The last
     * argument is the field name Moshi uses in error messages.
     */
    private val nullableListOfAudioTypeAdapter: JsonAdapter<List<AudioType>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, AudioType::class.java),
        emptySet(), "audioTypes")

    private val nullableListOfVideoRangeAdapter: JsonAdapter<List<PlaybackSession.VideoRange>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, PlaybackSession.VideoRange::class.java),
        emptySet(), "videoRanges")

    private val nullableVideoResolutionAdapter: JsonAdapter<VideoResolution?> =
        moshi.adapter(VideoResolution::class.java,
        emptySet(), "resolution")

    private val nullableCodecAttributesAdapter: JsonAdapter<CodecAttributes?> =
        moshi.adapter(CodecAttributes::class.java,
        emptySet(), "codecs")

    private val nullableProtocolAdapter: JsonAdapter<Protocol?> =
        moshi.adapter(Protocol::class.java,
        emptySet(), "protocol")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
        emptySet(), "ads")

    /**
     * javaObjectType gives the boxed Double class, which is what a List element type needs. The
     * primitive double class cannot stand as a generic argument.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "frameRates")

    private val assetInsertionStrategiesAdapter: JsonAdapter<AssetInsertionStrategies> =
        moshi.adapter(AssetInsertionStrategies::class.java,
        emptySet(), "assetInsertionStrategies")

    private val nullablePlaybackInitiationContextAdapter: JsonAdapter<PlaybackInitiationContext?> =
        moshi.adapter(PlaybackInitiationContext::class.java,
        emptySet(), "playbackInitiationContext")

    private val nullableSlugDurationAdapter: JsonAdapter<SlugDuration?> =
        moshi.adapter(SlugDuration::class.java,
        emptySet(), "slugDuration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "videoSegmentTypes")

    private val nullableSlideDurationAdapter: JsonAdapter<SlideDuration?> =
        moshi.adapter(SlideDuration::class.java,
        emptySet(), "maxSlideDuration")

    /**
     * Boxed Boolean, Long and Int types let a JSON null map to a Kotlin null instead of a
     * primitive default.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "promosSupported")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType,
        emptySet(), "maxPlaylistDurationMillis")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType,
        emptySet(), "minLiveSegmentTargetDuration")

    /**
     * Returns a fixed label naming the adapted class, which shows up in logs and debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PlaybackSelectionAttributes)"
    }

    /**
     * Reads exactly one JSON object. beginObject fails if the next token is not an object start.
     */
    override fun fromJson(reader: JsonReader): PlaybackSelectionAttributes {
        // Every local starts as null, so after the loop a null means either the key was absent or
        // the JSON value was null. Only assetInsertionStrategies tells these two cases apart.
        var audioTypesValue: List<AudioType>? = null
        var videoRangesValue: List<PlaybackSession.VideoRange>? = null
        var resolutionValue: VideoResolution? = null
        var codecsValue: CodecAttributes? = null
        var protocolValue: Protocol? = null
        var adsValue: String? = null
        var frameRatesValue: List<Double>? = null
        var assetInsertionStrategiesValue: AssetInsertionStrategies? = null
        var playbackInitiationContextValue: PlaybackInitiationContext? = null
        var slugDurationValue: SlugDuration? = null
        var videoSegmentTypesValue: List<String>? = null
        var maxSlideDurationValue: SlideDuration? = null
        var promosSupportedValue: Boolean? = null
        var maxPlaylistDurationMillisValue: Long? = null
        var minLiveSegmentTargetDurationValue: Int? = null

        reader.beginObject()

        // Keys can arrive in any order. A repeated key overwrites its earlier value, so with "ads"
        // given twice, the second value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audioTypesValue = nullableListOfAudioTypeAdapter.fromJson(reader)

                1 -> videoRangesValue = nullableListOfVideoRangeAdapter.fromJson(reader)

                2 -> resolutionValue = nullableVideoResolutionAdapter.fromJson(reader)

                3 -> codecsValue = nullableCodecAttributesAdapter.fromJson(reader)

                4 -> protocolValue = nullableProtocolAdapter.fromJson(reader)

                5 -> adsValue = nullableStringAdapter.fromJson(reader)

                6 -> frameRatesValue = nullableListOfDoubleAdapter.fromJson(reader)

                // An explicit JSON null for this key throws here at once, naming the property.
                // This differs from an absent key, which is caught only when the object is built.
                7 -> assetInsertionStrategiesValue =
                    assetInsertionStrategiesAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("assetInsertionStrategies", "assetInsertionStrategies", reader)

                8 -> playbackInitiationContextValue = nullablePlaybackInitiationContextAdapter.fromJson(reader)

                9 -> slugDurationValue = nullableSlugDurationAdapter.fromJson(reader)

                10 -> videoSegmentTypesValue = nullableListOfStringAdapter.fromJson(reader)

                11 -> maxSlideDurationValue = nullableSlideDurationAdapter.fromJson(reader)

                12 -> promosSupportedValue = nullableBooleanAdapter.fromJson(reader)

                13 -> maxPlaylistDurationMillisValue = nullableLongAdapter.fromJson(reader)

                14 -> minLiveSegmentTargetDurationValue = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // A name not in the table returns -1. Both the name and its whole value,
                    // including any nested object or array, must be consumed so the loop resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the reader is left just after this object for whoever
        // called.
        reader.endObject()

        // The fourteen nullable properties pass through unchanged. If assetInsertionStrategies
        // never appeared, missingProperty throws here, after the whole object has already been
        // read.
        return PlaybackSelectionAttributes(
            audioTypes = audioTypesValue,
            videoRanges = videoRangesValue,
            resolution = resolutionValue,
            codecs = codecsValue,
            protocol = protocolValue,
            ads = adsValue,
            frameRates = frameRatesValue,
            assetInsertionStrategies =
                assetInsertionStrategiesValue
                    ?: throw JsonExceptions.missingProperty("assetInsertionStrategies", "assetInsertionStrategies", reader),
            playbackInitiationContext = playbackInitiationContextValue,
            slugDuration = slugDurationValue,
            videoSegmentTypes = videoSegmentTypesValue,
            maxSlideDuration = maxSlideDurationValue,
            promosSupported = promosSupportedValue,
            maxPlaylistDurationMillis = maxPlaylistDurationMillisValue,
            minLiveSegmentTargetDuration = minLiveSegmentTargetDurationValue
        )
    }

    /**
     * A null top-level value is rejected. Callers that need to write null must use the nullSafe
     * wrapper, which writes JSON null without calling this method.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionAttributes?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable properties are handed to their child adapters even when null, so whether a null
        // field shows up in the output depends on those adapters and the writer's null settings.
        // The key order matches the name table used for reading.
        writer.beginObject()
        writer.name("audioTypes")
        nullableListOfAudioTypeAdapter.toJson(writer, value_.audioTypes)
        writer.name("videoRanges")
        nullableListOfVideoRangeAdapter.toJson(writer, value_.videoRanges)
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
        writer.name("maxPlaylistDurationMillis")
        nullableLongAdapter.toJson(writer, value_.maxPlaylistDurationMillis)
        writer.name("minLiveSegmentTargetDuration")
        nullableIntAdapter.toJson(writer, value_.minLiveSegmentTargetDuration)
        writer.endObject()
    }
}
