/*
 * Converts PlaybackSessionConfiguration to and from a JSON object whose only key is
 * streamSampleInterval. fromJson tracks in a bit mask whether that key was read. If it was,
 * fromJson calls the constructor directly. If not, it calls a constructor found by reflection that
 * takes the mask, so the class's own default fills the field. That constructor is looked up when
 * first needed and kept in constructorRef for later calls, and toJson writes the key every time.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PlaybackSessionConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackSessionConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("streamSampleInterval")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "streamSampleInterval")

    @Volatile
    private var constructorRef: Constructor<PlaybackSessionConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackSessionConfiguration)"

    override fun fromJson(reader: JsonReader): PlaybackSessionConfiguration {
        // Starts at 0L, not null, because the mask constructor below still needs a first argument
        // when the key is absent; the set bit 0 makes the default replace it.
        var streamSampleInterval: Long? = 0L

        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streamSampleInterval = longAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.missingProperty("streamSampleInterval", "streamSampleInterval", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 & ~1 = -2, so -2 means the key was read, while an empty object leaves -1.
        if (mask == -2) {
            return PlaybackSessionConfiguration(
                streamSampleInterval = requireNotNull(streamSampleInterval)
            )
        }
        var constructor = this.constructorRef

        if (constructor == null) {
            constructor = PlaybackSessionConfiguration::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE,
                Int::class.javaPrimitiveType,
                unnamed.JsonExceptions.DefaultConstructorMarker2
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            streamSampleInterval, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSessionConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamSampleInterval")
        longAdapter.toJson(writer, value_.streamSampleInterval)
        writer.endObject()
    }
}
