package unnamed

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import java.io.IOException

/**
 * Listens to a side-loaded subtitle's source: a failed load (not a cancelled one) is handed to
 * [errorRelay] as an error naming the request's subtitle.
 */
class SubtitleEventListener(
    private val request: MediaRequest,
    private val errorRelay: ErrorRelay,
) : MediaSourceEventListener {

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        if (wasCanceled) return
        errorRelay.accept(IOException("Subtitle ${request.subtitle?.url} of ${request.mediaId} failed to load", error))
    }
}
