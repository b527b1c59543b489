/*
 * Holds the metadata for one cache entry at a path of type g_2. Primitive fields use -1 to mean
 * unset and optional ones use null. withSeconds yields a copy with new seconds values. The getters
 * resolve each time to milliseconds, preferring the millis field over the seconds one.
 */
package unnamed

import okio.g_2

internal class CacheEntryMetadata(
    val path: g_2,
    val mustRevalidate: Boolean = false,
    val etag: String = "",
    val requestSentAtMillis: Long = -1,
    val responseReceivedAtMillis: Long = -1,
    val ageMillis: Long = -1,
    val statusCode: Int = -1,
    val contentLength: Long = -1,
    val minFreshSeconds: Int = -1,
    val maxFreshSeconds: Int = -1,
    val expiresAtMillis: Long? = null,
    val lastModifiedAtMillis: Long? = null,
    val maxAgeMillis: Long? = null,
    val expiresSeconds: Int? = null,
    val lastModifiedSeconds: Int? = null,
    val maxAgeSeconds: Int? = null
) {
    val entries: MutableList<Any> = mutableListOf()

    /**
     * Every other constructor value is copied unchanged, but the copy starts with its own empty
     * entries list rather than this one's.
     */
    fun withSeconds(
        expiresSeconds: Int?,
        lastModifiedSeconds: Int?,
        maxAgeSeconds: Int?
    ): CacheEntryMetadata {
        return CacheEntryMetadata(
            path, mustRevalidate, etag, requestSentAtMillis, responseReceivedAtMillis, ageMillis,
            statusCode, contentLength, minFreshSeconds, maxFreshSeconds,
            expiresAtMillis, lastModifiedAtMillis, maxAgeMillis,
            expiresSeconds, lastModifiedSeconds, maxAgeSeconds
        )
    }

    // Each value prefers the converted Long field and falls back to the seconds field.
    val maxAge: Long? get() = maxAgeMillis?.toMillis() ?: maxAgeSeconds?.let { it * 1000L }
    /**
     * Multiplying by 1000L widens to Long first, so 3,000,000 seconds gives 3,000,000,000 without
     * Int overflow.
     */
    val lastModified: Long? get() = lastModifiedAtMillis?.toMillis() ?: lastModifiedSeconds?.let { it * 1000L }
    /**
     * With neither expires field set, millisOf over the fresh bounds is used only if
     * maxFreshSeconds isn't the -1 marker; otherwise the result is null.
     */
    val expires: Long? get() = expiresAtMillis?.toMillis() ?: expiresSeconds?.let { it * 1000L } ?:
        if (maxFreshSeconds != -1) millisOf(minFreshSeconds, maxFreshSeconds) else null
}
