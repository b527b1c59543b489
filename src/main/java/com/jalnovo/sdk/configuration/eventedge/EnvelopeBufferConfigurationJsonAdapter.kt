/*
 * Converts EnvelopeBufferConfiguration to and from JSON objects through a Moshi instance. fromJson
 * reads fields in any order into locals and marks each one seen by clearing a bit in a mask. It
 * then calls the primary constructor when all eight fields appeared, and otherwise the defaults
 * constructor, so absent fields take their declared defaults. toJson writes all eight fields in a
 * fixed order. The only state kept between calls is the cached defaults constructor.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class EnvelopeBufferConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EnvelopeBufferConfiguration>() {
  /**
   * Each name's index here is the value selectName returns and the mask bit cleared for that field
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchLimit", "dispatchIntervalDefault", "maximumBatchBytes", "minimumBatchSize", "queueLimit", "retryPolicy", "staleBatchLimit", "staleMaximumBatchBytes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "batchLimit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumBatchBytes")

  private val infiniteRetryPolicyAdapter: JsonAdapter<InfiniteRetryPolicy> = moshi.adapter(InfiniteRetryPolicy::class.java, emptySet(), "retryPolicy")

  /**
   * Looked up on the first call that needs defaults and then reused; volatile so other threads see
   * the stored reference, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EnvelopeBufferConfiguration>? = null

  override fun fromJson(reader: JsonReader): EnvelopeBufferConfiguration {
    // Zero is a placeholder: when a field is absent its mask bit stays set and the defaults
    // constructor ignores the value passed.
    var batchLimit: Int? = 0
    var dispatchIntervalDefault: Int? = 0
    var maximumBatchBytes: Int? = null
    var minimumBatchSize: Int? = 0
    var queueLimit: Int? = null
    var retryPolicy: InfiniteRetryPolicy? = null
    var staleBatchLimit: Int? = 0
    var staleMaximumBatchBytes: Int? = null
    // All bits start set, meaning every parameter uses its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, so extra JSON fields do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws instead of falling back to the
          // default.
          batchLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchLimit",
              "batchLimit", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dispatchIntervalDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dispatchIntervalDefault", "dispatchIntervalDefault", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null is accepted here and still clears the bit, which gives the same null the
          // default would.
          maximumBatchBytes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          minimumBatchSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumBatchSize", "minimumBatchSize", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          queueLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          retryPolicy = infiniteRetryPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryPolicy", "retryPolicy", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          staleBatchLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("staleBatchLimit", "staleBatchLimit", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          staleMaximumBatchBytes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The low eight bits are all clear only when every field was present; e.g. reading just
    // batchLimit and retryPolicy leaves 0xffffffde, so the other six take defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are provided, invoke the primary constructor directly
      return EnvelopeBufferConfiguration(
          batchLimit!!,
          dispatchIntervalDefault!!,
          maximumBatchBytes,
          minimumBatchSize!!,
          queueLimit,
          retryPolicy!!,
          staleBatchLimit!!,
          staleMaximumBatchBytes
      )
    }
    // Reflectively invoke the synthetic defaults constructor, so null can pass in for not provided params
    val localConstructor: Constructor<EnvelopeBufferConfiguration> = this.constructorRef ?:
        EnvelopeBufferConfiguration::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
        InfiniteRetryPolicy::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Argument order must match the parameter types in the lookup above: the eight fields, then
    // the mask, then null for the marker parameter.
    return localConstructor.newInstance(
        batchLimit,
        dispatchIntervalDefault,
        maximumBatchBytes,
        minimumBatchSize,
        queueLimit,
        retryPolicy,
        staleBatchLimit,
        staleMaximumBatchBytes,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvelopeBufferConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written on each call, including the nullable ones, so the output always
    // has all eight keys.
    writer.beginObject()
    writer.name("batchLimit")
    intAdapter.toJson(writer, value_.batchLimit)

    writer.name("dispatchIntervalDefault")
    intAdapter.toJson(writer, value_.dispatchIntervalDefault)

    writer.name("maximumBatchBytes")
    nullableIntAdapter.toJson(writer, value_.maximumBatchBytes)

    writer.name("minimumBatchSize")
    intAdapter.toJson(writer, value_.minimumBatchSize)

    writer.name("queueLimit")
    nullableIntAdapter.toJson(writer, value_.queueLimit)

    writer.name("retryPolicy")
    infiniteRetryPolicyAdapter.toJson(writer, value_.retryPolicy)

    writer.name("staleBatchLimit")
    intAdapter.toJson(writer, value_.staleBatchLimit)

    writer.name("staleMaximumBatchBytes")
    nullableIntAdapter.toJson(writer, value_.staleMaximumBatchBytes)

    writer.endObject()
  }

  /**
   * The 49 is only a capacity hint for the string builder.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnvelopeBufferConfiguration").append(')')
    }
}
