/*
 * Reads and writes WidevineConfig as a JSON object through Moshi. All three properties have
 * defaults, so fromJson clears one mask0 bit for each key it reads. It calls the constructor
 * directly only when all three keys were present. Otherwise it invokes the cached Kotlin defaults
 * constructor, which fills in the missing values. toJson always writes the three keys in
 * declaration order.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

internal class WidevineConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidevineConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "minimumSecurityLevel",
      "isContentAccessRestricted")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val widevineSecurityLevelAdapter: JsonAdapter<WidevineSecurityLevel> =
      moshi.adapter(WidevineSecurityLevel::class.java, emptySet(), "minimumSecurityLevel")

  @Volatile
  private var constructorRef: Constructor<WidevineConfig>? = null

  override fun fromJson(reader: JsonReader): WidevineConfig {
    // These starting values are placeholders: when a key is absent its mask bit stays set and the
    // defaults constructor ignores the value passed.
    var enabled: Boolean? = false
    var minimumSecurityLevel: WidevineSecurityLevel? = null
    var isContentAccessRestricted: Boolean? = false
    // Bit 0 is enabled, bit 1 minimumSecurityLevel, bit 2 isContentAccessRestricted; a set bit
    // means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("enabled", "enabled",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          minimumSecurityLevel = widevineSecurityLevelAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("minimumSecurityLevel", "minimumSecurityLevel", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isContentAccessRestricted = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "isContentAccessRestricted", "isContentAccessRestricted", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared. Example: reading only "enabled" leaves
    // 0xfffffffe, so the reflective path runs and the defaults level1 and false apply.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidevineConfig(
          enabled = enabled!!,
          minimumSecurityLevel = minimumSecurityLevel!!,
          isContentAccessRestricted = isContentAccessRestricted!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WidevineConfig> = this.constructorRef ?:
          WidevineConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          WidevineSecurityLevel::class.java, kotlin.Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
              }
      // Passing mask0 and then null for the marker parameter matches the signature looked up
      // above.
      return localConstructor.newInstance(
          enabled,
          minimumSecurityLevel,
          isContentAccessRestricted,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidevineConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("minimumSecurityLevel")
    widevineSecurityLevelAdapter.toJson(writer, value_.minimumSecurityLevel)
    writer.name("isContentAccessRestricted")
    booleanAdapter.toJson(writer, value_.isContentAccessRestricted)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for the prefix, 14 for the class name, 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WidevineConfig").append(')') }
}
