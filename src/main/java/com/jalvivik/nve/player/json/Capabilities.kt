/*
 * Holds a SupportLevel for six features, each defaulting to SupportLevel.None, plus nested decoder
 * and HDMI capability objects that the JSON must always supply.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation pairs this class with CapabilitiesJsonAdapter, whose mask bits follow the
 * order of the parameters here.
 */
@JsonClass(generateAdapter = true)
data class Capabilities(
    @Json(name = "dolby_atmos") val dolbyAtmos: SupportLevel = SupportLevel.None,
    @Json(name = "dolby_vision") val dolbyVision: SupportLevel = SupportLevel.None,
    @Json(name = "dolby_digital") val dolbyDigital: SupportLevel = SupportLevel.None,
    val hdr10: SupportLevel = SupportLevel.None,
    val h265: SupportLevel = SupportLevel.None,
    val hdcp: SupportLevel = SupportLevel.None,
    @Json(name = "decoder_abilities") val decoderAbilities: MediaDecoderCapabilities,
    @Json(name = "hdmi_abilities") val hdmiAbilities: MediaHdmiCapabilities
)
