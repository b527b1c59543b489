/*
 * Converts between JSON objects and CongressElectionResult values for Moshi. fromJson reads keys
 * in any order into nullable locals and then builds the result with one constructor call. title,
 * subtitle and details are required: an explicit JSON null throws unexpectedNull while reading,
 * and a key that never appears throws missingProperty after the object ends. trailing and
 * description may be absent or null.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * [JsonAdapter] implementation for [CongressElectionResult].
 */
public class CongressElectionResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CongressElectionResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "trailing",
      "description", "details")

  /**
   * Shared by title and subtitle, which are both non-null Strings.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val trailingAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "trailing")

  private val descriptionAdapter: JsonAdapter<Paragraph?> = moshi.adapter(Paragraph::class.java,
      emptySet(), "description")

  /**
   * Moshi resolves this adapter from the parameterized List type, so each element is parsed by
   * whichever adapter Moshi holds for CongressElectionResultDetail.
   */
  private val detailsAdapter: JsonAdapter<List<CongressElectionResultDetail>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, CongressElectionResultDetail::class.java),
      emptySet(), "details")

  public override fun fromJson(reader: JsonReader): CongressElectionResult {
    var localTitle: String? = null
    var localSubtitle: String? = null
    var localTrailing: String? = null
    var localDescription: Paragraph? = null
    var localDetails: List<CongressElectionResultDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names missing from options return -1, and the name is skipped together with its whole
      // value, so extra keys, even nested objects, do not stop parsing.
      when (reader.selectName(options)) {
        0 -> localTitle = titleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
            reader)
        1 -> localSubtitle = titleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subtitle",
            "subtitle", reader)
        2 -> localTrailing = trailingAdapter.fromJson(reader)
        3 -> localDescription = descriptionAdapter.fromJson(reader)
        4 -> localDetails = detailsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional keys that never appeared are passed as null, because every parameter is given
    // explicitly here.
    return CongressElectionResult(
        title = localTitle ?: throw JsonExceptions.missingProperty("title", "title", reader),
        subtitle = localSubtitle ?: throw JsonExceptions.missingProperty("subtitle", "subtitle", reader),
        trailing = localTrailing,
        description = localDescription,
        details = localDetails ?: throw JsonExceptions.missingProperty("details", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CongressElectionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value_.subtitle)
    writer.name("trailing")
    trailingAdapter.toJson(writer, value_.trailing)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: a 21-character prefix, a 22-character type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CongressElectionResult").append(')') }
}
