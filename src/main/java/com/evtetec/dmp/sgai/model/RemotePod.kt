/*
 * Holds a pod whose assets, trackings, duration and server request are filled in later: onResolved
 * records a successful resolution, onError a failed one, and reset clears both outcomes so the pod
 * can be resolved again.
 */
package com.evtetec.dmp.sgai.model

import com.jalnovo.sdk.pqoe.models.ServerRequest

data class RemotePod(
    override val midRollIndex: Int?,
    override var assets: List<InternalAsset> = emptyList(),
    var trackings: List<Tracking> = emptyList(),
    var durationMS: Long = 0L,
    val playoutRequired: Boolean = true,
) : Pod(midRollIndex, emptyList()) {

    /**
     * The error of a failed resolution of this pod, set by [onError].
     */
    var error: Throwable? = null

    /**
     * Set by whichever of onError or onResolved ran last, and cleared by reset.
     */
    var serverRequest: ServerRequest? = null

    fun onError(t: Throwable, serverRequest: ServerRequest?) {
        error = t
        this.serverRequest = serverRequest
    }

    fun onResolved(
        assets: List<InternalAsset>,
        serverRequest: ServerRequest?,
        trackings: List<Tracking>,
        durationS: Long,
    ) {
        this.assets = assets
        this.serverRequest = serverRequest
        this.trackings = trackings
        this.durationMS = durationS
    }

    fun reset() {
        assets = emptyList()
        trackings = emptyList()
        serverRequest = null
        durationMS = 0L
        error = null
    }
}
