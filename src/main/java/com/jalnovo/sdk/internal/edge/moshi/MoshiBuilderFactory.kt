package com.jalnovo.sdk.internal.edge.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

internal object MoshiBuilderFactory {
    /**
     * The headers factory is always added first, so caller factories cannot override how
     * DefaultEdgeHeaders is handled.
     */
    fun createNewMoshiBuilder(
        adapterFactories: List<JsonAdapter.Factory> = listOf(),
        adapters: List<Pair<Type, JsonAdapter<Any>>> = listOf()
    ): Moshi.Builder {
        val builder = Moshi.Builder()
            .add(DefaultEdgeHeadersJsonAdapter())

        adapters.forEach {
            builder.add(it.first, it.second)
        }

        // These factories are added last, so they are checked after the ones above.
        adapterFactories.forEach { builder.add(it) }
        return builder
    }
}
