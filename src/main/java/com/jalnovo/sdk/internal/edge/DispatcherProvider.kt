package com.jalnovo.sdk.internal.edge

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Provides the [CoroutineDispatcher] used by Edge SDK components. */
internal class DispatcherProvider private constructor(
    /**
     * Dispatcher used by Edge SDK components for network and I/O work.
     */
    val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * The only instance, since the constructor is private; it runs work on Dispatchers.IO.
         */
        internal val Default = DispatcherProvider(Dispatchers.IO)
    }
}
