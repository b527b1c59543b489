package com.evtetec.dmp.media3.ads.mel.daterange

import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.util.AdsLogger

/**
 * Parses an #EXT-X-DATERANGE tag. Example:
 *
 *     #EXT-X-DATERANGE:
 *     ID="ad-12",CLASS="com.apple.hls.interstitial",START-DATE="2019-01-01T00:00:00.000Z"
 *     ,X-ASSET-LIST="hptsw10"
 */
class DateRangeParser {
    companion object {
        const val PREFIX_DATERANGE = "#EXT-X-DATERANGE:"
        const val TAG_ID = "ID"

        private inline fun buildParseErrorMessage(dateRangeString: String): String =
            "Could not parse:\n$dateRangeString "
    }

    fun parse(dateRangeString: String): DateRange? {
        return try {
            val attributes = parseHlsTags(dateRangeString)
            // A tag with no ID makes !! throw; this and any other parse exception are logged and
            // give null instead of propagating.
            DateRange(attributes[TAG_ID]!!, attributes)
        } catch (e: Exception) {
            AdsLogger.e(e) { buildParseErrorMessage(dateRangeString) }
            null
        }
    }

    private fun extractAndStore(
        source: String,
        start: Int,
        end: Int,
        map: MutableMap<String, String>,
    ) {
        // A segment with no '=' is dropped. The first '=' splits key from value, so a value may
        // itself contain '='.
        if (start >= end) return
        var i = start
        while (i < end && source[i] != '=') i++
        if (i >= end) return

        // A blank key or blank value drops the whole pair.
        val keyBounds = whitespaceTrimmedBounds(source, start, i) ?: return

        val valBounds = whitespaceTrimmedBounds(source, i + 1, end) ?: return
        var vStart = valBounds.first
        var vEnd = valBounds.second

        // Quotes are stripped only when both ends are quotes. A value that is a single '"' ends
        // with vStart past vEnd and is rejected below.
        if (source[vStart] == '"' && source[vEnd - 1] == '"') {
            vStart++
            vEnd--
        }
        if (vStart >= vEnd) return

        // A repeated key overwrites the earlier value.
        map[source.substring(keyBounds.first, keyBounds.second)] =
            source.substring(vStart, vEnd)
    }

    /**
     * Indexer-based parser of adhering to the Apple RFC for #EXT-X-DATERANGE values.
     *
     * This parsing algorithm convers input strings of the form below into a [Map] of attributes
     * accordingly.
     *
     * #EXT-X-DATERANGE:SCTE35-OUT="0x1", EXT-X-ASSET-LIST="JSON URL",DURATION=30.000,ID=\"ad-1\" > Map<String, String>
     * #EXT-X-DATERANGE:SCTE35-OUT="0xFF",EXT-X-ASSET-LIST="json.url",DURATION=60.0,ID=\"ad-2\" > Map<String, String>
     *
     * Note that the search begins after the 17-th character because the prefix is static.
     *
     */
    private fun parseHlsTags(hlsString: String) = buildMap<String, String> {
        // The prefix is skipped by length and not checked here; callers filter on it first.
        var startIndex = PREFIX_DATERANGE.length
        var quotesCount = 0
        for (index in startIndex until hlsString.length) {
            when (hlsString[index]) {
                '"' -> {
                    quotesCount++
                }
                ',' -> {
                    // An even quote count means the comma is outside quotes. In X="a,b",ID="1" the
                    // first comma is skipped because one quote has been seen.
                    if (quotesCount % 2 == 0) {
                        var start = startIndex
                        val end = index

                        // Excerpt left side of ','
                        extractAndStore(
                            source = hlsString,
                            start = start,
                            end = end,
                            map = this,
                        )

                        startIndex = index + 1
                    }
                }
            }
        }

        // Excerpt right side of the last ','
        if (startIndex < hlsString.length) {
            extractAndStore(
                source = hlsString,
                start = startIndex,
                end = hlsString.length,
                map = this,
            )
        }
    }

}
