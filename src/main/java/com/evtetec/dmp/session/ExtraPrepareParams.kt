/*
 * Holds the extra values passed along when preparing a playback session.
 */
package com.evtetec.dmp.session

data class ExtraPrepareParams(
    val pboResponse: String?,
    val playbackSessionId: String,
    val forceSlide: Boolean
)
