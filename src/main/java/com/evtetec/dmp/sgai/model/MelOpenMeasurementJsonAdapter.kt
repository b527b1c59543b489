/*
 * Reads and writes MelOpenMeasurement as a JSON object with the keys vendor-key,
 * javascript-resource and verification-parameters, passing every value through one shared nullable
 * String adapter. fromJson records in a bit mask which keys appeared and picks a constructor from
 * it, while toJson writes all three keys in a fixed order.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
internal class MelOpenMeasurementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MelOpenMeasurement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vendor-key",
      "javascript-resource", "verification-parameters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "vendorKey")

  @Volatile
  private var constructorRef: Constructor<MelOpenMeasurement>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MelOpenMeasurement").append(')') }

  override fun fromJson(reader: JsonReader): MelOpenMeasurement? {
    var vendorKey: String? = null
    var jsResource: String? = null
    var verificationParam: String? = null
    // Starts with every bit set, and reading a key clears its bit (vendor-key bit 0,
    // javascript-resource bit 1, verification-parameters bit 2), so a bit still set marks a
    // parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vendorKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          jsResource = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          verificationParam = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys were read, the low three bits of -1 are cleared, giving 0xfffffff8, so
    // the primary constructor can take the read values directly.
    if (mask0 == 0xfffffff8.toInt()) {
      return MelOpenMeasurement(
          vendorKey = vendorKey,
          jsResource = jsResource,
          verificationParam = verificationParam
      )
    }
    // Otherwise the constructor that takes the three strings plus the mask and a marker is looked
    // up once by reflection and kept in constructorRef, and the mask tells it which parameters to
    // default.
    val localConstructor: Constructor<MelOpenMeasurement> = this.constructorRef ?:
        MelOpenMeasurement::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        vendorKey,
        jsResource,
        verificationParam,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MelOpenMeasurement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vendor-key")
    nullableStringAdapter.toJson(writer, value_.vendorKey)
    writer.name("javascript-resource")
    nullableStringAdapter.toJson(writer, value_.jsResource)
    writer.name("verification-parameters")
    nullableStringAdapter.toJson(writer, value_.verificationParam)
    writer.endObject()
  }
}
