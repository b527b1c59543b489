/*
 * Converts AdsQos to and from a JSON object with the keys subscriptionType,
 * assetInsertionStrategy, adSession and getPods, passing each value to an adapter taken from the
 * Moshi instance at construction. fromJson reads keys in any order and skips unknown ones. It
 * records which of the four keys appeared by clearing one bit per key in an int mask. When all
 * four appeared it calls the AdsQos constructor directly; otherwise it passes the mask to a
 * defaults constructor found by reflection and cached in constructorRef.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

import java.lang.reflect.Constructor

internal class AdsQosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsQos>() {
  /**
   * selectName returns the index of the matched name in this list, so the when branches 0 to 3 in
   * fromJson must keep the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionType",
      "assetInsertionStrategy", "adSession", "getPods")

  /**
   * subscriptionType and assetInsertionStrategy are read as required values, and a JSON null for
   * either throws in fromJson, while adSession and getPods accept null.
   */
  private val adsSubscriptionTypeAdapter: JsonAdapter<AdsSubscriptionType> =
      moshi.adapter(AdsSubscriptionType::class.java, emptySet(), "subscriptionType")

  private val assetInsertionStrategyAdapter: JsonAdapter<AssetInsertionStrategy> =
      moshi.adapter(AssetInsertionStrategy::class.java, emptySet(), "assetInsertionStrategy")

  private val nullableAdSessionQosAdapter: JsonAdapter<AdSessionQos?> =
      moshi.adapter(AdSessionQos::class.java, emptySet(), "adSession")

  private val nullableGetPodsQosAdapter: JsonAdapter<GetPodsQos?> =
      moshi.adapter(GetPodsQos::class.java, emptySet(), "getPods")

  /**
   * The first fromJson call that needs reflection caches the constructor here, and later calls
   * reuse it; concurrent first calls may each look it up, and the lookup gives the same
   * constructor each time.
   */
  @Volatile
  private var constructorRef: Constructor<AdsQos>? = null

  override fun fromJson(reader: JsonReader): AdsQos {
    var subscriptionType: AdsSubscriptionType? = null
    var assetInsertionStrategy: AssetInsertionStrategy? = null
    var adSession: AdSessionQos? = null
    var getPods: GetPodsQos? = null
    // Every bit starts set. A present key clears its own bit: subscriptionType bit 0,
    // assetInsertionStrategy bit 1, adSession bit 2 and getPods bit 3. A repeated key clears the
    // same bit again, and its last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unrecognised key is dropped together with its whole value, including any nested
          // object or array.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          subscriptionType = adsSubscriptionTypeAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("subscriptionType", "subscriptionType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assetInsertionStrategy = assetInsertionStrategyAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("assetInsertionStrategy", "assetInsertionStrategy", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          adSession = nullableAdSessionQosAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          getPods = nullableGetPodsQosAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when all four low bits are cleared; JSON holding just
    // subscriptionType and assetInsertionStrategy leaves 0xfffffffc, so it takes the reflective
    // branch.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdsQos(
          subscriptionType = subscriptionType!!,
          assetInsertionStrategy = assetInsertionStrategy!!,
          adSession = adSession,
          getPods = getPods
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdsQos> = this.constructorRef ?:
          AdsQos::class.java.getDeclaredConstructor(AdsSubscriptionType::class.java,
          AssetInsertionStrategy::class.java, AdSessionQos::class.java, GetPodsQos::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Bits still set in the mask mark absent parameters for the constructor to fill from their
      // declared defaults. A key that was present with a null value keeps that null because its
      // bit is cleared.
      return localConstructor.newInstance(
          subscriptionType,
          assetInsertionStrategy,
          adSession,
          getPods,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdsQos?) {
    // A null AdsQos is rejected before anything is written, so the writer is left untouched.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionType")
    adsSubscriptionTypeAdapter.toJson(writer, value.subscriptionType)
    writer.name("assetInsertionStrategy")
    assetInsertionStrategyAdapter.toJson(writer, value.assetInsertionStrategy)
    writer.name("adSession")
    nullableAdSessionQosAdapter.toJson(writer, value.adSession)
    writer.name("getPods")
    nullableGetPodsQosAdapter.toJson(writer, value.getPods)
    writer.endObject()
  }

  /**
   * The capacity 28 is the exact length of "GeneratedJsonAdapter(AdsQos)": 21 characters for the
   * prefix, 6 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("AdsQos").append(')') }
}
