package com.evtetec.dmp.sgai.pause

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.ServerRequest

/** What a playback is told of its pause ads: their requests, pods, creatives and beacon failures. */
interface PauseAdSession {
    /** The start and stop of the pause ad's interactive creative. */
    val pauseCreativeSession: PauseCreativeSession

    fun onPauseAdRequest(adPodRequestedEventArgs: AdPodRequestedEventArgs)

    fun onPauseAdFetched(adPodFetchedEventArgs: AdPodFetchedEventArgs, throwable: Throwable?)

    fun onPauseAdAssetsReady(interactiveAd: InteractiveAd)

    fun onPauseCreativeStarted()

    fun onPauseCreativeStopped(args: PauseCreativeStoppedArgs)

    fun reportPauseBeaconFailure(adServerRequest: ServerRequest, beaconUrl: String)
}
