/*
 * Converts the outer object that carries an ExchangeAccountDelegationRefreshTokenResult under the
 * key exchangeAccountDelegationRefreshToken. Parsing it runs through the result adapter and on
 * into the nested ActiveSession. fromJson keeps only that key, skips any other, and throws if the
 * key is null or absent; toJson writes the single key back.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class ExchangeAccountDelegationRefreshTokenResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeAccountDelegationRefreshTokenResultWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("exchangeAccountDelegationRefreshToken")

  /**
   * Moshi supplies this adapter in the constructor, and it is reused for every read and write.
   */
  private val exchangeAccountDelegationRefreshTokenResultAdapter:
      JsonAdapter<ExchangeAccountDelegationRefreshTokenResult> =
      moshi.adapter(ExchangeAccountDelegationRefreshTokenResult::class.java, emptySet(),
      "exchangeAccountDelegationRefreshToken")

  override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenResultWrapper {
    var exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws through unexpectedNull; if the key repeats, the last value is kept.
        0 -> exchangeAccountDelegationRefreshToken =
            exchangeAccountDelegationRefreshTokenResultAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("exchangeAccountDelegationRefreshToken",
            "exchangeAccountDelegationRefreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so {} or an object with only unknown keys fails here.
    return ExchangeAccountDelegationRefreshTokenResultWrapper(
        exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshToken ?:
            throw JsonExceptions.missingProperty("exchangeAccountDelegationRefreshToken",
        "exchangeAccountDelegationRefreshToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ExchangeAccountDelegationRefreshTokenResultWrapper?) {
    // Null input is rejected; callers that need null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exchangeAccountDelegationRefreshToken")
    exchangeAccountDelegationRefreshTokenResultAdapter.toJson(writer, value_.exchangeAccountDelegationRefreshToken)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ExchangeAccountDelegationRefreshTokenResultWrapper)"
}
