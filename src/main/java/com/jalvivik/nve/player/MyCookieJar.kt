package com.jalvivik.nve.player

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps cookies in memory for the whole process. Every method locks the same object, so loading
 * and saving never interleave.
 */
object MyCookieJar : CookieJar {
    /**
     * Cookie cache.
     */
    private val cache: MutableSet<Cookie> = mutableSetOf()

    /**
     * Resets the cookie cache.
     */
    @Synchronized
    fun clear() = cache.clear()

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expiredCookies = mutableSetOf<Cookie>()

        val cookies = mutableListOf<Cookie>()

        val now = System.currentTimeMillis()

        // One pass collects expired cookies and returns the unexpired ones matching the URL.
        // Removal waits until after filtering because the filter is still iterating the set.
        cache.filter {
            if ((it.expiresAt < now)) {
                expiredCookies.add(it)
                false
            } else {
                it.matches(url)
            }
        }.forEach { cookies.add(it) }

        cache.removeAll(expiredCookies)

        return cookies
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.run {
            // Cached cookies with the same name, domain and path are replaced by the new ones.
            removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
            addAll(cookies)
        }
    }
}
