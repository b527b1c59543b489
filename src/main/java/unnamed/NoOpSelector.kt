package unnamed

/** The default pick among a playback's media items: the first, as the source listed them. */
class NoOpSelector : ListTransformer {
    override fun transform(items: List<*>): MediaItem2 = items.first() as MediaItem2
}
