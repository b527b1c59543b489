package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

/**
 * JSON adapter for serializing [RetryPolicy] instances to and from JSON.
 *
 * This adapter handles the mapping of the following JSON keys to the data class properties:
 * - "retryBasePeriod" (required) -> retryBasePeriodSeconds
 * - "retryMultiplier" (required) -> retryMultiplier
 * - "jitterRangeSeconds" (optional) -> jitterRangeSeconds
 * - "retryMaxAttempts" (optional) -> retryMaxAttempts
 * - "retryMaxDurationSeconds" (optional) -> retryMaxDurationSeconds
 * - "retryMaxPeriod" (optional) -> retryMaxPeriod
 *
 * @param moshi The [Moshi] instance used to create internal adapters for the data types.
 */
class RetryPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<RetryPolicy>() {
  /**
   * The index order here must match the selectName branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("retryBasePeriod", "retryMultiplier",
      "jitterRangeSeconds", "retryMaxAttempts", "retryMaxDurationSeconds", "retryMaxPeriod")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "retryBasePeriodSeconds")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "retryMultiplier")

  /**
   * The boxed Int type lets this adapter read and write null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "jitterRangeSeconds")

  /**
   * The constructor is looked up lazily and cached. Racing threads may each look it up, but they
   * store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<RetryPolicy>? = null

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(RetryPolicy)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RetryPolicy").append(')')
  }

  /**
   * Deserializes a [RetryPolicy] from the JSON stream provided by [reader].
   *
   * Uses [Moshi]'s options-based lookup, and the reflective default-values constructor
   * when optional properties are absent.
   *
   * @param reader The [JsonReader] to read from.
   * @return The deserialized [RetryPolicy] instance.
   * @throws JsonDataException If a required property is missing or has a null value where it should be non-null.
   */
  override fun fromJson(reader: JsonReader): RetryPolicy {
    var retryBasePeriodSeconds: Int? = null
    var retryMultiplier: Double? = null
    var jitterRangeSeconds: Int? = null
    var retryMaxAttempts: Int? = null
    var retryMaxDurationSeconds: Int? = null
    var retryMaxPeriod: Int? = null
    // A cleared bit marks an optional property that was present in the JSON
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present null throws unexpectedNull here. An absent key is reported later as
          // missingProperty.
          retryBasePeriodSeconds = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "retryBasePeriodSeconds", "retryBasePeriod", reader)
        }

        1 -> {
          retryMultiplier = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "retryMultiplier", "retryMultiplier", reader)
        }

        2 -> {
          jitterRangeSeconds = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property keeps the null value
          // instead of taking its default.
          mask = mask and 0b000100.inv()
        }

        3 -> {
          retryMaxAttempts = nullableIntAdapter.fromJson(reader)
          mask = mask and 0b001000.inv()
        }

        4 -> {
          retryMaxDurationSeconds = nullableIntAdapter.fromJson(reader)
          mask = mask and 0b010000.inv()
        }

        5 -> {
          retryMaxPeriod = nullableIntAdapter.fromJson(reader)
          mask = mask and 0b100000.inv()
        }

        -1 -> {
          // Unknown keys are skipped with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every optional bit cleared means all four optional keys appeared, so the plain constructor
    // is used. For example, JSON holding only jitterRangeSeconds leaves mask as -1 and
    // 0b000100.inv(), which takes the other branch.
    if (mask == 0b111100.inv()) {
      return RetryPolicy(
          retryBasePeriodSeconds = retryBasePeriodSeconds ?: throw JsonExceptions.missingProperty(
              "retryBasePeriodSeconds", "retryBasePeriod", reader),
          retryMultiplier = retryMultiplier ?: throw JsonExceptions.missingProperty("retryMultiplier",
              "retryMultiplier", reader),
          jitterRangeSeconds = jitterRangeSeconds,
          retryMaxAttempts = retryMaxAttempts,
          retryMaxDurationSeconds = retryMaxDurationSeconds,
          retryMaxPeriod = retryMaxPeriod,
      )
    } else {
      // The lookup must match the synthetic defaults constructor: the six properties, then the Int
      // mask, then the marker type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RetryPolicy::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
              it }

      // Set bits in mask make Kotlin apply the declared default for that parameter. Bits 0 and 1
      // are never cleared, but those parameters have no defaults. The trailing null fills the
      // marker slot.
      val instance = localConstructor.newInstance(
          retryBasePeriodSeconds ?: throw JsonExceptions.missingProperty("retryBasePeriodSeconds",
              "retryBasePeriod", reader),
          retryMultiplier ?: throw JsonExceptions.missingProperty("retryMultiplier", "retryMultiplier", reader),
          jitterRangeSeconds,
          retryMaxAttempts,
          retryMaxDurationSeconds,
          retryMaxPeriod,
          mask,
          null,
      )
      return instance
    }
  }

  /**
   * Serializes the [value_] instance to JSON using the provided [writer].
   *
   * @param writer The [JsonWriter] to write to.
   * @param value_ The [RetryPolicy] instance to serialize.
   * @throws NullPointerException If [value_] is null.
   */
  override fun toJson(writer: JsonWriter, value_: RetryPolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retryBasePeriod")
    intAdapter.toJson(writer, value_.retryBasePeriodSeconds)
    writer.name("retryMultiplier")
    doubleAdapter.toJson(writer, value_.retryMultiplier)
    writer.name("jitterRangeSeconds")
    nullableIntAdapter.toJson(writer, value_.jitterRangeSeconds)
    writer.name("retryMaxAttempts")
    nullableIntAdapter.toJson(writer, value_.retryMaxAttempts)
    writer.name("retryMaxDurationSeconds")
    nullableIntAdapter.toJson(writer, value_.retryMaxDurationSeconds)
    writer.name("retryMaxPeriod")
    nullableIntAdapter.toJson(writer, value_.retryMaxPeriod)
    writer.endObject()
  }
}
