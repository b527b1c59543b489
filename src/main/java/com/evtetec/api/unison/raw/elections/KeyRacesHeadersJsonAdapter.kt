/*
 * Reads and writes KeyRacesHeaders as a JSON object whose only known key is columns, which a Moshi
 * adapter for List<Paragraph> handles. All other keys are skipped.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

internal class KeyRacesHeadersJsonAdapter(moshi: Moshi) : JsonAdapter<KeyRacesHeaders>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("columns")

  /**
   * Builds the parameterized List<Paragraph> type so that the adapter Moshi returns reads each
   * element as a Paragraph.
   */
  private val columnsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Paragraph::class.java),
      emptySet(), "columns")

  override fun toString(): String = "GeneratedJsonAdapter(KeyRacesHeaders)"

  override fun fromJson(reader: JsonReader): KeyRacesHeaders {
    var columns: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent columns key and a JSON null both give null columns, so an empty object yields
        // KeyRacesHeaders(columns = null).
        0 -> columns = columnsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyRacesHeaders(
        columns = columns
    )
  }

  /**
   * Throws for null input; wrap the adapter with nullSafe to allow null.
   */
  override fun toJson(writer: JsonWriter, value: KeyRacesHeaders?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columns")
    columnsAdapter.toJson(writer, value.columns)
    writer.endObject()
  }
}
