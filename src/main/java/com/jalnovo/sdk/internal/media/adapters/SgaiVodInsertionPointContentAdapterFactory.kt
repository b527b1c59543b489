/*
 * For any requested type whose raw type, per ParameterizedTypes.getRawType, is
 * SgaiVodInsertionPointContent, returns a new SgaiVodInsertionPointContentAdapter holding this
 * factory for nextAdapter lookups. Any other type gets null, so Moshi moves on.
 */
package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import java.lang.reflect.Type

internal class SgaiVodInsertionPointContentAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (ParameterizedTypes.getRawType(type) != SgaiVodInsertionPointContent::class.java) {
            return null
        }

        return SgaiVodInsertionPointContentAdapter(moshi, this, annotations)
    }
}
