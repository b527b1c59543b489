package unnamed

import android.util.Log
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource

/** Logs the Widevine DRM session's key loads and errors of a protected source. */
class WidevineDrmListener : DrmSessionEventListener {

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d(TAG, "DRM keys loaded")
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        Log.e(TAG, "DRM session error", error)
    }

    private companion object {
        const val TAG = "WidevineDrmListener"
    }
}
