/*
 * Converts PlaybackSnapshotEventConfiguration to and from a JSON object with the keys
 * minimumBatchSize and featureId. Each key read clears one bit in a mask, and unknown keys are
 * skipped. With both keys seen, the primary constructor is called; otherwise Kotlin's synthetic
 * defaults constructor receives the mask. That reflective constructor is looked up the first time
 * it is needed and kept in a volatile field. toJson always writes both names, passing featureId to
 * its adapter even when it is null.
 */
package com.jalnovo.sdk.configuration.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class PlaybackSnapshotEventConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackSnapshotEventConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minimumBatchSize",
            "featureId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "minimumBatchSize")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "featureId")

    @Volatile
    private var constructorRef: Constructor<PlaybackSnapshotEventConfiguration>? = null

    override fun fromJson(reader: JsonReader): PlaybackSnapshotEventConfiguration {
        var minimumBatchSize: Int = 0
        var featureId: String? = null
        // A bit stays set for every property missing from the JSON, so its default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null minimumBatchSize throws, since the property is a non-null Int.
                    minimumBatchSize = intAdapter.fromJson(reader) ?: throw
                            JsonExceptions.unexpectedNull("minimumBatchSize", "minimumBatchSize", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // There is no null check here: an explicit null is stored and clears bit 1,
                    // which gives the same result as the default because that default is null too.
                    featureId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared.
        if (mask0 == -4) {
            return PlaybackSnapshotEventConfiguration(
                    minimumBatchSize = minimumBatchSize,
                    featureId = featureId)
        }
        // The parameter order is the Int, the String, the Int mask and the marker. Example:
        // {"featureId":"a"} gives mask0 -2, so minimumBatchSize becomes 10.
        val localConstructor: Constructor<PlaybackSnapshotEventConfiguration> = this.constructorRef
                ?: PlaybackSnapshotEventConfiguration::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(minimumBatchSize, featureId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSnapshotEventConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumBatchSize")
        intAdapter.toJson(writer, value_.minimumBatchSize)
        writer.name("featureId")
        nullableStringAdapter.toJson(writer, value_.featureId)
        writer.endObject()
    }

    /**
     * 56 equals the built string's length.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("PlaybackSnapshotEventConfiguration").append(')')
    }
}
