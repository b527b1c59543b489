/*
 * Moshi JSON adapter that reads and writes a DtciSessionReceiptDetail as an object with the keys
 * "order", "signature" and "type". Reading goes through the object once and matches each key by
 * its index in the options. The detail is built only after endObject, so all three fields must be
 * present and non-null. Writing emits the three keys in a fixed order, using the same delegate
 * adapters the reader uses.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.DetailType
import unnamed.hxp
import com.squareup.moshi.internal.Util

class DtciSessionReceiptDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtciSessionReceiptDetail>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this key order, so the when branches
     * in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "signature", "type")
    /**
     * The same String adapter decodes and encodes both order and signature.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "order")
    private val typeAdapter = moshi.adapter<DetailType>(DetailType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): DtciSessionReceiptDetail {
        var order: String? = null
        var signature: String? = null
        var type: DetailType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once with unexpectedNull, while an absent key is
                // reported only after the loop by missingProperty.
                0 -> order = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> signature = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("signature", "signature", reader)
                2 -> type = typeAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // An unknown key (-1) is skipped together with its value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        return DtciSessionReceiptDetail(
            order ?: throw Util.missingProperty("order", "order", reader),
            signature ?: throw Util.missingProperty("signature", "signature", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionReceiptDetail?) {
        if (value_ != null)
            value_.run {
                writer.beginObject()
                writer.name("order")
                stringAdapter.toJson(writer, order)
                writer.name("signature")
                stringAdapter.toJson(writer, signature)
                writer.name("type")
                typeAdapter.toJson(writer, type)
                writer.endObject()
            }
        else
            hxp.a("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * The capacity 46 is the exact length: 21 characters for the prefix, 24 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DtciSessionReceiptDetail")
        append(')')
    }

}
