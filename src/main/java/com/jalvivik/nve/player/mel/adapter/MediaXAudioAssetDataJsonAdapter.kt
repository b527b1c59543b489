/*
 * Reads and writes MediaXAudioAssetData as a JSON object with the keys channels, codec, language,
 * name and mediaSegmentType, using Moshi adapters for each value type obtained once at
 * construction. fromJson stores each recognised value in a nullable local, then rejects any
 * missing required value, while a bit mask records whether mediaSegmentType appeared. If it did,
 * the data class is built directly; if not, a reflected constructor that takes the mask is looked
 * up once, cached, and lets the class apply its own default. toJson writes all five keys in a
 * fixed order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.MediaSegmentType

class MediaXAudioAssetDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaXAudioAssetData>() {
    /**
     * Cached reflected defaults constructor, filled by the first fromJson call that lacks
     * mediaSegmentType; concurrent first calls may each look it up, and later calls reuse
     * whichever one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<MediaXAudioAssetData>? = null

    /**
     * The order here is the index selectName returns, so it must match the when branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels",
            "codec", "language", "name", "mediaSegmentType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "channels")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "codec")

    private val mediaSegmentTypeAdapter: JsonAdapter<MediaSegmentType> =
        moshi.adapter(MediaSegmentType::class.java, emptySet(), "mediaSegmentType")

    /**
     * Capacity 42 is the exact length: 21 characters for the prefix, 20 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MediaXAudioAssetData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MediaXAudioAssetData {
        var channels: Int? = null
        var codec: String? = null
        var language: String? = null
        var name: String? = null
        var mediaSegmentType: MediaSegmentType? = null
        // Bit 4 is cleared once mediaSegmentType (which has a default value) has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value; selectName returns -1 for any key not
            // listed in options.
            when (reader.selectName(options)) {
                0 -> channels = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("channels",
                        "channels", reader)
                1 -> codec = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("codec",
                        "codec", reader)
                2 -> language = stringAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull("language",
                            "language", reader)
                3 -> name = stringAdapter.fromJson(reader) ?:
                    throw JsonExceptions.unexpectedNull("name",
                            "name", reader)
                4 -> {
                    mediaSegmentType = mediaSegmentTypeAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("mediaSegmentType", "mediaSegmentType", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the loop moves on without
                    // failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: after mediaSegmentType is read, mask0 is -1 with bit 4 cleared, which is -17
        // and equals (1 shl 4).inv(); that also guarantees mediaSegmentType is non-null for the
        // cast below.
        if (mask0 == (1 shl 4).inv()) {
            // Every parameter with a default value was present, so the primary constructor is used
            return MediaXAudioAssetData(
                    channels = channels ?: throw JsonExceptions.missingProperty("channels", "channels", reader),
                    codec = codec ?: throw JsonExceptions.missingProperty("codec", "codec", reader),
                    language = language ?: throw JsonExceptions.missingProperty("language", "language", reader),
                    name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
                    mediaSegmentType = mediaSegmentType as MediaSegmentType
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<MediaXAudioAssetData> = this.constructorRef
            ?: MediaXAudioAssetData::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MediaSegmentType::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.defaultConstructorMarker
            ).also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 4 tells the constructor to use the default for
        // mediaSegmentType, which is passed as null; the required values still throw
        // missingProperty when absent, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                channels ?: throw JsonExceptions.missingProperty("channels", "channels", reader),
                codec ?: throw JsonExceptions.missingProperty("codec", "codec", reader),
                language ?: throw JsonExceptions.missingProperty("language", "language", reader),
                name ?: throw JsonExceptions.missingProperty("name", "name", reader),
                mediaSegmentType,
                mask0,
                null
        )
    }

    /**
     * Every property is written whatever its value; a null MediaXAudioAssetData is refused rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MediaXAudioAssetData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        intAdapter.toJson(writer, value.channels)
        writer.name("codec")
        stringAdapter.toJson(writer, value.codec)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("mediaSegmentType")
        mediaSegmentTypeAdapter.toJson(writer, value.mediaSegmentType)
        writer.endObject()
    }
}
