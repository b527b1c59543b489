package com.evtetec.dmp.media3.ads.mel.daterange

import android.util.LruCache
import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.sgai.amp.data.DateRange
import org.joda.time.DateTime

/**
 * State machine that handles parsing and deduping Date Range Tags
 */
class DateRangeData {
    companion object {
        const val PARSE_CACHE_SIZE = 250
    }

    var programDateTime: DateTime? = null
        private set
    private val dateRangeParser by lazy { DateRangeParser() }

    /**
     * Keyed by the full raw tag text, so any change in the text makes it a new entry. At most 250
     * tags are kept; a tag evicted by LRU is parsed again and reported as new.
     */
    @VisibleForTesting
    val ampDateRangeCache = LruCache<String, DateRange>(PARSE_CACHE_SIZE)
    /**
     * Add date range tags from `startTimeMs` to the state machine. When [emitOnlyNew] is set, only
     * tags that have not been parsed before are returned.
     *
     * The first time the state machine receives a startTimeMs, the startTimeMs is set as the
     * [programDateTime]. If a subsequent call to [add] has a different startTimeMs as [programDateTime],
     * it is reset to that new startTimeMs.
     *
     * @param startTimeMs the startTimeMs to store as the [programDateTime].
     * @param tags a list of Date Range Tags. The list is filtered to only contain date range tags
     * of the interstitial or break classes.
     * @param emitOnlyNew will emit all tags that are not already in [ampDateRangeCache]. This may include
     * date range tags that have the same AMP startTimeMs but different date range tag IDs. Default is true.
     *
     * @return a [List] of [DateRange] objects, which may be different from [tags] due to deduping.
     */
    fun add(startTimeMs: Long, tags: List<String>, emitOnlyNew: Boolean = true): List<DateRange> {
        // Only a changed start time resets programDateTime. The parse cache is kept, so tags
        // already seen stay deduped across the reset.
        programDateTime.run {
            if (this == null || startTimeMs != millis) {
                programDateTime = DateTime(startTimeMs)
            }
        }

        return tags
            .asSequence()
            .filter(::isDateRange)
            .mapNotNull(::parseTag)
            .filter {
                // With emitOnlyNew false, every parsed tag is returned, but new tags are still
                // cached and so count as seen on later calls.
                if (!emitOnlyNew) true else it.isFirstSeen
            }
            .map {
                it.parsed
            }
            .toList()
    }

    fun clear() {
        programDateTime = null
        ampDateRangeCache.evictAll()
    }

    private fun isDateRange(tag: String): Boolean =
        tag.startsWith(DateRangeParser.PREFIX_DATERANGE)
                && (tag.contains("com.apple.hls.interstitial") || tag.contains("com.evtetec.media.break.v1"))

    private fun parseTag(tag: String): ParsedTag? {
        var isFirstSeen = false
        // Tags that fail to parse are never cached, so they are parsed again, and the error logged
        // again, on every add.
        return (ampDateRangeCache[tag] ?: dateRangeParser.parse(tag)?.also {
            ampDateRangeCache.put(tag, it)
            isFirstSeen = true
        })?.let {
            ParsedTag(it, isFirstSeen)
        }
    }

    data class ParsedTag(val parsed: DateRange, val isFirstSeen: Boolean)
}
