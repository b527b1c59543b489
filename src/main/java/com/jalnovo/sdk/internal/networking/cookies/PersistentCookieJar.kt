package com.jalnovo.sdk.internal.networking.cookies

/**
 * A cookie jar over a [CookieCache] and a [CookiePersistor], as its factory builds it (written from
 * the factory; nothing calls a member of it).
 */
class PersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
)
