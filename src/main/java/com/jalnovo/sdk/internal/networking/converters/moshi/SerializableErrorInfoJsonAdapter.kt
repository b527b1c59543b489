/*
 * Reads and writes SerializableErrorInfo as a JSON object with the keys reasons, case, class and
 * message. When reading, each key is matched by its index in a prebuilt options table and its
 * value is passed to a list or string adapter. Both adapters are taken from the Moshi instance
 * once, at construction. Only keys that are present are copied onto a fresh instance. Writing
 * emits all four keys in one fixed order.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.service.ErrorReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks
import unnamed.ParameterizedTypes

@Suppress("TYPEALIAS_EXPANSION_DEPRECATION", "DEPRECATION")
class SerializableErrorInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SerializableErrorInfo>() {
  /**
   * The index order here must match the selectName branches below: 0 is reasons, 1 is case, 2 is
   * class and 3 is message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasons", "case", "class", "message")

  private val nullableListOfErrorReasonAdapter: JsonAdapter<List<ErrorReason>?> =
    moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
        ErrorReason::class.java), emptySet(), "reasons")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "case")

  override fun fromJson(reader: JsonReader): SerializableErrorInfo? {
    reader.beginObject()
    var reasons: List<ErrorReason>? = null
    var case: kotlin.String? = null
    var className: kotlin.String? = null
    var message: kotlin.String? = null
    var isSetForReasons = false
    var isSetForCase = false
    var isSetForClassName = false
    var isSetForMessage = false
    while (reader.hasNext()) {
      // -1 means the key is not in options, so its name and value are both skipped and unknown
      // keys are ignored without error.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The value is read with the list adapter, so a malformed reasons array fails here and
          // aborts the whole read.
          reasons = nullableListOfErrorReasonAdapter.fromJson(reader)
          isSetForReasons = true
        }
        1 -> {
          case = nullableStringAdapter.fromJson(reader)
          isSetForCase = true
        }
        2 -> {
          className = nullableStringAdapter.fromJson(reader)
          isSetForClassName = true
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          isSetForMessage = true
        }
      }
    }
    reader.endObject()
    val result = SerializableErrorInfo()
    // The flags stop a missing key from touching its field. With the current null defaults, a
    // missing key and an explicit null both end up as null.
    if (isSetForReasons) {
      result.reasons = reasons
    }
    if (isSetForCase) {
      result.case = case
    }
    if (isSetForClassName) {
      result.className = className
    }
    if (isSetForMessage) {
      result.message = message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: SerializableErrorInfo?) {
    // If NullChecks.fail returns instead of throwing, the return makes sure nothing is written.
    if (value == null) {
      NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Each key is named before its value, in the same order on every call, whether or not that
    // field is null.
    writer.beginObject()
    writer.name("reasons")
    nullableListOfErrorReasonAdapter.toJson(writer, value.reasons)
    writer.name("case")
    nullableStringAdapter.toJson(writer, value.case)
    writer.name("class")
    nullableStringAdapter.toJson(writer, value.className)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): kotlin.String {
    return buildString(43) {
      append("GeneratedJsonAdapter(SerializableErrorInfo)")
    }
  }
}
