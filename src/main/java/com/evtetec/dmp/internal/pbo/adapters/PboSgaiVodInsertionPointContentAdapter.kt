/*
 * Decodes a JSON object into an SGAI VOD content subtype chosen by its "type" string. A peeked
 * reader searches the keys for "type" and parses its value as an InsertionPointContentType.
 * AUXILIARY_CONTENT selects SgaiVodAuxiliaryInsertionPointContent, and every other constant
 * selects SgaiVodAdServiceInsertionPointContent; either one is decoded from the unconsumed
 * original reader.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.SgaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [SgaiVodInsertionPointContent], which can represent various VOD SGAI content within PBO documents
 */
internal class PboSgaiVodInsertionPointContentAdapter(private val moshi: Moshi, private val factory: JsonAdapter.Factory, private val annotations: Set<Annotation>): JsonAdapter<SgaiVodInsertionPointContent>() {
    override fun fromJson(reader: JsonReader): SgaiVodInsertionPointContent? {
        val peek = reader.peekJson()

        // use is inline and closes the peeked reader in a finally block, so the return from inside
        // the loop still closes it.
        return peek.use { peekReader ->
            peekReader.beginObject()
            while (peekReader.hasNext()) {
                if (peekReader.nextName() == "type") {
                    // valueOf is case-sensitive and throws IllegalArgumentException when the
                    // string matches no constant name.
                    val type = InsertionPointContentType.valueOf(peekReader.nextString())
                    return when (type) {
                        InsertionPointContentType.AUXILIARY_CONTENT -> moshi.nextAdapter<SgaiVodAuxiliaryInsertionPointContent>(factory, SgaiVodAuxiliaryInsertionPointContent::class.java, annotations)?.fromJson(reader)
                        else -> moshi.nextAdapter<SgaiVodAdServiceInsertionPointContent>(factory, SgaiVodAdServiceInsertionPointContent::class.java, annotations)?.fromJson(reader)
                    }
                }
                peekReader.skipValue()
            }
            // Reached only when the object has no "type" key, so nothing is decoded.
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: SgaiVodInsertionPointContent?) { }
}
