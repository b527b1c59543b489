/*
 * Wraps another ConverterProvider and forwards both Moshi converter properties straight to it. It
 * also builds a default BufferedGraphQlResponseConverter whose serialize step reuses the wrapped
 * provider's identity converter.
 */
package com.jalnovo.sdk.content

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.networking.ConverterProvider

class GraphQlConverterProvider(private val converters: ConverterProvider) : ConverterProvider {

    private val defaultConverter = object : BufferedGraphQlResponseConverter() {
        // Read once, when this provider is constructed, not on each serialize call.
        private val moshiIdentity: Converter = this@GraphQlConverterProvider.converters.moshiIdentityConverter

        override fun <T : Any> serialize(model: T) = moshiIdentity.serialize(model)
    }

    private var converter: BufferedGraphQlResponseConverter = defaultConverter

    override val moshiForGlimpseConverter: Converter
        get() = converters.moshiForGlimpseConverter

    override val moshiIdentityConverter: Converter
        get() = converters.moshiIdentityConverter
}
