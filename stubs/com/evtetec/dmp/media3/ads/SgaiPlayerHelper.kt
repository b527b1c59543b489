// Stand-in for the player's server-guided ad helper (the ad service's side of a session; no file
// of the tree declares it): it inserts no ads. It holds no ad session, interstitial controller,
// pause ad or plugin, has no breaks and no inserted content to skip, so the session plays its
// content as an ad-free stream. Members are the ones ExoPlaybackSession and its seek, scrub and
// data-source providers call.
package com.evtetec.dmp.media3.ads

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pbo.MediaPayload
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.simid.DxcCreativeError
import com.evtetec.dmp.media3.ExoMetadataProvider
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.InteractivePauseAdSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider
import com.evtetec.dmp.sgai.beacon.BeaconHandler
import com.jalnovo.sdk.session.SessionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNUSED_PARAMETER")
class SgaiPlayerHelper(
    insertionManager: SgaiInsertionManager,
    coroutineScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
    pqoeEventHelper: PqoeEventHelper,
    sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
    playbackSessionId: String,
    metadataProvider: ExoMetadataProvider,
    context: Context,
    player: ExoPlayer,
    sessionApi: SessionApi,
    mediaPayload: MediaPayload,
    startingPositionMs: Long,
    defaultLiveBreakSkipStrategy: LiveBreakSkipStrategy,
    sgaiConfigProvider: SgaiConfigProvider,
    mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
    allowedCreatives: List<String>?,
    beginLiveBreakSeek: () -> Unit,
) {
    /** The ad timeline's playback session: none, so seeks and scrubs are allowed as asked. */
    val sgaiPlaybackSession: SgaiPlaybackSession? = null

    val interstitialController: SgaiInterstitialController? = null

    val pauseAdSession: InteractivePauseAdSession? = null

    /** The plugin's beacon firing; no ads, so no beacons. */
    val sgaiPlugin: BeaconHandler? = null

    val breaks: List<BreakInfo> = emptyList()

    /** No inserted content plays, so there is none to skip. */
    fun skipInsertedContent(): Boolean = false

    fun onExcessiveAdBufferTimeout() {}

    fun onDxcCreativeError(error: DxcCreativeError) {}

    fun release() {}
}
