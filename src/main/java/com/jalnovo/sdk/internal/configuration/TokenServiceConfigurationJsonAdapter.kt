/*
 * Converts TokenServiceConfiguration to and from a JSON object with the keys client and extras,
 * passing each to the adapter Moshi returns for its type. fromJson clears one mask bit per key it
 * reads. It builds the object directly when both keys arrived, and otherwise uses a cached
 * reflective constructor that fills the missing ones with defaults. toJson writes both keys in
 * this order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.emptySet

public class TokenServiceConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<TokenServiceConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

  private val tokenServiceClientDefinitionAdapter: JsonAdapter<TokenServiceClientDefinition> =
      moshi.adapter(TokenServiceClientDefinition::class.java, emptySet(), "client")

  private val tokenExtrasAdapter: JsonAdapter<TokenExtras> = moshi.adapter(TokenExtras::class.java,
      emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<TokenServiceConfiguration>? = null

  override fun fromJson(reader: JsonReader): TokenServiceConfiguration? {
    var client1: TokenServiceClientDefinition? = null
    var extras1: TokenExtras? = null
    reader.beginObject()
    // Only bits 0 and 1 are used, so reading both keys leaves ~3, which is 0xfffffffc.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue@loop
        }
        0 -> {
          client1 = tokenServiceClientDefinitionAdapter.fromJson(reader)
          // A nested null is rejected, but an absent key is not, since it falls back to the
          // default.
          if (client1 == null) {
            throw JsonExceptions.unexpectedNull("client", "client", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          extras1 = tokenExtrasAdapter.fromJson(reader)
          if (extras1 == null) {
            throw JsonExceptions.unexpectedNull("extras", "extras", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return TokenServiceConfiguration(client1!!, extras1!!)
    } else {
      val localConstructor: Constructor<TokenServiceConfiguration> =
          this.constructorRef ?: TokenServiceConfiguration::class.java.getDeclaredConstructor(TokenServiceClientDefinition::class.java,
              TokenExtras::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // Example: with only client present the mask is 0xfffffffe; bit 1 stays set, so extras
      // becomes TokenExtras() even though null is passed for it.
      return localConstructor.newInstance(
          client1,
          extras1,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenServiceConfiguration?) {
    if (value_ == null) {
      NullChecks.throwNullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("client")
    tokenServiceClientDefinitionAdapter.toJson(writer, value_.client)
    writer.name("extras")
    tokenExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  /**
   * 47 is the length of GeneratedJsonAdapter(TokenServiceConfiguration): 21 + 25 + 1.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TokenServiceConfiguration").append(')') }
}
