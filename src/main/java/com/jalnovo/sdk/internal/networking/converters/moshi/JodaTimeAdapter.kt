package com.jalnovo.sdk.internal.networking.converters.moshi

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import unnamed.FromJson
import unnamed.JodaFormatters
import unnamed.ToJson

/**
 * A Moshi serializer/deserializer for Joda-Time [DateTime] values.
 *
 * The exception handler is provided for convenience.
 * By default, this will rethrow the exception.
 */
@Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
internal class JodaTimeAdapter(
  private var formatter: DateTimeFormatter = JodaFormatters.defaults().build(),
  private val exceptionHandler: Function1<Exception, DateTime?> = { throw it },
) {
  @FromJson
  fun deserialize(json: String): DateTime? {
    // Any parse failure, including malformed text, goes to exceptionHandler.
    return try {
      // Parse with the configured formatter so non-ISO formats are handled too.
      DateTime.parse(json, formatter)
    } catch (e: Exception) {
      // Whatever the handler returns becomes the result; the default rethrows, so bad input fails
      // the read.
      exceptionHandler.invoke(e)
    }
  }

  @ToJson
  @Suppress("SpellCheckingInspection")
  fun serialize(src: DateTime): String {
    // Use the formatter for serialization when it supports it, otherwise fall back to toString().
    return when (formatter.isPrinter) {
      true -> formatter.print(src)
      else -> src.toString()
    }
  }
}
