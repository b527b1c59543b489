package com.evtetec.dmp

/**
 * Enum to define an playback service state.
 */
@SingleDiff
public enum class PlaybackServiceState {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering changes both.
     */
    Uninitialized,
    Initialized,
    Failed
}
