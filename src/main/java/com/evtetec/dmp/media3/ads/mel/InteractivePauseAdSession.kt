/*
 * Turns pause ad callbacks from PauseAdSession into two outputs: SGAI events pushed into a shared
 * flow, and PQoE telemetry handed to pqoeEventSender. It remembers the creative id from the latest
 * assets-ready callback. When a pod is fetched, it builds AdMetadata from the pod data, the
 * placement and that id, and InteractivePauseAdMetadataProvider reads the result through
 * pauseAdMetadata. Metadata is built only at fetch time, so onPauseAdAssetsReady must come before
 * onPauseAdFetched if the metadata is to carry the new creative id.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dmp.sgai.pause.PauseAdSession
import com.evtetec.dmp.sgai.pause.PauseCreativeSession
import com.evtetec.dmp.sgai.pause.PauseCreativeStoppedArgs
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class InteractivePauseAdSession(
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val pqoeEventSender: (PqoeEventData) -> Unit
) : PauseAdSession {
    override val pauseCreativeSession: PauseCreativeSession = PauseCreativeSession()

    /**
     * Null until the first onPauseAdFetched; every later fetch replaces it, including a fetch that
     * reported a throwable.
     */
    private var activePauseAdMetadata: AdMetadata? = null
    /**
     * Set only by onPauseAdAssetsReady and never cleared, so a later fetch reuses the last id
     * seen.
     */
    private var lastPauseCreativeId: String? = null
    private fun updatePauseAdMetadata(adPodData: AdPodData, adPodPlacement: AdPodPlacement) {
        // The numeric arguments are fixed for every pause pod; only pod data, placement and
        // creative id vary between fetches.
        activePauseAdMetadata = AdMetadata(
            0,
            adPodData,
            adPodPlacement,
            AdSlotData(
                lastPauseCreativeId ?: "00000000-0000-0000-0000-000000000000",
                0,
                1
            )
        )
    }

    val pauseAdMetadata: AdMetadata?
        get() = activePauseAdMetadata

    override fun onPauseAdAssetsReady(interactiveAd: InteractiveAd) {
        lastPauseCreativeId = interactiveAd.creativeId
        // tryEmit never suspends, so this callback returns at once; whether the event reaches
        // collectors depends on the flow's buffer and subscribers.
        sgaiEventFlow.tryEmit(SgaiEvent.PauseAdAssetsReadyEvent(interactiveAd))
    }

    override fun onPauseAdFetched(
        adPodFetchedEventArgs: AdPodFetchedEventArgs,
        throwable: Throwable?
    ) {
        // Runs before any telemetry and regardless of throwable, so metadata is available even
        // after a failed fetch.
        updatePauseAdMetadata(
            adPodData = adPodFetchedEventArgs.adPodData,
            adPodPlacement = adPodFetchedEventArgs.adPodPlacement
        )
        // The fetched event is always sent; an error, when present, is sent in addition, never
        // instead.
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        if (throwable != null) {
            // A fetch failure is reported as a non-fatal ad server error carrying the throwable's
            // message, which may be null.
            pqoeEventSender.invoke(
                PqoeEventData.OnNonFatalPlaybackError(
                    NonFatalPlaybackErrorEventArgs(
                        ApplicationContext.ad,
                        QoePlaybackError.adServerError,
                        throwable.message,
                        ErrorLevel.error,
                        PLACEHOLDER_PLAYBACK_CONTEXT
                    )
                )
            )
        }
    }

    override fun onPauseAdRequest(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        pqoeEventSender.invoke(
            PqoeEventData.AdEvent.OnAdPodRequested(
                adPodRequestedEventArgs
            )
        )
    }

    override fun onPauseCreativeStarted() {
        // The presentation switches to ad before the start event is sent. On stop, the end event
        // comes before the switch back to main, so both ad events fall inside the ad presentation.
        pqoeEventSender.invoke(PqoeEventData.OnPresentationTypeChanged(PresentationType.ad))
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnPauseAdPlaybackStarted)
    }

    override fun onPauseCreativeStopped(args: PauseCreativeStoppedArgs) {
        // The ended cause is always user; args is not read.
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnPauseAdPlaybackEnded(PlaybackEndedCause.user))
        pqoeEventSender.invoke(PqoeEventData.OnPresentationTypeChanged(PresentationType.main))
    }

    override fun reportPauseBeaconFailure(
        adServerRequest: ServerRequest,
        beaconUrl: String
    ) {
        // Beacon failures are reported as non-fatal. The message joins the request's error and the
        // beacon URL, so an error E and a url U give "Error:E - url:U".
        pqoeEventSender.invoke(
            PqoeEventData.OnNonFatalPlaybackError(
                NonFatalPlaybackErrorEventArgs(
                    ApplicationContext.ad,
                    QoePlaybackError.adBeaconError,
                    "Error:${adServerRequest.error} - url:${beaconUrl}",
                    ErrorLevel.error,
                    PLACEHOLDER_PLAYBACK_CONTEXT
                )
            )
        )
    }
}
