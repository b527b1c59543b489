// Stands in for the native engine's JNI binding of the player (the native library is not in the
// tree): the calls MediaXPlayer, NativePlayerImpl, NativePlayerDetach, TrackManager and
// ServiceThread make. With no engine behind it, each call does nothing and each query answers
// "nothing known" (no tracks, an unknown size, no event handled, a failed volume or DRM call).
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
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils

interface NativePlayer {
    fun nInit() {}
    fun nAdkInit() {}
    fun nDeInit() {}
    fun nShutdown() {}
    fun setContext(uiContext: Context?) {}
    fun nGetVersion(): String = ""

    fun nGetTextTracks(): Instance<List<TextTrack>> = Java2RustUtils.createInstance(emptyList())
    fun nGetAudioTracks(): Instance<List<AudioTrack>> = Java2RustUtils.createInstance(emptyList())
    fun nSetTextTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {}
    fun nSetTextTrackVisibility(isVisible: Boolean) {}
    fun nSetAudioTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {}
    fun nSetPreferredAudioMimeTypes(mimeTypes: String) {}

    fun nCapabilities(): Instance<Capabilities> =
        throw UnsupportedOperationException("no native engine: capabilities unknown")
    fun nSetPlayerConfig(config: Instance<PlayerConfig>) {}
    fun nSetUserAgent(userAgent: String?) {}
    fun nSendSIMID(message: String) {}
    fun nInjectRecipe(recipe: String): String = ""

    fun nLoad(
        input: String?,
        drm: String?,
        offlineVideoIndex: Int,
        offlineAudioIndexes: IntArray?,
        offlineSubtitleIndexes: IntArray?,
        startPositionMs: Int,
        startProgramDateTimeMs: Long,
        pcsConfig: String?,
    ) {}
    fun nSetOfflineDrm(keySetId: ByteArray?): Boolean = false
    fun nStoreLicense(licenseByte: ByteArray?) {}
    fun nPlay() {}
    fun nPause() {}
    fun nStop(reload: Boolean) {}
    fun nSeek(positionSeconds: Float) {}
    fun nSeekToLive() {}
    fun nIsLive(): Boolean = false
    fun nSetPlaybackSpeed(rate: Float) {}
    fun nSetVolume(volume: Float): Boolean = true
    fun nGetVolume(): Float = 0f

    fun nSeekableRange(): MediaRange = MediaRange()
    fun nBufferedRange(): MediaRange = MediaRange()
    fun nGetBufferedPosition(): Float = -1f
    fun nGetVideoSize(): VideoSize = VideoSize.UNKNOWN
    fun nGetAudioDecoderCounters(): AudioDecoderCounterStats = AudioDecoderCounterStats(0, 0, 0, 0, 0, 0)
    fun nGetVideoDecoderCounters(): VideoDecoderCounterStats =
        VideoDecoderCounterStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0L, 0)

    fun onSurfaceCreated(surface: Surface?) {}
    fun onSurfaceChanged(format: Int, width: Int, height: Int) {}
    fun onSurfaceDestroyed(surface: Surface?) {}
    fun setSurface(surface: Surface?) {}

    fun nClientProcess() {}
    fun nRemoteProcess() {}
    fun nEventProcess(player: Any?, listener: Any?, interval: Long): Boolean = false
}
