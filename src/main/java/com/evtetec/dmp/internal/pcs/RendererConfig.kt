/*
 * Decoder options mapped from JSON; defaults are false except minUHDCompressionRatio (2) and
 * increaseCodecMaxValuesWhenCannotReuseCodec (true).
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RendererConfig(
  val forceDecoderReinitOnFrameRateChange: Boolean = false,
  val forceDecoderReconfigureOnInputFormatExceeded: Boolean = false,
  val requiresTunnelingDecoder: Boolean = false,
  val minUHDCompressionRatio: Int = 2,
  val increaseCodecMaxValuesWhenCannotReuseCodec: Boolean = true
)
