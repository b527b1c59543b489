package com.jalvivik.nve.player

import android.content.Context
import android.view.Surface

import androidx.media3.common.VideoSize

import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.Capabilities
import com.jalvivik.nve.player.json.MediaRange
import com.jalvivik.nve.player.json.PlayerConfig
import com.jalvivik.nve.player.json.TextTrack

import org.astonbitecode.j4rs.api.Instance

internal class NativePlayerImpl : NativePlayer {

    /** Initializes the native player.
     ** [System.loadLibrary] is called in the companion object's init block
     */
    external override fun nInit()
    /******************************************** Native methods ********************************************/
    /**
     * @return text tracks
     */
    external override fun nGetTextTracks() : Instance<List<TextTrack>>
    external override fun nCapabilities(): Instance<Capabilities>
    external override fun nSeekToLive()
    external override fun nIsLive(): Boolean
    external override fun nSetPlayerConfig(config: Instance<PlayerConfig>)
    external override fun nSendSIMID(message: String)
    external override fun nSetPreferredAudioMimeTypes(mimeTypes: String)
    external override fun nSeekableRange(): MediaRange
    external override fun nBufferedRange(): MediaRange
    /**
     * Position is in seconds as a Float, unlike nLoad's startPositionMs, which is an Int in
     * milliseconds and so tops out at 2,147,483,647 ms, about 24.8 days.
     */
    external override fun nSeek(positionSeconds: Float)

    external override fun nAdkInit()
    external override fun nSetUserAgent(userAgent: String?)
    /**
     * The library loads once, when this class is first initialized, before any external call runs.
     * Without it, every external method fails with UnsatisfiedLinkError.
     */
    companion object {
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }
    /** Expected external native methods */

    external override fun onSurfaceCreated(surface: Surface?)
    external override fun onSurfaceChanged(format: Int, width: Int, height: Int)
    external override fun onSurfaceDestroyed(surface: Surface?)
    external override fun setSurface(surface: Surface?)

    external override fun nGetAudioTracks(): Instance<List<AudioTrack>>

    /**
     * Track ids are Byte, so each must fit in -128..127.
     */
    external override fun nSetTextTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String)

    external override fun nSetTextTrackVisibility(isVisible: Boolean)

    external override fun nSetVolume(volume: Float): Boolean
    external override fun setContext(uiContext: Context?)

    external override fun nClientProcess()

    /**
     * Get the MediaX SDK's current version
     * @return Version
     */
    external override fun nGetVersion(): String

    /**
     * @return current size of the video
     */
    external override fun nGetVideoSize(): VideoSize
    external override fun nGetAudioDecoderCounters(): AudioDecoderCounterStats
    /**
     * Same Byte id range as nSetTextTrack: -128..127.
     */
    external override fun nSetAudioTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String)
    external override fun nGetVolume() : Float
    /**
     * Loads the given input in the native player.
     * @param input input to be loaded
     * @param drm drm data for the input
     * @param offlineVideoIndex index of the downloaded video stream
     * @param offlineAudioIndexes indexes of the downloaded audio streams
     * @param offlineSubtitleIndexes indexes of the downloaded subtitle streams
     */
    external override fun nLoad(input: String?,
                                drm: String?,
                                offlineVideoIndex: Int,
                                offlineAudioIndexes: IntArray?,
                                offlineSubtitleIndexes: IntArray?,
                                startPositionMs: Int,
                                startProgramDateTimeMs: Long,
                                pcsConfig: String?)

    external override fun nSetPlaybackSpeed(rate: Float)

    external override fun nGetVideoDecoderCounters(): VideoDecoderCounterStats

    external override fun nPlay()
    external override fun nPause()

    /**
     * Inform the native code that Player.stop() is called
     */
    external override fun nStop(reload: Boolean)

    external override fun nStoreLicense(licenseByte: ByteArray?)

    external override fun nRemoteProcess()
    external override fun nEventProcess(player: Any?, listener: Any?, interval: Long): Boolean

    external override fun nGetBufferedPosition(): Float

    external override fun nInjectRecipe(recipe: String): String
    external override fun nSetOfflineDrm(keySetId: ByteArray?): Boolean

    /**
     * Call rust and cpp deinit functions from native side
     */
    override fun nDeInit() {
        // Rust teardown runs first, then C++. If nDeInitRust throws, nDeInitCpp is not reached.
        nDeInitRust()
        nDeInitCpp()
    }

    /**
     * Private, so the two teardown halves are reached only through nDeInit, in that fixed order.
     */
    private external fun nDeInitRust()
    private external fun nDeInitCpp()
}
