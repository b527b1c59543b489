package com.jalnovo.sdk.internal.ktx

import android.os.Looper

/**
 * Keeps the SDK's blocking calls off the main thread: withMainThreadGuard runs the block, unless
 * it is called on the main thread while the guard is on, then it throws [IllegalStateException].
 */
class ThreadGuard(private val enabled: Boolean = true) {
    fun <T> withMainThreadGuard(block: () -> T): T {
        check(!enabled || Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            "A blocking SDK call was made on the main thread"
        }
        return block()
    }
}
