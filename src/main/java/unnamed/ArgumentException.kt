/*
 * An IllegalArgumentException subtype carrying a detail message and an optional cause.
 */
package unnamed

class ArgumentException(detail: String, exception: Throwable? = null) : IllegalArgumentException(detail, exception)
