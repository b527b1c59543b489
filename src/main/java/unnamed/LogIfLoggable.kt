package unnamed

/**
 * Logs under the caller's tag through the installed player loggers; the message is built only when
 * one of them takes the priority and tag.
 */
fun Any.logIfLoggable(priority: LogLevel2, message: () -> String) = Logger2.log(priority, this, message)
