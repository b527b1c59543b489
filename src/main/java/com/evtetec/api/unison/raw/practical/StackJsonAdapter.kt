/*
 * Reads and writes Stack JSON objects with a required "axis" string, an optional "alignment"
 * string and a required "content" list. fromJson fills locals in any input order and skips unknown
 * names. It then builds Stack, throwing when a required field is absent. toJson writes the three
 * names in fixed order through the same three adapters.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullErrors
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class StackJsonAdapter(moshi: Moshi) : JsonAdapter<Stack>() {
  private val options: JsonReader.Options = JsonReader.Options.of("axis", "alignment",
      "content")

  private val axisAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "axis")

  /**
   * Same String adapter as axisAdapter but typed nullable, since alignment may be null or absent.
   */
  private val alignmentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alignment")

  /**
   * Built for the parameterized type List<Content> so that each element is decoded through the
   * Content adapter. This Content resolves from this package, unlike the qualified raw Content
   * used by StackCard.
   */
  private val contentAdapter: JsonAdapter<List<Content>> = moshi.adapter(
      ParameterizedTypes.newParameterizedType(List::class.java, Content::class.java), emptySet(), "content")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Stack {
    var axis: String? = null
    var alignment: String? = null
    var content: List<Content>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // axis and content reject an explicit null with unexpectedNull, while alignment accepts
        // it. A later duplicate name overwrites the earlier value.
        0 -> axis = axisAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("axis", "axis", reader)
        1 -> alignment = alignmentAdapter.fromJson(reader)
        2 -> content = contentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing axis or content throws missingProperty, so {"axis":"x"} fails on content; a
    // missing alignment yields null.
    return Stack(
        axis = axis ?: throw JsonExceptions.missingProperty("axis", "axis", reader),
        alignment = alignment,
        content = content ?: throw JsonExceptions.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Stack?) {
    if (value == null) {
      NullErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("axis")
    axisAdapter.toJson(writer, value.axis)
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value.alignment)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * 27 = 21 + 5 + 1 characters of "GeneratedJsonAdapter(Stack)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Stack").append(')')
    }
}
