/*
 * Emitted on podResolved for every handled pause-ad response, failures included; interactiveAd may
 * be null.
 */
package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs

data class PauseAdPodResolved(
    val pauseAdPod: PauseAdPodState,
    val interactiveAd: InteractiveAd?,
    val adPodFetchedEventArgs: AdPodFetchedEventArgs
)
