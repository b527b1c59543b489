package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.moshi.EnumFallback
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Locale
import unnamed.FromJson
import unnamed.JsonName
import unnamed.PairFactory
import unnamed.ParameterizedTypes
import unnamed.ToJson

@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
class OpenEndedEnumAdapterFactory : JsonAdapter.Factory {
  /**
   * Read map: lowercased JSON name to (name, constant). Write map: constant toString() to JSON
   * name.
   */
  class EnumFallbackAdapter<T>(
    private val mappedValuesRead: Map<String, Pair<String, T>>,
    private val mappedValuesWrite: Map<String, String>
  ) : JsonAdapter<T>() {

    @FromJson
    override fun fromJson(reader: JsonReader): T? {
      return if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<Any>()
        null
      } else {
        // Lookup ignores case because the keys were stored lowercased with the same default
        // locale.
        val token = reader.nextString().lowercase(Locale.getDefault())
        // Unknown strings map to the fallback entry, which create() always sets.
        mappedValuesRead[token]?.second ?: mappedValuesRead["fallback"]!!.second
      }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: T?) {
      var token: String? = value?.toString()
      // Swaps in the JsonName when one exists; a null value stays null and is written as JSON
      // null.
      token = token?.let { mappedValuesWrite[token] } ?: token
      writer.value(token)
    }
  }

  @Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
  override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
    val rawType = ParameterizedTypes.getRawType(type)

    // Returning null defers to later factories; enums with no @EnumFallback field are deferred
    // too.
    if (!rawType.isEnum) return null

    // The field annotated with EnumFallback names the enum constant that every unknown value
    // is mapped to.
    val fallbackName = rawType.fields
      .firstOrNull { field ->
        field.annotations.mapNotNull { annotation ->
          annotation.takeIf { it is EnumFallback }
        }.isNotEmpty()
      }?.name
      ?: return null

    // values in "mappedValuesRead" are used for "fromJson"
    val mappedValuesRead = mutableMapOf<String, Pair<String, Any?>>()

    // mappedValuesWrite is used for "toJson". This param controls what value is written when
    // an enum constant is serialized. If JsonName annotation is not found on an enum, then
    // the original name is used in "toJson" output.
    val mappedValuesWrite = mutableMapOf<String, String>()

    // Each constant is keyed by its JsonName, or else its toString(); e.g. @JsonName("Active")
    // ACTIVE reads "active" or "ACTIVE" and writes "Active".
    rawType.enumConstants.map { enumField ->
      val jsonName: String? = (rawType.fields.firstOrNull { field ->
        field.name == enumField.toString()
      }?.annotations?.firstOrNull { annotation ->
        annotation is JsonName
      } as? JsonName)?.name
      val name = jsonName ?: enumField.toString()

      mappedValuesRead[name.lowercase(Locale.getDefault())] =
        PairFactory.pairWith(name, enumField)
      mappedValuesWrite[enumField.toString()] = name
    }

    // Matched by toString(); if no constant matches, unknown values read as null.
    mappedValuesRead["fallback"] = PairFactory.pairWith(fallbackName, rawType.enumConstants.firstOrNull { (it.toString() == fallbackName) })

    return EnumFallbackAdapter<Any?>(mappedValuesRead, mappedValuesWrite)
  }
}
