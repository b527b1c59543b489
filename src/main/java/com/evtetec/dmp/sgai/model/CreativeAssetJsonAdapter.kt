/*
 * Converts CreativeAsset to and from JSON objects with Moshi, keyed as "sub-class", "ripcut-key",
 * "height" and "width". fromJson collects each known field into a local, skips unknown keys, and
 * fails on an explicit null or a missing key; toJson writes all four keys in a fixed order.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

@Suppress("Unused")
public class CreativeAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreativeAsset>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub-class", "ripcut-key", "height", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subClass")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

  @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): CreativeAsset {
    var subClass: String? = null
    var ripcutKey: String? = null
    var height: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped with its value; a repeated key simply overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once, before the object is finished, rather than at the
        // missing-property check below.
        0 -> subClass = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subClass", "sub-class", reader)
        1 -> ripcutKey = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ripcutKey", "ripcut-key",
              reader)
        2 -> height = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("height", "height", reader)
        3 -> width = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("width", "width", reader)
      }
    }
    reader.endObject()
    // Checks run in field order, so when both height and width are absent the error names height.
    return CreativeAsset(
        subClass = subClass ?: throw JsonExceptions.missingProperty("subClass", "sub-class", reader),
        ripcutKey = ripcutKey ?: throw JsonExceptions.missingProperty("ripcutKey", "ripcut-key", reader),
        height = height ?: throw JsonExceptions.missingProperty("height", "height", reader),
        width = width ?: throw JsonExceptions.missingProperty("width", "width", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreativeAsset?) {
    if (value_ == null) {
      // Nulls are refused here; callers wanting null must wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub-class")
    stringAdapter.toJson(writer, value_.subClass)
    writer.name("ripcut-key")
    stringAdapter.toJson(writer, value_.ripcutKey)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CreativeAsset").append(')') }
}
