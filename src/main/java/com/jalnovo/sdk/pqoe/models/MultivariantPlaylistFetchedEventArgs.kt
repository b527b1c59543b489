/*
 * Records the fetch of a multivariant playlist: how long it took, when it began, the playhead at
 * that point, the playlist's live type and the server request made. hashCode and equals use the
 * same five properties in the same order.
 */
package com.jalnovo.sdk.pqoe.models

class MultivariantPlaylistFetchedEventArgs(
    val multivariantFetchedDuration: Int,
    val multivariantFetchedStartTime: Long,
    val playheadPosition: Long,
    val playlistLiveType: PlaylistLiveType,
    val serverRequest: ServerRequest,
) {

    override fun toString(): String {
        return "MultivariantPlaylistFetchedEventArgs(multivariantFetchedDuration=$multivariantFetchedDuration, multivariantFetchedStartTime=$multivariantFetchedStartTime, playheadPosition=$playheadPosition, playlistLiveType=$playlistLiveType, serverRequest=$serverRequest)"
    }

    override fun hashCode(): Int {
        var result = multivariantFetchedDuration.hashCode()
        // A Long hashes as its upper and lower 32 bits xor'ed, so a start time of 5 adds 5 after
        // the 31 multiply.
        result = 31 * result + multivariantFetchedStartTime.hashCode()
        result = 31 * result + playheadPosition.hashCode()
        result = 31 * result + playlistLiveType.hashCode()
        result = 31 * result + serverRequest.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type before comparing fields.
        if (other !is MultivariantPlaylistFetchedEventArgs) return false
        if (multivariantFetchedDuration != other.multivariantFetchedDuration) return false
        if (multivariantFetchedStartTime != other.multivariantFetchedStartTime) return false
        if (playheadPosition != other.playheadPosition) return false
        if (playlistLiveType != other.playlistLiveType) return false
        return serverRequest == other.serverRequest
    }

}
