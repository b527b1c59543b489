/*
 * Converts a KeyRaces object to and from a JSON object with six optional keys, each handled by a
 * Moshi adapter looked up once in the constructor. fromJson walks the keys, matches each one
 * against options by index and stores the result in a local. It then builds KeyRaces from those
 * locals, and any key that never appeared stays null. toJson writes all six names in a fixed order
 * with their current values, including nulls.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class KeyRacesJsonAdapter(moshi: Moshi) : JsonAdapter<KeyRaces>() {
  /**
   * The index of each name here is the branch number in fromJson, so adding, removing or
   * reordering a name must be mirrored in the when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "componentHeader",
      "subheader",
      "rows",
      "emptyState",
      "footer",
  )

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val componentHeaderAdapter: JsonAdapter<Header?> =
      moshi.adapter(Header::class.java, emptySet(), "componentHeader")

  private val subheaderAdapter: JsonAdapter<KeyRacesHeaders?> =
      moshi.adapter(KeyRacesHeaders::class.java, emptySet(), "subheader")

  /**
   * Types.newParameterizedType gives Moshi the element type Race, which a plain List class cannot
   * carry.
   */
  private val rowsAdapter: JsonAdapter<List<Race>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Race::class.java), emptySet(), "rows")

  private val emptyStateAdapter: JsonAdapter<EmptyState?> =
      moshi.adapter(EmptyState::class.java, emptySet(), "emptyState")

  private val footerAdapter: JsonAdapter<Paragraph?> = moshi.adapter(Paragraph::class.java, emptySet(), "footer")

  public override fun fromJson(reader: JsonReader): KeyRaces {
    var id: String? = null
    var componentHeader: Header? = null
    var subheader: KeyRacesHeaders? = null
    var rows: List<Race>? = null
    var emptyState: EmptyState? = null
    var footer: Paragraph? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> componentHeader = componentHeaderAdapter.fromJson(reader)
        2 -> subheader = subheaderAdapter.fromJson(reader)
        3 -> rows = rowsAdapter.fromJson(reader)
        4 -> emptyState = emptyStateAdapter.fromJson(reader)
        5 -> footer = footerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyRaces(
        id = id,
        componentHeader = componentHeader,
        subheader = subheader,
        rows = rows,
        emptyState = emptyState,
        footer = footer,
    )
  }

  /**
   * A null KeyRaces is rejected rather than written as JSON null; callers that need null output
   * must use nullSafe() on this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: KeyRaces?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value_.componentHeader)
    writer.name("subheader")
    subheaderAdapter.toJson(writer, value_.subheader)
    writer.name("rows")
    rowsAdapter.toJson(writer, value_.rows)
    writer.name("emptyState")
    emptyStateAdapter.toJson(writer, value_.emptyState)
    writer.name("footer")
    footerAdapter.toJson(writer, value_.footer)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of the result: 21 characters for the prefix, 8 for the
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("KeyRaces").append(')')
  }
}
