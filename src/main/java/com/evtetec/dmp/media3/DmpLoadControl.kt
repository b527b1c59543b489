package com.evtetec.dmp.media3

import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.MediaSource

/**
 * The players' load control: [wrappedLoadControl] decides, and nothing loads or preloads while
 * [shouldContinueLoadingProvider] answers false (the service has stopped all buffering).
 */
@UnstableApi
class DmpLoadControl(
    private val wrappedLoadControl: LoadControl,
    private val shouldContinueLoadingProvider: () -> Boolean,
) : LoadControl by wrappedLoadControl {

    val shouldContinueLoading: Boolean
        get() = shouldContinueLoadingProvider()

    override fun shouldContinueLoading(parameters: LoadControl.Parameters): Boolean =
        shouldContinueLoading && wrappedLoadControl.shouldContinueLoading(parameters)

    override fun shouldContinuePreloading(
        timeline: Timeline,
        mediaPeriodId: MediaSource.MediaPeriodId,
        bufferedDurationUs: Long,
    ): Boolean =
        shouldContinueLoading && wrappedLoadControl.shouldContinuePreloading(timeline, mediaPeriodId, bufferedDurationUs)
}
