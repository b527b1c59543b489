package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.rust.toMediaX

import kotlinx.coroutines.CoroutineScope

import unnamed.LogLevel2
import unnamed.log

/**
 * The steps run in a fixed order. The auth data goes to Conviva before the transformation runs.
 * The mute state and prepare parameters are read from the transformation afterwards. Without
 * transformation parameters, the session starts unmuted, pbo is null and forceSlide is false.
 */
internal suspend fun preparePlaybackSessionBlock(
    scope: CoroutineScope,
    session: MediaXPlaybackSession,
    mediaParameters: PlaybackSession.MediaParameters
) {
    scope.log(LogLevel2.DEBUG) { "${session.playbackSessionId} preparing playback session" }

    // Update convivaEventFlow with auth data
    session.convivaEventFlow.tryEmit(
        ConvivaEvent.UpdateAuthZData(false, mediaParameters.authorizationData)
    )

    // If there's Conviva metadata, add it to the Conviva session data
    mediaParameters.convivaMediaParameters?.let { session.convivaSessionData?.addConvivaMediaParameters(it) }

    // Run the transformation with the authorization data; it yields the position type to prepare with
    val tx = session.transformWithAuthorizationData(
        mediaParameters.authorizationData,
        mediaParameters.positionType
    )

    // Start muted if applicable
    session.audioController.setMuted(session.transformation?.mediaParameters?.mute == true)

    // Get playback parameters from the transformation
    val playbackParameters = session.transformation?.mediaParameters?.playbackParameters

    // Build extra prepare params
    val extraPrepareParams = ExtraPrepareParams(
        pboResponse = playbackParameters?.pbo,
        playbackSessionId = session.playbackSessionId,
        forceSlide = playbackParameters?.forceSlide ?: false
    )

    // Prepare the session
    session.session.prepare(session.nativeHandle, tx.toMediaX(), extraPrepareParams)
}
