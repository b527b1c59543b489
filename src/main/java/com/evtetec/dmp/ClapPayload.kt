package com.evtetec.dmp

/**
 * What the app reads from a video format's clean-aperture data (see
 * ExoPlaybackServiceConfiguration.formatToClapPayload).
 *
 * @property mediaTimeUs media time the payload starts at, in microseconds; null (or TIME_UNSET)
 * means it starts where the format changed.
 */
data class ClapPayload(val mediaTimeUs: Long? = null)
