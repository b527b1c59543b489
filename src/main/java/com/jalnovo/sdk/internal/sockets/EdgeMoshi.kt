/*
 * Holds one shared Moshi instance for socket payloads, built once when the object is first used.
 * The three helpers fetch an adapter for a reflective Type and convert between JSON text, JSON
 * value trees and models.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.media.analytics.QoEEventDataAdapterFactory
import com.jalnovo.sdk.internal.media.analytics.QoEPlaybackStartupEventDataAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.jalnovo.sdk.internal.networking.converters.moshi.OpenEndedEnumAdapterFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.UUIDAdapter
import com.jalnovo.sdk.internal.telemetry.dust.DataPairAdapter
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import java.lang.reflect.Type

internal object EdgeMoshi {
    /**
     * Moshi consults factories in the order they are added. DynamicAdapterFactory is added first,
     * so any factory registered with it at runtime takes priority over the fixed adapters below
     * for the types it handles.
     */
    private val moshi = DefaultMoshiBuilderFactory.newBuilderInstance()
        .add(DynamicAdapterFactory)
        .add(UUIDAdapter())
        .add(JodaTimeAdapter())
        .add(OpenEndedEnumAdapterFactory())
        .add(ErrorReasonAdapterFactory())
        .add(DataPairAdapter())
        .add(QoEEventDataAdapterFactory())
        .add(QoEPlaybackStartupEventDataAdapterFactory())
        .build()

    fun<T> deserialize(json: String, type: Type): T? {
        // fromJson returns null for a JSON null literal and throws on malformed input.
        return moshi.adapter<T>(type).fromJson(json)
    }

    fun<T> fromJsonValue(value: Any, type: Type): T {
        return moshi.adapter<T>(type).fromJsonValue(value) as T
    }

    fun <T> serialize(model: T, type: Type): String {
        return moshi.adapter<T>(type).toJson(model)
    }
}
