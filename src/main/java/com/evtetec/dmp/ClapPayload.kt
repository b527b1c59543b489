package com.evtetec.dmp

/**
 * What the app reads from a video format's clean-aperture data (see
 * ExoPlaybackServiceConfiguration.formatToClapPayload).
 *
 * @property cleanApertureWidthNumerator the clean aperture's width, as a fraction (numerator and
 * denominator), likewise its height
 * @property mediaTimeUs media time the payload starts at, in microseconds; null (or TIME_UNSET)
 * means it starts where the format changed.
 */
data class ClapPayload(
    val cleanApertureWidthNumerator: Long,
    val cleanApertureWidthDenominator: Long,
    val cleanApertureHeightNumerator: Long,
    val cleanApertureHeightDenominator: Long,
    val mediaTimeUs: Long? = null,
)
