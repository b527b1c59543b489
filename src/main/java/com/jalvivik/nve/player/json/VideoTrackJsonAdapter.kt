/*
 * Converts VideoTrack objects to and from JSON objects with seven named fields, using Moshi's
 * string, int and float adapters obtained once in the constructor. Reading records which fields
 * appeared in a bit mask. When all seven are present, the primary constructor is called directly.
 * Otherwise a reflectively found constructor that also takes the mask is used, so absent fields
 * get their defaults. Writing emits every field of a non-null value, in the same order as the read
 * options.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

/**
 * Moshi adapter that reads and writes [VideoTrack] as JSON.
 */
class VideoTrackJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTrack>() {

    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "codec",
        "label",
        "averageBitrate",
        "peakBitrate",
        "frameRate",
        "height",
        "width",
    )

    /**
     * This adapter is shared by codec and label; the last argument only names the field in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "codec",
    )

    /**
     * This adapter is shared by all four Int fields: averageBitrate, peakBitrate, height and
     * width.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "averageBitrate",
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "frameRate",
    )

    @Volatile
    private var constructorRef: Constructor<VideoTrack>? = null

    override fun fromJson(reader: JsonReader): VideoTrack {
        return reader.let {
            var codec: String? = null
            var label: String? = null
            // The zero starting values are placeholders: when a field is missing its mask bit
            // stays set, and the reflective constructor uses the declared default instead of the
            // value passed.
            var averageBitrate: Int? = 0
            var peakBitrate: Int? = 0
            var frameRate: Float? = 0f
            var height: Int? = 0
            var width: Int? = 0

            // Init the mask bits so the adapter knows which parameters are present
            var mask: Int = -1
            it.beginObject()
            while (it.hasNext()) {
                when (it.selectName(options)) {
                    -1 -> {
                        // selectName returns -1 for an unknown name without consuming it, so both
                        // the name and its value must be skipped.
                        it.skipName()
                        it.skipValue()
                    }
                    // A JSON null for any known field throws instead of being stored; each branch
                    // clears its own bit, from 1 for codec up to 64 for width.
                    0 -> {
                        codec = stringAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull("codec", "codec", it)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        label = stringAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull("label", "label", it)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        averageBitrate = intAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull(
                            "averageBitrate",
                            "averageBitrate",
                            it,
                        )
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        peakBitrate = intAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull(
                            "peakBitrate",
                            "peakBitrate",
                            it,
                        )
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        frameRate = floatAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull("frameRate", "frameRate", it)
                        mask = mask and 16.inv()
                    }
                    5 -> {
                        height = intAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull("height", "height", it)
                        mask = mask and 32.inv()
                    }
                    6 -> {
                        width = intAdapter.fromJson(it) ?: throw JsonExceptions.unexpectedNull("width", "width", it)
                        mask = mask and 64.inv()
                    }
                }
            }
            it.endObject()

            // Clearing the seven lowest bits of -1 gives -128, so this holds only when every field
            // appeared. For example, if only codec and label were read, the mask is -1 with 1 and
            // 2 cleared, which is -4, and the else branch runs.
            if (mask == -128) {
                // All required parameters are present
                VideoTrack(
                    codec = codec!!,
                    label = label!!,
                    averageBitrate = averageBitrate!!,
                    peakBitrate = peakBitrate!!,
                    frameRate = frameRate!!,
                    height = height!!,
                    width = width!!,
                )
            } else {
                var constructorRef = constructorRef
                if (constructorRef == null) {
                    // The parameters are those of the primary constructor, followed by one Int for
                    // the mask and a marker type; this is the shape Kotlin generates for
                    // constructors with default arguments.
                    val paramTypes = arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Float::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        JsonExceptions.DefaultConstructorMarker2,
                    )
                    constructorRef = VideoTrack::class.java.getDeclaredConstructor(*paramTypes)
                    this.constructorRef = constructorRef
                }
                // The argument order must match paramTypes; the trailing null fills the marker
                // slot.
                val params = arrayOf(
                    codec,
                    label,
                    averageBitrate,
                    peakBitrate,
                    frameRate,
                    height,
                    width,
                    mask,
                    null,
                )
                constructorRef.newInstance(*params)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoTrack?) {
        // A null value is not written; the message directs callers to nullSafe() for nullable
        // values.
        if (value == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("codec")
        stringAdapter.toJson(writer, value.codec)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("averageBitrate")
        intAdapter.toJson(writer, value.averageBitrate)
        writer.name("peakBitrate")
        intAdapter.toJson(writer, value.peakBitrate)
        writer.name("frameRate")
        floatAdapter.toJson(writer, value.frameRate)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("VideoTrack")
        append(')')
    }
}
