package com.jalnovo.sdk.internal.media

/** The playback rights of the playback document: the class the player's document declares. */
typealias MediaPlaybackRights = com.evtetec.dmp.internal.pbo.MediaPlaybackRights
