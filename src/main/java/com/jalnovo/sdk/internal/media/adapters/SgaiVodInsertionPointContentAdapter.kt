/*
 * Decodes a polymorphic SgaiVodInsertionPointContent. It peeks ahead for the object's "type"
 * string, then hands the whole object to the adapter for the auxiliary or ad-service subclass.
 * Encoding emits nothing.
 */
package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.SgaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SgaiVodInsertionPointContentAdapter(private val moshi: Moshi, private val factory: JsonAdapter.Factory, private val annotations: Set<Annotation>) : JsonAdapter<SgaiVodInsertionPointContent>() {
    override fun toJson(writer: JsonWriter, value: SgaiVodInsertionPointContent?) {
        // Nothing is written
    }

    override fun fromJson(reader: JsonReader): SgaiVodInsertionPointContent? {
        // Allow us to read from the top of the document without consuming
        reader.peekJson().use {
            it.beginObject()
            while (it.hasNext()) {
                // Keys before "type" are skipped. Its value must exactly name an
                // InsertionPointContentType constant or valueOf throws, and returning from inside
                // use still closes the peek reader.
                when (it.nextName()) {
                    "type" -> return when (InsertionPointContentType.valueOf(it.nextString())) {
                        // Only AUXILIARY_CONTENT selects the auxiliary class, and any other
                        // constant selects the ad-service class. Both decode from the original
                        // reader, which has not moved.
                        InsertionPointContentType.AUXILIARY_CONTENT -> moshi.nextAdapter<SgaiVodAuxiliaryInsertionPointContent>(factory, SgaiVodAuxiliaryInsertionPointContent::class.java, annotations)?.fromJson(reader)
                        else -> moshi.nextAdapter<SgaiVodAdServiceInsertionPointContent>(factory, SgaiVodAdServiceInsertionPointContent::class.java, annotations)?.fromJson(reader)
                    }
                    else -> it.skipValue()
                }
            }
        }
        // Reached when the object has no "type" key, as in {"id":1}.
        return null
    }
}
