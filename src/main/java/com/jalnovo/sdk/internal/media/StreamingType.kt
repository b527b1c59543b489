package com.jalnovo.sdk.internal.media

/** The stream's type (VOD, LIVE) of the playback document: the one the player's document declares. */
typealias StreamingType = com.evtetec.dmp.internal.pbo.StreamingType
