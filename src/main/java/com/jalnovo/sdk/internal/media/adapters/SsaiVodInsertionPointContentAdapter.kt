/*
 * Decodes a polymorphic SsaiVodInsertionPointContent. It reads the object's "type" string through
 * a peek reader, then passes the whole object to the auxiliary or ad-service subclass adapter.
 * Encoding emits nothing.
 */
package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPointContentType
import com.jalnovo.sdk.internal.media.SsaiVodAdServiceInsertionPointContent
import com.jalnovo.sdk.internal.media.SsaiVodAuxiliaryInsertionPointContent
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPointContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SsaiVodInsertionPointContentAdapter(private val moshi: Moshi, private val factory: JsonAdapter.Factory, private val annotations: Set<Annotation>) : JsonAdapter<SsaiVodInsertionPointContent>() {
    override fun toJson(writer: JsonWriter, value: SsaiVodInsertionPointContent?) {
        // Nothing is written
    }

    override fun fromJson(reader: JsonReader): SsaiVodInsertionPointContent? {
        // Allow us to read from the top of the document without consuming
        reader.peekJson().use {
            it.beginObject()
            while (it.hasNext()) {
                // Other keys are skipped until "type" is found. Its string must exactly name an
                // InsertionPointContentType constant or valueOf throws, and the return inside use
                // still closes the peek reader.
                when (it.nextName()) {
                    "type" -> return when (InsertionPointContentType.valueOf(it.nextString())) {
                        // AUXILIARY_CONTENT picks SsaiVodAuxiliaryInsertionPointContent, and every
                        // other constant picks SsaiVodAdServiceInsertionPointContent.
                        InsertionPointContentType.AUXILIARY_CONTENT -> moshi.nextAdapter<SsaiVodAuxiliaryInsertionPointContent>(factory, SsaiVodAuxiliaryInsertionPointContent::class.java, annotations)?.fromJson(reader)
                        else -> moshi.nextAdapter<SsaiVodAdServiceInsertionPointContent>(factory, SsaiVodAdServiceInsertionPointContent::class.java, annotations)?.fromJson(reader)
                    }
                    else -> it.skipValue()
                }
            }
        }
        // Reached only when the object lacks a "type" key, as in {"id":1}.
        return null
    }
}
