package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.InterstitialSession

/**
 * [ScrubbingResult] communicates the outcome of scrubbing the virtual playhead across
 * interstitial and content boundaries.
 */
data class ScrubbingResult(
    val withinBreak: BreakSession?,
    val interstitialToBeInvoked: InterstitialSession?
)
