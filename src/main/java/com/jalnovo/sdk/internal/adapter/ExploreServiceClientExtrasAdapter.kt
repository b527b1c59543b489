package com.jalnovo.sdk.internal.adapter

import com.jalnovo.sdk.internal.configuration.ExploreServiceClientExtras
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Reads the explore client's extras (an object of named objects) into [ExploreServiceClientExtras]
 * and writes them back as that object.
 */
class ExploreServiceClientExtrasAdapter {
    @FromJson
    fun fromJson(extras: Map<String, Map<String, Any>>): ExploreServiceClientExtras =
        ExploreServiceClientExtras().apply { putAll(extras) }

    @ToJson
    fun toJson(extras: ExploreServiceClientExtras): Map<String, Map<String, Any>> = extras
}
