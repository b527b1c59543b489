package unnamed

/**
 * A media node's content (what `MediaContentConfiguration.video` holds for a video): its metadata,
 * which names the video (`MetadataUtils.asString`), and the aspect ratio it asks the player for,
 * if any. Written from its readers (`AtomicViewRenderer`, `RenderVideo`).
 */
data class MediaContent(
    val metadata: Any?,
    val aspectRatio: AspectRatio? = null,
)
