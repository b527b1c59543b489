/*
 * Reads JSON into BigDecimal, turning a null or unparseable value into zero rather than failing,
 * and writes values back through the writer's numeric value method.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import unnamed.FromJson
import unnamed.ToJson

/**
 * Implements [JsonAdapter] to handle [BigDecimal].
 */
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
internal class MoshiBigDecimalAdapter : JsonAdapter<BigDecimal?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): BigDecimal? {
    return try {
      if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<Unit>()
        return BigDecimal.ZERO
      }
      // nextString also accepts JSON numbers, so 12.50 and "12.50" both give 12.50, while text
      // such as "abc" throws and is caught below.
      BigDecimal(reader.nextString())
    } catch (_: Exception) {
      BigDecimal.ZERO
    }
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: BigDecimal?) {
    writer.value(value)
  }
}
