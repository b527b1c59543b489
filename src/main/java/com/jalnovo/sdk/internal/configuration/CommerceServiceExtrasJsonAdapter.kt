/*
 * Converts CommerceServiceExtras to and from JSON with the keys checkOrderStatusDelay and
 * retryPolicy. The delay goes through Moshi's primitive double adapter and the policy through the
 * RetryPolicy adapter. fromJson clears one mask bit per key it reads and skips any unknown key.
 * With both keys present it calls the constructor directly. Otherwise it calls the cached
 * reflective defaults constructor, so missing values take the class defaults. toJson writes both
 * keys every time.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.emptySet

/** ADAPTER NAME: CommerceServiceExtrasJsonAdapter */
class CommerceServiceExtrasJsonAdapter(moshi: Moshi) : JsonAdapter<CommerceServiceExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkOrderStatusDelay", "retryPolicy")

    /**
     * Requests the primitive double type, so the adapter reads a JSON number.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "checkOrderStatusDelay")
    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(RetryPolicy::class.java, emptySet(), "retryPolicy")

    @Volatile private var constructorRef: Constructor<CommerceServiceExtras>? = null

    override fun fromJson(reader: JsonReader): CommerceServiceExtras {
      // Starts at 0.0 rather than null. If the key is missing, 0.0 is passed on the reflective
      // path, but bit 0 stays set and the constructor substitutes its 4.0 default.
      var checkOrderStatusDelay: Double? = 0.0
      reader.beginObject()
      var retryPolicy: RetryPolicy? = null
      // Bit 0 stands for checkOrderStatusDelay and bit 1 for retryPolicy.
      var mask = -1
      while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              // A JSON null for the delay throws instead of defaulting.
              checkOrderStatusDelay = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("checkOrderStatusDelay", "checkOrderStatusDelay", reader)
              mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
              retryPolicy = retryPolicyAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("retryPolicy", "retryPolicy", reader)
              mask = mask and 0xfffffffd.toInt()
          }
          -1 -> {
            // Unknown name, skip.
            reader.skipName()
            reader.skipValue()
          }
      }
      }
      reader.endObject()
      // True only when both bits are cleared. Input with just retryPolicy leaves 0xfffffffe and
      // goes to the reflective path.
      if (mask == 0xfffffffc.toInt()) {
          return CommerceServiceExtras(
              checkOrderStatusDelay = checkOrderStatusDelay!!,
              retryPolicy = retryPolicy!!
          )
      }
      var localConstructor: Constructor<CommerceServiceExtras>? = constructorRef
      if (localConstructor == null) {
          // The first parameter type is primitive double to match the synthetic constructor's
          // signature; a boxed Double class would not match it.
          localConstructor = CommerceServiceExtras::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
              RetryPolicy::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = localConstructor
      }
      // A missing retryPolicy is passed as null, and its mask bit makes the constructor use a
      // default RetryPolicy.
      return localConstructor.newInstance(
          checkOrderStatusDelay,
          retryPolicy,
          mask,
          null
      )
    }

    /**
     * Writing a null value throws here, so callers need nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: CommerceServiceExtras?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("checkOrderStatusDelay")
      doubleAdapter.toJson(writer, value_.checkOrderStatusDelay)
      writer.name("retryPolicy")
      retryPolicyAdapter.toJson(writer, value_.retryPolicy)
      writer.endObject()
    }

    /**
     * The 43 only sets the builder's starting capacity.
     */
    override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CommerceServiceExtras").append(')')
    }
  }
