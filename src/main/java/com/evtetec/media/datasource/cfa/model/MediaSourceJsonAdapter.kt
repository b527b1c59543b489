/*
 * Converts MediaSource to and from JSON objects with Moshi. fromJson reads url, resource and type
 * through a nullable string adapter and authenticationTypes through a List<String> adapter,
 * recording each key seen in a bitmask. An explicit null list fails the read. When all four keys
 * are present the plain constructor is used. Otherwise a cached reflective defaults constructor
 * fills the absent properties, which gives authenticationTypes an empty list.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaSource>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "resource", "type", "authenticationTypes")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * This adapter is built for the parameterized type List<String>, so each element is read as a
     * string. fromJson still checks its result for null before accepting it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                String::class.java
            ), emptySet(), "authenticationTypes")

    @Volatile
    private var constructorRef: Constructor<MediaSource>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaSource)"

    override fun fromJson(reader: JsonReader): MediaSource {
        var url: String? = null
        var resource: String? = null
        var type: String? = null
        var authenticationTypes: List<String>? = null
        var mask0 = -1 // A cleared bit marks a property that was read.

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    resource = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    authenticationTypes = listOfStringAdapter.fromJson(reader)
                    // The property is non-nullable, so a null list stops the read with the
                    // exception Util.unexpectedNull builds instead of reaching the constructor.
                    // This check also keeps the !! in the direct path from failing, because bit 3
                    // is only cleared after the check passes.
                    if (authenticationTypes == null) {
                        throw Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Example: {"url":"a","type":"b"} clears bits 0 and 2, leaving mask0 as 0xfffffffa.
        // resource stays at its null default, and authenticationTypes, whose bit 3 is still set,
        // becomes an empty list.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All properties were present, so no call to the defaults constructor is needed
            MediaSource(url, resource, type, authenticationTypes!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor. We pass a bitmask of the fields
            // that had values, and it fills in the rest with Kotlin defaults.
            val localConstructor = constructorRef ?:
                MediaSource::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The argument order must match the types passed to getDeclaredConstructor: four
            // properties, then the mask, then null for the marker parameter. A null
            // authenticationTypes here is ignored because its bit is still set.
            localConstructor.newInstance(url, resource, type, authenticationTypes, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null. Each property name is written,
     * and the list goes through the list adapter instead of the string adapter.
     */
    override fun toJson(writer: JsonWriter, `value`: MediaSource?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, `value`.url)
        writer.name("resource")
        stringAdapter.toJson(writer, `value`.resource)
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("authenticationTypes")
        listOfStringAdapter.toJson(writer, `value`.authenticationTypes)
        writer.endObject()
    }
}
