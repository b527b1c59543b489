/*
 * Turns a JSON object into a FollowRace and back, handing componentHeader, interestTag and columns
 * to adapters that Moshi supplies for Header, InterestTag and List<Paragraph>. Unlike Entries,
 * Header and InterestTag, fromJson requires all three keys to be present and non-null. A partial
 * object therefore throws instead of producing a FollowRace.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class FollowRaceJsonAdapter(moshi: Moshi) : JsonAdapter<FollowRace>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("componentHeader", "interestTag", "columns")

  private val componentHeaderAdapter: JsonAdapter<Header> =
      moshi.adapter(Header::class.java, emptySet(), "componentHeader")

  private val interestTagAdapter: JsonAdapter<InterestTag> =
      moshi.adapter(InterestTag::class.java, emptySet(), "interestTag")

  private val columnsAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Paragraph::class.java),
      emptySet(), "columns")

  override fun toString(): String = "GeneratedJsonAdapter(FollowRace)"

  override fun fromJson(reader: JsonReader): FollowRace {
    var componentHeader: Header? = null
    var interestTag: InterestTag? = null
    var columns: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected as soon as the value is read, with the property
          // named, instead of being treated like a missing key.
          componentHeader = componentHeaderAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("componentHeader", "componentHeader", reader)
        }
        1 -> {
          interestTag = interestTagAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("interestTag", "interestTag", reader)
        }
        2 -> {
          columns = columnsAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("columns", "columns", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the presence checks run, so a missing key is reported only after
    // the whole object has been consumed. For {"columns": []}, the componentHeader check comes
    // first and throws missingProperty.
    reader.endObject()
    return FollowRace(
        componentHeader = componentHeader ?: throw JsonExceptions.missingProperty("componentHeader",
            "componentHeader", reader),
        interestTag = interestTag ?: throw JsonExceptions.missingProperty("interestTag",
            "interestTag", reader),
        columns = columns ?: throw JsonExceptions.missingProperty("columns", "columns", reader)
    )
  }

  /**
   * A null value throws at once, so callers that may hold null must use the nullSafe wrapper. Keys
   * are written in the same order as the Options list.
   */
  override fun toJson(writer: JsonWriter, value: FollowRace?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value.componentHeader)
    writer.name("interestTag")
    interestTagAdapter.toJson(writer, value.interestTag)
    writer.name("columns")
    columnsAdapter.toJson(writer, value.columns)
    writer.endObject()
  }
}
