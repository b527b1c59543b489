/*
 * Sends ad-related log messages, all under one tag, to every installed Logger2 logger that accepts
 * the level, adding the optional ad group and ad position indices to the text. Each level method
 * follows the same steps: it checks that Logger2 is installed, keeps the loggers that accept this
 * level and tag, calls beforeLog, builds one message string and hands that string to each kept
 * logger. Nothing happens when Logger2 is not installed.
 */
package com.evtetec.dmp.sgai.util

import unnamed.LogLevel2
import unnamed.Logger2
import unnamed.StackTraces

object AdsLogger {
    private const val TAG = "DMP-Ads"

    fun d(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> Any?) {
        val level = LogLevel2.DEBUG
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            // The message is only built when at least one logger accepts it
            if (loggers.isNotEmpty()) {
                // beforeLog runs once per emitted message, after the loggers are filtered and
                // before the message lambda is evaluated.
                Logger2.beforeLog()
                val message = "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }

    /**
     * Error overload that also takes a throwable. Here msg defaults to an empty message, so e(ex)
     * on its own produces a space followed by the stack trace.
     */
    fun e(
        throwable: Throwable,
        adGroupIndex: Int? = null,
        adIndexInAdGroup: Int? = null,
        msg: () -> Any? = ::emptyMessage
    ) {
        val level = LogLevel2.ERROR
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message =
                    "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)} ${StackTraces.toStackTraceString(throwable)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }


    fun i(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> Any?) {
        val level = LogLevel2.INFO
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }

    fun v(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> Any?) {
        val level = LogLevel2.VERBOSE
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }

    fun w(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> Any?) {
        val level = LogLevel2.WARN
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }

    /**
     * Error overload without a throwable; a call such as e { "x" } resolves here, because the
     * first parameter of the other overload is a required Throwable.
     */
    fun e(adGroupIndex: Int? = null, adIndexInAdGroup: Int? = null, msg: () -> Any?) {
        val level = LogLevel2.ERROR
        if (Logger2.isInstalled()) {
            val loggers = Logger2.loggers().filter { it.isLoggable(level, TAG) }
            if (loggers.isNotEmpty()) {
                Logger2.beforeLog()
                val message = "${formatMsg(msg, adGroupIndex, adIndexInAdGroup)}"
                loggers.forEach { it.log(level, TAG, message) }
            }
        }
    }

    private fun emptyMessage(): String = ""

    /**
     * Adds each index only when it is non-null. A lambda returning "start" with group 2 and no
     * position gives "start, adGroupIndex: 2". A null result from msg is rendered as the text
     * "null".
     */
    private fun formatMsg(
        msg: () -> Any?,
        adGroupIndex: Int? = null,
        adIndexInAdGroup: Int? = null
    ) = "${msg()}" +
        (adGroupIndex?.let { ", adGroupIndex: $it" } ?: "") +
        (adIndexInAdGroup?.let { ", adIndexInAdGroup: $it" } ?: "")
}
