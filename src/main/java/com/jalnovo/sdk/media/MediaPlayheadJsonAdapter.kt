/*
 * Converts MediaPlayhead to and from a JSON object with the keys position, last_updated,
 * last_modified and status. last_updated maps to lastUpdatedPBOv5 and last_modified to
 * lastUpdatedPBOv7, and both go through one nullable DateTime adapter. While reading, a bit mask
 * records which keys appeared. If all four did, the primary constructor is called directly.
 * Otherwise a constructor that takes the mask is found by reflection and cached in constructorRef,
 * so that missing parameters take their declared defaults.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import org.joda.time.DateTime

import unnamed.JsonUtil

public class MediaPlayheadJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlayhead>() {

    /**
     * Filled on the first read that lacks a key. Concurrent first reads may each look it up, and
     * whichever result is stored last is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPlayhead>? = null

    private val options = JsonReader.Options.of(
        "position",
        "last_updated",
        "last_modified",
        "status"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(),
        "position")

    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java,
        emptySet(), "lastUpdatedPBOv5")

    private val mediaPlayheadStatusAdapter = moshi.adapter<MediaPlayheadStatus>(
        MediaPlayheadStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): MediaPlayhead? {
        // 0L is only a placeholder, because when position is absent bit 0 stays set and the
        // constructor substitutes the declared default.
        var position: Long? = 0L
        var lastUpdatedPBOv5: DateTime? = null
        var lastUpdatedPBOv7: DateTime? = null
        var status: MediaPlayheadStatus? = null
        // Each cleared bit marks a parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Position is non-nullable, so a null from the adapter throws the exception
                    // built by JsonUtil.unexpectedNull.
                    position = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("position",
                        "position",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    lastUpdatedPBOv5 = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    lastUpdatedPBOv7 = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    status = mediaPlayheadStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status",
                        "status", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 3 start set in -1 and are cleared as keys appear, so -16 means all four were
        // read. With only position and status present the mask is -10, which leaves bits 1 and 2
        // set so that both dates take their defaults.
        if (mask0 == -16) {
            // All parameters were present, so no defaults are needed
            return MediaPlayhead(
                position!!,
                lastUpdatedPBOv5,
                lastUpdatedPBOv7,
                status!!
            )
        }
        // Use the synthetic constructor so missing parameters take their default values
        val localConstructor: Constructor<MediaPlayhead> = this.constructorRef
            ?: MediaPlayhead::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                DateTime::class.java,
                DateTime::class.java,
                MediaPlayheadStatus::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes the mask so that its set bits select defaults, and the trailing null fills the
        // marker parameter that identifies this constructor.
        return localConstructor.newInstance(
            position,
            lastUpdatedPBOv5,
            lastUpdatedPBOv7,
            status,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlayhead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("last_updated")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdatedPBOv5)
        writer.name("last_modified")
        nullableDateTimeAdapter.toJson(writer, value_.lastUpdatedPBOv7)
        writer.name("status")
        mediaPlayheadStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(").append("MediaPlayhead").append(')')
    }

}
