// Stands in for the native engine's JNI binding of a session's audio output (the vendor player's
// native library is not in the tree): keeps the volume it is given.
package com.evtetec.dmp.session

class NativeAudioControl {
    @Volatile
    private var current: Float = 1.0f

    val volume: Float
        get() = current

    /** Takes volumes from 0 to 1, as the audio output does, and answers whether it took it. */
    fun setVolume(volume: Float): Boolean {
        if (volume < 0f || volume > 1f) return false
        current = volume
        return true
    }
}
