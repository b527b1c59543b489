/*
 * Reads and writes RedeemErroredMessage as a JSON object with Moshi, and accepts objects that lack
 * any of the five fields so the class defaults fill them in. While reading, fromJson clears one
 * bit per field it finds. It builds the message directly only when all five fields arrived;
 * otherwise it calls the Kotlin constructor that accepts defaults, via a reflective handle it
 * caches. A JSON null for any field throws instead of falling back to a default.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.ageverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class RedeemErroredMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedeemErroredMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "accountId",
      "profileId", "timestamp", "errorCode")

  /**
   * This one adapter serves all four String fields: deviceId, accountId, profileId and errorCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "timestamp")

  @Volatile
  private var constructorRef: Constructor<RedeemErroredMessage>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RedeemErroredMessage").append(')') }

  override fun fromJson(reader: JsonReader): RedeemErroredMessage? {
    var deviceId: String? = null
    var accountId: String? = null
    var profileId: String? = null
    var timestamp: DateTime? = null
    var errorCode: String? = null
    // Every bit starts set. Reading deviceId, accountId, profileId, timestamp or errorCode clears
    // bit 0, 1, 2, 3 or 4 respectively. Any bit still set at the end marks a parameter that must
    // take its declared default.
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
        4 -> {
          errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five keys present, the mask is 0xffffffe0 and every !! is safe. If the JSON carries
    // only errorCode, the mask is 0xffffffef: bits 0 to 3 stay set, so the ids become empty
    // strings and the timestamp becomes the time of construction.
    if (mask0 == 0xffffffe0.toInt()) {
      return RedeemErroredMessage(
          deviceId = deviceId!!,
          accountId = accountId!!,
          profileId = profileId!!,
          timestamp = timestamp!!,
          errorCode = errorCode!!
      )
    } else {
      val localConstructor: Constructor<RedeemErroredMessage> = this.constructorRef ?:
          RedeemErroredMessage::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, DateTime::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
          }
      // mask0 fills the Int slot and null fills the marker slot. The constructor replaces each
      // parameter whose bit is still set with its default, so the nulls passed for absent fields
      // are never used.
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
   * A null message throws rather than being written as JSON null. Wrapping the adapter with
   * nullSafe() is the way to accept nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: RedeemErroredMessage?) {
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
}
