/*
 * Sends leveled log messages to the sinks held by Logger, and installs a LogcatSink from a level
 * name at startup. Each level has two forms. The extension on Any uses LogTags.tag(this) when no
 * tag is given. The top-level form needs an explicit tag. Every call takes the same path: it
 * returns if Logger isn't installed, keeps only the sinks whose isLoggable accepts the priority
 * and tag, and returns if none remain. Otherwise it calls Logger.beforeLog, builds the message
 * once and passes that same text to each kept sink.
 */
package com.evtetec.dmp.internal.logcat

import unnamed.LogPriority
import unnamed.LogTags
import unnamed.LogcatSink
import unnamed.Logger
import unnamed.toStackTraceString

/**
 * The message lambda runs only after the sink filter, so if every sink rejects VERBOSE for this
 * tag, no string is built at all.
 */
public fun Any.logcatV(tag: String? = null, message: () -> String) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.VERBOSE
  // An explicit tag always wins; only a null tag falls back to LogTags.tag applied to the
  // receiver.
  val realTag = tag ?: LogTags.tag(this)
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, realTag) }
  if (sinks.isEmpty()) {
    return
  }
  // beforeLog runs only when at least one sink will receive the message, and it runs before
  // message() is evaluated.
  Logger.beforeLog()
  val msg = message()
  sinks.forEach { it.log(logPriority, realTag, msg) }
}

/**
 * The default message returns null, so a caller can log just an error; with neither message nor
 * error, an empty string is still sent to the sinks.
 */
public fun logcatV(tag: String, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.VERBOSE
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, tag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  // The message and stack trace are joined with no separator. For example, "failed" plus an error
  // gives "failed" followed directly by the trace text.
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, tag, msg) }
}

public fun Any.logcatD(tag: String? = null, throwable: Throwable? = null, message: () -> Any?) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.DEBUG
  val realTag = tag ?: LogTags.tag(this)
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, realTag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  // message returns Any?, so toString is used here instead of orEmpty; a null result becomes the
  // text "null" rather than an empty string.
  val msg = message().toString() + (throwable?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, realTag, msg) }
}

public fun logcatD(tag: String, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.DEBUG
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, tag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, tag, msg) }
}

public fun Any.logcatI(tag: String? = null, message: () -> String) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.INFO
  val realTag = tag ?: LogTags.tag(this)
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, realTag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message()
  sinks.forEach { it.log(logPriority, realTag, msg) }
}

public fun logcatI(tag: String, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.INFO
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, tag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, tag, msg) }
}

public fun Any.logcatW(tag: String? = null, throwable: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.WARN
  val realTag = tag ?: LogTags.tag(this)
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, realTag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (throwable?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, realTag, msg) }
}

public fun logcatW(tag: String, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.WARN
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, tag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, tag, msg) }
}

public fun Any.logcatE(tag: String? = null, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.ERROR
  val realTag = tag ?: LogTags.tag(this)
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, realTag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, realTag, msg) }
}

public fun logcatE(tag: String, error: Throwable? = null, message: () -> String? = { null }) {
  if (!Logger.isInstalled) {
    return
  }
  val logPriority = LogPriority.ERROR
  val sinks = Logger.loggers
      .filter { it.isLoggable(logPriority, tag) }
  if (sinks.isEmpty()) {
    return
  }
  Logger.beforeLog()
  val msg = message().orEmpty() + (error?.toStackTraceString() ?: "")
  sinks.forEach { it.log(logPriority, tag, msg) }
}

/**
 * A null or unrecognized level leaves Logger uninstalled. If Logger is already installed, a later
 * call with a different level does not change the existing minimum priority.
 */
internal fun initializeLogcat(logLevelString: String?) {
  if (logLevelString != null) {
    logLevelString.toLogPriority()?.let { logPriority ->
      if (!Logger.isInstalled) {
        Logger.install(LogcatSink(minimumPriority = logPriority))
      }
    }
  }
}

/**
 * The match is exact and case-sensitive, and "trace" maps to VERBOSE. Inputs such as "Debug" or
 * "warning" give null, so no sink is installed.
 */
private fun String.toLogPriority(): LogPriority? =
    when (this) {
      "trace" -> LogPriority.VERBOSE
      "debug" -> LogPriority.DEBUG
      "info" -> LogPriority.INFO
      "warn" -> LogPriority.WARN
      "error" -> LogPriority.ERROR
      else -> null
    }
