/*
 * Reads and writes MediaXSeekResult as a JSON object whose single key, result_type, is converted
 * by the SeekResultType adapter obtained from Moshi. Unknown keys are skipped, and result_type is
 * required and may not be null.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions
import com.evtetec.dmp.sgai.amp.SeekResultType
import kotlin.collections.emptySet

@Suppress("RemoveExplicitTypeArguments")
class MediaXSeekResultJsonAdapter(moshi: Moshi) : JsonAdapter<MediaXSeekResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result_type")

  private val seekResultTypeAdapter: JsonAdapter<SeekResultType> =
      moshi.adapter(SeekResultType::class.java, emptySet(), "resultType")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MediaXSeekResult {
    reader.beginObject()

    var resultType: SeekResultType? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here as an unexpected null, while an absent key leaves resultType null
        // and fails after endObject as a missing property.
        0 -> resultType = seekResultTypeAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("resultType", "result_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return MediaXSeekResult(
      resultType = resultType ?: throw JsonExceptions.missingProperty("resultType", "result_type", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaXSeekResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key written here matches the one fromJson reads, so output from toJson can be read back
    // by fromJson.
    writer.name("result_type")
    seekResultTypeAdapter.toJson(writer, value_.resultType)

    writer.endObject()
  }

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MediaXSeekResult" + ")")
}
