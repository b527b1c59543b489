/*
 * Reads and writes SeekEnforcementBehavior as a JSON object with five keys. Each key read clears
 * one bit of mask0, from bit 0 for "playoutRequired" up to bit 4 for "forwardSeekOverDisabled".
 * When all five keys are present, the constructor is called directly. Otherwise the cached
 * reflective default-argument constructor gets the mask and keeps defaults for the keys that were
 * missing. Writing always emits all five keys, including a null "gracePeriodOverride".
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class SeekEnforcementBehaviorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeekEnforcementBehavior>() {
  /**
   * selectName returns positions in this list, so the when branches below must keep this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("playoutRequired",
      "forwardSeekSnapTo", "backwardSeekSnapTo", "gracePeriodOverride", "forwardSeekOverDisabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "playoutRequired")

  /**
   * One SeekLocation adapter serves both snap-to fields; the name passed here only labels it.
   */
  private val seekLocationAdapter: JsonAdapter<SeekLocation> =
      moshi.adapter(SeekLocation::class.java, emptySet(), "forwardSeekSnapTo")

  /**
   * The boxed Long type makes Moshi return a nullable adapter, so JSON null is read as null
   * instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "gracePeriodOverride")

  @Volatile
  private var constructorRef: Constructor<SeekEnforcementBehavior>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${("SeekEnforcementBehavior")})"

  override fun fromJson(reader: JsonReader): SeekEnforcementBehavior {
    // Both Boolean fields start as false, because null cannot fill their primitive slots in the
    // reflective newInstance call.
    var playoutRequired: Boolean? = false
    var forwardSeekSnapTo: SeekLocation? = null
    var backwardSeekSnapTo: SeekLocation? = null
    var gracePeriodOverride: Long? = null
    var forwardSeekOverDisabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playoutRequired", "playoutRequired", reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          forwardSeekSnapTo = seekLocationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("forwardSeekSnapTo", "forwardSeekSnapTo", reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
        2 -> {
          backwardSeekSnapTo = seekLocationAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("backwardSeekSnapTo", "backwardSeekSnapTo", reader)
          mask0 = mask0.and(0xfffffffb.toInt())
        }
        3 -> {
          // Unlike the other keys, an explicit null is accepted here and still clears bit 3, so
          // null counts as supplied.
          gracePeriodOverride = nullableLongAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffff7.toInt())
        }
        4 -> {
          forwardSeekOverDisabled = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("forwardSeekOverDisabled", "forwardSeekOverDisabled", reader)
          mask0 = mask0.and(0xffffffef.toInt())
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -32, reached only when bits 0 to 4 are all cleared. For example, JSON holding
    // only "gracePeriodOverride" and "forwardSeekOverDisabled" leaves 0xffffffe7, so the three
    // other defaults are applied reflectively.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SeekEnforcementBehavior(
          playoutRequired = playoutRequired!!,
          forwardSeekSnapTo = forwardSeekSnapTo!!,
          backwardSeekSnapTo = backwardSeekSnapTo!!,
          gracePeriodOverride = gracePeriodOverride,
          forwardSeekOverDisabled = forwardSeekOverDisabled!!
      )
    }
    // The parameter types must match the data class order exactly, with the Int mask and the
    // marker type last, or getDeclaredConstructor fails.
    val localConstructor: Constructor<SeekEnforcementBehavior> =
        this.constructorRef ?:
            SeekEnforcementBehavior::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            SeekLocation::class.java, SeekLocation::class.java, Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        playoutRequired,
        forwardSeekSnapTo,
        backwardSeekSnapTo,
        gracePeriodOverride,
        forwardSeekOverDisabled,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeekEnforcementBehavior?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.name("forwardSeekSnapTo")
    seekLocationAdapter.toJson(writer, value_.forwardSeekSnapTo)
    writer.name("backwardSeekSnapTo")
    seekLocationAdapter.toJson(writer, value_.backwardSeekSnapTo)
    writer.name("gracePeriodOverride")
    // A null override is written as an explicit JSON null rather than being omitted.
    nullableLongAdapter.toJson(writer, value_.gracePeriodOverride)
    writer.name("forwardSeekOverDisabled")
    booleanAdapter.toJson(writer, value_.forwardSeekOverDisabled)
    writer.endObject()
  }
}
