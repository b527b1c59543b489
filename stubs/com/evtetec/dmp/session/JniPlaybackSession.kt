// Stands in for the native engine's JNI binding (the interface of its playback session wrapper);
// the vendor player's native library is not in the tree. Members as the session and the released
// stand-in call them.
package com.evtetec.dmp.session

import android.view.Surface
import com.evtetec.dmp.rust.MediaXClickType
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult

interface JniPlaybackSession {
    fun subscribe(nativeHandle: Long, listener: MediaXPlaybackSessionJniBridge)
    fun setSurface(surface: Surface?)
    fun onSurfaceCreated(surface: Surface?)
    fun onSurfaceChanged(format: Int, width: Int, height: Int)
    fun onSurfaceDestroyed(surface: Surface?)
    fun prepare(nativeHandle: Long, positionType: MediaXPositionType, extraPrepareParams: ExtraPrepareParams)
    fun start(nativeHandle: Long, positionType: MediaXPositionType)
    fun release(nativeHandle: Long, cause: MediaXReleaseCause)
    fun pause(nativeHandle: Long)
    fun resume(nativeHandle: Long)
    fun seek(nativeHandle: Long, position: Long, cause: MediaXSeekCause, resume: Boolean): MediaXSeekResult
    fun scrub(nativeHandle: Long, position: Long, pause: Boolean): MediaXScrubResultInfo
    fun notifyRollover(nativeHandle: Long, endingAvailId: String, startingAvailId: String)
    fun onClick(nativeHandle: Long, type: MediaXClickType, data: String)
    fun setMediaPreferences(nativeHandle: Long, preferences: MediaXMediaPreferencesInfo)
}
