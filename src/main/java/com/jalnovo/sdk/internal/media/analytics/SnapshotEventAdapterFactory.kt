/*
 * Writes a value declared as SnapshotEvent using the adapter of its concrete subclass. As a
 * result, a list or field typed as the base class still gets each subtype's own fields. Each call
 * looks up the subtype adapter from the same Moshi instance that created this factory's adapter.
 * fromJson reads nothing and returns null.
 */
package com.jalnovo.sdk.internal.media.analytics

import com.jalnovo.sdk.media.qoe.AudioFragmentSnapshotEvent
import com.jalnovo.sdk.media.qoe.PlaylistSnapshotEvent
import com.jalnovo.sdk.media.qoe.SnapshotEvent
import com.jalnovo.sdk.media.qoe.VideoFragmentSnapshotEvent
import com.jalnovo.sdk.media.qoe.WaitingSnapshotEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.RawTypes
import java.lang.reflect.Type

class SnapshotEventAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matching only the exact base class matters here. When a branch below asks Moshi for a
        // subclass adapter, this factory returns null for that subclass. The request then resolves
        // to another adapter instead of recursing back into this one.
        if (RawTypes.rawType(type) != SnapshotEvent::class.java) return null

        return object : JsonAdapter<SnapshotEvent>() {
            override fun fromJson(reader: JsonReader): SnapshotEvent? = null

            override fun toJson(writer: JsonWriter, value: SnapshotEvent?) {
                // A null event is written as a JSON null.
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Dispatches on the runtime subtype so that subtype's own fields are written. Any
                // subtype not listed here is written as a JSON null.
                when (value) {
                    is WaitingSnapshotEvent -> moshi.adapter(WaitingSnapshotEvent::class.java)
                        .toJson(writer, value)
                    is PlaylistSnapshotEvent -> moshi.adapter(PlaylistSnapshotEvent::class.java)
                        .toJson(writer, value)
                    is VideoFragmentSnapshotEvent -> moshi.adapter(VideoFragmentSnapshotEvent::class.java)
                        .toJson(writer, value)
                    is AudioFragmentSnapshotEvent -> moshi.adapter(AudioFragmentSnapshotEvent::class.java)
                        .toJson(writer, value)
                    else -> writer.nullValue()
                }
            }
        }
    }
}
