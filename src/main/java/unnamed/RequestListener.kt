/*
 * Base listener for ContentSource2 events that subclasses extend, overriding only the callbacks
 * they need. Beyond the four interface callbacks, it adds open hooks for prefetch, resource, URL,
 * stage, playback, metadata, bitmap and cache events. A shared noOp instance, and a Factory whose
 * Default hands that instance to every source, let callers supply a listener without writing one.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Listener for the events of a [ContentSource2]. Every callback does nothing by default.
 */
@Suppress("EmptyFunctionBlock")
abstract class RequestListener : ContentSource2.Listener {
    /**
     * These overrides stay open, so subclasses may replace any of these empty bodies.
     */
    override fun onError(source: ContentSource2, error: FailureResult) {}
    override fun onSuccess(source: ContentSource2, result: SuccessResult) {}
    override fun onStart(source: ContentSource2) {}
    override fun onCancel(source: ContentSource2) {}

    companion object {
        @JvmField
        val noOp: RequestListener = object : RequestListener() { }
    }

    /**
     * Factory that creates a [RequestListener] for a given [ContentSource2].
     */
    fun interface Factory {
        fun create(source: ContentSource2): RequestListener

        companion object {
            @JvmField
            val Default: Factory = Factory { RequestListener.noOp }
        }
    }

    /**
     * Only the prefetch start hook also receives the decode result.
     */
    open fun onPrefetchStart(
        source: ContentSource2,
        fetcher: ImageFetcher2,
        requestMeta: HttpRequestMeta,
        result: DecodeResult,
    ) {}

    open fun onPrefetchEnd(
        source: ContentSource2,
        fetcher: ImageFetcher2,
        requestMeta: HttpRequestMeta,
    ) {}

    open fun onResourceReady(
        source: ContentSource2,
        handler: ResourceHandler,
        requestMeta: HttpRequestMeta,
        result: ResourceResult,
    ) {}

    open fun onResourceFailed(
        source: ContentSource2,
        handler: ResourceHandler,
        requestMeta: HttpRequestMeta,
    ) {}

    open fun onUrlResolved(source: ContentSource2, uri: String) {}

    /**
     * Stage hooks take stageInfo as Any, so overriders must cast it themselves.
     */
    open fun onStageStarted(source: ContentSource2, stageInfo: Any) {}

    open fun onStageFinished(source: ContentSource2, stageInfo: Any) {}

    open fun onStageFailed(source: ContentSource2, stageInfo: Any) {}

    open fun onPlaybackStatus(source: ContentSource2, status: Size3) {}

    open fun onMetadataUpdate(source: ContentSource2, mediaMetadata: SuspendLoader) {}

    open fun onBitmapDecoded(source: ContentSource2, displayed: Bitmap) {}

    open fun onBitmapLoaded(source: ContentSource2, result: Bitmap) {}

    open fun onCacheHit(source: ContentSource2, contentStatus: ContentStatus) {}
    open fun onCacheMiss(source: ContentSource2, contentStatus: ContentStatus) {}
}
