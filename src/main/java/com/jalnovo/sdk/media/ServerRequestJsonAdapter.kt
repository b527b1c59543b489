/*
 * Converts ServerRequest to and from JSON with Moshi, using child adapters fetched once per
 * property type when the adapter is built. fromJson reads the whole object into nullable locals,
 * matching keys by their index in options and skipping unknown ones. Explicit nulls for status,
 * host, path and method are rejected. The mask0 bits for statusCode, requestId and roundTripTime
 * choose between the primary constructor and a cached reflective default-argument constructor.
 * toJson writes all twelve keys in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import java.lang.reflect.Constructor

public class ServerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServerRequest>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order. Inserting a name shifts every later index, including the three branches
     * that update mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "serverIP",
            "cdnName", "networkType", "timeToFirstByte", "error", "host", "path", "method",
            "statusCode", "requestId", "roundTripTime")

    private val fetchStatusAdapter: JsonAdapter<FetchStatus> =
            moshi.adapter(FetchStatus::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "serverIP")

    private val nullableNetworkTypeAdapter: JsonAdapter<NetworkType?> =
            moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "timeToFirstByte")

    private val nullableNetworkErrorAdapter: JsonAdapter<NetworkError?> =
            moshi.adapter(NetworkError::class.java, emptySet(), "error")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "host")

    @Volatile
    private var constructorRef: Constructor<ServerRequest>? = null
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

    override fun fromJson(reader: JsonReader): ServerRequest {
        // Every local starts null so that a missing key can be told apart afterwards, and required
        // keys are checked only once the whole object has been read.
        var localStatus: FetchStatus? = null
        var localServerIP: String? = null
        var localCdnName: String? = null
        var localNetworkType: NetworkType? = null
        var localTimeToFirstByte: Long? = null
        var localError: NetworkError? = null
        var localHost: String? = null
        var localPath: String? = null
        var localMethod: String? = null
        var localStatusCode: Int? = null
        var localRequestId: String? = null
        var localRoundTripTime: Long? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are consumed along with their values, so extra
                    // fields from the server are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A status that is present but null fails here with unexpectedNull; an absent
                // status is reported later as missingProperty.
                0 -> localStatus = fetchStatusAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("status", "status", reader)
                1 -> {
                    localServerIP = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    localCdnName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    localNetworkType = nullableNetworkTypeAdapter.fromJson(reader)
                }
                4 -> {
                    localTimeToFirstByte = nullableLongAdapter.fromJson(reader)
                }
                5 -> {
                    localError = nullableNetworkErrorAdapter.fromJson(reader)
                }
                6 -> localHost = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("host", "host", reader)
                7 -> localPath = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("path", "path", reader)
                8 -> localMethod = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("method", "method", reader)
                9 -> {
                    localStatusCode = nullableIntAdapter.fromJson(reader)
                    // Clears bit 9 (0x200), the constructor parameter position of statusCode. The
                    // bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of the constructor's default.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    localRequestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    localRoundTripTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffff1ff is -1 with bits 9, 10 and 11 cleared, so this test holds only when
        // statusCode, requestId and roundTripTime were all present. Then every argument is known
        // and the ordinary constructor runs without reflection. Example: -1 & 0xfffffdff &
        // 0xfffffbff & 0xfffff7ff = 0xfffff1ff.
        if (mask0 == 0xfffff1ff.toInt()) {
            val localStatusNonNull = localStatus
                    ?: throw JsonExceptions.missingProperty("status", "status", reader)
            val localHostNonNull =
                    localHost ?: throw JsonExceptions.missingProperty("host", "host", reader)
            val localPathNonNull =
                    localPath ?: throw JsonExceptions.missingProperty("path", "path", reader)
            val localMethodNonNull =
                    localMethod ?: throw JsonExceptions.missingProperty("method", "method", reader)
            return ServerRequest(
                localStatusNonNull,
                    localServerIP,
                    localCdnName,
                    localNetworkType,
                    localTimeToFirstByte,
                    localError,
                    localHostNonNull,
                    localPathNonNull,
                    localMethodNonNull,
                    localStatusCode,
                    localRequestId,
                    localRoundTripTime
            )
        }
        // Otherwise the Kotlin default-argument constructor is needed: it takes the twelve values
        // plus an Int mask and a marker, and for each set bit it uses that parameter's default
        // instead of the passed value. getDeclaredConstructor throws if ServerRequest has no
        // constructor with exactly this signature.
        val constructor = constructorRef ?: ServerRequest::class.java.getDeclaredConstructor(
                FetchStatus::class.java,
                String::class.java,
                String::class.java,
                NetworkType::class.java,
                Long::class.javaObjectType,
                NetworkError::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        val localStatusNonNull =
                localStatus ?: throw JsonExceptions.missingProperty("status", "status", reader)
        val localHostNonNull = localHost ?: throw JsonExceptions.missingProperty("host", "host", reader)
        val localPathNonNull = localPath ?: throw JsonExceptions.missingProperty("path", "path", reader)
        val localMethodNonNull =
                localMethod ?: throw JsonExceptions.missingProperty("method", "method", reader)
        // Example: a body with only statusCode leaves mask0 at 0xfffffdff. Bits 10 and 11 stay
        // set, so requestId and roundTripTime take their defaults while statusCode uses the parsed
        // value; the trailing null fills the marker parameter.
        return constructor.newInstance(
                localStatusNonNull,
                localServerIP,
                localCdnName,
                localNetworkType,
                localTimeToFirstByte,
                localError,
                localHostNonNull,
                localPathNonNull,
                localMethodNonNull,
                localStatusCode,
                localRequestId,
                localRoundTripTime,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerRequest?) {
        // A null value is handed to NullChecks.reportNullValue, and if that call returns, nothing
        // is written for it.
        if (value_ == null) {
            NullChecks.reportNullValue("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("status")
        fetchStatusAdapter.toJson(writer, value_.status)
        writer.name("serverIP")
        nullableStringAdapter.toJson(writer, value_.serverIP)
        writer.name("cdnName")
        nullableStringAdapter.toJson(writer, value_.cdnName)
        writer.name("networkType")
        nullableNetworkTypeAdapter.toJson(writer, value_.networkType)
        writer.name("timeToFirstByte")
        nullableLongAdapter.toJson(writer, value_.timeToFirstByte)
        writer.name("error")
        nullableNetworkErrorAdapter.toJson(writer, value_.error)
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)
        writer.name("roundTripTime")
        nullableLongAdapter.toJson(writer, value_.roundTripTime)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(ServerRequest): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ServerRequest").append(')')
    }
}
