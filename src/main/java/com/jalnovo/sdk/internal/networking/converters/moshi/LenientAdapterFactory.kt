package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Implements [JsonAdapter.Factory] so that every adapter it is asked for is the next adapter
 * made lenient.
 */
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
internal class LenientAdapterFactory : JsonAdapter.Factory {
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    // Never returns null, so it claims every type and makes each next adapter lenient.
    return moshi.nextAdapter<Any>(this, type, annotations).lenient()
  }
}
