/*
 * Converts ServerRequest to and from a JSON object by hand, using sub-adapters that are fetched
 * from Moshi once, when the adapter is built. fromJson matches each key against the fixed options
 * table and stores its value in a local nullable variable. After the object closes, it builds the
 * ServerRequest and throws for any required property that never appeared. cdnName, host, method,
 * networkType, path and status are required, while the other six may be null or absent. toJson
 * writes all twelve names in the same order the options table lists them.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ServerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ServerRequest>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson must
   * follow this exact order; reordering or inserting a name shifts every index after it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cdnName", "error", "host", "method", "networkType", "path", "requestId",
          "roundTripTime", "serverIP", "status", "statusCode", "timeToFirstByte")

  /**
   * One adapter serves cdnName, host, method and path alike, even though it is requested under the
   * cdnName label.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cdnName")

  private val nullableNetworkErrorAdapter: JsonAdapter<NetworkError?> =
      moshi.adapter(NetworkError::class.java, emptySet(), "error")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "requestId")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null can come back as null;
   * roundTripTime, statusCode and timeToFirstByte all share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "roundTripTime")

  private val fetchStatusAdapter: JsonAdapter<FetchStatus> =
      moshi.adapter(FetchStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): ServerRequest {
    reader.beginObject()
    // Every local starts as null, so after the loop null means the key never appeared, or, for an
    // optional field, that it held JSON null.
    var cdnName: String? = null
    var error: NetworkError? = null
    var host: String? = null
    var method: String? = null
    var networkType: NetworkType? = null
    var path: String? = null
    var requestId: String? = null
    var roundTripTime: Int? = null
    var serverIP: String? = null
    var status: FetchStatus? = null
    var statusCode: Int? = null
    var timeToFirstByte: Int? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here at once, before the object is finished,
        // instead of in the missing-property checks after the loop.
        0 -> cdnName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("cdnName", "cdnName",
            reader)
        1 -> error = nullableNetworkErrorAdapter.fromJson(reader)
        2 -> host = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("host", "host", reader)
        3 -> method = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("method", "method",
            reader)
        4 -> networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("networkType",
            "networkType", reader)
        5 -> path = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("path", "path", reader)
        6 -> requestId = nullableStringAdapter.fromJson(reader)
        7 -> roundTripTime = nullableIntAdapter.fromJson(reader)
        8 -> serverIP = nullableStringAdapter.fromJson(reader)
        9 -> status = fetchStatusAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("status", "status",
            reader)
        10 -> statusCode = nullableIntAdapter.fromJson(reader)
        11 -> timeToFirstByte = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be consumed, or the next selectName would find the
          // stray value where it expects a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated top to bottom, so only the first absent required field is
    // reported; for example, JSON with host, method, networkType, path and status but no cdnName
    // throws missingProperty for cdnName, and absent optional fields simply stay null.
    return ServerRequest(
        cdnName = cdnName ?: throw JsonExceptions.missingProperty("cdnName", "cdnName", reader),
        error = error,
        host = host ?: throw JsonExceptions.missingProperty("host", "host", reader),
        method = method ?: throw JsonExceptions.missingProperty("method", "method", reader),
        networkType = networkType ?: throw JsonExceptions.missingProperty("networkType", "networkType", reader),
        path = path ?: throw JsonExceptions.missingProperty("path", "path", reader),
        requestId = requestId,
        roundTripTime = roundTripTime,
        serverIP = serverIP,
        status = status ?: throw JsonExceptions.missingProperty("status", "status", reader),
        statusCode = statusCode,
        timeToFirstByte = timeToFirstByte
    )
  }

  /**
   * A null ServerRequest is refused outright; to accept null, a caller wraps this adapter with
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: ServerRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written even when an optional value is null, and that null is handed to
    // its sub-adapter unchanged.
    writer.beginObject()
    writer.name("cdnName")
    stringAdapter.toJson(writer, value_.cdnName)
    writer.name("error")
    nullableNetworkErrorAdapter.toJson(writer, value_.error)
    writer.name("host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("method")
    stringAdapter.toJson(writer, value_.method)
    writer.name("networkType")
    networkTypeAdapter.toJson(writer, value_.networkType)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("requestId")
    nullableStringAdapter.toJson(writer, value_.requestId)
    writer.name("roundTripTime")
    nullableIntAdapter.toJson(writer, value_.roundTripTime)
    writer.name("serverIP")
    nullableStringAdapter.toJson(writer, value_.serverIP)
    writer.name("status")
    fetchStatusAdapter.toJson(writer, value_.status)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.name("timeToFirstByte")
    nullableIntAdapter.toJson(writer, value_.timeToFirstByte)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact result length: 21 characters for GeneratedJsonAdapter(, 13 for
   * ServerRequest and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ServerRequest").append(')') }
}
