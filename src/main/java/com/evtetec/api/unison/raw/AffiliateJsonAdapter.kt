/*
 * Reads and writes Affiliate as a JSON object with one required key, otv, whose list is parsed by
 * an adapter from Moshi. Other keys are skipped, and toJson rejects a null Affiliate.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class AffiliateJsonAdapter(moshi: Moshi) : JsonAdapter<com.evtetec.api.unison.raw.Affiliate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otv")

  private val otvAdapter: JsonAdapter<List<com.evtetec.api.unison.raw.Otv>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      com.evtetec.api.unison.raw.Otv::class.java), emptySet(), "otv")

  override fun fromJson(reader: JsonReader): com.evtetec.api.unison.raw.Affiliate {
    var otv: List<com.evtetec.api.unison.raw.Otv>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"otv":null}, fails here with unexpectedNull before the
        // missing-key check runs.
        0 -> otv = otvAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("otv", "otv", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no otv key, such as {}, leaves otv null and fails here with missingProperty.
    return Affiliate(
        otv = otv ?: throw JsonExceptions.missingProperty("otv", "otv", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: com.evtetec.api.unison.raw.Affiliate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otv")
    otvAdapter.toJson(writer, value_.otv)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Affiliate").append(')') }
}
