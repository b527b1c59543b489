/*
 * Converts ExchangeDeviceGrantForAccessTokenMutationRequestVariables to and from a JSON object
 * with one key, exchangeDeviceGrantForAccessToken. That key's value is handed to the Moshi adapter
 * for ExchangeDeviceGrantForAccessTokenInput. fromJson reads the object once, skips unknown keys
 * and builds the result only after the object closes; toJson writes the single key back.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class ExchangeDeviceGrantForAccessTokenMutationRequestVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequestVariables>() {

	private val options: JsonReader.Options = JsonReader.Options.of("exchangeDeviceGrantForAccessToken")

	private val exchangeDeviceGrantForAccessTokenInputAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenInput> = moshi.adapter(ExchangeDeviceGrantForAccessTokenInput::class.java, emptySet(), "exchangeDeviceGrantForAccessToken")


	override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenMutationRequestVariables {
		reader.beginObject()

		var exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput? = null
		while (reader.hasNext()) {
			// selectName gives 0 for the only known key and -1 for any other key, which is skipped
			// along with its value so extra fields do not fail parsing.
			when (reader.selectName(options)) {
				0 -> {
					exchangeDeviceGrantForAccessToken = exchangeDeviceGrantForAccessTokenInputAdapter.fromJson(reader)
					// A key present with a null value fails here, before the missing-key check
					// below is reached.
					if (exchangeDeviceGrantForAccessToken == null) throw JsonExceptions.unexpectedNull("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// An absent key is reported separately from an explicit null. If the key appears twice,
		// the later value overwrites the earlier one.
		if (exchangeDeviceGrantForAccessToken == null) throw JsonExceptions.missingProperty("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader)

		return ExchangeDeviceGrantForAccessTokenMutationRequestVariables(
			exchangeDeviceGrantForAccessToken = exchangeDeviceGrantForAccessToken,
		)
	}

	/**
	 * A null value is rejected rather than written as JSON null; callers that need null output
	 * wrap this adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: ExchangeDeviceGrantForAccessTokenMutationRequestVariables?) {
		if (value == null) {
			NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("exchangeDeviceGrantForAccessToken")
		exchangeDeviceGrantForAccessTokenInputAdapter.toJson(writer, value.exchangeDeviceGrantForAccessToken)

		writer.endObject()
	}

	override fun toString(): kotlin.String {
		return StringBuilder(79).append("GeneratedJsonAdapter(ExchangeDeviceGrantForAccessTokenMutationRequestVariables)").toString()
	}
}
