/*
 * Reads and writes a DtciTokenPayload as a JSON object with the short keys sub, exp, iat, iss,
 * aud, entitlements, origin and trust_level. Moshi supplies the String, Long, Int and
 * entitlement-list adapters when this adapter is built, and both directions hand each field to one
 * of them. fromJson collects each field into a local nullable, skips keys it does not know, and
 * builds the payload only once all eight have been seen. toJson writes the same eight keys back in
 * a fixed order.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class DtciTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DtciTokenPayload>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "exp", "iat", "iss", "aud",
            "entitlements", "origin", "trust_level")

    /**
     * One String adapter serves sub, iss, aud and origin; the subscriptionId label passed to the
     * lookup does not limit it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expires")

    /**
     * Shared by iat and trust_level, so both are read and written as JSON numbers held in an Int.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issuedAt")

    private val entitlementsAdapter: JsonAdapter<List<DtciEntitlement>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
            DtciEntitlement::class.java), emptySet(), "entitlements")

    override fun fromJson(reader: JsonReader): DtciTokenPayload {
        reader.beginObject()
        var subscriptionId: String? = null
        var expires: Long? = null
        var issuedAt: Int? = null
        var issuer: String? = null
        var audience: String? = null
        var entitlements: List<DtciEntitlement>? = null
        var origin: String? = null
        var trustLevel: Int? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once, before the rest of the
                // object is read; no field of the payload is optional.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionId",
                        "sub", reader)

                1 -> expires = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("expires", "exp", reader)

                2 -> issuedAt = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("issuedAt", "iat", reader)

                3 -> issuer = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("issuer", "iss", reader)

                4 -> audience = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("audience", "aud", reader)

                5 -> entitlements = entitlementsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("entitlements",
                        "entitlements", reader)

                6 -> origin = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("origin", "origin", reader)

                7 -> trustLevel = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("trustLevel", "trust_level",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field absent from the object throws a missing-property error naming both the Kotlin
        // property and its JSON key; for example, an object without exp fails on expires even when
        // the other seven keys are present.
        return DtciTokenPayload(
                subscriptionId = subscriptionId ?: throw JsonExceptions.missingProperty("subscriptionId", "sub", reader),
                expires = expires ?: throw JsonExceptions.missingProperty("expires", "exp", reader),
                issuedAt = issuedAt ?: throw JsonExceptions.missingProperty("issuedAt", "iat", reader),
                issuer = issuer ?: throw JsonExceptions.missingProperty("issuer", "iss", reader),
                audience = audience ?: throw JsonExceptions.missingProperty("audience", "aud", reader),
                entitlements = entitlements ?: throw JsonExceptions.missingProperty("entitlements", "entitlements", reader),
                origin = origin ?: throw JsonExceptions.missingProperty("origin", "origin", reader),
                trustLevel = trustLevel ?: throw JsonExceptions.missingProperty("trustLevel", "trust_level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciTokenPayload?) {
        // A null payload is rejected rather than written as JSON null; callers that need null must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("exp")
        longAdapter.toJson(writer, value_.expires)
        writer.name("iat")
        intAdapter.toJson(writer, value_.issuedAt)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("entitlements")
        entitlementsAdapter.toJson(writer, value_.entitlements)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("trust_level")
        intAdapter.toJson(writer, value_.trustLevel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DtciTokenPayload)"
    }
}
