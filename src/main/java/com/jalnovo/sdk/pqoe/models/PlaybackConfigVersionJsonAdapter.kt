/*
 * Converts PlaybackConfigVersion to and from JSON objects using Moshi's streaming reader and
 * writer. fromJson fills four nullable locals while it walks the object. It builds the data class
 * only after endObject, so a JSON null or a missing key fails with an exception from
 * JsonExceptions instead of producing a partial object. toJson writes the same four keys in a
 * fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class PlaybackConfigVersionJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackConfigVersion>() {
  /**
   * The key order here sets the indices that selectName returns, from documentId at 0 to
   * targetObjectId at 3, and the when branches below match those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId", "documentVersion",
      "namespace", "targetObjectId")

  /**
   * One String adapter serves all four fields, because each is a plain String with no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "documentId")

  public override fun fromJson(reader: JsonReader): PlaybackConfigVersion {
    var documentId: String? = null
    var documentVersion: String? = null
    var namespace: String? = null
    var targetObjectId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1. A repeated key is read again, and its later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> documentId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("documentId", "documentId", reader)
        1 -> documentVersion = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("documentVersion", "documentVersion", reader)
        2 -> namespace = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("namespace",
            "namespace", reader)
        3 -> targetObjectId = stringAdapter.fromJson(reader) ?: throw
            JsonExceptions.unexpectedNull("targetObjectId", "targetObjectId", reader)
        -1 -> {
          // Both the name and its value must be skipped so the reader stays positioned at the next
          // key; extra fields are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws a missing-property error here,
    // whereas an explicit JSON null has already failed inside the loop.
    return PlaybackConfigVersion(
        documentId = documentId ?: throw JsonExceptions.missingProperty("documentId", "documentId", reader),
        documentVersion = documentVersion ?: throw JsonExceptions.missingProperty("documentVersion",
            "documentVersion", reader),
        namespace = namespace ?: throw JsonExceptions.missingProperty("namespace", "namespace", reader),
        targetObjectId = targetObjectId ?: throw JsonExceptions.missingProperty("targetObjectId", "targetObjectId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaybackConfigVersion?) {
    // Null is rejected instead of being written as JSON null, so nullable uses need the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, in the same order as the options list.
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.name("documentVersion")
    stringAdapter.toJson(writer, value_.documentVersion)
    writer.name("namespace")
    stringAdapter.toJson(writer, value_.namespace)
    writer.name("targetObjectId")
    stringAdapter.toJson(writer, value_.targetObjectId)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21 for
   * the class name, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlaybackConfigVersion").append(')')
    }
}
