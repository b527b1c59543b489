package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

/**
 * The layout's facet, read as the raw API's facet is. All eight fields are nullable, so an empty object yields a Facet of nulls. If a key repeats, its
 * last value wins.
 */
internal class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
  /**
   * selectName returns the index into this list, so the order must match the branches in fromJson.
   * Reordering would silently swap fields.
   */
  private val names: JsonReader.Options = JsonReader.Options.of("id", "queryName", "text",
      "selectionType", "selected", "options", "range", "configuration")

  /**
   * This one String adapter serves id, queryName, text, selectionType and configuration.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "id")

  /**
   * The boxed Boolean type lets a JSON null arrive as null.
   */
  private val selectedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "selected")

  private val optionsAdapter: JsonAdapter<List<FacetOption>?> = moshi.adapter<List<FacetOption>?>(ParameterizedTypes.newParameterizedType(List::class.java,
      FacetOption::class.java), setOf(), "options")

  private val rangeAdapter: JsonAdapter<FacetRange?> = moshi.adapter<FacetRange?>(FacetRange::class.java,
      setOf(), "range")

  override fun fromJson(reader: JsonReader): Facet {
    var id: String? = null
    var queryName: String? = null
    var text: String? = null
    var selectionType: String? = null
    var selected: Boolean? = null
    var options: List<FacetOption>? = null
    var range: FacetRange? = null
    var configuration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(names)) {
        -1 -> {
          // Unknown keys are skipped, name and value together, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
        1 -> queryName = idAdapter.fromJson(reader)
        2 -> text = idAdapter.fromJson(reader)
        3 -> selectionType = idAdapter.fromJson(reader)
        4 -> selected = selectedAdapter.fromJson(reader)
        5 -> options = optionsAdapter.fromJson(reader)
        6 -> range = rangeAdapter.fromJson(reader)
        7 -> configuration = idAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Facet(id, queryName, text, selectionType, selected, options, range, configuration)
  }

  override fun toJson(writer: JsonWriter, value: Facet?) {
    // To write a possibly null Facet, wrap this adapter in nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as names.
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
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.name("range")
    rangeAdapter.toJson(writer, value.range)
    writer.name("configuration")
    idAdapter.toJson(writer, value.configuration)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Facet)"
}
