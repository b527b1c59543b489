package com.jalnovo.sdk.internal.telemetry.dust

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Writes a [DataPair] as an object of its key and value (the value by its runtime type), and reads it back. */
class DataPairAdapter {
    @ToJson
    fun toJson(pair: DataPair): Map<String, Any?> = mapOf("key" to pair.key, "value" to pair.value)

    @FromJson
    fun fromJson(json: Map<String, Any?>): DataPair = DataPair(json["key"] as String, json["value"])
}
