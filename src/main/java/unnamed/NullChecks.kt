/*
 * Every member throws NullPointerException, either on a null value or unconditionally. The
 * checkNotNull, requireNonNull and requireNonNullResult forms return a non-null value unchanged,
 * so a call can sit inline in an expression. The Nothing-returning forms always throw, carrying
 * the given message, which may itself be null.
 */
package unnamed

/** Kotlin's null-check intrinsics (they throw NullPointerException) under the names the tree calls. */
object NullChecks {
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
    @JvmStatic fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
    /**
     * Delegates to checkNotNull, so both forms throw the same exception without a message.
     */
    @JvmStatic fun <T> requireNonNull(value: T?): T = checkNotNull(value)
    @JvmStatic fun <T> requireNonNull(value: T?, message: String): T = checkNotNull(value, message)
    @JvmStatic fun <T> requireNonNullResult(value: T?): T = checkNotNull(value)
    /**
     * From here down each method is the same throw under another name; the return type Nothing
     * lets Kotlin callers treat the code after it as unreachable.
     */
    @JvmStatic fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNullPointerException(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNpe(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNullValue(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNullParameter(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun fail(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun nullPointer(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun failNull(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun failOnNull(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportNull(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportNullValue(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun reportMissing(message: String?): Nothing = throw NullPointerException(message)
    @JvmStatic fun raise(message: String?): Nothing = throw NullPointerException(message)
}
