/*
 * Names why playback was started, from user actions and autoplay variants to transfers and
 * picture-in-picture. @Keep preserves every constant name against shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep
import unnamed.PlatformApi

@Keep
enum class PlaybackIntent {
    autoAdvance,
    autoplay,
    autoplayBrowseBackground,
    background,
    @PlatformApi
    feedSwitch,
    nextEpisode,
    pip,
    tileFocus,
    transferred,
    userAction,
    userActionFeedSwitch,
    userActionRestartButton,
    watchFromBeginning,
    watchFromLive,
    autoplayBrowseHome,
    useractionVerticalVideo,
    autoplayBrowseHeroImmersive,
    useractionBrowseTileFocus
}
