/*
 * Converts the variables object of the delegation refresh-token mutation to and from JSON with
 * Moshi. The object has one required field, and its value is handed to Moshi's adapter for
 * ExchangeAccountDelegationRefreshTokenInput. fromJson walks the object's names, keeps the known
 * one, skips the rest, and then requires that the field was seen; toJson writes the same single
 * key back.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

public class ExchangeAccountDelegationRefreshTokenMutationRequestVariablesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequestVariables>() {
  /**
   * selectName matches each name against this list, so index 0 means the one known key and -1
   * means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("exchangeAccountDelegationRefreshToken")

  /**
   * Resolved once from the Moshi instance passed in, so the nested input object uses whatever
   * adapter that Moshi provides for the type.
   */
  private val exchangeAccountDelegationRefreshTokenInputAdapter:
      JsonAdapter<ExchangeAccountDelegationRefreshTokenInput> =
      moshi.adapter(ExchangeAccountDelegationRefreshTokenInput::class.java, emptySet(),
      "exchangeAccountDelegationRefreshToken")

  override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenMutationRequestVariables {
    var exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenInput? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; if the key appears twice, the later value replaces the
        // earlier one.
        0 -> exchangeAccountDelegationRefreshToken =
            exchangeAccountDelegationRefreshTokenInputAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("exchangeAccountDelegationRefreshToken",
            "exchangeAccountDelegationRefreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so extra fields are
          // ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is consumed, so an object with no matching
    // key, such as {}, fails here through missingProperty.
    return ExchangeAccountDelegationRefreshTokenMutationRequestVariables(
        exchangeAccountDelegationRefreshToken = exchangeAccountDelegationRefreshToken ?:
            throw JsonExceptions.missingProperty("exchangeAccountDelegationRefreshToken",
        "exchangeAccountDelegationRefreshToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ExchangeAccountDelegationRefreshTokenMutationRequestVariables?) {
    // Callers that need a null written must wrap this adapter with Moshi's nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exchangeAccountDelegationRefreshToken")
    exchangeAccountDelegationRefreshTokenInputAdapter.toJson(writer, value_.exchangeAccountDelegationRefreshToken)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ExchangeAccountDelegationRefreshTokenMutationRequestVariables)"
}
