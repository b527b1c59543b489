/*
 * Enumerates the three states a playback service can be in.
 */
package com.evtetec.dmp.rust

enum class MediaXPlaybackServiceState {
    Uninitialized,
    Initialized,
    Failed;
}
