package com.jalnovo.sdk.internal.networking.cookies

/**
 * The cookies a [PersistentCookieJar] keeps in memory. Written from the jar's factory, its only
 * caller: no file calls a member of it.
 */
interface CookieCache
