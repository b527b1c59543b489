/*
 * For any requested type whose raw type, per ParameterizedTypes.getRawType, is InsertionPoint,
 * returns a new InsertionPointAdapter holding this factory for its nextAdapter lookups. Returning
 * null for other types lets Moshi try other factories.
 */
package com.jalnovo.sdk.internal.media.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes
import com.jalnovo.sdk.internal.media.InsertionPoint
import java.lang.reflect.Type

internal class InsertionPointAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (ParameterizedTypes.getRawType(type) != InsertionPoint::class.java) {
            return null
        }

        return InsertionPointAdapter(moshi, this, annotations)
    }
}
