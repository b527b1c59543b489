/*
 * Acts as a bound zero-argument reference to ExoPlaybackSession.isPlayingAd; the receiver is cast
 * on every invoke, so a wrong receiver type fails only then.
 */
package com.evtetec.dmp.media3

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IsPlayingAdFunction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    ExoPlaybackSession::class.java,
    "isPlayingAd",
    "isPlayingAd()Z",
    0
), () -> Boolean {
    override fun invoke(): Boolean = (receiver as ExoPlaybackSession).isPlayingAd()
}
