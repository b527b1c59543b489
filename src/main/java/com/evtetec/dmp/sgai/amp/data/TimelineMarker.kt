/*
 * Marks a timeline span by start and optional end in milliseconds, an id, and an optional break or
 * interstitial session.
 */
package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.InterstitialSession

data class TimelineMarker(
	val startPositionMs: Long,
	val endPositionMs: Long?,
	val id: String,
	val breakSession: BreakSession?,
	val interstitial: InterstitialSession?
)
