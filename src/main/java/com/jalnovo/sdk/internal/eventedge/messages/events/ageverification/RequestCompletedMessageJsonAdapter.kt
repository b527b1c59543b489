/*
 * Converts RequestCompletedMessage to and from a JSON object with the keys deviceId, accountId,
 * profileId and timestamp. fromJson walks the object once. It reads each known key through a
 * shared String adapter or a DateTime adapter taken from the Moshi instance, and clears one mask
 * bit for each key it sees. After the loop, the mask decides whether the primary constructor or
 * the Kotlin defaults constructor builds the result. toJson writes all four keys in that same
 * order, and the reflected constructor is cached in a volatile field across calls.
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
 * [JsonAdapter] for [RequestCompletedMessage].
 */
class RequestCompletedMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RequestCompletedMessage>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson and
     * the mask bit positions both depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "deviceId", "accountId", "profileId", "timestamp")

    /**
     * One adapter serves all three String properties.
     */
    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    private  val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(),
            "timestamp")

    /**
     * Filled on the first fromJson call that meets a missing key, and reused by later calls.
     * Volatile so that a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private  var constructorRef: Constructor<RequestCompletedMessage>? = null

    override fun fromJson(reader: JsonReader): RequestCompletedMessage {
        reader.beginObject()

        var deviceId: String? = null
        var accountId: String? = null
        var profileId: String? = null
        var timestamp: DateTime? = null

        // All 32 bits start set. While a key is absent, its bit among the low four stays set,
        // which tells the defaults constructor to use that property's default.
        var mask0 = -1

        while (reader.hasNext()) {
            // -1 marks an unknown key, whose name and value are skipped so extra fields do not
            // fail parsing. A repeated key overwrites the earlier value. An explicit JSON null for
            // a known key throws instead of falling back to the default.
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
            }
        }
        reader.endObject()

        // With all four keys present the low four bits are clear, so -1 (0xffffffff) has become
        // 0xfffffff0 and every local is non-null, which means the casts below cannot fail.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RequestCompletedMessage(
                    deviceId = deviceId as String,
                    accountId = accountId as String,
                    profileId = profileId as String,
                    timestamp = timestamp as DateTime)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RequestCompletedMessage> = this.constructorRef ?:
                    RequestCompletedMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, DateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only deviceId and timestamp clears bits 0 and 3, giving
            // 0xfffffff6. The defaults constructor sees bits 1 and 2 set and uses the declared
            // defaults for accountId and profileId, ignoring the null locals passed for them. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    deviceId,
                    accountId,
                    profileId,
                    timestamp,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws; to write a JSON null, callers must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RequestCompletedMessage?) {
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

        writer.endObject()
    }

    /**
     * 45 is the exact length of the text built here: 20 + 1 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("RequestCompletedMessage").append(')')
    }
}
