/*
 * Reads and writes Endpoint as a JSON object through Moshi. fromJson loops over the keys, sends
 * each known key's value to its adapter, and records it in a nullable local. Any other key is
 * skipped. After the object closes, each of the five fields must have been seen; otherwise a
 * missing-property error is raised. A field given as explicit JSON null fails right away with an
 * unexpected-null error instead. toJson writes all five keys in a fixed order, using
 * "urlContainer" for url so the output reads back the same way.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class EndpointJsonAdapter(moshi: Moshi) : JsonAdapter<Endpoint>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "urlContainer",
        "requestType",
        "authRequired",
        "idempotent"
  )

  private val identifierAdapter: JsonAdapter<Identifier> =
      moshi.adapter(Identifier::class.java, emptySet(), "identifier")

  private val urlContainerAdapter: JsonAdapter<UrlContainer> =
      moshi.adapter(UrlContainer::class.java, emptySet(), "url")

  private val requestTypeAdapter: JsonAdapter<RequestTypeContainer> =
      moshi.adapter(RequestTypeContainer::class.java, emptySet(), "requestType")

  /**
   * One Boolean adapter serves both authRequired and idempotent.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "authRequired")

  override fun fromJson(reader: JsonReader): Endpoint {
    var _reader = reader
    _reader.beginObject()

    // Null in these locals means "not seen yet", so the checks after the loop can tell which
    // property was absent; a repeated key overwrites the earlier value.
    var identifier: Identifier? = null
    var url: UrlContainer? = null
    var requestType: RequestTypeContainer? = null
    var authRequired: Boolean? = null
    var idempotent: Boolean? = null

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            identifier = identifierAdapter.fromJson(_reader)
            // Explicit null is rejected at once, separately from the missing-key check after the
            // loop.
            if (identifier == null) {
              throw JsonExceptions.unexpectedNull("identifier", "identifier", _reader)
            }
          }
        1 -> {
            url = urlContainerAdapter.fromJson(_reader)
            if (url == null) {
              throw JsonExceptions.unexpectedNull("url", "urlContainer", _reader)
            }
          }
        2 -> {
            requestType = requestTypeAdapter.fromJson(_reader)
            if (requestType == null) {
              throw JsonExceptions.unexpectedNull("requestType", "requestType", _reader)
            }
          }
        3 -> {
            authRequired = booleanAdapter.fromJson(_reader)
            if (authRequired == null) {
              throw JsonExceptions.unexpectedNull("authRequired", "authRequired", _reader)
            }
          }
        4 -> {
            idempotent = booleanAdapter.fromJson(_reader)
            if (idempotent == null) {
              throw JsonExceptions.unexpectedNull("idempotent", "idempotent", _reader)
            }
          }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // These checks run only after endObject, so the whole object is consumed before a missing
    // property is reported.
    if (identifier == null) {
      throw JsonExceptions.missingProperty("identifier", "identifier", _reader)
    }
    if (url == null) {
      throw JsonExceptions.missingProperty("url", "urlContainer", _reader)
    }
    if (requestType == null) {
      throw JsonExceptions.missingProperty("requestType", "requestType", _reader)
    }
    if (authRequired == null) {
      throw JsonExceptions.missingProperty("authRequired", "authRequired", _reader)
    }
    if (idempotent == null) {
      throw JsonExceptions.missingProperty("idempotent", "idempotent", _reader)
    }
    return Endpoint(
        identifier = identifier,
        url = url,
        requestType = requestType,
        authRequired = authRequired,
        idempotent = idempotent
    )
  }

  override fun toJson(writer: JsonWriter, value: Endpoint?) {
    if (value == null) {
      // Writing a null Endpoint throws rather than emitting JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    identifierAdapter.toJson(writer, value.identifier)
    // The url property goes out under its JSON name, matching option index 1 on read.
    writer.name("urlContainer")
    urlContainerAdapter.toJson(writer, value.url)
    writer.name("requestType")
    requestTypeAdapter.toJson(writer, value.requestType)
    writer.name("authRequired")
    booleanAdapter.toJson(writer, value.authRequired)
    writer.name("idempotent")
    booleanAdapter.toJson(writer, value.idempotent)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Endpoint").append(")")
    }
}
