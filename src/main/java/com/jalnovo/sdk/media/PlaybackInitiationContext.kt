/*
 * Ways a playback can be started, each mapped by JsonName to an upper-case serialized name.
 */
package com.jalnovo.sdk.media

import unnamed.JsonName
import unnamed.PlatformApi

enum class PlaybackInitiationContext {
    @JsonName(name = "ONLINE")
    online,

    @JsonName(name = "OFFLINE")
    offline,

    /**
     * Only groupWatch also carries PlatformApi.
     */
    @JsonName(name = "GROUPWATCH")
    @PlatformApi
    groupWatch,

    @JsonName(name = "SHAREPLAY")
    sharePlay,

    @JsonName(name = "MULTICAST")
    multicast,

    @JsonName(name = "BACKGROUND_AUTOPLAY")
    backgroundAutoplay,
}
