/*
 * Supplies PboSgaiVodInsertionPointContentAdapter only for requests whose raw type is exactly
 * SgaiVodInsertionPointContent. Lookups for the concrete subclasses get null here and go on to
 * Moshi's other factories. Passing this lets the adapter skip past it when delegating.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Type

/**
 * Factory for creating [JsonAdapter]s for [SgaiVodInsertionPointContent]
 */
class PboSgaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<SgaiVodInsertionPointContent>? {
        if (ParameterizedTypes.getRawType(type) != SgaiVodInsertionPointContent::class.java) return null

        return PboSgaiVodInsertionPointContentAdapter(moshi, this, annotations)
    }
}
