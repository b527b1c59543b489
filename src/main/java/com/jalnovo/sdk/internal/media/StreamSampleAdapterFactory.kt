package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.ktx.tryGetValueAsNumber
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type

class StreamSampleAdapterFactory : JsonAdapter.Factory {
    /**
     * Targets only the Telemetry class `StreamSampleTelemetryData` and returns an inline adapter.
     *
     *  1. When reading:
     *     1. Parse the known properties with the delegate adapter from a peeked copy of the JSON.
     *     2. Collect every other property into a map.
     *     3. If any were collected, copy them into the `extraData` of the result from step one.
     *     4. Return to caller
     *  2. When writing:
     *     1. Capture the `StreamSampleTelemetryData`'s results as a map.
     *     2. If the instance of `StreamSampleTelemetryData` has in-flight properties that aren't
     *     known fields, add them to the map properties collected in step one.
     *     3. Write the resulting map.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // For any other raw type this returns null, so Moshi moves on to the next factory.
        return Types.getRawType(type).let { if (it != StreamSampleTelemetryData::class.java) null else
                object : JsonAdapter<StreamSampleTelemetryData>() {
                    // nextAdapter skips this factory, so the delegate doesn't call back into this
                    // adapter.
                    private val delegateAdapter: JsonAdapter<StreamSampleTelemetryData> = moshi.nextAdapter(this@StreamSampleAdapterFactory, StreamSampleTelemetryData::class.java, annotations)
                    private val elementAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java)
                    private val streamSampleFieldNames = arrayOf(
                            "playback_session_id",
                            "interaction_id",
                            "play_head",
                            "bitrate",
                            "timestamp",
                            "event"
                    )
                    private val options: JsonReader.Options = JsonReader.Options.of(
                            *streamSampleFieldNames
                    )

                    @FromJson
                    override fun fromJson(reader: JsonReader): StreamSampleTelemetryData? {
                        // peekJson parses a copy without consuming the reader, so the same object
                        // is read again below to find extra names.
                        val initialValue = delegateAdapter.fromJson(reader.peekJson())

                        val extraProperties = mutableMapOf<String, Any?>()
                        reader.beginObject()
                        while (reader.hasNext()) {
                            val name = reader.selectName(options)
                            // selectName returns -1 and leaves an unmatched name unconsumed, so
                            // nextName can still read it.
                            if (name >= 0 && name < streamSampleFieldNames.size) {
                                reader.skipValue()
                            } else {
                                val fieldName = reader.nextName()
                                // A number is tried first, then any JSON value. If neither yields
                                // a value, an empty string is stored.
                                extraProperties[fieldName] = reader.tryGetValueAsNumber()
                                        ?: elementAdapter.fromJson(reader) ?: ""
                            }

                        }
                        reader.endObject()
                        // Without extra names the delegate result is returned unchanged, and a
                        // null delegate result stays null.
                        return extraProperties.let { if (it.isEmpty()) initialValue else initialValue?.copy(extraData = it) }
                    }

                    @ToJson
                    override fun toJson(writer: JsonWriter, value: StreamSampleTelemetryData?) {
                        // Use the delegate adapter's `toJsonValue` function here to get the
                        // value you would expect, e.g. a Map<String, Object>. This value will
                        // be treated as JSON for the rest of the serialization process.
                        @Suppress("UNCHECKED_CAST")
                        val map = delegateAdapter.toJsonValue(value) as MutableMap<String, Any?>
                        value?.extraData?.forEach {
                            // extraData keys equal to a known field name are dropped, so they
                            // never replace the delegate's values.
                            if (!streamSampleFieldNames.contains(it.key)) map[it.key] = it.value
                        }
                        elementAdapter.toJson(writer, map)
                    }
                }
        }
    }
}
