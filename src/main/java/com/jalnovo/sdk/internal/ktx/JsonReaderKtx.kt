package com.jalnovo.sdk.internal.ktx

import com.squareup.moshi.JsonReader

/** Whether the reader's next value is a JSON null (not consumed). */
fun JsonReader.nextValueIsNull(): Boolean = peek() == JsonReader.Token.NULL

/**
 * The reader's next value as a number (a Long when it is integral, else a Double), consumed; null,
 * with nothing consumed, when the next value is no number.
 */
fun JsonReader.tryGetValueAsNumber(): Number? {
    if (peek() != JsonReader.Token.NUMBER) return null
    val text = nextString()
    return text.toLongOrNull() ?: text.toDouble()
}
