/*
 * Models the result of a playback rights check as a sealed hierarchy, so a when over it must
 * handle the undetermined, granted and denied cases.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.jalnovo.sdk.media.PlaybackRights

sealed interface MediaAccessRights {
    data class Undetermined(
        val airing: AiringState,
        val errorInfo: ErrorInfo,
    ) : MediaAccessRights

    data class Granted(
        val playbackRights: PlaybackRights,
        val rightsHash: String,
        val availId: String = playbackRights.availId,
    ) : MediaAccessRights

    /**
     * rightsHashes defaults to empty, so a Denied built without it carries no hashes.
     */
    data class Denied(
        val errorInfo: ErrorInfo,
        val rightsHashes: List<String> = emptyList(),
    ) : MediaAccessRights
}
