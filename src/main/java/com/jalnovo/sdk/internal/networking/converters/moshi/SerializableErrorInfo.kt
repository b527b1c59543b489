/*
 * Holds error details. Every field is nullable and starts as null, and className is read from and
 * written to the JSON key "class".
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.service.ErrorReason
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
class SerializableErrorInfo {
  var reasons: List<ErrorReason>? = null
  var case: kotlin.String? = null

  @JsonName(name = "class")
  var className: kotlin.String? = null
  var message: kotlin.String? = null
}
