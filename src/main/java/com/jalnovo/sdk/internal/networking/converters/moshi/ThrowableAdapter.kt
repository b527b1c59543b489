/*
 * Encodes a Throwable through the SerializableErrorInfo adapter. Service exceptions supply their
 * reasons and the first cached matching case, and other throwables supply their Kotlin class name
 * and message. Reading returns a new, empty Throwable.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.ClassRefs

/**
 * Moshi adapter for the Throwable data type
 */
internal class ThrowableAdapter(
  private val errorInfoAdapter: JsonAdapter<SerializableErrorInfo?>,
  private val errorManager: ErrorManager
) : JsonAdapter<Throwable>() {
  override fun fromJson(reader: JsonReader): Throwable {
    return Throwable()
  }

  override fun toJson(writer: JsonWriter, value: Throwable?) {
    val info = SerializableErrorInfo()
    if (value is ServiceException) {
      info.reasons = value.errors
      info.case = errorManager.getCachedMatchingCases(value).firstOrNull()
    } else {
      // For a null value, className and message both stay null, so all four fields are written
      // empty.
      info.className = value?.javaClass?.let { ClassRefs.kotlinClass(it).qualifiedName }
      info.message = value?.message
    }

    errorInfoAdapter.toJson(writer, info)
  }
}
