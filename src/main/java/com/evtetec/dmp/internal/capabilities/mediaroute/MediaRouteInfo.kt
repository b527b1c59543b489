package com.evtetec.dmp.internal.capabilities.mediaroute

import androidx.mediarouter.media.MediaRouter

/** What [MediaRouteObserver] reads of a media route: its name and kind. */
data class MediaRouteInfo(
    val name: String = "",
    val isDefault: Boolean = false,
    val isDeviceSpeaker: Boolean = false,
    val isBluetooth: Boolean = false,
)

internal fun MediaRouter.RouteInfo.toMediaRouteInfo(): MediaRouteInfo =
    MediaRouteInfo(name = name, isDefault = isDefault, isDeviceSpeaker = isDeviceSpeaker, isBluetooth = isBluetooth)
