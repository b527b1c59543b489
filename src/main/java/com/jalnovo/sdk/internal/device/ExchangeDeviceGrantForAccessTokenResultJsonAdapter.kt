/*
 * Converts ExchangeDeviceGrantForAccessTokenResult to and from a JSON object with one boolean key,
 * accepted, using Moshi's primitive boolean adapter. Unknown keys are skipped, and the result is
 * built only after the object closes.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class ExchangeDeviceGrantForAccessTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenResult>() {

	private val options: JsonReader.Options = JsonReader.Options.of("accepted")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "accepted")


	override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenResult {
		reader.beginObject()

		// Nullable so that an absent key can be told apart from false; accepted is never defaulted
		// to false.
		var accepted: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					accepted = booleanAdapter.fromJson(reader)
					if (accepted == null) throw JsonExceptions.unexpectedNull("accepted", "accepted", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A missing accepted key fails decoding instead of producing a result.
		if (accepted == null) throw JsonExceptions.missingProperty("accepted", "accepted", reader)

		return ExchangeDeviceGrantForAccessTokenResult(
			accepted = accepted,
		)
	}

	/**
	 * Writes accepted as a JSON boolean; a null value is rejected unless nullSafe() wraps this
	 * adapter.
	 */
	override fun toJson(writer: JsonWriter, value: ExchangeDeviceGrantForAccessTokenResult?) {
		if (value == null) {
			NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("accepted")
		booleanAdapter.toJson(writer, value.accepted)

		writer.endObject()
	}

	override fun toString(): kotlin.String {
		return StringBuilder(61).append("GeneratedJsonAdapter(ExchangeDeviceGrantForAccessTokenResult)").toString()
	}
}
