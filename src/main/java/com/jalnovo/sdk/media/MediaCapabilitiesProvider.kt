package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel

/**
 * What the device can play, asked by the SDK when it builds a playback request: audio formats,
 * codecs, HDR types, DRM and HDCP levels, and the slug length.
 */
interface MediaCapabilitiesProvider {
    fun supportsDTSX(): Boolean

    fun supportsAtmos(): Boolean

    fun supportsMultiCodecMultiVariant(): Boolean

    fun getSupportedCodecs(): List<SupportedCodec>

    fun getWidevineSecurityLevel(): WidevineSecurityLevel

    fun getHdcpSecurityLevel(): HdcpSecurityLevel

    fun getSupportedHdrTypes(): List<HdrType>

    fun getSlugDuration(): SlugDuration
}
