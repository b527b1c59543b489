/*
 * Converts HomeAlertResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks a single object, matches each name by index against a fixed Options table and stores the
 * value in a local. It skips unknown names and builds the result once the object ends. toJson
 * writes all ten fields in a fixed order through a private extension. One String adapter serves
 * every field.
 */
package com.evtetec.abcnews.homealerts.repository.api.raw.unison

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class HomeAlertResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeAlertResponse>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering this list
   * without also reordering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "subheader",
      "body", "primaryActionText", "secondaryActionText", "backgroundColor", "regularImage",
      "compactImage", "compactLandscapeImage")

  /**
   * One adapter is reused for all ten fields because each one is a String.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Keys may arrive in any order or not at all. A missing key leaves its field null, and a
   * repeated key keeps the last value read; for example, {"id":"a","id":"b"} gives id "b".
   */
  public override fun fromJson(reader: JsonReader): HomeAlertResponse {
    var id: String? = null
    var header: String? = null
    var subheader: String? = null
    var body: String? = null
    var primaryActionText: String? = null
    var secondaryActionText: String? = null
    var backgroundColor: String? = null
    var regularImage: String? = null
    var compactImage: String? = null
    var compactLandscapeImage: String? = null
    // The next token must start an object, or the reader throws.
    reader.beginObject()
    while (reader.hasNext()) {
      // When selectName finds a match, it consumes the name and returns its index in options. When
      // it finds none, it returns -1 and leaves the name unread, which is why that branch calls
      // skipName first.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> header = stringAdapter.fromJson(reader)
        2 -> subheader = stringAdapter.fromJson(reader)
        3 -> body = stringAdapter.fromJson(reader)
        4 -> primaryActionText = stringAdapter.fromJson(reader)
        5 -> secondaryActionText = stringAdapter.fromJson(reader)
        6 -> backgroundColor = stringAdapter.fromJson(reader)
        7 -> regularImage = stringAdapter.fromJson(reader)
        8 -> compactImage = stringAdapter.fromJson(reader)
        9 -> compactLandscapeImage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the whole value, including nested objects or arrays, so an unknown key
          // never breaks parsing.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which leaves the reader positioned after this object.
    reader.endObject()
    // For example, {"id":"7","extra":1} yields id "7" with every other field null.
    return HomeAlertResponse(
        id = id,
        header = header,
        subheader = subheader,
        body = body,
        primaryActionText = primaryActionText,
        secondaryActionText = secondaryActionText,
        backgroundColor = backgroundColor,
        regularImage = regularImage,
        compactImage = compactImage,
        compactLandscapeImage = compactLandscapeImage,
    )
  }

  /**
   * All ten names are written every time, in the same order as options.
   */
  private fun JsonWriter.writeHomeAlertResponse(value_: HomeAlertResponse?): Unit {
    // A null alert is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      beginObject()
      name("id")
      stringAdapter.toJson(this, value_.id)
      name("header")
      stringAdapter.toJson(this, value_.header)
      name("subheader")
      stringAdapter.toJson(this, value_.subheader)
      name("body")
      stringAdapter.toJson(this, value_.body)
      name("primaryActionText")
      stringAdapter.toJson(this, value_.primaryActionText)
      name("secondaryActionText")
      stringAdapter.toJson(this, value_.secondaryActionText)
      name("backgroundColor")
      stringAdapter.toJson(this, value_.backgroundColor)
      name("regularImage")
      stringAdapter.toJson(this, value_.regularImage)
      name("compactImage")
      stringAdapter.toJson(this, value_.compactImage)
      name("compactLandscapeImage")
      stringAdapter.toJson(this, value_.compactLandscapeImage)
      endObject()
    }
  }

  public override fun toJson(writer: JsonWriter, value_: HomeAlertResponse?): Unit {
    writer.writeHomeAlertResponse(value_)
  }

  /**
   * The capacity of 39 matches the text exactly: 21 characters for "GeneratedJsonAdapter(", plus
   * 17 for "HomeAlertResponse", plus 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HomeAlertResponse").append(')') }
}
