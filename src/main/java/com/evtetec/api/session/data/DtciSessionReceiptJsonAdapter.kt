/*
 * Moshi JSON adapter for DtciSessionReceipt, an object with "issuer" and "detail"; detail is
 * handed to the detail adapter obtained from the same Moshi instance. While reading, mask0 records
 * whether issuer was seen. If it was, the regular constructor builds the receipt. Otherwise the
 * reflected defaults constructor receives the mask so that the class's own default fills issuer.
 * Detail is required on both paths, and a missing detail throws missingProperty.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.hxp
import com.squareup.moshi.internal.Util

class DtciSessionReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtciSessionReceipt>() {
    @Volatile
    private var constructorRef: Constructor<DtciSessionReceipt>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("issuer", "detail")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "issuer")
    private val detailAdapter = moshi.adapter<DtciSessionReceiptDetail>(
        DtciSessionReceiptDetail::class.java, emptySet(), "detail"
    )

    override fun fromJson(reader: JsonReader): DtciSessionReceipt {
        var issuer: String? = null
        var detail: DtciSessionReceiptDetail? = null
        // Bit 0 is cleared once "issuer", the property with a default value, has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    issuer = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("issuer", "issuer", reader)
                    // Clears bit 0: starting from -1 (0xffffffff), this leaves 0xfffffffe, the
                    // value tested after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> detail = detailAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("detail", "detail", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // Equality with 0xfffffffe means issuer was read, so the cast to String holds. If issuer
        // is absent, mask0 stays -1 and control falls through to the defaults constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return DtciSessionReceipt(
                issuer as String,
                detail ?: throw Util.missingProperty("detail", "detail", reader)
            )
        }
        // Missing issuer: use the synthetic defaults constructor so the default value applies
        val localConstructor: Constructor<DtciSessionReceipt> = constructorRef
            ?: DtciSessionReceipt::class.java.getDeclaredConstructor(
                String::class.java,
                DtciSessionReceiptDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The arguments match the lookup: issuer (null when absent), detail, mask0 (a set bit 0
        // selects the default for issuer) and null for the marker parameter.
        return localConstructor.newInstance(
            issuer,
            detail ?: throw Util.missingProperty("detail", "detail", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciSessionReceipt?) {
        if (value_ != null)
            value_.run {
                writer.beginObject()
                writer.name("issuer")
                stringAdapter.toJson(writer, issuer)
                writer.name("detail")
                detailAdapter.toJson(writer, detail)
                writer.endObject()
            }
        else
            hxp.a("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Capacity 40 = 21 for the prefix + 18 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DtciSessionReceipt")
        append(')')
    }

}
