/*
 * Mutable collection of string headers that can be iterated as key-value entries.
 */
package com.jalnovo.sdk.edge.request.data

interface IHeaders : Iterable<Map.Entry<String, String>> {
    fun add(key: String, value: String)
    fun remove(key: String): String?
    fun find(key: String): String?
}
