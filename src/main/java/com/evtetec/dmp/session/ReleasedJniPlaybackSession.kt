/*
 * Gives a JniPlaybackSession whose methods never read their arguments and never keep any state, so
 * calls can come in any order and any number of times with the same effect. Each override runs the
 * same guarded warning-log sequence and then returns. The message text names the method, so logs
 * show which call reached the session after release. Only seek and scrub produce a value.
 */
package com.evtetec.dmp.session

import android.view.Surface

import com.evtetec.dmp.rust.MediaXClickType
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult

import unnamed.Logger2
import unnamed.LogLevel2
import unnamed.LogTags

/**
 * Inert [JniPlaybackSession] that stands in for a playback session whose native side has been released.
 * Every call only logs a warning; [seek] and [scrub] report [MediaXSeekResult.Blocked].
 */
internal class ReleasedJniPlaybackSession : JniPlaybackSession {

    /**
     * The listener is not stored, so nothing ever calls back into it from this object;
     * nativeHandle is ignored here and in every other method.
     */
    override fun subscribe(nativeHandle: Long, listener: MediaXPlaybackSessionJniBridge) {
        // The level is fixed at WARN, and the same steps repeat in every method: check that
        // logging is installed, derive a tag from this instance, keep only the loggers that accept
        // WARN for that tag, then log.
        val level = LogLevel2.WARN
        // When no logging is installed, the method skips tag lookup and filtering and returns
        // straight away.
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            // If every logger rejects the level or tag, prepareLogging is never called and nothing
            // is written.
            if (loggers.isNotEmpty()) {
                // prepareLogging runs once, before the first log call, and only when at least one
                // logger will write.
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "subscribe called on a released playback session, no-op") }
            }
        }
    }

    /**
     * A null surface takes the same path as a non-null one; the surface is neither kept nor
     * released here, so whoever passed it still owns it.
     */
    override fun setSurface(surface: Surface?) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "setSurface called on a released playback session, no-op") }
            }
        }
    }

    /**
     * The created surface is not attached to anything, so no rendering starts from this call.
     */
    override fun onSurfaceCreated(surface: Surface?) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "onSurfaceCreated called on a released playback session, no-op") }
            }
        }
    }

    /**
     * format, width and height are ignored, so zero or negative sizes lead to the same single
     * warning.
     */
    override fun onSurfaceChanged(format: Int, width: Int, height: Int) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "onSurfaceChanged called on a released playback session, no-op") }
            }
        }
    }

    /**
     * Nothing is detached or freed here, because this object never kept a surface.
     */
    override fun onSurfaceDestroyed(surface: Surface?) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "onSurfaceDestroyed called on a released playback session, no-op") }
            }
        }
    }

    /**
     * positionType and extraPrepareParams are dropped, so a prepare call never leads to playback
     * starting later.
     */
    override fun prepare(
        nativeHandle: Long,
        positionType: MediaXPositionType,
        extraPrepareParams: ExtraPrepareParams,
    ) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "prepare called on a released playback session, no-op") }
            }
        }
    }

    override fun start(nativeHandle: Long, positionType: MediaXPositionType) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "start called on a released playback session, no-op") }
            }
        }
    }

    /**
     * A second release only produces this warning; the cause is not recorded.
     */
    override fun release(nativeHandle: Long, cause: MediaXReleaseCause) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "release called on a released playback session, no-op") }
            }
        }
    }

    override fun pause(nativeHandle: Long) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "pause called on a released playback session, no-op") }
            }
        }
    }

    /**
     * resume has the same effect as pause here: a warning and no state change.
     */
    override fun resume(nativeHandle: Long) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "resume called on a released playback session, no-op") }
            }
        }
    }

    /**
     * position, cause and resume are ignored; for example, a seek to 5000 with resume set to true
     * still returns Blocked and leaves the session paused as before.
     */
    override fun seek(nativeHandle: Long, position: Long, cause: MediaXSeekCause, resume: Boolean): MediaXSeekResult {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "seek called on a released playback session, returning blocked") }
            }
        }
        // Blocked is returned even when no logger is installed, so callers always get the same
        // result from this method.
        return MediaXSeekResult.Blocked
    }

    /**
     * The pause flag is ignored, like the position.
     */
    override fun scrub(nativeHandle: Long, position: Long, pause: Boolean): MediaXScrubResultInfo {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "scrub called on a released playback session, returning blocked") }
            }
        }
        // The second field is null, so callers that read it must handle the case with no extra
        // scrub data.
        return MediaXScrubResultInfo(MediaXSeekResult.Blocked, null)
    }

    /**
     * Both ids are ignored, so empty or equal strings lead to the same warning.
     */
    override fun notifyRollover(nativeHandle: Long, endingAvailId: String, startingAvailId: String) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "notifyRollover called on a released playback session, no-op") }
            }
        }
    }

    /**
     * The click type and data are not forwarded anywhere.
     */
    override fun onClick(nativeHandle: Long, type: MediaXClickType, data: String) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "onClick called on a released playback session, no-op") }
            }
        }
    }

    /**
     * The preferences are not kept, so they are not applied later through this object either.
     */
    override fun setMediaPreferences(nativeHandle: Long, preferences: MediaXMediaPreferencesInfo) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers.filter { it.isLoggable(level, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.prepareLogging()
                loggers.forEach { it.log(level, tag, "setMediaPreferences called on a released playback session, no-op") }
            }
        }
    }
}
