/*
 * Records SystemClock.uptimeMillis when androidx.startup runs this initializer, and exposes it
 * through a static getter; PerformanceApplication treats the initial 0 as meaning no time was
 * recorded.
 */
package com.evtetec.abcnews.performance

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.internal.StabilityInferred
import androidx.startup.Initializer

@StabilityInferred(parameters = 1)
class StartupTimestamper : Initializer<Unit> {

    override fun create(context: Context) {
        recordStartupTime(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun recordStartupTime(context: Context) {
        startupTimeMillis = SystemClock.uptimeMillis()
    }

    companion object {
        /**
         * This is uptime, not wall-clock time.
         */
        private var startupTimeMillis: Long = 0

        val startupTime: Long
            @JvmName("getStartupTime") get() = startupTimeMillis
    }
}
