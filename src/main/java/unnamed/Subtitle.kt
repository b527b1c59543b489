package unnamed

/** A subtitle file loaded beside the stream: its url and the text track it stands for. */
data class Subtitle(val url: String, val track: TrackInfo.TextTrack)
