/*
 * Maps AccessContextBuilder to and from JSON using the keys access_token, token_type, expires_in
 * and refresh_token. fromJson reads values in any order and records in a bitmask which optional
 * keys it saw. If both were seen, it calls the primary constructor; otherwise it calls a
 * reflective constructor that takes the mask and applies declared defaults. region and generatedOn
 * are not read or written.
 */
package com.jalnovo.sdk.internal.token

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

internal class AccessContextBuilderJsonAdapter(moshi: Moshi) : JsonAdapter<AccessContextBuilder>() {
   private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type", "expires_in", "refresh_token")
   private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
         emptySet(), "accessToken")
   private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
         emptySet(), "expiresIn")
   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
         emptySet(), "refreshToken")
   /**
    * Looked up lazily on the first read that lacks an optional key; concurrent first reads may
    * each look it up and store the same constructor.
    */
   @Volatile
   private var constructorRef: Constructor<AccessContextBuilder>? = null

   override fun fromJson(reader: JsonReader): AccessContextBuilder {
      var accessToken: String? = null
      var tokenType: String? = null
      var expiresIn: Long? = null
      var refreshToken: String? = null
      // Every bit starts set, meaning use the default. Bits 4 and 8 stand for expiresIn and
      // refreshToken at parameter positions 2 and 3, and each is cleared when its key is read.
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
               accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
                     "access_token", reader)
            }
            1 -> {
               tokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenType",
                     "token_type", reader)
            }
            2 -> {
               expiresIn = nullableLongAdapter.fromJson(reader)
               // The bit is cleared even for a JSON null, so an explicit null is passed as given
               // instead of defaulted; both give null here.
               mask0 = mask0 and 4.inv()
            }
            3 -> {
               refreshToken = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 8.inv()
            }
         }
      }
      // From here, mask0 equals -13 (-1 with bits 4 and 8 cleared) only if both optional keys were
      // read.
      reader.endObject()
      // Both optional fields were present, so no defaults are needed.
      if (mask0 == -13) {
         return AccessContextBuilder(accessToken
               ?: throw missingProperty("accessToken", "access_token", reader), tokenType ?: throw
         missingProperty("tokenType", "token_type", reader), expiresIn, refreshToken)
      } else {
         val localConstructorRef = this.constructorRef
         // The signature lists the four property types, then the Int mask and the marker type;
         // null is passed for the marker argument.
         val constructorToUse = localConstructorRef
               ?: AccessContextBuilder::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                     Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                     JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

         // With only expires_in present the mask is -5, so bit 8 stays set and refreshToken takes
         // its default null; the required fields are still checked before the call.
         return constructorToUse.newInstance(accessToken
               ?: throw missingProperty("accessToken", "access_token", reader), tokenType ?: throw
         missingProperty("tokenType", "token_type", reader), expiresIn, refreshToken, mask0,
               /* DefaultConstructorMarker */ null)
      }
   }

   /**
    * Writes all four keys in option order; a null value throws, so nullable input needs nullSafe.
    */
   override fun toJson(writer: JsonWriter, value_: AccessContextBuilder?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("access_token")
      stringAdapter.toJson(writer, value_.accessToken)
      writer.name("token_type")
      stringAdapter.toJson(writer, value_.tokenType)
      writer.name("expires_in")
      nullableLongAdapter.toJson(writer, value_.expiresIn)
      writer.name("refresh_token")
      nullableStringAdapter.toJson(writer, value_.refreshToken)
      writer.endObject()
   }

   override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccessContextBuilder").append(')') }
}
