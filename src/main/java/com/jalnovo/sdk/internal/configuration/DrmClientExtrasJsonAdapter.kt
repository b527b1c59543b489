/*
 * Converts DrmClientExtras to and from a JSON object whose only known key is licenseEndpoints, a
 * map of string maps. fromJson uses a one-bit mask to choose between the primary constructor and
 * the default-argument constructor. toJson writes that single key.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DrmClientExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<DrmClientExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("licenseEndpoints")

    /**
     * A nested parameterized type lets Moshi build an adapter for maps whose values are themselves
     * String-to-String maps.
     */
    private val mapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>>> =
            moshi.adapter<Map<String, Map<String, String>>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Types.newParameterizedType(MutableMap::class.java, String::class.java,
           String::class.java)), emptySet<Annotation>(), "licenseEndpoints")

    @Volatile
    private var constructorRef: Constructor<DrmClientExtras>? = null

    override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("DrmClientExtras").append(')')
}


    override fun fromJson(reader: JsonReader): DrmClientExtras? {
        var licenseEndpoints: Map<String, Map<String, String>>? = null
        // The mask stays -1 unless licenseEndpoints is read, and reading it clears only bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    licenseEndpoints = mapOfStringMapOfStringStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("licenseEndpoints", "licenseEndpoints", reader)

                    // This assigns instead of masking; with a single tracked field the result
                    // equals -1 with bit 0 cleared.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When the key was present, the primary constructor runs with the parsed map.
        if (mask0 == 0xfffffffe.toInt()) {

            return DrmClientExtras(
                    licenseEndpoints = licenseEndpoints!!
            )
        }

        // When the key was absent, mask -1 keeps bit 0 set, so the synthetic constructor ignores
        // the null and uses emptyMap.
        val localConstructor: Constructor<DrmClientExtras> = this.constructorRef ?:
                DrmClientExtras::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                /* licenseEndpoints = */ licenseEndpoints,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
        )
    }

    /**
     * A null value throws; any other value is written as an object with exactly one key.
     */
    override fun toJson(writer: JsonWriter, value_: DrmClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("licenseEndpoints")
        mapOfStringMapOfStringStringAdapter.toJson(writer, value_.licenseEndpoints)
        writer.endObject()
    }
}
