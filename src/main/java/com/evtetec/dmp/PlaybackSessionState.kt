package com.evtetec.dmp

/**
 * Enum to define the different playback session states.
 *
 * The different states are
 * - Created: session has been created
 * - Preparing: session start preparing
 * - Prepared: session has finished to prepare
 * - Starting: session is starting
 * - Playing: session is playing
 * - Paused: session has paused
 * - Rebuffering: session is rebuffering
 * - Seeking: session is seeking
 * - Complete: session has completed playback
 * - Released: session has been released
 * - Error: an error occurred
 */
@SingleDiff
public enum class PlaybackSessionState {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering changes both.
     */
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
    /**
     * Error is separate from Released, so isReleased is false for a session in Error.
     */
    Error
}
