package com.jalnovo.sdk.internal.configuration

/**
 * The clock the configuration's time to live is measured with, in whole seconds.
 */
fun interface CurrentTimeSource {
    fun seconds(): Long

    companion object {
        val SYSTEM = CurrentTimeSource { System.currentTimeMillis() / 1000 }
    }
}
