package com.jalnovo.sdk.internal.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the SDK's graphs run their network and disk work on.
 */
class CoroutineDispatcherModule {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
