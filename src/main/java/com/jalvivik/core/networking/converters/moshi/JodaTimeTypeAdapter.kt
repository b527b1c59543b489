/*
 * Converts Joda DateTime values to and from JSON strings for Moshi with a supplied formatter, and
 * sends every parse failure to a supplied handler.
 */
package com.jalvivik.core.networking.converters.moshi

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import unnamed.FromJson
import unnamed.ToJson

/**
 * Moshi type adapter designed to deserialize and serialize instances of [DateTime].
 */
class JodaTimeTypeAdapter {
    lateinit var formatter: DateTimeFormatter
    lateinit var errorHandler: (Exception) -> DateTime

    @FromJson
    fun deserialize(reader: JsonReader) = try {
        DateTime.parse(reader.nextString(), formatter)
    } catch (e: Exception) {
        // A JsonDataException, such as a non-string token, is skipped so the reader moves past the
        // bad value. errorHandler then returns a fallback or throws.
        if (e is JsonDataException) reader.skipValue()
        errorHandler(e)
    }

    @ToJson
    fun serialize(writer: JsonWriter, value: DateTime) {
        if (formatter.isPrinter) {
            writer.value(formatter.print(value))
        } else {
            writer.value(value.toString())
        }
    }
}
