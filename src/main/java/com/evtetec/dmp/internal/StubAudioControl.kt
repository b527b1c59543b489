package com.evtetec.dmp.internal

import com.evtetec.dmp.AudioControl

/**
 * The audio control of sessions that play nothing (stub and authorization-only sessions): it
 * reports an unmuted session at full volume and takes no change.
 */
internal class StubAudioControl : AudioControl {
    override val muted: Boolean = false

    override fun setMuted(muted: Boolean): Boolean = false

    override val volume: Float = 1f

    override fun setVolume(volume: Float): Boolean = false
}
