package com.jalnovo.sdk.internal.networking.cookies

/**
 * Where a [PersistentCookieJar] stores its cookies across runs. Written from the jar's factory, its
 * only caller: no file calls a member of it.
 */
interface CookiePersistor
