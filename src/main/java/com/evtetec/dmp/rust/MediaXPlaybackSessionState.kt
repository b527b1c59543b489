/*
 * Enumerates eleven playback session states, from Created through Released, plus Error.
 */
package com.evtetec.dmp.rust

enum class MediaXPlaybackSessionState {
    Created,
    Preparing,
    Prepared,
    Starting,
    Playing,
    Paused,
    Rebuffering,
    Seeking,
    Complete,
    Released,
    Error;
}
