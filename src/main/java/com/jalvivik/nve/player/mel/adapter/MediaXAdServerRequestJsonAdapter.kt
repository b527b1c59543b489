/*
 * Reads and writes MediaXAdServerRequest as a JSON object in the form produced by Moshi's code
 * generation. fromJson matches each key by its position in options and decodes it with one of four
 * delegate adapters. It also keeps a bit mask of which defaulted fields were present. It then
 * builds the object either directly or through the Kotlin defaults constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes the same twelve keys in a fixed order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaXAdServerRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXAdServerRequest>() {
    /**
     * The index of each name here is its branch number in fromJson's when. For defaulted fields it
     * is also the bit cleared in mask0, so reordering this list means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "server_ip", "cdn_name", "host", "path", "method", "status_code", "time_to_first_byte",
        "round_trip_time", "network_type", "status", "error", "request_id"
    )

    /**
     * The last argument only names the property in Moshi error messages. This one adapter serves
     * every nullable String field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverIP")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "host")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeToFirstByte")

    /**
     * Filled on the first fromJson call that needs the defaults constructor, and reused after
     * that.
     */
    @Volatile
    private var constructorRef: Constructor<MediaXAdServerRequest>? = null

    override fun fromJson(reader: JsonReader): MediaXAdServerRequest {
        var serverIP: String? = null
        var cdnName: String? = null
        var host: String? = null
        var path: String? = null
        var method: String? = null
        var statusCode: Int? = null
        var timeToFirstByte: Long? = null
        var roundTripTime: Long? = null
        var networkType: String? = null
        var status: String? = null
        var error: String? = null
        var requestId: String? = null
        // Each set bit marks a constructor parameter that should take its default value. Bit n
        // matches key index n, and only statusCode, roundTripTime and requestId ever clear their
        // bits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> serverIP = nullableStringAdapter.fromJson(reader)
                1 -> cdnName = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here, while a missing key fails
                // later, at construction. A repeated key simply overwrites the earlier value.
                2 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "host",
                    "host",
                    reader
                )
                3 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "path",
                    "path",
                    reader
                )
                4 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "method",
                    "method",
                    reader
                )
                5 -> {
                    statusCode = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so statusCode takes the
                    // value from the JSON instead of its default.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> timeToFirstByte = nullableLongAdapter.fromJson(reader)
                7 -> {
                    roundTripTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> networkType = nullableStringAdapter.fromJson(reader)
                9 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                10 -> error = nullableStringAdapter.fromJson(reader)
                11 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff75f is -1 with bits 5, 7 and 11 cleared, meaning all three defaulted keys were
        // present. If only status_code was seen, mask0 is 0xffffffdf, so the reflective path runs
        // and roundTripTime and requestId get their defaults.
        if (mask0 == 0xfffff75f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MediaXAdServerRequest(
                serverIP = serverIP,
                cdnName = cdnName,
                host = host ?: throw Util.missingProperty("host", "host", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                method = method ?: throw Util.missingProperty("method", "method", reader),
                statusCode = statusCode,
                timeToFirstByte = timeToFirstByte,
                roundTripTime = roundTripTime,
                networkType = networkType,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error,
                requestId = requestId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: MediaXAdServerRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Integer::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // Arguments follow the field order, then the mask telling the constructor which
            // parameters to default, then null for the marker slot.
            return constructor.newInstance(
                serverIP, cdnName,
                host ?: throw Util.missingProperty("host", "host", reader),
                path ?: throw Util.missingProperty("path", "path", reader),
                method ?: throw Util.missingProperty("method", "method", reader),
                statusCode, timeToFirstByte, roundTripTime, networkType,
                status ?: throw Util.missingProperty("status", "status", reader),
                error, requestId, mask0, null
            )
        }
    }

    /**
     * Null input is rejected outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MediaXAdServerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Whether null-valued fields appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("server_ip")
        this.nullableStringAdapter.toJson(writer, value_.serverIP)
        writer.name("cdn_name")
        this.nullableStringAdapter.toJson(writer, value_.cdnName)
        writer.name("host")
        this.stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.name("method")
        this.stringAdapter.toJson(writer, value_.method)
        writer.name("status_code")
        this.nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("time_to_first_byte")
        this.nullableLongAdapter.toJson(writer, value_.timeToFirstByte)
        writer.name("round_trip_time")
        this.nullableLongAdapter.toJson(writer, value_.roundTripTime)
        writer.name("network_type")
        this.nullableStringAdapter.toJson(writer, value_.networkType)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        this.nullableStringAdapter.toJson(writer, value_.error)
        writer.name("request_id")
        this.nullableStringAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    /**
     * Fixed label used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaXAdServerRequest)"
    }
}
