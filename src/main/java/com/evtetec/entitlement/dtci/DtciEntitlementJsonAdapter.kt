/*
 * Converts DtciEntitlement to and from a JSON object with the keys "expires", "code", "issuer" and
 * "payment_state", each required and non-null. Values are delegated to three adapters obtained
 * from Moshi once, at construction: one for SortKey, one shared by both string fields and one for
 * the primitive int payment state. fromJson fills nullable locals while it scans keys in any
 * order, then validates them and constructs the entitlement. toJson writes the four keys in a
 * fixed order.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.SortKey

/**
 * @suppress
 */
class DtciEntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<DtciEntitlement>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("expires", "code", "issuer", "payment_state")

    private val expiresAdapter: JsonAdapter<SortKey> =
        moshi.adapter(SortKey::class.java, emptySet(), "expires")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Uses the primitive int type, so the payment state is read and written as a plain JSON
     * number.
     */
    private val paymentStateAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "paymentState")

    /**
     * Every path either returns a built entitlement or throws, so this method never returns null
     * despite its nullable return type.
     */
    override fun fromJson(reader: JsonReader): DtciEntitlement? {
        var expires: SortKey? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> expires = expiresAdapter.fromJson(
                    reader
                ) ?: throw unexpectedNull("expires", "expires", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "code",
                    "code",
                    reader
                )
                2 -> issuer = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "issuer",
                    "issuer",
                    reader
                )
                // The JSON key "payment_state" maps to the Kotlin property paymentState, and the
                // error messages cite both names.
                3 -> paymentState = paymentStateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "paymentState",
                    "payment_state",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must stay in step with the DtciEntitlement
        // constructor: expires, code, issuer, paymentState.
        return DtciEntitlement(
            expires ?: throw missingProperty("expires", "expires", reader),
            code ?: throw missingProperty("code", "code", reader),
            issuer ?: throw missingProperty("issuer", "issuer", reader),
            paymentState ?: throw missingProperty("paymentState", "payment_state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DtciEntitlement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expires")
        expiresAdapter.toJson(writer, value.expires)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("issuer")
        stringAdapter.toJson(writer, value.issuer)
        writer.name("payment_state")
        paymentStateAdapter.toJson(writer, value.paymentState)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DtciEntitlement)"
    }
}
