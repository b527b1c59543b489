package unnamed

/**
 * Kotlin's failure for calls it cannot make (a super call with default arguments, a member not
 * implemented) under the names the tree calls: each throws [UnsupportedOperationException].
 */
object UnsupportedCalls {
    @JvmStatic fun fail(message: String): Nothing = throw UnsupportedOperationException(message)

    @JvmStatic fun reportUnsupported(message: String): Nothing = fail(message)

    @JvmStatic fun throwUnsupported(message: String): Nothing = fail(message)

    @JvmStatic fun unsupported(message: String): Nothing = fail(message)
}
