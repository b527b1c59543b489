/*
 * Holds at most one read-only RandomAccessFile over a file. The handle is opened at construction
 * if the file exists, can be reopened by open() and is released by close(). Failures to open or
 * close are logged at debug level rather than thrown, so callers see a null handle instead.
 */
package com.evtetec.dmp.trickplay.bif

import java.io.File
import java.io.RandomAccessFile

import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.StackTraces

class RandomAccessFileWrapper(private val file: File) {
    /**
     * Set by calling open() during construction. The backing field is still null at that moment,
     * so the first attempt proceeds.
     */
    var accessFile: RandomAccessFile? = open()
        private set

    fun close() {
        try {
            accessFile?.close()
        } catch (e: Exception) {
            // Only build the message when some installed logger accepts this priority and tag
            val priority = LogLevel2.DEBUG
            if (Logger2.hasLoggers()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    val message = "Failure while closing RandomAccessFile " + StackTraces.format(e)
                    for (logger in loggers) {
                        logger.log(priority, tag, message)
                    }
                }
            }
        }

        // Cleared even when close threw, so a later open() creates a fresh handle instead of
        // returning the closed one.
        accessFile = null
    }

    fun open(): RandomAccessFile? {
        // An existing handle is returned unchanged. A missing file yields null without any
        // logging.
        if (accessFile == null && file.exists()) {
            try {
                accessFile = RandomAccessFile(file, "r")
            } catch (e: Exception) {
                val priority = LogLevel2.DEBUG
                if (Logger2.hasLoggers()) {
                    val tag = LogTags.tagOf(this)
                    val loggers = Logger2.loggers().filter { it.isLoggable(priority, tag) }
                    if (loggers.isNotEmpty()) {
                        Logger2.beforeLog()
                        val message = "Failed to create RandomAccessFile " + StackTraces.format(e)
                        for (logger in loggers) {
                            logger.log(priority, tag, message)
                        }
                    }
                }
            }
        }

        return accessFile
    }
}
