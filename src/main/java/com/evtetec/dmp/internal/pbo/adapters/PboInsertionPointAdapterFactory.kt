/*
 * Supplies PboInsertionPointAdapter only when the requested raw type is exactly InsertionPoint;
 * for any other type it returns null so Moshi keeps searching. It passes itself so the adapter can
 * skip past it when delegating.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Type

/**
 * Factory for creating [JsonAdapter]s for [InsertionPoint]s
 */
class PboInsertionPointAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<InsertionPoint>? {
        val rawType = ParameterizedTypes.getRawType(type)
        if (rawType != InsertionPoint::class.java) return null

        return PboInsertionPointAdapter(moshi, this, annotations)
    }
}
