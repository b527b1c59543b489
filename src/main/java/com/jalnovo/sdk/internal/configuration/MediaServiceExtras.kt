package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.configuration.media.Protocol

/**
 * The media service's defaults for a playback selection: the resolutions ("1280x720", ...) when
 * neither the descriptor nor the device chose one, the playlist protocol, and the ad partner.
 */
data class MediaServiceExtras(
    val resolutionDefaults: List<String>? = null,
    val playlistUrlHttpProtocolDefault: Protocol? = null,
    val adPartner: String? = null
) : ServiceExtras
