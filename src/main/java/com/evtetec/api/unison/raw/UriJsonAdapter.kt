package com.evtetec.api.unison.raw

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * A Uri read from and written as its string form: Moshi builds no adapter for Android's platform
 * classes, and Link's url is a Uri.
 */
class UriJsonAdapter : JsonAdapter<Uri>() {
    override fun fromJson(reader: JsonReader): Uri? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Uri.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Uri?) {
        writer.value(value?.toString())
    }

    companion object {
        @JvmStatic
        fun factory(): JsonAdapter.Factory = JsonAdapter.Factory { type, _, _ ->
            if (type == Uri::class.java) UriJsonAdapter() else null
        }
    }
}
