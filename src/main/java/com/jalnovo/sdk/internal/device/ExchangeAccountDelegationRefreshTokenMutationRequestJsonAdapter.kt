/*
 * Converts ExchangeAccountDelegationRefreshTokenMutationRequest to and from JSON with the keys
 * query, variables and operationName. fromJson gathers the three values in any key order and then
 * picks a constructor. It uses the primary constructor when operationName was present. Otherwise
 * it uses a reflective default-argument constructor, cached in constructorRef, so that the data
 * class's default operation name fills the gap. query and variables are required on both paths,
 * and toJson always writes all three keys.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.emptySet
import java.lang.reflect.Constructor
import java.util.Objects

class ExchangeAccountDelegationRefreshTokenMutationRequestJsonAdapter(moshi: Moshi)
    : JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequest>() {
    /**
     * This order fixes the indexes 0 to 2 tested in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    /**
     * Shared by both query and operationName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    private val exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter:
        JsonAdapter<ExchangeAccountDelegationRefreshTokenMutationRequestVariables> =
        moshi.adapter(ExchangeAccountDelegationRefreshTokenMutationRequestVariables::class.java, emptySet(), "variables")

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeAccountDelegationRefreshTokenMutationRequest)"

    @Volatile
    private var constructorRef: Constructor<ExchangeAccountDelegationRefreshTokenMutationRequest>? = null

    override fun fromJson(reader: JsonReader): ExchangeAccountDelegationRefreshTokenMutationRequest {
        reader.beginObject()
        var query: String? = null
        var variables: ExchangeAccountDelegationRefreshTokenMutationRequestVariables? = null
        var operationName: String? = null
        // Bits stay set for constructor parameters that fall back to their default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values.
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw JsonExceptions.unexpectedNull("query", "query", reader)
                    }
                }
                1 -> {
                    // Variables are delegated to the adapter Moshi supplies for that type, and an
                    // explicit null is rejected.
                    variables = exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter.fromJson(reader)
                    if (variables == null) {
                        throw JsonExceptions.unexpectedNull("variables", "variables", reader)
                    }
                }
                2 -> {
                    operationName = stringAdapter.fromJson(reader)
                    if (operationName == null) {
                        throw JsonExceptions.unexpectedNull("operationName", "operationName", reader)
                    }
                    // operationName is the third constructor parameter, so bit 2 is cleared: -1
                    // becomes 0xFFFFFFFB, meaning no default is needed.
                    mask = 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // For example, an object with query, variables and operationName "x" reaches this branch
        // and calls the primary constructor with "x".
        return if (mask == 0xFFFFFFFB.toInt()) {
            if (query == null) {
                throw JsonExceptions.missingProperty("query", "query", reader)
            }
            if (variables == null) {
                throw JsonExceptions.missingProperty("variables", "variables", reader)
            }
            ExchangeAccountDelegationRefreshTokenMutationRequest(query, variables, operationName!!)
        } else {
            // Without operationName the mask stays -1. Bit 2 set tells the default-argument
            // constructor to use exchangeAccountDelegationRefreshToken, and the trailing null
            // fills the marker parameter.
            var ctor = constructorRef
            if (ctor == null) {
                ctor = ExchangeAccountDelegationRefreshTokenMutationRequest::class.java.getDeclaredConstructor(
                    String::class.java, ExchangeAccountDelegationRefreshTokenMutationRequestVariables::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            if (query == null) {
                throw JsonExceptions.missingProperty("query", "query", reader)
            }
            if (variables == null) {
                throw JsonExceptions.missingProperty("variables", "variables", reader)
            }
            ctor.newInstance(query, variables, operationName, mask, null)
        }
    }

    /**
     * Throws on null; otherwise writes operationName even when it equals the default.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeAccountDelegationRefreshTokenMutationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        exchangeAccountDelegationRefreshTokenMutationRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
