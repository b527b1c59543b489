package unnamed

import io.reactivex.Observable
import io.reactivex.Single

/**
 * A prepared media player as the app's player glue drives it: prepare at a position, then start,
 * pause, stop and release, with its state, position, duration and errors to observe.
 */
interface MediaPlayer2 {
    val playbackState: PlaybackState3
    val isPlaying: Boolean

    /** Prepares playback from [initialPosition] (ms) and emits this player once ready. */
    fun prepare(initialPosition: Int): Single<MediaPlayer2>
    fun start()
    fun pause()
    fun seekTo(position: Int)
    fun stop()
    fun release()

    fun getCurrentPosition(): Long
    fun getDuration(): Int

    fun observeState(): Observable<PlaybackState3>
    fun observePlayerEvents(): Observable<*>
    fun observeErrors(): Observable<Throwable>
    fun setEventListener(listener: EventListener2?)
}
