/*
 * Moshi adapter that maps a JSON object to LinearIds and back. fromJson reads fields by name
 * through options and rejects explicit nulls for the two required strings. It records in mask
 * which defaulted fields were seen. When both defaulted fields appeared, it calls the primary
 * constructor; otherwise it uses a reflective default-filling constructor, looked up once and kept
 * in constructorRef. toJson writes all four names in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class LinearIdsJsonAdapter(moshi: Moshi) : JsonAdapter<LinearIds>() {
  /**
   * The order of names fixes the indexes 0 to 3 that selectName returns, and the when branches
   * depend on them; reordering these names misroutes fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId",
      "availId",
      "alid",
      "pccAiringId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "availId")

  @Volatile
  private var constructorRef: Constructor<LinearIds>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LinearIds").append(')')
  }

  override fun fromJson(reader: JsonReader): LinearIds {
    var channelId: String? = null
    var availId: String? = null
    var alid: String? = null
    var pccAiringId: String? = null
    // All bits start set, and a field's bit is cleared when it is read: bit 0 for channelId and
    // bit 3 for pccAiringId, matching their constructor parameter positions.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            channelId = nullableStringAdapter.fromJson(reader)
            mask = mask and (1.inv())
        }
        // Required fields clear no bit because they have no defaults, and a JSON null throws
        // instead of being stored.
        1 -> availId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("availId", "availId",
            reader)
        2 -> alid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("alid", "alid", reader)
        3 -> {
            pccAiringId = nullableStringAdapter.fromJson(reader)
            mask = mask and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both optional fields leaves -1 & ~1 & ~8 = 0xFFFFFFF6. Without pccAiringId the mask
    // stays 0xFFFFFFFE, so the else branch runs and that field takes its default.
    return if (mask == 0xfffffff6.toInt()) {
      LinearIds(
          channelId = channelId,
          availId = availId ?: throw missingProperty("availId", "availId", reader),
          alid = alid ?: throw missingProperty("alid", "alid", reader),
          pccAiringId = pccAiringId
      )
    } else {
      // The synthetic constructor takes the four values, the mask and a marker, and each set bit
      // makes its parameter use the Kotlin default.
      val localConstructor: Constructor<LinearIds> = this.constructorRef ?:
          LinearIds::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          channelId,
          availId ?: throw missingProperty("availId", "availId", reader),
          alid ?: throw missingProperty("alid", "alid", reader),
          pccAiringId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LinearIds?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("availId")
    stringAdapter.toJson(writer, value.availId)
    writer.name("alid")
    stringAdapter.toJson(writer, value.alid)
    writer.name("pccAiringId")
    nullableStringAdapter.toJson(writer, value.pccAiringId)
    writer.endObject()
  }
}
