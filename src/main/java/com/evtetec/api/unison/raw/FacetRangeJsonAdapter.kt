/*
 * Converts a FacetRange to and from a JSON object that holds the two required strings min and max.
 * One String delegate reads and writes both bounds.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class FacetRangeJsonAdapter(moshi: Moshi) : JsonAdapter<FacetRange>() {
  private val names: JsonReader.Options = JsonReader.Options.of(*arrayOf("min", "max"))

  private val minAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "min")

  override fun fromJson(reader: JsonReader): FacetRange {
    var min: String? = null
    var max: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(names)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails at once with unexpectedNull, naming that
        // property.
        0 -> min = minAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("min", "min", reader)
        1 -> max = minAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("max", "max", reader)
      }
    }
    reader.endObject()
    // Absent keys are caught only after endObject. For {"min":"1"} the loop ends with max still
    // null, so missingProperty is thrown for max. Extra keys are ignored.
    var result = FacetRange(
      min = min ?: throw JsonExceptions.missingProperty("min", "min", reader),
      max = max ?: throw JsonExceptions.missingProperty("max", "max", reader)
    )
    return result
  }

  /**
   * Writing needs no null checks on the bounds, because the Kotlin types guarantee that both are
   * set.
   */
  override fun toJson(writer: JsonWriter, value: FacetRange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    minAdapter.toJson(writer, value.min)
    writer.name("max")
    minAdapter.toJson(writer, value.max)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacetRange)"
}
