package com.jalnovo.sdk.media

/**
 * A program boundary check of the playback rights: the airing, the rights to check and the
 * playback they apply to.
 */
interface IPlaybackRightsProgramBoundaryCheck {
    val airing: PlaybackRightsAiring
    val playbackRights: PlaybackRightsCheck
    val playbackId: String
}
