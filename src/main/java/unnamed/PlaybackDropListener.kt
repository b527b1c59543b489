package unnamed

/** Told how many frames a playback has dropped so far. */
interface PlaybackDropListener {
    fun onDrop(nbDropped: Int)
}
