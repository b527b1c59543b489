/*
 * Reads and writes RegisterDeviceMutationRequest as a JSON object with query, variables and
 * operationName. query and variables are required. operationName has a constructor default, so
 * fromJson records in mask0 whether it was read, then chooses between the plain constructor and a
 * reflected constructor that applies defaults. That reflected constructor is looked up on first
 * need and kept in constructorRef for later calls.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

public class RegisterDeviceMutationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterDeviceMutationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "variables",
      "operationName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val registerDeviceMutationRequestVariablesAdapter:
      JsonAdapter<RegisterDeviceMutationRequestVariables> =
      moshi.adapter(RegisterDeviceMutationRequestVariables::class.java, emptySet(), "variables")

  /**
   * Volatile, so a constructor stored by one thread is visible to others; a thread that still
   * reads null simply looks it up again.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterDeviceMutationRequest>? = null

  public override fun fromJson(reader: JsonReader): RegisterDeviceMutationRequest {
    var query: String? = null
    var variables: RegisterDeviceMutationRequestVariables? = null
    var operationName: String? = null
    // Bit 2 is cleared once operationName has been read, so its default is not applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          query = this.stringAdapter.fromJson(reader)
          query ?: throw unexpectedNull("query", "query", reader)
        }
        1 -> {
          variables = this.registerDeviceMutationRequestVariablesAdapter.fromJson(reader)
          variables ?: throw unexpectedNull("variables", "variables", reader)
        }
        2 -> {
          operationName = this.stringAdapter.fromJson(reader)
          operationName ?: throw unexpectedNull("operationName", "operationName", reader)
          // 0xfffffffb has every bit set except bit 2, which is the position of operationName as
          // the third constructor parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When operationName was read, mask0 is exactly 0xfffffffb and the ordinary constructor is
    // used; the cast holds because a null value would already have thrown above.
    return if (mask0 == 0xfffffffb.toInt()) {
      RegisterDeviceMutationRequest(
          query = query ?: throw missingProperty("query", "query", reader),
          variables = variables ?: throw missingProperty("variables", "variables", reader),
          operationName = operationName as String
      )
    } else {
      // Reached when operationName was absent: for example, {"query":"q","variables":{...}} leaves
      // mask0 at -1. The constructor taking an extra int mask and marker is then called with
      // operationName null and bit 2 set, so Kotlin substitutes "registerDevice".
      val localConstructorRef = this.constructorRef
      val constructorRef =
          if (localConstructorRef == null) {
            RegisterDeviceMutationRequest::class.java.getDeclaredConstructor(
                String::class.java, RegisterDeviceMutationRequestVariables::class.java,
                String::class.java, Int::class.javaPrimitiveType!!,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { this.constructorRef = it }
          } else {
            localConstructorRef
          }
      // query and variables are checked for absence while the arguments are evaluated, so a
      // missing one throws before newInstance runs.
      constructorRef.newInstance(
          query ?: throw missingProperty("query", "query", reader),
          variables ?: throw missingProperty("variables", "variables", reader),
          operationName, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceMutationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    this.stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    this.registerDeviceMutationRequestVariablesAdapter.toJson(writer, value_.variables)
    writer.name("operationName")
    // operationName is always written, including when it holds the default value.
    this.stringAdapter.toJson(writer, value_.operationName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("RegisterDeviceMutationRequest").append(')') }
}
