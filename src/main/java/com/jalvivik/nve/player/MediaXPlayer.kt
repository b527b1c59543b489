/*
 * Adapts a native playback engine to the Media3 Player interface. Calls from the app become
 * n-prefixed calls on nativePlayer, and the native side pushes state back through the @Keep
 * setters and handle… methods, which update fields and pass events to listeners. Construction
 * initialises the native player and starts a service thread, and prepare, stop, release and reload
 * are handed to LifecycleStateMachine. loadCurrentMediaItem feeds the stored media item, start
 * position and config into nLoad, and updateTimeline rebuilds a single-window Timeline from the
 * position, duration and live state the native side reports. A fatal error swaps nativePlayer for
 * a NativePlayerDetach until prepare() restores it, but collaborators built in the constructor
 * keep the original reference.
 */
package com.jalvivik.nve.player

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.Keep
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.Capabilities
import com.jalvivik.nve.player.json.LoadInfoReportEvent
import com.jalvivik.nve.player.json.MediaRange
import com.jalvivik.nve.player.json.PlayerConfig
import com.jalvivik.nve.player.json.TextTrack
import com.jalvivik.nve.player.json.VideoTrack
import com.jalvivik.nve.player.mel.AmpManager
import com.jalvivik.nve.player.mel.MediaXPlaybackSessionListener
import com.jalvivik.nve.player.mel.MelProxyApi
import com.google.common.collect.ImmutableList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils
import com.evtetec.dmp.sgai.amp.AMPProvider as AmpProvider
import unnamed.Logger
import unnamed.PlatformApi

/**
 * Class that handles video playback.
 */
@Suppress("TooManyFunctions", "LargeClass")
class MediaXPlayer(
    ampProvider: AmpProvider?,
    private val melProxyApi: MelProxyApi,
    uiContext: Context? = null,

    /**
     * The native player implementation; defaults to NativePlayerImpl.
     */
    private val nativePlayerImpl: NativePlayer = NativePlayerImpl(),
    private var nativePlayer: NativePlayer = nativePlayerImpl,
    cueFactory: CueFactory = CueFactory(),
    private val listeners: PlayerListeners = PlayerListeners(),
    private val trackManager: TrackManager = TrackManager(nativePlayer),
    private val serviceThreadFactory: ServiceThreadFactory = ServiceThreadFactory(nativePlayer, listeners),
    val mediaXTags: MediaXTags = MediaXTagsImpl(),
    val weaponXExperimentMap: Map<String, String>? = null,
) : Player,
    AutoCloseable {

    // mediaXPlayer version of lastBufferingType
    enum class BufferType {
        /**
         * Initializing is only the starting value of lastBufferingType; setLastBufferingType maps
         * native values to Unknown, Rebuffering, Buffering or Seeking only.
         */
        Initializing,
        Seeking,
        Resuming,
        Buffering,
        Rebuffering,
        StalePlaylist,
        SegmentGap,
        SegmentDownloadFailure,
        Unknown,
    }

    // Buffering types received by ordinal from the native code in setLastBufferingType()
    enum class MediaXBufferingType {
        /**
         * Entries are looked up by ordinal in setLastBufferingType, so 0 is Unknown through 4
         * AudioSwitch; reordering or inserting entries changes how every native value is read.
         */
        Unknown,
        Initializing,
        Seeking,
        Rebuffering,
        AudioSwitch,
    }

    internal var ampManager: AmpManager? = null
        private set
    /**
     * Counts fatal 5202 errors accepted as retryable; isRetryableAudioDecoderError compares it
     * against currentPlayerConfig.audioRetriesLimit.
     */
    private var audioRetries: Int = 0
    internal var currentMediaItem: MediaItem? = null
    /**
     * Milliseconds, written from native seconds by setCurrentPosition and zeroed at the start of
     * every successful loadCurrentMediaItem.
     */
    private var currentPositionMillis: Long = 0
    private var fatalError: PlaybackException? = null
    internal var hasEndPlaylistTag = false
    var isAdPlaying = false
    internal var isLive = false
    /**
     * Cleared by setMediaItem and set only after nLoad has been issued, so
     * getTotalBufferedDuration reports 0 until a load actually starts.
     */
    private var isMediaItemLoaded = false
    /**
     * Gates text track selection: selectText acts only while this is false, and
     * loadCurrentMediaItem clears it for each new load.
     */
    private var isReadyForTextTrackSelection: Boolean = false
    var isSeeking = false
    private var mSurface: Surface? = null
    var mSurfaceHolder: SurfaceHolder? = null
    private var mSurfaceHolderCallback: SurfaceHolder.Callback? = null
    var mSurfaceView: SurfaceView? = null
    private var pcsConfig: String? = null
    /**
     * Null means no state has been received yet; getPlaybackState reports it as STATE_IDLE, and
     * release and setMediaItem return it to null.
     */
    private var playbackState: Int? = null
    /**
     * Limits the ignored-duration warning in setDuration to one log per load.
     */
    private var receivedBadDuration = false
    internal var serviceThread: ServiceThread? = null
    private var windowStartTimeMillis: Long = 0

    /**
     * Upper bound in milliseconds that stopServiceThread waits for the service thread to confirm
     * shutdown.
     */
    private val shutdownMs = 2500L
    /**
     * Starts true, so a newly loaded stream plays on reaching READY unless pause() is called
     * first.
     */
    private var playWhenReady: Boolean = true
    private var currentDurationMillis = C.TIME_UNSET
    /**
     * Used by the next nLoad; setMediaItem and seekTo in the idle state write it, and reaching
     * READY restores the default.
     */
    private var startPositionMs: Long = START_POSITION_DEFAULT
    private var startProgramDateTimeMs: Long =
        START_PROGRAM_DATE_TIME_MS_DEFAULT
    /**
     * Reflects the last accepted speed; setPlaybackSpeed resets it to 1.0 when the player is not
     * READY.
     */
    private var currentPlaybackParameters = PlaybackParameters(1f)
    /**
     * Sent to the native player by setPlayerConfig and again at every loadCurrentMediaItem; also
     * supplies audioRetriesLimit.
     */
    internal var currentPlayerConfig: PlayerConfig = PlayerConfig(null, null, null, null, null, null)
    private val playbackStateChangeListener = PlaybackStateChangeListener(this)
    private val stateMachine =
        LifecycleStateMachine(
            this, nativePlayer, melProxyApi, mediaXTags
        )
    /**
     * Pending play request: when true, the next transition to READY in setPlaybackState calls
     * nPlay and clears it. setPlayWhenReady sets it while READY.
     */
    var shouldPlayWhenSeekFinishes: Boolean = true
    private var currentBreakId = ""
    var lastBufferingType: BufferType = BufferType.Initializing
        private set
    private val deviceInfo =
        DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL).build()
    /**
     * Scratch object reused by isCurrentMediaItemDynamic and isCurrentMediaItemSeekable to read
     * the window; updateTimeline builds its own.
     */
    private val window = Timeline.Window()

    /**
     * Starts empty, so the dynamic and seekable queries return false until updateTimeline has run.
     */
    @OptIn(UnstableApi::class)
    var timeline: Timeline =
        Timeline.RemotableTimeline(
            ImmutableList.of(),
            ImmutableList.of(),
            IntArray(0)
        )
        private set
    /**
     * Built with the constructor's nativePlayer, so it keeps that reference even after playerError
     * swaps this class's field.
     */
    internal val mxListener: MxListener = NativePlayerListener(this, stateMachine, nativePlayer, cueFactory, listeners)

    @PlatformApi
    val loadInfoReport = LoadInfoReportEvent()

    /**
     * Combines a fixed wrapper version with the version string returned by the native player.
     */
    val version: String
        get() = "6.0.12-dmp ${nativePlayer.nGetVersion()}"

    /**
     * Every construction runs the native calls in this order; serviceThread is still null here, so
     * startServiceThread always creates and starts a new thread.
     */
    init {
        nativePlayer.setContext(uiContext)
        registerSurfaceView(null)
        nativePlayer.nAdkInit()
        nativePlayer.nInit()
        startServiceThread()
    }

    override fun getContentPosition(): Long = currentPositionMillis

    /**
     * During an ad the content buffer is reported as unknown rather than the ad's buffered
     * position.
     */
    override fun getContentBufferedPosition(): Long {
        return when {
            isPlayingAd() -> C.TIME_UNSET
            else -> getBufferedPosition()
        }
    }

    override fun getContentDuration(): Long = currentDurationMillis

    /**
     * Returns 0 before any load has been issued, otherwise the length of the native buffered range
     * in milliseconds.
     */
    override fun getTotalBufferedDuration(): Long {
        return if (isMediaItemLoaded) {
            bufferedRange.millis()
        } else {
            0L
        }
    }

    override fun getAvailableCommands(): Player.Commands {
        throw RuntimeException("Stub!")
    }

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun canAdvertiseSession(): Boolean {
        return true
    }

    /**
     * Sets the identifier of the current break.
     */
    @Keep
    fun setBreakId(breakId: String) {
        currentBreakId = breakId
    }

    @Keep
    fun clearBreakId() {
        currentBreakId = ""
    }

    @Keep
    fun getBreakId(): String {
        return currentBreakId.toString()
    }

    override fun clearMediaItems() {
        throw RuntimeException("Stub!")
    }

    /**
     * Clears whichever output is registered, the raw surface and the surface view, so a player
     * with both set loses both.
     */
    override fun clearVideoSurface() {
        mSurface?.let { clearVideoSurface(it) }
        mSurfaceView?.let { clearVideoSurfaceView(it) }
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        throw RuntimeException("Stub!")
    }

    /**
     * Acts only when given the exact registered instance; any other view is ignored and the
     * current one stays attached.
     */
    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        if (mSurfaceView === surfaceView) {
            mSurfaceView = null
            registerSurfaceView(null)
        }
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        throw RuntimeException("Stub!")
    }

    /**
     * registerSurface(null) reports the old mSurface as destroyed, so it must run while mSurface
     * still holds that surface.
     */
    override fun clearVideoSurface(surface: Surface?) {
        if (mSurface === surface) {
            registerSurface(null)
            mSurface = null
        }
    }

    /**
     * AutoCloseable support, so use-style blocks release the player on exit.
     */
    override fun close() {
        release()
    }

    override fun decreaseDeviceVolume(flags: Int) {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    override fun decreaseDeviceVolume() {
        throw RuntimeException("Stub!")
    }

    /**
     * The main looper is always reported, whatever thread the player was created on.
     */
    override fun getApplicationLooper(): Looper {
        return Looper.getMainLooper()
    }

    override fun getAudioAttributes(): AudioAttributes {
        throw RuntimeException("Stub!")
    }

    val audioDecoderCounterStats: AudioDecoderCounterStats
        get() = nativePlayer.nGetAudioDecoderCounters()

    @PlatformApi
    fun getAudioTracks(): List<AudioTrack> = trackManager.audioTracks

    override fun getBufferedPercentage(): Int = 0 // TODO - Determine what this should be

    /**
     * The native value is in seconds and negative means unknown; for example 12.5 becomes 12500
     * ms, and -1.0 becomes C.TIME_UNSET.
     */
    override fun getBufferedPosition(): Long {
        val bufferedPosition = nativePlayer.nGetBufferedPosition()
        Logger.d("Buffer Time in seconds: $bufferedPosition")
        return if (bufferedPosition < 0F) {
            C.TIME_UNSET
        } else {
            (bufferedPosition * C.MILLIS_PER_SECOND).toLong()
        }
    }

    val bufferedRange: MediaRange
        get() = nativePlayer.nBufferedRange()

    val seekableRange: MediaRange
        get() = nativePlayer.nSeekableRange()

    /**
     * Converts the native object through Java2RustUtils; a result of another type fails with a
     * ClassCastException.
     */
    val capabilities: Capabilities
        get() = Java2RustUtils.getObjectCasted(nativePlayer.nCapabilities()) as Capabilities

    /**
     * Both ad indices are fixed at 1 while an ad plays and -1 otherwise; no ad group layout is
     * tracked here.
     */
    override fun getCurrentAdGroupIndex(): Int {
        return if (isPlayingAd()) 1 else -1
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        return if (isPlayingAd()) 1 else -1
    }

    @PlatformApi
    fun getCurrentAudioTrack(): AudioTrack? = trackManager.currentAudioTrack

    override fun getCurrentLiveOffset(): Long = C.TIME_UNSET

    @UnstableApi
    override fun getCurrentManifest(): Any {
        throw RuntimeException("Stub!")
    }

    override fun getCurrentMediaItem(): MediaItem? = currentMediaItem

    override fun getCurrentMediaItemIndex(): Int {
        // Only a single stream is supported at a time.
        return 0
    }

    override fun getCurrentPeriodIndex(): Int {
        throw RuntimeException("Stub!")
    }

    /**
     * While isAdPlaying is true, position and duration come from ampManager with !!, so it must be
     * non-null whenever an ad is flagged.
     */
    override fun getCurrentPosition(): Long =
        when {
            isPlayingAd() -> ampManager!!.resolveInsertionPosition()
            else -> getContentPosition()
        }

    override fun getCurrentTimeline(): Timeline {
        return timeline
    }

    override fun getCurrentTracks(): Tracks {
        return trackManager.currentTracks
    }

    /**
     * handleOnProfileEvent replaces videoTracks with a one-element list, so the first entry is the
     * most recent profile.
     */
    @PlatformApi
    fun getCurrentVideoTrack(): VideoTrack? {
        return if (trackManager.videoTracks.isNotEmpty()) {
            trackManager.videoTracks[0]
        } else {
            null
        }
    }

    override fun getCurrentCues(): CueGroup {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    @UnstableApi
    override fun getCurrentWindowIndex(): Int {
        return getCurrentMediaItemIndex()
    }

    override fun getDeviceInfo(): DeviceInfo {
        return deviceInfo
    }

    override fun getDeviceVolume(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getDuration(): Long =
        when {
            isPlayingAd() -> ampManager!!.resolveInsertionDuration()
            else -> getContentDuration()
        }

    /**
     * Fixed 3000 ms threshold reported to Media3 callers.
     */
    override fun getMaxSeekToPreviousPosition(): Long = 3000

    override fun getMediaItemAt(index: Int): MediaItem {
        throw RuntimeException("Stub!")
    }

    override fun getMediaItemCount(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getMediaMetadata(): MediaMetadata {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    @UnstableApi
    override fun getNextWindowIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getNextMediaItemIndex(): Int {
        throw RuntimeException("Stub!")
    }

    @Keep
    override fun getPlayWhenReady(): Boolean = playWhenReady

    override fun getPlaybackParameters(): PlaybackParameters {
        return currentPlaybackParameters
    }

    /**
     * Null maps to STATE_IDLE, so a released or reset player reads as idle.
     */
    override fun getPlaybackState(): Int {
        return playbackState ?: Player.STATE_IDLE
    }

    override fun getPlaybackSuppressionReason(): Int = Player.PLAYBACK_SUPPRESSION_REASON_NONE

    /**
     * Last fatal error from playerError; cleared when loadCurrentMediaItem starts a new load.
     */
    override fun getPlayerError(): PlaybackException? = fatalError

    override fun getPlaylistMetadata(): MediaMetadata {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    @UnstableApi
    override fun getPreviousWindowIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getPreviousMediaItemIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getRepeatMode(): Int {
        throw RuntimeException("Stub!")
    }

    /**
     * Fixed 30000 ms increment reported to callers; the forward increment below is the same.
     */
    override fun getSeekBackIncrement(): Long {
        return 30000
    }

    override fun getSeekForwardIncrement(): Long {
        return 30000
    }

    override fun getShuffleModeEnabled(): Boolean {
        throw RuntimeException("Stub!")
    }

    @UnstableApi
    override fun getSurfaceSize(): Size {
        throw RuntimeException("Stub!")
    }

    @OptIn(UnstableApi::class)
    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return trackManager.currentTrackParams
    }

    val videoDecoderCounterStats: VideoDecoderCounterStats
        get() = nativePlayer.nGetVideoDecoderCounters()

    /**
     * Converts the first video track, the latest profile, into a Media3 Format; null before any
     * profile event.
     */
    @OptIn(UnstableApi::class)
    fun getVideoFormat(): Format? {
        return if (trackManager.videoTracks.isNotEmpty()) {
            trackManager.videoTracks[0].intoFormat()
        } else {
            null
        }
    }

    /**
     * Read from the native player on every call; no size is cached here.
     */
    override fun getVideoSize(): VideoSize {
        val videoSize = nativePlayer.nGetVideoSize()
        Logger.d("Video size height: ${videoSize.height} width: ${videoSize.width}")
        return videoSize
    }

    override fun getVolume(): Float {
        val nGetVolume = nativePlayer.nGetVolume()
        Logger.d("Get Volume from Audio track is: $nGetVolume")
        return nGetVolume
    }

    override fun hasNextMediaItem(): Boolean {
        throw RuntimeException("Stub!")
    }

    override fun hasPreviousMediaItem(): Boolean {
        throw RuntimeException("Stub!")
    }

    override fun increaseDeviceVolume(flags: Int) {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    override fun increaseDeviceVolume() {
        throw RuntimeException("Stub!")
    }

    override fun isCommandAvailable(command: Int): Boolean {
        throw RuntimeException("Stub!")
    }

    /**
     * Reads window 0, the only window, from the last timeline built by updateTimeline.
     */
    override fun isCurrentMediaItemDynamic(): Boolean {
        return if (timeline.isEmpty) {
            false
        } else {
            timeline.getWindow(getCurrentMediaItemIndex(), window).isDynamic
        }
    }

    /**
     * Set by setPlaylistType and setHasEndPlaylistTag, and reset to false at each load.
     */
    override fun isCurrentMediaItemLive(): Boolean {
        return isLive
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        return if (timeline.isEmpty) {
            false
        } else {
            timeline.getWindow(getCurrentMediaItemIndex(), window).isSeekable
        }
    }

    @PlatformApi
    @UnstableApi
    override fun isCurrentWindowDynamic(): Boolean {
        return isCurrentMediaItemDynamic()
    }

    @PlatformApi
    @UnstableApi
    override fun isCurrentWindowLive(): Boolean {
        return isCurrentMediaItemLive()
    }

    @PlatformApi
    @UnstableApi
    override fun isCurrentWindowSeekable(): Boolean {
        return isCurrentMediaItemSeekable()
    }

    override fun isDeviceMuted(): Boolean {
        throw RuntimeException("Stub!")
    }

    /**
     * True only when the map exists and maps featureId exactly to variantId; a null map or a
     * missing key gives false, because null never equals the String argument.
     */
    fun isExperimentEnabled(featureId: String, variantId: String): Boolean {
        return this.weaponXExperimentMap?.get(featureId) == variantId
    }

    /**
     * Reports only the buffering state; it does not look at the buffered range.
     */
    override fun isLoading(): Boolean {
        return playbackState == Player.STATE_BUFFERING
    }

    /**
     * Requires both READY and playWhenReady; buffering with playWhenReady true still reports
     * false.
     */
    override fun isPlaying(): Boolean {
        if (playbackState == Player.STATE_READY && getPlayWhenReady()) {
            return true
        }
        return false
    }

    override fun isPlayingAd(): Boolean {
        return isAdPlaying
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        throw RuntimeException("Stub!")
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        throw RuntimeException("Stub!")
    }

    /**
     * Routed through setPlayWhenReady so listeners hear of it and the native pause is sent only
     * when the player is READY.
     */
    override fun pause() {
        Logger.d("pause() called")
        setPlayWhenReady(false)
    }

    override fun play() {
        Logger.d("play() called")
        setPlayWhenReady(true)
    }

    /**
     * Requires a media item from setMediaItem, otherwise it only logs. It restores
     * nativePlayerImpl in case playerError swapped in a NativePlayerDetach, then starts the
     * lifecycle.
     */
    override fun prepare() {
        if (currentMediaItem == null) {
            Logger.e("prepare() called without a MediaItem")
            return
        }
        this.nativePlayer = nativePlayerImpl // reset
        stateMachine.onPrepare()
    }

    /**
     * playbackState goes to null before the state machine runs, so getPlaybackState already reads
     * idle during release.
     */
    override fun release() {
        Logger.i("release()")
        playbackState = null
        stateMachine.onRelease()
    }

    @Keep
    fun reload() {
        stateMachine.onReload()
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    override fun removeMediaItem(index: Int) {
        throw RuntimeException("Stub!")
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        throw RuntimeException("Stub!")
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun seekBack() {
        throw RuntimeException("Stub!")
    }

    override fun seekForward() {
        throw RuntimeException("Stub!")
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        throw RuntimeException("Stub!")
    }
    /**
     * Example: duration 600000 ms and a seek to 590000 ms leave 10000 ms, under 30000, so nPlay is
     * sent before the seek. With an unknown duration no play is added.
     */
    override fun seekTo(positionMs: Long) {
        Logger.d("seekTo: $positionMs")
        // In the idle state the position is kept as the start position for the next load.
        if (getPlaybackState() == Player.STATE_IDLE) {
            startPositionMs = positionMs
            return
        } else {
            // Seek target within 30 seconds of the end of the content: call play as well.
            val duration = currentDurationMillis
            if (duration != C.TIME_UNSET) {
                val lengthRestOfStream = duration - positionMs
                if (lengthRestOfStream < 30000L) {
                    Logger.i("seek: Calling play as seek would end too close to content length to continue")
                    nativePlayer.nPlay()
                }
            }
        }
        // The native seek takes seconds: 90500 ms becomes 90.5.
        nativePlayer.nSeek(positionMs / C.MILLIS_PER_SECOND.toFloat())
    }

    /**
     * Live streams jump to the live edge; on-demand content seeks to 0 seconds.
     */
    override fun seekToDefaultPosition() {
        if (isCurrentMediaItemLive()) {
            Logger.d("seekToDefaultPosition for live")
            nativePlayer.nSeekToLive()
        } else {
            Logger.d("seekToDefaultPosition")
            nativePlayer.nSeek(0f)
        }
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        throw RuntimeException("Stub!")
    }

    /**
     * Does nothing for content that is not live.
     */
    fun seekToLive() {
        if (isCurrentMediaItemLive()) {
            Logger.d("seekToLive")
            nativePlayer.nSeekToLive()
        }
    }

    override fun seekToNext() {
        throw RuntimeException("Stub!")
    }

    override fun seekToNextMediaItem() {
        throw RuntimeException("Stub!")
    }

    override fun seekToPrevious() {
        throw RuntimeException("Stub!")
    }

    override fun seekToPreviousMediaItem() {
        throw RuntimeException("Stub!")
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setDeviceMuted(muted: Boolean, flags: Int) {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    override fun setDeviceMuted(muted: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        throw RuntimeException("Stub!")
    }

    @PlatformApi
    override fun setDeviceVolume(volume: Int) {
        throw RuntimeException("Stub!")
    }

    /**
     * Sets the media item to play, starting from the default position.
     *
     * @param mediaItem The new media item
     *
     */
    override fun setMediaItem(mediaItem: MediaItem) = setMediaItem(mediaItem, C.TIME_UNSET)

    /**
     * Only stores the item and start position; nothing reaches the native player until
     * loadCurrentMediaItem runs nLoad.
     */
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        isMediaItemLoaded = false
        // setting to null leads us to STATE_IDLE in getPlaybackState()
        playbackState = null

        currentMediaItem = mediaItem
        var startPositionMsByMe = startPositionMs
        // use the default start position when none is given
        if (startPositionMsByMe == C.TIME_UNSET) {
            // The default start position goes through the same path as an explicit one into nLoad.
            startPositionMsByMe = START_POSITION_DEFAULT
        }
        this.startPositionMs = startPositionMsByMe
        Logger.d("setMediaItem startPosition in MS: $startPositionMsByMe")
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        resetPosition: Boolean
    ) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long) {
        throw RuntimeException("Stub!")
    }

    /**
     * Only a real change acts. The native play or pause is sent only when READY; otherwise
     * setPlaybackState applies playWhenReady when READY arrives. Listeners are notified in either
     * case.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady) {
                    Logger.d("setPlayWhenReady calling nPlay()")
                    nativePlayer.nPlay()
                    shouldPlayWhenSeekFinishes = true
                } else {
                    Logger.d("setPlayWhenReady calling nPause()")
                    nativePlayer.nPause()
                    shouldPlayWhenSeekFinishes = false
                }
            }
            listeners.onPlayWhenReadyChanged(
                playWhenReady,
                Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
            )
        }
    }

    /**
     * Sets the playback speed, bounded to the range 0.75 to 1.25. Pitch shifting is not supported.
     */
    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        // Example: 2.0 becomes 1.25 and 0.5 becomes 0.75; pitch is dropped and 1.0 is always used.
        val boundedSpeed = playbackParameters.speed.coerceIn(0.75f, 1.25f)
        currentPlaybackParameters = PlaybackParameters(boundedSpeed)
        if (playbackParameters.pitch != 1f) {
            Logger.w("MediaXPlayer does not support pitch shifting. Ignoring modifier of: ${playbackParameters.pitch}.")
        }
        if (currentPlaybackParameters.speed != playbackParameters.speed) {
            Logger.w(
                "Play speed of ${playbackParameters.speed} not supported, " +
                    "capping to: ${currentPlaybackParameters.speed}."
            )
        }
        // If the player is not READY, setPlaybackSpeed resets the stored parameters to 1.0, so the
        // clamped speed is not kept for later.
        setPlaybackSpeed(currentPlaybackParameters.speed)
    }

    override fun setPlaybackSpeed(speed: Float) {
        if (playbackState == Player.STATE_READY) {
            nativePlayer.nSetPlaybackSpeed(speed)
        } else {
            Logger.w("setPlaybackSpeed called while player is in invalid state - $playbackState")
            currentPlaybackParameters = PlaybackParameters(1F)
        }
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        throw RuntimeException("Stub!")
    }

    override fun setRepeatMode(repeatMode: Int) {
        throw RuntimeException("Stub!")
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        throw RuntimeException("Stub!")
    }

    /**
     * Passes the readiness flag so TrackManager knows whether a text selection may be applied yet.
     */
    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        trackManager.setTrackSelectionParameters(parameters, isReadyForTextTrackSelection)
    }

    @Keep
    fun setUserAgent(userAgent: String) {
        nativePlayer.nSetUserAgent(userAgent)
    }

    /**
     * registerSurface runs first so that, for null, the native side is told about the destruction
     * of the surface still held in mSurface.
     */
    override fun setVideoSurface(surface: Surface?) {
        registerSurface(surface)
        mSurface = surface
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        throw RuntimeException("Stub!")
    }

    /**
     * registerSurfaceView replaces the holder callback and sets mSurfaceView again itself.
     */
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        mSurfaceView = surfaceView
        registerSurfaceView(surfaceView)
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        throw RuntimeException("Stub!")
    }

    /**
     * The native call returns true on failure, which is why true takes the failure branch.
     */
    override fun setVolume(volume: Float) {
        val failed = nativePlayer.nSetVolume(volume)
        if (failed) {
            Logger.d("Set Volume Failed for Audio track")
        } else {
            Logger.d("Set Volume Success for Audio track")
        }
    }

    override fun stop() {
        stateMachine.onStop()
    }

    fun sendSIMID(message: String) {
        nativePlayer.nSendSIMID(message)
    }

    @Keep
    fun addAssetTextTracks(textTracks: Array<TextTrack>) =
        trackManager.setAssetTextTracks(textTracks)

    @Keep
    fun addAssetAudioTracks(audioTracks: Array<AudioTrack>) =
        trackManager.setAssetAudioTracks(audioTracks)

    @Keep
    fun isAudioPreferenceDescriptive() = trackManager.isAudioPreferenceDescriptive()

    @Keep
    fun isSubtitlePreferenceDescriptive() = trackManager.isSubtitlePreferenceDescriptive()

    @Keep
    fun setAssetContentType(contentType: String) {
        trackManager.setAssetTracksContentType(contentType)
    }

    @Keep
    fun getPreferredAudioLanguage() = trackManager.preferredAudioLanguage

    @Keep
    fun getPreferredSubtitleLanguage() = trackManager.preferredSubtitleLanguage

    /**
     * Returns -1 when TrackManager has no text index yet.
     */
    @Keep
    fun getMediaXTextTrackIndex(): Int {
        return trackManager.mediaXTextTrackIndex?.toInt() ?: -1
    }

    /**
     * Returns 0 with an error log when the audio index is not yet known, so callers cannot tell
     * this from a real index 0.
     */
    @Keep
    fun getMediaXAudioTrackIndex(): Byte {
        if (trackManager.mediaXAudioTrackIndex != null) {
            return trackManager.mediaXAudioTrackIndex!!
        } else {
            Logger.e("Audio Track index requested before it's available.")
            return 0
        }
    }

    /**
     * Only the first call after a load selects a text track; later calls do nothing until
     * loadCurrentMediaItem clears the flag.
     */
    @Keep
    fun selectText() {
        if (!isReadyForTextTrackSelection) {
            isReadyForTextTrackSelection = true
            trackManager.selectTextTrackFromParameters()
        }
    }

    @Keep
    fun selectAudio() {
        trackManager.selectAudioTrackFromParameters()
    }

    fun setPcsConfig(pcsConfig: String) {
        this.pcsConfig = pcsConfig
    }

    fun setOfflineStreamFactory(offlineStreamFactory: OfflineStreamFactory?) {
        ADKHttp.setOfflineStreamFactory(offlineStreamFactory)
    }

    /**
     * Both positions are dereferenced with !!, so a null from the native side throws a
     * NullPointerException instead of reaching listeners.
     */
    @Keep
    @Suppress("LongParameterList")
    fun handleOnPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int,
    ) {
        Logger.d("onPositionDiscontinuity is triggered, reason=$reason")
        listeners.onPositionDiscontinuity(oldPosition!!, newPosition!!, reason)
    }

    @Keep
    fun handleOnTimelineChanged(reason: Int) {
        Logger.d("onTimelineChanged is triggered, reason=$reason")
        listeners.onTimelineChanged(getCurrentTimeline(), reason)
    }

    /**
     * The video track list becomes this single profile, then listeners get tracks-changed before
     * the profile event itself.
     */
    @Keep
    fun handleOnProfileEvent(profileEvent: ProfileEvent) {
        trackManager.videoTracks = listOf(profileEvent.into())
        listeners.onTracksChanged(trackManager.currentTracks)
        listeners.onProfileEvent(profileEvent)
    }

    @Keep
    fun handleOnAudioTrackChanged(audioTrack: AudioTrack) {
        trackManager.currentAudioTrack = audioTrack
        listeners.onTracksChanged(trackManager.currentTracks)
    }

    @Keep
    fun handleOnTextTrackChanged(textTrack: TextTrack) {
        trackManager.currentTextTrack = textTrack
        listeners.onTracksChanged(trackManager.currentTracks)
    }

    /**
     * Audio and text lists are fetched from native code and cast; a result that is not a List
     * throws, and element types are not checked at runtime.
     */
    @Keep
    fun handleOnTracksChanged() {
        trackManager.audioTracks = Java2RustUtils.getObjectCasted(nativePlayer.nGetAudioTracks()) as List<AudioTrack>
        trackManager.textTracks = Java2RustUtils.getObjectCasted(nativePlayer.nGetTextTracks()) as List<TextTrack>
        listeners.onTracksChanged(trackManager.currentTracks)
    }

    /**
     * Matches a fixed set of six error codes; playerError uses the result to decide whether to
     * skip stop() and surface teardown.
     */
    @Suppress("ComplexCondition", "MagicNumber")
    fun isCdnError(error: PlaybackException): Boolean {
        return error.errorCode == 5904 ||
            error.errorCode == 5905 ||
            error.errorCode == 5400 ||
            error.errorCode == 5402 ||
            error.errorCode == 5403 ||
            error.errorCode == 5590
    }

    /**
     * Group indexes 0, 1 and 2 pick video, audio and subtitle keys. Example: keys (0,3), (1,0),
     * (1,2) and (2,1) give video 3, audio [0, 2] and subtitles [1].
     */
    @OptIn(UnstableApi::class)
    private fun audioIndexes(streamKeys: List<StreamKey>): IntArray =
        streamKeys
            .filter { it.groupIndex == AUDIO_GROUP_INDEX }
            .map { it.streamIndex }
            .toTypedArray()
            .toIntArray()

    @OptIn(UnstableApi::class)
    private fun subtitleIndexes(streamKeys: List<StreamKey>): IntArray =
        streamKeys
            .filter { it.groupIndex == SUBTITLE_GROUP_INDEX }
            .map { it.streamIndex }
            .toTypedArray()
            .toIntArray()

    /**
     * Only the first video key counts; with no video key the native load gets -1.
     */
    @OptIn(UnstableApi::class)
    private fun videoIndex(streamKeys: List<StreamKey>): Int {
        return streamKeys
            .filter { it.groupIndex == VIDEO_GROUP_INDEX }
            .map { it.streamIndex }
            .firstOrNull()
            ?: -1
    }

    /**
     * A fatal error sets IDLE directly, with no state listener call, and records the error. CDN
     * errors and retryable audio errors skip stop() and surface teardown; every fatal error then
     * swaps nativePlayer until prepare(). Non-fatal errors only notify listeners.
     */
    @Keep
    fun playerError(error: PlaybackException, isFatal: Boolean) {
        if (isFatal) {
            playbackState = Player.STATE_IDLE
            fatalError = error
            if (isCdnError(error) || isRetryableAudioDecoderError(error)) {
                // Example with a limit of 2: the first two 5202 errors are retried (count 1, then
                // 2); the third fails the check and goes through stop().
                if (isRetryableAudioDecoderError(error)) {
                    audioRetries++
                }
            } else {
                stop()
                nativePlayer.onSurfaceDestroyed(mSurface)
            }

            this.nativePlayer = NativePlayerDetach(nativePlayerImpl)

            listeners.onPlayerError(error)
        } else {
            listeners.onPlayerRecoverableError(error)
        }
    }

    @Suppress("MagicNumber")
    private fun isRetryableAudioDecoderError(error: PlaybackException): Boolean {
        // Code 5202 is retryable only while the retry count is below the configured limit.
        return (error.errorCode == 5202) && (audioRetries < currentPlayerConfig.audioRetriesLimit)
    }

    @Keep
    fun setCurrentPosition(contentPositionSeconds: Float) {
        // Example: 12.345 s becomes 12345 ms; any negative report becomes 0.
        currentPositionMillis = if (contentPositionSeconds >= 0) {
            (contentPositionSeconds * C.MILLIS_PER_SECOND).toLong()
        } else {
            // negative positions are reported as 0
            0
        }
    }

    @Keep
    fun setDuration(videoDurationSeconds: Float) {
        // Example: with 600000 ms known, a report of 599.0 s (599000 ms) is ignored. Once a
        // duration is known, negative reports are ignored too, because they are also smaller.
        if (currentDurationMillis != C.TIME_UNSET &&
            videoDurationSeconds * C.MILLIS_PER_SECOND < currentDurationMillis
        ) {
            // Once a duration is known, a shorter one is ignored; this is logged only once.
            if (!receivedBadDuration) {
                Logger.w("setDuration($videoDurationSeconds): ignoring bad duration, " +
                    "keep duration = $currentDurationMillis ms")
                receivedBadDuration = true
            }
            return
        }

        // Only the first report after a load, or a longer one, gets here; a negative value leaves
        // the duration unknown.
        currentDurationMillis =
            if (videoDurationSeconds >= 0) (videoDurationSeconds * C.MILLIS_PER_SECOND).toLong() else C.TIME_UNSET
    }

    @Keep
    fun setHasEndPlaylistTag(hasEndPlaylistTag: Boolean) {
        Logger.d("setHasEndPlaylistTag: ${this.hasEndPlaylistTag} -> $hasEndPlaylistTag")
        this.hasEndPlaylistTag = hasEndPlaylistTag
        // An end tag always ends live status; clearing the tag does not restore it, only
        // setPlaylistType does.
        if (hasEndPlaylistTag) {
            isLive = false
        }
    }

    @Keep
    fun setPlaylistType(playlistType: MediaXPlaylistType) {
        // Live playlists are live, and Event playlists are live until an end tag has been seen. An
        // end tag that arrives later still clears isLive through setHasEndPlaylistTag.
        val live = playlistType == MediaXPlaylistType.Live ||
            (playlistType == MediaXPlaylistType.Event && !hasEndPlaylistTag)
        isLive = live
        Logger.d("setPlaylistType: playlistType:$playlistType isLive=$live")
    }

    @OptIn(UnstableApi::class)
    fun loadCurrentMediaItem() {
        // Per-load state is reset before the item is checked, so even a rejected item clears live,
        // ad and error flags.
        hasEndPlaylistTag = false
        isLive = false
        isAdPlaying = false
        fatalError = null

        nativePlayer.nSetPlayerConfig(Java2RustUtils.createInstance(currentPlayerConfig))

        melProxyApi.reInitIfNecessary()
        mediaXTags.reSubscribeIfNecessary()
        MediaXPlaybackSessionListener.beforeStreamLoaded()

        val localConfiguration = currentMediaItem?.localConfiguration
        val drmConfiguration = localConfiguration?.drmConfiguration
        // Both a local configuration and a DRM configuration are required. On this return the
        // config push and session calls above have already run, and isMediaItemLoaded stays false.
        if (localConfiguration == null || drmConfiguration == null) {
            Logger.e("load() called with invalid MediaItem")
            return
        }

        // An offline key set, when present, must be non-empty and accepted by nSetOfflineDrm;
        // otherwise a fatal error with code 6000 is raised and no load happens.
        drmConfiguration.keySetId?.let {
            if (it.isNotEmpty()) {
                if (nativePlayer.nSetOfflineDrm(it)) {
                    Logger.i("nSetOfflineDrm ok")
                } else {
                    Logger.e("MediaX player Error failed in nSetOfflineDrm!")
                    playerError(
                        PlaybackException(
                            "MediaX player Error failed nSetOfflineDrm",
                            null,
                            6000
                        ),
                        true
                    )
                    return
                }
            } else {
                Logger.e("Invalid Offline key set ID passed to MediaX player!")
                playerError(PlaybackException("DRM Invalid Offline key set ID", null, 6000), true)
                return
            }
        }
        // Position, duration and text readiness are reset only on the path that reaches nLoad.
        currentPositionMillis = 0
        windowStartTimeMillis = 0
        currentDurationMillis = C.TIME_UNSET
        receivedBadDuration = false
        isReadyForTextTrackSelection = false
        // The start position is clamped to the Int range, so START_POSITION_DEFAULT, which is
        // larger than Int.MAX_VALUE, arrives as Int.MAX_VALUE; a negative value arrives as 0.
        nativePlayer.nLoad(
            localConfiguration.uri.toString(),
            drmConfiguration.licenseUri.toString(),
            videoIndex(localConfiguration.streamKeys),
            audioIndexes(localConfiguration.streamKeys),
            subtitleIndexes(localConfiguration.streamKeys),
            startPositionMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt(),
            startProgramDateTimeMs,
            pcsConfig
        )
        isMediaItemLoaded = true
    }

    @OptIn(UnstableApi::class)
    fun storeLicense(license: ByteArray) {
        // An empty license is never passed on; it raises a fatal error with code 6000 instead.
        if (license.isNotEmpty()) {
            nativePlayer.nStoreLicense(license)
        } else {
            Logger.e("Invalid length license sent to MediaX player!")
            playerError(
                PlaybackException(
                    "MediaX player Error failed storeLicense for length 0 license",
                    null,
                    6000
                ),
                true
            )
        }
    }

    /**
     * Rebuilds the Timeline from the current duration, live state and window start time.
     */
    @OptIn(UnstableApi::class)
    fun updateTimeline() {
        // Example: a duration of 600000 ms becomes 600000000 µs for both the window and its single
        // period.
        val window = Timeline.Window()
        // content duration in microseconds
        val currentDuration = getContentDuration().toDuration(DurationUnit.MILLISECONDS).inWholeMicroseconds

        // The window is always seekable; live status and the media item's live configuration are
        // taken from isLive at the time of the call.
        window.set(
            Timeline.Window.SINGLE_WINDOW_UID,
            currentMediaItem,
            /* manifest= */ null,
            /* presentationStartTimeMs= */ C.TIME_UNSET,
            /* windowStartTimeMs= */ getWindowStartTimeMs(),
            /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
            /* isSeekable= */ true,
            isCurrentMediaItemLive(),
            if (isCurrentMediaItemLive()) currentMediaItem!!.liveConfiguration else null,
            /* defaultPositionUs= */ 0,
            currentDuration,
            /* firstPeriodIndex= */ 0,
            /* lastPeriodIndex= */ 0,
            /* positionInFirstPeriodUs= */ 0
        )
        val period = Timeline.Period()
        period.set(
            /* id= */ null,
            Timeline.Window.SINGLE_WINDOW_UID,
            /* windowIndex= */ 0,
            currentDuration,
            /* positionInWindowUs= */ 0
        )
        val periods = ImmutableList.of(period)
        val windows = ImmutableList.of(window)
        val shuffleOrder = intArrayOf(0)

        // One window, one period and shuffle order [0] match the single-item model used by the
        // index methods.
        timeline = Timeline.RemotableTimeline(windows, periods, shuffleOrder)
    }

    fun startServiceThread() {
        // A new thread is created only when none exists, the old one has died, or it was
        // interrupted; a live thread is left running.
        if (serviceThread == null || !serviceThread!!.isAlive || serviceThread!!.isInterrupted) {
            serviceThread = serviceThreadFactory.serviceThread(this)
            serviceThread?.start()
        }
    }

    @OptIn(UnstableApi::class)
    fun stopServiceThread() {
        serviceThread?.let {
            // Sets the shutdown flag, then waits up to shutdownMs; a false result from block is
            // treated as a timeout and reported as a non-fatal 1001 error. The reference is
            // cleared either way.
            it.isShutdown?.getAndSet(true)
            if (serviceThread?.condVar?.block(shutdownMs) == false) {
                Logger.e("ServiceThread shutdown timeout")
                playerError(
                    PlaybackException(
                        "ServiceThread shutdown timeout",
                        null,
                        1001
                    ),
                    false
                )
            }
            serviceThread = null
        }
    }

    /**
     * The old holder callback is removed before a new one is added, so only one view drives the
     * native surface. With null it only detaches.
     */
    private fun registerSurfaceView(surfaceView: SurfaceView?) {
        mSurfaceHolderCallback?.let { mSurfaceHolder?.removeCallback(it) }
        mSurfaceHolderCallback = null
        mSurfaceHolder = null
        mSurfaceView = surfaceView
        if (surfaceView != null) {
            mSurfaceHolderCallback = object : SurfaceHolder.Callback {
                // The callbacks read the nativePlayer field when they fire, so after a fatal-error
                // swap they go to the NativePlayerDetach.
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    nativePlayer.onSurfaceChanged(format, width, height)
                }

                override fun surfaceCreated(holder: SurfaceHolder) {
                    val surface = holder.surface
                    nativePlayer.onSurfaceCreated(surface)
                    nativePlayer.setSurface(surface)
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    val surface = holder.surface
                    nativePlayer.onSurfaceDestroyed(surface)
                }
            }
            val holder = surfaceView.holder
            holder.addCallback(mSurfaceHolderCallback)
            mSurfaceHolder = holder
        }
    }

    private fun registerSurface(surface: Surface?) {
        // A non-null surface is announced and set on the native player. Null reports the previous
        // mSurface as destroyed, so mSurface must not be cleared before this call.
        val surfaceToUse: Surface? = when {
            surface != null -> surface.also {
                nativePlayer.onSurfaceCreated(it)
                nativePlayer.setSurface(it)
            }
            else -> null.also {
                nativePlayer.onSurfaceDestroyed(mSurface)
            }
        }
        mSurface = surfaceToUse
    }

    fun setStartProgramDateTimeMs(programDateTimeSecond: Long) {
        // Stored as given and passed to the next nLoad; setPlaybackState restores the default once
        // READY is reached.
        startProgramDateTimeMs = programDateTimeSecond
    }

    fun setWindowStartTimeMs(timeSecond: Long) {
        // Negative values become 0; updateTimeline passes the stored value as the window start
        // time.
        windowStartTimeMillis = if (timeSecond < 0) 0 else timeSecond
    }

    fun getWindowStartTimeMs() = windowStartTimeMillis

    companion object {
        /**
         * Substituted when no start position is given and restored on each transition to READY; it
         * is clamped to Int.MAX_VALUE when passed to nLoad.
         */
        private val START_POSITION_DEFAULT: Long = 0xFFFF_FFFF
        private const val START_PROGRAM_DATE_TIME_MS_DEFAULT = Long.MAX_VALUE

        /**
         * StreamKey.groupIndex values read by videoIndex, audioIndexes and subtitleIndexes.
         */
        private const val VIDEO_GROUP_INDEX = 0
        private const val AUDIO_GROUP_INDEX = 1
        private const val SUBTITLE_GROUP_INDEX = 2

        const val LINE_ALIGN_START = 0
        const val LINE_ALIGN_CENTER = 1
        const val LINE_ALIGN_END = 2

        const val TEXT_ALIGNMENT_MIDDLE = 0
        const val TEXT_ALIGNMENT_START = 1
        const val TEXT_ALIGNMENT_END = 2
        const val TEXT_ALIGNMENT_LEFT = 3
        const val TEXT_ALIGNMENT_RIGHT = 4

        const val VERTICAL_TYPE_HORIZONTAL = 0
        const val VERTICAL_TYPE_RL = 1 // Vertical writing direction — right to left.
        const val VERTICAL_TYPE_LR = 2 // Vertical writing direction — left to right.
    }

    @Keep
    fun setLastBufferingType(bufferType: Int) {
        // Out-of-range ordinals fall back to Unknown. For example, 4 gives AudioSwitch, which is
        // reported as Seeking, and 7 or -1 give Unknown.
        val typeCppEnum =
            if (bufferType in 0 until MediaXBufferingType.values().size) {
                MediaXBufferingType.values()[bufferType]
            } else {
                MediaXBufferingType.Unknown
            }
        val type = when (typeCppEnum) {
            MediaXBufferingType.Unknown -> BufferType.Unknown
            MediaXBufferingType.Rebuffering -> BufferType.Rebuffering
            // A native Initializing value is reported as Buffering, not Initializing.
            MediaXBufferingType.Initializing -> BufferType.Buffering
            MediaXBufferingType.Seeking,
            MediaXBufferingType.AudioSwitch -> BufferType.Seeking
        }
        Logger.d("setLastBufferingType($typeCppEnum): $lastBufferingType -> $type")
        lastBufferingType = type
    }

    @Keep
    fun setIsAdPlaying(isPlayingAd: Boolean) {
        isAdPlaying = isPlayingAd
    }

    @Keep
    fun setSeekingFlag(isSeekingStream: Boolean) {
        isSeeking = isSeekingStream
    }

    @Keep
    fun setPlayerConfig(playerConfig: PlayerConfig) {
        // Stored so loadCurrentMediaItem can send it again on the next load, and pushed to the
        // native player straight away.
        currentPlayerConfig = playerConfig

        Logger.d("setPlayerConfig: ($playerConfig)")

        nativePlayer.nSetPlayerConfig(Java2RustUtils.createInstance(playerConfig))
    }

    @Keep
    fun setPlaybackState(newPlaybackState: Int) {
        // Repeated values are dropped, so listeners hear each state once per change; the first
        // state after null always passes.
        if (playbackState == null || playbackState != newPlaybackState) {
            Logger.d(
                "setPlaybackState: ${getPlaybackStateString(playbackState)} -> ${
                getPlaybackStateString(newPlaybackState)}"
            )

            playbackState = newPlaybackState
            // On READY a pending play is sent, start defaults are restored so a reload starts
            // fresh, and a paused player gets nPause. If a play is pending while playWhenReady is
            // false, nPlay is sent and then nPause.
            if (playbackState == Player.STATE_READY) {
                if (shouldPlayWhenSeekFinishes) {
                    Logger.d("Call would have resulted in a lost play due to seek. Calling play")
                    nativePlayer.nPlay()
                    shouldPlayWhenSeekFinishes = false
                }
                startPositionMs = START_POSITION_DEFAULT
                startProgramDateTimeMs = START_PROGRAM_DATE_TIME_MS_DEFAULT
                // Stay paused when playWhenReady is false once the player becomes ready.
                if (!playWhenReady) nativePlayer.nPause()
            }

            listeners.onPlaybackStateChanged(newPlaybackState)
        }
    }

    /**
     * Used only for logs; null is shown separately from STATE_IDLE.
     */
    private fun getPlaybackStateString(state: Int?) =
        when (state) {
            null -> "Not Initialized"
            Player.STATE_IDLE -> "Idle"
            Player.STATE_BUFFERING -> "Buffering"
            Player.STATE_READY -> "Ready"
            Player.STATE_ENDED -> "Ended"
            else -> "Invalid value"
        }
}
