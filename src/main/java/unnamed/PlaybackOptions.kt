package unnamed

/**
 * The feed's video binders' options: [playlistMode] is the remote config's "videoPlaylist" flag.
 * Written from its callers.
 */
data class PlaybackOptions(val playlistMode: Boolean = false)
