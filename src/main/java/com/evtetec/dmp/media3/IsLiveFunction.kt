/*
 * Acts as a bound zero-argument reference to ExoPlaybackSession.isLive; the receiver is cast on
 * every invoke, so a wrong receiver type fails only then.
 */
package com.evtetec.dmp.media3

import kotlin.jvm.internal.FunctionReferenceImpl

internal class IsLiveFunction(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    ExoPlaybackSession::class.java,
    "isLive",
    "isLive()Z",
    0
), () -> Boolean {
    override fun invoke(): Boolean = (receiver as ExoPlaybackSession).isLive()
}
