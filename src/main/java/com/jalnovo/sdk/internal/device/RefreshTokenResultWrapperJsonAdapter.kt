/*
 * Converts a RefreshTokenResultWrapper to and from a JSON object holding a single "refreshToken"
 * key. Reading matches each key against options and hands a matching value to the
 * RefreshTokenResult adapter obtained from moshi at construction. Writing emits the same key
 * through that same adapter.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class RefreshTokenResultWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResultWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val refreshTokenResultAdapter: JsonAdapter<RefreshTokenResult> =
      moshi.adapter(RefreshTokenResult::class.java, emptySet(), "refreshToken")

  public override fun fromJson(reader: JsonReader): RefreshTokenResultWrapper {
    var refreshToken: RefreshTokenResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "refreshToken" and -1 for any other name; if the key appears
      // twice, the later value replaces the earlier one.
      when (reader.selectName(this.options)) {
        0 -> {
          refreshToken = this.refreshTokenResultAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, while an absent key is rejected only after the
          // whole object has been read.
          refreshToken ?: throw unexpectedNull("refreshToken", "refreshToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenResultWrapper(
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenResultWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    this.refreshTokenResultAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  /**
   * The capacity of 47 is exactly the length of the result: 21 characters of prefix, 25 of class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("RefreshTokenResultWrapper").append(')') }
}
