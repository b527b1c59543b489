/*
 * Reads and writes EmbeddedFlow as a JSON object whose only known key, "components", holds a list
 * of EmbeddedData with any payload type. The list adapter is requested from Moshi when this
 * adapter is built, so Moshi must be able to supply it at that point. Decoding of each element is
 * left entirely to that adapter.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import unnamed.EmbeddedData

class EmbeddedFlowJsonAdapter(moshi: Moshi) : JsonAdapter<EmbeddedFlow>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components")

  /**
   * The type requested is List<EmbeddedData<? extends Object>>, built from Types so that the
   * generic element type reaches Moshi.
   */
  private val componentsAdapter: JsonAdapter<List<EmbeddedData<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(EmbeddedData::class.java, Types.subtypeOf(Any::class.java))),
      emptySet(), "components")

  override fun fromJson(reader: JsonReader): EmbeddedFlow {
    reader.beginObject()

    var components: List<EmbeddedData<*>>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "components" throws; an empty array is accepted as an empty list.
        0 -> components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
        -1 -> {
          // Keys other than "components" are skipped, so extra fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "components" key throws missingProperty rather than defaulting to an empty
    // list.
    return EmbeddedFlow(
        components = components ?: throw Util.missingProperty("components", "components", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmbeddedFlow?) {
    if (value_ == null) {
      // Null is refused; nullSafe() is required to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    componentsAdapter.toJson(writer, value_.components)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("EmbeddedFlow").append(')') }
}
