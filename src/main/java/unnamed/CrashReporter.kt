/*
 * Registers a CrashHandler when the crash feature starts and, on stop, puts back the
 * uncaught-exception handler that was the default just before registration.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

internal class CrashReporter(
    private val reporter: SdkCore
) : SdkFeature {

    private val started = AtomicBoolean(false)
    private var defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    private fun restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    override val name: String = "crash"

    override fun start(context: Context) {
        installHandler(context)
        started.set(true)
    }

    private fun installHandler(context: Context) {
        // Read again at each start, so a stop restores the handler current at that start rather
        // than the one seen at construction.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        CrashHandler(reporter, context).register()
    }

    override fun onStop() {
        restoreDefaultHandler()
        started.set(false)
    }

    internal companion object
}
