/*
 * Reads and writes RedeemCompletedMessage as a JSON object with Moshi, and lets any of its four
 * fields be absent so the class defaults apply. fromJson records in a bitmask which keys arrived.
 * A complete object goes through the ordinary constructor; a partial one goes through the Kotlin
 * constructor that accepts defaults, which is found by reflection once and then cached.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class RedeemCompletedMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemCompletedMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "accountId",
      "profileId", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "timestamp")

  /**
   * Filled lazily by fromJson. Volatile, so a constructor stored by one thread is seen by the
   * others; a race at worst repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RedeemCompletedMessage>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RedeemCompletedMessage").append(')') }

  override fun fromJson(reader: JsonReader): RedeemCompletedMessage? {
    var deviceId: String? = null
    var accountId: String? = null
    var profileId: String? = null
    var timestamp: DateTime? = null
    // Starts with every bit set, and each field that is read clears its own bit, from deviceId at
    // bit 0 to timestamp at bit 3. A bit left set means that parameter takes its default. A key
    // seen twice is simply reassigned, so the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
              "accountId", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
              "profileId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          timestamp = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all four keys are present, the low four bits are cleared, giving 0xfffffff0, and each
    // !! is backed by an assignment. If only deviceId and timestamp arrive, the mask is
    // 0xfffffff6, so accountId and profileId default to empty strings.
    if (mask0 == 0xfffffff0.toInt()) {
      return RedeemCompletedMessage(
          deviceId = deviceId!!,
          accountId = accountId!!,
          profileId = profileId!!,
          timestamp = timestamp!!
      )
    } else {
      val localConstructor: Constructor<RedeemCompletedMessage> = this.constructorRef ?:
          RedeemCompletedMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, DateTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null goes into the marker slot, and parameters whose bit is set ignore the null passed
      // for them.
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

  override fun toJson(writer: JsonWriter, value_: RedeemCompletedMessage?) {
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
}
