/*
 * Moshi JSON adapter for DtciSessionRegisterBody that maps the property dtciJwt to the JSON key
 * "dtci_jwt" and receipts to "receipts". dtci_jwt is required and must be non-null. receipts
 * accepts either absence or a JSON null, and in both cases stays null. Each receipt is decoded by
 * the list adapter that Moshi builds for the element type.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.hxp
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DtciSessionRegisterBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtciSessionRegisterBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dtci_jwt", "receipts")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "dtciJwt")
    /**
     * Types.newParameterizedType builds List<DtciSessionReceipt> at runtime so that Moshi can
     * supply a list adapter backed by the receipt adapter.
     */
    private val receiptsAdapter = moshi.adapter<List<DtciSessionReceipt>?>(
        Types.newParameterizedType(List::class.java, DtciSessionReceipt::class.java), emptySet(), "receipts"
    )

    override fun fromJson(reader: JsonReader): DtciSessionRegisterBody {
        var dtciJwt: String? = null
        var receipts: List<DtciSessionReceipt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dtciJwt = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("dtciJwt", "dtci_jwt", reader)
                // Unlike dtci_jwt, this has no null check: "receipts": null and a missing key both
                // yield null.
                1 -> receipts = receiptsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return DtciSessionRegisterBody(
            dtciJwt ?: throw Util.missingProperty("dtciJwt", "dtci_jwt", reader),
            receipts
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionRegisterBody?) {
        if (value_ != null) {
            value_.run {
                writer.beginObject()
                writer.name("dtci_jwt")
                stringAdapter.toJson(writer, dtciJwt)
                // The key is written even when receipts is null; Moshi's JsonWriter drops such a
                // name-and-null pair unless serializeNulls is enabled.
                writer.name("receipts")
                receiptsAdapter.toJson(writer, receipts)
                writer.endObject()
            }
        } else {
            hxp.a("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 45 = 21 for the prefix + 23 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DtciSessionRegisterBody")
        append(')')
    }

}
