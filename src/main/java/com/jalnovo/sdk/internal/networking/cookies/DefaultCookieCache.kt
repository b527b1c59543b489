package com.jalnovo.sdk.internal.networking.cookies

/**
 * The SDK's [CookieCache], built by its factory (written from it; nothing reads one).
 */
class DefaultCookieCache : CookieCache
