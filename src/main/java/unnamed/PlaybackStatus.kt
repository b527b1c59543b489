package unnamed

/** The player remote's state as the feed's video binders take it. Written from its callers. */
interface PlaybackStatus
