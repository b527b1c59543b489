/*
 * Reasons a playback began; unlike PlaybackInitiationContext, these constants carry no JsonName,
 * so no serialized form is declared here.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.PlatformApi

@Keep
enum class PlaybackIntent {
    autoplay,
    userAction,
    autoAdvance,
    background,
    pip,
    transferred,
    userActionRestartButton,
    tileFocus,
    /**
     * feedSwitch is the only constant marked PlatformApi.
     */
    @PlatformApi
    feedSwitch,
    nextEpisode,
    autoplayBrowseBackground,
    userActionFeedSwitch,
    useractionBrowseTileFocus,
    watchFromBeginning,
    watchFromLive,
    autoplayBrowseHome,
    autoplayBrowseHeroImmersive,
    useractionVerticalVideo
}
