/*
 * Returns PboSsaiVodInsertionPointContentAdapter only when the requested raw type is exactly
 * SsaiVodInsertionPointContent, and null for every other type, subclasses included. The adapter
 * receives this factory so that its nextAdapter calls skip past it.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Type

/**
 * Factory for creating [JsonAdapter]s for [SsaiVodInsertionPointContent]
 */
class PboSsaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<SsaiVodInsertionPointContent>? {
        if (ParameterizedTypes.getRawType(type) != SsaiVodInsertionPointContent::class.java) return null

        return PboSsaiVodInsertionPointContentAdapter(moshi, this, annotations)
    }
}
