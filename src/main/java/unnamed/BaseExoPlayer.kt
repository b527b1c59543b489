/*
 * Wraps one ExoPlayer and turns its callbacks into Rx streams for the app's player interface.
 * setListener only stores the request; loadSegment then builds that request's source, prepares it
 * and waits for the first ready state, so the two must be called in that order. Player and
 * analytics listeners registered at construction push each change into PublishSubjects, which do
 * not replay, so a subscriber sees only events that come after it subscribes. The same callbacks
 * also keep the last bitrates, frame rate and dropped-frame total in fields, which getPlayerState
 * reads on demand. Volume and mute are kept apart so that either can change without losing the
 * other.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Format
import androidx.media3.common.VideoSize
import androidx.media3.common.Tracks
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.extractor.metadata.id3.Id3Frame
import com.evtetec.media.common.error.MediaException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The [PlayerApi] over media3's ExoPlayer. It plays the [MediaRequest] handed to [setListener]:
 * [loadSegment] builds the request's source ([MediaSourceBuilder], with the ads a subclass gives in
 * [createMediaSource]) and prepares it at a position in milliseconds. Several members mean what
 * their caller (`AdsMediaPlayer`) does with them rather than their names: [seekToIndex] and
 * [loadThumbnail] seek to a position, [setScale] sets the volume of both channels,
 * [observeRenderStart] gives the errors as [MediaException]s, [observeVolume] the playback states,
 * [observeTime] the stalls, [observePlayback] the end of the content, [observeProgress] the ID3
 * frames of the stream, [getCurrentIndex] the video's width, [observeErrors] the dropped video
 * frames and [observeSeekable] the video's frame rate (with the bitrates the stream's quality, which
 * [getPlayerState] gives as it stands).
 */
abstract class BaseExoPlayer(
    context: Context,
    id3FrameSource: Id3FrameSource,
    private val sourceFactory: SourceFactory,
    private val dataSourceFactory: DataSource.Factory,
    captionSettings: CaptionSettings,
    accessScope: AccessScope,
) : PlayerApi {

    /**
     * Built with the constructor; its application looper also backs the Handler given to the
     * source builder, so source events arrive on the same thread as the player's listener
     * callbacks.
     */
    protected val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * Stays null until setListener; until then loadSegment fails with IllegalStateException.
     */
    private var request: MediaRequest? = null
    /**
     * Starts as the injected source and is replaced on each loadSegment by one made for the
     * request's URI; onMetadata always dispatches to whichever one is current.
     */
    private var frameSource: Id3FrameSource = id3FrameSource
    /**
     * The last scale volume, kept while muted so that unmuting restores it: setScale(0.4, 0.8)
     * stores 0.6, setMuted(true) plays at 0, and setMuted(false) plays at 0.6 again.
     */
    private var volume = 1f
    private var isMuted = false
    /**
     * True from a buffering that starts while playWhenReady until the next state other than
     * buffering, so each stall ENDED follows a STARTED.
     */
    private var stalled = false
    /**
     * Accumulates across setHeaders calls; a name set again replaces its old value, and nothing
     * removes a name.
     */
    private val headers = LinkedHashMap<String, String>()

    /**
     * Plain PublishSubjects with no replay, never completed, not even by release.
     */
    private val droppedFrames = PublishSubject.create<Long>()
    private val resolutions = PublishSubject.create<Pair<Int, Int>>()
    /**
     * Running total since construction; only the analytics callback adds to it, so it carries
     * across every stream loaded.
     */
    private var dropped = 0L
    /**
     * These three stay 0 until the first report, which is what getPlayerState gives before then.
     */
    private var lastFormatBitrate = 0L
    private var lastTrackBitrate = 0L
    private var lastFrameRate = 0L
    private val mediaErrors = PublishSubject.create<MediaException>()
    private val states = PublishSubject.create<PlaybackState3>()
    private val stalls = PublishSubject.create<MediaEvent3>()
    private val seeks = PublishSubject.create<Long>()
    private val ready = PublishSubject.create<PlayerApi>()
    private val ended = PublishSubject.create<PlayerApi>()
    private val completions = PublishSubject.create<Int>()
    private val frameRates = PublishSubject.create<Long>()
    private val buffered = PublishSubject.create<Long>()
    private val bandwidth = PublishSubject.create<Long>()
    private val formatBitrates = PublishSubject.create<Long>()
    private val trackBitrates = PublishSubject.create<Long>()

    private val sourceBuilder = MediaSourceBuilder(
        dataSourceFactory,
        Handler(player.applicationLooper),
        object : MediaSourceEventListener {
            override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
                // Neither a missing format nor Format.NO_VALUE, media3's value for an unknown
                // bitrate, reaches the stream or the field.
                val bitrate = mediaLoadData.trackFormat?.bitrate ?: return
                if (bitrate != androidx.media3.common.Format.NO_VALUE) {
                    lastFormatBitrate = bitrate.toLong()
                    formatBitrates.onNext(lastFormatBitrate)
                }
            }
        },
        // A side source that fails (a subtitle) does not stop the content.
        ErrorRelay { mediaErrors.onNext(toMediaException(it, ErrorSeverity.WARNING)) },
    )

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Buffering only counts as a stall while playback is wanted: buffering after prepare
            // while paused emits nothing, and buffering that starts after play() emits STARTED.
            if (playbackState == Player.STATE_BUFFERING && player.playWhenReady) {
                stalled = true
                stalls.onNext(MediaEvent3.STARTED)
            } else if (stalled && playbackState != Player.STATE_BUFFERING) {
                stalled = false
                stalls.onNext(MediaEvent3.ENDED)
            }
            // These fire on every ready or ended state, including after seeks, not only the first
            // one; loadSegment waits for the first ready with its own listener.
            when (playbackState) {
                Player.STATE_READY -> ready.onNext(this@BaseExoPlayer)
                Player.STATE_ENDED -> ended.onNext(this@BaseExoPlayer)
            }
            // Emitted on every state change; observeVolume drops repeats.
            states.onNext(currentState())
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            states.onNext(currentState())
        }

        override fun onPlayerError(error: PlaybackException) {
            // Fatal errors are FAILURE severity, while side-source errors from the builder are
            // WARNING.
            mediaErrors.onNext(toMediaException(error, ErrorSeverity.FAILURE))
            states.onNext(PlaybackState3.FAILED)
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            // Only seeks are reported; automatic transitions and other discontinuities are not.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                seeks.onNext(newPosition.positionMs)
                states.onNext(PlaybackState3.SEEKING)
            }
        }

        override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) {
            // An AUTO transition means the previous item played to its end; the index emitted is
            // the new current item's.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) completions.onNext(player.currentMediaItemIndex)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Zero width is the unknown size, so no resolution is emitted until real dimensions
            // arrive.
            if (videoSize.width > 0) resolutions.onNext(videoSize.width to videoSize.height)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // Sampled only when loading starts or stops, not continuously.
            buffered.onNext(player.bufferedPosition)
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Prefers selected video groups and falls back to selected audio only when there are
            // none, so an audio-only stream reports its audio bitrate.
            val selected = tracks.groups.filter { it.isSelected && it.type == C.TRACK_TYPE_VIDEO }
                .ifEmpty { tracks.groups.filter { it.isSelected && it.type == C.TRACK_TYPE_AUDIO } }
            // Takes the first selected track of the first group that has one; an unknown bitrate
            // leaves the last value in place.
            selected.firstNotNullOfOrNull { group ->
                (0 until group.length).firstOrNull(group::isTrackSelected)?.let { group.getTrackFormat(it).bitrate }
            }?.takeIf { it != androidx.media3.common.Format.NO_VALUE }?.let {
                lastTrackBitrate = it.toLong()
                trackBitrates.onNext(lastTrackBitrate)
            }
        }

        override fun onMetadata(metadata: Metadata) {
            // Only ID3 frames go on to the frame source; any other metadata entry is dropped.
            for (i in 0 until metadata.length()) {
                (metadata[i] as? Id3Frame)?.let(frameSource::dispatchFrame)
            }
        }
    }

    init {
        // Stays registered until release removes it.
        player.addListener(playerListener)
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
                bandwidth.onNext(bitrateEstimate)
            }

            override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
                dropped += droppedFrames
                this@BaseExoPlayer.droppedFrames.onNext(dropped)
            }

            override fun onVideoInputFormatChanged(eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
                // Frame rate is truncated to a whole number: 29.97 fps becomes 29.
                if (format.frameRate != Format.NO_VALUE.toFloat()) {
                    lastFrameRate = format.frameRate.toLong()
                    frameRates.onNext(lastFrameRate)
                }
            }
        })
        // The library's EventLogger is added only when the access scope is not NONE.
        if (accessScope != AccessScope.NONE) {
            player.addAnalyticsListener(EventLogger())
        }
        // Captions are off unless enabled in the settings; a null locale leaves no preferred text
        // language.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !captionSettings.isEnabled)
            .setPreferredTextLanguage(captionSettings.locale?.language)
            .build()
    }

    /** The ads the content is wrapped with for an ad tag; none here. */
    open fun createMediaSource(adTag: String?): MediaSourceFactory? = null

    /**
     * Open, and both loadThumbnail and seekToIndex go through it, so a subclass override sees
     * every position seek.
     */
    open fun seekToPosition(position: Long) {
        player.seekTo(position)
    }

    override fun setListener(listener: MediaRequest) {
        request = listener
    }

    /**
     * Prepares the request's stream at [position] ms; succeeds with this player once it is ready to
     * play, fails with the player's error.
     */
    override fun loadSegment(position: Int): Single<PlayerApi> = Single.create { emitter ->
        val request = checkNotNull(request) { "No media request to load" }
        // Replaced before preparing, so ID3 frames of the new stream reach the new source.
        frameSource = sourceFactory.create(request.uri)
        // A one-shot listener removed on ready, on error or on disposal, so every load leaves
        // nothing registered; the long-lived playerListener still emits in parallel.
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    player.removeListener(this)
                    emitter.onSuccess(this@BaseExoPlayer)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                player.removeListener(this)
                // tryOnError avoids an undeliverable-error crash when the Single has already been
                // disposed.
                emitter.tryOnError(error)
            }
        }
        player.addListener(listener)
        emitter.setCancellable { player.removeListener(listener) }
        // No ad tag at this level; the int position is taken as the start position in
        // milliseconds, and each subscription loads again.
        player.setMediaSource(sourceBuilder.createMediaSource2(request, createMediaSource(null)), position.toLong())
        player.prepare()
    }

    override fun loadThumbnail(index: Int): Single<PlayerApi> = Single.fromCallable {
        // Succeeds right after issuing the seek, without waiting for it to complete.
        seekToPosition(index.toLong())
        this
    }

    override fun seekToIndex(index: Int) {
        seekToPosition(index.toLong())
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun start() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    override fun stop() {
        player.stop()
    }

    override fun release() {
        // Removed before release, so release adds no state of its own; RELEASED is pushed by hand
        // afterwards.
        player.removeListener(playerListener)
        player.release()
        states.onNext(PlaybackState3.RELEASED)
    }

    override fun setMuted(muted: Boolean) {
        isMuted = muted
        // Muting writes 0 to the player without touching the stored volume.
        player.volume = if (muted) 0f else volume
    }

    override fun setScale(x: Float, y: Float) {
        // The mean of both channels: setScale(1.0, 0.5) gives 0.75, applied only when not muted.
        volume = (x + y) / 2
        player.volume = if (isMuted) 0f else volume
    }

    override fun setLooping(looping: Boolean) {
        // REPEAT_MODE_ONE repeats the current item, not the whole list.
        player.repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    override fun setSurface(holder: SurfaceHolder) {
        player.setVideoSurfaceHolder(holder)
    }

    override fun attachView(view: View) {
        // Any other view type is ignored and leaves the current video output in place.
        when (view) {
            is SurfaceView -> player.setVideoSurfaceView(view)
            is TextureView -> player.setVideoTextureView(view)
        }
    }

    /** Request headers by name, each name's values joined; they reach an HTTP data source's requests. */
    override fun setHeaders(type: String, values: Set<*>) {
        // A name's values are joined with a comma and space, so {"a", "b"} becomes "a, b"; the
        // whole map is passed on each call, and with a non-HTTP factory it is only stored.
        headers[type] = values.joinToString(", ")
        (dataSourceFactory as? HttpDataSource.Factory)?.setDefaultRequestProperties(headers)
    }

    /** The preferred text language (none turns text off), the text role flags wanted, and whether an unlabelled text track may be chosen. */
    override fun setTextTrackSelectionPreferences(selection: String?, options: Set<*>, flag: Boolean) {
        // A null selection disables text; role flags are ORed from the set's Int elements (1 and 2
        // give 3), and elements of other types are ignored.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, selection == null)
            .setPreferredTextLanguage(selection)
            .setPreferredTextRoleFlags(options.filterIsInstance<Int>().fold(0) { flags, role -> flags or role })
            .setSelectUndeterminedTextLanguage(flag)
            .build()
    }

    /**
     * The video format's height, or 0 when there is no video format.
     */
    override fun getQuality(): Int = player.videoFormat?.height ?: 0

    override fun getBufferedPercent(): Int = player.bufferedPercentage

    override fun getTracks(): List<Tracks.Group> = player.currentTracks.groups

    override fun getSegments(): List<androidx.media3.common.MediaItem> = (0 until player.mediaItemCount).map(player::getMediaItemAt)

    override fun isPlaying(): Boolean = player.isPlaying

    override fun getCurrentIndex(): Int = player.videoSize.width

    /**
     * An unset duration gives 0, as does the case before preparation.
     */
    override fun getDuration(): Int = player.duration.takeIf { it != C.TIME_UNSET }?.toInt() ?: 0

    /**
     * Conversion truncates: a position of 1999 ms in SECONDS gives 1.
     */
    override fun getPositionIn(unit: TimeUnit): Int = unit.convert(player.currentPosition, TimeUnit.MILLISECONDS).toInt()

    /** The stream's quality as it stands: the last bitrates (bps), dropped frames, frame rate and buffered position. */
    override fun getPlayerState(): StreamQuality =
        StreamQuality(lastFormatBitrate, lastTrackBitrate, dropped, lastFrameRate, player.bufferedPosition)

    override fun observeBitrate(): Observable<Long> = bandwidth.hide()

    /**
     * Converted per value with inUnit, so small bitrates can round down to 0 in larger units.
     */
    override fun observeMetadata(unit: BitRateUnit): Observable<Long> = formatBitrates.map { it.inUnit(unit) }

    override fun observeTrackChange(unit: BitRateUnit): Observable<Long> = trackBitrates.map { it.inUnit(unit) }

    override fun observeReady(): Observable<PlayerApi> = ready.hide()

    override fun observeEnded(): Observable<PlayerApi> = ended.hide()

    /**
     * Reads the same ended subject as observeEnded.
     */
    override fun observePlayback(): Observable<PlayerApi> = ended.hide()

    override fun observeCompletion(): Observable<Int> = completions.hide()

    override fun observeSeeks(): Observable<Long> = seeks.hide()

    /**
     * Deferred, so the frame source is read at subscription; a later loadSegment does not move
     * existing subscribers to the new source.
     */
    override fun observeProgress(): Observable<FrameInfo> = Observable.defer {
        (frameSource.observeFrames() as Observable<*>).map { @Suppress("UNCHECKED_CAST") (it as FrameInfo) }
    }

    override fun observeErrors(): Observable<Long> = droppedFrames.hide()

    override fun observeRenderStart(): Observable<MediaException> = mediaErrors.hide()

    /**
     * distinctUntilChanged is applied per subscriber, so the same state from two callbacks in a
     * row is seen once.
     */
    override fun observeVolume(): Observable<PlaybackState3> = states.distinctUntilChanged()

    override fun observeBuffer(): Observable<Long> = buffered.hide()

    override fun observeSeekable(): Observable<Long> = frameRates.hide()

    override fun observeResolution(): Observable<Pair<Int, Int>> = resolutions.hide()

    override fun observeTime(): Observable<MediaEvent3> = stalls.hide()

    /**
     * The error check comes first because a failed player returns to the idle state; an idle state
     * with no error gives UNKNOWN.
     */
    private fun currentState(): PlaybackState3 = when {
        player.playerError != null -> PlaybackState3.FAILED
        player.playbackState == Player.STATE_BUFFERING -> PlaybackState3.BUFFERING
        player.playbackState == Player.STATE_ENDED -> PlaybackState3.ENDED
        player.playbackState == Player.STATE_READY -> if (player.playWhenReady) PlaybackState3.PLAYING else PlaybackState3.PAUSED
        else -> PlaybackState3.UNKNOWN
    }

    /**
     * The shared mapper wins; only errors it does not map get a code here, with "0" as the detail
     * when the error is not a PlaybackException.
     */
    private fun toMediaException(error: Throwable, severity: ErrorSeverity): MediaException =
        MediaExceptionMapper.fromThrowable(error) ?: MediaException(
            if (error is PlaybackException && error.errorCode in NETWORK_ERRORS) ErrorCode.NETWORK_CONNECTION else ErrorCode.UNEXPECTED_ERROR,
            "player",
            "playback",
            (error as? PlaybackException)?.errorCode?.toString() ?: "0",
            error.message,
            error,
            severity,
        )

    /**
     * Integer division truncates: 1_500_000 bps gives 1 in MBPS and 1500 in KBPS.
     */
    private fun Long.inUnit(unit: BitRateUnit): Long = when (unit) {
        BitRateUnit.BPS -> this
        BitRateUnit.KBPS -> this / 1_000
        BitRateUnit.MBPS -> this / 1_000_000
        BitRateUnit.GBPS -> this / 1_000_000_000
    }

    private companion object {
        /**
         * An inclusive range of PlaybackException codes, so every code between the two ends also
         * counts as a network error.
         */
        val NETWORK_ERRORS = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED..PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
    }
}
