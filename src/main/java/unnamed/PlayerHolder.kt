package unnamed

/**
 * The player the background media service is playing, under its media id, or the error that
 * stopped it. Setting a player clears an earlier error; clear forgets both.
 */
open class PlayerHolder {
    var mediaId: String? = null
        private set
    var player: MediaPlayer2? = null
        private set
    var error: Throwable? = null
        private set

    open fun setPlayer(mediaId: String, player: MediaPlayer2) {
        this.mediaId = mediaId
        this.player = player
        error = null
    }

    open fun setError(error: Throwable) {
        this.error = error
    }

    open fun clear() {
        mediaId = null
        player = null
        error = null
    }
}
