/*
 * Runs a file move as a task: run refuses a null source or target with a maintainer-level warning
 * and returns, and otherwise hands fileMover.move to TaskScheduler with a fixed timeout.
 */
package unnamed

import java.io.File

class DataMoveTask(
    val sourceDir: File?,
    val targetDir: File?,
    val fileMover: FileMover,
    private val logger: InternalLogger,
) : Task {
    override fun run() {
        // Both null checks also let the scheduled lambda use sourceDir and targetDir as non-null
        // File values.
        if (this.sourceDir == null) {
            logger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "Can't move data from a null directory" }
            )
            return
        }
        if (this.targetDir == null) {
            logger.log(
                InternalLogger.Level.WARN,
                InternalLogger.Target.MAINTAINER,
                { "Can't move data to a null directory" }
            )
            return
        }

        TaskScheduler.schedule(3, timeoutNanos = TIMEOUT_NANOS, logger) {
            fileMover.move(this.sourceDir, this.targetDir)
        }
    }

    companion object {
        /**
         * 500000000 ns is half a second.
         */
        const val TIMEOUT_NANOS: Long = 500000000L
    }
}
