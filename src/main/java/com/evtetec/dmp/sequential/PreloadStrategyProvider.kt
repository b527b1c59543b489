/*
 * Chooses which PreloadStrategy the preload status control sees, switching to NoPreload while
 * loading is disallowed.
 */
package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager

import javax.inject.Provider

internal class PreloadStrategyProvider(
    private val preloadManagerProvider: Provider<DefaultPreloadManager>,
    private val shouldContinueLoadingProvider: Provider<Boolean>,
) : Provider<PreloadStrategy> {
    var preloadStrategy: PreloadStrategy = DefaultPreloadStrategy()
        set(value) {
            // The field is assigned before invalidate(), so the recomputed targets use the new
            // strategy.
            field = value
            preloadManagerProvider.get().invalidate()
        }

    override fun get(): PreloadStrategy {
        return if (shouldContinueLoadingProvider.get()) preloadStrategy else NoPreload
    }
}
