/*
 * Checks that the shared MyCookieJar object keeps one cookie per name, so a second cookie with the
 * same name, host and path replaces the first instead of being added.
 */
package com.jalvivik.nve.player

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class MyCookieJarTest {

    @After
    fun emptyTheJar() {
        // MyCookieJar is an object that every test shares, so it is emptied after each test to
        // keep cookies from carrying over.
        MyCookieJar.clear()
    }

    @Test
    fun aCookieTheServerSetsAgainIsSentWithItsNewValueOnly() {
        val url = "https://cdn.example.com/video/master.m3u8".toHttpUrl()
        MyCookieJar.clear()

        MyCookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "token=first; Path=/")!!))
        MyCookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "token=second; Path=/")!!))

        assertEquals(listOf("token=second"), MyCookieJar.loadForRequest(url).map { "${it.name}=${it.value}" })
    }
}
