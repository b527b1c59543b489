/*
 * Reads and writes the age-verification payload with Moshi, one key at a time. fromJson collects
 * the five fields into locals while walking the object, and only after endObject checks the
 * required ones and builds the builder. toJson writes the same five keys in a fixed order, with
 * errorCode going through the nullable adapter and the rest through stringAdapter.
 */
package com.jalnovo.sdk.internal.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class AgeVerificationChangedEventBuilderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgeVerificationChangedEventBuilder>() {
  /**
   * The order of these names is the index selectName returns: deviceId is 0 and timestamp is 4,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "accountId",
      "profileId", "errorCode", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): AgeVerificationChangedEventBuilder {
    var deviceId: String? = null
    var accountId: String? = null
    var profileId: String? = null
    var errorCode: String? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present but set to JSON null fails here with unexpectedNull; a
        // key that is absent is caught only after the loop.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("deviceId", "deviceId", reader)
        1 -> accountId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("accountId", "accountId", reader)
        2 -> profileId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("profileId", "profileId", reader)
        // errorCode may be null or absent, and either way it stays null.
        3 -> errorCode = nullableStringAdapter.fromJson(reader)
        4 -> timestamp = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("timestamp", "timestamp", reader)
        -1 -> {
          // A key not in options gives -1, and both its name and its value are skipped, so extra
          // fields in the payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with deviceId, accountId and profileId but no timestamp reaches this
    // point with timestamp null, so missingProperty is thrown for timestamp.
    return AgeVerificationChangedEventBuilder(
        deviceId = deviceId ?: throw JsonExceptions.missingProperty("deviceId", "deviceId", reader),
        accountId = accountId ?: throw JsonExceptions.missingProperty("accountId", "accountId", reader),
        profileId = profileId ?: throw JsonExceptions.missingProperty("profileId", "profileId", reader),
        errorCode = errorCode,
        timestamp = timestamp ?: throw JsonExceptions.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AgeVerificationChangedEventBuilder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("accountId")
    stringAdapter.toJson(writer, value.accountId)
    writer.name("profileId")
    stringAdapter.toJson(writer, value.profileId)
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value.errorCode)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AgeVerificationChangedEventBuilder").append(')') }
}
