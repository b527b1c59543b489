/*
 * Reads and writes Ad as JSON with Moshi, matching the hyphenated keys to the constructor
 * parameters. fromJson gathers each field into a local and tracks in a bit mask which defaulted
 * parameters were seen. It then calls the primary constructor when all of them were present.
 * Otherwise it calls the Kotlin defaults constructor, which is found once by reflection and
 * cached. toJson writes all seven keys in a fixed order.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {
  /**
   * Key order sets the index that selectName returns, so it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slot-number",
      "duration-ms", "creative", "click-url", "open-measurements", "line-item-ad-product")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Integer type lets a JSON null slot number decode to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "slotNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "durationMS")

  private val nullableCreativeAdapter: JsonAdapter<Creative?> = moshi.adapter(Creative::class.java,
      emptySet(), "creative")

  private val nullableListOfMelOpenMeasurementAdapter: JsonAdapter<List<MelOpenMeasurement>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, MelOpenMeasurement::class.java),
      emptySet(), "openMeasurements")

  /**
   * Volatile, so a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Ad>? = null

  override fun toString(): String = buildString(24) {append("GeneratedJsonAdapter(").append("Ad").append(')') }

  override fun fromJson(reader: JsonReader): Ad {
    var id: String? = null
    var slotNumber: Int? = null
    var durationMS: Long? = null
    var creative: Creative? = null
    var clickUrl: String? = null
    var openMeasurements: List<MelOpenMeasurement>? = null
    var lineItemAdProduct: String? = null
    // All bits start set, meaning use the default. Bits 1, 4, 5 and 6 match the four defaulted
    // parameters and are cleared when their keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          slotNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        // durationMS has no default: an explicit null throws here, and an absent key throws
        // missingProperty below.
        2 ->
            durationMS = longAdapter.fromJson(reader)
                ?: throw JsonExceptions.unexpectedNull("durationMS", "duration-ms", reader)
        3 -> creative = nullableCreativeAdapter.fromJson(reader)
        4 -> {
          clickUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          openMeasurements =
              nullableListOfMelOpenMeasurementAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          lineItemAdProduct = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff8d is -1 with bits 1, 4, 5 and 6 cleared, so this branch runs only when slot-number,
    // click-url, open-measurements and line-item-ad-product were all present. For example, a
    // payload lacking click-url keeps bit 4 set and goes to the else branch.
    return if (mask0 == 0xffffff8d.toInt()) {
      Ad(
          id = id,
          slotNumber = slotNumber,
          durationMS = durationMS ?: throw JsonExceptions.missingProperty("durationMS", "duration-ms", reader),
          creative = creative,
          clickUrl = clickUrl,
          openMeasurements = openMeasurements,
          lineItemAdProduct = lineItemAdProduct
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Ad::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaObjectType,
              Long::class.java,
              Creative::class.java,
              String::class.java,
              List::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The defaults constructor takes the mask after the seven arguments, then a null marker; for
      // each set bit, Kotlin ignores the passed value and uses that parameter's default.
      localConstructor.newInstance(
          id,
          slotNumber,
          durationMS ?: throw JsonExceptions.missingProperty("durationMS", "duration-ms", reader),
          creative,
          clickUrl,
          openMeasurements,
          lineItemAdProduct,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Ad?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("slot-number")
    nullableIntAdapter.toJson(writer, value_.slotNumber)
    writer.name("duration-ms")
    longAdapter.toJson(writer, value_.durationMS)
    writer.name("creative")
    nullableCreativeAdapter.toJson(writer, value_.creative)
    writer.name("click-url")
    nullableStringAdapter.toJson(writer, value_.clickUrl)
    writer.name("open-measurements")
    nullableListOfMelOpenMeasurementAdapter.toJson(writer, value_.openMeasurements)
    writer.name("line-item-ad-product")
    nullableStringAdapter.toJson(writer, value_.lineItemAdProduct)
    writer.endObject()
  }
}
