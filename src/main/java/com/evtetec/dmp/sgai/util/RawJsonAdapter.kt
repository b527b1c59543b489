/*
 * Moshi adapter that reads and writes a JSON value as raw text without parsing it, so nested JSON
 * can pass through unchanged.
 */
package com.evtetec.dmp.sgai.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class RawJsonAdapter : JsonAdapter<RawJsonString>() {

    @FromJson
    override fun fromJson(reader: JsonReader): RawJsonString? {
        // A JSON null produces a null result rather than a RawJsonString wrapping null.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return null
        }

        // nextSource streams the next value's exact text, so an object such as {"a":1} is kept as
        // written.
        return reader.nextSource().use { value -> RawJsonString(value.readUtf8()) }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: RawJsonString?) {
        val rawJsonString = value?.value
        // A null wrapper and a wrapper holding a null string both produce JSON null.
        if (rawJsonString == null) {
            writer.nullValue()
            return
        }
        // The text is written into the output as it stands, without being checked as JSON.
        writer.valueSink().use { sink -> sink.writeUtf8(rawJsonString) }
    }
}
