package unnamed

/**
 * Makes a player's thumbnail manager (the creation dependencies' `thumbnailManagerFactory`, default
 * `DefaultThumbnailFactory`). Its call is in `PlaybackLoader`, still out of the build, and comes
 * with it.
 */
interface ThumbnailManagerFactory

/** The creation dependencies' default thumbnail manager factory. */
object DefaultThumbnailFactory : ThumbnailManagerFactory
