package unnamed

import android.view.SurfaceHolder
import android.view.View
import com.evtetec.media.common.error.MediaException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * A media player as the app's player glue drives it ([AdsMediaPlayer]'s form): load at a position,
 * then start, pause, seek, stop and release, with its state, position, duration, errors, volume,
 * quality and ads to observe.
 */
interface MediaPlayer2 {
    val adsManager: MediaController?
    val lifecycle: Lifecycle2
    val duration: Int

    /** Loads playback from [position] (ms) and emits this player once ready. */
    fun loadAt(position: Int): Single<MediaPlayer2>
    fun start()
    fun restart()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(position: Int)
    fun seekIfAllowed(position: Int)
    fun seekAsync(position: Int): Completable

    fun isPrepared(): Boolean
    fun isPlaying(): Boolean
    fun isPausedByFocus(): Boolean
    fun getPlaybackState(): PlaybackState3
    fun getPositionIn(unit: TimeUnit): Int
    fun getStreamInfo(): PlaybackState5
    fun getHelper(): CaptionsHandler?
    fun getCompositeListeners(): List<ChildComponent>

    /** The position in milliseconds. */
    fun currentPosition(): Int = getPositionIn(TimeUnit.MILLISECONDS)

    fun setAudioFocusMode(mode: AudioFocusMode)
    fun setOptions(options: Map<Any, Any>)
    fun setScalingEnabled(enabled: Boolean)
    fun setMuted(muted: Boolean)
    fun setRepeat(repeat: Boolean)
    fun setVolume(left: Float, right: Float)
    fun attachSurface(holder: SurfaceHolder)
    fun attachView(view: View)
    fun notifyBufferProgress(progress: Int)
    fun onPositionChanged(position: Int, isLive: Boolean)

    fun observeStateChanges(): Observable<PlaybackState3>
    fun filterErrors(severity: ErrorSeverity): Observable<MediaException>
    fun getEvents(): Observable<PlayerApi>
    fun observeContent(): Observable<MediaPlayer2>
    fun observeNever(): Observable<Any>
    fun observeTimeUpdate(period: Long, unit: TimeUnit): Observable<Int>
    fun observeDuration(period: Long, unit: TimeUnit): Observable<Int>
    fun observeVolume(): Observable<Pair<Float, Float>>
    fun observeResolution(): Observable<Pair<Int, Int>>
    fun observeProgramData(): Observable<String>
    fun observeMetrics(unit: BitRateUnit): Observable<StreamQuality>

    /** The stream's quality with bitrates in bits per second. */
    fun observeQuality(): Observable<StreamQuality> = observeMetrics(BitRateUnit.BPS)
}
