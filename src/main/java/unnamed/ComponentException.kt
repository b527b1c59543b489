/*
 * Exception for component failures, carrying a message and an optional cause.
 */
package unnamed

class ComponentException(message: String, cause: Throwable? = null) : Exception(message, cause)
