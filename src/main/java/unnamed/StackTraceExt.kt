package unnamed

/** The throwable's stack trace as text (the player's loggers append it to their messages). */
fun Throwable.toStackTraceString(): String = StackTraces.toStackTraceString(this)
