package com.jalnovo.sdk.internal.networking

import com.jalvivik.core.networking.converters.Converter

/**
 * The converters the SDK's services share: the identity one for service bodies, and the one for
 * the analytics (glimpse) events.
 */
interface ConverterProvider {
    val moshiIdentityConverter: Converter
    val moshiForGlimpseConverter: Converter
}
