/*
 * Reads and writes ExchangeAccountDelegationRefreshTokenResult as a JSON object with one required
 * key, activeSession, and passes that key's body to Moshi's ActiveSession adapter.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class ExchangeAccountDelegationRefreshTokenResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeAccountDelegationRefreshTokenResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activeSession")

  private val activeSessionAdapter: JsonAdapter<ActiveSession> =
      moshi.adapter(ActiveSession::class.java, emptySet(), "activeSession")

  override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenResult {
    var activeSession: ActiveSession? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws immediately; a repeated key keeps the last value.
        0 -> activeSession = activeSessionAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("activeSession", "activeSession", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped as a name and value pair, so extra response fields are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing activeSession, for example in {}, throws through missingProperty after the object
    // is closed.
    return ExchangeAccountDelegationRefreshTokenResult(
        activeSession = activeSession ?: throw JsonExceptions.missingProperty("activeSession", "activeSession",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExchangeAccountDelegationRefreshTokenResult?) {
    // Writing null is refused; wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeSession")
    activeSessionAdapter.toJson(writer, value_.activeSession)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ExchangeAccountDelegationRefreshTokenResult)"
}
