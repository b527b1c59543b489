/*
 * Converts ExchangeDeviceGrantForAccessTokenResultWrapper to and from a JSON object whose single
 * key, exchangeDeviceGrantForAccessToken, holds the result object. Decoding that value is
 * delegated to whatever adapter Moshi returns for ExchangeDeviceGrantForAccessTokenResult. Unknown
 * keys are skipped, and toJson writes the one key back.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class ExchangeDeviceGrantForAccessTokenResultWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenResultWrapper>() {

	private val options: JsonReader.Options = JsonReader.Options.of("exchangeDeviceGrantForAccessToken")

	/**
	 * Looked up once when the adapter is built and reused for every read and write.
	 */
	private val exchangeDeviceGrantForAccessTokenResultAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenResult> = moshi.adapter(ExchangeDeviceGrantForAccessTokenResult::class.java, emptySet(), "exchangeDeviceGrantForAccessToken")


	override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenResultWrapper {
		reader.beginObject()

		var exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenResult? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					exchangeDeviceGrantForAccessToken = exchangeDeviceGrantForAccessTokenResultAdapter.fromJson(reader)
					// An explicit null for the key fails at once; a missing key is caught after
					// the loop.
					if (exchangeDeviceGrantForAccessToken == null) throw JsonExceptions.unexpectedNull("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Reached after endObject, so the whole object has been consumed before a missing key is
		// reported.
		if (exchangeDeviceGrantForAccessToken == null) throw JsonExceptions.missingProperty("exchangeDeviceGrantForAccessToken", "exchangeDeviceGrantForAccessToken", reader)

		return ExchangeDeviceGrantForAccessTokenResultWrapper(
			exchangeDeviceGrantForAccessToken = exchangeDeviceGrantForAccessToken,
		)
	}

	override fun toJson(writer: JsonWriter, value: ExchangeDeviceGrantForAccessTokenResultWrapper?) {
		if (value == null) {
			NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("exchangeDeviceGrantForAccessToken")
		exchangeDeviceGrantForAccessTokenResultAdapter.toJson(writer, value.exchangeDeviceGrantForAccessToken)

		writer.endObject()
	}

	/**
	 * Returns a fixed label naming the target type, with no per-instance content.
	 */
	override fun toString(): kotlin.String {
		return StringBuilder(68).append("GeneratedJsonAdapter(ExchangeDeviceGrantForAccessTokenResultWrapper)").toString()
	}
}
