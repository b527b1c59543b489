/*
 * Picks the SSAI VOD content subtype from the object's "type" string, which it reads through a
 * peeked reader. AUXILIARY_CONTENT maps to SsaiVodAuxiliaryInsertionPointContent, and any other
 * InsertionPointContentType maps to SsaiVodAdServiceInsertionPointContent. The selected adapter
 * then reads the whole object from the original reader, which the scan has left in place.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.SsaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SsaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [SsaiVodInsertionPointContent], which can represent various VOD SSAI content within PBO documents
 */
internal class PboSsaiVodInsertionPointContentAdapter(
    private val moshi: Moshi,
    private val factory: JsonAdapter.Factory,
    private val annotations: Set<Annotation>
) : JsonAdapter<SsaiVodInsertionPointContent>() {
    override fun fromJson(reader: JsonReader): SsaiVodInsertionPointContent? {
        val peek = reader.peekJson()

        // The return inside this inline block leaves fromJson directly, and use still closes the
        // peeked reader before that happens.
        return peek.use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.nextName() == "type") {
                    // An unknown or differently cased string makes valueOf throw
                    // IllegalArgumentException instead of choosing a subtype.
                    val type = InsertionPointContentType.valueOf(it.nextString())
                    return when (type) {
                        InsertionPointContentType.AUXILIARY_CONTENT -> moshi.nextAdapter<SsaiVodAuxiliaryInsertionPointContent>(factory, SsaiVodAuxiliaryInsertionPointContent::class.java, annotations)?.fromJson(reader)
                        else -> moshi.nextAdapter<SsaiVodAdServiceInsertionPointContent>(factory, SsaiVodAdServiceInsertionPointContent::class.java, annotations)?.fromJson(reader)
                    }
                }
                it.skipValue()
            }
            // Without a "type" key the loop runs to the end of the object and the result is null.
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: SsaiVodInsertionPointContent?) { }
}
