/*
 * Maps BalanceOfPowerComponent to a JSON object with keys type, data, refresh and tags and back,
 * via per-property Moshi adapters created in the constructor. Reading records the presence of the
 * two defaulted keys in a mask. It then builds through the primary constructor or through a
 * reflectively found defaults constructor kept in constructorCache. Writing passes the keys in
 * declaration order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.BalanceOfPower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class BalanceOfPowerComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<BalanceOfPowerComponent>() {
  /**
   * The order here fixes the indices handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags"
      )

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<BalanceOfPower> =
      moshi.adapter(BalanceOfPower::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(ParameterizedTypes.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorCache: Constructor<BalanceOfPowerComponent>? = null

  override fun fromJson(reader: JsonReader): BalanceOfPowerComponent {
    var type: String? = null
    var data: BalanceOfPower? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // -1 sets every bit; reading refresh clears bit 2 and reading tags clears bit 3.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A duplicate key simply overwrites the earlier value.
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // A null tags value throws; only a missing key falls back to the empty list.
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          mask = mask and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // Only when both optional keys appeared (mask 0xfffffff3) is tags known to be non-null, which
    // makes the !! below hold.
    if (mask == 0xfffffff3.toInt()) {
      return BalanceOfPowerComponent(
        type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
        data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
        refresh = refresh,
        tags = tags!!
      )
    } else {
      val localConstructor: Constructor<BalanceOfPowerComponent> = this.constructorCache ?:
          BalanceOfPowerComponent::class.java.getDeclaredConstructor(String::class.java,
          BalanceOfPower::class.java, Updates::class.java, List::class.java,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      // Example: JSON with type, data and tags but no refresh gives mask -9 (0xfffffff7); bit 2
      // stays set, so refresh takes its default.
      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BalanceOfPowerComponent?) {
    // Null input throws; a nullable field needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * 45 matches the output length: 21 for the prefix, 23 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BalanceOfPowerComponent").append(')') }
}
