package com.jalnovo.sdk.internal.ktx

import com.squareup.moshi.JsonReader

/** Whether the reader's next value is a JSON null (not consumed). */
fun JsonReader.nextValueIsNull(): Boolean = peek() == JsonReader.Token.NULL
