/*
 * Uploads pending event batches as a Runnable that reschedules itself on executor. run checks
 * connectivity and device state, then pulls batches from eventChannel through uploadPending and
 * uploadBatch. uploadBatch sends each batch via uploader, records metrics and dispatches the
 * outcome back to eventChannel. Even when a check blocks uploading, uploadReporter still turns the
 * outcome into the next delay for reschedule.
 */
package unnamed

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class DataUploadTask(
    val uploadName: String,
    val executor: ScheduledThreadPoolExecutor,
    val eventChannel: EventChannel,
    val uploader: Uploader,
    val contextProvider: ContextProvider,
    val connectivityMonitor: ConnectivityMonitor,
    val deviceStatusMonitor: DeviceStatusMonitor,
    val uploadReporter: UploadReporter,
    val maxRetries: Int,
    val jobScheduler: InternalLogger,
    val uploadMetrics: UploadMetrics = UploadMetrics(),
) : Runnable {
    override fun run() {
        var uploadResult: UploadResult? = null
        var throwable: Throwable? = null
        var retries = 0

        val uploadsAllowed = isNetworkConnected() && isUploadAllowed()

        if (uploadsAllowed) {
            val context = contextProvider.getContext()
            var attemptsLeft = maxRetries
            // Keep uploading while batches remain partially sent and attempts are left
            do {
                uploadMetrics.recordAttempt(uploadName)
                // As a do-while, at least one attempt runs even when maxRetries is zero or
                // negative. With maxRetries 3 and a partial result each time, three batches are
                // sent.
                attemptsLeft--
                uploadResult = uploadPending(context)
                // retries counts non-null results, not attempts. A null result, returned when
                // getController gives null, also ends the loop because it is not a PartialResult.
                if (uploadResult != null) {
                    retries++
                }
                // This is overwritten on each pass, so only the last attempt's error is reported.
                throwable = uploadResult?.error()
            } while (attemptsLeft > 0 && (uploadResult is UploadResult.PartialResult))
        }

        val delay = uploadReporter.report(
            name = uploadName,
            retries = retries,
            responseCode = uploadResult?.statusCode(),
            throwable = throwable
        )
        reschedule(delay)
    }


    @Suppress("ReturnCount")
    fun uploadPending(
        context: UploadContext,
    ): UploadResult? {
        val pendingResponse = eventChannel.getController() ?: return null
        return uploadBatch(
            context,
            pendingResponse.batchInfo(),
            pendingResponse.items(),
            pendingResponse.bytes()
        )
    }

    fun uploadBatch(
        context: UploadContext,
        batchInfo: BatchInfo,
        batch: List<LogRecord>,
        rawBytes: ByteArray,
    ): UploadResult {
        val uploadResult = uploader.upload(context, batch, rawBytes, batchInfo)
        if (uploadResult is UploadResult.PartialResult) {
            // Bytes are summed from each record's data, not from rawBytes, and only for partial
            // results.
            val uploadedBytes = batch.sumOf { it.data().size }
            uploadMetrics.recordBytes(uploadName, uploadedBytes)
        }

        val responseType = if (uploadResult is UploadResult.SuccessResult) {
            UploadStatus.Success
        } else {
            UploadStatus.ResponseCode(uploadResult.statusCode())
        }
        // The last argument is true exactly when the result says not to retry.
        eventChannel.dispatch(batchInfo, responseType, !uploadResult.shouldRetry())
        return uploadResult
    }

    fun isNetworkConnected(): Boolean {
        val networkState = connectivityMonitor.networkState()
        return (networkState.connectionType() !== NetworkState.ConnectionType2.NETWORK_NOT_CONNECTED)
    }

    fun isUploadAllowed(): Boolean {
        val deviceState = deviceStatusMonitor.deviceState()
        // Low power mode always blocks uploading. Otherwise charging, idle or a battery level
        // above 10 allows it, so level 10 on battery blocks and 11 allows.
        return (deviceState.isCharging() ||
                deviceState.isIdle() ||
                deviceState.batteryLevel() > BATTERY_THRESHOLD) &&
                !deviceState.isLowPowerMode()
    }

    fun reschedule(withDelay: Long) {
        // Drops this instance from the executor queue, then schedules it again with the reported
        // delay in milliseconds.
        executor.remove(this)
        SafeExecutors.scheduleSafely(
            executor,
            "$uploadName: data upload",
            withDelay,
            TimeUnit.MILLISECONDS,
            jobScheduler,
            this
        )
    }

    companion object {
        private const val BATTERY_THRESHOLD = 10
    }
}
