/*
 * Reads and writes Logo as a JSON object with keys url, ratio and crops, using one String adapter
 * for both text fields and a list adapter for crops. Reading starts every field at null, so a
 * missing key and a JSON null give the same result, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Logo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "ratio",
      "crops")

  /**
   * The name passed is only the first field that uses this adapter; ratio reads and writes through
   * it too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val cropsAdapter: JsonAdapter<List<Crop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
      "crops")

  override fun fromJson(reader: JsonReader): Logo {
    var url: String? = null
    var ratio: String? = null
    var crops: List<Crop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers are the positions of the names in options, so reordering that list
      // means reordering these branches.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> ratio = stringAdapter.fromJson(reader)
        2 -> crops = cropsAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Logo(
        url = url,
        ratio = ratio,
        crops = crops
    )
  }

  override fun toJson(writer: JsonWriter, value_: Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    // crops goes through its own list adapter, so an empty list and a null list stay distinct.
    writer.name("crops")
    cropsAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Logo)"
}
