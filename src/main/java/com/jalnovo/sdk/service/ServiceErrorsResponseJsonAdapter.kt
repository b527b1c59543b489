/*
 * Converts a ServiceErrorsResponse to and from a JSON object with one "errors" key. The list
 * itself is handled by a Moshi adapter for List<ServiceError>, which is looked up once when this
 * adapter is built.
 */
package com.jalnovo.sdk.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ServiceErrorsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceErrorsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfServiceErrorAdapter: JsonAdapter<List<ServiceError>> =
      moshi.adapter<List<ServiceError>>(ParameterizedTypes.newParameterizedType(List::class.java,
      ServiceError::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ServiceErrorsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ServiceErrorsResponse {
    var errors: List<ServiceError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "errors" throws here instead of being stored, so a null list never
        // reaches the response.
        0 -> errors = listOfServiceErrorAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no "errors" key, errors is still null and missingProperty is thrown. If
    // the key appears twice, the last value wins.
    return ServiceErrorsResponse(
        errors = errors ?: throw JsonExceptions.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * Writes exactly one name/value pair. A null value throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ServiceErrorsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfServiceErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
