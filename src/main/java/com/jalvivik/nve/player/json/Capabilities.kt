package com.jalvivik.nve.player.json

import unnamed.pfd
import unnamed.xfd

/**
 * The six support levels default to None when their key is absent, while decoder and HDMI
 * abilities have no default and must be supplied.
 */
@xfd(generateAdapter = true)
data class Capabilities(
    @pfd(name = "dolby_atmos") val dolbyAtmos: SupportLevel = SupportLevel.None,
    @pfd(name = "dolby_vision") val dolbyVision: SupportLevel = SupportLevel.None,
    @pfd(name = "dolby_digital") val dolbyDigital: SupportLevel = SupportLevel.None,
    val hdr10: SupportLevel = SupportLevel.None,
    val h265: SupportLevel = SupportLevel.None,
    val hdcp: SupportLevel = SupportLevel.None,
    @pfd(name = "decoder_abilities") val decoderAbilities: MediaDecoderCapabilities,
    @pfd(name = "hdmi_abilities") val hdmiAbilities: MediaHdmiCapabilities
)
