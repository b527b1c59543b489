package unnamed

/** A video embedded in a card: the content to play, the playback id and the player's aspect ratio. */
data class VideoPlaybackModel(
    val content: ComponentContent,
    val id: String?,
    val aspectRatio: AspectRatio,
) : EmbeddedModel
