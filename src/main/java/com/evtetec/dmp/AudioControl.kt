package com.evtetec.dmp

/**
 * Volume control of a playback session. The setters answer whether the change was taken.
 */
public interface AudioControl {
    public val muted: Boolean

    public fun setMuted(muted: Boolean): Boolean

    public val volume: Float

    public fun setVolume(volume: Float): Boolean
}
