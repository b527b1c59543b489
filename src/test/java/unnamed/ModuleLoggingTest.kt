/*
 * Checks that, once a ModuleLogTree is planted in Timber, an error logged through a module logger
 * reached from Logging.logger appears as one debug-level entry tagged with the calling test class,
 * with the exception's text in its message.
 */
package unnamed

import android.util.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ModuleLoggingTest {

    /**
     * Removes every planted tree after each test, so a tree planted here cannot log into later
     * tests.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun plantedModuleLoggerWritesThroughTheRouterUnderTheCallersTag() {
        // The application planted its module loggers when it was made.
        Timber.plant(ModuleLogTree(LoggerAdapter::class))
        Logging.logger.modules!!.sessionModule.logError(IllegalStateException("boom"), "session lost")
        val entry = ShadowLog.getLogs().single { it.msg.startsWith("session lost") }
        assertEquals(Log.DEBUG, entry.type)
        assertEquals("ModuleLoggingTest", entry.tag)
        assertEquals(true, entry.msg.contains("IllegalStateException: boom"))
    }
}
