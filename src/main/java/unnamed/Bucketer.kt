package unnamed

/** Maps a value (an image width in pixels) onto one of a few sizes, so that requests share them. */
interface Bucketer {
    fun bucket(value: Int): Int
}
