/*
 * Pairs a pause-ad pod with its random "pause-ad-" beacon ID.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.model.RemotePod

data class PauseAdPodState(
    val beaconId: String,
    val pod: RemotePod
)
