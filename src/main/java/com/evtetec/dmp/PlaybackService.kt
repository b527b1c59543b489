package com.evtetec.dmp

import androidx.annotation.MainThread
import com.evtetec.dmp.download.DownloadSession
import kotlinx.coroutines.flow.Flow
import unnamed.PlatformApi

/**
 * The annotation covers the whole interface, so every member here expects main-thread calls.
 */
@MainThread
public interface PlaybackService {
    /**
     * Holds data about the state of the `PlaybackService`.
     */
    public val dataSource: PlaybackServiceDataSource

    /**
     * Flow of [PlaybackServiceEvent]
     */
    public fun events(): Flow<@Diff PlaybackServiceEvent>

    /**
     * Creates [PlaybackSession] with creation parameters and optional media
     * parameters.
     */
    public fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters? = null
    ): PlaybackSession

    /**
     * Creates [DownloadSession] with creation and optional media parameters.
     */
    public fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters? = null
    ): DownloadSession

    /**
     * Deletes the `DownloadSession` that is managing a download for the specified
     * content ID.
     */
    public fun deleteDownloadSession(contentId: String)

    /**
     * Restores any download from disk and returns them as a list.
     */
    public fun restoreAllDownloadSessions(): List<DownloadSession>

    /**
     * Returns the list of all download sessions.
     */
    public val allDownloadSessions: List<DownloadSession>

    /**
     * Releases the playback service and its associated resources.
     */
    public fun release()

    /**
     * Command to minimize buffering for all download sessions.
     */
    public fun stopAllBuffering()

    /**
     * Command to resume buffering for all download sessions.
     */
    public fun resumeAllBuffering()

    /**
     * Subscribes a listener to events dispatched by the playback service.
     */
    @PlatformApi
    public fun subscribe(listener: PlaybackServiceListener)

    /**
     * Unsubscribes a listener
     */
    @PlatformApi
    public fun unsubscribe(listener: PlaybackServiceListener)

    public fun renewPersistedContentKey(contentId: String)

    public fun initialize(params: Parameters)

    public companion object {
        // Fixed literal, not read from build metadata; it changes only when this string is edited.
        public fun version(): String = "3.0.31"
    }

    /**
     * Only partner and platformParameters are required. A null for the nullable Booleans leaves
     * the choice unset, which differs from passing false. Logging defaults to "off" and the user
     * agent to "Android".
     */
    public data class Parameters(
        val partner: Partner,
        val platformParameters: PlatformParameters,
        val userAgent: String = "Android",
        val logLevel: String = "off",
        val convivaServiceParameters: ConvivaServiceParameters? = null,
        val handleAudioFocus: Boolean = true,
        val requiresTunnelingDecoder:Boolean? = null,
        val forceDecoderReinitOnFrameRateChange:Boolean? = null,
        val networkConfig: NetworkConfig? = null,
        val retryConfig: RetryConfig = RetryConfig(),
    )
}
