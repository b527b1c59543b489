/*
 * Reads and writes Link objects as JSON objects with Moshi, using separately supplied adapters for
 * strings, string maps, longs and rel. Reading maps each recognized name to a field by its index
 * in options and fills any missing field with a default. Writing emits every field in a fixed
 * order.
 */
package com.jalvivik.core.networking.converters.moshi

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.FromJson
import unnamed.ToJson

internal class LinkJsonAdapter : JsonAdapter<Link>() {

    /**
     * Names must follow the index order fromJson uses: href, method, headers, optionalHeaders,
     * queryParams, ttl, timeout, readTimeout, writeTimeout, connectTimeout, rel.
     */
    lateinit var options: JsonReader.Options
    lateinit var stringAdapter: JsonAdapter<String>
    lateinit var mapAdapter: JsonAdapter<Map<String, String>>
    lateinit var longAdapter: JsonAdapter<Long>
    /**
     * Nullable, so a missing or null rel stays null in both directions.
     */
    lateinit var relAdapter: JsonAdapter<String?>

    @FromJson
    override fun fromJson(reader: JsonReader): Link? {
        var connectTimeout: Long = 0
        var timeout: Long = 0
        var readTimeout: Long = 0
        var writeTimeout: Long = 0
        var ttl: Long = 0
        var method: String? = null
        var href: String? = null
        var headers: Map<String, String>? = null
        var optionalHeaders: Map<String, String>? = null
        var queryParams: Map<String, String>? = null
        var rel: String? = null
        reader.beginObject()

        // The loop ends at the object's close; a duplicate name overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> href = stringAdapter.fromJson(reader)
                1 -> method = stringAdapter.fromJson(reader)
                2 -> headers = mapAdapter.fromJson(reader)
                3 -> optionalHeaders = mapAdapter.fromJson(reader)
                4 -> queryParams = mapAdapter.fromJson(reader)
                // A missing or null number leaves 0, so {"ttl":null} gives ttl 0.
                5 -> ttl = longAdapter.fromJson(reader) ?: 0
                6 -> timeout = longAdapter.fromJson(reader) ?: 0
                7 -> readTimeout = longAdapter.fromJson(reader) ?: 0
                8 -> writeTimeout = longAdapter.fromJson(reader) ?: 0
                9 -> connectTimeout = longAdapter.fromJson(reader) ?: 0
                10 -> rel = relAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields get defaults: href empty, method GET, maps empty, rel null. For example
        // {"href":"/a","x":1} yields href /a, method GET and all timeouts 0.
        return Link(
            href ?: "",
            method ?: "GET",
            headers ?: emptyMap(),
            optionalHeaders ?: emptyMap(),
            queryParams ?: emptyMap(),
            ttl,
            timeout,
            readTimeout,
            writeTimeout,
            connectTimeout,
            rel
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty maps and zero timeouts, under the names fromJson
        // expects, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("headers")
        mapAdapter.toJson(writer, value.headers)
        writer.name("optionalHeaders")
        mapAdapter.toJson(writer, value.optionalHeaders)
        writer.name("queryParams")
        mapAdapter.toJson(writer, value.queryParams)
        writer.name("ttl")
        longAdapter.toJson(writer, value.ttl)
        writer.name("timeout")
        longAdapter.toJson(writer, value.timeout)
        writer.name("readTimeout")
        longAdapter.toJson(writer, value.readTimeout)
        writer.name("writeTimeout")
        longAdapter.toJson(writer, value.writeTimeout)
        writer.name("connectTimeout")
        longAdapter.toJson(writer, value.connectTimeout)
        writer.name("rel")
        relAdapter.toJson(writer, value.rel)
        writer.endObject()
    }
}
