/*
 * Converts ConfigurationEndpoint objects to and from JSON objects with Moshi, delegating each
 * property to a per-type adapter resolved once when this adapter is built. Reading walks the
 * object's keys against a fixed name table and records each key it finds by clearing that key's
 * bit in an int mask; it rejects explicit JSON nulls. When all ten keys were seen, the primary
 * constructor is called directly. Otherwise a reflective constructor that applies declared
 * defaults is looked up once, cached, and given the mask. Writing always emits the ten keys in the
 * same order as the name table.
 */
package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ConfigurationEndpointJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationEndpoint>() {
    /**
     * The position of each name here is both the index selectName returns and the bit index used
     * in the mask. Reordering or inserting a name therefore means changing the when branches and
     * the bit shifts to match.
     */
    private val options = JsonReader.Options.of(
        "headers",
        "optionalHeaders",
        "href",
        "method",
        "templated",
        "ttl",
        "timeout",
        "readTimeout",
        "writeTimeout",
        "connectTimeout"
    )

    private val defaultEdgeHeadersAdapter: JsonAdapter<DefaultEdgeHeaders> = moshi.adapter(
        DefaultEdgeHeaders::class.java,
        emptySet(), "headers"
    )

    /**
     * The map adapter is requested for the parameterized type Map<String, String>, so both keys
     * and values are read as plain JSON strings.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java, String::class.java
        ), emptySet(), "optionalHeaders"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "href"
    )

    private val httpMethodAdapter: JsonAdapter<HttpMethod> = moshi.adapter(
        HttpMethod::class.java, emptySet(),
        "method"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "templated"
    )

    /**
     * This single Int adapter serves ttl and all four timeout fields; the "ttl" label passed here
     * does not limit it to that key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "ttl"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigurationEndpoint>? = null

    /**
     * Expects the reader to sit on a JSON object and leaves it after the closing brace. A non-null
     * value of the wrong shape fails inside the delegate adapter. An explicit null for any of the
     * ten keys throws through unexpectedNull with the reader's path.
     */
    override fun fromJson(reader: JsonReader): ConfigurationEndpoint {
        reader.beginObject()
        var headers: DefaultEdgeHeaders? = null
        var optionalHeaders: Map<String, String>? = null
        var href: String? = null
        var method: HttpMethod? = null
        // The primitive locals start at false or 0 only as placeholders. When their key is absent,
        // the mask bit stays set and the constructor uses the declared default instead of these
        // values.
        var templated = false
        var ttl = 0
        var timeout = 0
        var readTimeout = 0
        var writeTimeout = 0
        var connectTimeout = 0
        // Each cleared bit marks a field that was read from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headers = defaultEdgeHeadersAdapter.fromJson(reader)
                        ?: throw unexpectedNull("headers", "headers", reader)
                    // Clears bit 0, and each branch does the same for its own index. For example,
                    // after headers and href the mask is -1 with bits 0 and 2 cleared, which is
                    // -6. A repeated key overwrites the earlier value and clears a bit that is
                    // already clear.
                    mask = mask and (-1 - (1 shl 0))
                }
                1 -> {
                    optionalHeaders = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "optionalHeaders",
                            "optionalHeaders",
                            reader
                        )
                    mask = mask and (-1 - (1 shl 1))
                }
                2 -> {
                    href = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("href", "href", reader)
                    mask = mask and (-1 - (1 shl 2))
                }
                3 -> {
                    method = httpMethodAdapter.fromJson(reader)
                        ?: throw unexpectedNull("method", "method", reader)
                    mask = mask and (-1 - (1 shl 3))
                }
                4 -> {
                    templated = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("templated", "templated", reader)
                    mask = mask and (-1 - (1 shl 4))
                }
                5 -> {
                    ttl = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("ttl", "ttl", reader)
                    mask = mask and (-1 - (1 shl 5))
                }
                6 -> {
                    timeout = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timeout", "timeout", reader)
                    mask = mask and (-1 - (1 shl 6))
                }
                7 -> {
                    readTimeout = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("readTimeout", "readTimeout", reader)
                    mask = mask and (-1 - (1 shl 7))
                }
                8 -> {
                    writeTimeout = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("writeTimeout", "writeTimeout", reader)
                    mask = mask and (-1 - (1 shl 8))
                }
                9 -> {
                    connectTimeout = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("connectTimeout", "connectTimeout", reader)
                    mask = mask and (-1 - (1 shl 9))
                }
                -1 -> {
                    // Keys outside the name table are skipped together with their whole value, so
                    // extra fields in the JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All ten fields present
        if (mask == -1024) {
            // -1024 is -1 with exactly bits 0 through 9 cleared, so this branch runs only when
            // every one of the ten keys appeared. The non-null assertions hold here because each
            // branch either assigned a non-null value or threw.
            return ConfigurationEndpoint(
                headers!!, optionalHeaders!!, href!!, method!!, templated, ttl, timeout,
                readTimeout, writeTimeout, connectTimeout
            )
        }
        // Missing fields: let the synthetic defaults constructor fill them in
        var constructorRef = this.constructorRef
        // The parameter list mirrors ConfigurationEndpoint's ten properties in order, followed by
        // the mask int and the marker type. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        if (constructorRef == null) {
            constructorRef = ConfigurationEndpoint::class.java.getDeclaredConstructor(
                DefaultEdgeHeaders::class.java, MutableMap::class.java,
                String::class.java, HttpMethod::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // Example: an object with only href and method leaves the mask at -13. Bits 0, 1 and 4
        // through 9 stay set, so those parameters take their defaults. The final null fills the
        // marker parameter.
        return constructorRef.newInstance(
            headers, optionalHeaders, href,
            method, templated, ttl, timeout, readTimeout, writeTimeout, connectTimeout, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigurationEndpoint?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // wrap this adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All ten keys are written every time, in name table order. A value that was read with
        // missing keys is therefore written back with its defaulted values filled in.
        writer.name("headers")
        defaultEdgeHeadersAdapter.toJson(writer, value.headers)
        writer.name("optionalHeaders")
        mapOfStringStringAdapter.toJson(writer, value.optionalHeaders)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("method")
        httpMethodAdapter.toJson(writer, value.method)
        writer.name("templated")
        booleanAdapter.toJson(writer, value.templated)
        writer.name("ttl")
        intAdapter.toJson(writer, value.ttl)
        writer.name("timeout")
        intAdapter.toJson(writer, value.timeout)
        writer.name("readTimeout")
        intAdapter.toJson(writer, value.readTimeout)
        writer.name("writeTimeout")
        intAdapter.toJson(writer, value.writeTimeout)
        writer.name("connectTimeout")
        intAdapter.toJson(writer, value.connectTimeout)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigurationEndpoint)"
    }
}
