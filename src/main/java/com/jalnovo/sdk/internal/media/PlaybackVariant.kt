package com.jalnovo.sdk.internal.media

/**
 * One variant of a stream in the playback document: the player's model, whose generated adapter
 * Moshi finds for the SDK's payload streams too.
 */
typealias PlaybackVariant = com.evtetec.dmp.internal.pbo.PlaybackVariant
