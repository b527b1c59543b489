/*
 * Schedules and resolves one pause ad per qualifying pause. onPause cancels any pending fetch and,
 * if no ad break runs, pause ads are allowed and the grace period is inactive, waits leadTimeMs
 * before requesting from pauseUrl. Every outcome, including failure, is written into a fresh
 * RemotePod and emitted on podResolved, and only an error-free pod is kept as currentPauseAdPod.
 * onPlay and release dispose the pending chain.
 */
package com.evtetec.dmp.sgai.pause

import androidx.annotation.VisibleForTesting

import com.evtetec.dmp.sgai.GracePeriodHandler
import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.TimeUnit

import unnamed.Scheduler2
import unnamed.SchedulerProvider

class PauseAdController(
    private val pauseUrl: String,
    private val remoteAdResolver: RemoteAdResolver,
    private val netTypeProvider: NetTypeProvider,
    private val leadTimeMs: Long,
    private val gracePeriod: Long,
    private val isPauseAdAllowed: () -> Boolean,
    private val isAdBreakActive: () -> Boolean,
    private val timerScheduler: Scheduler2 = SchedulerProvider.defaultScheduler()
) {
    val podResolved: PublishSubject<PauseAdPodResolved> = PublishSubject.create()
    /**
     * Fires when the ad request is subscribed, which happens after the lead time has elapsed, not
     * when onPause is called.
     */
    val pauseAdPodRequested: PublishSubject<AdPodRequestedEventArgs> = PublishSubject.create()

    @VisibleForTesting
    internal var pauseAdCount = 1
    private var fetchDisposable: Disposable? = null
    var currentPauseAdPod: PauseAdPodState? = null
    /**
     * Activated at construction. onPlay activates it again only after dropping a held pod, and
     * release resets it.
     */
    val pauseGracePeriodHandler = GracePeriodHandler(gracePeriod).apply { activate() }

    fun updatePlayhead(newPositionMs: Long) = pauseGracePeriodHandler.update(newPositionMs)

    /**
     * Disposing stops the timer or the in-flight request, so a cancelled fetch emits on neither
     * subject.
     */
    fun cancel() {
        fetchDisposable?.dispose()
        fetchDisposable = null
    }

    fun onPause() {
        AdsLogger.d { "PauseAdController onPause" }
        cancel()
        if (!isAdBreakActive.invoke() && isPauseAdAllowed.invoke() && !pauseGracePeriodHandler.isInGracePeriod()) {
            // The network type is captured at pause time and attached to the request record, even
            // though the request starts leadTimeMs later.
            val type = netTypeProvider.getNetType()
            fun fetchPauseAd(tick: Long): SingleSource<RemotePod> {
                AdsLogger.d { "PauseAdController: requesting pause ad" }
                // pauseAdCount is read when the timer fires, not when onPause runs.
                val adPod = RemotePod(pauseAdCount)
                val single = remoteAdResolver.requestPauseAd(pauseUrl)
                // Results are recorded on adPod as a side effect. map then replaces the server pod
                // with adPod, and onErrorResumeNext turns an error into that same adPod, so the
                // subscriber always receives a RemotePod whose error field separates success from
                // failure.
                return single.doOnSubscribe {
                    pauseAdPodRequested.onNext(AdPodRequestedEventArgs(AdInsertionType.pause, AdPodPlacement(adPod.midRollIndex, PodPosition.midroll)))
                }.doOnEvent { pod, err ->
                    if (err != null) {
                        AdsLogger.e { "Pause ads resolve error: $err" }
                        adPod.onError(t = err, serverRequest = single.info().toServerRequest(type, err))
                    } else if (pod != null) {
                        adPod.onResolved(
                            assets = pod.assets,
                            serverRequest = single.info().toServerRequest(type),
                            trackings = pod.trackings,
                            durationS = pod.durationMS
                        )
                    }
                }.map { adPod }
                    .onErrorResumeNext { Single.just(adPod) }
            }

            // Example: with leadTimeMs at 2000, an onPlay within two seconds disposes the timer
            // and no request is sent.
            fetchDisposable = Single.timer(leadTimeMs, TimeUnit.MILLISECONDS, timerScheduler)
                .flatMap(::fetchPauseAd)
                .subscribe(::handlePauseAdResponse) { err ->
                    AdsLogger.e(err) { "PauseAdController: unexpected pause ad chain error" }
                }
        }
    }

    fun onPlay() {
        AdsLogger.d { "PauseAdController onPlay" }
        cancel()
        // The grace period is re-activated only when a successful pod was stored; resuming after a
        // failed or pending fetch leaves it untouched.
        if (currentPauseAdPod != null) {
            currentPauseAdPod = null
            pauseGracePeriodHandler.activate()
        }
    }

    private fun handlePauseAdResponse(pod: RemotePod) {
        val interactiveAd = pod.assets.firstOrNull()?.interactiveAd
        if (pod.error == null) {
            if (interactiveAd != null) {
                AdsLogger.d { "PauseAdController: pause ad response received $interactiveAd" }
            } else {
                AdsLogger.w { "PauseAdController: pause ad response unexpected" }
            }
        }

        // Each response gets its own random beacon ID, independent of pauseAdCount.
        val podState = PauseAdPodState("pause-ad-${UUID.randomUUID()}", pod)
        val args = PauseAdPodResolved(
            pauseAdPod = podState,
            interactiveAd = interactiveAd,
            adPodFetchedEventArgs = pod.toPauseAdFetchedEventArgs()
        )
        // A failed pod is still emitted to listeners but is not stored, so a later onPlay will not
        // re-activate the grace period for it.
        if (pod.error == null) {
            currentPauseAdPod = podState
        }
        podResolved.onNext(args)
        // Incremented after emitting, on success and failure alike; only release sets it back to
        // 1.
        pauseAdCount++
    }

    /**
     * Restores the counter and pod state, but the subjects are not completed, so existing
     * subscribers stay attached.
     */
    fun release() {
        cancel()
        currentPauseAdPod = null
        pauseAdCount = 1
        pauseGracePeriodHandler.reset()
    }
}
