/*
 * Writes startup event data as one flat JSON object. The startupContext entries come first, then
 * the fields of the next Moshi adapter for the same value are merged in. Last comes a
 * playlistLiveType field derived from the enum's lowercased name. fromJson reads nothing and
 * returns null.
 */
package com.jalnovo.sdk.internal.media.analytics

import com.jalnovo.sdk.media.qoe.PlaybackStartupEventData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.RawTypes
import java.lang.reflect.Type

class QoEPlaybackStartupEventDataAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact PlaybackStartupEventData class matches; subclasses and other types get
        // null.
        if (RawTypes.rawType(type) != PlaybackStartupEventData::class.java) return null

        return object : JsonAdapter<PlaybackStartupEventData>() {
            /**
             * nextAdapter skips this factory, which avoids a loop back into this adapter.
             */
            private val delegateAdapter = moshi.nextAdapter<Any>(
                this@QoEPlaybackStartupEventDataAdapterFactory,
                type,
                annotations
            )
            private val elementAdapter = moshi.adapter(Any::class.java)

            override fun fromJson(reader: JsonReader): PlaybackStartupEventData? = null

            override fun toJson(writer: JsonWriter, value: PlaybackStartupEventData?) {
                writer.beginObject()
                value?.startupContext?.entries?.forEach {
                    writer.name(it.key)
                    elementAdapter.toJson(writer, it.value)
                }
                val flatten = writer.beginFlatten()
                delegateAdapter.toJson(writer, value)
                writer.endFlatten(flatten)
                // lowercase() uses the root locale, so SLIDE becomes slide whatever the device
                // locale is.
                val playlistLiveType = value?.playlistLiveType
                    ?.name
                    ?.lowercase()
                // A null playlistLiveType writes no field at all.
                if (playlistLiveType != null) {
                    writer.name("playlistLiveType")
                    // For example, SLIDE is written as "sliding", while any other constant is
                    // written as its lowercased name.
                    if (playlistLiveType == "SLIDE".lowercase()) {
                        elementAdapter.toJson(writer, "sliding")
                    } else {
                        elementAdapter.toJson(writer, playlistLiveType)
                    }
                }
                writer.endObject()
            }
        }
    }

    companion object
}
