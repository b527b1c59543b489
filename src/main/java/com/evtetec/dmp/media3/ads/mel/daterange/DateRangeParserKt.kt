package com.evtetec.dmp.media3.ads.mel.daterange

/**
 * Returns a pair of references which trim from [rangeStart] until the end of the first
 * non-whitespace character; [rangeEnd] trimming from values >= [rangeStart] back to the
 * first non-whitespace character.
 *
 * @param source the string to trim indexes from
 * @param rangeStart [Int] to start trimming indexes from [source]
 * @param rangeEnd [Int] to end trimming indexes from [source]
 *
 * @return A [Pair] of [Int] indexes of the trimmed Left and Right references from [source]
 */
internal fun whitespaceTrimmedBounds(
    source: String,
    rangeStart: Int,
    rangeEnd: Int,
): Pair<Int, Int>? {
    var startIndex = rangeStart
    var endExclusive = rangeEnd

    // Returns null when the range is empty or only whitespace. For example, "  a b " over 0..6
    // gives (2, 5).
    while (startIndex < endExclusive && source[startIndex].isWhitespace()) startIndex++
    while (endExclusive > startIndex && source[endExclusive - 1].isWhitespace()) endExclusive--

    return if (startIndex < endExclusive) {
        startIndex to endExclusive
    } else {
        null
    }
}
