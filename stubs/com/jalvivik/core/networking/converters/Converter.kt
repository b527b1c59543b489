// Stand-in for the vendor core library's converter contract (com.jalvivik.core.networking.converters),
// which no registry serves: turns objects into text and text or a byte source back into objects.
package com.jalvivik.core.networking.converters

import java.lang.reflect.Type
import okio.Buffer
import okio.BufferedSource

interface Converter {
    fun serialize(`object`: Any?): String

    fun serialize(`object`: Any?, type: Type): String = serialize(`object`)

    fun <T> deserialize(source: BufferedSource?, type: Type): T?

    fun <T> deserialize(source: BufferedSource?, type: Class<T>): T? = deserialize(source, type as Type)

    fun <T> fromJson(json: String?, type: Class<T>): T? =
        json?.let { deserialize(Buffer().writeUtf8(it), type as Type) }

    /** Reads [json] as a [type]; JSON `null` is refused. */
    fun <T> deserialize(json: String, type: Class<T>): T =
        requireNotNull(fromJson(json, type)) { "null read as ${type.simpleName}" }
}
