/*
 * Supplies pause ad metadata on demand by asking a lambda for the current
 * InteractivePauseAdSession on every call. When there is no session, or the session has no
 * metadata yet, it logs a warning and returns placeHolderAdMetadata, so callers always receive a
 * non-null AdMetadata.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PauseAdMetadataProvider
import com.evtetec.dmp.internal.pqoe.placeHolderAdMetadata
import com.jalnovo.sdk.pqoe.models.AdMetadata
import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.LogTags

internal class InteractivePauseAdMetadataProvider(
    val interactivePauseAdSessionProvider: () -> InteractivePauseAdSession?
) : PauseAdMetadataProvider {
    override fun getPauseAdMetadata(): AdMetadata {
        // Nothing is cached, so each call sees whichever session the lambda returns at that
        // moment.
        val interSession = interactivePauseAdSessionProvider()
        if (interSession == null || interSession.pauseAdMetadata == null) {
            // Warn through every installed logger that accepts this level and tag
            val level = LogLevel2.WARN
            val loggerRegistry = Logger2.Companion
            // Logging is skipped when no registry is installed or no logger accepts WARN for this
            // tag; notifyLogging runs once, before the matching loggers are called.
            if (loggerRegistry.isInstalled) {
                val tag = LogTags.tagOf(this)
                val loggable = loggerRegistry.loggers.filter { it.isLoggable(level, tag) }
                if (loggable.isNotEmpty()) {
                    Logger2.Companion.notifyLogging()
                    for (logger in loggable) {
                        logger.log(
                            level,
                            tag,
                            "InteractivePauseAdMetadataProvider: no pause ad session found"
                        )
                    }
                }
            }
            return placeHolderAdMetadata
        }
        val metadata = interSession.pauseAdMetadata
        // The early return above has already handled null metadata.
        return metadata!!
    }
}
