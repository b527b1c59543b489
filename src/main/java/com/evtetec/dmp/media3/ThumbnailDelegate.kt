/*
 * Loads trickplay thumbnails once per session. It waits for the first change to the Playing state
 * and checks whether the media parameters ask for thumbnails. If they do, it waits the configured
 * delay on the IO dispatcher, resolves BIF specs, and hands them to the download manager.
 * getBifSpecs picks the source in its documented order. Any exception from that background job
 * goes to exceptionHandler, which only logs it, and clear passes straight to the download manager.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.pbo.OnlineMediaItem
import com.evtetec.dmp.internal.pbo.payload
import com.evtetec.dmp.internal.pbo.playbackRightsContext
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.trickplay.ThumbnailDownloadManager
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.evtetec.dmp.trickplay.bif.BifSpec
import com.evtetec.dmp.trickplay.sdk.downloadAllThumbnails
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaItem
import java.io.File
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import unnamed.DefaultDispatcher
import unnamed.LogLevel2
import unnamed.Logger2

class ThumbnailDelegate(
    private val events: Flow<PlaybackSessionEvent>,
    private val sessionScope: CoroutineScope,
    private val cacheDirProvider: () -> File,
    private val mediaApi: MediaApi,
    private val parametersProvider: Provider<PlaybackSession.MediaParameters?>,
    private val mediaItemPayload: Provider<MediaItemPayload?>,
    private val bifBitmapManager: BifBitmapManager,
    private val thumbnailService: ThumbnailService,
    private val thumbnailDownloadManager: ThumbnailDownloadManager = ThumbnailDownloadManager(bifBitmapManager, BifFactory(), sessionScope),
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcher.create()
) : PlaybackSessionDelegate {

    init {
        sessionScope.launch {
            // Because take(1) comes before the loadThumbnails filter, only the first Playing event
            // is ever checked. If loading is off at that moment, the flow completes and this
            // session never loads thumbnails, even if the flag changes later.
            events.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .filter { it.newState == PlaybackSessionState.Playing }
                .take(1)
                .filter {
                    parametersProvider.get()?.loadThumbnails ?: false
                }
                .collect {
                    // A separate child job of sessionScope, so the loading runs on ioDispatcher
                    // and its failures reach exceptionHandler instead of the collector.
                    sessionScope.launch(ioDispatcher + exceptionHandler) {
                        // Parameters are read again after the event; if they are null by now, the
                        // job ends without loading anything.
                        val parameters = parametersProvider.get() ?: return@launch
                        // For example, a thumbnailLoadDelayMs of 2000 starts loading two seconds
                        // after playback begins.
                        delay(parameters.thumbnailLoadDelayMs)
                        // A missing payload gives a null media item, which leaves only the
                        // thumbnail set as a source; a null result adds nothing to the manager.
                        getBifSpecs(parameters, mediaItemPayload.get()?.sdkMediaItem)?.let { bifSpec ->
                            thumbnailDownloadManager.addAll(bifSpec)
                        }
                    }
                }

        }
    }

    /**
     * IOExceptions count as a download failure and are logged at INFO with only their cause;
     * anything else is logged at WARN with its full stack trace. Nothing is rethrown.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, t ->
        if (t is IOException) {
            val level = LogLevel2.INFO
            if (Logger2.isEnabled()) {
                // The message is built, and beforeLog runs once, only when at least one logger
                // accepts this level for TAG.
                val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "Thumbnails failed to download: ${t.cause}"
                    loggers.forEach { it.log(level, TAG, message) }
                }
            }
        } else {
            val level = LogLevel2.WARN
            if (Logger2.isEnabled()) {
                val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "Unexpected exception${t.stackTraceToString()}"
                    loggers.forEach { it.log(level, TAG, message) }
                }
            }
        }
    }

    /**
     * Get bif specs, using the following preference:
     * 1) Thumbnails from the thumbnail set given in the parameters
     * 2) If not there, for an offline item, the thumbnails from the media api
     * 3) else, get the bif link from sdkMediaItem and request the bif file (online scenario)
     */
    suspend fun getBifSpecs(parameters: PlaybackSession.MediaParameters, sdkMediaItem: MediaItem?): List<BifSpec>? {
        parameters.thumbnailSet?.let {
            val file = cacheDirProvider()
            val specs = it.downloadAllThumbnails(file)
            // A null result from the thumbnail set falls through to the media item sources instead
            // of returning.
            if (specs != null) return specs
        }

        // A null media item or any other type yields null, so the caller adds nothing.
        return when(sdkMediaItem) {
            is OnlineMediaItem,
            is com.jalnovo.sdk.internal.media.OnlineMediaItem -> {
                val json = sdkMediaItem.payload()
                // The playback parameters' context wins, and the payload's context is used only
                // when that one is null. A null payload passes a null BIF link to the service.
                val context = parameters.playbackParameters.playbackRightsContext ?: json?.playbackRightsContext()
                thumbnailService.specs(json?.thumbnails?.bif, context, parameters.playbackParameters.token)
            }
            is OfflineMediaItem -> {
                // Offline items always request the MED resolution.
                mediaApi.downloadAllThumbnails(sdkMediaItem, ThumbnailResolution.MED)
            }
            else -> null
        }

    }

    override fun clear() {
        thumbnailDownloadManager.clear()
    }

    companion object {
        /**
         * Tag for every log line written by exceptionHandler.
         */
        const val TAG = "ThumbnailDelegate"
    }
}
