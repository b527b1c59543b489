package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.edge.request.data.IHeaders

/**
 * Headers in insertion order. add replaces a value of the same key; find ignores the case of the
 * key, as HTTP header names do.
 */
class DefaultEdgeHeaders(headers: Map<String, String> = emptyMap()) : IHeaders {
    private val values = LinkedHashMap<String, String>(headers)

    override fun add(key: String, value: String) {
        values[key] = value
    }

    override fun remove(key: String): String? = values.remove(key)

    override fun find(key: String): String? =
        values[key] ?: values.entries.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value

    override fun iterator(): Iterator<Map.Entry<String, String>> = values.toMap().entries.iterator()

    override fun equals(other: Any?): Boolean = other is DefaultEdgeHeaders && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "DefaultEdgeHeaders($values)"
}
