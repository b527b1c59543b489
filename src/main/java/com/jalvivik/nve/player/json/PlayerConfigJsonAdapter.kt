/*
 * Turns a JSON object into a PlayerConfig and back. While reading, each known key found clears one
 * bit in a mask. If every field with a default was present, the plain constructor runs. Otherwise
 * a reflective call to Kotlin's default-arguments constructor fills in the missing fields, and
 * that constructor is looked up once and then cached. Writing emits the seven keys in a fixed
 * order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.Util
import unnamed.emptySet

internal class PlayerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerConfig>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches below
     * match on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_bit_rate_bps",
            "initial_bit_rate_bps", "max_video_width", "max_video_height",
            "max_allowed_channel_count", "audio_video_capabilities", "max_video_frame_rate")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "maxBitRateBps")
    private val nullableAudioVideoCapabilitiesAdapter: JsonAdapter<AudioVideoCapabilities?> =
            moshi.adapter(AudioVideoCapabilities::class.java, emptySet(),
                    "audioVideoCapabilities")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "maxVideoFrameRate")

    @Volatile
    private var constructorRef: Constructor<PlayerConfig>? = null

    override fun fromJson(reader: JsonReader): PlayerConfig? {
        var maxBitRateBps: Int? = null
        var initialBitRateBps: Int? = null
        var maxVideoWidth: Int? = null
        var maxVideoHeight: Int? = null
        var maxAllowedChannelCount: Int? = null
        var audioVideoCapabilities: AudioVideoCapabilities? = null
        var maxVideoFrameRate: Float? = null
        // All bits start set, one per constructor parameter by position; a bit still set tells the
        // default-arguments constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped rather than failing the read.
                    reader.skipValue()
                }
                0 -> {
                    maxBitRateBps = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    initialBitRateBps = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    maxVideoWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    maxVideoHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    maxAllowedChannelCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // No bit is cleared: audioVideoCapabilities has no default, so its value, null
                    // if the key never appears, is passed as is.
                    audioVideoCapabilities = nullableAudioVideoCapabilitiesAdapter.fromJson(reader)
                }
                6 -> {
                    maxVideoFrameRate = nullableFloatAdapter.fromJson(reader)
                    // Bit 7 rather than 6, because position 6 is audioRetriesLimit, whose bit
                    // stays set so it takes its default.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff60 is -1 with bits 0–4 and 7 (0x9F) cleared, so all six defaulted keys appeared.
        // JSON holding only max_video_width instead leaves 0xfffffffb and takes the reflective
        // path.
        if (mask0 == 0xffffff60.toInt()) {
            return PlayerConfig(maxBitRateBps, initialBitRateBps, maxVideoWidth, maxVideoHeight,
                    maxAllowedChannelCount, audioVideoCapabilities, 0, maxVideoFrameRate)
        }
        // The 0 passed for audioRetriesLimit is replaced by its default because bit 6 is set.
        var localConstructor: Constructor<PlayerConfig>? = this.constructorRef
        if (localConstructor != null) {
            return localConstructor.newInstance(maxBitRateBps, initialBitRateBps, maxVideoWidth,
                    maxVideoHeight, maxAllowedChannelCount, audioVideoCapabilities,
                    /* audioRetriesLimit = */ 0, maxVideoFrameRate, mask0, null)
        }
        val clazz: Class<PlayerConfig> = PlayerConfig::class.java
        // Types must match the synthetic constructor exactly: primitive int for audioRetriesLimit
        // and the mask, boxed types for the nullable fields, then the marker class.
        val constructor: Constructor<PlayerConfig> =
                clazz.getDeclaredConstructor(Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        AudioVideoCapabilities::class.java, Int::class.javaPrimitiveType,
                        Float::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Cached so later reads skip the lookup; the volatile field makes the stored reference
        // visible to other threads.
        constructorRef = constructor
        localConstructor = constructor
        val instance: PlayerConfig = localConstructor.newInstance(maxBitRateBps, initialBitRateBps,
                maxVideoWidth, maxVideoHeight, maxAllowedChannelCount,
                audioVideoCapabilities,
                /* audioRetriesLimit = */ 0, maxVideoFrameRate, mask0, null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: PlayerConfig?) {
        // Only a null top-level value is rejected; null fields go through their nullable adapters.
        requireNotNull(value_) {"value_ was null! Wrap in .nullSafe() to write nullable values."}
        writer.beginObject()
        writer.name("max_bit_rate_bps")
        nullableIntAdapter.toJson(writer, value_.maxBitRateBps)
        writer.name("initial_bit_rate_bps")
        nullableIntAdapter.toJson(writer, value_.initialBitRateBps)
        writer.name("max_video_width")
        nullableIntAdapter.toJson(writer, value_.maxVideoWidth)
        writer.name("max_video_height")
        nullableIntAdapter.toJson(writer, value_.maxVideoHeight)
        writer.name("max_allowed_channel_count")
        nullableIntAdapter.toJson(writer, value_.maxAllowedChannelCount)
        writer.name("audio_video_capabilities")
        nullableAudioVideoCapabilitiesAdapter.toJson(writer, value_.audioVideoCapabilities)
        writer.name("max_video_frame_rate")
        nullableFloatAdapter.toJson(writer, value_.maxVideoFrameRate)
        // audioRetriesLimit is not written, so writing and then reading back gives it 0.
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(PlayerConfig)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PlayerConfig").append(')')
    }
}
