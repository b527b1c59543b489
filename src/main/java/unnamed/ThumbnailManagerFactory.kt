package unnamed

/**
 * Makes a player's thumbnail manager (the creation dependencies' `thumbnailManagerFactory`, default
 * `DefaultThumbnailFactory`). Its call is in `PlaybackLoader`, still out of the build, and comes
 * with it.
 */
interface ThumbnailManagerFactory {
    fun create(player: PlayerApi, configuration: ConfigurationManager): Lifecycle2
}

/**
 * The creation dependencies' default thumbnail manager factory: players it makes for show no
 * thumbnails, so its manager has nothing to attach or release.
 */
object DefaultThumbnailFactory : ThumbnailManagerFactory {
    override fun create(player: PlayerApi, configuration: ConfigurationManager): Lifecycle2 = object : Lifecycle2 {
        override fun attach(player: MediaPlayer2) {}

        override fun release() {}
    }
}
