/*
 * Enumerates six playback states, from Starting through Buffering to Closing and Closed.
 */
package com.evtetec.dmp.sgai.amp.data

enum class PlayState {
    Starting,
    Playing,
    Paused,
    Buffering,
    Closing,
    Closed
}
