/*
 * Reads and writes a FacetOption as a JSON object whose eight properties may all be absent or
 * null. fromJson gathers values into local variables while it scans the keys in any order, then
 * builds the option once the object closes. toJson emits all eight names in a fixed order. Both
 * range properties share one FacetRange delegate.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class FacetOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FacetOption>() {
  /**
   * Indexes in this table drive the when in fromJson. Here index 5 is range and 6 is
   * selectedRange, unlike Facet, where 5 is options.
   */
  private val names: JsonReader.Options = JsonReader.Options.of("id", "queryName", "text",
      "selectionType", "selected", "range", "selectedRange", "configuration")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "id")

  /**
   * Boolean::class.javaObjectType asks for the boxed Boolean, so a JSON null is read as null
   * instead of failing as a primitive.
   */
  private val selectedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "selected")

  private val rangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter<FacetRange?>(FacetRange::class.java,
      setOf(), "range")

  override fun fromJson(reader: JsonReader): FacetOption {
    var id: String? = null
    var queryName: String? = null
    var text: String? = null
    var selectionType: String? = null
    var selected: Boolean? = null
    var range: FacetRange? = null
    var selectedRange: FacetRange? = null
    var configuration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in the table gives -1, and both the name and its value are skipped, so
      // unknown properties do not stop parsing.
      when (reader.selectName(names)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
        1 -> queryName = idAdapter.fromJson(reader)
        2 -> text = idAdapter.fromJson(reader)
        3 -> selectionType = idAdapter.fromJson(reader)
        4 -> selected = selectedAdapter.fromJson(reader)
        5 -> range = rangeAdapter.fromJson(reader)
        6 -> selectedRange = rangeAdapter.fromJson(reader)
        7 -> configuration = idAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FacetOption(id, queryName, text, selectionType, selected, range, selectedRange,
        configuration)
  }

  override fun toJson(writer: JsonWriter, value: FacetOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("queryName")
    idAdapter.toJson(writer, value.queryName)
    writer.name("text")
    idAdapter.toJson(writer, value.text)
    writer.name("selectionType")
    idAdapter.toJson(writer, value.selectionType)
    writer.name("selected")
    selectedAdapter.toJson(writer, value.selected)
    writer.name("range")
    rangeAdapter.toJson(writer, value.range)
    writer.name("selectedRange")
    rangeAdapter.toJson(writer, value.selectedRange)
    writer.name("configuration")
    idAdapter.toJson(writer, value.configuration)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacetOption)"
}
