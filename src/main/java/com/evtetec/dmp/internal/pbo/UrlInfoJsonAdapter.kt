/*
 * Converts UrlInfo to and from JSON objects with Moshi, matching five property names and writing
 * all five back in declaration order. Every property has a default, so fromJson clears one mask
 * bit per key it reads. It builds the object directly only when all five keys appeared; otherwise
 * it calls the defaults constructor found by reflection and cached in the volatile constructorRef.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress(
    "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName", "RedundantWildcardTypeArgument",
    "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "ObjectPropertyName",
    "UnusedImport", "DeprecatedCallableAddReplaceWith", "ktlint:standard:max-line-length", "ktlint:standard:no-wildcard-imports"
)
class UrlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UrlInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("base", "path", "queryParams", "url", "tracking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "base")

    /**
     * Requested with a parameterized Map<String, Map<String, Any>> type so that tracking is
     * decoded as nested maps rather than a raw object.
     */
    private val nullableMapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "tracking")

    @Volatile
    private var constructorRef: Constructor<UrlInfo>? = null

    override fun fromJson(reader: JsonReader): UrlInfo {
        reader.beginObject()
        var base: String? = null
        var path: String? = null
        var queryParams: String? = null
        var url: String? = null
        var tracking: Map<String, Map<String, Any>>? = null
        // Bits 0 to 4 follow the parameter order base, path, queryParams, url, tracking; a bit is
        // cleared when its key is read, even if its value is null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    queryParams = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    tracking = nullableMapOfStringMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gave -1, so the unknown key and its whole value are skipped to
                    // keep the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is ~31, meaning all five low bits are cleared. With only url present, mask0 is -9,
        // so the reflection path supplies defaults for the other four.
        if (mask0 == -32) {
            // All parameters with defaults are set, invoke the constructor directly
            return UrlInfo(
                base = base,
                path = path,
                queryParams = queryParams,
                url = url,
                tracking = tracking
            )
        }
        // Reflection fallbacks when constructor arguments are absent
        val localConstructor: Constructor<UrlInfo> =
            this.constructorRef ?:
                UrlInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 marks the parameters that take their defaults; the trailing null fills the marker
        // slot in the defaults constructor signature.
        return localConstructor.newInstance(
            base,
            path,
            queryParams,
            url,
            tracking,
            mask0,
            null
        )
    }

    /**
     * Throws on a null UrlInfo rather than emitting JSON null, so callers needing that wrap the
     * adapter with nullSafe(); the five names are written in the same order every time.
     */
    override fun toJson(writer: JsonWriter, value_: UrlInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("queryParams")
        nullableStringAdapter.toJson(writer, value_.queryParams)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("tracking")
        nullableMapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tracking)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UrlInfo"})"
    }
}
