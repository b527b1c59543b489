/*
 * Maps ElectionHeader to and from a JSON object with keys "id", "componentHeader", "badge" and
 * "date", one property adapter per key. fromJson fills locals as keys arrive in any order and
 * builds the object after endObject. toJson writes the four keys in that fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.Date

public class ElectionHeaderJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ElectionHeader>() {
  /**
   * Indices 0 to 3 in this list are the branch numbers used in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "componentHeader", "badge", "date")

  private val idAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "id")

  private val componentHeaderAdapter: com.squareup.moshi.JsonAdapter<Header?> =
      moshi.adapter(Header::class.java, emptySet(), "componentHeader")

  private val badgeAdapter: com.squareup.moshi.JsonAdapter<Badge?> =
      moshi.adapter(Badge::class.java, emptySet(), "badge")

  private val dateAdapter: com.squareup.moshi.JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "date")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): ElectionHeader {
    var id: String? = null
    var componentHeader: Header? = null
    var badge: Badge? = null
    var date: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader)
        1 -> componentHeader = componentHeaderAdapter.fromJson(reader)
        2 -> badge = badgeAdapter.fromJson(reader)
        3 -> date = dateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // All four properties are nullable, so no key is required and missing keys reach the
    // constructor as null.
    return ElectionHeader(
        id = id,
        componentHeader = componentHeader,
        badge = badge,
        date = date  )
  }

  /**
   * A null value_ is rejected with NullPointerException rather than written.
   */
  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ElectionHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value_.componentHeader)
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for the prefix, 14 for "ElectionHeader" and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ElectionHeader").append(')') }
}
