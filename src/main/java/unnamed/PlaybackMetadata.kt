package unnamed

/** What a player is made for: the media request it plays and the layout mode (seeks need ALL). */
class PlaybackMetadata(val playerListener: MediaRequest, val layoutMode: LayoutMode2)
