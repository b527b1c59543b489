package com.evtetec.dmp.trickplay.bif

import java.io.File
import java.io.RandomAccessFile

import unnamed.ave
import unnamed.d8n
import unnamed.sue
import unnamed.w7o

class RandomAccessFileWrapper(private val file: File) {
    /**
     * Opened during construction; stays null if the file is missing or cannot be opened.
     */
    var accessFile: RandomAccessFile? = open()
        private set

    fun close() {
        try {
            accessFile?.close()
        } catch (e: Exception) {
            // Only build the message when some installed logger accepts this priority and tag
            val priority = sue.DEBUG
            val loggerRegistry = ave.a_4
            if (loggerRegistry.d()) {
                val tag = w7o.a(this)
                val loggers = (loggerRegistry.a() as Iterable<*>).filter { (it as ave).a(priority, tag) }
                if (loggers.isNotEmpty()) {
                    ave.a_4.b()
                    val message = "Failure while closing RandomAccessFile " + d8n.a(e)
                    for (logger in loggers) {
                        (logger as ave).b(priority, tag, message)
                    }
                }
            }
        }

        // Cleared even when close threw, so a later open() creates a fresh handle.
        accessFile = null
    }

    fun open(): RandomAccessFile? {
        // Returns the existing handle when already open; null when the file does not exist.
        if (accessFile == null && file.exists()) {
            try {
                accessFile = RandomAccessFile(file, "r")
            } catch (e: Exception) {
                val priority = sue.DEBUG
                val loggerRegistry = ave.a_4
                if (loggerRegistry.d()) {
                    val tag = w7o.a(this)
                    val loggers = (loggerRegistry.a() as Iterable<*>).filter { (it as ave).a(priority, tag) }
                    if (loggers.isNotEmpty()) {
                        ave.a_4.b()
                        val message = "Failed to create RandomAccessFile " + d8n.a(e)
                        for (logger in loggers) {
                            (logger as ave).b(priority, tag, message)
                        }
                    }
                }
            }
        }

        return accessFile
    }
}
