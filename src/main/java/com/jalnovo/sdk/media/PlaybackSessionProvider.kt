package com.jalnovo.sdk.media

/**
 * What hands out playback sessions (DefaultPlaybackSessionProvider; DefaultRxMediaApi forwards to
 * one). No file of the tree calls a member of it, so it declares none.
 */
interface PlaybackSessionProvider
