/*
 * A Moshi factory whose delegates can be added at runtime. create asks each registered factory in
 * insertion order and returns the first non-null adapter. Otherwise it falls back to the adapters
 * map, keyed by exact type, and returns null when neither matches. Because it is a single object,
 * a registration affects every Moshi it has been added to.
 */
package com.jalnovo.sdk.internal.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal object DynamicAdapterFactory : JsonAdapter.Factory {
    private val factories = mutableSetOf<JsonAdapter.Factory>()
    private val adapters = mutableMapOf<Type, JsonAdapter<*>>()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        factories.forEach {
            val adapter = it.create(type, annotations, moshi)
            if (adapter != null) {
                return adapter
            }
        }

        return if(adapters.contains(type)) {
            adapters[type]
        } else {
            null
        }
    }

    /**
     * The backing set ignores a factory that is equal to one already registered.
     */
    fun registerFactory(factory: JsonAdapter.Factory) {
        factories.add(factory)
    }

}
