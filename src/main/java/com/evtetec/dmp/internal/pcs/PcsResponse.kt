package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion

/**
 * Every property has a default, so PcsResponse() with no arguments is a complete fallback
 * configuration.
 */
data class PcsResponse(
        /**
         * The maximum slide duration.
         */
    val maxSlideDuration: SlideDuration = DEFAULT_SLIDE_DURATION,
    val maxSlideDurationMultiView: SlideDuration = DEFAULT_SLIDE_DURATION,

    /**
     * The slug duration.
     */
    val slugDuration: SlugDuration = DEFAULT_SLUG_DURATION,

    /**
     * Contains properties that can configure playback behaviors.
     */
    val playback: PlaybackConfig = DEFAULT_PLAYBACK_CONFIG,

        /**
     * Configuration values as json; empty by default.
     */
    val json: String = "",

    /**
     * The smooth switch offset; zero by default.
     */
    val smoothSwitchOffset: Long = 0,

    /**
     * Linear specific playback configuration.
     */
    val linear: LinearPlaybackConfig = DEFAULT_LINEAR,

    /**
     * Event specific playback configuration
     */
    val event: EventPlaybackConfig = DEFAULT_EVENT,

    /**
     * VOD specific playback configuration
     */
    val vod: VodPlaybackConfig = DEFAULT_VOD,

    /**
     * Ads configuration, if any.
     */
    val ads: Ads? = null,

    /**
     * Contains properties that can configure general network behaviors.
     */
    val network: PcsNetwork = DEFAULT_NETWORK,

        /**
     * The PCS URL; empty by default.
         */
    val pcsUrl: String = "",

        /**
     * Contains properties that can configure PQoE.
     */
    val pqoeConfig: PqoeConfig = PqoeConfig(),

        /**
     * Playback config versions; empty by default.
     */
    val playbackConfigVersions: List<PlaybackConfigVersion> = emptyList(),

    /**
     * Renderer configuration.
     */
    val rendererConfig: RendererConfig = RendererConfig()
) {
  companion object {
    /**
     * Both maxSlideDuration and maxSlideDurationMultiView default to this value.
     */
    val DEFAULT_SLIDE_DURATION: SlideDuration = SlideDuration.FIFTEEN
    val DEFAULT_SLUG_DURATION: SlugDuration = SlugDuration.SLUG_500_MS

    /**
     * Default read and connect timeout in ms, used for the timeouts of [DEFAULT_NETWORK].
     */
    const val DEFAULT_READ_AND_CONNECT_TIMEOUT_MS: Long = 15000L

    const val DEFAULT_TIMELINE_PROGRESS_EVENT_INTERVAL_MS = 500L

    const val SCENARIO_CTR_REGULAR = "ctr-regular"
    const val DEFAULT_SCENARIO = SCENARIO_CTR_REGULAR

    /**
     * The playback, linear, event and VOD defaults all use the ctr-regular scenario, with their
     * other two arguments null.
     */
    val DEFAULT_PLAYBACK_CONFIG = PlaybackConfig(DEFAULT_SCENARIO, null, null)

    val DEFAULT_LINEAR = LinearPlaybackConfig(DEFAULT_SCENARIO, null, null)

    val DEFAULT_EVENT = EventPlaybackConfig(DEFAULT_SCENARIO, null, null)

    val DEFAULT_VOD = VodPlaybackConfig(DEFAULT_SCENARIO, null, null)

    /**
     * The first three positional timeouts are 15000 ms each and the last is 0. Changing
     * DEFAULT_READ_AND_CONNECT_TIMEOUT_MS moves all three at once.
     */
    val DEFAULT_NETWORK = PcsNetwork(
            PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
            0L)
  }
}
