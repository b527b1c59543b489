/*
 * Reads and writes a UserLocation as a JSON object with keys zip, dma and affiliates, using a
 * string adapter and an Affiliate adapter from Moshi. fromJson collects values into locals and
 * records in a bit mask which of dma and affiliates it saw. It then calls either the constructor
 * directly or a cached reflective defaults constructor that takes the mask. toJson writes the
 * three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class UserLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserLocation>() {
  /**
   * The position in this list is the index selectName returns, so it must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zip", "dma", "affiliates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zip")

  private val affiliatesAdapter: JsonAdapter<Affiliate> = moshi.adapter(Affiliate::class.java,
      emptySet(), "affiliates")

  @Volatile
  private var constructorCache: Constructor<UserLocation>? = null

  public override fun fromJson(reader: JsonReader): UserLocation {
    var zip: String? = null
    var dma: String? = null
    var affiliates: Affiliate? = null
    // All bits start set; reading dma clears bit 1 and reading affiliates clears bit 2, while bit
    // 0 for zip is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // zip was null
          zip = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("zip", "zip", reader)
        }
        1 -> {
          // dma was null
          dma = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dma", "dma", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // affiliates was null
          affiliates = affiliatesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("affiliates", "affiliates", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // This holds only when bits 1 and 2 are both cleared. If only dma was read, -1 and 0xfffffffd
    // gives 0xfffffffd, so parsing takes the reflective path with bit 2 still set.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserLocation(
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        dma = dma!!,
        affiliates = affiliates!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorCache ?: UserLocation::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Affiliate::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorCache = it }
    // A missing zip throws here too. The bits still set in the mask tell the defaults constructor
    // which parameters to fill itself, and the trailing null fills the marker slot.
    return localConstructor.newInstance(
        zip ?: throw Util.missingProperty("zip", "zip", reader),
        dma,
        affiliates,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("dma")
    stringAdapter.toJson(writer, value_.dma)
    writer.name("affiliates")
    affiliatesAdapter.toJson(writer, value_.affiliates)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 prefix characters, 12 for the name and one parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserLocation").append(')') }
}
