/*
 * Reads and writes RequestErroredMessage as a JSON object with five keys: the four of the
 * completed message plus errorCode. fromJson decodes each key through a shared String adapter or a
 * DateTime adapter, then clears the mask bit that matches the key's index in options. After
 * endObject, the mask picks the primary constructor when all five keys were present, and the
 * reflected Kotlin defaults constructor otherwise. toJson always emits all five keys in options
 * order, and the reflected constructor is looked up lazily and kept in a volatile field shared by
 * every call on this adapter.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import org.joda.time.DateTime

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RequestErroredMessage].
 */
class RequestErroredMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RequestErroredMessage>() {
    /**
     * Order matters here: errorCode sits at index 4, which maps to when branch 4 and mask bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "deviceId", "accountId", "profileId", "timestamp", "errorCode")

    /**
     * Used alike for deviceId, accountId, profileId and errorCode.
     */
    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    private  val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
            "timestamp")

    /**
     * Null until the first partial object is read. If two threads race, both look the constructor
     * up and the last write stays, and the volatile write makes it visible to later readers.
     */
    @Volatile
    private  var constructorRef: Constructor<RequestErroredMessage>? = null

    override fun fromJson(reader: JsonReader): RequestErroredMessage {
        reader.beginObject()

        var deviceId: String? = null
        var accountId: String? = null
        var profileId: String? = null
        var timestamp: DateTime? = null
        var errorCode: String? = null

        // Bit i (0 to 4) stays set while key i is absent.
        var mask0 = -1

        while (reader.hasNext()) {
            // Keys may arrive in any order, and unknown keys are skipped together with their
            // values. A JSON null for a known key throws unexpectedNull rather than using the
            // default, so omitting the key is the only way to get a default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceId", "deviceId", reader)

                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accountId", "accountId", reader)

                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profileId", "profileId", reader)

                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    timestamp = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timestamp", "timestamp", reader)

                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "errorCode", "errorCode", reader)

                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()

        // Clearing five bits turns -1 into 0xffffffe0; any other value means at least one key was
        // absent.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RequestErroredMessage(
                    deviceId = deviceId as String,
                    accountId = accountId as String,
                    profileId = profileId as String,
                    timestamp = timestamp as DateTime,
                    errorCode = errorCode as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RequestErroredMessage> = this.constructorRef ?:
                    RequestErroredMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, DateTime::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: an object with only errorCode clears bit 4, so mask0 is 0xffffffef and the
            // four defaults fill the rest, with DateTime.now() evaluated at this call. The types
            // listed in getDeclaredConstructor must match the property types in declaration order,
            // followed by the Int mask and the marker, or the lookup throws NoSuchMethodException.
            return localConstructor.newInstance(
                    deviceId,
                    accountId,
                    profileId,
                    timestamp,
                    errorCode,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on null rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RequestErroredMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)

        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)

        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)

        writer.name("timestamp")
        dateTimeAdapter.toJson(writer, value_.timestamp)

        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)

        writer.endObject()
    }

    /**
     * 43 = 20 + 1 + 21 + 1, the length of the resulting text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("RequestErroredMessage").append(')')
    }
}
