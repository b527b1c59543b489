/*
 * Routes every BasePqoeEvent subtype to FlatMapJsonAdapter; other types get null, so Moshi falls
 * back to its remaining factories.
 */
package com.jalnovo.sdk.pqoe.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

internal class FlatMapAdapterFactory(
    private val moshiInstance: Moshi,
) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)

        if (BasePqoeEvent::class.java.isAssignableFrom(rawType)) {
            // The adapter is built with the constructor's Moshi, not the one passed to create, so
            // its inner adapter lookup goes through that instance.
            return FlatMapJsonAdapter<Any>(moshiInstance, type)
        }

        return null
    }
}
