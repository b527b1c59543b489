/*
 * Holds the scheduling data for one airing; only allowStartover has no default and must be given.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import org.joda.time.DateTime

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Airing(
    val scheduleStart: DateTime? = null,
    val scheduleEnd: DateTime? = null,
    val allowStartover: Boolean,
    val isRecording: Boolean? = null,
    val recordingOffsetMillis: Long? = null
)
