/*
 * Passes the host's interstitial controller and playback session to subscribers: each provide call
 * pushes a WeakReference onto its stream, and the matching getter exposes that stream as a
 * Flowable.
 */
package com.evtetec.dmp.sgai.amp

import io.reactivex.Flowable

import java.lang.ref.WeakReference

import unnamed.PlatformApi
import unnamed.StreamProcessor

/**
 * Provides instances of required AMP APIs
 */
@PlatformApi
class AMPProvider {
    /**
     * References are weak, so subscribers must handle get() returning null once the controller has
     * been collected.
     */
    private val interstitialStream = StreamProcessor.create<WeakReference<InterstitialController>>()
    private val sessionStream = StreamProcessor.create<WeakReference<PlaybackSession>>()

    /**
     * Provide your InterstitialController here.
     */
    fun provideInterstitialController(interstitialController: InterstitialController) {
        interstitialStream.onNext(WeakReference(interstitialController))
    }

    /**
     * Provide your PlaybackSession here.
     */
    fun providePlaybackSession(playbackSession: PlaybackSession) {
        // Each call pushes another item onto the session stream.
        sessionStream.onNext(WeakReference(playbackSession))
    }

    /**
     * Provides [InterstitialController] instance(s).
     */
    fun getInterstitialController(): Flowable<WeakReference<InterstitialController>> = interstitialStream

    /**
     * Provides [PlaybackSession] instance(s).
     */
    fun getPlaybackSession(): Flowable<WeakReference<PlaybackSession>> = sessionStream
}
