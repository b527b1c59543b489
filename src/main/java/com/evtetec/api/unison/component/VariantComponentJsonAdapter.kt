/*
 * Reads and writes VariantComponent as a JSON object with keys type, data and refresh. Each value
 * goes through an adapter obtained from the Moshi instance. fromJson scans the keys into local
 * variables and records in a bit mask whether the defaulted refresh appeared. It then builds the
 * result either through the plain constructor or through a defaults constructor found by
 * reflection and cached in constructorRef.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VariantComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VariantComponent>() {
  /**
   * The order fixes the indices that selectName returns: 0 for type, 1 for data and 2 for refresh,
   * with -1 for any name not listed.
   */
  private val options = JsonReader.Options.of("type", "data", "refresh")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")
  private val variantAdapter: JsonAdapter<Variant> = moshi.adapter(Variant::class.java, setOf(), "data")
  private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, setOf(), "refresh")

  /**
   * Filled the first time the defaults path runs and reused afterwards; volatile so another thread
   * sees the stored constructor.
   */
  @Volatile private var constructorRef: Constructor<VariantComponent>? = null

  override fun fromJson(reader: JsonReader): VariantComponent {
    var type: String? = null
    var data: Variant? = null
    var refresh: Updates? = null
    // Bits of defaulted parameters that were read get cleared
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          type ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = variantAdapter.fromJson(reader)
          data ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Bit 4 stands for refresh, the third parameter, and is cleared even when the JSON value
          // is null, so the default is not applied.
          mask = mask and 4.inv().toInt()
        }
      }
    }
    reader.endObject()

    // Only refresh has a default, so -1 with bit 4 cleared gives -5, which means refresh was
    // present.
    if (mask == -5) {
      // All parameters with defaults were read, so the constructor is called directly
      @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL")
      return VariantComponent(
          type
              ?: throw Util.missingProperty("type", "type", reader),
          data
              ?: throw Util.missingProperty("data_", "data", reader),
          refresh
      )
    }

    // Synthetic constructor that fills in defaults for the parameters whose mask bits are still set
    val constructor = constructorRef
        ?: VariantComponent::class.java.getDeclaredConstructor(String::class.java, Variant::class.java, Updates::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }

    // A missing type or data fails here, after the whole object is read. Bit 4 is still set, so
    // refresh takes its default, and the trailing null fills the marker parameter.
    return constructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader), data ?: throw Util.missingProperty("data_", "data", reader), refresh, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: VariantComponent?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    variantAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter")
    append('(')
    append("VariantComponent")
    append(')')
  }
}
