package com.evtetec.persistence.core.work

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single

/**
 * Base of the workers that download one entity of type [T] for offline reading: the work is the
 * [Single] of [createWork], subscribed when the work starts and disposed when it is stopped. They
 * run in the foreground, with one progress notification naming the entity being downloaded.
 */
abstract class EntityDownloadWorker<T>(appContext: Context, workerParams: WorkerParameters) : ListenableWorker(appContext, workerParams) {

    abstract fun createWork(): Single<Result>

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val subscription = createWork().subscribe({ completer.set(it) }, { completer.setException(it) })
        completer.addCancellationListener({ subscription.dispose() }, { it.run() })
        javaClass.simpleName
    }

    protected val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext).also {
        it.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Offline downloads")
                .build()
        )
    }

    protected val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle("Downloading for offline reading")
        .setOngoing(true)
        .setProgress(0, 0, true)

    protected fun foregroundInfo(notification: Notification): ForegroundInfo = ForegroundInfo(NOTIFICATION_ID, notification)

    /** Names the entity now being downloaded in the progress notification. */
    protected fun updateNotification(manager: NotificationManagerCompat, builder: NotificationCompat.Builder, entityId: String) {
        builder.setContentText(entityId)
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, builder.build())
        }
    }

    companion object {
        const val CHANNEL_ID = "offline_downloads"
        const val NOTIFICATION_ID = 0x0ff1
    }
}
