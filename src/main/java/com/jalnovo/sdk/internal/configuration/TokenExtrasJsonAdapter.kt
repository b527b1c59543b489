/*
 * Reads and writes TokenExtras as a JSON object with the keys autoRefreshRetryPolicy,
 * refreshThreshold and subjectTokenTypes, passing each value to an adapter taken from Moshi at
 * construction. fromJson records which keys arrived in a bitmask. If all three arrived, it calls
 * the TokenExtras constructor directly. Otherwise it calls the constructor that takes a mask,
 * found once by reflection and cached, so missing fields take their declared defaults. toJson
 * always writes all three keys in this order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class TokenExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<TokenExtras>() {
  /**
   * The order of the keys sets the index that selectName returns: 0, 1 and 2 pick the branches in
   * fromJson, and -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoRefreshRetryPolicy",
      "refreshThreshold", "subjectTokenTypes")

  private val retryPolicyAdapter: JsonAdapter<RetryPolicy> =
      moshi.adapter(RetryPolicy::class.java, emptySet(), "autoRefreshRetryPolicy")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "refreshThreshold")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "subjectTokenTypes")

  @Volatile
  private var constructorRef: Constructor<TokenExtras>? = null

  override fun fromJson(reader: JsonReader): TokenExtras? {
    reader.beginObject()
    // Every bit starts set, and each key read clears its own bit (1, 2 or 4), so after all three
    // the mask is ~7, which is 0xfffffff8.
    var mask0 = -1
    var autoRefreshRetryPolicy1: RetryPolicy? = null
    // This starts at 0.0, not null, because the reflective constructor takes a primitive double,
    // which newInstance cannot fill from null; if the key is absent, its bit stays set and the
    // default is used.
    var refreshThreshold1: Double? = 0.0
    var subjectTokenTypes1: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          autoRefreshRetryPolicy1 = retryPolicyAdapter.fromJson(reader)
          // An explicit JSON null throws instead of falling back to the default, and a repeated
          // key overwrites the earlier value.
          if (autoRefreshRetryPolicy1 == null) {
            throw JsonExceptions.unexpectedNull("autoRefreshRetryPolicy", "autoRefreshRetryPolicy",
            reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          refreshThreshold1 = doubleAdapter.fromJson(reader)
          if (refreshThreshold1 == null) {
            throw JsonExceptions.unexpectedNull("refreshThreshold", "refreshThreshold", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          subjectTokenTypes1 = mapOfStringStringAdapter.fromJson(reader)
          if (subjectTokenTypes1 == null) {
            throw JsonExceptions.unexpectedNull("subjectTokenTypes", "subjectTokenTypes", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TokenExtras(
          autoRefreshRetryPolicy = autoRefreshRetryPolicy1!!,
          refreshThreshold = refreshThreshold1!!,
          subjectTokenTypes = subjectTokenTypes1!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<TokenExtras> = this.constructorRef ?:
          TokenExtras::class.java.getDeclaredConstructor(RetryPolicy::class.java, Double::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Example: input with only refreshThreshold gives mask 0xfffffffd, so bits 0 and 2 stay set
      // and the other two fields take their defaults; the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          autoRefreshRetryPolicy1,
          refreshThreshold1,
          subjectTokenTypes1,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenExtras?) {
    if (value_ == null) {
      NullChecks.throwNullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("autoRefreshRetryPolicy")
    retryPolicyAdapter.toJson(writer, value_.autoRefreshRetryPolicy)
    writer.name("refreshThreshold")
    doubleAdapter.toJson(writer, value_.refreshThreshold)
    writer.name("subjectTokenTypes")
    mapOfStringStringAdapter.toJson(writer, value_.subjectTokenTypes)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(TokenExtras): 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TokenExtras").append(')') }
}
