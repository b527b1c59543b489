/*
 * Converts the device-grant exchange request between JSON and
 * ExchangeDeviceGrantForAccessTokenMutationRequest using Moshi. fromJson walks the object once. It
 * matches each key against options by index and passes its value to the shared String adapter or
 * to the variables adapter. Explicit nulls are rejected and unknown keys are skipped. After the
 * object closes, the bit mask decides whether the primary constructor can be called or whether the
 * reflective default-argument constructor, cached in constructorRef, must supply operationName.
 * For a non-null value, toJson writes query, variables and operationName in that order.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

class ExchangeDeviceGrantForAccessTokenMutationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequest>() {

	/**
	 * Key order fixes the indexes that selectName returns and that the when branches 0, 1 and 2
	 * expect, so reordering the keys means changing both together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
	private val exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter: JsonAdapter<ExchangeDeviceGrantForAccessTokenMutationRequestVariables> = moshi.adapter<ExchangeDeviceGrantForAccessTokenMutationRequestVariables>(ExchangeDeviceGrantForAccessTokenMutationRequestVariables::class.java, emptySet(), "variables")

	@Volatile
	private var constructorRef: Constructor<ExchangeDeviceGrantForAccessTokenMutationRequest>? = null


	override fun fromJson(reader: JsonReader): ExchangeDeviceGrantForAccessTokenMutationRequest {
		reader.beginObject()

		var query: String? = null
		var variables: ExchangeDeviceGrantForAccessTokenMutationRequestVariables? = null
		var operationName: String? = null 
		// Each set bit marks a constructor parameter left to its Kotlin default. Only bit 2 (value
		// 4, the third parameter) is ever cleared, and only when operationName is read: -1 and
		// 0xfffffffb gives 0xfffffffb.
		var mask: Int = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					query = stringAdapter.fromJson(reader)
					if (query == null) throw JsonExceptions.unexpectedNull("query", "query", reader)
				}
				1 -> {
					variables = exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter.fromJson(reader)
					if (variables == null) throw JsonExceptions.unexpectedNull("variables", "variables", reader)
				}
				2 -> {
					operationName = stringAdapter.fromJson(reader)
					if (operationName == null) throw JsonExceptions.unexpectedNull("operationName", "operationName", reader)
					mask = mask and 0xfffffffb.toInt()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Equality here means operationName was read, so all values are known and the plain
		// constructor is called. The !! cannot fail because the bit is cleared only after the null
		// check.
		if (mask == 0xfffffffb.toInt()) {
			if (query == null) throw JsonExceptions.missingProperty("query", "query", reader)
			if (variables == null) throw JsonExceptions.missingProperty("variables", "variables", reader)

			return ExchangeDeviceGrantForAccessTokenMutationRequest(
				query = query,
				variables = variables,
				operationName = operationName!!,
			)
		}

		val thisConstructor = this.constructorRef ?: ExchangeDeviceGrantForAccessTokenMutationRequest::class.java.getDeclaredConstructor(
			kotlin.String::class.java,
			ExchangeDeviceGrantForAccessTokenMutationRequestVariables::class.java,
			kotlin.String::class.java,
			kotlin.Int::class.javaPrimitiveType,
			JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
		).also { this.constructorRef = it }

		// This path runs only when operationName was absent, but query and variables are still
		// required.
		if (query == null) throw JsonExceptions.missingProperty("query", "query", reader)
		if (variables == null) throw JsonExceptions.missingProperty("variables", "variables", reader)

		// The trailing null fills the marker parameter that the default-argument constructor
		// signature requires.
		return thisConstructor.newInstance(
			query, variables, operationName, mask, null
		)
	}

	override fun toJson(writer: JsonWriter, value: ExchangeDeviceGrantForAccessTokenMutationRequest?) {
		if (value == null) {
			NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
			return
		}

		writer.beginObject()
		writer.name("query")
		stringAdapter.toJson(writer, value.query)

		writer.name("variables")
		exchangeDeviceGrantForAccessTokenMutationRequestVariablesAdapter.toJson(writer, value.variables)

		writer.name("operationName")
		stringAdapter.toJson(writer, value.operationName)

		writer.endObject()
	}

	override fun toString(): kotlin.String {
		return StringBuilder(70).append("GeneratedJsonAdapter(ExchangeDeviceGrantForAccessTokenMutationRequest)").toString()
	}
}
